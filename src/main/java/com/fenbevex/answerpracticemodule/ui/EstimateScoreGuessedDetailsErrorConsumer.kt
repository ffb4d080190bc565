/*
 * Error path for guessed-details requests: a failure is reported as a new
 * EstimateScoreGuessedDetails with errorCodeLocal "-000002", so it reaches observers of the same
 * LiveData as a value rather than an exception.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.estimatescore.EstimateScoreGuessedDetails
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class EstimateScoreGuessedDetailsErrorConsumer constructor(private val resultData: Ref.ObjectRef<MutableLiveData<EstimateScoreGuessedDetails>>) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        resultData.element.value = EstimateScoreGuessedDetails().apply {
            errorCodeLocal = "-000002"
        }
    }
}

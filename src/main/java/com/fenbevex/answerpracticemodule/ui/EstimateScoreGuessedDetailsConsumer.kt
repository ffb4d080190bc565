/*
 * Posts an EstimateScoreGuessedDetails result to whatever LiveData resultData.element holds when
 * accept runs, so each emission reaches observers as one value.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.estimatescore.EstimateScoreGuessedDetails
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class EstimateScoreGuessedDetailsConsumer constructor(private val resultData: Ref.ObjectRef<MutableLiveData<EstimateScoreGuessedDetails>>) : Consumer<EstimateScoreGuessedDetails> {

    override fun accept(t: EstimateScoreGuessedDetails?) {
        // Any non-null result is posted unchanged, whatever its code; only a null one is swapped
        // for an empty object with errorCodeLocal "-000002".
        when {
            "000000" == t?.code -> resultData.element.value = t
            t != null -> resultData.element.value = t
            else -> resultData.element.value = EstimateScoreGuessedDetails().apply {
                errorCodeLocal = "-000002"
            }
        }
    }
}

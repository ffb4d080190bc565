/*
 * Maps any error from a report request to a new EstimateScoreReport with errorCodeLocal "-000002"
 * posted to resultData's LiveData, so failures reach observers as a value rather than an
 * exception.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.estimatescore.EstimateScoreReport
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class EstimateScoreReportErrorConsumer constructor(private val resultData: Ref.ObjectRef<MutableLiveData<EstimateScoreReport>>) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        resultData.element.value = EstimateScoreReport().apply {
            errorCodeLocal = "-000002"
        }
    }
}

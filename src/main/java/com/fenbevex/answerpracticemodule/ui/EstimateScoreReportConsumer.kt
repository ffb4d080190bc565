/*
 * Posts an EstimateScoreReport to the LiveData read from resultData.element at call time, so
 * replacing that element redirects later results.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.estimatescore.EstimateScoreReport
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class EstimateScoreReportConsumer constructor(private val resultData: Ref.ObjectRef<MutableLiveData<EstimateScoreReport>>) : Consumer<EstimateScoreReport> {

    override fun accept(t: EstimateScoreReport?) {
        // Code "000000" and any other non-null code take the same path; only null yields a new
        // report with errorCodeLocal "-000002".
        when {
            "000000" == t?.code -> resultData.element.value = t
            t != null -> resultData.element.value = t
            else -> resultData.element.value = EstimateScoreReport().apply {
                errorCodeLocal = "-000002"
            }
        }
    }
}

/*
 * Posts an ExamTopicContentResult received for estimate-score topic data to the LiveData held in
 * resultData.element.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class EstimateScoreTopicDataConsumer constructor(private val resultData: Ref.ObjectRef<MutableLiveData<ExamTopicContentResult>>) : Consumer<ExamTopicContentResult> {

    override fun accept(t: ExamTopicContentResult?) {
        // Whether its code is "000000" or not, a non-null result is posted as is; null becomes an
        // empty result with errorCodeLocal "-000002".
        when {
            "000000" == t?.code -> resultData.element.value = t
            t != null -> resultData.element.value = t
            else -> resultData.element.value = ExamTopicContentResult().apply {
                errorCodeLocal = "-000002"
            }
        }
    }
}

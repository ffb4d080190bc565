/*
 * Posts an ExamContentResult to the LiveData in resultData.element; because the Ref is read on
 * each call, the target can change between emissions.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class ExamContentConsumer constructor(private val resultData: Ref.ObjectRef<MutableLiveData<ExamContentResult>>) : Consumer<ExamContentResult> {

    override fun accept(examContentResult: ExamContentResult?) {
        // Any non-null result, code "000000" or not, is posted as is; null becomes an
        // ExamContentResult with errorCodeLocal "-000002".
        when {
            "000000" == examContentResult?.code -> resultData.element.value = examContentResult
            examContentResult != null -> resultData.element.value = examContentResult
            else -> resultData.element.value = ExamContentResult().apply {
                errorCodeLocal = "-000002"
            }
        }
    }
}

/*
 * Delivers an exam topic response to the LiveData held in the shared reference. It fills in a
 * placeholder only when no response object arrives.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class ExamTopicSuccessConsumer(
    private val resultData: Ref.ObjectRef<MutableLiveData<ExamTopicContentResult>>
) : Consumer<ExamTopicContentResult> {

    /**
     * Both a "000000" code and any other code are published as received. Only a null result is
     * replaced, by an empty result with local code "-000002".
     */
    override fun accept(result: ExamTopicContentResult?) {
        if ("000000" == result?.code) {
            resultData.element.value = result
        } else if (result != null) {
            resultData.element.value = result
        } else {
            val errorResult = ExamTopicContentResult()
            errorResult.errorCodeLocal = "-000002"
            resultData.element.value = errorResult
        }
    }
}

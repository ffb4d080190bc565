/*
 * Publishes an experience-topic response to the LiveData held in the shared reference, logging
 * along the way which path was taken.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentResultExperience
import com.fenbevex.baselibmodule.utils.LogDebug
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class ExamTopicExperienceSuccessConsumer(
    private val resultData: Ref.ObjectRef<MutableLiveData<ExamTopicContentResultExperience>>
) : Consumer<ExamTopicContentResultExperience> {
    override fun accept(result: ExamTopicContentResultExperience?) {
        // The numbered log tags show the branch that ran: 02 for code "000000", 03 for any other
        // non-null response, and 04 for a null response. The error consumer uses tag 05.
        LogDebug.d("getExamTopicData:01")
        if ("000000" == result?.code) {
            LogDebug.d("getExamTopicData:02")
            resultData.element.value = result
        } else if (result != null) {
            // Non-null responses with other codes are still published, so observers receive the
            // server's code and must handle it themselves.
            resultData.element.value = result
            LogDebug.d("getExamTopicData:03")
        } else {
            // A null response is replaced by an empty result marked "-000002", matching what the
            // error consumer publishes.
            LogDebug.d("getExamTopicData:04")
            val errorResult = ExamTopicContentResultExperience()
            errorResult.errorCodeLocal = "-000002"
            resultData.element.value = errorResult
        }
    }
}

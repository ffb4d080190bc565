/*
 * Handles a failed experience-topic request by logging the throwable and publishing an empty
 * result with local code "-000002" to the referenced LiveData.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentResultExperience
import com.fenbevex.baselibmodule.utils.LogDebug
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class ExamTopicExperienceErrorConsumer(
    private val resultData: Ref.ObjectRef<MutableLiveData<ExamTopicContentResultExperience>>
) : Consumer<Throwable> {

    override fun accept(error: Throwable?) {
        // The throwable is logged here because the published result keeps no trace of it.
        LogDebug.d("getExamTopicData:05$error")
        val result = ExamTopicContentResultExperience()
        result.errorCodeLocal = "-000002"
        resultData.element.value = result
    }
}

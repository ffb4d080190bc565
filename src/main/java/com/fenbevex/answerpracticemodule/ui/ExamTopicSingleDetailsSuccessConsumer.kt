/*
 * Publishes a single-topic details response to the referenced LiveData. A response with code
 * "000000" is first tagged with the id and idx_num the caller supplied.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.topic.TopicSingleResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class ExamTopicSingleDetailsSuccessConsumer(
    private val id: String?,
    private val idx_num: String?,
    private val resultData: Ref.ObjectRef<MutableLiveData<TopicSingleResult>>
) : Consumer<TopicSingleResult> {
    override fun accept(result: TopicSingleResult?) {
        // Only this branch copies id and idx_num onto info, and it skips the copy if info is null.
        // Responses with other codes reach observers without these values.
        if ("000000" == result?.code) {
            result?.info?.id = id
            result?.info?.idx_num = idx_num
            resultData.element.value = result
        } else if (result != null) {
            resultData.element.value = result
        } else {
            // A null response becomes an empty result with local code "-000002", the same shape
            // the error consumer sends.
            val errorResult = TopicSingleResult()
            errorResult.errorCodeLocal = "-000002"
            resultData.element.value = errorResult
        }
    }
}

/*
 * Publishes each BaseResultInfoString emitted for the question exam type request unchanged. Both
 * the 000000 branch and the other branch set the same value.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData

import com.fenbevex.baselibmodule.javabeen.BaseResultInfoString

import io.reactivex.rxjava3.functions.Consumer

internal class QuestionsExamTypeResultConsumer(
    private val resultData: MutableLiveData<BaseResultInfoString>
) : Consumer<BaseResultInfoString> {
    override fun accept(baseResult: BaseResultInfoString?) {
        baseResult?.let {
            if ("000000" == it.code) {
                resultData.value = it
            } else {
                resultData.value = it
            }
        } ?: run {
            // When the stream emits null, a new object tagged with local error code -000002 is
            // published instead, matching QuestionsExamTypeErrorConsumer.
            val baseResult = BaseResultInfoString()
            baseResult.errorCodeLocal = "-000002"
            resultData.value = baseResult
        }
    }
}

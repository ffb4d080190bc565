/*
 * Handles a failed answer-record list request by publishing a fresh AnswerTopicRecordResult to the
 * repository's answerTopicRecordRecordResult LiveData.
 */
package com.fenbevex.answerpracticemodule.ui

import com.fenbevex.answerpracticemodule.javabeen.record.AnswerTopicRecordResult
import io.reactivex.rxjava3.functions.Consumer

/**
 * Both flags are copied onto the error object, so observers receive the same flags that the
 * success consumer stamps on real replies.
 */
internal class AnswerTopicRecordListErrorConsumer(
        private val isPullDown: Boolean,
        private val showProgressDialog: Boolean,
        private val repository: ExercisesRepository
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        //网络请求错误执行
        val answerTopicRecordResult = AnswerTopicRecordResult()
        answerTopicRecordResult.pullDown = isPullDown
        answerTopicRecordResult.showProgressDialog = showProgressDialog
        answerTopicRecordResult.errorCodeLocal = "-000002" //通用网络请求失败
        repository.answerTopicRecordRecordResult.value = (answerTopicRecordResult)
    }
}

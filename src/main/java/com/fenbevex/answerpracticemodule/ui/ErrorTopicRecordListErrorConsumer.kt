/*
 * Error handler for the wrong-answer record list that leaves currentErrorRecordPage as is and
 * posts a new AnswerTopicRecordResult with the request's pull-down and progress-dialog flags and
 * errorCodeLocal "-000002" to errorTopicRecordResult.
 */
package com.fenbevex.answerpracticemodule.ui

import com.fenbevex.answerpracticemodule.javabeen.record.AnswerTopicRecordResult
import io.reactivex.rxjava3.functions.Consumer

/**
 * 获取错题记录-返回失败
 */
class ErrorTopicRecordListErrorConsumer(
    private val isPullDown: Boolean,
    private val showProgressDialog: Boolean,
    private val repository: ExercisesRepository,
) :
    Consumer<Throwable?> {
    override fun accept(e: Throwable?) {
        val netFailResult = AnswerTopicRecordResult()
        netFailResult.pullDown = isPullDown
        netFailResult.showProgressDialog = showProgressDialog
        netFailResult.errorCodeLocal = "-000002"
        repository.errorTopicRecordResult.value = netFailResult
    }
}

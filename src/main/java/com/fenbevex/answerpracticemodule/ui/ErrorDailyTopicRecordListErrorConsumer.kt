/*
 * Error handler for the daily-practice wrong-answer record list; it leaves the repository's page
 * counter untouched and posts a new AnswerTopicRecordResult carrying the request's pullDown and
 * showProgressDialog flags plus errorCodeLocal "-000002".
 */
package com.fenbevex.answerpracticemodule.ui

import com.fenbevex.answerpracticemodule.javabeen.record.AnswerTopicRecordResult
import io.reactivex.rxjava3.functions.Consumer

/**
 * 获取每日一练错题记录-返回失败
 */
class ErrorDailyTopicRecordListErrorConsumer(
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
        repository.errorDailyTopicRecordResult.value = netFailResult
    }
}

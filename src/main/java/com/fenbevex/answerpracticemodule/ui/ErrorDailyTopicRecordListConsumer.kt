/*
 * Success handler for a page of daily-practice wrong-answer records, writing into
 * ExercisesRepository rather than a Ref; a "000000" reply also advances the repository's page
 * counter.
 */
package com.fenbevex.answerpracticemodule.ui

import com.fenbevex.answerpracticemodule.javabeen.record.AnswerTopicRecordResult
import io.reactivex.rxjava3.functions.Consumer

/**
 * 获取每日一练错题记录-返回成功
 */
class ErrorDailyTopicRecordListConsumer(
    private val isPullDown: Boolean,
    private val showProgressDialog: Boolean,
    private val repository: ExercisesRepository,
) :
    Consumer<AnswerTopicRecordResult?> {
    override fun accept(answerTopicRecordResult: AnswerTopicRecordResult?) {
        // Flags are attached before branching so observers receive the request's flags with every
        // outcome, including a server error.
        answerTopicRecordResult?.pullDown = isPullDown
        answerTopicRecordResult?.showProgressDialog = showProgressDialog
        // Only "000000" increments currentDailyErrorRecordPage, before publishing: at page 1 a
        // good reply makes it 2, while an error reply leaves it at 1.
        when {
            "000000" == answerTopicRecordResult?.code -> {
                //记录下当前页码
                repository.currentDailyErrorRecordPage++
                repository.errorDailyTopicRecordResult.value = answerTopicRecordResult
            }
            answerTopicRecordResult != null -> {
                repository.errorDailyTopicRecordResult.value = answerTopicRecordResult
            }
            else -> {
                val netFailResult = AnswerTopicRecordResult()
                netFailResult.pullDown = isPullDown
                netFailResult.showProgressDialog = showProgressDialog
                netFailResult.errorCodeLocal = "-000002"
                repository.errorDailyTopicRecordResult.value = netFailResult
            }
        }

    }
}

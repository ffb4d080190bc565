/*
 * Success handler for a page of wrong-answer records, publishing to the repository's
 * errorTopicRecordResult rather than a Ref; a "000000" reply also advances currentErrorRecordPage.
 */
package com.fenbevex.answerpracticemodule.ui

import com.fenbevex.answerpracticemodule.javabeen.record.AnswerTopicRecordResult
import io.reactivex.rxjava3.functions.Consumer

/**
 * 获取错题记录-返回成功
 */
class ErrorTopicRecordListConsumer(
    private val isPullDown: Boolean,
    private val showProgressDialog: Boolean,
    private val repository: ExercisesRepository,
) :
    Consumer<AnswerTopicRecordResult?> {
    override fun accept(answerTopicRecordResult: AnswerTopicRecordResult?) {
        // Flags are attached before the branch so every non-null outcome carries them; the null
        // fallback sets them again by hand.
        answerTopicRecordResult?.pullDown = isPullDown
        answerTopicRecordResult?.showProgressDialog = showProgressDialog
        // The counter moves only on "000000", before publishing: page 3 becomes 4 on success and
        // stays 3 on any other code.
        when {
            "000000" == answerTopicRecordResult?.code -> {
                //记录下当前页码
                repository.currentErrorRecordPage++
                repository.errorTopicRecordResult.value = answerTopicRecordResult
            }
            answerTopicRecordResult != null -> {
                repository.errorTopicRecordResult.value = answerTopicRecordResult
            }
            else -> {
                val netFailResult = AnswerTopicRecordResult()
                netFailResult.pullDown = isPullDown
                netFailResult.showProgressDialog = showProgressDialog
                netFailResult.errorCodeLocal = "-000002"
                repository.errorTopicRecordResult.value = netFailResult
            }
        }

    }
}

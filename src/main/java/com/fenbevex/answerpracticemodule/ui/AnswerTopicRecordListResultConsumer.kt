/*
 * Stamps the caller's pull-down and progress-dialog flags onto the answer-record list reply and
 * publishes it to answerTopicRecordRecordResult. The repository's page counter advances only for
 * code "000000".
 */
package com.fenbevex.answerpracticemodule.ui

import com.fenbevex.answerpracticemodule.javabeen.record.AnswerTopicRecordResult
import io.reactivex.rxjava3.functions.Consumer

internal class AnswerTopicRecordListResultConsumer(
        private val isPullDown: Boolean,
        private val showProgressDialog: Boolean,
        private val repository: ExercisesRepository
) : Consumer<AnswerTopicRecordResult?> {

    override fun accept(result: AnswerTopicRecordResult?) {
        // Safe calls skip these assignments when result is null; the else branch then sets both
        // flags on its own new object.
        result?.pullDown = isPullDown
        result?.showProgressDialog = showProgressDialog
        // Only the "000000" branch advances currentAnswerTopicRecordPage, for example from 2 to 3.
        // Any other code, or a null reply, leaves it unchanged.
        when {
            "000000" == result?.code -> {
                //成功后页码加一
                repository.currentAnswerTopicRecordPage = repository.currentAnswerTopicRecordPage + 1
                repository.answerTopicRecordRecordResult.value = (result)
            }
            result != null -> {
                repository.answerTopicRecordRecordResult.value = (result)
            }
            else -> {
                val answerTopicRecordResult = AnswerTopicRecordResult()
                answerTopicRecordResult.pullDown = isPullDown
                answerTopicRecordResult.showProgressDialog = showProgressDialog
                answerTopicRecordResult.errorCodeLocal = "-000002" //通用网络请求失败
                repository.answerTopicRecordRecordResult.value = (answerTopicRecordResult)
            }
        }
    }
}

/*
 * Publishes each knowledge-point page response on the repository's LiveData after stamping it with
 * the caller's pull-down and progress-dialog flags. A null response is replaced by a new result
 * that has the same flags and the local code "-000002".
 */
package com.fenbevex.answerpracticemodule.ui

import com.fenbevex.baselibmodule.javabeen.examknowledgepoint.ExamKnowledgePointPageResult
import io.reactivex.rxjava3.functions.Consumer

class ExamKnowledgePointListSuccessConsumer(
    private val isPullDown: Boolean,
    private val showProgressDialog: Boolean,
    private val repository: ExercisesRepository
) : Consumer<ExamKnowledgePointPageResult> {

    override fun accept(result: ExamKnowledgePointPageResult?) {
        result?.pullDown = isPullDown
        result?.showProgressDialog = showProgressDialog
        // Only a code equal to "000000" advances the repository's page counter. Any other non-null
        // response is published unchanged, without advancing it.
        if ("000000" == result?.code) {
            // The counter is incremented before the value is set, so observers notified during
            // that set already see the advanced page number.
            repository.currentKnowledgePointPage++
            repository.examKnowledgePointListResult.value = result
        } else if (result != null) {
            repository.examKnowledgePointListResult.value = result
        } else {
            val result = ExamKnowledgePointPageResult()
            result.pullDown = isPullDown
            result.showProgressDialog = showProgressDialog
            result.errorCodeLocal = "-000002"
            repository.examKnowledgePointListResult.value = result
        }
    }
}

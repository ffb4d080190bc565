/*
 * Turns any failure of the knowledge-point page request into a new placeholder result and
 * publishes it on the repository's LiveData. The placeholder carries the caller's pull-down and
 * progress-dialog flags and the local code "-000002".
 */
package com.fenbevex.answerpracticemodule.ui

import com.fenbevex.baselibmodule.javabeen.examknowledgepoint.ExamKnowledgePointPageResult
import io.reactivex.rxjava3.functions.Consumer

class ExamKnowledgePointListErrorConsumer(
    private val isPullDown: Boolean,
    private val showProgressDialog: Boolean,
    private val repository: ExercisesRepository
) : Consumer<Throwable> {

    override fun accept(it: Throwable?) {
        val result = ExamKnowledgePointPageResult()
        result.pullDown = isPullDown
        result.showProgressDialog = showProgressDialog
        result.errorCodeLocal = "-000002"
        // LiveData's value setter must run on the main thread, so this consumer must be invoked
        // there.
        repository.examKnowledgePointListResult.value = result
    }
}

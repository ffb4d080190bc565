/*
 * Turns any error from the knowledge point list request into an empty KnowledgePointListResult and
 * posts it to the repository's shared list LiveData.
 */
package com.fenbevex.answerpracticemodule.ui

import com.fenbevex.baselibmodule.javabeen.knowledgepoint.KnowledgePointListResult
import io.reactivex.rxjava3.functions.Consumer

internal class KnowledgePointListErrorConsumer(private val isPullDown: Boolean, private val showProgressDialog: Boolean,  private val repository:ExercisesRepository) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        val noResult = KnowledgePointListResult()
        // The pullDown and showProgressDialog flags are echoed back so observers can treat the
        // failure the same way as the request that caused it.
        noResult.pullDown=isPullDown
        noResult.showProgressDialog=showProgressDialog
        noResult.errorCodeLocal = "-000002"
        repository.knowledgePointListResult.value = noResult
    }

}

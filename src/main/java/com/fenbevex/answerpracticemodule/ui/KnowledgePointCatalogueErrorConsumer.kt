/*
 * Turns any error from the catalogue request into an empty KnowledgePointCatalogueResult and posts
 * it to the repository's shared catalogue LiveData.
 */
package com.fenbevex.answerpracticemodule.ui

import com.fenbevex.baselibmodule.javabeen.knowledgepoint.KnowledgePointCatalogueResult
import io.reactivex.rxjava3.functions.Consumer

internal class KnowledgePointCatalogueErrorConsumer(private val isPullDown: Boolean, private val showProgressDialog: Boolean,  private val repository:ExercisesRepository) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        val noResult = KnowledgePointCatalogueResult()
        // Echoing the constructor flags back means a failed result carries the same pullDown and
        // showProgressDialog as a successful one.
        noResult.pullDown=isPullDown
        noResult.showProgressDialog=showProgressDialog
        noResult.errorCodeLocal = "-000002"
        // The Throwable is never inspected, so every failure posts an identical placeholder.
        repository.knowledgePointCatalogueResult.value = noResult
    }

}

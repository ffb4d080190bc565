/*
 * Turns any error from the paged roll catalogue stream into a RollCatalogueResult with the
 * request's flags and code "-000002", then posts it to the repository.
 */
package com.fenbevex.answerpracticemodule.ui

import com.fenbevex.baselibmodule.javabeen.rollcatalogue.RollCatalogueResult
import io.reactivex.rxjava3.functions.Consumer

internal class RollCatalogueDataListErrorConsumer internal constructor(private val isPullDown: Boolean, private val showProgressDialog: Boolean, private val exercisesRepository: ExercisesRepository) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // The page counter is left unchanged, so a retry asks for the same page.
        val errorResult = RollCatalogueResult()
        errorResult.pullDown = isPullDown
        errorResult.showProgressDialog = showProgressDialog
        errorResult.errorCodeLocal = "-000002"
        exercisesRepository.rollCatalogueResult.setValue(errorResult)
    }
}

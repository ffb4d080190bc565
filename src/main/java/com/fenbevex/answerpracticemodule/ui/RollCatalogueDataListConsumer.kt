/*
 * Handles a paged roll catalogue response: it stamps the request's pull-down and progress-dialog
 * flags on the result, and advances the repository's page counter on success, then posts to the
 * repository's LiveData.
 */
package com.fenbevex.answerpracticemodule.ui

import com.fenbevex.baselibmodule.javabeen.rollcatalogue.RollCatalogueResult
import io.reactivex.rxjava3.functions.Consumer

internal class RollCatalogueDataListConsumer internal constructor(private val isPullDown: Boolean, private val showProgressDialog: Boolean, private val exercisesRepository: ExercisesRepository) : Consumer<RollCatalogueResult?> {
    override fun accept(rollCatalogueResult: RollCatalogueResult?) {
        // The flags are set before the code check, so every posted result, success or not, carries
        // them.
        rollCatalogueResult?.pullDown = isPullDown
        rollCatalogueResult?.showProgressDialog = showProgressDialog
        if ("000000" == rollCatalogueResult?.code) {
            // The counter is raised before posting, so observers already see the next value; for
            // example, 3 becomes 4 when the code equals "000000".
            exercisesRepository.currentRollCatalogue = exercisesRepository.currentRollCatalogue + 1
            exercisesRepository.rollCatalogueResult.setValue(rollCatalogueResult)
        } else if (rollCatalogueResult != null) {
            exercisesRepository.rollCatalogueResult.setValue(rollCatalogueResult)
        } else {
            // A null response gets a fresh result that carries the same flags, so the UI can tell
            // which kind of load failed.
            val errorResult = RollCatalogueResult()
            errorResult.pullDown = isPullDown
            errorResult.showProgressDialog = showProgressDialog
            errorResult.errorCodeLocal = "-000002"
            exercisesRepository.rollCatalogueResult.setValue(errorResult)
        }
    }
}

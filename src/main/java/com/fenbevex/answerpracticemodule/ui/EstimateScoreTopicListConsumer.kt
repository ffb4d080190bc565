/*
 * Delivers pages of the estimate-score topic list straight into ExercisesRepository, tagging each
 * with the pull-down and progress-dialog flags captured when the consumer was built. The
 * repository's page counter advances only when a page arrives with code "000000".
 */
package com.fenbevex.answerpracticemodule.ui

import com.fenbevex.answerpracticemodule.javabeen.estimatescore.EstimateScoreTopicList
import io.reactivex.rxjava3.functions.Consumer

internal class EstimateScoreTopicListConsumer constructor(
        private val isPullDown : Boolean,
        private val showProgressDialog : Boolean,
        private val exercisesRepository: ExercisesRepository
) : Consumer<EstimateScoreTopicList> {

    override fun accept(t: EstimateScoreTopicList?) {
        // Flags are copied onto the result before branching so every posted value carries them; on
        // null these safe calls do nothing and the else branch sets them on the replacement
        // instead.
        t?.pullDown = isPullDown
        t?.showProgressDialog = showProgressDialog
        when {
            "000000" == t?.code -> {
                // Incremented before posting, so code reacting to the new value already sees the
                // next page number, e.g. 1 becomes 2.
                exercisesRepository.currentEstimateScoreTopicListPage += 1
                exercisesRepository.estimateScoreTopicList.value = t
            }
            t != null -> exercisesRepository.estimateScoreTopicList.value = t
            else -> {
                exercisesRepository.estimateScoreTopicList.value = EstimateScoreTopicList().apply {
                    pullDown = this@EstimateScoreTopicListConsumer.isPullDown
                    showProgressDialog = this@EstimateScoreTopicListConsumer.showProgressDialog
                    errorCodeLocal = "-000002"
                }
            }
        }
    }
}

/*
 * Reports a failed topic-list request as a new EstimateScoreTopicList with errorCodeLocal
 * "-000002".
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.estimatescore.EstimateScoreTopicList
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class EstimateScoreTopicListErrorConsumer constructor(
        private val resultData: Ref.ObjectRef<MutableLiveData<EstimateScoreTopicList>>,
        private val exercisesRepository: ExercisesRepository
) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        EstimateScoreTopicList().apply {
            errorCodeLocal = "-000002"
        }.let {
            resultData.element.value = it
            exercisesRepository.estimateScoreTopicList.value = it
        }
    }
}

/*
 * Turns any failure of an answer-card request into a fresh AnswerTopicCardResult marked with
 * errorCodeLocal "-000002" and posts it to the LiveData held in resultData; the Throwable itself
 * is never read.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.AnswerTopicCardResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class EstimateScoreAnswerTopicCardErrorConsumer constructor(private val resultData: Ref.ObjectRef<MutableLiveData<AnswerTopicCardResult>>) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        resultData.element.value = AnswerTopicCardResult().apply {
            errorCodeLocal = "-000002"
        }
    }
}

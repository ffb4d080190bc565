/*
 * Turns any failure of an exam answer-card request into a fresh AnswerTopicCardResult with
 * errorCodeLocal "-000002", posted to the LiveData held in resultData; the Throwable is dropped.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.AnswerTopicCardResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class ExamAnswerTopicCardErrorConsumer constructor(private val resultData: Ref.ObjectRef<MutableLiveData<AnswerTopicCardResult>>) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        resultData.element.value = AnswerTopicCardResult().apply {
            errorCodeLocal = "-000002"
        }
    }
}

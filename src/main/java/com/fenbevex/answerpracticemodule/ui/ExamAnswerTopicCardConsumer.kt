/*
 * Posts an AnswerTopicCardResult from an exam answer-card request to the LiveData in
 * resultData.element.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.AnswerTopicCardResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class ExamAnswerTopicCardConsumer constructor(private val resultData: Ref.ObjectRef<MutableLiveData<AnswerTopicCardResult>>) : Consumer<AnswerTopicCardResult> {

    override fun accept(examAnswerTopicCardResult: AnswerTopicCardResult?) {
        // A non-null result is posted as received, with code "000000" or any other; a null one is
        // replaced by a new AnswerTopicCardResult with errorCodeLocal "-000002", so the LiveData
        // never gets null from here.
        when {
            "000000" == examAnswerTopicCardResult?.code -> resultData.element.value = examAnswerTopicCardResult
            examAnswerTopicCardResult != null -> resultData.element.value = examAnswerTopicCardResult
            else -> resultData.element.value = AnswerTopicCardResult().apply {
                errorCodeLocal = "-000002"
            }
        }
    }
}

/*
 * Maps any failure of the wrong-topic set request to a new WrongTopicSetResult with errorCodeLocal
 * "-000002" and posts it to resultData's LiveData.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.WrongTopicSetResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class ExamErrorTopicListErrorConsumer constructor(private val resultData: Ref.ObjectRef<MutableLiveData<WrongTopicSetResult>>) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        resultData.element.value = WrongTopicSetResult().apply {
            errorCodeLocal = "-000002"
        }
    }
}

/*
 * Posts a WrongTopicSetResult for the wrong-topic set request to resultData's LiveData.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.WrongTopicSetResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class ExamErrorTopicListConsumer constructor(private val resultData: Ref.ObjectRef<MutableLiveData<WrongTopicSetResult>>) : Consumer<WrongTopicSetResult> {

    override fun accept(wrongTopicSetResult: WrongTopicSetResult?) {
        // Setting MutableLiveData.value off the main thread throws, so results must be observed on
        // it; non-null results post as is and null becomes a WrongTopicSetResult with
        // errorCodeLocal "-000002".
        when {
            "000000" == wrongTopicSetResult?.code -> resultData.element.value = wrongTopicSetResult
            wrongTopicSetResult != null -> resultData.element.value = wrongTopicSetResult
            else -> resultData.element.value = WrongTopicSetResult().apply {
                errorCodeLocal = "-000002"
            }
        }
    }
}

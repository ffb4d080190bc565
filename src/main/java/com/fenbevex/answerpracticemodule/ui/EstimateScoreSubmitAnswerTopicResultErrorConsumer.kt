/*
 * Turns any failure of an answer submission into a new BaseResult with errorCodeLocal "-000002"
 * and posts it to resultData's LiveData, ignoring the Throwable.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.BaseResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class EstimateScoreSubmitAnswerTopicResultErrorConsumer constructor(private val resultData: Ref.ObjectRef<MutableLiveData<BaseResult>>) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        resultData.element.value = BaseResult().apply {
            errorCodeLocal = "-000002"
        }
    }
}

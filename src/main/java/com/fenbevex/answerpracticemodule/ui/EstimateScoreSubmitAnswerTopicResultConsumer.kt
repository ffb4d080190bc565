/*
 * Posts the BaseResult of an answer submission to resultData's LiveData.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.BaseResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class EstimateScoreSubmitAnswerTopicResultConsumer constructor(private val resultData: Ref.ObjectRef<MutableLiveData<BaseResult>>) : Consumer<BaseResult> {

    override fun accept(t: BaseResult?) {
        // Non-null results pass through unchanged regardless of code; a null result is replaced by
        // a BaseResult with errorCodeLocal "-000002", so this consumer never posts null.
        when {
            "000000" == t?.code -> resultData.element.value = t
            t != null -> resultData.element.value = t
            else -> resultData.element.value = BaseResult().apply {
                errorCodeLocal = "-000002"
            }
        }
    }
}

/*
 * Forwards the answer-card submit response to the LiveData inside the shared reference, whatever
 * its code; only a null response is replaced by a locally built failure.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.BaseResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 提交答题卡-返回成功
 */
class DailyPracticeSubmitResultConsumer(
    private val resultData: Ref.ObjectRef<MutableLiveData<BaseResult>>
) :
    Consumer<BaseResult?> {
    override fun accept(result: BaseResult?) {
        when {
            "000000" == result?.code -> {
                resultData.element.value = result
            }
            result != null -> {
                resultData.element.value = result
            }
            else -> {
                // Reached only for null, so observers still receive one value, tagged "-000002".
                val netFailResult = BaseResult()
                netFailResult.errorCodeLocal = "-000002"
                resultData.element.value = netFailResult
            }
        }
    }
}

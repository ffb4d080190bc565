/*
 * Success handler for the daily-practice topic list request that publishes the response to the
 * LiveData read through the shared reference at delivery time.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.DailyPracticeDataResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 每日一练-获取试题列表-返回成功
 */
class DailyPracticeTopicListConsumer(
    private val resultData: Ref.ObjectRef<MutableLiveData<DailyPracticeDataResult>>
) :
    Consumer<DailyPracticeDataResult?> {
    override fun accept(result: DailyPracticeDataResult?) {
        // Any non-null response is posted as is, whether code is "000000" or not, so observers
        // must inspect code themselves.
        when {
            "000000" == result?.code -> {
                resultData.element.value = result
            }
            result != null -> {
                resultData.element.value = result
            }
            else -> {
                val netFailResult = DailyPracticeDataResult()
                netFailResult.errorCodeLocal = "-000002"
                resultData.element.value = netFailResult
            }
        }
    }
}

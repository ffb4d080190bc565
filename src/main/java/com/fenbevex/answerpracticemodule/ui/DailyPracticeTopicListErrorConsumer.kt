/*
 * Error handler for the daily-practice topic list request; the throwable is discarded and
 * observers get a new DailyPracticeDataResult whose only field set here is errorCodeLocal
 * "-000002".
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.DailyPracticeDataResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 每日一练-获取试题列表-返回失败
 */
class DailyPracticeTopicListErrorConsumer(
    private val resultData: Ref.ObjectRef<MutableLiveData<DailyPracticeDataResult>>
) :
    Consumer<Throwable?> {
    override fun accept(e: Throwable?) {
        val netFailResult = DailyPracticeDataResult()
        netFailResult.errorCodeLocal = "-000002"
        resultData.element.value = netFailResult
    }

}

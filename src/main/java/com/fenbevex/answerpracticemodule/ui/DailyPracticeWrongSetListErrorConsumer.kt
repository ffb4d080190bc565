/*
 * Error handler for the daily-practice wrong-question list that ignores the throwable and posts a
 * new DailyPracticeErrorList with errorCodeLocal "-000002" to the LiveData held by the shared Ref.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.DailyPracticeErrorList
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 获取每日一练错题列表-返回失败
 */
class DailyPracticeWrongSetListErrorConsumer(
    private val resultData: Ref.ObjectRef<MutableLiveData<DailyPracticeErrorList>>
) :
    Consumer<Throwable?> {
    override fun accept(e: Throwable?) {
        val netFailResult = DailyPracticeErrorList()
        netFailResult.errorCodeLocal = "-000002"
        resultData.element.value = netFailResult
    }

}

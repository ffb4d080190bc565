/*
 * Turns any error from the daily wrong-topic query into a new DailyWrongTopicSetResult carrying
 * local error code "-000002" and sets it on the LiveData in resultData. Observers get the same
 * type as on success.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.DailyWrongTopicSetResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 查询错题集的考试记录的每日错题
 */
internal class DailyErrorTopicListErrorConsumer(
        private val resultData: Ref.ObjectRef<MutableLiveData<DailyWrongTopicSetResult?>>
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        //网络请求错误执行
        val dailyWrongTopicSetResult = DailyWrongTopicSetResult()
        dailyWrongTopicSetResult.errorCodeLocal = "-000002" //通用网络请求失败
        resultData.element.value = (dailyWrongTopicSetResult)
    }
}

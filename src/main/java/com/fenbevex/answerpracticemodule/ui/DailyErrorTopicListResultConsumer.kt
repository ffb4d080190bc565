/*
 * Forwards the DailyWrongTopicSetResult from a daily wrong-topic query to the LiveData held in
 * resultData.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.DailyWrongTopicSetResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 查询错题集的考试记录的每日错题
 */
internal class DailyErrorTopicListResultConsumer(
        private val resultData: Ref.ObjectRef<MutableLiveData<DailyWrongTopicSetResult?>>
) : Consumer<DailyWrongTopicSetResult?> {

    /**
     * The "000000" branch and the non-null branch both set the reply unchanged. Only a null reply
     * is swapped for a new DailyWrongTopicSetResult marked "-000002".
     */
    override fun accept(result: DailyWrongTopicSetResult?) {
        //当请求成功时执行
        when {
            "000000" == result?.code -> {
                resultData.element.value = result
            }
            result != null -> {
                resultData.element.value = result
            }
            else -> {
                val dailyWrongTopicSetResult = DailyWrongTopicSetResult()
                dailyWrongTopicSetResult.errorCodeLocal = "-000002" //通用网络请求失败
                // This setValue call must also happen on the main thread.
                resultData.element.value = dailyWrongTopicSetResult
            }
        }
    }
}

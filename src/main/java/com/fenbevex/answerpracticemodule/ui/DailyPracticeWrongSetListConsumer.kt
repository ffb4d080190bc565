/*
 * Success handler for the daily-practice wrong-question list: the DailyPracticeErrorList response
 * reaches the LiveData held by the shared Ref unchanged, and a null response becomes a fresh
 * failure object.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.DailyPracticeErrorList
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 获取每日一练错题列表-返回成功
 */
class DailyPracticeWrongSetListConsumer(
    private val resultData: Ref.ObjectRef<MutableLiveData<DailyPracticeErrorList>>
) :
    Consumer<DailyPracticeErrorList?> {
    override fun accept(dailyPracticeErrorDetailsInfoResult: DailyPracticeErrorList?) {
        // Both non-null branches post the same object, so an error code from the server reaches
        // observers just as a success does.
        when {
            "000000" == dailyPracticeErrorDetailsInfoResult?.code -> {
                resultData.element.value = dailyPracticeErrorDetailsInfoResult
            }
            dailyPracticeErrorDetailsInfoResult != null -> {
                resultData.element.value = dailyPracticeErrorDetailsInfoResult
            }
            else -> {
                val netFailResult = DailyPracticeErrorList()
                netFailResult.errorCodeLocal = "-000002"
                resultData.element.value = netFailResult
            }
        }
    }
}

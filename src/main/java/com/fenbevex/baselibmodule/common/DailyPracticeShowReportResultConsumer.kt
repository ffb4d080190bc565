/*
 * Pushes each DailyPracticeStatus the stream emits to the LiveData unchanged. This happens whether
 * or not its code is 000000, so observers must read the code field themselves.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData

import com.fenbevex.baselibmodule.javabeen.dailypractice.DailyPracticeStatus

import io.reactivex.rxjava3.functions.Consumer

internal class DailyPracticeShowReportResultConsumer(private val resultData: MutableLiveData<DailyPracticeStatus>) : Consumer<DailyPracticeStatus>{
    override fun accept(result: DailyPracticeStatus?) {
        result?.let {
            if ("000000" == it.code) {
                resultData.value = it
            } else {
                resultData.value = it
            }
        } ?: run {
            // A null emission is replaced with a new object marked -000002, which is the same
            // shape DailyPracticeShowReportErrorConsumer produces for a failed request.
            val dailyPracticeStatus = DailyPracticeStatus()
            dailyPracticeStatus.errorCodeLocal = "-000002"
            resultData.value = dailyPracticeStatus
        }
    }
}

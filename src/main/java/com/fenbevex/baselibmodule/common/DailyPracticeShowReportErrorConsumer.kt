/*
 * Turns any failure of the daily practice status request into an empty DailyPracticeStatus marked
 * with local error code -000002, then pushes it to the LiveData.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData

import com.fenbevex.baselibmodule.javabeen.dailypractice.DailyPracticeStatus

import io.reactivex.rxjava3.functions.Consumer

internal class DailyPracticeShowReportErrorConsumer(private val resultData: MutableLiveData<DailyPracticeStatus>) : Consumer<Throwable>{
    override fun accept(t: Throwable?) {
        val result = DailyPracticeStatus()
        // The throwable is never inspected, so every kind of failure gives observers this same
        // object.
        result.errorCodeLocal = "-000002"
        resultData.value = result
    }
}

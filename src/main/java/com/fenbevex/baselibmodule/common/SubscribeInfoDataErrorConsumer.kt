/*
 * Turns any failure of the subscribe info request into an empty SubscribeResult with
 * errorCodeLocal -000002, published to the LiveData.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData

import com.fenbevex.baselibmodule.javabeen.emloyment.SubscribeResult

import io.reactivex.rxjava3.functions.Consumer

internal class SubscribeInfoDataErrorConsumer(
    private val resultData: MutableLiveData<SubscribeResult>
) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        val result = SubscribeResult()
        result.errorCodeLocal = "-000002"
        // Setting value requires the main thread, so errors must be delivered there.
        resultData.value = result
    }
}

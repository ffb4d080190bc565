/*
 * Passes each SubscribeResult from the subscribe info request to the LiveData unchanged. Code
 * 000000 and other codes take the same path.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData

import com.fenbevex.baselibmodule.javabeen.emloyment.SubscribeResult

import io.reactivex.rxjava3.functions.Consumer

internal class SubscribeInfoDataResultConsumer(
    private val resultData: MutableLiveData<SubscribeResult>
) :Consumer<SubscribeResult> {
    override fun accept(baseResult: SubscribeResult?) {
        baseResult?.let {
            if ("000000" == it.code) {
                resultData.value = it
            } else {
                resultData.value = it
            }
        } ?: run {
            // A null emission is replaced with a new SubscribeResult marked -000002, matching the
            // shape produced by SubscribeInfoDataErrorConsumer.
            val baseResult = SubscribeResult()
            baseResult.errorCodeLocal = "-000002"
            resultData.value = baseResult
        }
    }
}

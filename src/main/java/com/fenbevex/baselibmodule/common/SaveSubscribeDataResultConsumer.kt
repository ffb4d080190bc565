/*
 * Forwards each BaseResult from the subscribe data save to the LiveData unchanged. Any code,
 * 000000 or not, reaches observers as received.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData

import com.fenbevex.baselibmodule.javabeen.BaseResult

import io.reactivex.rxjava3.functions.Consumer

internal class SaveSubscribeDataResultConsumer(
    private val resultData: MutableLiveData<BaseResult>
) : Consumer<BaseResult> {

    override fun accept(baseResult: BaseResult?) {
        baseResult?.let {
            if ("000000" == it.code) {
                resultData.value = it
            } else {
                resultData.value = it
            }
        } ?: run {
            // A null emission is replaced with a new BaseResult marked with local error code
            // -000002.
            val baseResult = BaseResult()
            baseResult.errorCodeLocal = "-000002"
            resultData.value = baseResult
        }
    }
}

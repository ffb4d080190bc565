/*
 * Publishes an empty BaseResult marked with local error code -000002 whenever saving pocket book
 * history fails. The cause of the error is ignored.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData

import com.fenbevex.baselibmodule.javabeen.BaseResult

import io.reactivex.rxjava3.functions.Consumer

internal class PocketBookSaveHistoryErrorConsumer(
    private val resultData: MutableLiveData<BaseResult>
) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        val result = BaseResult()
        result.errorCodeLocal = "-000002"
        resultData.value = result
    }
}

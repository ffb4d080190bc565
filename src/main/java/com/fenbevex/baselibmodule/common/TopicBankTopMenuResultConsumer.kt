/*
 * Forwards every TopicBankTopMenu the stream emits to the LiveData as received. The 000000 branch
 * and the other branch both set the same value.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData

import com.fenbevex.baselibmodule.javabeen.exam.menu.TopicBankTopMenu

import io.reactivex.rxjava3.functions.Consumer

internal class TopicBankTopMenuResultConsumer(
    private val resultData: MutableLiveData<TopicBankTopMenu>
) : Consumer<TopicBankTopMenu> {
    override fun accept(baseResult: TopicBankTopMenu?) {
        baseResult?.let {
            if ("000000" == it.code) {
                resultData.value = it
            } else {
                resultData.value = it
            }
        } ?: run {
            // When the emission is null, observers get a new TopicBankTopMenu tagged -000002
            // instead of no update at all.
            val baseResult = TopicBankTopMenu()
            baseResult.errorCodeLocal = "-000002"
            resultData.value = baseResult
        }
    }
}

/*
 * Publishes an empty TopicBankTopMenu marked with local error code -000002 whenever the topic bank
 * top menu request fails, whatever the throwable.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData

import com.fenbevex.baselibmodule.javabeen.exam.menu.TopicBankTopMenu

import io.reactivex.rxjava3.functions.Consumer

internal class TopicBankTopMenuErrorConsumer(
    private val resultData: MutableLiveData<TopicBankTopMenu>
) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        val result = TopicBankTopMenu()
        result.errorCodeLocal = "-000002"
        // Observers recognise failure through errorCodeLocal, because nothing else is filled in.
        resultData.value = result
    }
}

/*
 * When the notice list request fails, publishes an empty NoticeListResult whose errorCodeLocal is
 * -000002, whatever the throwable was.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData

import com.fenbevex.baselibmodule.javabeen.homepage.NoticeListResult

import io.reactivex.rxjava3.functions.Consumer

internal class NoticeListErrorConsumer(
    private val resultData: MutableLiveData<NoticeListResult>
) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        val result = NoticeListResult()
        result.errorCodeLocal = "-000002"
        // Assigning value uses LiveData.setValue, which must run on the main thread.
        resultData.value = result
    }
}

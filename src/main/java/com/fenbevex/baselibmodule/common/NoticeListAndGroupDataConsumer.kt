/*
 * Success handler for the notice list and group request; it writes the response to the LiveData
 * held in the shared Ref. A non-null reply passes through even when its code is not "000000"; only
 * null gets an empty result marked "-000002".
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.homepage.NoticeListGroupResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class NoticeListAndGroupDataConsumer(val resultData:Ref.ObjectRef<MutableLiveData<NoticeListGroupResult>>)
    : Consumer<NoticeListGroupResult> {
    override fun accept(t: NoticeListGroupResult?) {
        if ("000000" == t?.code) {
            resultData.element.value = t
        } else {
            val changResult: NoticeListGroupResult = t ?: NoticeListGroupResult().apply {
                errorCodeLocal = "-000002"
            }
            resultData.element.value = changResult
        }
    }
}

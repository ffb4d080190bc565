/*
 * Success handler for the notice list request, writing to the LiveData in the shared Ref. Replies
 * with code "000000" or any other code are posted unchanged; a null reply becomes an empty
 * NoticeListResult with local error "-000002".
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.homepage.NoticeListResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class NoticeListDataConsumer(val resultData:Ref.ObjectRef<MutableLiveData<NoticeListResult>>)
    : Consumer<NoticeListResult> {
    override fun accept(t: NoticeListResult?) {
        if ("000000" == t?.code) {
            resultData.element.value = t
        } else {
            val changResult: NoticeListResult = t ?: NoticeListResult().apply {
                errorCodeLocal = "-000002"
            }
            resultData.element.value = changResult
        }
    }
}

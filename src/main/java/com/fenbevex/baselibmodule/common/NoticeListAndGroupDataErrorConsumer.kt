/*
 * Failure path for the notice list and group request: the throwable is discarded and an empty
 * NoticeListGroupResult with local error "-000002" is posted in place of a response.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.homepage.NoticeListGroupResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class NoticeListAndGroupDataErrorConsumer(val resultData:Ref.ObjectRef<MutableLiveData<NoticeListGroupResult>>)
    : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        val changResult: NoticeListGroupResult = NoticeListGroupResult().apply {
            errorCodeLocal = "-000002"
        }
        resultData.element.value = changResult
    }
}

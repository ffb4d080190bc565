/*
 * On a failed credits mall list request, builds an empty CreditsMallListInfo and sets it on the
 * repository's creditsMallListInfo.
 */
package com.fenbevex.baselibmodule.common

import com.fenbevex.baselibmodule.javabeen.creditsmall.CreditsMallListInfo

import io.reactivex.rxjava3.functions.Consumer

internal class StoreHomeListErrorConsumer(
    private val isPullDown: Boolean,
    private val showProgressDialog: Boolean,
    private val repository: MainTabRepository
) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        val creditsMallListInfo = CreditsMallListInfo()
        // Copies the constructor's isPullDown and showProgressDialog flags onto the error result,
        // so observers keep that request context even when the call failed.
        creditsMallListInfo.pullDown = isPullDown
        creditsMallListInfo.showProgressDialog = showProgressDialog
        // The local error code -000002 is the only marker that separates this object from a normal
        // result.
        creditsMallListInfo.errorCodeLocal = "-000002"
        repository.creditsMallListInfo.value = creditsMallListInfo
    }
}

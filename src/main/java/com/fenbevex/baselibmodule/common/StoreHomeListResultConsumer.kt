/*
 * Receives credits mall list responses and publishes them on the repository's creditsMallListInfo,
 * tagging each with the isPullDown and showProgressDialog flags it was built with. It also
 * advances the repository's page counter when the response code is 000000.
 */
package com.fenbevex.baselibmodule.common

import com.fenbevex.baselibmodule.javabeen.creditsmall.CreditsMallListInfo

import io.reactivex.rxjava3.functions.Consumer

internal class StoreHomeListResultConsumer(
    private val isPullDown: Boolean,
    private val showProgressDialog: Boolean,
    private val repository: MainTabRepository
) : Consumer<CreditsMallListInfo> {
    override fun accept(creditsMallListInfo: CreditsMallListInfo?) {
        // The safe calls do nothing on null; in that case the fallback branch below builds an
        // object and sets both flags itself.
        creditsMallListInfo?.pullDown = isPullDown
        creditsMallListInfo?.showProgressDialog = showProgressDialog
        creditsMallListInfo?.let {
            if ("000000" == it.code) {
                // Only code 000000 advances the page, for example from n to n+1. A response with
                // any other code leaves currentMallPage at n, so the next request asks for the
                // same page again.
                repository.currentMallPage++
                repository.creditsMallListInfo.value = it
            } else {
                repository.creditsMallListInfo.value = it
            }
        } ?: run {
            // For a null emission, publishes a new object carrying the flags and local error code
            // -000002, the same shape StoreHomeListErrorConsumer produces.
            val info = CreditsMallListInfo()
            info.pullDown = isPullDown
            info.showProgressDialog = showProgressDialog
            info.errorCodeLocal = "-000002"
            repository.creditsMallListInfo.value = info
        }
    }
}

/*
 * Reports a failed combined package list page load to the repository's
 * combinedPackageDetailsListResult, copying the request's pull-down and progress-dialog flags
 * along with local error code "-000002".
 */
package com.fenbevex.baselibmodule.common

import com.fenbevex.baselibmodule.javabeen.combinedpackage.CombinedPackageDetailsPageListResult
import io.reactivex.rxjava3.functions.Consumer

internal class CombinedPackageDetailsListErrorConsumer(
    private val isPullDown: Boolean,
    private val showProgressDialog: Boolean,
    private val mainTabRepository: MainTabRepository
) : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(e: Throwable) {
        // The repository's page counter is left as it was on failure.
        val result = CombinedPackageDetailsPageListResult()
        result.pullDown = isPullDown
        result.showProgressDialog = showProgressDialog
        result.errorCodeLocal = "-000002"
        mainTabRepository.combinedPackageDetailsListResult.value = result
    }
}

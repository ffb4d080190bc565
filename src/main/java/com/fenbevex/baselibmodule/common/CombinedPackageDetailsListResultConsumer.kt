/*
 * Stamps each combined package list response with the request's pull-down and progress-dialog
 * flags and posts it to the repository's combinedPackageDetailsListResult, advancing the page
 * counter only for code "000000"; a null response becomes a flagged result with errorCodeLocal
 * "-000002".
 */
package com.fenbevex.baselibmodule.common

import com.fenbevex.baselibmodule.javabeen.combinedpackage.CombinedPackageDetailsPageListResult
import io.reactivex.rxjava3.functions.Consumer

internal class CombinedPackageDetailsListResultConsumer(
    private val isPullDown: Boolean,
    private val showProgressDialog: Boolean,
    private val mainTabRepository: MainTabRepository
) : Consumer<CombinedPackageDetailsPageListResult> {
    @Throws(Exception::class)
    override fun accept(result: CombinedPackageDetailsPageListResult?) {
        result?.pullDown = isPullDown
        result?.showProgressDialog = showProgressDialog
        if ("000000" == result?.code) {
            // The counter goes up before posting because setValue notifies active observers at
            // once, so they already see the next page, e.g. 1 has become 2 before onChanged runs.
            mainTabRepository.currentPageCombinedPackageDetails = mainTabRepository.currentPageCombinedPackageDetails + 1
            mainTabRepository.combinedPackageDetailsListResult.value = result
        } else if (result != null) {
            mainTabRepository.combinedPackageDetailsListResult.value = result
        } else {
            val errorResult = CombinedPackageDetailsPageListResult()
            errorResult.pullDown = isPullDown
            errorResult.showProgressDialog = showProgressDialog
            errorResult.errorCodeLocal = "-000002"
            mainTabRepository.combinedPackageDetailsListResult.value = errorResult
        }
    }
}

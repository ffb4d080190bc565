/*
 * Handles an employment-list response by stamping it with the caller's pull-down and progress
 * flags and posting it to employmentListResult. It uses LiveData setValue, so accept must run on
 * the main thread.
 */
package com.fenbevex.baselibmodule.common

import com.fenbevex.baselibmodule.javabeen.emloyment.JobListResult
import io.reactivex.rxjava3.functions.Consumer

class EmploymentListSuccessConsumer(var isPullDown:Boolean,var showProgressDialog:Boolean,var tabRepository:MainTabRepository) :Consumer<JobListResult>{
    override fun accept(result: JobListResult?) {
        result?.pullDown = isPullDown
        result?.showProgressDialog = showProgressDialog
        // Only a code of "000000" advances currentPage. Any other non-null response is posted
        // unchanged. A null response becomes a new result with errorCodeLocal "-000002".
        if ("000000" == result?.code) {
            tabRepository.currentPage = tabRepository.currentPage + 1
            tabRepository.employmentListResult.value = result
        } else if (result != null) {
            tabRepository.employmentListResult.value = result
        } else {
            val result = JobListResult()
            result.pullDown = isPullDown
            result.showProgressDialog = showProgressDialog
            result.errorCodeLocal = "-000002"
            tabRepository.employmentListResult.value = result
        }
    }
}

/*
 * Handles a failed employment-list request by posting a new JobListResult to the repository's
 * employmentListResult LiveData, carrying errorCodeLocal "-000002" and the caller's pull-down and
 * progress flags.
 */
package com.fenbevex.baselibmodule.common

import com.fenbevex.baselibmodule.javabeen.emloyment.JobListResult
import io.reactivex.rxjava3.functions.Consumer

class EmploymentListErrorConsumer(var isPullDown:Boolean,var showProgressDialog:Boolean,var tabRepository:MainTabRepository) :Consumer<Throwable>{
    override fun accept(e: Throwable?) {
        val result = JobListResult()
        result.pullDown = isPullDown
        result.showProgressDialog = showProgressDialog
        result.errorCodeLocal = "-000002"
            tabRepository.employmentListResult.value = result
    }
}

/*
 * Handles a failed subscribed-job-list request by posting a new JobSubscribeListResult to
 * employmentSubscribeListResult, with errorCodeLocal "-000002" and the pull-down and progress
 * flags given at construction.
 */
package com.fenbevex.baselibmodule.common

import com.fenbevex.baselibmodule.javabeen.emloyment.JobSubscribeListResult
import io.reactivex.rxjava3.functions.Consumer

class EmploymentSubscribeListErrorConsumer(var isPullDown:Boolean,var showProgressDialog:Boolean,var tabRepository:MainTabRepository):Consumer<Throwable> {
    override fun accept(e: Throwable?) {
        val result = JobSubscribeListResult()
        result.pullDown = isPullDown
        result.showProgressDialog = showProgressDialog
        result.errorCodeLocal = "-000002"
        tabRepository.employmentSubscribeListResult.value = result
    }

}

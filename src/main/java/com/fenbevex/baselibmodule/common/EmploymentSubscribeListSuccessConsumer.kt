/*
 * Handles a subscribed-job-list response by copying the constructor's pull-down and progress flags
 * onto it and posting it to the repository's employmentSubscribeListResult. Paging for this list
 * is counted in currentSubscribePage, separate from currentPage.
 */
package com.fenbevex.baselibmodule.common

import com.fenbevex.baselibmodule.javabeen.emloyment.JobSubscribeListResult
import io.reactivex.rxjava3.functions.Consumer

class EmploymentSubscribeListSuccessConsumer(var isPullDown:Boolean,var showProgressDialog:Boolean,var tabRepository:MainTabRepository):Consumer<JobSubscribeListResult> {
    override fun accept(result: JobSubscribeListResult?) {
        result?.pullDown = isPullDown
        result?.showProgressDialog = showProgressDialog
        // Only a code of "000000" increments currentSubscribePage, for example from 1 to 2. Other
        // non-null responses are posted as received. A null response is replaced by a new result
        // with errorCodeLocal "-000002".
        if ("000000" == result?.code) {
            tabRepository.currentSubscribePage = tabRepository.currentSubscribePage + 1
            tabRepository.employmentSubscribeListResult.value = result
        } else if (result != null) {
            tabRepository.employmentSubscribeListResult.value = result
        } else {
            val result = JobSubscribeListResult()
            result.pullDown = isPullDown
            result.showProgressDialog = showProgressDialog
            result.errorCodeLocal = "-000002"
            tabRepository.employmentSubscribeListResult.value = result
        }
    }

}

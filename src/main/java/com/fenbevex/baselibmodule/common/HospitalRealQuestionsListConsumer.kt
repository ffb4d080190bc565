/*
 * Success handler for the paged hospital real-questions list: it copies the caller's pull-down and
 * progress-dialog flags onto the response and publishes it through the repository's list LiveData,
 * which the matching error consumer also writes to.
 */
package com.fenbevex.baselibmodule.common

import com.fenbevex.baselibmodule.javabeen.hospitalrealquestions.HospitalRealQuestionsListResult
import io.reactivex.rxjava3.functions.Consumer

internal class HospitalRealQuestionsListConsumer(val isPullDown : Boolean, val showProgressDialog : Boolean, val repository: MainTabRepository)
    : Consumer<HospitalRealQuestionsListResult> {
    override fun accept(t: HospitalRealQuestionsListResult?) {
        // Flags are stamped before the code check, so a failed but non-null response still carries
        // them; a null response gets them in the fallback instead.
        t?.pullDown = isPullDown
        t?.showProgressDialog = (showProgressDialog)
        if ("000000" == t?.code) {
            // The page counter only advances on a successful load
            repository.currentPageHospitalRealQuestionsList += 1
            repository.hospitalRealQuestionsListResult.value = (t)
        } else {
            val changResult: HospitalRealQuestionsListResult =
                t?: HospitalRealQuestionsListResult().apply {
                    pullDown = (isPullDown)
                    this.showProgressDialog = (showProgressDialog)
                    errorCodeLocal = "-000002"
                }
            repository.hospitalRealQuestionsListResult.value = (changResult)
        }
    }
}

/*
 * Failure path for the paged list: it builds an empty result carrying the caller's pull-down and
 * progress-dialog flags plus local error "-000002", and posts it to the repository's list LiveData
 * without touching the page counter.
 */
package com.fenbevex.baselibmodule.common

import com.fenbevex.baselibmodule.javabeen.hospitalrealquestions.HospitalRealQuestionsListResult
import io.reactivex.rxjava3.functions.Consumer

internal class HospitalRealQuestionsListErrorConsumer(val isPullDown : Boolean, val showProgressDialog : Boolean, val repository: MainTabRepository)
    : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        val changResult: HospitalRealQuestionsListResult = HospitalRealQuestionsListResult().apply {
            pullDown = (isPullDown)
            this.showProgressDialog = (showProgressDialog)
            errorCodeLocal = "-000002"
        }
        repository.hospitalRealQuestionsListResult.value = (changResult)
    }
}

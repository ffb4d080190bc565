/*
 * When the licences image request fails, publishes an empty ShowLicencesImageResult marked with
 * local error code -000002 to the LiveData, without inspecting the throwable.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData

import com.fenbevex.baselibmodule.javabeen.licencesimage.ShowLicencesImageResult

import io.reactivex.rxjava3.functions.Consumer

internal class ShowLicencesImageErrorConsumer(private val resultData: MutableLiveData<ShowLicencesImageResult>) : Consumer<Throwable>{
    override fun accept(t: Throwable?) {
        val result = ShowLicencesImageResult()
        result.errorCodeLocal = "-000002"
        // Observers tell this failure apart by errorCodeLocal, since the other fields keep their
        // defaults.
        resultData.value = result
    }
}

/*
 * Pushes each ShowLicencesImageResult the stream emits to the LiveData as it is. Both the 000000
 * branch and the other branch set the same value, so the observer interprets code.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData

import com.fenbevex.baselibmodule.javabeen.licencesimage.ShowLicencesImageResult

import io.reactivex.rxjava3.functions.Consumer

internal class ShowLicencesImageResultConsumer(
    private val resultData: MutableLiveData<ShowLicencesImageResult>
) : Consumer<ShowLicencesImageResult> {
    override fun accept(result: ShowLicencesImageResult?) {
        result?.let {
            if ("000000" == it.code) {
                resultData.value = it
            } else {
                resultData.value = it
            }
        } ?: run {
            // Despite the local name, this object is a ShowLicencesImageResult. It stands in for a
            // null emission and is tagged -000002.
            val provinceListResult = ShowLicencesImageResult()
            provinceListResult.errorCodeLocal = "-000002"
            resultData.value = provinceListResult
        }
    }
}

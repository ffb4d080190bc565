/*
 * Forwards every ProvinceListResult the stream emits to the LiveData as it is. Code 000000 and all
 * other codes are handled alike, so callers check code.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData

import com.fenbevex.baselibmodule.javabeen.area.ProvinceListResult

import io.reactivex.rxjava3.functions.Consumer

internal class ProvincesListResultConsumer(
    private val resultData: MutableLiveData<ProvinceListResult>
) : Consumer<ProvinceListResult> {
    override fun accept(provinceListResult: ProvinceListResult?) {
        provinceListResult?.let {
            if ("000000" == it.code) {
                resultData.value = it
            } else {
                resultData.value = it
            }
        } ?: run {
            // A null emission becomes an empty ProvinceListResult marked -000002, so observers see
            // the same shape as a thrown error.
            val baseResult = ProvinceListResult()
            baseResult.errorCodeLocal = "-000002"
            resultData.value = baseResult
        }
    }
}

/*
 * On a failed province list request, sets the LiveData to an empty ProvinceListResult carrying
 * local error code -000002, without looking at the throwable.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData

import com.fenbevex.baselibmodule.javabeen.area.ProvinceListResult

import io.reactivex.rxjava3.functions.Consumer

internal class ProvincesListErrorConsumer(
    private val resultData: MutableLiveData<ProvinceListResult>
) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        val result = ProvinceListResult()
        result.errorCodeLocal = "-000002"
        // This setValue call needs the main thread, so the subscription must observe there.
        resultData.value = result
    }
}

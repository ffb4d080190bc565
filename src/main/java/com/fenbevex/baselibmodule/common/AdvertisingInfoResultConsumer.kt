/*
 * Posts an advertising list response to the LiveData in the shared ObjectRef, replacing a null
 * response with a fresh result carrying local error code "-000002".
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.advertising.AdvertisingListResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class AdvertisingInfoResultConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<AdvertisingListResult>>)
    : Consumer<AdvertisingListResult> {
    @Throws(Exception::class)
    override fun accept(result: AdvertisingListResult?) {
        // Whatever its code, a non-null response is posted unchanged, so observers tell success
        // from failure by reading code themselves.
        if ("000000" == result?.code) {
            resultData.element.value = result
        } else if (result != null) {
            resultData.element.value = result
        } else {
            val errorResult = AdvertisingListResult()
            errorResult.errorCodeLocal = "-000002"
            resultData.element.value = errorResult
        }
    }
}

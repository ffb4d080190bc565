/*
 * Reports any failure of the advertising request as a new AdvertisingListResult marked with local
 * error code "-000002", posted to the LiveData in the shared ObjectRef.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.advertising.AdvertisingListResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class AdvertisingInfoErrorConsumer(
    private val resultData: Ref.ObjectRef<MutableLiveData<AdvertisingListResult>>
) : Consumer<Throwable?> {
    @Throws(Exception::class)
    override fun accept(e: Throwable?) {
        val result = AdvertisingListResult()
        result.errorCodeLocal = "-000002"
        // The LiveData is read from the ObjectRef when the error arrives, and setValue must run on
        // the main thread.
        resultData.element.value = result
    }
}

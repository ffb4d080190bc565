/*
 * Success handler for the IP location request that posts the response to the LiveData in the
 * shared Ref; observers see a single success code whichever of the two accepted codes arrived.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.iplocation.IpLocationResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class IpLocationResultConsumer(val resultData:Ref.ObjectRef<MutableLiveData<IpLocationResult>>)
    : Consumer<IpLocationResult> {
    override fun accept(t: IpLocationResult?) {
        // "0" also counts as success and is normalized to "000000"
        if ("000000" == t?.code || "0" == t?.code) {
            if(t != null) {
                t.setCode("000000")
            }
            resultData.element.value = t
        } else {
            // A non-null response with any other code is posted as-is; only a null one is replaced
            // by an empty result with local error "-000002".
            val changResult: IpLocationResult = t ?: IpLocationResult().apply {
                setErrorCodeLocal("-000002")
            }
            resultData.element.value = changResult
        }
    }
}

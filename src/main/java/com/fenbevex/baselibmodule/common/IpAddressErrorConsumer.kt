/*
 * Replaces any IP lookup failure with an empty IpInfo flagged by local error "-000002", so the
 * LiveData's observers get a result object rather than an exception.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.ip.IpInfo
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class IpAddressErrorConsumer(val resultData:Ref.ObjectRef<MutableLiveData<IpInfo>>) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        val ipInfo:IpInfo = IpInfo()
        ipInfo.setErrorCodeLocal("-000002")
        resultData.element.value = ipInfo
    }
}

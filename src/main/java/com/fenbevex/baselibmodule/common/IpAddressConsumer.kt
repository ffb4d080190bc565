/*
 * Posts the IP lookup response straight to the shared LiveData with no code check, so a null
 * response is posted as null.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.ip.IpInfo
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class IpAddressConsumer(val resultData:Ref.ObjectRef<MutableLiveData<IpInfo>>) : Consumer<IpInfo> {
    override fun accept(t: IpInfo?) {
        resultData.element.value = t
    }
}

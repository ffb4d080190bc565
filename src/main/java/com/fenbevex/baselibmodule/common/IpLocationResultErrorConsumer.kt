/*
 * Failure path for the IP location request: the throwable is dropped and an empty IpLocationResult
 * with local error "-000002" is posted to the same LiveData the success consumer fills.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.iplocation.IpLocationResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class IpLocationResultErrorConsumer(val resultData:Ref.ObjectRef<MutableLiveData<IpLocationResult>>)
    : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        val result = IpLocationResult()
        result.setErrorCodeLocal("-000002")
        resultData.element.value = result
    }
}

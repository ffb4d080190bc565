/*
 * Turns any failure of the credits info request into a CreditsInfoResult with errorCodeLocal
 * "-000002" and posts it, on the main thread as setValue needs, to the ObjectRef's LiveData.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.creditsmall.CreditsInfoResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class CreditsInfoErrorConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<CreditsInfoResult>>) : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(e: Throwable) {
        val result = CreditsInfoResult()
        result.errorCodeLocal = "-000002"
        resultData.element.value = result
    }
}

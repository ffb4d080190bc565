/*
 * Maps any error from the credits payment request to an empty BaseResult with a local error code.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.BaseResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class PaymentOrderCreditsErrorConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<BaseResult>>) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        val noResult = BaseResult()
        noResult.errorCodeLocal = "-000002"
        // The Throwable's type and message are dropped, so observers see the same placeholder for
        // every failure.
        resultData.element.value = noResult
    }

}

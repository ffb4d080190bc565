/*
 * Posts the credits info response to the LiveData in the shared ObjectRef, leaving a non-null
 * response as received and replacing null with a CreditsInfoResult whose errorCodeLocal is
 * "-000002".
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.creditsmall.CreditsInfoResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class CreditsInfoResultConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<CreditsInfoResult>>) :
    Consumer<CreditsInfoResult> {
    @Throws(Exception::class)
    override fun accept(result: CreditsInfoResult?) {
        if ("000000" == result?.code) {
            resultData.element.value = result
        } else if (result != null) {
            resultData.element.value = result
        } else {
            // Reached only when the response itself is null.
            val errorResult = CreditsInfoResult()
            errorResult.errorCodeLocal = "-000002"
            resultData.element.value = errorResult
        }
    }
}

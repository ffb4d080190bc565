/*
 * Delivers the role change response to the LiveData held by the shared ObjectRef, substituting a
 * BaseResult with errorCodeLocal "-000002" when the response is null.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.BaseResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class ChangeRoleResultConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<BaseResult>>) :
        Consumer<BaseResult> {
    @Throws(Exception::class)
    override fun accept(result: BaseResult?) {
        if ("000000" == result?.code) {
            resultData.element.value = result
        } else if (result != null) {
            resultData.element.value = result
        } else {
            // Only a null response reaches here; a response with any other code was already posted
            // as it came.
            val errorResult = BaseResult()
            errorResult.errorCodeLocal = "-000002"
            resultData.element.value = errorResult
        }
    }
}

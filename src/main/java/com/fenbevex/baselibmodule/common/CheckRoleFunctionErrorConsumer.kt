/*
 * Converts a failed role-function check into a CheckRoleFunctionResult flagged with local error
 * code "-000002" and posts it to the LiveData referenced by the shared ObjectRef.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.checkrole.CheckRoleFunctionResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class CheckRoleFunctionErrorConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<CheckRoleFunctionResult>>) : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(e: Throwable) {
        val result = CheckRoleFunctionResult()
        result.errorCodeLocal = "-000002"
        // setValue throws off the main thread, so errors must be delivered here on it.
        resultData.element.value = result
    }
}

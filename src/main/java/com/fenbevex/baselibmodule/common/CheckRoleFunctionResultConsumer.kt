/*
 * Posts the role-function check response to the LiveData in the shared ObjectRef; any non-null
 * response goes through unchanged and a null one is replaced by a result with errorCodeLocal
 * "-000002".
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.checkrole.CheckRoleFunctionResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class CheckRoleFunctionResultConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<CheckRoleFunctionResult>>) : Consumer<CheckRoleFunctionResult> {
    @Throws(Exception::class)
    override fun accept(result: CheckRoleFunctionResult?) {
        // With the literal first, a null result gives a null code that simply fails the test.
        if ("000000" == result?.code) {
            resultData.element.value = result
        } else if (result != null) {
            resultData.element.value = result
        } else {
            val errorResult = CheckRoleFunctionResult()
            errorResult.errorCodeLocal = "-000002"
            resultData.element.value = errorResult
        }
    }
}

/*
 * Reports any failure of the role change call as a new BaseResult whose errorCodeLocal is
 * "-000002", posted to the LiveData inside the shared ObjectRef.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.BaseResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class ChangeRoleErrorConsumer(
    private val resultData: Ref.ObjectRef<MutableLiveData<BaseResult>>
) : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(e: Throwable?) {
        // The throwable is ignored, so every kind of failure looks the same to observers.
        val result = BaseResult()
        result.errorCodeLocal = "-000002"
        resultData.element.value = result
    }
}

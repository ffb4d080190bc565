/*
 * Forwards each emitted BaseResult to the LiveData in resultData. A null emission is replaced with
 * a new BaseResult whose errorCodeLocal is "-000002".
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.BaseResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class AnswerRestartResultSuccessConsumer(val resultData: Ref.ObjectRef<MutableLiveData<BaseResult?>>) : Consumer<BaseResult?> {
    override fun accept(result: BaseResult?) {
        when {
            "000000" == result?.code -> {
                // Setting value calls LiveData.setValue, which must run on the main thread, so
                // this consumer must be called there.
                resultData.element.value = result
            }
            result != null -> {
                resultData.element.value = result
            }
            else -> {
                val failureResult = BaseResult()
                failureResult.errorCodeLocal = "-000002"
                resultData.element.value = failureResult
            }
        }
    }
}

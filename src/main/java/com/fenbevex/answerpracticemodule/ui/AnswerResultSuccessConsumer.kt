/*
 * Forwards each emitted BaseResult to the shared LiveData, so a non-null emission reaches
 * observers unchanged.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.BaseResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class AnswerResultSuccessConsumer(val resultData: Ref.ObjectRef<MutableLiveData<BaseResult?>>) : Consumer<BaseResult?> {
    override fun accept(result: BaseResult?) {
        when {
            "000000" == result?.code -> {
                resultData.element.value = result
            }
            result != null -> {
                resultData.element.value = result
            }
            else -> {
                // This is the null emission case. The posted object is a new BaseResult whose only
                // field set here is errorCodeLocal, the same shape AnswerResultErrorConsumer
                // posts.
                val failureResult = BaseResult()
                failureResult.errorCodeLocal = "-000002"
                resultData.element.value = failureResult
            }
        }
    }
}

/*
 * Forwards each emitted DailyPracticeDataResult to the LiveData in resultData, so a non-null
 * emission reaches observers exactly as received.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.DailyPracticeDataResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class ParseListSuccessConsumer(val resultData: Ref.ObjectRef<MutableLiveData<DailyPracticeDataResult?>>) : Consumer<DailyPracticeDataResult?> {
    override fun accept(result: DailyPracticeDataResult?) {
        when {
            "000000" == result?.code -> {
                resultData.element.value = result
            }
            result != null -> {
                resultData.element.value = result
            }
            else -> {
                // Only a null emission reaches here. The replacement matches what
                // ParseListErrorConsumer posts: a new object with errorCodeLocal "-000002".
                val failureResult = DailyPracticeDataResult()
                failureResult.errorCodeLocal = "-000002"
                resultData.element.value = failureResult
            }
        }
    }
}

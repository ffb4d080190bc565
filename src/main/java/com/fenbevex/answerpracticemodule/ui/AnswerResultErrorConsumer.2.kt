/*
 * Maps any stream error to a new BaseResult with errorCodeLocal "-000002" and posts it to the
 * shared LiveData, so observers see a failure value instead of nothing.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.BaseResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class AnswerResultErrorConsumer(val resultData: Ref.ObjectRef<MutableLiveData<BaseResult?>>) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        val failureResult = BaseResult()
        failureResult.errorCodeLocal = "-000002"
        resultData.element.value = failureResult
    }
}

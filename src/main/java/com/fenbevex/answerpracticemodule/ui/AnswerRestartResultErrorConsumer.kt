/*
 * Posts a new BaseResult with errorCodeLocal "-000002" on any stream error.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.BaseResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class AnswerRestartResultErrorConsumer(val resultData: Ref.ObjectRef<MutableLiveData<BaseResult?>>) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        val failureResult = BaseResult()
        failureResult.errorCodeLocal = "-000002"
        // element is read when the error arrives, so the post goes to whatever LiveData the holder
        // refers to at that moment.
        resultData.element.value = failureResult
    }
}

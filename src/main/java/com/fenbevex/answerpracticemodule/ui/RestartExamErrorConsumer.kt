/*
 * Turns any error from its stream into an empty BaseResult marked with local error code "-000002"
 * and posts it, so observers get a value instead of a failure.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.BaseResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class RestartExamErrorConsumer internal constructor(private val resultData: Ref.ObjectRef<MutableLiveData<BaseResult>>) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        val baseResult = BaseResult()
        baseResult.errorCodeLocal = "-000002"
        // The reference's element is read only when the error arrives, so whichever LiveData it
        // holds then receives the result.
        resultData.element.setValue(baseResult)
    }
}

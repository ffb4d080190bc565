/*
 * Turns any error from the share-done request into an empty BaseResult marked "-000002" and posts
 * it to the referenced LiveData.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.BaseResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class SetSubjectShareDoneErrorConsumer internal constructor(private val resultData: Ref.ObjectRef<MutableLiveData<BaseResult>>) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        val errorResult = BaseResult()
        errorResult.errorCodeLocal = "-000002"
        // setValue requires the main thread, so errors must be delivered there.
        resultData.element.setValue(errorResult)
    }
}

/*
 * Maps any error from the unlock type request to an empty UnlockTypeResult with a local error
 * code.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.pay.unlocktype.UnlockTypeResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class PaperListUnlockTypeErrorConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<UnlockTypeResult>>) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        val noResult = UnlockTypeResult()
        noResult.errorCodeLocal = "-000002"
        // The Ref's element is read only now, so whichever LiveData it holds at failure time
        // receives the placeholder.
        resultData.element.value = noResult
    }

}

/*
 * Maps any error from the practice set list request to an empty PaperListResult with a local error
 * code.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.exercises.paper.PaperListResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class PracticeSetListErrorConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<PaperListResult>>) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        val noResult = PaperListResult()
        noResult.errorCodeLocal = "-000002"
        // Each call posts a new instance, so observers are notified again even after a previous
        // failure.
        resultData.element.value = noResult
    }

}

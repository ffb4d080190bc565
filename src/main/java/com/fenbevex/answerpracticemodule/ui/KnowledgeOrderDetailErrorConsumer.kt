/*
 * Turns any error from the order detail stream into an empty KnowledgePointOrder that carries a
 * local error code.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.knowledgepoint.KnowledgePointOrder
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class KnowledgeOrderDetailErrorConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<KnowledgePointOrder>>) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        val noResult = KnowledgePointOrder()
        noResult.errorCodeLocal = "-000002"
        // The LiveData is read from the Ref when this runs, so it must be set beforehand, and
        // setValue must be called on the main thread.
        resultData.element.value = noResult
    }

}

/*
 * Turns any error from the knowledge-point details request into an empty
 * KnowledgePointDetailsResult with local code "-000002". It discards the throwable and sets the
 * result on the referenced LiveData.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.knowledgepoint.details.KnowledgePointDetailsResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class KnowledgeDetailErrorConsumer(
    private val resultData: Ref.ObjectRef<MutableLiveData<KnowledgePointDetailsResult>>
) : Consumer<Throwable> {
    override fun accept(it: Throwable?) {
        val result = KnowledgePointDetailsResult()
        result.errorCodeLocal = "-000002"
        resultData.element.value = result
    }
}

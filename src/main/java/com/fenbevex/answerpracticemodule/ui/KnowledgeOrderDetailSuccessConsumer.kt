/*
 * Publishes a knowledge-point order response to the LiveData held in the shared reference, on the
 * main thread as LiveData's setter requires.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.knowledgepoint.KnowledgePointOrder
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class KnowledgeOrderDetailSuccessConsumer(
    private val resultData: Ref.ObjectRef<MutableLiveData<KnowledgePointOrder>>
) : Consumer<KnowledgePointOrder> {
    /**
     * Any non-null order is published as received, whatever its code. A null order is replaced by
     * an empty KnowledgePointOrder with local code "-000002", so observers always get a value.
     */
    override fun accept(result: KnowledgePointOrder?) {
        if ("000000" == result?.code) {
            resultData.element.value = result
        } else if (result != null) {
            resultData.element.value = result
        } else {
            val errorResult = KnowledgePointOrder()
            errorResult.errorCodeLocal = "-000002"
            resultData.element.value = errorResult
        }
    }
}

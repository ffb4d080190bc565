/*
 * Publishes a knowledge-point details response to the LiveData held in the shared reference. The
 * element is read at delivery time.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.knowledgepoint.details.KnowledgePointDetailsResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class KnowledgeDetailSuccessConsumer(
    private val resultData: Ref.ObjectRef<MutableLiveData<KnowledgePointDetailsResult>>
) : Consumer<KnowledgePointDetailsResult> {
    /**
     * A non-null response is set as received for any code, leaving code handling to observers. A
     * null response is replaced by an empty result carrying local code "-000002".
     */
    override fun accept(result: KnowledgePointDetailsResult?) {
        if ("000000" == result?.code) {
            resultData.element.value = result
        } else if (result != null) {
            resultData.element.value = result
        } else {
            val errorResult = KnowledgePointDetailsResult()
            errorResult.errorCodeLocal = "-000002"
            resultData.element.value = errorResult
        }
    }
}

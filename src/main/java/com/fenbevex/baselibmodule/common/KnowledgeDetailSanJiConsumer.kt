/*
 * Success handler for the knowledge point detail request: a "000000" response is posted as-is to
 * the LiveData in the shared Ref.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.nursingbasicskills.KnowledgePointSanJiDetailsResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class KnowledgeDetailSanJiConsumer(val resultData:Ref.ObjectRef<MutableLiveData<KnowledgePointSanJiDetailsResult>>)
    : Consumer<KnowledgePointSanJiDetailsResult> {
    override fun accept(t: KnowledgePointSanJiDetailsResult?) {
        if ("000000" == t?.code) {
            resultData.element.value = t
        } else {
            // Failed responses keep their own code; only a null response is swapped for an empty
            // result marked "-000002", so observers never receive null here.
            val kdsResult:KnowledgePointSanJiDetailsResult =
                    t ?: KnowledgePointSanJiDetailsResult().apply {
                        errorCodeLocal = "-000002"
                    }
            resultData.element.value = kdsResult
        }
    }
}

/*
 * Posts the knowledge point list response to the LiveData in the shared Ref; success and non-null
 * failure responses go out unchanged.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.nursingbasicskills.KnowledgePointListSanJiResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class KnowledgePointListSanJiConsumer(val resultData:Ref.ObjectRef<MutableLiveData<KnowledgePointListSanJiResult>>)
    : Consumer<KnowledgePointListSanJiResult> {
    override fun accept(t: KnowledgePointListSanJiResult?) {
        if ("000000" == t?.code) {
            resultData.element.value = t
        } else {
            // A null response is replaced by an empty list result with local error "-000002".
            val klResult = t ?: KnowledgePointListSanJiResult().apply {
                        errorCodeLocal = "-000002"
                    }
            resultData.element.value = klResult
        }
    }
}

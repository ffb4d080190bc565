/*
 * Handles the exam-zone detail response with the same result type as the knowledge point detail
 * consumer: "000000" responses pass through, and other non-null responses pass through with their
 * own code.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.nursingbasicskills.KnowledgePointSanJiDetailsResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class KnowledgePointDetailExamZoneConsumer(val resultData:Ref.ObjectRef<MutableLiveData<KnowledgePointSanJiDetailsResult>>)
    : Consumer<KnowledgePointSanJiDetailsResult> {
    override fun accept(t: KnowledgePointSanJiDetailsResult?) {
        if ("000000" == t?.code) {
            resultData.element.value = t
        } else {
            // Only a null response becomes a new result with local error "-000002", so the
            // LiveData never receives null from this consumer.
            val changResult: KnowledgePointSanJiDetailsResult =
                    t ?: KnowledgePointSanJiDetailsResult().apply {
                        errorCodeLocal = "-000002"
                    }
            resultData.element.value = changResult
        }
    }
}

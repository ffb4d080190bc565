/*
 * Failure path for the same detail request: any throwable yields an empty
 * KnowledgePointSanJiDetailsResult with local error "-000002", which observers can tell apart from
 * a server failure that keeps its own code.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.nursingbasicskills.KnowledgePointSanJiDetailsResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class KnowledgeDetailSanJiErrorConsumer(val resultData:Ref.ObjectRef<MutableLiveData<KnowledgePointSanJiDetailsResult>>)
    : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        val kdsResult:KnowledgePointSanJiDetailsResult = KnowledgePointSanJiDetailsResult()
        kdsResult.errorCodeLocal = "-000002"
        resultData.element.value = kdsResult
    }
}

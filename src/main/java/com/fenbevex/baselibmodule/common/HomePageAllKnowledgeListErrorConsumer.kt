/*
 * Handles a failure by marking the shared AllKnowledgeInfo held in the Ref with errorCodeLocal
 * "-000002". It then posts that same object, including any lists already stored in it.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.knowledgepoint.AllKnowledgeInfo
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class HomePageAllKnowledgeListErrorConsumer(var allKnowledgeInfo:Ref.ObjectRef<AllKnowledgeInfo>,var resultData:Ref.ObjectRef<MutableLiveData<AllKnowledgeInfo>>):Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        allKnowledgeInfo.element.errorCodeLocal = "-000002"
        resultData.element.value = allKnowledgeInfo.element
    }

}

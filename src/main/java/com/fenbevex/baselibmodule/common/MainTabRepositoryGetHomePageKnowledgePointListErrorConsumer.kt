/*
 * Error handler for the knowledge-point list request that posts a new KnowledgePointListResult
 * carrying local error code "-000002" through the Ref whenever the stream fails.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.knowledgepoint.KnowledgePointListResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 首页统一——知识点 成功失败处理类
 */
internal class MainTabRepositoryGetHomePageKnowledgePointListErrorConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<KnowledgePointListResult>>) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        val knowledgePointListResult = KnowledgePointListResult()
        // The throwable's details are not copied into the result.
        knowledgePointListResult.setErrorCodeLocal("-000002")
        resultData.element.value = (knowledgePointListResult)
    }
}

/*
 * Success handler for the knowledge-point list request: it posts the KnowledgePointListResult to
 * the LiveData held in the Ref, and substitutes a result with local error code "-000002" when the
 * response is null.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.knowledgepoint.KnowledgePointListResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 首页统一——知识点 成功失败处理类
 */
internal class MainTabRepositoryGetHomePageKnowledgePointListConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<KnowledgePointListResult>>) : Consumer<KnowledgePointListResult?> {
    override fun accept(knowledgePointListResult: KnowledgePointListResult?) {
        // Any non-null response is posted unchanged whatever its code, e.g. "000000" or "100001",
        // so observers must read the code themselves.
        when {
            "000000" == knowledgePointListResult?.getCode() -> resultData.element.value = (knowledgePointListResult)
            null == knowledgePointListResult -> {
                val knowledgePointListResult1 = KnowledgePointListResult()
                knowledgePointListResult1.setErrorCodeLocal("-000002")
                resultData.element.value = (knowledgePointListResult1)
            }

            else -> resultData.element.value = (knowledgePointListResult)
        }
    }
}

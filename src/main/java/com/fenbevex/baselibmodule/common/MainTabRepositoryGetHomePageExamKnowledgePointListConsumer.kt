/*
 * Success handler for a random real-question list request that posts each response to the LiveData
 * in the Ref; only a null response is swapped for a placeholder with local error code "-000002".
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.examknowledgepoint.ExamKnowledgePointResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 首页统一——随机真题 成功失败处理类
 */
internal class MainTabRepositoryGetHomePageExamKnowledgePointListConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<ExamKnowledgePointResult>>) : Consumer<ExamKnowledgePointResult?> {
    override fun accept(examKnowledgePointResult: ExamKnowledgePointResult?) {
        // Both the "000000" branch and the else branch post the response as received, so a
        // non-null response with another code reaches observers with its own code.
        when {
            "000000" == examKnowledgePointResult?.getCode() -> resultData.element.value = (examKnowledgePointResult)
            null == examKnowledgePointResult -> {
                val examKnowledgePointResult1 = ExamKnowledgePointResult()
                examKnowledgePointResult1.setErrorCodeLocal("-000002")
                resultData.element.value = (examKnowledgePointResult1)
            }

            else -> resultData.element.value = (examKnowledgePointResult)
        }
    }
}

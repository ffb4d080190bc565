/*
 * Success handler for the random real-question request: it posts the response to the LiveData held
 * in the Ref, and replaces a null response with an empty ExamKnowledgePointResult that carries
 * local error code "-000002".
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.examknowledgepoint.ExamKnowledgePointResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 首页统一——随机真题 成功失败处理类
 */
internal class MainTabRepositoryGetHomePageExamKnowledgePointLessConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<ExamKnowledgePointResult>>) : Consumer<ExamKnowledgePointResult?> {
    override fun accept(examKnowledgePointResult: ExamKnowledgePointResult?) {
        // For null the safe call yields null, so the "000000" test fails and the null branch runs;
        // any other code, e.g. "100001", is posted unchanged for observers to check.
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

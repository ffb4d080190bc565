/*
 * Error handler for the random real-question request: any Throwable is replaced by a new
 * ExamKnowledgePointResult with local error code "-000002", posted through the Ref's LiveData.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.examknowledgepoint.ExamKnowledgePointResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 首页统一——随机真题 成功失败处理类
 */
internal class MainTabRepositoryGetHomePageExamKnowledgePointLessErrorConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<ExamKnowledgePointResult>>) : Consumer<Throwable> {
    /**
     * The throwable itself is dropped, so observers see only the local error code.
     */
    override fun accept(throwable: Throwable) {
        val examKnowledgePointResult = ExamKnowledgePointResult()
        examKnowledgePointResult.setErrorCodeLocal("-000002")
        resultData.element.value = (examKnowledgePointResult)
    }
}

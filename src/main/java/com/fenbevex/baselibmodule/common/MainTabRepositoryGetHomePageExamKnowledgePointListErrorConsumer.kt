/*
 * Error handler for the random real-question list request that converts any Throwable into an
 * ExamKnowledgePointResult with local error code "-000002" and posts it via the Ref.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.examknowledgepoint.ExamKnowledgePointResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 首页统一——随机真题 成功失败处理类
 */
internal class MainTabRepositoryGetHomePageExamKnowledgePointListErrorConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<ExamKnowledgePointResult>>) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        val examKnowledgePointResult = ExamKnowledgePointResult()
        examKnowledgePointResult.setErrorCodeLocal("-000002")
        // setValue on LiveData must be called on the main thread.
        resultData.element.value = (examKnowledgePointResult)
    }
}

/*
 * Error handler for the random real-question request: whatever Throwable arrives, it posts a new
 * ExamKnowledgePointResult marked with local error code "-000002" instead of the exception.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.examknowledgepoint.ExamKnowledgePointResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 首页统一——随机真题 成功失败处理类
 */
internal class MainTabRepositoryGetHomePageExamKnowledgePointErrorConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<ExamKnowledgePointResult>>) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        val examKnowledgePointResult = ExamKnowledgePointResult()
        examKnowledgePointResult.setErrorCodeLocal("-000002")
        // The LiveData is looked up in the Ref at this moment, and setValue must run on the main
        // thread.
        resultData.element.value = (examKnowledgePointResult)
    }
}

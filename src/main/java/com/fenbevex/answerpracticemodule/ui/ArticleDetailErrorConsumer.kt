/*
 * Maps any error from the article-detail request to a new ExamKnowledgePointDetailsResult carrying
 * local error code "-000002". It sets that object on the LiveData held in resultData.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.examknowledgepoint.ExamKnowledgePointDetailsResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 查看文章详情
 */
internal class ArticleDetailErrorConsumer(
        private val resultData: Ref.ObjectRef<MutableLiveData<ExamKnowledgePointDetailsResult?>>
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        //网络请求错误执行
        val examKnowledgePointDetailsResult = ExamKnowledgePointDetailsResult()
        examKnowledgePointDetailsResult.errorCodeLocal = "-000002" //通用网络请求失败
        // Assigning value calls LiveData.setValue, which must run on the main thread.
        resultData.element.value = (examKnowledgePointDetailsResult)
    }
}

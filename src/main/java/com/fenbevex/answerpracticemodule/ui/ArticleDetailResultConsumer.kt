/*
 * Forwards the ExamKnowledgePointDetailsResult from an article-detail request to the LiveData
 * inside resultData.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.examknowledgepoint.ExamKnowledgePointDetailsResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 查看文章详情
 */
internal class ArticleDetailResultConsumer(
        private val resultData: Ref.ObjectRef<MutableLiveData<ExamKnowledgePointDetailsResult?>>
) : Consumer<ExamKnowledgePointDetailsResult?> {

    override fun accept(result: ExamKnowledgePointDetailsResult?) {
        //当请求成功时执行
        when {
            "000000" == result?.code -> {
                resultData.element.value = result
            }
            result != null -> {
                resultData.element.value = result
            }
            else -> {
                // The replacement carries only the local error code "-000002".
                val examKnowledgePointDetailsResult = ExamKnowledgePointDetailsResult()
                examKnowledgePointDetailsResult.errorCodeLocal = "-000002" //通用网络请求失败
                resultData.element.value = examKnowledgePointDetailsResult
            }
        }
    }
}

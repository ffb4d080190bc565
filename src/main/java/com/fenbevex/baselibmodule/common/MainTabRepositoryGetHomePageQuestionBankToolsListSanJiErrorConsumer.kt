/*
 * Error handler for the SanJi question-bank tools request: on any Throwable it posts a new
 * QuestionBankToolsListResult with local error code "-000002" through the Ref.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.homepage.QuestionBankToolsListResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 首页统一——题库工具 成功失败处理类 三基
 */
internal class MainTabRepositoryGetHomePageQuestionBankToolsListSanJiErrorConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<QuestionBankToolsListResult>>) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        val questionBankToolsListResult = QuestionBankToolsListResult()
        questionBankToolsListResult.setErrorCodeLocal("-000002")
        // The Ref's current LiveData is used, read when the error arrives.
        resultData.element.value = (questionBankToolsListResult)
    }
}

/*
 * Error handler for the question-bank tools request that turns any Throwable into a
 * QuestionBankToolsListResult with local error code "-000002" and posts it to the Ref's LiveData.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.homepage.QuestionBankToolsListResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 首页统一——题库工具 成功失败处理类
 */
internal class MainTabRepositoryGetHomePageQuestionBankToolsListErrorConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<QuestionBankToolsListResult>>) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        val questionBankToolsListResult = QuestionBankToolsListResult()
        questionBankToolsListResult.setErrorCodeLocal("-000002")
        // setValue must be called on the main thread.
        resultData.element.value = (questionBankToolsListResult)
    }
}

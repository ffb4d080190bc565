/*
 * Success handler for the SanJi question-bank tools request: it posts the
 * QuestionBankToolsListResult to the LiveData in the Ref unchanged unless it is null, in which
 * case it posts a result with local error code "-000002".
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.homepage.QuestionBankToolsListResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 首页统一——题库工具 成功失败处理类 三基
 */
internal class MainTabRepositoryGetHomePageQuestionBankToolsListSanJiConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<QuestionBankToolsListResult>>) : Consumer<QuestionBankToolsListResult?> {
    override fun accept(questionBankToolsListResult: QuestionBankToolsListResult?) {
        // The "000000" and else branches assign the same response, so any non-null code reaches
        // observers as sent.
        when {
            "000000" == questionBankToolsListResult?.getCode() -> resultData.element.value = (questionBankToolsListResult)
            null == questionBankToolsListResult -> {
                val questionBankToolsListResult1 = QuestionBankToolsListResult()
                questionBankToolsListResult1.setErrorCodeLocal("-000002")
                resultData.element.value = (questionBankToolsListResult1)
            }

            else -> resultData.element.value = (questionBankToolsListResult)
        }
    }
}

/*
 * Success handler for the question-bank tools request: a non-null QuestionBankToolsListResult goes
 * to the Ref's LiveData as received, and a null one is replaced by a new result with local error
 * code "-000002".
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.homepage.QuestionBankToolsListResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 首页统一——题库工具 成功失败处理类
 */
internal class MainTabRepositoryGetHomePageQuestionBankToolsListConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<QuestionBankToolsListResult>>) : Consumer<QuestionBankToolsListResult?> {
    override fun accept(questionBankToolsListResult: QuestionBankToolsListResult?) {
        // Null skips the first branch because the safe call yields null; a response with code
        // "100001" falls to else and is posted unchanged.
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

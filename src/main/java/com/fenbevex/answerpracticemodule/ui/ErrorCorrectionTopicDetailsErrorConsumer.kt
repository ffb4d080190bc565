/*
 * Error handler for the error-correction topic details fetch; it never reads the throwable and
 * posts a new ErrorCorrectionTopicDetails with errorCodeLocal "-000002" to the shared LiveData.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.errorcorrection.ErrorCorrectionTopicDetails
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 错题纠错-试题纠错试题数据-返回失败
 */
class ErrorCorrectionTopicDetailsErrorConsumer(
    private val resultData: Ref.ObjectRef<MutableLiveData<ErrorCorrectionTopicDetails>>
) :
    Consumer<Throwable?> {
    override fun accept(e: Throwable?) {
        val netFailResult = ErrorCorrectionTopicDetails()
        netFailResult.errorCodeLocal = "-000002"
        resultData.element.value = netFailResult
    }
}

/*
 * Error handler for the error-correction submission; whatever the throwable, observers of the
 * shared LiveData receive a new BaseResult with errorCodeLocal "-000002".
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.BaseResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 错题纠错-返回失败
 */
class ErrorCorrectionResultErrorConsumer(
    private val resultData: Ref.ObjectRef<MutableLiveData<BaseResult>>
) :
    Consumer<Throwable?> {
    override fun accept(e: Throwable?) {
        val netFailResult = BaseResult()
        netFailResult.errorCodeLocal = "-000002"
        resultData.element.value = netFailResult
    }
}

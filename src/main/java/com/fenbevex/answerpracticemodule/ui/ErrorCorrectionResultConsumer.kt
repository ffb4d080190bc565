/*
 * Success handler for the error-correction submission: posts the returned BaseResult to the
 * LiveData reached through resultData.element, or a new BaseResult with errorCodeLocal "-000002"
 * when nothing came back.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.BaseResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 错题纠错-返回成功
 */
class ErrorCorrectionResultConsumer(
    private val resultData: Ref.ObjectRef<MutableLiveData<BaseResult>>
) :
    Consumer<BaseResult?> {

    /**
     * Runs on whichever thread the stream delivers on, and LiveData.setValue requires the main
     * thread.
     */
    override fun accept(errorCorrectionResult: BaseResult?) {
        when {
            "000000" == errorCorrectionResult?.code -> {
                resultData.element.value = errorCorrectionResult
            }
            errorCorrectionResult != null -> {
                resultData.element.value = errorCorrectionResult
            }
            else -> {
                val netFailResult = BaseResult()
                netFailResult.errorCodeLocal = "-000002"
                resultData.element.value = netFailResult
            }
        }
    }

}

/*
 * Success handler for fetching topic details for error correction, delivering the
 * ErrorCorrectionTopicDetails response to the LiveData held in the shared Ref.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.errorcorrection.ErrorCorrectionTopicDetails
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 错题纠错-试题纠错试题数据-返回成功
 */
class ErrorCorrectionTopicDetailsConsumer(
    private val resultData: Ref.ObjectRef<MutableLiveData<ErrorCorrectionTopicDetails>>
) :
    Consumer<ErrorCorrectionTopicDetails?> {
    override fun accept(errorCorrectionTopicDetails: ErrorCorrectionTopicDetails?) {
        // The element is read at each call, so if the Ref is later pointed at another LiveData,
        // that one receives the value.
        when {
            "000000" == errorCorrectionTopicDetails?.code -> {
                resultData.element.value = errorCorrectionTopicDetails
            }
            errorCorrectionTopicDetails != null -> {
                resultData.element.value =
                    errorCorrectionTopicDetails
            }
            else -> {
                // Null response only; a fresh object with errorCodeLocal set.
                val netFailResult = ErrorCorrectionTopicDetails()
                netFailResult.errorCodeLocal = "-000002"
                resultData.element.value = netFailResult
            }
        }


    }
}

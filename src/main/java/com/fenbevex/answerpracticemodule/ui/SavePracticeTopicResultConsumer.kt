/*
 * Posts the practice-topic save response to the referenced LiveData, and substitutes a "-000002"
 * BaseResult when the response is null.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.BaseResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class SavePracticeTopicResultConsumer internal constructor(private val resultData: Ref.ObjectRef<MutableLiveData<BaseResult>>) : Consumer<BaseResult?> {
    override fun accept(baseResult: BaseResult?) {
        // A code of "000000" and any other non-null response both take the same path and are
        // posted unchanged.
        if ("000000" == baseResult?.code) {
            resultData.element.setValue(baseResult)
        } else if (baseResult != null) {
            resultData.element.setValue(baseResult)
        } else {
            // Only the null case builds a new result here.
            val errorResult = BaseResult()
            errorResult.errorCodeLocal = "-000002"
            resultData.element.setValue(errorResult)
        }
    }
}

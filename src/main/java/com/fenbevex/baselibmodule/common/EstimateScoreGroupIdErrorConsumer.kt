/*
 * Handles a failed request by posting a new BaseResultInfoString with errorCodeLocal "-000002".
 * The LiveData is read from the Ref holder only when accept runs.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.BaseResultInfoString
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class EstimateScoreGroupIdErrorConsumer(var resultData:Ref.ObjectRef<MutableLiveData<BaseResultInfoString>>):Consumer<Throwable> {
    override fun accept(e: Throwable?) {
        val string = BaseResultInfoString()
        string.errorCodeLocal = "-000002"
        resultData.element.value = string
    }
}

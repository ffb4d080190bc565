/*
 * Posts a BaseResultInfoString response into the LiveData held by the Ref. Both a "000000" code
 * and any other code are posted unchanged. Only a null response is replaced by a new object marked
 * "-000002".
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.BaseResultInfoString
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class EstimateScoreGroupIdSuccessConsumer(var resultData:Ref.ObjectRef<MutableLiveData<BaseResultInfoString>>):Consumer<BaseResultInfoString> {
    override fun accept(string: BaseResultInfoString?) {
        if ("000000" == string?.code) {
            resultData.element.value = string
        } else if (string != null) {
            resultData.element.value = string
        } else {
            val result = BaseResultInfoString()
            result.errorCodeLocal = "-000002"
            resultData.element.value = result
        }
    }
}

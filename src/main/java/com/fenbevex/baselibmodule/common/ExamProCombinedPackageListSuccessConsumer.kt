/*
 * Posts a CombinedPackageListResult response into the Ref-held LiveData. The "000000" branch and
 * the other non-null branch both post the response unchanged. Only a null response is swapped for
 * a new result marked "-000002".
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.combinedpackage.CombinedPackageListResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class ExamProCombinedPackageListSuccessConsumer(var resultData:Ref.ObjectRef<MutableLiveData<CombinedPackageListResult>>):Consumer<CombinedPackageListResult>{
    override fun accept(result: CombinedPackageListResult?) {
        if ("000000" == result?.code) {
            resultData.element.value = result
        } else if (result != null) {
            resultData.element.value = result
        } else {
            val result = CombinedPackageListResult()
            result.errorCodeLocal = "-000002"
            resultData.element.value = result
        }
    }

}

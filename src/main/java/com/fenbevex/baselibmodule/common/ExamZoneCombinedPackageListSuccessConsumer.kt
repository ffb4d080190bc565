/*
 * Posts a CombinedPackageListResult response into the Ref-held LiveData, whatever its code. A null
 * response is replaced by a new result with errorCodeLocal "-000002", so observers always receive
 * a non-null value.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.combinedpackage.CombinedPackageListResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class ExamZoneCombinedPackageListSuccessConsumer(var resultData: Ref.ObjectRef<MutableLiveData<CombinedPackageListResult>>):Consumer<CombinedPackageListResult>{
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

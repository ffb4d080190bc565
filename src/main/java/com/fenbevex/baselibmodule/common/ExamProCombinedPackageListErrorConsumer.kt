/*
 * Handles a failed combined-package-list request by posting a new CombinedPackageListResult with
 * errorCodeLocal "-000002" into whichever LiveData the Ref holds at call time.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.combinedpackage.CombinedPackageListResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class ExamProCombinedPackageListErrorConsumer(var resultData:Ref.ObjectRef<MutableLiveData<CombinedPackageListResult>>):Consumer<Throwable>{
    override fun accept(e: Throwable?) {
        val result = CombinedPackageListResult()
        result.errorCodeLocal = "-000002"
        resultData.element.value = result
    }

}

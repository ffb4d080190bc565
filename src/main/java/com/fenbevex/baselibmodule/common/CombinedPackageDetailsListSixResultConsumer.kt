/*
 * Sends a combined package page list response to the LiveData in the shared ObjectRef without page
 * counting or flags; non-null responses pass unchanged, and null becomes a result with
 * errorCodeLocal "-000002".
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.combinedpackage.CombinedPackageDetailsPageListResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class CombinedPackageDetailsListSixResultConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<CombinedPackageDetailsPageListResult>>) : Consumer<CombinedPackageDetailsPageListResult> {
    @Throws(Exception::class)
    override fun accept(result: CombinedPackageDetailsPageListResult?) {
        if ("000000" == result?.code) {
            resultData.element.value = result
        } else if (result != null) {
            resultData.element.value = result
        } else {
            // The fresh result has only errorCodeLocal set; every other field keeps its
            // constructor default.
            val errorResult = CombinedPackageDetailsPageListResult()
            errorResult.errorCodeLocal = "-000002"
            resultData.element.value = errorResult
        }
    }
}

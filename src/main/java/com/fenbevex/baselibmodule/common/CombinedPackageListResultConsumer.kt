/*
 * Routes the combined package list response to the LiveData in the shared ObjectRef, posting
 * non-null responses unchanged whatever their code and a result with errorCodeLocal "-000002" when
 * the response is null.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.combinedpackage.CombinedPackageListResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class CombinedPackageListResultConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<CombinedPackageListResult>>) : Consumer<CombinedPackageListResult> {
    @Throws(Exception::class)
    override fun accept(result: CombinedPackageListResult?) {
        if ("000000" == result?.code) {
            resultData.element.value = result
        } else if (result != null) {
            resultData.element.value = result
        } else {
            val errorResult = CombinedPackageListResult()
            errorResult.errorCodeLocal = "-000002"
            // Like every path here, this setValue call must run on the main thread.
            resultData.element.value = errorResult
        }
    }
}

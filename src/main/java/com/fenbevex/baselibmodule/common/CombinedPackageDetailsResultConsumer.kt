/*
 * Passes a combined package details response to the LiveData inside the shared ObjectRef, posting
 * any non-null response as is and a new CombinedPackageDetails with errorCodeLocal "-000002" for
 * null.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.combinedpackage.CombinedPackageDetails
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class CombinedPackageDetailsResultConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<CombinedPackageDetails>>) : Consumer<CombinedPackageDetails> {
    @Throws(Exception::class)
    override fun accept(result: CombinedPackageDetails?) {
        // The ObjectRef's element is read here, not at construction, so whichever LiveData it
        // holds when the response arrives is updated.
        if ("000000" == result?.code) {
            resultData.element.value = result
        } else if (result != null) {
            resultData.element.value = result
        } else {
            val errorResult = CombinedPackageDetails()
            errorResult.errorCodeLocal = "-000002"
            resultData.element.value = errorResult
        }
    }
}

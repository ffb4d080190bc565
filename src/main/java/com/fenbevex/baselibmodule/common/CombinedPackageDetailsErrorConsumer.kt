/*
 * Maps any failure of the combined package details request to a CombinedPackageDetails carrying
 * errorCodeLocal "-000002", posted to the LiveData the shared ObjectRef holds when the error
 * arrives.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.combinedpackage.CombinedPackageDetails
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class CombinedPackageDetailsErrorConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<CombinedPackageDetails>>) : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(e: Throwable) {
        val result = CombinedPackageDetails()
        result.errorCodeLocal = "-000002"
        resultData.element.value = result
    }
}

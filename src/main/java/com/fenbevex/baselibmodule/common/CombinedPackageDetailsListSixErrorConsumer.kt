/*
 * Posts a CombinedPackageDetailsPageListResult with errorCodeLocal "-000002" to the LiveData in
 * the shared ObjectRef whenever the request fails; unlike the repository-backed list consumer it
 * sets no pull-down or progress flags and touches no page counter.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.combinedpackage.CombinedPackageDetailsPageListResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class CombinedPackageDetailsListSixErrorConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<CombinedPackageDetailsPageListResult>>) : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(e: Throwable) {
        val result = CombinedPackageDetailsPageListResult()
        result.errorCodeLocal = "-000002"
        resultData.element.value = result
    }
}

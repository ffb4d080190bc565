/*
 * On any error from the combined package list request, posts a new CombinedPackageListResult with
 * errorCodeLocal "-000002" to the LiveData in the shared ObjectRef; the error itself is never
 * read.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.combinedpackage.CombinedPackageListResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class CombinedPackageListErrorConsumer(
    private val resultData: Ref.ObjectRef<MutableLiveData<CombinedPackageListResult>>
) : Consumer<Throwable?> {
    @Throws(Exception::class)
    override fun accept(e: Throwable?) {
        val result = CombinedPackageListResult()
        result.errorCodeLocal = "-000002"
        resultData.element.value = result
    }
}

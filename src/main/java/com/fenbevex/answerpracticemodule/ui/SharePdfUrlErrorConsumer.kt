/*
 * Turns any error from the share-PDF request into an empty SharePdfResult marked "-000002" and
 * posts it to the referenced LiveData.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.sharepdf.SharePdfResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class SharePdfUrlErrorConsumer internal constructor(private val resultData: Ref.ObjectRef<MutableLiveData<SharePdfResult>>) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        val errorResult = SharePdfResult()
        errorResult.errorCodeLocal = "-000002"
        // setValue requires the main thread, so errors must be delivered there.
        resultData.element.setValue(errorResult)
    }
}

/*
 * Posts the share-PDF response to the referenced LiveData, and substitutes a "-000002"
 * SharePdfResult when the response is null.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.sharepdf.SharePdfResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class SharePdfUrlResultConsumer internal constructor(private val resultData: Ref.ObjectRef<MutableLiveData<SharePdfResult>>) : Consumer<SharePdfResult?> {
    override fun accept(sharePdfResult: SharePdfResult?) {
        // A code of "000000" and any other non-null response are both posted unchanged, so
        // observers must check the code themselves.
        if ("000000" == sharePdfResult?.code) {
            resultData.element.setValue(sharePdfResult)
        } else if (sharePdfResult != null) {
            resultData.element.setValue(sharePdfResult)
        } else {
            // Only the null case builds a new result here.
            val errorResult = SharePdfResult()
            errorResult.errorCodeLocal = "-000002"
            resultData.element.setValue(errorResult)
        }
    }
}

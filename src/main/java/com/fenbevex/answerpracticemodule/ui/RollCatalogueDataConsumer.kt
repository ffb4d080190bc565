/*
 * Posts each roll catalogue response to the LiveData held in a shared reference, and replaces a
 * null response with a locally built error result.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.rollcatalogue.RollCatalogueResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class RollCatalogueDataConsumer internal constructor(private val resultData: Ref.ObjectRef<MutableLiveData<RollCatalogueResult>>) : Consumer<RollCatalogueResult?> {
    override fun accept(rollCatalogueResult: RollCatalogueResult?) {
        // A response whose code equals "000000" and any other non-null response are both posted
        // unchanged, so observers must read the code themselves.
        if ("000000" == rollCatalogueResult?.code) {
            resultData.element.setValue(rollCatalogueResult)
        } else if (rollCatalogueResult != null) {
            resultData.element.setValue(rollCatalogueResult)
        } else {
            // Only the null case reaches here; the new result carries "-000002" in errorCodeLocal.
            val errorResult = RollCatalogueResult()
            errorResult.errorCodeLocal = "-000002"
            resultData.element.setValue(errorResult)
        }
    }
}

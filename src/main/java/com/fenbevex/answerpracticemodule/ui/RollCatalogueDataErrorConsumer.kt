/*
 * Turns any error from the roll catalogue stream into an empty RollCatalogueResult marked
 * "-000002" and posts it, so observers see a value, not a failure.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.rollcatalogue.RollCatalogueResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class RollCatalogueDataErrorConsumer internal constructor(private val resultData: Ref.ObjectRef<MutableLiveData<RollCatalogueResult>>) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        val errorResult = RollCatalogueResult()
        errorResult.errorCodeLocal = "-000002"
        // setValue must run on the main thread, so this consumer must be called there.
        resultData.element.setValue(errorResult)
    }
}

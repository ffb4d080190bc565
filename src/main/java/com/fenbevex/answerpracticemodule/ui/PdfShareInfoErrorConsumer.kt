/*
 * Maps any error from the PDF share info request to an empty ShareInfoResult with a local error
 * code.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.sharepdf.ShareInfoResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class PdfShareInfoErrorConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<ShareInfoResult>>) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        val noResult = ShareInfoResult()
        noResult.errorCodeLocal = "-000002"
        // Runs on whatever thread the stream delivers on, and setValue needs the main thread.
        resultData.element.value = noResult
    }

}

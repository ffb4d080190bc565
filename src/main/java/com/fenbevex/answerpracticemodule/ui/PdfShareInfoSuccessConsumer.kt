/*
 * Posts each PDF share info response to the LiveData in the shared Ref. A null response becomes an
 * empty ShareInfoResult with local code "-000002", the same as PdfShareInfoErrorConsumer posts.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.sharepdf.ShareInfoResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class PdfShareInfoSuccessConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<ShareInfoResult>>) : Consumer<ShareInfoResult> {

    override fun accept(result: ShareInfoResult?) {
        // Non-null results are posted unchanged regardless of code; only null builds the
        // placeholder.
        if ("000000" == result?.code) {
            resultData.element.value = result
        } else {
            if (null!=result){
                resultData.element.value = result
            }else{
                val noResult = ShareInfoResult()
                noResult.errorCodeLocal = "-000002"
                resultData.element.value = noResult
            }
        }
    }

}

/*
 * Posts each unlock type response to the LiveData in the shared Ref. A null response becomes an
 * empty UnlockTypeResult with local code "-000002", so it looks the same as
 * PaperListUnlockTypeErrorConsumer's output.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.pay.unlocktype.UnlockTypeResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class PaperListUnlockTypeSuccessConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<UnlockTypeResult>>) : Consumer<UnlockTypeResult> {

    override fun accept(result: UnlockTypeResult?) {
        // A non-null result is posted as received whatever its code; the branches differ only on
        // null.
        if ("000000" == result?.code) {
            resultData.element.value = result
        } else {
            if (null!=result){
                resultData.element.value = result
            }else{
                val noResult = UnlockTypeResult()
                noResult.errorCodeLocal = "-000002"
                resultData.element.value = noResult
            }
        }
    }

}

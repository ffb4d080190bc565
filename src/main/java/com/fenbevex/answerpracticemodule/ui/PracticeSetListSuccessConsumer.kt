/*
 * Posts each practice set list response to the LiveData in the shared Ref. A null response is
 * replaced by an empty PaperListResult with local code "-000002", matching
 * PracticeSetListErrorConsumer.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.exercises.paper.PaperListResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class PracticeSetListSuccessConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<PaperListResult>>) : Consumer<PaperListResult> {

    override fun accept(result: PaperListResult?) {
        // Any non-null result goes out as received whether or not code equals "000000".
        if ("000000" == result?.code) {
            resultData.element.value = result
        } else {
            if (null!=result){
                resultData.element.value = result
            }else{
                val noResult = PaperListResult()
                noResult.errorCodeLocal = "-000002"
                resultData.element.value = noResult
            }
        }
    }

}

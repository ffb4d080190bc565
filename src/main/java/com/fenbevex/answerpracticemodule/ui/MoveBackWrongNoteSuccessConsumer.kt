/*
 * Posts each move-back response to the LiveData in the shared Ref. A null response is replaced by
 * an empty BaseResult with local code "-000002", the same as MoveBackWrongNoteErrorConsumer posts.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.BaseResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class MoveBackWrongNoteSuccessConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<BaseResult>>) : Consumer<BaseResult> {

    override fun accept(result: BaseResult?) {
        // Non-null results go out unchanged whether or not code equals "000000"; only null builds
        // a placeholder.
        if ("000000" == result?.code) {
            resultData.element.value = result
        } else {
            if (null!=result){
                resultData.element.value = result
            }else{
                val noResult = BaseResult()
                noResult.errorCodeLocal = "-000002"
                resultData.element.value = noResult
            }
        }
    }

}

/*
 * Forwards each BaseResult from an RxJava stream to the LiveData held in a shared Ref.ObjectRef,
 * and replaces a null result with a locally built error result.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.BaseResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class SaveAnswerTimeConsumer constructor(
    private val resultData: Ref.ObjectRef<MutableLiveData<BaseResult>>
) : Consumer<BaseResult> {

    override fun accept(bean: BaseResult?) {
        // A non-null bean is posted unchanged whatever its code, and element must already hold a
        // LiveData.
        if ("000000" == bean?.code) {
            resultData.element!!.value = bean
        } else {
            if (null != bean) {
                resultData.element!!.value = bean
            } else {
                val errorResult = BaseResult()
                errorResult.errorCodeLocal = "-000002"
                resultData.element!!.value = errorResult
            }
        }
    }

}

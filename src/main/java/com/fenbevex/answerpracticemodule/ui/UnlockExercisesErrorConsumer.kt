/*
 * Converts any error from the stream into a new BaseResult marked errorCodeLocal -000002 and posts
 * it to the shared LiveData, so observers get a value instead of the exception.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.BaseResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class UnlockExercisesErrorConsumer constructor(
    private val resultData: Ref.ObjectRef<MutableLiveData<BaseResult>>
) : Consumer<Throwable> {

    override fun accept(error: Throwable?) {
        val bean = BaseResult()
        bean.errorCodeLocal = "-000002"
        resultData.element!!.value = bean
    }

}

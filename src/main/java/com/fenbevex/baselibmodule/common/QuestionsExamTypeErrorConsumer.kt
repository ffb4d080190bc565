/*
 * Turns any failure of the question exam type request into an empty BaseResultInfoString marked
 * -000002 and publishes it to the LiveData.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData

import com.fenbevex.baselibmodule.javabeen.BaseResultInfoString

import io.reactivex.rxjava3.functions.Consumer

internal class QuestionsExamTypeErrorConsumer(
    private val resultData: MutableLiveData<BaseResultInfoString>
) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        val result = BaseResultInfoString()
        result.errorCodeLocal = "-000002"
        // Every error gives the same object here, because the throwable's type and message are not
        // used.
        resultData.value = result
    }
}

/*
 * Rx error handler for the answer-card submit call that ignores the throwable and posts a new
 * BaseResult marked with a local error code.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.BaseResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 提交答题卡-返回失败
 */
class DailyPracticeSubmitErrorConsumer(
    private val resultData: Ref.ObjectRef<MutableLiveData<BaseResult>>
) :
    Consumer<Throwable?> {
    override fun accept(e: Throwable?) {
        val netFailResult = BaseResult()
        netFailResult.errorCodeLocal = "-000002"
        // LiveData.setValue must run on the main thread, so this consumer has to be observed
        // there.
        resultData.element.value = netFailResult
    }

}

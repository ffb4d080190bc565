/*
 * Reports any failure of the daily practice info request as a ShowDailyPracticeInfoResult with
 * errorCodeLocal "-000002", posted to the LiveData in the shared ObjectRef; the throwable is not
 * inspected.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.dailypractice.ShowDailyPracticeInfoResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class DailyPracticeShowInfoErrorConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<ShowDailyPracticeInfoResult>>) : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(e: Throwable) {
        val result = ShowDailyPracticeInfoResult()
        result.errorCodeLocal = "-000002"
        resultData.element.value = result
    }
}

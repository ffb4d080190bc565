/*
 * Forwards the daily practice info response to the LiveData held by the shared ObjectRef: non-null
 * responses go through as received, and a null response becomes a ShowDailyPracticeInfoResult with
 * errorCodeLocal "-000002".
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.dailypractice.ShowDailyPracticeInfoResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class DailyPracticeShowInfoResultConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<ShowDailyPracticeInfoResult>>) :
    Consumer<ShowDailyPracticeInfoResult> {
    @Throws(Exception::class)
    override fun accept(result: ShowDailyPracticeInfoResult?) {
        // A null result's ?.code is null, so it fails this test and falls through to the null
        // branch.
        if ("000000" == result?.code) {
            resultData.element.value = result
        } else if (result != null) {
            resultData.element.value = result
        } else {
            val errorResult = ShowDailyPracticeInfoResult()
            errorResult.errorCodeLocal = "-000002"
            resultData.element.value = errorResult
        }
    }
}

/*
 * Publishes the full practice-plan list response to the LiveData currently held by the shared
 * reference.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.DailyPracticePlanList
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class ExercisePlanAllListSuccessConsumer(
    private val resultData: Ref.ObjectRef<MutableLiveData<DailyPracticePlanList>>
) : Consumer<DailyPracticePlanList> {
    /**
     * Any non-null list is set as received, whatever its code, so observers must check the code. A
     * null list is replaced by an empty one with local code "-000002".
     */
    override fun accept(result: DailyPracticePlanList?) {
        if ("000000" == result?.code) {
            resultData.element.value = result
        } else if (result != null) {
            resultData.element.value = result
        } else {
            val errorResult = DailyPracticePlanList()
            errorResult.errorCodeLocal = "-000002"
            resultData.element.value = errorResult
        }
    }
}

/*
 * Publishes a practice-plan response to the LiveData held in the shared reference.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.DailyPracticePlan
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class ExercisePlanSuccessConsumer(
    private val resultData: Ref.ObjectRef<MutableLiveData<DailyPracticePlan>>
) : Consumer<DailyPracticePlan> {
    /**
     * A non-null plan is published unchanged whether its code is "000000" or not. A null plan
     * becomes an empty DailyPracticePlan marked with local code "-000002".
     */
    override fun accept(result: DailyPracticePlan?) {
        if ("000000" == result?.code) {
            resultData.element.value = result
        } else if (result != null) {
            resultData.element.value = result
        } else {
            val errorResult = DailyPracticePlan()
            errorResult.errorCodeLocal = "-000002"
            resultData.element.value = errorResult
        }
    }
}

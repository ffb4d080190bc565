/*
 * Maps any failure of the practice-plan request to an empty DailyPracticePlan with local code
 * "-000002". It then sets that plan on the referenced LiveData.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.DailyPracticePlan
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class ExercisePlanErrorConsumer(
    private val resultData: Ref.ObjectRef<MutableLiveData<DailyPracticePlan>>
) : Consumer<Throwable> {
    override fun accept(error: Throwable?) {
        val result = DailyPracticePlan()
        result.errorCodeLocal = "-000002"
        resultData.element.value = result
    }
}

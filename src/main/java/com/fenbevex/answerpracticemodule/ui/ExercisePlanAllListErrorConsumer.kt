/*
 * Converts any error from the full practice-plan list request into an empty DailyPracticePlanList
 * marked with local code "-000002". It sets that list on the referenced LiveData.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.DailyPracticePlanList
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class ExercisePlanAllListErrorConsumer(
    private val resultData: Ref.ObjectRef<MutableLiveData<DailyPracticePlanList>>
) : Consumer<Throwable> {
    override fun accept(error: Throwable?) {
        val result = DailyPracticePlanList()
        result.errorCodeLocal = "-000002"
        resultData.element.value = result
    }
}

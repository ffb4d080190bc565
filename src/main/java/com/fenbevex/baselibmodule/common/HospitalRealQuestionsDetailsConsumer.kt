/*
 * Success handler for the hospital real-questions details request: it posts the response to the
 * LiveData held in the shared Ref, and only a missing response is marked with local error
 * "-000002".
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.hospitalrealquestions.HospitalRealQuestionsDetails
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class HospitalRealQuestionsDetailsConsumer(private val resultData:Ref.ObjectRef<MutableLiveData<HospitalRealQuestionsDetails>>)
    : Consumer<HospitalRealQuestionsDetails> {
    /**
     * Setting MutableLiveData.value must happen on the main thread, so the stream has to deliver
     * to this consumer there.
     */
    override fun accept(t: HospitalRealQuestionsDetails?) {
        if ("000000" == t?.code) {
            resultData.element.value = t
        } else {
            // A non-null failed response is posted unchanged and keeps its own code.
            val changResult: HospitalRealQuestionsDetails =
                t ?: HospitalRealQuestionsDetails().apply {
                    errorCodeLocal = "-000002"
                }
            resultData.element.value = changResult
        }
    }
}

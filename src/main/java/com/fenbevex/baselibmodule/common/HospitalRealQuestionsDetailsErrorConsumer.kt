/*
 * Error handler paired with the details consumer: every stream failure becomes an empty
 * HospitalRealQuestionsDetails with local error "-000002", so observers of the same LiveData see
 * one result type either way.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.hospitalrealquestions.HospitalRealQuestionsDetails
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class HospitalRealQuestionsDetailsErrorConsumer(private val resultData:Ref.ObjectRef<MutableLiveData<HospitalRealQuestionsDetails>>)
    : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        val changResult: HospitalRealQuestionsDetails = HospitalRealQuestionsDetails().apply {
            errorCodeLocal = "-000002"
        }
        resultData.element.value = changResult
    }
}

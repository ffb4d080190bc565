/*
 * Posts an ExamKnowledgePointResult response into the Ref-held LiveData. Both the "000000" branch
 * and the other non-null branch post it unchanged. A null response becomes a new result with
 * errorCodeLocal "-000002", so observers always get a value.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.examknowledgepoint.ExamKnowledgePointResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class HomePageExamKnowledgePointSuccessConsumer(var resultData:Ref.ObjectRef<MutableLiveData<ExamKnowledgePointResult>>):Consumer<ExamKnowledgePointResult>{
    override fun accept(result: ExamKnowledgePointResult?) {
        if ("000000" == result?.code) {
            resultData.element.value = result
        } else if (result != null) {
            resultData.element.value = result
        } else {
            val result = ExamKnowledgePointResult()
            result.errorCodeLocal = "-000002"
            resultData.element.value = result
        }
    }

}

/*
 * Posts a NursingBasicSkillsGroupResult response into the Ref-held LiveData. Code "000000" and any
 * other code take the same path. A null response is turned into a new result marked "-000002", so
 * observers never get null.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.nursingbasicskills.NursingBasicSkillsGroupResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class GroupInfoSanJiSuccessConsumer(var resultData: Ref.ObjectRef<MutableLiveData<NursingBasicSkillsGroupResult>>):Consumer<NursingBasicSkillsGroupResult>{
    override fun accept(result: NursingBasicSkillsGroupResult?) {
        if ("000000" == result?.code) {
            resultData.element.value = result
        } else if (result != null) {
            resultData.element.value = result
        } else {
            val result = NursingBasicSkillsGroupResult()
            result.errorCodeLocal = "-000002"
            resultData.element.value = result
        }
    }

}

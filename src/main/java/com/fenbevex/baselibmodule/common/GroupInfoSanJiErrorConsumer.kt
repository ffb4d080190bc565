/*
 * Handles a failed group request by posting a new NursingBasicSkillsGroupResult with
 * errorCodeLocal "-000002" into the LiveData the Ref points to when accept runs.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.nursingbasicskills.NursingBasicSkillsGroupResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class GroupInfoSanJiErrorConsumer(var resultData: Ref.ObjectRef<MutableLiveData<NursingBasicSkillsGroupResult>>):Consumer<Throwable>{
    override fun accept(e: Throwable?) {
        val result = NursingBasicSkillsGroupResult()
        result.errorCodeLocal = "-000002"
        resultData.element.value = result
    }

}

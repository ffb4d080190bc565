/*
 * Posts each knowledge point list response to the repository's shared list LiveData after stamping
 * it with pullDown, showProgressDialog and isPayKnowledgePointClicked. A null response becomes an
 * empty result with local code "-000002", matching KnowledgePointListErrorConsumer's output.
 */
package com.fenbevex.answerpracticemodule.ui

import com.fenbevex.baselibmodule.javabeen.knowledgepoint.KnowledgePointListResult
import io.reactivex.rxjava3.functions.Consumer

internal class KnowledgePointListSuccessConsumer(private val isPullDown: Boolean, private val showProgressDialog: Boolean, private val isPayKnowledgePointClicked: Boolean,private val repository:ExercisesRepository) : Consumer<KnowledgePointListResult> {

    override fun accept(result: KnowledgePointListResult?) {
        // These safe calls do nothing when result is null, so the placeholder has to set its own
        // flags.
        result?.pullDown=isPullDown
        result?.showProgressDialog=showProgressDialog
        result?.isPayKnowledgePointClicked=isPayKnowledgePointClicked
        // A non-null result is posted unchanged whatever its code, so the "000000" check does not
        // change the outcome.
        if ("000000" == result?.code) {
            repository.knowledgePointListResult.value = result
        } else {
            if (null!=result){
                repository.knowledgePointListResult.value = result
            }else{
                // The placeholder gets only pullDown and showProgressDialog;
                // isPayKnowledgePointClicked keeps the value from KnowledgePointListResult's
                // constructor.
                val noResult = KnowledgePointListResult()
                noResult.pullDown=isPullDown
                noResult.showProgressDialog=showProgressDialog
                noResult.errorCodeLocal = "-000002"
                repository.knowledgePointListResult.value = noResult
            }
        }
    }

}

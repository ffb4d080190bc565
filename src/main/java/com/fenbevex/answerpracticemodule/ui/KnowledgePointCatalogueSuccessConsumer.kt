/*
 * Posts each catalogue response to the repository's shared catalogue LiveData after stamping it
 * with the request's pullDown and showProgressDialog flags. A null response is replaced by an
 * empty result with local code "-000002", the same placeholder
 * KnowledgePointCatalogueErrorConsumer posts, so observers handle a null response and a thrown
 * error alike.
 */
package com.fenbevex.answerpracticemodule.ui

import com.fenbevex.baselibmodule.javabeen.knowledgepoint.KnowledgePointCatalogueResult
import io.reactivex.rxjava3.functions.Consumer

internal class KnowledgePointCatalogueSuccessConsumer(private val isPullDown: Boolean, private val showProgressDialog: Boolean, private val repository:ExercisesRepository) : Consumer<KnowledgePointCatalogueResult> {

    override fun accept(result: KnowledgePointCatalogueResult?) {
        // Safe calls skip the stamping when result is null, which is why the placeholder below
        // sets both flags itself.
        result?.pullDown=isPullDown
        result?.showProgressDialog=showProgressDialog
        // Any non-null result is posted unchanged whether or not code equals "000000"; only null
        // reaches the placeholder.
        if ("000000" == result?.code) {
            repository.knowledgePointCatalogueResult.value = result
        } else {
            if (null!=result){
                repository.knowledgePointCatalogueResult.value = result
            }else{
                val noResult = KnowledgePointCatalogueResult()
                noResult.pullDown=isPullDown
                noResult.showProgressDialog=showProgressDialog
                noResult.errorCodeLocal = "-000002"
                repository.knowledgePointCatalogueResult.value = noResult
            }
        }
    }

}

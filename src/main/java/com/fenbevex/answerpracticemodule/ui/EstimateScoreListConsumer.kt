/*
 * Posts an EstimateScoreList result to the LiveData in resultData.element: a non-null list goes
 * out unchanged whatever its code, and null becomes an empty list object with errorCodeLocal
 * "-000002".
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.estimatescore.EstimateScoreList
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class EstimateScoreListConsumer constructor(private val resultData: Ref.ObjectRef<MutableLiveData<EstimateScoreList>>) : Consumer<EstimateScoreList> {

    /**
     * Setting MutableLiveData.value off the main thread throws, so emissions must arrive here on
     * that thread.
     */
    override fun accept(t: EstimateScoreList?) {
        when {
            "000000" == t?.code -> resultData.element.value = t
            t != null -> resultData.element.value = t
            else -> resultData.element.value = EstimateScoreList().apply {
                errorCodeLocal = "-000002"
            }
        }
    }
}

/*
 * Replaces any failure of an estimate-score list request with a new EstimateScoreList carrying
 * errorCodeLocal "-000002" and posts it to resultData's LiveData, dropping the Throwable.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.estimatescore.EstimateScoreList
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class EstimateScoreListErrorConsumer constructor(private val resultData: Ref.ObjectRef<MutableLiveData<EstimateScoreList>>) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        resultData.element.value = EstimateScoreList().apply {
            errorCodeLocal = "-000002"
        }
    }
}

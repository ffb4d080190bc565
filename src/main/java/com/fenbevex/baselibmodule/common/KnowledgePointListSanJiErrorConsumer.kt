/*
 * Error counterpart of the list consumer: any throwable becomes an empty
 * KnowledgePointListSanJiResult marked with local error "-000002" and is posted to the same
 * LiveData, so observers handle one type.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.nursingbasicskills.KnowledgePointListSanJiResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class KnowledgePointListSanJiErrorConsumer(val resultData:Ref.ObjectRef<MutableLiveData<KnowledgePointListSanJiResult>>)
    : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        val changResult: KnowledgePointListSanJiResult = KnowledgePointListSanJiResult()
                .apply {
                    errorCodeLocal = "-000002"
                }
        resultData.element.value = changResult
    }
}

/*
 * Maps any failure of the save-history request to a new BaseResult whose local error is "-000002"
 * and posts it to the LiveData that the success consumer also writes.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.BaseResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class KnowledgeSaveHistoryResultErrorConsumer(val resultData:Ref.ObjectRef<MutableLiveData<BaseResult>>)
    : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        val errorResult: BaseResult = BaseResult()
                .apply {
                    setErrorCodeLocal("-000002")
                }
        resultData.element.value = errorResult
    }
}

/*
 * Handles the save-history reply, which is a plain BaseResult: "000000" and other non-null replies
 * are posted unchanged, while a null reply is replaced by a BaseResult with local error "-000002".
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.BaseResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class KnowledgeSaveHistoryResultConsumer(val resultData:Ref.ObjectRef<MutableLiveData<BaseResult>>)
    : Consumer<BaseResult> {
    override fun accept(t: BaseResult?) {
        if ("000000" == t?.code) {
            resultData.element.value = t
        } else {
            val errorResult = t ?: BaseResult().apply {
                        errorCodeLocal = "-000002"
                    }
            resultData.element.value = errorResult
        }
    }
}

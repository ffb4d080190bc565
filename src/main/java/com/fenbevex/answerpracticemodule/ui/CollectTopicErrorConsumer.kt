/*
 * Converts any error from the favourite-topic request into a fresh BaseResult with local error
 * code "-000002". It sets the object through setValue, which LiveData requires on the main thread.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.BaseResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 收藏
 */
internal class CollectTopicErrorConsumer(
        private val resultData: Ref.ObjectRef<MutableLiveData<BaseResult?>>
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        //网络请求错误执行
        val baseResult = BaseResult()
        baseResult.errorCodeLocal = "-000002" //通用网络请求失败
        resultData.element.value = baseResult
    }
}

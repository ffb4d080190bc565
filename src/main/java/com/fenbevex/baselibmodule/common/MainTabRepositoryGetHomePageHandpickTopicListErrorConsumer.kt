/*
 * Error handler for the recommended-questions request: any Throwable is replaced by a new
 * HandpickTopicResult with local error code "-000002" and posted through the Ref.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.exam.handpicktopic.HandpickTopicResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 首页统一——推荐试题 成功失败处理类
 */
internal class MainTabRepositoryGetHomePageHandpickTopicListErrorConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<HandpickTopicResult>>) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        val handpickTopicResult = HandpickTopicResult()
        handpickTopicResult.setErrorCodeLocal("-000002")
        // The LiveData is read from the Ref at call time, and setValue requires the main thread.
        resultData.element.value = (handpickTopicResult)
    }
}

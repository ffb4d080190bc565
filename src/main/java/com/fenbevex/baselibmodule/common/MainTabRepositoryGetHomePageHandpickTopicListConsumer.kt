/*
 * Success handler for the recommended-questions request: a non-null HandpickTopicResult is posted
 * to the Ref's LiveData as received, while null becomes a new result with local error code
 * "-000002".
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.exam.handpicktopic.HandpickTopicResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 首页统一——推荐试题 成功失败处理类
 */
internal class MainTabRepositoryGetHomePageHandpickTopicListConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<HandpickTopicResult>>) : Consumer<HandpickTopicResult?> {
    override fun accept(handpickTopicResult: HandpickTopicResult?) {
        // A null response makes the safe call return null, which fails the "000000" check and
        // lands in the null branch below.
        when {
            "000000" == handpickTopicResult?.getCode() -> resultData.element.value = (handpickTopicResult)
            null == handpickTopicResult -> {
                val handpickTopicResult1 = HandpickTopicResult()
                handpickTopicResult1.setErrorCodeLocal("-000002")
                resultData.element.value = (handpickTopicResult1)
            }

            else -> resultData.element.value = (handpickTopicResult)
        }

    }
}

/*
 * Reports any error from the subject top-tags query as a new PracticeSetTopTags with local error
 * code "-000002", set on the LiveData inside resultData. The throwable's details are not kept.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.PracticeSetTopTags
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 查询科目Top的知识标签
 */
internal class PracticeSetTopTagsErrorConsumer(
        private val resultData: Ref.ObjectRef<MutableLiveData<PracticeSetTopTags?>>
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        //网络请求错误执行
        val practiceSetTopTags = PracticeSetTopTags()
        practiceSetTopTags.errorCodeLocal = "-000002" //通用网络请求失败
        resultData.element.value = practiceSetTopTags
    }
}

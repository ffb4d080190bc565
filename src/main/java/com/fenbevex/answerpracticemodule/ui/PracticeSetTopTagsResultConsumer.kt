/*
 * Forwards the PracticeSetTopTags reply of a subject top-tags query to the LiveData in resultData.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.PracticeSetTopTags
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 查询科目Top的知识标签
 */
internal class PracticeSetTopTagsResultConsumer(
        private val resultData: Ref.ObjectRef<MutableLiveData<PracticeSetTopTags?>>
) : Consumer<PracticeSetTopTags?> {

    /**
     * Any non-null tags object is published unchanged whatever its code. A null one is replaced,
     * so observers always receive a PracticeSetTopTags, here with local error code "-000002".
     */
    override fun accept(tags: PracticeSetTopTags?) {
        //当请求成功时执行
        when {
            "000000" == tags?.code -> {
                resultData.element.value = tags
            }
            tags != null -> {
                resultData.element.value = tags
            }
            else -> {
                val practiceSetTopTags = PracticeSetTopTags()
                practiceSetTopTags.errorCodeLocal = "-000002" //通用网络请求失败
                resultData.element.value = practiceSetTopTags
            }
        }
    }
}

/*
 * Publishes the BaseResult reply of a share-count request on the LiveData in resultData.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.BaseResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 统计分享
 */
internal class CountShareResultConsumer(
        private val resultData: Ref.ObjectRef<MutableLiveData<BaseResult?>>
) : Consumer<BaseResult?> {

    override fun accept(result: BaseResult?) {
        //当请求成功时执行
        when {
            "000000" == result?.code -> {
                resultData.element.value = result
            }
            // Codes other than "000000" also land unchanged on the LiveData, so observers must
            // check code themselves.
            result != null -> {
                resultData.element.value = result
            }
            else -> {
                // A null reply is swapped for a new BaseResult.
                val baseResult = BaseResult()
                baseResult.errorCodeLocal = "-000002" //通用网络请求失败
                resultData.element.value = baseResult
            }
        }
    }
}

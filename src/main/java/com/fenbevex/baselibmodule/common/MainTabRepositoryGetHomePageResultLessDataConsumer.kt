/*
 * Success handler for a home-page request that posts the HomePageResult to the LiveData in the
 * Ref; unlike the repository-bound handler, it sets no flags and advances no page counter.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.homepage.HomePageResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 题库首页数据 成功失败处理类
 */
internal class MainTabRepositoryGetHomePageResultLessDataConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<HomePageResult>>) : Consumer<HomePageResult?> {
    override fun accept(homePageResult: HomePageResult?) {
        // Null fails the "000000" test through the safe call and gets a placeholder with local
        // error code "-000002".
        when {
            "000000" == homePageResult?.getCode() -> resultData.element.value = (homePageResult)
            null == homePageResult -> {
                val homePageResult1 = HomePageResult()
                homePageResult1.setErrorCodeLocal("-000002")
                resultData.element.value = (homePageResult1)
            }

            else -> resultData.element.value = (homePageResult)
        }
    }
}

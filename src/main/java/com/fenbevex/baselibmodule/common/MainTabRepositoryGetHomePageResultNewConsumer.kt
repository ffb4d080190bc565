/*
 * Success handler for the home-page info request: a non-null HomePageInfoResult is posted to the
 * Ref's LiveData as received, while null is replaced by a new result with local error code
 * "-000002".
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.homepage.HomePageInfoResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 题库首页数据 成功失败处理类
 */
internal class MainTabRepositoryGetHomePageResultNewConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<HomePageInfoResult>>) : Consumer<HomePageInfoResult?> {
    override fun accept(homePageInfoResult: HomePageInfoResult?) {
        // Codes other than "000000", e.g. "100001", fall to else and are posted unchanged, so
        // observers must check the code.
        when {
            "000000" == homePageInfoResult?.getCode() -> resultData.element.value = (homePageInfoResult)
            null == homePageInfoResult -> {
                val homePageInfoResult1 = HomePageInfoResult()
                homePageInfoResult1.setErrorCodeLocal("-000002")
                resultData.element.value = (homePageInfoResult1)
            }

            else -> resultData.element.value = (homePageInfoResult)
        }
    }
}

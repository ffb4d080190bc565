/*
 * Error handler for the same home-page request: any Throwable becomes a bare HomePageResult with
 * local error code "-000002" posted through the Ref, with no pull-down or progress-dialog flags.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.homepage.HomePageResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 题库首页数据 成功失败处理类
 */
internal class MainTabRepositoryGetHomePageResultLessDataErrorConsumer(private val resultData: Ref.ObjectRef<MutableLiveData<HomePageResult>>) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        val homePageResult = HomePageResult()
        homePageResult.setErrorCodeLocal("-000002")
        resultData.element.value = (homePageResult)
    }
}

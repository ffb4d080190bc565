/*
 * Error handler for the home-page request: it posts a new HomePageResult with the captured
 * pull-down and progress-dialog flags and local error code "-000002" to
 * mainTabRepository.homePageResult.
 */
package com.fenbevex.baselibmodule.common

import com.fenbevex.baselibmodule.javabeen.homepage.HomePageResult
import io.reactivex.rxjava3.functions.Consumer

/**
 * 题库首页数据 成功失败处理类
 */
internal class MainTabRepositoryGetHomePageResultDataErrorConsumer(private val isPullDown: Boolean, private val showProgressDialog: Boolean, private val mainTabRepository: MainTabRepository) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        val homePageResult = HomePageResult()
        homePageResult.setPullDown(isPullDown)
        homePageResult.setShowProgressDialog(showProgressDialog)
        homePageResult.setErrorCodeLocal("-000002")
        // currentPageHome is not touched, so a failed load leaves the page counter where it was.
        mainTabRepository.homePageResult.setValue(homePageResult)
    }
}

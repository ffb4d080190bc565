/*
 * Handles a home-page response by stamping it with the pull-down and progress-dialog flags given
 * at construction and posting it to mainTabRepository.homePageResult; only a "000000" response
 * advances currentPageHome.
 */
package com.fenbevex.baselibmodule.common

import com.fenbevex.baselibmodule.javabeen.homepage.HomePageResult
import io.reactivex.rxjava3.functions.Consumer

/**
 * 题库首页数据 成功失败处理类
 */
internal class MainTabRepositoryGetHomePageResultDataConsumer(private val isPullDown: Boolean, private val showProgressDialog: Boolean, private val mainTabRepository: MainTabRepository) : Consumer<HomePageResult?> {
    override fun accept(homePageResult: HomePageResult?) {
        // The flags go on before the code check, so every posted non-null response carries them;
        // for null these safe calls do nothing.
        homePageResult?.setPullDown(isPullDown)
        homePageResult?.setShowProgressDialog(showProgressDialog)
        if ("000000" == homePageResult?.getCode()) {
            // The counter is incremented before posting, so observers see the new value, e.g. 1
            // becomes 2.
            mainTabRepository.currentPageHome++
            mainTabRepository.homePageResult.setValue(homePageResult)
        } else if (null == homePageResult) {
            // The substitute gets the flags set again, since the safe calls above skipped the null
            // response.
            val homePageResult1 = HomePageResult()
            homePageResult1.setPullDown(isPullDown)
            homePageResult1.setShowProgressDialog(showProgressDialog)
            homePageResult1.setErrorCodeLocal("-000002")
            mainTabRepository.homePageResult.setValue(homePageResult1)
        } else {
            mainTabRepository.homePageResult.setValue(homePageResult)
        }
    }

}

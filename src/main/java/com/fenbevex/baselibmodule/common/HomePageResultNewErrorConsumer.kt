/*
 * Turns any failure of the home page request into a fresh HomePageInfoResult carrying local error
 * code "-000002" and posts it to the LiveData in the shared Ref, ignoring the throwable itself.
 */
package com.fenbevex.baselibmodule.common

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.homepage.HomePageInfoResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class HomePageResultNewErrorConsumer(val resultData:Ref.ObjectRef<MutableLiveData<HomePageInfoResult>>)
    : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        val homepageBean:HomePageInfoResult = HomePageInfoResult()
        homepageBean.setErrorCodeLocal("-000002")
        resultData.element.value = homepageBean
    }
}

/*
 * Fetches the user's coupon list by posting the user token as a form to the coupon-list URL, and
 * delivers the outcome through a LiveData created for each call. Every outcome ends as one value
 * on that LiveData. That value is either the server's result as returned or, when the request
 * fails or delivers null, an empty result tagged with errorCodeLocal "-000002".
 */
package com.fenbevex.accountsmodule.discountcoupon

import androidx.lifecycle.MutableLiveData

import com.fenbevex.accountsmodule.javabeen.discountcoupon.DiscountCouponListResult
import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import rxhttp.RxHttp

open class DiscountCouponRepository {
    /**
     * 获取用户优惠券列表数据
     */
    fun getDiscountCouponListData(): MutableLiveData<DiscountCouponListResult> {
        val resultData = MutableLiveData<DiscountCouponListResult>()
        RxHttp.postForm(NetworkUrl.URL_COMMON_COUPON_LIST)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(DiscountCouponListResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                //请求成功
                if ("000000" == it?.code) {
                    resultData.value = it
                } else {
                    if (it != null) {
                        resultData.value = it!!
                    } else {
                        val result = DiscountCouponListResult()
                        /**-000002 服务器开小差了,请稍后再试！*/
                        result.errorCodeLocal = "-000002"
                        resultData.value = result!!
                    }
                }
            },
                {
                    val result =DiscountCouponListResult()
                    /**-000002 服务器开小差了,请稍后再试！*/
                    result.errorCodeLocal = "-000002"
                    resultData.value = result!!
                })
        // Returned before the request finishes; the value arrives later, so callers must observe
        // it.
        return resultData
    }
}

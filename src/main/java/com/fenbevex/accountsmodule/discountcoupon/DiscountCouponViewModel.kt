/*
 * Exposes the coupon list to the page by delegating to a repository the view model owns.
 */
package com.fenbevex.accountsmodule.discountcoupon

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.fenbevex.accountsmodule.javabeen.discountcoupon.DiscountCouponListResult
import com.fenbevex.baselibmodule.base.BaseViewModel

open class DiscountCouponViewModel(application: Application) : BaseViewModel(application) {

    private val discountCouponRepository: DiscountCouponRepository = DiscountCouponRepository()

    /**
     * Every read of this property calls the repository anew, starting a new request and returning
     * a new LiveData.
     */
    val discountCouponListData: MutableLiveData<DiscountCouponListResult>
        get() = discountCouponRepository.getDiscountCouponListData()

}

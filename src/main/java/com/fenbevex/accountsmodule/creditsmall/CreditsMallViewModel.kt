/*
 * Lets UI code fetch credits-mall data by passing each call straight to one CreditsMallRepository
 * and returning its LiveData unchanged.
 */
package com.fenbevex.accountsmodule.creditsmall

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.fenbevex.baselibmodule.javabeen.creditsmall.StoreGoodsDetailResult
import com.fenbevex.baselibmodule.javabeen.addrinfo.AddressInfoDefault
import com.fenbevex.baselibmodule.javabeen.creditsmall.order.CreditsOrderDetailsInfo
import com.fenbevex.baselibmodule.base.BaseViewModel
import com.fenbevex.baselibmodule.javabeen.BaseResultInfoString

class CreditsMallViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Created with the view model and used by every method. It holds no state, so one instance
     * serves all calls.
     */
    private val creditsMallRepository: CreditsMallRepository = CreditsMallRepository()

    /**
     * 获取积分商城详情
     */
    fun getStoreGoodsDetail(id: String?): MutableLiveData<StoreGoodsDetailResult> {
        return creditsMallRepository.getStoreGoodsDetail(id)
    }

    /**
     * 获取默认地址信息
     */
    fun getDefaultAddress(): MutableLiveData<AddressInfoDefault> {
        return creditsMallRepository.getDefaultAddress()
    }

    /**
     * 下单
     */
    fun getTakeOrderResult(goodsId: String?, addressId: String?): MutableLiveData<BaseResultInfoString> {
        // goodsId and addressId pass through untouched; the repository fixes the quantity at one.
        return creditsMallRepository.getTakeOrderResult(goodsId, addressId)
    }

    /**
     * 订单详情
     */
    fun getStoreOrderDetail(id: String?): MutableLiveData<CreditsOrderDetailsInfo> {
        return creditsMallRepository.getStoreOrderDetail(id)
    }
}

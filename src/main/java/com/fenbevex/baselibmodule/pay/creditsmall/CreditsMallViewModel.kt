/*
 * Exposes the credits-mall requests to UI code by passing each call straight to one repository
 * owned by the view model, which returns the LiveData untouched.
 */
package com.fenbevex.baselibmodule.pay.creditsmall

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.fenbevex.baselibmodule.base.BaseViewModel
import com.fenbevex.baselibmodule.javabeen.BaseResultInfoString
import com.fenbevex.baselibmodule.javabeen.addrinfo.AddressInfoDefault
import com.fenbevex.baselibmodule.javabeen.creditsmall.StoreGoodsDetailResult
import com.fenbevex.baselibmodule.javabeen.creditsmall.order.CreditsOrderDetailsInfo

class CreditsMallViewModel(application: Application) : BaseViewModel(application) {
    /**
     * One repository per view model; because it keeps no state, reusing it across calls has no
     * effect on results.
     */
    private val creditsMallRepository = CreditsMallRepository()

    /**
     * Each call starts a new request and returns a new LiveData, so calling again after a
     * configuration change repeats the request instead of reusing the earlier result.
     */
    fun getStorePaperBookDetail(id: String?): MutableLiveData<StoreGoodsDetailResult> {
        return creditsMallRepository.getStorePaperBookDetail(id)
    }

    fun getStoreGoodsDetail(id: String?): MutableLiveData<StoreGoodsDetailResult> {
        return creditsMallRepository.getStoreGoodsDetail(id)
    }

    fun getDefaultAddress(): MutableLiveData<AddressInfoDefault> {
        return creditsMallRepository.getDefaultAddress()
    }

    fun getTakeOrderResult(goodsId: String?, addressId: String?): MutableLiveData<BaseResultInfoString> {
        return creditsMallRepository.getTakeOrderResult(goodsId, addressId)
    }

    fun getStoreOrderDetail(id: String?): MutableLiveData<CreditsOrderDetailsInfo> {
        return creditsMallRepository.getStoreOrderDetail(id)
    }
}

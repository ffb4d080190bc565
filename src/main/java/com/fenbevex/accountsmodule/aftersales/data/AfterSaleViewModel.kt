/*
 * Exposes the after-sale info and refund-submit calls to the UI by delegating to the one
 * AfterSaleRepository it holds. Each call starts a new request and returns a new LiveData, so
 * calling again does not update a value that is already being observed.
 */
package com.fenbevex.accountsmodule.aftersales.data

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.base.BaseViewModel
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.javabeen.aftersales.ShowAfterSaleInfoResult

class AfterSaleViewModel(application: Application): BaseViewModel(application) {
    private val afterSaleRepository = AfterSaleRepository()
    fun getAfterSaleInfoResult(nid: String?) : MutableLiveData<ShowAfterSaleInfoResult> {
        return afterSaleRepository.getAfterSaleInfoResult(nid)
    }
    fun getSubmitAfterSaleRefundInfoResult(nid:String?,text:String?,images:String?,contact:String?) : MutableLiveData<BaseResult> {
        return afterSaleRepository.getSubmitAfterSaleRefundInfoResult(nid,text,images,contact)
    }


}

/*
 * Gives UI code access to address operations by forwarding each call to one AddressInfoRepository
 * it owns. Because of this, the list page counter and the shared list LiveData last as long as
 * this ViewModel.
 */
package com.fenbevex.accountsmodule.creditsmall.addrinfo

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.fenbevex.accountsmodule.javabeen.areas.WholeAreasInfo
import com.fenbevex.baselibmodule.base.BaseViewModel
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.javabeen.addrinfo.AddressDetailsInfo
import com.fenbevex.baselibmodule.javabeen.addrinfo.AddressInfoListResult

class AddressInfoViewModel(application: Application) : BaseViewModel(application) {

    private val addressInfoRepository = AddressInfoRepository()

    /**
     * The getter returns the repository's single LiveData, so one observer attached here receives
     * every list load.
     */
    val addressListResult: MutableLiveData<AddressInfoListResult>
        get() = addressInfoRepository.addressListResult

    /**
     * Returns Unit. Results arrive only through addressListResult.
     */
    fun getAddressList(isPullDown: Boolean, showProgressDialog: Boolean) =
        addressInfoRepository.getAddressList(isPullDown, showProgressDialog)

    /**
     * Each call returns a new LiveData, and a new request is made per call.
     */
    fun getWholeAreasInfo(): MutableLiveData<WholeAreasInfo> = addressInfoRepository.getWholeAreasInfo()

    fun getSaveAddressResult(
        id: String?,
        name: String?,
        phone: String?,
        prov: String?,
        city: String?,
        area: String?,
        addr: String?,
        is_def: String?
    ): MutableLiveData<BaseResult> =
        addressInfoRepository
            .getSaveAddressResult(id, name, phone, prov, city, area, addr, is_def)

    fun getDeleteAddressResult(id: String?): MutableLiveData<BaseResult> =
        addressInfoRepository
            .getDeleteAddressResult(id)

    fun getAddressDetailsInfo(id: String?): MutableLiveData<AddressDetailsInfo> =
        addressInfoRepository
            .getAddressDetailsInfo(id)
}

/*
 * Gives screens the repository's five requests through a view model and passes each call straight
 * through. Each call starts a new request and returns a new LiveData, so calling again, for
 * example after a configuration change, sends the request again.
 */
package com.fenbevex.baselibmodule.utils.advertising

import android.app.Application
import com.fenbevex.baselibmodule.base.BaseViewModel

class AdvertisingViewModel(application: Application) : BaseViewModel(application) {
    private val advertisingRepository = AdvertisingRepository()

    fun getAdvertisingInfo(positionValue: String?, provinceValue: String?) = advertisingRepository.getAdvertisingInfo(positionValue, provinceValue)

    fun getAdvertisingInfoV4(positionValue: String?, provinceValue: String?) = advertisingRepository.getAdvertisingInfoV4(positionValue, provinceValue)

    fun getAdvertisingSettingInfo(nameValue: String?) = advertisingRepository.getAdvertisingSettingInfo(nameValue)

    fun getCheckUpdateInfo() = advertisingRepository.getCheckUpdateInfo()

    fun getViVoCheckUpdateInfo(jsonObject: String?) = advertisingRepository.getViVoCheckUpdateInfo(jsonObject)

}

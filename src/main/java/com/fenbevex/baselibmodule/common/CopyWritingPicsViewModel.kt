/*
 * Exposes repository LiveData to the UI for integral images, copywriting text, a WeChat QR code,
 * share statistics and share UID data. Each method passes its arguments unchanged to the one
 * CopyWritingPicsRepository built with the view model and returns the MutableLiveData that comes
 * back, so observers get whatever the repository posts. The view model keeps no state of its own
 * beyond that repository.
 */
package com.fenbevex.baselibmodule.common

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.fenbevex.baselibmodule.base.BaseViewModel
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.javabeen.common.ComCopyWritings
import com.fenbevex.baselibmodule.javabeen.common.IntegralImages
import com.fenbevex.baselibmodule.javabeen.share.ShareUidInfo
import com.fenbevex.baselibmodule.javabeen.task.WechatQrCodeInfo

class CopyWritingPicsViewModel(application: Application) :
    BaseViewModel(application) {
    /**
     * Created once per view model instance and shared by every getter below.
     */
    private val copyWritingPicsRepository: CopyWritingPicsRepository =
        CopyWritingPicsRepository();

    fun getIntegralImages(): MutableLiveData<IntegralImages>{
        return copyWritingPicsRepository.getIntegralImages()
    }

    fun getCommonCopyWritings(dataId:String?,type:String?): MutableLiveData<ComCopyWritings>{
        return copyWritingPicsRepository.getCommonCopyWritings(dataId, type)
    }
    /**
     * Same as getCommonCopyWritings, with the user role passed on as an extra argument.
     */
    fun getCommonCopyWritingsByRole(dataId: String?,type:String?,userRole:String?): MutableLiveData<ComCopyWritings>{
        return copyWritingPicsRepository.getCommonCopyWritingsByRole(dataId,type,userRole)
    }
    fun getWechatQrCode(tagValue: String?): MutableLiveData<WechatQrCodeInfo>{
        return copyWritingPicsRepository.getWechatQrCode(tagValue)
    }
    fun getShareFriendsStatisticsResult(): MutableLiveData<BaseResult>{
        return copyWritingPicsRepository.getShareFriendsStatisticsResult()
    }

    fun getShareGroupStatisticsResult(): MutableLiveData<BaseResult>{
        return copyWritingPicsRepository.getShareGroupStatisticsResult()
    }

    fun getShareExercisePlusStatisticsResult(): MutableLiveData<BaseResult>{
        return copyWritingPicsRepository.getShareExercisePlusStatisticsResult()
    }
    fun getShareUidInfo(): MutableLiveData<ShareUidInfo>{
        return copyWritingPicsRepository.getShareUidInfo()
    }
}

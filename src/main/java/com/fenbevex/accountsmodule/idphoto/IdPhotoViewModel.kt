/*
 * Gives UI code ID photo creation and background replacement by passing each call straight to one
 * IdPhotoRepository and returning its LiveData.
 */
package com.fenbevex.accountsmodule.idphoto

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.fenbevex.baselibmodule.base.BaseViewModel
import com.fenbevex.baselibmodule.javabeen.idphoto.IdPhotoAddBackgroundResult
import com.fenbevex.baselibmodule.javabeen.idphoto.IdPhotoResult

import java.io.File

/**
 * 证件照制作
 */
class IdPhotoViewModel(application: Application) : BaseViewModel(application) {

    private val idPhotoRepository = IdPhotoRepository()

    /**
     * 证件照制作
     */
    fun getMakeIdPhoneResult(imageFile: File): MutableLiveData<IdPhotoResult> {
        // Creation takes the source image as a File; the background call takes a Base64 string
        // that may be null.
        return idPhotoRepository.getMakeIdPhoneResult(imageFile)
    }

    /**
     * 获取更换照片背景色图片
     */
    fun getSetIdPhoneBackgroundResult(imageBase64: String?): MutableLiveData<IdPhotoAddBackgroundResult> {
        return idPhotoRepository.getSetIdPhoneBackgroundResult(imageBase64)
    }

}

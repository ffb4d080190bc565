/*
 * Sends an image to ID-photo endpoints as a form POST and passes each reply back through a new
 * MutableLiveData. Each method returns its LiveData empty, and the value arrives later on the main
 * thread. That value is either the parsed server result or, on failure, an empty result marked
 * with local code -000002.
 */
package com.fenbevex.accountsmodule.idphoto

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.idphoto.IdPhotoAddBackgroundResult
import com.fenbevex.baselibmodule.javabeen.idphoto.IdPhotoResult
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.io.File
import rxhttp.RxHttp

class IdPhotoRepository {
    /**
     * 证件照制作
     */
    fun getMakeIdPhoneResult(
        imageFile: File
    ): MutableLiveData<IdPhotoResult> {
        val resultData = MutableLiveData<IdPhotoResult>()
        // The timeouts are in milliseconds: 5 * 60 * 1000 = 300000, so connect, read and write
        // each allow five minutes.
        RxHttp.postForm(NetworkUrl.URL_MAKE_IDPHOTO_URL)
            .addFile("input_image", imageFile)
            .add("human_matting_model", "hivision_modnet")
            .readTimeout(5 * 60 * 1000L)
            .writeTimeout(5 * 60 * 1000L)
            .connectTimeout(5 * 60 * 1000L)
            .toObservable(IdPhotoResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Setting value requires the main thread, which the observeOn above provides.
                resultData.value = it
            }, {
                // Any network or parse error yields a blank result, and its local error code lets
                // observers tell it apart from a server reply.
                val result = IdPhotoResult()
                result.setErrorCodeLocal("-000002")
                resultData.value = result
            })
        return resultData
    }

    /**
     * 换底色
     */
    fun getSetIdPhoneBackgroundResult(imageBase64:String?): MutableLiveData<IdPhotoAddBackgroundResult> {
        val resultData = MutableLiveData<IdPhotoAddBackgroundResult>()
        // This uses the same request pattern as above, but it sends the image as a Base64 form
        // field along with the fixed color value FFFFFF.
        RxHttp.postForm(NetworkUrl.URL_MAKE_IDPHOTO_ADD_BACKGROUND_URL)
            .add("color","FFFFFF")
            .add("input_image_base64",imageBase64)
            .readTimeout(5 * 60 * 1000L)
            .writeTimeout(5 * 60 * 1000L)
            .connectTimeout(5 * 60 * 1000L)
            .toObservable(IdPhotoAddBackgroundResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                resultData.value = it
            }, {
                val result = IdPhotoAddBackgroundResult()
                result.setErrorCodeLocal("-000002")
                resultData.value = result
            })
        return resultData
    }

}

/*
 * Fetches copy text, images, a QR code, the share uid and points statistics from the server, one
 * POST form request per method, and hands each result back through LiveData. Each method reads the
 * user token at call time and builds a fresh MutableLiveData. It then subscribes to an RxHttp
 * observable that is switched to the main thread, and returns the LiveData before the response
 * arrives. Callers must observe the returned object. A non-null server response is posted whatever
 * its code, and a request error is posted as a new empty bean whose errorCodeLocal is "-000002".
 * The class keeps no state between calls, so each call sends its own request.
 */
package com.fenbevex.baselibmodule.common

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.javabeen.common.ComCopyWritings
import com.fenbevex.baselibmodule.javabeen.common.IntegralImages
import com.fenbevex.baselibmodule.javabeen.share.ShareUidInfo
import com.fenbevex.baselibmodule.javabeen.task.WechatQrCodeInfo
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import rxhttp.RxHttp

/**
 * Holds no fields, so no call depends on an earlier one and an instance can be created per caller
 * or shared.
 */
class CopyWritingPicsRepository() {

    //获取文案/图片
    fun getCommonCopyWritings(dataId: String?, type: String?): MutableLiveData<ComCopyWritings> {

        // A new holder per call, so two calls with the same dataId produce two requests and two
        // independent LiveData objects.
        val copyWritings = MutableLiveData<ComCopyWritings>()

        // The token is read here, when the request is built, so a token change after this call
        // does not affect the request already sent.
        RxHttp.postForm(NetworkUrl.URL_COMMON_COPYWRITING)
            .add("token", BaseLibApplication.getUserToken())
            .add("type", type)
            .add("data_id", dataId)
            .toObservable(ComCopyWritings::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // Success and a non-null failure both forward the server object unchanged.
                // Observers must tell them apart by its code field: "000000" means success, and
                // any other value is a failure reported by the server.
                if ("000000" == it?.code) {
                    copyWritings.value = it!!
                } else {
                    if (it != null) {
                        copyWritings.value = it!!
                    } else {
                        // Fallback bean for a missing response. Its fields other than
                        // errorCodeLocal keep their default values.
                        val error = ComCopyWritings()
                        error.errorCodeLocal = "-000002"
                        copyWritings.value = error
                    }
                }


            }, Consumer {
                // Network or parsing errors land here instead of reaching observers as exceptions.
                // The posted bean carries only the local error code "-000002".
                val error: ComCopyWritings = ComCopyWritings()
                error.errorCodeLocal = "-000002"
                copyWritings.value = error
            })
        // Returned at once with no value set. The value arrives later on the main thread, which
        // LiveData.setValue requires.
        return copyWritings
    }

    //获取文案/图片，按角色获取，空参数不提交
    fun getCommonCopyWritingsByRole(
        dataId: String?,
        type: String?,
        userRole: String?
    ): MutableLiveData<ComCopyWritings> {
        // Only non-empty arguments enter the map, so an empty type, data_id or user_role is never
        // added as a form field.
        var map: HashMap<String, Any?> = HashMap<String, Any?>()
        map["token"] = BaseLibApplication.getUserToken()
        // TextUtils.isEmpty is true for both null and "". For example, type = "", dataId = null
        // and userRole = "2" yield a map holding just token and user_role.
        if (!TextUtils.isEmpty(type)) {
            map["type"] = type
        }
        if (!TextUtils.isEmpty(dataId)) {
            map["data_id"] = dataId
        }
        if (!TextUtils.isEmpty(userRole)) {
            map["user_role"] = userRole
        }
        val copyWritings = MutableLiveData<ComCopyWritings>()

        // Same endpoint as getCommonCopyWritings. The differences are the optional user_role field
        // and the skipping of empty parameters, which that method adds as given.
        RxHttp.postForm(NetworkUrl.URL_COMMON_COPYWRITING)
            .addAll(map)
            .toObservable(ComCopyWritings::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // Observers read success from code here too, because a non-null failure response
                // is forwarded unchanged as well.
                if ("000000" == it?.code) {
                    copyWritings.value = it!!
                } else {
                    if (it != null) {
                        copyWritings.value = it!!
                    } else {
                        val error = ComCopyWritings()
                        error.errorCodeLocal = "-000002"
                        copyWritings.value = error
                    }
                }

            }, Consumer {
                // A request failure posts a fresh bean marked "-000002", so observers get a value
                // on error as well as on success.
                val error: ComCopyWritings =
                    ComCopyWritings()
                error.errorCodeLocal = "-000002"
                copyWritings.value = error
            })
        return copyWritings
    }

    //获取微信二维码
    fun getWechatQrCode(tagValue: String?): MutableLiveData<WechatQrCodeInfo> {

        // Despite its name, this holder carries the QR code result.
        val copyWritings = MutableLiveData<WechatQrCodeInfo>()

        // Unlike getCommonCopyWritingsByRole, tagValue is added without an emptiness check.
        RxHttp.postForm(NetworkUrl.URL_COMMON_WXQRND)
            .add("tag", tagValue)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(WechatQrCodeInfo::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // A non-null response is posted whether or not its code is "000000", so the QR
                // data should only be used after checking code.
                if ("000000" == it?.code) {
                    copyWritings.value = it!!
                } else {
                    if (it != null) {
                        copyWritings.value = it!!
                    } else {
                        val error = WechatQrCodeInfo()
                        error.errorCodeLocal = "-000002"
                        copyWritings.value = error
                    }
                }

            }, Consumer {
                val error: WechatQrCodeInfo = WechatQrCodeInfo()
                error.errorCodeLocal = "-000002"
                copyWritings.value = error
            })
        return copyWritings
    }

    //获取邀请好友得积分统计结果
    fun getShareFriendsStatisticsResult(): MutableLiveData<BaseResult> {

        // Parsed as a plain BaseResult with only the token posted. The other two statistics
        // methods below follow the same pattern with a different endpoint.
        val copyWritings = MutableLiveData<BaseResult>()

        RxHttp.postForm(NetworkUrl.URL_INTEGRAL_SHAREFRIENDS)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(BaseResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // A statistics failure reported by the server reaches observers through the same
                // LiveData as a success.
                if ("000000" == it?.code) {
                    copyWritings.value = it!!
                } else {
                    if (it != null) {
                        copyWritings.value = it!!
                    } else {
                        val error = BaseResult()
                        error.errorCodeLocal = "-000002"
                        copyWritings.value = error
                    }
                }

            }, Consumer {
                val error: BaseResult = BaseResult()
                error.errorCodeLocal = "-000002"
                copyWritings.value = error
            })
        return copyWritings
    }

    //获取邀请微信群得积分统计结果
    fun getShareGroupStatisticsResult(): MutableLiveData<BaseResult> {

        // Handled exactly like getShareFriendsStatisticsResult; only the endpoint URL differs.
        val copyWritings = MutableLiveData<BaseResult>()

        RxHttp.postForm(NetworkUrl.URL_INTEGRAL_SHAREGROUP)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(BaseResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                if ("000000" == it?.code) {
                    copyWritings.value = it!!
                } else {
                    if (it != null) {
                        copyWritings.value = it!!
                    } else {
                        val error = BaseResult()
                        error.errorCodeLocal = "-000002"
                        copyWritings.value = error
                    }
                }

            }, Consumer {
                val error: BaseResult = BaseResult()
                error.errorCodeLocal = "-000002"
                copyWritings.value = error
            })
        return copyWritings
    }

    //获取运动打卡分享得积分统计结果
    fun getShareExercisePlusStatisticsResult(): MutableLiveData<BaseResult> {

        // Same handling as the other statistics methods, against the exercise-plus endpoint.
        val copyWritings = MutableLiveData<BaseResult>()

        RxHttp.postForm(NetworkUrl.URL_INTEGRAL_EXERCISEPLUS)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(BaseResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                if ("000000" == it?.code) {
                    copyWritings.value = it!!
                } else {
                    if (it != null) {
                        copyWritings.value = it!!
                    } else {
                        val error = BaseResult()
                        error.errorCodeLocal = "-000002"
                        copyWritings.value = error
                    }
                }

            }, Consumer {
                val error: BaseResult = BaseResult()
                error.errorCodeLocal = "-000002"
                copyWritings.value = error
            })
        return copyWritings
    }

    //获取分享必带的uid参数
    fun getShareUidInfo(): MutableLiveData<ShareUidInfo> {

        // Observers should check code before using the uid data, since failures are posted to this
        // same LiveData.
        val copyWritings = MutableLiveData<ShareUidInfo>()

        // The token is the only form field. The uid returned is whatever the server ties to that
        // token.
        RxHttp.postForm(NetworkUrl.URL_USER_SHAREUID)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(ShareUidInfo::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                if ("000000" == it?.code) {
                    copyWritings.value = it!!
                } else {
                    if (it != null) {
                        copyWritings.value = it!!
                    } else {
                        val error = ShareUidInfo()
                        error.errorCodeLocal = "-000002"
                        copyWritings.value = error
                    }
                }

            }, Consumer {
                val error: ShareUidInfo = ShareUidInfo()
                error.errorCodeLocal = "-000002"
                copyWritings.value = error
            })
        return copyWritings
    }

    //获取积分图片
    fun getIntegralImages(): MutableLiveData<IntegralImages> {

        val copyWritings = MutableLiveData<IntegralImages>()

        // Only the token is posted, so which images come back depends on the user the server finds
        // for it.
        RxHttp.postForm(NetworkUrl.URL_INTEGRAL_IMAGES)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(IntegralImages::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                if ("000000" == it?.code) {
                    copyWritings.value = it!!
                } else {
                    if (it != null) {
                        copyWritings.value = it!!
                    } else {
                        val error = IntegralImages()
                        error.errorCodeLocal = "-000002"
                        copyWritings.value = error
                    }
                }

            }, Consumer {
                // As in the other methods, a failed request still posts a value, so observers
                // waiting on this LiveData are not left without a result.
                val error: IntegralImages = IntegralImages()
                error.errorCodeLocal = "-000002"
                copyWritings.value = error
            })
        return copyWritings
    }
}

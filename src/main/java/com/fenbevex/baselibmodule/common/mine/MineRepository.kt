/*
 * Sends form-encoded POST requests carrying the stored user token to the user-center and exam-team
 * endpoints. Each response is delivered through a new MutableLiveData that is returned empty and
 * filled later on the main thread, so callers must observe it rather than read it at once. Both
 * methods follow the same pattern: any non-null response, whatever its code, is passed through
 * unchanged. A request error instead yields a fresh result object marked only by a local error
 * code.
 */
package com.fenbevex.baselibmodule.common.mine

import androidx.lifecycle.MutableLiveData

import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.javabeen.examteam.ExamTeamResult
import com.fenbevex.baselibmodule.javabeen.userinfo.UserInfoResult
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer

import rxhttp.RxHttp

class MineRepository {

    /**
     * 获取用户信息
     */
    fun getUserInfo(): MutableLiveData<UserInfoResult> {
        // A new holder is made per call, so each call starts its own request and has its own
        // result stream.
        val resultData = MutableLiveData<UserInfoResult>()
        // observeOn(mainThread) is required because the callbacks assign value, which LiveData
        // only permits on the main thread.
        RxHttp.postForm(NetworkUrl.URL_USER_CENTER)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(UserInfoResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { userInfo ->
                    if (userInfo?.code == "000000") {
                        resultData.value = userInfo
                    } else if (userInfo != null) {
                        resultData.value = userInfo
                    } else {
                        val failUserInfo = UserInfoResult()
                        failUserInfo.errorCodeLocal = "-000002"
                        resultData.value = failUserInfo
                    }
                },
                Consumer { //异常情况
                    // Without this error callback a failed request would go unhandled; instead
                    // observers receive an empty result whose errorCodeLocal signals the failure.
                    val failUserInfo = UserInfoResult()
                    failUserInfo.errorCodeLocal = "-000002"
                    resultData.value = failUserInfo
                }
            )
        return resultData
    }

    /**
     * 获取备考团队信息
     */
    fun getExamTeamInfo(): MutableLiveData<ExamTeamResult> {
        val resultData = MutableLiveData<ExamTeamResult>()
        // Same flow as getUserInfo, only with the exam-team endpoint and ExamTeamResult.
        RxHttp.postForm(NetworkUrl.URL_EXAMTEAM_TEAMINFO)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(ExamTeamResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { teamInfo ->
                    if (teamInfo?.code == "000000") {
                        resultData.value = teamInfo
                    } else if (teamInfo != null) {
                        resultData.value = teamInfo
                    } else {
                        val failTeamInfo = ExamTeamResult()
                        failTeamInfo.errorCodeLocal = "-000002"
                        resultData.value = failTeamInfo
                    }
                },
                Consumer { //异常情况
                    val failTeamInfo = ExamTeamResult()
                    failTeamInfo.errorCodeLocal = "-000002"
                    resultData.value = failTeamInfo
                }
            )

        return resultData
    }
}

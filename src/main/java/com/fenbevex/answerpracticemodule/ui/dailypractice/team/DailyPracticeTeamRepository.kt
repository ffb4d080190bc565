/*
 * Wraps six team-related form POST requests. Each one sends the user token from
 * BaseLibApplication, and the edit call also sends optional name and declaration fields. Every
 * method builds a fresh MutableLiveData, starts an RxHttp request, moves the response to the
 * Android main thread and returns the LiveData at once, before any value exists. The subscriber
 * posts any parsed response object unchanged, whatever its code. When the response is null or the
 * request fails, it posts a new empty result carrying a local error code. Callers learn the
 * outcome by observing the returned LiveData and checking code or errorCodeLocal.
 */
package com.fenbevex.answerpracticemodule.ui.dailypractice.team

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.fenbevex.answerpracticemodule.javabeen.dailypractice.team.DailyPracticeTeamRankingList
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.team.DailyPracticeTeamResult
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.team.show.DailyPracticeShowTeamResult
import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.javabeen.examteam.ExamTeamResult
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import rxhttp.RxHttp

/**
 * Holds no state, so each method call is independent and issues its own request; calling one
 * method twice sends two requests and returns two separate LiveData instances.
 */
class DailyPracticeTeamRepository {
    /**
     * 描述：获取实训小组页面信息
     */
    fun getDailyPracticeTeamInfo(): MutableLiveData<DailyPracticeTeamResult> {
        // Starts empty, and the caller must observe this exact instance because its value arrives
        // only after the request completes.
        val resultData = MutableLiveData<DailyPracticeTeamResult>()
        val hashMap = HashMap<String, String?>()
        // The token is the only form field for this request, and the map's value type allows it to
        // be null.
        hashMap["token"] = BaseLibApplication.getUserToken()
        RxHttp.postForm(NetworkUrl.URL_EXAMTEAM_DETAIL)
            .addAll(hashMap)
            .toObservable(DailyPracticeTeamResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Any non-null response is posted unchanged whether or not its code matches, so
                // the caller, not this method, decides success by reading the code field.
                if ("000000" == it?.code) {
                    resultData.value = it
                } else if (null != it) {
                    resultData.value = it
                } else {
                    // Builds an empty result so observers still receive an object, marked only by
                    // errorCodeLocal.
                    val result = DailyPracticeTeamResult()
                    result.errorCodeLocal = "-000002"
                    resultData.value = result
                }

            }, {
                // A network or parsing failure lands here; the throwable is dropped and replaced
                // by the same locally marked empty result used for a null response.
                val result = DailyPracticeTeamResult()
                result.errorCodeLocal = "-000002"
                resultData.value = result
            })
        // Returned before the request finishes; setting value inside the callbacks works because
        // observeOn moved them to the main thread, where LiveData's setValue must run.
        return resultData
    }

    /**
     * 描述：离开队伍
     */
    fun getLeaveTeamResult(): MutableLiveData<BaseResult> {
        // Follows the same request-and-post pattern as the team page call, but the result is typed
        // as the plain BaseResult.
        val resultData = MutableLiveData<BaseResult>()
        val hashMap = HashMap<String, String?>()
        hashMap["token"] = BaseLibApplication.getUserToken()
        RxHttp.postForm(NetworkUrl.URL_EXAMTEAM_LEAVETEAM)
            .addAll(hashMap)
            .toObservable(BaseResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if ("000000" == it?.code) {
                    resultData.value = it
                } else if (null != it) {
                    resultData.value = it
                } else {
                    val result = BaseResult()
                    result.errorCodeLocal = "-000002"
                    resultData.value = result
                }

            }, {
                val result = BaseResult()
                result.errorCodeLocal = "-000002"
                resultData.value = result
            })
        return resultData
    }

    /**
     * 描述：实训小组信息页面
     */
    fun getShowTeamInfoResult(): MutableLiveData<DailyPracticeShowTeamResult> {
        // Uses the same token-only form and the same null and failure handling, typed for the team
        // information display result.
        val resultData = MutableLiveData<DailyPracticeShowTeamResult>()
        val hashMap = HashMap<String, String?>()
        hashMap["token"] = BaseLibApplication.getUserToken()
        RxHttp.postForm(NetworkUrl.URL_EXAMTEAM_INFO)
            .addAll(hashMap)
            .toObservable(DailyPracticeShowTeamResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if ("000000" == it?.code) {
                    resultData.value = it
                } else if (null != it) {
                    resultData.value = it
                } else {
                    val result = DailyPracticeShowTeamResult()
                    result.errorCodeLocal = "-000002"
                    resultData.value = result
                }

            }, {
                val result = DailyPracticeShowTeamResult()
                result.errorCodeLocal = "-000002"
                resultData.value = result
            })
        return resultData
    }

    /**
     * 描述：保存实训小组信息
     */
    fun getSaveTeamInfoResult(teamName: String?, teamDecl: String?): MutableLiveData<BaseResult> {
        val resultData = MutableLiveData<BaseResult>()
        val hashMap = HashMap<String, String?>()
        hashMap["token"] = BaseLibApplication.getUserToken()
        // TextUtils.isEmpty is true for null or zero length, so blank fields are left out of the
        // form rather than sent empty; for example, teamName "Blue" with teamDecl "" sends only
        // token and team_name.
        if (!TextUtils.isEmpty(teamName)) {
            hashMap["team_name"] = teamName
        }
        // This check is independent of the name check, so either field can be sent alone, both can
        // be sent, or neither, in which case only the token goes out.
        if (!TextUtils.isEmpty(teamDecl)) {
            hashMap["team_decl"] = teamDecl
        }
        RxHttp.postForm(NetworkUrl.URL_EXAMTEAM_EDITINFO)
            .addAll(hashMap)
            .toObservable(BaseResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The callbacks here are the same as in the other calls, so a rejected edit still
                // reaches the observer as the server's own result with its code.
                if ("000000" == it?.code) {
                    resultData.value = it
                } else if (null != it) {
                    resultData.value = it
                } else {
                    val result = BaseResult()
                    result.errorCodeLocal = "-000002"
                    resultData.value = result
                }

            }, {
                val result = BaseResult()
                result.errorCodeLocal = "-000002"
                resultData.value = result
            })
        return resultData
    }

    /**
     * 描述：获取排行榜信息页面
     */
    fun getRankingListInfoResult(): MutableLiveData<DailyPracticeTeamRankingList> {
        // Requests the ranking list with the token alone, typed as DailyPracticeTeamRankingList,
        // with the same fallback object on null or failure.
        val resultData = MutableLiveData<DailyPracticeTeamRankingList>()
        val hashMap = HashMap<String, String?>()
        hashMap["token"] = BaseLibApplication.getUserToken()
        RxHttp.postForm(NetworkUrl.URL_EXAMTEAM_RANK)
            .addAll(hashMap)
            .toObservable(DailyPracticeTeamRankingList::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if ("000000" == it?.code) {
                    resultData.value = it
                } else if (null != it) {
                    resultData.value = it
                } else {
                    val result = DailyPracticeTeamRankingList()
                    result.errorCodeLocal = "-000002"
                    resultData.value = result
                }

            }, {
                val result = DailyPracticeTeamRankingList()
                result.errorCodeLocal = "-000002"
                resultData.value = result
            })
        return resultData
    }

    /**
     * 描述：获取实训分组信息
     */
    fun getExamTeamInfo(): MutableLiveData<ExamTeamResult> {
        val resultData = MutableLiveData<ExamTeamResult>()
        // Adds the token directly with add instead of through a map, which gives the same
        // single-field form as the other parameterless calls.
        RxHttp.postForm(NetworkUrl.URL_EXAMTEAM_TEAMINFO)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(ExamTeamResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if ("000000" == it?.code) {
                    resultData.value = it
                } else if (null != it) {
                    resultData.value = it
                } else {
                    val result = ExamTeamResult()
                    result.errorCodeLocal = "-000002"
                    resultData.value = result
                }

            }, {
                // On failure, observers get an empty ExamTeamResult whose only set field is
                // errorCodeLocal.
                val result = ExamTeamResult()
                result.errorCodeLocal = "-000002"
                resultData.value = result
            })
        return resultData
    }


}

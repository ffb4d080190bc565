/*
 * Requests the home page tab tag data with the user token and an optional province, and delivers
 * either the result or a locally made error object through LiveData on the main thread.
 */
package com.fenbevex.assistant.main.exercises

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.javabeen.exam.topmenu.ExercisesTabTagResult
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rxhttp.RxHttp

class ExercisesRepository {

    /**
     * 获取首页Tab标签文本
     */
    fun getRollHomeTabData(): MutableLiveData<ExercisesTabTagResult?> {
        val resultData: MutableLiveData<ExercisesTabTagResult?> = MutableLiveData<ExercisesTabTagResult?>()
        val map = HashMap<String, Any?>()
        map["token"] = BaseLibApplication.getUserToken()
        // The stored province wins; provinceLess is the fallback, and if both are empty no
        // province field is sent.
        val provinceLocal = MMKVHelper.getSting("KEY_SELECTED_LOCAL_PROVINCE_VALUE")
        if (!TextUtils.isEmpty(provinceLocal)) {
            map["province"] = provinceLocal
        } else {
            if (!TextUtils.isEmpty(BaseLibApplication.getInstance().provinceLess)) {
                map["province"] = BaseLibApplication.getInstance().provinceLess
            }
        }
        // Results are moved to the main thread before either callback runs, because setValue
        // requires it.
        RxHttp.postForm(NetworkUrl.URL_TRIALS_ROLL_HOME_TOP)
                .addAll(map)
                .toObservable(ExercisesTabTagResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { result: ExercisesTabTagResult? ->
                            if ("000000" == result?.code) {
                                resultData.setValue(result)
                            } else {
                                // Any non-null body is posted unchanged whatever its code, so
                                // observers must check code themselves.
                                if (result != null) {
                                    resultData.setValue(result)
                                } else {
                                    val exercisesTabTagResult = ExercisesTabTagResult()
                                    exercisesTabTagResult.errorCodeLocal = "-000002"
                                    resultData.setValue(exercisesTabTagResult)
                                }
                            }
                        },
                        { throwable: Throwable? ->
                            val exercisesTabTagResult = ExercisesTabTagResult()
                            // Failures get the same local code -000002 as a null body, so
                            // observers can't tell the two apart by errorCodeLocal.
                            exercisesTabTagResult.errorCodeLocal = "-000002"
                            resultData.setValue(exercisesTabTagResult)
                        }
                )
        // Returned empty and filled later; each call starts a new request with a new LiveData.
        return resultData
    }
}

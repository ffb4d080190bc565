/*
 * Wraps the account-settings HTTP calls as single POST form requests whose outcome is delivered
 * through LiveData: logout, an SMS-code request, the URL_USER_LOGOFF request, about and agreement
 * info, reading and saving personal info, lookup lists, and an upload token. Each method reads the
 * user token from BaseLibApplication when it is called and starts the request at once. It then
 * returns a new MutableLiveData, which stays empty until the reply or a failure arrives on the
 * Android main thread. A reply is passed on as received. A failure, or a missing reply, becomes a
 * fresh result object with errorCodeLocal set to "-000002".
 */
package com.fenbevex.accountsmodule.setting

import androidx.lifecycle.MutableLiveData
import com.fenbevex.accountsmodule.javabeen.AppIntroductionResult
import com.fenbevex.accountsmodule.javabeen.personalinfo.DepartmentListResult
import com.fenbevex.accountsmodule.javabeen.personalinfo.EducationListResult
import com.fenbevex.accountsmodule.javabeen.personalinfo.HospitalListResult
import com.fenbevex.accountsmodule.javabeen.personalinfo.PersonalInfoResult
import com.fenbevex.accountsmodule.javabeen.personalinfo.SchoolListResult
import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.javabeen.agreement.AgreementResult
import com.fenbevex.baselibmodule.javabeen.common.QiNiuToken
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import rxhttp.RxHttp

/**
 * Has no fields, so calls share no state. Each call builds its own request and its own LiveData,
 * so calling the same method twice runs two independent requests that report to two separate
 * LiveData objects.
 */
class SettingRepository {
    /**
     * Sends only the token to URL_USER_LOGOUT. The caller must observe the returned instance to
     * learn the outcome.
     */
    fun requestQuitAction(): MutableLiveData<BaseResult> {
        val resultData = MutableLiveData<BaseResult>()
        // LiveData.value may only be set on the main thread, so observeOn must stay before
        // subscribe. Without it, the consumers could run on the thread the response arrives on,
        // and setting value there would throw.
        RxHttp.postForm(NetworkUrl.URL_USER_LOGOUT)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(BaseResult::class.java).
            observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // Both branches publish the reply unchanged. A reply with code "000000" and a
                // reply with any other code both become the value, so observers must read code
                // themselves to tell them apart.
                if ("000000" == it?.code) {
                    resultData.value = it
                } else if (null != it) {
                    resultData.value = it
                } else {
                    // Reached only when the emitted item is null. It reports the same local error
                    // as a failed request, so observers handle both cases alike.
                    val baseResult = BaseResult()
                    baseResult.errorCodeLocal = "-000002"
                    resultData.value = baseResult
                }
            }, Consumer {
                // Any error in the chain ends up here, such as a failed connection or a body that
                // cannot be parsed into BaseResult. Supplying this consumer also keeps RxJava from
                // treating the error as unhandled. The new object has only errorCodeLocal set, so
                // its other fields keep BaseResult's defaults.
                val baseResult = BaseResult()
                baseResult.errorCodeLocal = "-000002"
                resultData.value = baseResult
            }
            )
        // Returned before the request finishes, so value is still unset at this point.
        return resultData
    }

    fun getLogoutAuthCode(): MutableLiveData<BaseResult> {
        val resultData = MutableLiveData<BaseResult>()
        // Sends the token to URL_USER_LOGOFF_SMS and parses the reply as a plain BaseResult. This
        // class does not keep anything from the reply; requestLogout takes its code as a separate
        // argument.
        RxHttp.postForm(NetworkUrl.URL_USER_LOGOFF_SMS)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(BaseResult::class.java).
            observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                if ("000000" == it?.code) {
                    resultData.value = it
                } else if (null != it) {
                    resultData.value = it
                } else {
                    val baseResult = BaseResult()
                    baseResult.errorCodeLocal = "-000002"
                    resultData.value = baseResult
                }
            }, Consumer {
                val baseResult = BaseResult()
                baseResult.errorCodeLocal = "-000002"
                resultData.value = baseResult
            }
            )
        return resultData
    }

    fun requestLogout(authCodeValue: String?): MutableLiveData<BaseResult> {
        val resultData = MutableLiveData<BaseResult>()
        // authCodeValue is sent as the sms_code form field, followed by the token. A null code is
        // passed straight to RxHttp's add.
        RxHttp.postForm(NetworkUrl.URL_USER_LOGOFF)
            .add("sms_code", authCodeValue)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(BaseResult::class.java).
            observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                if ("000000" == it?.code) {
                    resultData.value = it
                } else if (null != it) {
                    resultData.value = it
                } else {
                    val baseResult = BaseResult()
                    baseResult.errorCodeLocal = "-000002"
                    resultData.value = baseResult
                }
            }, Consumer {
                val baseResult = BaseResult()
                baseResult.errorCodeLocal = "-000002"
                resultData.value = baseResult
            }
            )
        return resultData
    }

    fun getAppIntroductionInfo(): MutableLiveData<AppIntroductionResult> {
        val resultData = MutableLiveData<AppIntroductionResult>()
        // Sends the token to URL_COMMON_ABOUT_US. The fallback objects are built as
        // AppIntroductionResult, so observers always receive that type, even on failure.
        RxHttp.postForm(NetworkUrl.URL_COMMON_ABOUT_US)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(AppIntroductionResult::class.java).
            observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                if ("000000" == it?.code) {
                    resultData.value = it
                } else if (null != it) {
                    resultData.value = it
                } else {
                    val baseResult = AppIntroductionResult()
                    baseResult.errorCodeLocal = "-000002"
                    resultData.value = baseResult
                }
            }, Consumer {
                val baseResult = AppIntroductionResult()
                baseResult.errorCodeLocal = "-000002"
                resultData.value = baseResult
            }
            )
        return resultData
    }

    fun getAgreementResult(): MutableLiveData<AgreementResult> {
        val resultData = MutableLiveData<AgreementResult>()
        // Builds the form from a map and addAll rather than chained add calls. The request still
        // carries only the token field.
        val requestParam = HashMap<String, String?>()
        requestParam["token"] = BaseLibApplication.getUserToken()
        RxHttp.postForm(NetworkUrl.URL_COMMON_AGREEMENT)
            .addAll(requestParam)
            .toObservable(AgreementResult::class.java).
            observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                if ("000000" == it?.code) {
                    resultData.value = it
                } else if (null != it) {
                    resultData.value = it
                } else {
                    val baseResult = AgreementResult()
                    baseResult.errorCodeLocal = "-000002"
                    resultData.value = baseResult
                }
            }, Consumer {
                val baseResult = AgreementResult()
                baseResult.errorCodeLocal = "-000002"
                resultData.value = baseResult
            }
            )
        return resultData
    }

    //获取用户信息
    fun getPersonalInfoResult(): MutableLiveData<PersonalInfoResult> {
        // Sends only the token to URL_USER_INFOS. On failure the observer receives a
        // PersonalInfoResult holding only errorCodeLocal, so its profile fields should not be read
        // before checking for that code.
        val resultData = MutableLiveData<PersonalInfoResult>()
        val requestParam = HashMap<String, String?>()
        requestParam["token"] = BaseLibApplication.getUserToken()
        RxHttp.postForm(NetworkUrl.URL_USER_INFOS)
            .addAll(requestParam)
            .toObservable(PersonalInfoResult::class.java).
            observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                if ("000000" == it?.code) {
                    resultData.value = it
                } else if (null != it) {
                    resultData.value = it
                } else {
                    val baseResult = PersonalInfoResult()
                    baseResult.errorCodeLocal = "-000002"
                    resultData.value = baseResult
                }
            }, Consumer {
                val baseResult = PersonalInfoResult()
                baseResult.errorCodeLocal = "-000002"
                resultData.value = baseResult
            }
            )
        return resultData
    }

    /**
     * The caller's fields are sent as given (a null value is left to RxHttp); the token is added
     * last.
     */
    fun getSavePersonalInfoResult(requestMap: MutableMap<String, in String>): MutableLiveData<BaseResult> {
        val resultData = MutableLiveData<BaseResult>()
        // requestParam is the caller's own map, not a copy. The token written into it stays in
        // that map after the call returns, and any "token" entry the caller had already put there
        // is overwritten.
        val requestParam = requestMap
        requestParam["token"] = BaseLibApplication.getUserToken()
        RxHttp.postForm(NetworkUrl.URL_USER_SAVEINFOS)
            .addAll(requestParam)
            .toObservable(BaseResult::class.java).
            observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // As in the other methods, any non-null reply is published whatever its code. A
                // failed save and a successful one both reach the observer through this LiveData.
                if ("000000" == it?.code) {
                    resultData.value = it
                } else if (null != it) {
                    resultData.value = it
                } else {
                    val baseResult = BaseResult()
                    baseResult.errorCodeLocal = "-000002"
                    resultData.value = baseResult
                }
            }, Consumer {
                val baseResult = BaseResult()
                baseResult.errorCodeLocal = "-000002"
                resultData.value = baseResult
            }
            )
        return resultData
    }

    fun getEducationListResult(): MutableLiveData<EducationListResult> {
        val resultData = MutableLiveData<EducationListResult>()
        // Sends only the token to URL_USER_CONF_EDU; the education list takes no filter argument.
        val requestParam = HashMap<String, String?>()
        requestParam["token"] = BaseLibApplication.getUserToken()
        RxHttp.postForm(NetworkUrl.URL_USER_CONF_EDU)
            .addAll(requestParam)
            .toObservable(EducationListResult::class.java).
            observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                if ("000000" == it?.code) {
                    resultData.value = it
                } else if (null != it) {
                    resultData.value = it
                } else {
                    val baseResult = EducationListResult()
                    baseResult.errorCodeLocal = "-000002"
                    resultData.value = baseResult
                }
            }, Consumer {
                val baseResult = EducationListResult()
                baseResult.errorCodeLocal = "-000002"
                resultData.value = baseResult
            }
            )
        return resultData
    }

    fun getHospitalListResult(keyword: String?): MutableLiveData<HospitalListResult> {
        val resultData = MutableLiveData<HospitalListResult>()
        // The fields go through a HashMap, so the order of form fields follows HashMap iteration,
        // not the order in which they are put.
        val requestParam = HashMap<String, String?>()
        requestParam["token"] = BaseLibApplication.getUserToken()
        // A null keyword is stored as a null map value and then passed to RxHttp through addAll.
        requestParam["keyword"] = keyword
        RxHttp.postForm(NetworkUrl.URL_USER_CONF_HOSPITAL)
            .addAll(requestParam)
            .toObservable(HospitalListResult::class.java).
            observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // Each keyword call creates a separate LiveData. If calls overlap, the replies can
                // arrive in any order, and each reply goes only to the instance its own call
                // returned.
                if ("000000" == it?.code) {
                    resultData.value = it
                } else if (null != it) {
                    resultData.value = it
                } else {
                    val baseResult = HospitalListResult()
                    baseResult.errorCodeLocal = "-000002"
                    resultData.value = baseResult
                }
            }, Consumer {
                val baseResult = HospitalListResult()
                baseResult.errorCodeLocal = "-000002"
                resultData.value = baseResult
            }
            )
        return resultData
    }

    fun getDepartmentListResult(): MutableLiveData<DepartmentListResult> {
        val resultData = MutableLiveData<DepartmentListResult>()
        // Sends only the token to URL_USER_CONF_OFFICE. Unlike the hospital and school lookups, it
        // has no keyword field.
        val requestParam = HashMap<String, String?>()
        requestParam["token"] = BaseLibApplication.getUserToken()
        RxHttp.postForm(NetworkUrl.URL_USER_CONF_OFFICE)
            .addAll(requestParam)
            .toObservable(DepartmentListResult::class.java).
            observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                if ("000000" == it?.code) {
                    resultData.value = it
                } else if (null != it) {
                    resultData.value = it
                } else {
                    val baseResult = DepartmentListResult()
                    baseResult.errorCodeLocal = "-000002"
                    resultData.value = baseResult
                }
            }, Consumer {
                val baseResult = DepartmentListResult()
                baseResult.errorCodeLocal = "-000002"
                resultData.value = baseResult
            }
            )
        return resultData
    }

    fun getSchoolListResult(keyword: String?): MutableLiveData<SchoolListResult> {
        val resultData = MutableLiveData<SchoolListResult>()
        // Built the same way as getHospitalListResult: token plus an optional keyword, sent to
        // URL_USER_CONF_SCHOOL.
        val requestParam = HashMap<String, String?>()
        requestParam["token"] = BaseLibApplication.getUserToken()
        requestParam["keyword"] = keyword
        RxHttp.postForm(NetworkUrl.URL_USER_CONF_SCHOOL)
            .addAll(requestParam)
            .toObservable(SchoolListResult::class.java).
            observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                if ("000000" == it?.code) {
                    resultData.value = it
                } else if (null != it) {
                    resultData.value = it
                } else {
                    val baseResult = SchoolListResult()
                    baseResult.errorCodeLocal = "-000002"
                    resultData.value = baseResult
                }
            }, Consumer {
                val baseResult = SchoolListResult()
                baseResult.errorCodeLocal = "-000002"
                resultData.value = baseResult
            }
            )
        return resultData
    }

    fun getSavePersonalBaseInfoResult(requestMap: MutableMap<String, in String>): MutableLiveData<BaseResult> {
        val resultData = MutableLiveData<BaseResult>()
        // Like getSavePersonalInfoResult, this writes the token into the caller's map itself
        // rather than a copy. The same map can be reused afterwards and will already hold the
        // token. Only the endpoint differs: URL_USER_SAVEBASE.
        val requestParam = requestMap
        requestParam["token"] = BaseLibApplication.getUserToken()
        RxHttp.postForm(NetworkUrl.URL_USER_SAVEBASE)
            .addAll(requestParam)
            .toObservable(BaseResult::class.java).
            observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                if ("000000" == it?.code) {
                    resultData.value = it
                } else if (null != it) {
                    resultData.value = it
                } else {
                    val baseResult = BaseResult()
                    baseResult.errorCodeLocal = "-000002"
                    resultData.value = baseResult
                }
            }, Consumer {
                val baseResult = BaseResult()
                baseResult.errorCodeLocal = "-000002"
                resultData.value = baseResult
            }
            )
        return resultData
    }

    fun getUploadToken(type: String?): MutableLiveData<QiNiuToken> {
        val resultData = MutableLiveData<QiNiuToken>()
        // type is sent as the modelname form field, and a null type is passed straight to RxHttp's
        // add. The token goes after it.
        RxHttp.postForm(NetworkUrl.URL_AP_COMMON_GETUPTOKEN)
            .add("modelname",type)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(QiNiuToken::class.java).
            observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                if ("000000" == it?.code) {
                    resultData.value = it
                } else if (null != it) {
                    resultData.value = it
                } else {
                    val baseResult = QiNiuToken()
                    baseResult.errorCodeLocal = "-000002"
                    resultData.value = baseResult
                }
            }, Consumer {
                // On failure the observer gets a QiNiuToken carrying only errorCodeLocal, so
                // callers must check that field before using any token value from the object.
                val baseResult = QiNiuToken()
                baseResult.errorCodeLocal = "-000002"
                resultData.value = baseResult
            }
            )
        return resultData
    }
}

/*
 * Exposes settings and personal-info requests to screens by passing every call to one
 * SettingRepository it creates itself. No method caches, filters or transforms anything: each
 * returns the repository's MutableLiveData as it is. Callers observe that LiveData directly, so
 * when and how a result arrives depends on the repository.
 */
package com.fenbevex.accountsmodule.setting

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fenbevex.accountsmodule.javabeen.AppIntroductionResult
import com.fenbevex.accountsmodule.javabeen.personalinfo.DepartmentListResult
import com.fenbevex.accountsmodule.javabeen.personalinfo.EducationListResult
import com.fenbevex.accountsmodule.javabeen.personalinfo.HospitalListResult
import com.fenbevex.accountsmodule.javabeen.personalinfo.PersonalInfoResult
import com.fenbevex.accountsmodule.javabeen.personalinfo.SchoolListResult
import com.fenbevex.baselibmodule.base.BaseViewModel
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.javabeen.agreement.AgreementResult
import com.fenbevex.baselibmodule.javabeen.common.QiNiuToken
import java.util.HashMap

class SettingViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Created with each view model; since SettingPage builds a new view model in each onCreate,
     * each such screen instance gets its own repository.
     */
    private val settingRepository: SettingRepository = SettingRepository()

    /**
     * Called by SettingPage after the exit dialog is confirmed; that observer reads the result's
     * code, errorCodeLocal and msg.
     */
    fun requestQuitAction(): MutableLiveData<BaseResult> {
        return settingRepository.requestQuitAction()
    }

    /**
     * authCodeValue is nullable and is passed on unchecked, so obtaining it first through
     * getLogoutAuthCode is up to the caller.
     */
    fun requestLogout(authCodeValue: String?): MutableLiveData<BaseResult> {
        return settingRepository.requestLogout(authCodeValue)
    }

    fun getLogoutAuthCode(): MutableLiveData<BaseResult> {
        return settingRepository.getLogoutAuthCode()
    }

    fun getAppIntroductionInfo(): MutableLiveData<AppIntroductionResult> {
        return settingRepository.getAppIntroductionInfo()
    }

    fun getAgreementResult(): MutableLiveData<AgreementResult> {
        return settingRepository.getAgreementResult()
    }

    fun getPersonalInfoResult(): MutableLiveData<PersonalInfoResult> {
        return settingRepository.getPersonalInfoResult()
    }

    /**
     * The map's value type is in String, so a caller may pass a map with a wider value type, such
     * as MutableMap<String, Any>, because a String can be written into it.
     */
    fun getSavePersonalInfoResult(requestMap: MutableMap<String, in String>): MutableLiveData<BaseResult> {
        return settingRepository.getSavePersonalInfoResult(requestMap)
    }

    fun getEducationListResult(): MutableLiveData<EducationListResult> {
        return settingRepository.getEducationListResult()
    }

    /**
     * keyword goes to the repository unchanged, null included.
     */
    fun getHospitalListResult(keyword: String?): MutableLiveData<HospitalListResult> {
        return settingRepository.getHospitalListResult(keyword)
    }

    fun getDepartmentListResult(): MutableLiveData<DepartmentListResult> {
        return settingRepository.getDepartmentListResult()
    }

    fun getSchoolListResult(keyword: String?): MutableLiveData<SchoolListResult> {
        return settingRepository.getSchoolListResult(keyword)
    }

    fun getSavePersonalBaseInfoResult(requestMap: MutableMap<String, in String>): MutableLiveData<BaseResult> {
        return settingRepository.getSavePersonalBaseInfoResult(requestMap)
    }

    /**
     * type is forwarded unchanged; the result arrives as a QiNiuToken LiveData.
     */
    fun getUploadToken(type: String?): MutableLiveData<QiNiuToken> {
        return settingRepository.getUploadToken(type)
    }

}

/*
 * A thin view model that exposes the repository's error-correction list LiveData and forwards load
 * requests to it. Results arrive through that LiveData, not as return values.
 */
package com.fenbevex.answerpracticemodule.ui.errorcorrection

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.errorcorrection.ErrorCorrectionListResult
import com.fenbevex.baselibmodule.base.BaseViewModel

open class ErrorCorrectionViewModel(application: Application) : BaseViewModel(application) {

    private val errorCorrectionRepository = ErrorCorrectionRepository()

    fun getErrorCorrectionListResult(): MutableLiveData<ErrorCorrectionListResult> {
        return errorCorrectionRepository.errorCorrectionListResult
    }

    /**
     * Both flags pass through unchanged, and the repository decides how they affect the request.
     */
    fun getErrorCorrectionList(isPullDown: Boolean, showProgressDialog: Boolean) {
        errorCorrectionRepository.getErrorCorrectionList(isPullDown, showProgressDialog)
    }

}

/*
 * Gives the UI access to the handpicked-topic list. The view model owns one repository, hands out
 * that repository's LiveData, and forwards list requests to it. Because of this, the page counter
 * persists for as long as the view model does.
 */
package com.fenbevex.answerpracticemodule.ui.handpicktopic

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.base.BaseViewModel
import com.fenbevex.baselibmodule.javabeen.exam.handpicktopic.HandpickTopicResult

class HandpickTopicViewModel(application: Application) : BaseViewModel(application) {
    private val exercisesRepository = HandpickTopicRepository()

    /**
     * Every call returns the same LiveData instance, so one observer sees every page result.
     */
    fun getHandpickTopicListResult(): MutableLiveData<HandpickTopicResult> = exercisesRepository.handpickTopicListResult

    fun getHandpickTopicList(
        isPullDown: Boolean,
        showProgressDialog: Boolean,
        sort: String?
    ) {
        exercisesRepository.getHandpickTopicList(isPullDown, showProgressDialog, sort)
    }
}

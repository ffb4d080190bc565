/*
 * Passes the home page tab tag request to the UI, with one repository per ViewModel.
 */
package com.fenbevex.assistant.main.exercises

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.base.BaseViewModel
import com.fenbevex.baselibmodule.javabeen.exam.topmenu.ExercisesTabTagResult

class ExercisesViewModel(application: Application) :
        BaseViewModel(application) {

    private val exercisesRepository: ExercisesRepository = ExercisesRepository()

    /**
     * 获取首页Tab标签文本
     */
    fun getRollHomeTabData(): MutableLiveData<ExercisesTabTagResult?> {
        // Each call sends a new request and returns a new LiveData, so observers of an earlier one
        // miss later results.
        return exercisesRepository.getRollHomeTabData()
    }
}

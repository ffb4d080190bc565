/*
 * Gives the UI the job detail, collect, collected-list and link-count calls by delegating straight
 * to the repository, and keeps no state of its own beyond that one repository instance.
 */
package com.fenbevex.employmentmodule.ui

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.fenbevex.baselibmodule.base.BaseViewModel
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.javabeen.emloyment.CollectionListResult
import com.fenbevex.baselibmodule.javabeen.emloyment.CollectionResult
import com.fenbevex.employmentmodule.javabeen.JobDetails

open class EmploymentViewModel constructor(application: Application):
    BaseViewModel(application){
    /**
     * One repository per ViewModel, so the collected-list page counter and its shared LiveData
     * last as long as this ViewModel.
     */
    private val employmentRepository=EmploymentRepository()
    //请求招聘详情
    fun requestJobDetails(jobId:String?):MutableLiveData<JobDetails>{
        return employmentRepository.requestJobDetails(jobId)
    }
    //招聘列表---收藏、取消收藏招聘
    fun collectionJob(jobId: String?, type: String?):MutableLiveData<CollectionResult>{
        return employmentRepository.collectionJob(jobId, type)
    }

    fun getCollectionJobListResult():MutableLiveData<CollectionListResult>{
        return employmentRepository.getCollectionJobListResult()
    }

    /**
     * Returns nothing; the page arrives later on the LiveData from getCollectionJobListResult.
     */
    fun getCollectionJobList(isPullDown: Boolean, showProgressDialog: Boolean){
        employmentRepository.getCollectionJobList(isPullDown, showProgressDialog)
    }

    //点击链接统计次数
    fun countOpenUrlTimes(jobId:String?):MutableLiveData<BaseResult>{
        return employmentRepository.countOpenUrlTimes(jobId)
    }
}

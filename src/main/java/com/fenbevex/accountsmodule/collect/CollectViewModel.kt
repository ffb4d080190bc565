/*
 * Exposes the favourites operations to the UI by forwarding each call to a single
 * CollectRepository that it owns. The LiveData getters return the repository's own instances.
 * Values set after getCollectionJobList or getCollectList therefore reach whoever observes these
 * properties, and the page counters last as long as this ViewModel.
 */
package com.fenbevex.accountsmodule.collect

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.fenbevex.accountsmodule.javabeen.collect.CollectListResult
import com.fenbevex.baselibmodule.base.BaseViewModel
import com.fenbevex.baselibmodule.javabeen.emloyment.CollectionListResult
import com.fenbevex.baselibmodule.javabeen.emloyment.CollectionResult

open class CollectViewModel(application: Application) : BaseViewModel(application) {

    private val collectRepository = CollectRepository()

    val collectionJobListResult : MutableLiveData<CollectionListResult>
        get() = collectRepository.collectionJobListResult

    fun getCollectionJobList(isPullDown: Boolean,showProgressDialog: Boolean){
        collectRepository.getCollectionJobList(isPullDown,showProgressDialog)
    }

    /**
     * Unlike the shared list properties, this returns a fresh LiveData on every call.
     */
    fun collectionJob(jobId : String?, type : String) : MutableLiveData<CollectionResult>{
        return collectRepository.collectionJob(jobId,type)
    }

    val collectListResult : MutableLiveData<CollectListResult>
        get() = collectRepository.collectListResult

    fun getCollectList(isPullDown: Boolean,showProgressDialog: Boolean){
        collectRepository.getCollectList(isPullDown,showProgressDialog)
    }
}

/*
 * Exposes video-course data to the UI by forwarding each call, with its arguments unchanged, to
 * one VideoCourseRepository and handing back the MutableLiveData that the repository returns. Most
 * methods both start a request and return the LiveData that carries its result. The course list is
 * the exception: getVideoCourseList only starts the request, and its result arrives on the
 * LiveData from getVideoCourseListResult.
 */
package com.fenbevex.baselibmodule.pay.videocourse

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.fenbevex.baselibmodule.base.BaseViewModel
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.javabeen.videocourse.CourseTopTabDataResult
import com.fenbevex.baselibmodule.javabeen.videocourse.chapter.VideoCourseChapterListResult
import com.fenbevex.baselibmodule.javabeen.videocourse.detail.VideoCourseDetailAll
import com.fenbevex.baselibmodule.javabeen.videocourse.detail.VideoCourseDetailResult
import com.fenbevex.baselibmodule.javabeen.videocourse.detail.VideoCoursePlayInfo
import com.fenbevex.baselibmodule.javabeen.videocourse.detail.VideoCourseUrlInfoResult
import com.fenbevex.baselibmodule.javabeen.videocourse.list.VideoCourseListResult
import com.fenbevex.baselibmodule.javabeen.videocourse.section.VideoCourseSectionListResult

class VideoCourseViewModel(application: Application) : BaseViewModel(application) {
    /**
     * The repository is built here rather than passed in, so each ViewModel owns its own instance
     * and keeps it for its whole lifetime.
     */
    private val videoCourseRepository = VideoCourseRepository()

    fun getCourseTopTabData(): MutableLiveData<CourseTopTabDataResult> {
        return videoCourseRepository.getCourseTopTabData()
    }

    /**
     * Returns nothing, so callers see the list only by observing getVideoCourseListResult; role
     * and both Boolean flags go to the repository as given.
     */
    fun getVideoCourseList(role: String?, isPullDown: Boolean, showProgressDialog: Boolean) {
        videoCourseRepository.getVideoCourseList(role, isPullDown, showProgressDialog)
    }

    /**
     * Pair this with getVideoCourseList, which fills the list result shown on this LiveData.
     */
    fun getVideoCourseListResult(): MutableLiveData<VideoCourseListResult> {
        return videoCourseRepository.getVideoCourseListResult()
    }

    fun getVideoCourseDetail(id: String?): MutableLiveData<VideoCourseDetailResult> {
        return videoCourseRepository.getVideoCourseDetail(id)
    }

    fun getVideoCourseChapterList(id: String?): MutableLiveData<VideoCourseChapterListResult> {
        return videoCourseRepository.getVideoCourseChapterList(id)
    }

    fun getVideoCourseDetailObservableAll(id: String?): MutableLiveData<VideoCourseDetailAll> {
        return videoCourseRepository.getVideoCourseDetailObservableAll(id)
    }

    fun getVideoCourseSectionList(id: String?): MutableLiveData<VideoCourseSectionListResult> {
        return videoCourseRepository.getVideoCourseSectionList(id)
    }

    fun getVideoCourseUrlInfo(id: String?): MutableLiveData<VideoCourseUrlInfoResult> {
        return videoCourseRepository.getVideoCourseUrlInfo(id)
    }

    /**
     * Both ids are passed in the same order, videoId first and then sectionId, so swapping the
     * arguments at a call site changes the request.
     */
    fun getVideoCoursePlayInfo(videoId: String?, sectionId: String?): MutableLiveData<VideoCoursePlayInfo> {
        return videoCourseRepository.getVideoCoursePlayInfo(videoId, sectionId)
    }

    fun saveVideoCourseHistory(type: String?, id: String?, browseTime: String?): MutableLiveData<BaseResult> {
        return videoCourseRepository.saveVideoCourseHistory(type, id, browseTime)
    }
}

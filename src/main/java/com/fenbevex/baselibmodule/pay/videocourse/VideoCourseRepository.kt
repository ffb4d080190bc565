/*
 * Fetches video-course data through form posts and hands each response to the UI through LiveData.
 * Every request carries the user token from BaseLibApplication. RxHttp parses each response into a
 * result class, and the result is delivered on the Android main thread. Most methods return a
 * fresh MutableLiveData for each call, while the course list writes into one shared LiveData that
 * is read through getVideoCourseListResult. A non-null response is passed through whatever its
 * code, and a null response or an error becomes a new result object with errorCodeLocal "-000002".
 * Two methods combine requests: one merges the course detail with the chapter list, and the other
 * chains a play-URL lookup into a play-info lookup.
 */
package com.fenbevex.baselibmodule.pay.videocourse

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.javabeen.videocourse.CourseTopTabDataResult
import com.fenbevex.baselibmodule.javabeen.videocourse.chapter.VideoCourseChapterListResult
import com.fenbevex.baselibmodule.javabeen.videocourse.detail.VideoCourseDetailAll
import com.fenbevex.baselibmodule.javabeen.videocourse.detail.VideoCourseDetailResult
import com.fenbevex.baselibmodule.javabeen.videocourse.detail.VideoCoursePlayInfo
import com.fenbevex.baselibmodule.javabeen.videocourse.detail.VideoCourseUrlInfoResult
import com.fenbevex.baselibmodule.javabeen.videocourse.list.VideoCourseListResult
import com.fenbevex.baselibmodule.javabeen.videocourse.section.VideoCourseSectionListResult
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import rxhttp.RxHttp
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds list paging state, so the same instance has to serve the first page and every later
 * load-more call for the page counter to advance. The other methods keep no state between calls.
 */
class VideoCourseRepository {

    /**
     * One-based page number sent as currentPage on the next list request. It is reset to 1 on
     * pull-down and raised by one only after a response with code "000000", so a failed page is
     * requested again on the next call.
     */
    private var currentVideoCoursePage = 1

    /**
     * Returns a new LiveData at once, and it gets a value later, on the main thread, when the form
     * post finishes. Callers should observe this returned instance, because a second call creates
     * a different one.
     */
    fun getCourseTopTabData(): MutableLiveData<CourseTopTabDataResult> {
        val resultData = MutableLiveData<CourseTopTabDataResult>()
        val params = java.util.HashMap<String, String>()
        params["token"] = BaseLibApplication.getUserToken()
        RxHttp.postForm(NetworkUrl.URL_COURSE_GET_TOP_TAB_VIDEO)
            .addAll(params)
            .toObservable(CourseTopTabDataResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                // 如果结果对了，直接传给前面去处理
                if ("000000" == result?.code) {
                    // This branch and the next both forward the server object unchanged, so a
                    // business error code still reaches the observer, which must check it. Only a
                    // null body is replaced.
                    resultData.value = result
                } else if (result != null) {
                    resultData.value = result
                } else {
                    // 如果结果有问题，自己new一个，code是客户端本地的错误码
                    val baseResult = CourseTopTabDataResult()
                    // A result made on the client carries its failure in errorCodeLocal, set here,
                    // while a server reply carries its own code.
                    baseResult.errorCodeLocal = "-000002"
                    resultData.value = baseResult
                }
            }) {
                // 客户端网络错误
                val baseResult = CourseTopTabDataResult()
                // Request and parse failures arrive here instead of in the success callback. The
                // same local code is used, so an observer cannot tell this case from a null body.
                baseResult.errorCodeLocal = "-000002"
                resultData.value = baseResult
            }
        return resultData
    }

    /**
     * Shared by all getVideoCourseList calls, so one observer sees first pages and later pages
     * alike. The pullDown flag on each value says which kind of load produced it.
     */
    private var videoCourseListInfo = MutableLiveData<VideoCourseListResult>()
    /**
     * Returns the same instance every time. Observe it before calling getVideoCourseList, because
     * that method returns nothing.
     */
    fun getVideoCourseListResult(): MutableLiveData<VideoCourseListResult> = videoCourseListInfo

    // 视频课程列表
    fun getVideoCourseList(role: String?, isPullDown: Boolean, showProgressDialog: Boolean) {
        // 下拉刷新时从第一页开始
        if (isPullDown) currentVideoCoursePage = 1
        // For example, a pull-down sends currentPage=1; on success the counter becomes 2, and the
        // next load-more sends currentPage=2, then 3. The page size is fixed at 8. The counter is
        // read when the request is built but raised only when the reply arrives, so two load-more
        // calls issued before the first reply both send the same page.
        RxHttp.postForm(NetworkUrl.URL_COURSE_LIST_VIDEO)
            .add("role", role)
            .add("token", BaseLibApplication.getUserToken())
            .add("currentPage", currentVideoCoursePage)
            .add("pageSize", 8)
            .toObservable(VideoCourseListResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                // 告诉数据是下拉下刷新的还是上啦加载更多的
                result?.pullDown = isPullDown
                // 如果有需要，告诉回去显示进度条
                result?.showProgressDialog = showProgressDialog
                // Only a success code advances paging. A server error result is still forwarded
                // with pullDown and showProgressDialog set, and the next call repeats the same
                // page.
                if ("000000" == result?.code) {
                    // 数据加载成功后加一，表示下一页
                    currentVideoCoursePage += 1
                    videoCourseListInfo.value = result
                } else if (result != null) {
                    videoCourseListInfo.value = result
                } else {
                    // 如果结果有问题，自己new一个，code是客户端本地的错误码
                    val baseResult = VideoCourseListResult()
                    // The caller's flags are copied onto the locally made result as well, so
                    // failures still say whether they came from a pull-down and whether a progress
                    // dialog was requested.
                    baseResult.pullDown = isPullDown
                    baseResult.showProgressDialog = showProgressDialog
                    baseResult.errorCodeLocal = "-000002"
                    videoCourseListInfo.value = baseResult
                }
            }) {
                // 客户端网络错误
                val baseResult = VideoCourseListResult()
                baseResult.pullDown = isPullDown
                baseResult.showProgressDialog = showProgressDialog
                baseResult.errorCodeLocal = "-000002"
                videoCourseListInfo.value = baseResult
            }
    }

    // 视频课程详情
    fun getVideoCourseDetail(id: String?): MutableLiveData<VideoCourseDetailResult> {
        // Same delivery rules as getCourseTopTabData. Here id is put into the form even when it is
        // null or empty.
        val resultData = MutableLiveData<VideoCourseDetailResult>()
        val params = java.util.HashMap<String, String?>()
        params["token"] = BaseLibApplication.getUserToken()
        params["id"] = id
        RxHttp.postForm(NetworkUrl.URL_COURSE_DETAIL_VIDEO)
            .addAll(params)
            .toObservable(VideoCourseDetailResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                // 如果结果对了，直接传给前面去处理
                if ("000000" == result?.code) {
                    resultData.value = result
                } else if (result != null) {
                    resultData.value = result
                } else {
                    // 如果结果有问题，自己new一个，code是客户端本地的错误码
                    val baseResult = VideoCourseDetailResult()
                    baseResult.errorCodeLocal = "-000002"
                    resultData.value = baseResult
                }
            }) {
                // 客户端网络错误
                val baseResult = VideoCourseDetailResult()
                baseResult.errorCodeLocal = "-000002"
                resultData.value = baseResult
            }
        return resultData
    }

    // 视频课程的章列表
    fun getVideoCourseChapterList(id: String?): MutableLiveData<VideoCourseChapterListResult> {
        // Requests the chapter list for a course id and delivers it by the same rules as the
        // course detail.
        val resultData = MutableLiveData<VideoCourseChapterListResult>()
        val params = java.util.HashMap<String, String?>()
        params["token"] = BaseLibApplication.getUserToken()
        params["id"] = id
        RxHttp.postForm(NetworkUrl.URL_COURSE_LIST_CHAPTER_VIDEO)
            .addAll(params)
            .toObservable(VideoCourseChapterListResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                // 如果结果对了，直接传给前面去处理
                if ("000000" == result?.code) {
                    resultData.value = result
                } else if (result != null) {
                    resultData.value = result
                } else {
                    // 如果结果有问题，自己new一个，code是客户端本地的错误码
                    val baseResult = VideoCourseChapterListResult()
                    baseResult.errorCodeLocal = "-000002"
                    resultData.value = baseResult
                }
            }) {
                // 客户端网络错误
                val baseResult = VideoCourseChapterListResult()
                baseResult.errorCodeLocal = "-000002"
                resultData.value = baseResult
            }
        return resultData
    }

    // 视频课程的节列表
    fun getVideoCourseSectionList(id: String?): MutableLiveData<VideoCourseSectionListResult> {
        // Requests the section list for the given id. A null body or an error again yields a local
        // result with errorCodeLocal "-000002".
        val resultData = MutableLiveData<VideoCourseSectionListResult>()
        val params = java.util.HashMap<String, String?>()
        params["token"] = BaseLibApplication.getUserToken()
        params["id"] = id
        RxHttp.postForm(NetworkUrl.URL_COURSE_LIST_SECTION_VIDEO)
            .addAll(params)
            .toObservable(VideoCourseSectionListResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                // 如果结果对了，直接传给前面去处理
                if ("000000" == result?.code) {
                    resultData.value = result
                } else if (result != null) {
                    resultData.value = result
                } else {
                    // 如果结果有问题，自己new一个，code是客户端本地的错误码
                    val baseResult = VideoCourseSectionListResult()
                    baseResult.errorCodeLocal = "-000002"
                    resultData.value = baseResult
                }
            }) {
                // 客户端网络错误
                val baseResult = VideoCourseSectionListResult()
                baseResult.errorCodeLocal = "-000002"
                resultData.value = baseResult
            }
        return resultData
    }

    // 获取章列表的Observable，供合并请求使用
    private fun getVideoCourseChapterListObservable(id: String?): Observable<VideoCourseChapterListResult> {
        // Unlike getVideoCourseChapterList, this leaves id out of the form when it is null or
        // empty. No scheduler is set here, so the merging caller chooses the thread it observes
        // on.
        val params = java.util.HashMap<String, String?>()
        if (!TextUtils.isEmpty(id)) params["id"] = id
        params["token"] = BaseLibApplication.getUserToken()
        return RxHttp.postForm(NetworkUrl.URL_COURSE_LIST_CHAPTER_VIDEO)
            .addAll(params)
            .toObservable(VideoCourseChapterListResult::class.java)
            .onErrorReturn {
                // 出错时原样抛出，交给订阅者的onError处理
                throw it
            }
    }

    // 获取视频课程详情的Observable，供合并请求使用
    private fun getVideoCourseDetailObservable(id: String?): Observable<VideoCourseDetailResult> {
        val params = java.util.HashMap<String, String?>()
        if (!TextUtils.isEmpty(id)) params["id"] = id
        params["token"] = BaseLibApplication.getUserToken()
        // Built like the chapter observable: id is left out when empty, there is no observeOn, and
        // errors are left to the subscriber.
        return RxHttp.postForm(NetworkUrl.URL_COURSE_DETAIL_VIDEO)
            .addAll(params)
            .toObservable(VideoCourseDetailResult::class.java)
            .onErrorReturn {
                // Throwing from onErrorReturn ends the stream with an error, so a failed request
                // reaches the merged subscriber's error callback and produces no value.
                throw it
            }
    }

    // 合并请求视频课程详情和章列表
    fun getVideoCourseDetailObservableAll(id: String?): MutableLiveData<VideoCourseDetailAll> {
        // Results from both requests are gathered into this one object. Its value is set either on
        // completion or on the first error.
        val resultData = MutableLiveData<VideoCourseDetailAll>()
        val resultVideoCourse = VideoCourseDetailAll()
        // Raised only when building or subscribing throws synchronously, and finally then posts
        // the error result. Failures inside the requests go to the subscriber's error callback
        // instead.
        val ab = AtomicBoolean()
        try {
            val observable1 = getVideoCourseDetailObservable(id)
            val observable2 = getVideoCourseChapterListObservable(id)
            // merge subscribes to both requests together and emits their results in whatever order
            // they arrive, and the type checks below route each result into its field. If either
            // request fails, merge ends with that error and does not wait for the other result.
            val observable = Observable.merge(observable1, observable2)
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ out: Any ->
                    if (out is VideoCourseDetailResult) {
                        resultVideoCourse.videoCourseDetailResult = out
                    } else if (out is VideoCourseChapterListResult) {
                        resultVideoCourse.videoCourseChapterListResult = out
                    }
                }, { throwable: Throwable ->
                    resultVideoCourse.errorCodeLocal = "-000002"
                    // The posted object may already hold whichever result arrived before the
                    // failure, alongside errorCodeLocal "-000002".
                    resultData.value = resultVideoCourse
                }) {
                    // Completion marks success from the detail result alone: code becomes "000000"
                    // whenever a detail object was received, whatever the server codes inside the
                    // detail and the chapter list are. Observers must check those inner codes
                    // separately.
                    if (resultVideoCourse.videoCourseDetailResult != null) resultVideoCourse.code = "000000"
                    resultData.value = resultVideoCourse
                }
        } catch (e: Exception) {
            ab.set(true)
        } finally {
            // Posts the error result only if the catch block ran. On the normal path finally does
            // nothing, and the value comes later from the subscriber.
            if (ab.get()) {
                resultVideoCourse.errorCodeLocal = "-000002"
                resultData.value = resultVideoCourse
            }
        }
        return resultData
    }

    /**
     * 视频课程 -- 获取云上视频的储存video_id，需要再去调接口获取播放URL
     */
    fun getVideoCourseUrlInfo(id: String?): MutableLiveData<VideoCourseUrlInfoResult> {
        // Fetches the stored video info for one id in a single request. getVideoCoursePlayInfo
        // sends the same request and then goes on to fetch play info.
        val resultData = MutableLiveData<VideoCourseUrlInfoResult>()
        val params = java.util.HashMap<String, String?>()
        params["token"] = BaseLibApplication.getUserToken()
        params["id"] = id
        RxHttp.postForm(NetworkUrl.URL_COURSE_VIDEO_PLAY_URL)
            .addAll(params)
            .toObservable(VideoCourseUrlInfoResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                // 如果结果对了，直接传给前面去处理
                if ("000000" == result?.code) {
                    resultData.value = result
                } else if (result != null) {
                    resultData.value = result
                } else {
                    // 如果结果有问题，自己new一个，code是客户端本地的错误码
                    val baseResult = VideoCourseUrlInfoResult()
                    baseResult.errorCodeLocal = "-000002"
                    resultData.value = baseResult
                }
            }) {
                // 客户端网络错误
                val baseResult = VideoCourseUrlInfoResult()
                baseResult.errorCodeLocal = "-000002"
                resultData.value = baseResult
            }
        return resultData
    }

    // 视频课程的保存记录
    fun saveVideoCourseHistory(type: String?, id: String?, browseTime: String?): MutableLiveData<BaseResult> {
        val resultData = MutableLiveData<BaseResult>()
        val params = java.util.HashMap<String, String?>()
        params["token"] = BaseLibApplication.getUserToken()
        params["id"] = id
        // type and browse_time are sent only when non-empty, while id is always put into the form.
        if (!TextUtils.isEmpty(type)) params["type"] = type
        if (!TextUtils.isEmpty(browseTime)) params["browse_time"] = browseTime
        RxHttp.postForm(NetworkUrl.URL_COURSE_VIDEO_SAVE_HISTORY)
            .addAll(params)
            .toObservable(BaseResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                // 如果结果对了，直接传给前面去处理
                if ("000000" == result?.code) {
                    resultData.value = result
                } else if (result != null) {
                    resultData.value = result
                } else {
                    // 如果结果有问题，自己new一个，code是客户端本地的错误码
                    val baseResult = BaseResult()
                    baseResult.errorCodeLocal = "-000002"
                    resultData.value = baseResult
                }
            }) {
                // 客户端网络错误
                val baseResult = BaseResult()
                baseResult.errorCodeLocal = "-000002"
                resultData.value = baseResult
            }
        return resultData
    }

    /**
     * 视频课程 -- 获取云上视频的储存video_id，之后调接口获取播放URL
     */
    fun getVideoCoursePlayInfo(videoId: String?, sectionId: String?): MutableLiveData<VideoCoursePlayInfo> {
        // Chains two requests: the video info for videoId, then play info for the fileId that the
        // first reply returns. Only the second reply's code decides which branch runs below.
        val resultData = MutableLiveData<VideoCoursePlayInfo>()
        val params = java.util.HashMap<String, String?>()
        params["token"] = BaseLibApplication.getUserToken()
        params["id"] = videoId
        if (!TextUtils.isEmpty(sectionId)) params["section_id"] = sectionId
        // Captured inside flatMap so the first response can be attached to the second on success.
        // It is written on the request thread and read on the main thread after observeOn.
        var videoCourseUrlInfoResult: VideoCourseUrlInfoResult? = null
        RxHttp.postForm(NetworkUrl.URL_COURSE_VIDEO_PLAY_URL)
            .addAll(params)
            .toObservable(VideoCourseUrlInfoResult::class.java)
            .flatMap { resultUrl ->
                videoCourseUrlInfoResult = resultUrl
                // The second request runs for every first response, whatever its code. If the
                // first response has no info, video_id gets a null value. An error in either
                // request skips straight to the error callback below.
                RxHttp.postForm(NetworkUrl.URL_COURSE_VIDEO_PLAY_INFO)
                    .add("token", BaseLibApplication.getUserToken())
                    .add("video_id", resultUrl?.info?.fileId)
                    .toObservable(VideoCoursePlayInfo::class.java)
            }
            .observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ result ->
                // 如果结果对了，直接传给前面去处理
                if ("000000" == result?.code) {
                    // The URL result is attached only under a success code, and only when the
                    // reply has an info object. Replies with other codes are forwarded without it.
                    if (videoCourseUrlInfoResult != null) {
                        result?.info?.videoCourseUrlInfoResult = videoCourseUrlInfoResult
                    }
                    resultData.value = result
                } else if (result != null) {
                    resultData.value = result
                } else {
                    // 如果结果有问题，自己new一个，code是客户端本地的错误码
                    val baseResult = VideoCoursePlayInfo()
                    baseResult.errorCodeLocal = "-000002"
                    resultData.value = baseResult
                }
            }) {
                // 客户端网络错误
                val baseResult = VideoCoursePlayInfo()
                // Errors from either step end up here, so the observer cannot tell which of the
                // two requests failed.
                baseResult.errorCodeLocal = "-000002"
                resultData.value = baseResult
            }
        return resultData

    }

}

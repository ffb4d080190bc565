/*
 * Wraps the note and comment HTTP endpoints in RxHttp form POSTs whose replies are observed on the
 * Android main thread and turned into LiveData values. Each request carries the user token from
 * BaseLibApplication. A success reply, a server-side failure, a null reply and a stream error each
 * end as a value on a LiveData, so observers check the result's code or local error code rather
 * than catching exceptions. The two list loaders write to long-lived LiveData fields and keep
 * their own page counters, which advance only on the success code. The other methods create a
 * fresh LiveData per call and return it before the request finishes.
 */
package com.fenbevex.accountsmodule.note

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.fenbevex.accountsmodule.javabeen.note.MyNotesListResult
import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.javabeen.BaseResultInfoString
import com.fenbevex.baselibmodule.javabeen.common.QiNiuToken
import com.fenbevex.baselibmodule.javabeen.exam.TopicOtherProperty
import com.fenbevex.baselibmodule.javabeen.note.SingleTopicInfo
import com.fenbevex.baselibmodule.javabeen.note.TopicNoteResult
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.io.File
import java.util.HashMap
import rxhttp.RxHttp

/**
 * Instances hold paging state, so the list methods act as load-more only while the same
 * NotesRepository is reused; a new instance starts both counters at 1.
 */
class NotesRepository {

    /**
     * 保存当前页,用于分页
     */
    private var currentPage = 1
    /**
     * Receives every outcome of getNotesList, including locally built failure results, so one
     * observer drives both refresh and load-more UI; values are set on the main thread through
     * value, not postValue.
     */
    val notesListResult: MutableLiveData<MyNotesListResult> = MutableLiveData()

    /**
     * 获取我的笔记列表
     */
    fun getNotesList(isPullDown: Boolean, showProgressDialog: Boolean) {
        // A pull-down refresh restarts at page 1; otherwise the next page is requested. Example:
        // after two successful loads currentPage is 3, a load-more asks for page 3, and a
        // pull-down asks for page 1 again.
        if (isPullDown) {
            currentPage = 1
        }
        // Page size is fixed at 30, and the page number sent is read when the request is built,
        // not when it returns.
        RxHttp.postForm(NetworkUrl.URL_NOTE_LIST_ALL)
                .add("currentPage", currentPage)
                .add("pageSize", 30)
                .add("token", BaseLibApplication.getUserToken())
                .toObservable(MyNotesListResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // The flags are copied onto the server reply before the code check, so
                            // observers can tell refresh from load-more, and whether to stop the
                            // progress indicator, even when the server reports a failure.
                            it?.setPullDown(isPullDown)
                            it?.setShowProgressDialog(showProgressDialog)
                            // Only the success code advances the page; a failed or errored request
                            // leaves currentPage unchanged, so the next load-more retries the same
                            // page. Example: page 2 fails, currentPage stays 2, and the retry asks
                            // for page 2 again.
                            if ("000000" == it?.code) {
                                //请求成功
                                currentPage++
                                notesListResult.value = it
                            } else {
                                // A non-null reply with any other code is published unchanged, so
                                // the observer sees the server's own code.
                                if (null != it) {
                                    notesListResult.value = it
                                } else {
                                    // A null reply gets a fresh empty result carrying this
                                    // request's flags and the local error code, the same shape the
                                    // error callback builds below.
                                    val myNotesListResult = MyNotesListResult()
                                    //标志是否是下拉刷新
                                    myNotesListResult.setPullDown(isPullDown)
                                    //标志是否要刷新动画
                                    myNotesListResult.setShowProgressDialog(showProgressDialog)
                                    myNotesListResult.setErrorCodeLocal("-000002")
                                    notesListResult.value = myNotesListResult
                                }
                            }
                        },
                        {
                            // Runs when the observable signals an error; it builds the same
                            // local-error result as the null-reply branch, so observers handle
                            // both cases with one check, and the page counter is not touched.
                            val myNotesListResult = MyNotesListResult()
                            //标志是否是下拉刷新
                            myNotesListResult.setPullDown(isPullDown)
                            //标志是否要刷新动画
                            myNotesListResult.setShowProgressDialog(showProgressDialog)
                            myNotesListResult.setErrorCodeLocal("-000002")
                            notesListResult.value = myNotesListResult
                        }
                )
    }

    /**
     * 保存当前页,用于分页
     */
    private var currentTopicPage = 1
    /**
     * Fed only by getTopicNotesList. currentTopicPage is separate from currentPage, so paging the
     * topic list does not disturb the all-notes list, nor the reverse.
     */
    val topicNotesListResult: MutableLiveData<TopicNoteResult> = MutableLiveData()

    /**
     * 获取专题笔记列表
     * @param [isPullDown] 是否下拉刷新
     */
    fun getTopicNotesList(
            topicId: String?,
            isPullDown: Boolean,
            showProgressDialog: Boolean
    ) {
        // The counter is not keyed by topicId: loading a different topic without a pull-down
        // continues from the page reached on the previous topic, so a topic switch needs
        // isPullDown set to true to start at page 1.
        if (isPullDown) {
            currentTopicPage = 1
        }
        // Same form as the all-notes list plus topic_id; topicId may be null and is handed to add
        // as it is.
        RxHttp.postForm(NetworkUrl.URL_NOTE_LIST)
                .add("topic_id", topicId)
                .add("currentPage", currentTopicPage)
                .add("pageSize", 30)
                .add("token", BaseLibApplication.getUserToken())
                .toObservable(TopicNoteResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Same flag copying as getNotesList, done before the success check so
                            // failures also carry the flags.
                            it?.setPullDown(isPullDown)
                            it?.setShowProgressDialog(showProgressDialog)
                            // Success is the one case that advances currentTopicPage; every other
                            // path below publishes a result and leaves the page where it was.
                            if ("000000" == it?.code) {
                                //请求成功
                                currentTopicPage++
                                topicNotesListResult.value = it
                            } else {
                                if (null != it) {
                                    topicNotesListResult.value = it
                                } else {
                                    // Fallback for a null reply, carrying the same flags and local
                                    // error code as the error callback.
                                    val result = TopicNoteResult()
                                    //标志是否是下拉刷新
                                    result.setPullDown(isPullDown)
                                    //标志是否要刷新动画
                                    result.setShowProgressDialog(showProgressDialog)
                                    result.setErrorCodeLocal("-000002")
                                    topicNotesListResult.value = result
                                }
                            }
                        },
                        {
                            // Stream errors publish a flagged local-error result, so the list UI
                            // can still end its refresh state.
                            val result = TopicNoteResult()
                            //标志是否是下拉刷新
                            result.setPullDown(isPullDown)
                            //标志是否要刷新动画
                            result.setShowProgressDialog(showProgressDialog)
                            result.setErrorCodeLocal("-000002")
                            topicNotesListResult.value = result
                        }
                )
    }

    /**
     * 删除笔记
     */
    fun getDeleteTopicNoteResult(id: String?): MutableLiveData<BaseResult> {
        // A new LiveData per call: the caller must observe the returned instance, which stays
        // empty until the reply arrives on the main thread; two deletes give two independent
        // LiveData.
        val deleteTopicNoteResult: MutableLiveData<BaseResult> = MutableLiveData()
        // Parameters are gathered in a map and sent with addAll; both entries are put even when id
        // is null.
        val params: MutableMap<String?, String?> = HashMap()
        params["token"] = BaseLibApplication.getUserToken()
        params["id"] = id
        RxHttp.postForm(NetworkUrl.URL_NOTE_DEL)
                .addAll(params)
                .toObservable(BaseResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Success and non-null failure both publish the server reply itself;
                            // the branches differ only by the success comment, and the observer
                            // tells them apart by code.
                            if ("000000" == it?.code) {
                                //请求成功
                                deleteTopicNoteResult.value = it
                            } else {
                                if (null != it) {
                                    deleteTopicNoteResult.value = it
                                } else {
                                    // Null reply: publish a blank BaseResult tagged with the local
                                    // error code.
                                    val result = BaseResult()
                                    result.setErrorCodeLocal("-000002")
                                    deleteTopicNoteResult.value = result
                                }
                            }
                        },
                        {
                            // Error callback: same local-error BaseResult, so the returned
                            // LiveData gets a value on an error as well as on a reply.
                            val result = BaseResult()
                            result.setErrorCodeLocal("-000002")
                            deleteTopicNoteResult.value = result
                        }

                )
        // Returned before the request completes; the value arrives later through the subscription
        // above.
        return deleteTopicNoteResult
    }

    /**
     * 获取这个专题的附加信息
     */
    fun getTopicOtherProperty(topicId: String?): MutableLiveData<TopicOtherProperty?> {
        // Loads extra properties for one topic into a per-call LiveData; it keeps no state, so
        // repeated calls for the same topic each send a new request.
        val topicOtherPropertyResult: MutableLiveData<TopicOtherProperty?> = MutableLiveData()
        val params: MutableMap<String?, String?> = HashMap()
        params["token"] = BaseLibApplication.getUserToken()
        params["topic_id"] = topicId
        RxHttp.postForm(NetworkUrl.URL_TRIALS_ATTACHED)
                .addAll(params)
                .toObservable(TopicOtherProperty::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Handled like the delete reply: server replies pass through whatever
                            // their code, and only null replies and errors become local-error
                            // objects.
                            if ("000000" == it?.code) {
                                //请求成功
                                topicOtherPropertyResult.value = it
                            } else {
                                if (null != it) {
                                    topicOtherPropertyResult.value = it
                                } else {
                                    val result = TopicOtherProperty()
                                    result.setErrorCodeLocal("-000002")
                                    topicOtherPropertyResult.value = result
                                }
                            }
                        },
                        {
                            val result = TopicOtherProperty()
                            result.setErrorCodeLocal("-000002")
                            topicOtherPropertyResult.value = result
                        }

                )
        return topicOtherPropertyResult
    }

    /**
     * 上传图片
     */
    fun getUploadFileResult(imageFile: File?): MutableLiveData<BaseResultInfoString?> {
        // The image is attached as form field "file" next to the token, and the reply is read as
        // BaseResultInfoString for the observer.
        val uploadFileResult: MutableLiveData<BaseResultInfoString?> = MutableLiveData()
        RxHttp.postForm(NetworkUrl.URL_COMMENT_UPLOAD)
                .add("token", BaseLibApplication.getUserToken())
                .addFile("file", imageFile)
                .toObservable(BaseResultInfoString::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Pass-through as in the other methods; the observer must check code
                            // before using the upload reply.
                            if ("000000" == it?.code) {
                                //请求成功
                                uploadFileResult.value = it
                            } else {
                                if (null != it) {
                                    uploadFileResult.value = it
                                } else {
                                    val result = BaseResultInfoString()
                                    result.setErrorCodeLocal("-000002")
                                    uploadFileResult.value = result
                                }
                            }
                        },
                        {
                            val result = BaseResultInfoString()
                            result.setErrorCodeLocal("-000002")
                            uploadFileResult.value = result
                        }

                )
        return uploadFileResult
    }

    /**
     * 更新笔记
     */
    fun getSaveNoteResult(
            id: String?,
            content: String?,
            images: String?,
            synType: String?
    ): MutableLiveData<BaseResult> {
        // Updates an existing note identified by id; content and images are always put in the map,
        // even when null, while syn_type is conditional.
        val saveNoteResult: MutableLiveData<BaseResult> = MutableLiveData()
        val params: MutableMap<String?, String?> = HashMap()
        params["token"] = BaseLibApplication.getUserToken()
        params["id"] = id
        params["content"] = content
        params["images"] = images
        //同步类型,不为空时才传
        if (!TextUtils.isEmpty(synType)) {
            // TextUtils.isEmpty treats null and "" alike, so either omits the field entirely; any
            // non-empty value, for example "1", is sent as syn_type.
            params["syn_type"] = synType
        }
        // Posted to the save endpoint, which is separate from the publish endpoint used for new
        // notes.
        RxHttp.postForm(NetworkUrl.URL_NOTE_SAVE)
                .addAll(params)
                .toObservable(BaseResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            if ("000000" == it?.code) {
                                //请求成功
                                saveNoteResult.value = it
                            } else {
                                if (null != it) {
                                    saveNoteResult.value = it
                                } else {
                                    val result = BaseResult()
                                    result.setErrorCodeLocal("-000002")
                                    saveNoteResult.value = result
                                }
                            }
                        },
                        {
                            val result = BaseResult()
                            result.setErrorCodeLocal("-000002")
                            saveNoteResult.value = result
                        }

                )
        return saveNoteResult
    }

    /**
     * 获取单个笔记的详细
     */
    fun getSingleNoteInfo(id: String?): MutableLiveData<SingleTopicInfo> {
        // Fetches one note's detail by id into a fresh LiveData; SingleTopicInfo carries the code
        // checked below.
        val singleNoteInfoResult: MutableLiveData<SingleTopicInfo> = MutableLiveData()
        val params: MutableMap<String?, String?> = HashMap()
        params["token"] = BaseLibApplication.getUserToken()
        params["id"] = id
        RxHttp.postForm(NetworkUrl.URL_NOTE_SINGLE_DETAIL)
                .addAll(params)
                .toObservable(SingleTopicInfo::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            if ("000000" == it?.code) {
                                //请求成功
                                singleNoteInfoResult.value = it
                            } else {
                                if (null != it) {
                                    singleNoteInfoResult.value = it
                                } else {
                                    val result = SingleTopicInfo()
                                    result.setErrorCodeLocal("-000002")
                                    singleNoteInfoResult.value = result
                                }
                            }
                        },
                        {
                            val result = SingleTopicInfo()
                            result.setErrorCodeLocal("-000002")
                            singleNoteInfoResult.value = result
                        }

                )
        return singleNoteInfoResult
    }

    /**
     * 新增笔记
     */
    fun getPublishNoteResult(
            topicId: String?, synType: String?,
            content: String?,
            images: String?
    ): MutableLiveData<BaseResult> {
        // Creates a note under a topic: the same fields as getSaveNoteResult, except that topic_id
        // replaces id, and the request goes to the publish endpoint.
        val publishNoteResult: MutableLiveData<BaseResult> = MutableLiveData()
        val params: MutableMap<String?, String?> = HashMap()
        params["token"] = BaseLibApplication.getUserToken()
        //专题id
        params["topic_id"] = topicId
        //同步类型,不为空时才传
        if (!TextUtils.isEmpty(synType)) {
            // Same rule as in getSaveNoteResult: a null or empty synType leaves syn_type out of
            // the form.
            params["syn_type"] = synType
        }
        params["content"] = content
        params["images"] = images
        RxHttp.postForm(NetworkUrl.URL_NOTE_PUBLISH)
                .addAll(params)
                .toObservable(BaseResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            if ("000000" == it?.code) {
                                //请求成功
                                publishNoteResult.value = it
                            } else {
                                if (null != it) {
                                    publishNoteResult.value = it
                                } else {
                                    val result = BaseResult()
                                    result.setErrorCodeLocal("-000002")
                                    publishNoteResult.value = result
                                }
                            }
                        },
                        {
                            val result = BaseResult()
                            result.setErrorCodeLocal("-000002")
                            publishNoteResult.value = result
                        }

                )
        return publishNoteResult
    }

    /**
     * 新增评论或笔记
     *
     * @param networkUrl 请求地址,为空时使用评论发布地址
     */
    fun getPublishCommentOrNoteResult(
            networkUrl: String?,
            topicId: String?, synType: String?,
            content: String?,
            images: String?
    ): MutableLiveData<BaseResult> {
        // Sends the same fields as getPublishNoteResult; only the target URL can be chosen by the
        // caller.
        val publishCommentOrNoteResult: MutableLiveData<BaseResult> = MutableLiveData()
        val params: MutableMap<String?, String?> = HashMap()
        params["token"] = BaseLibApplication.getUserToken()
        params["topic_id"] = topicId
        //同步类型,不为空时才传
        if (!TextUtils.isEmpty(synType)) {
            params["syn_type"] = synType
        }
        params["content"] = content
        params["images"] = images
        // TextUtils.isEmpty covers null and "", so either falls back to URL_COMMENT_PUBLISH; any
        // other string is used as the whole endpoint without checking. Example: passing
        // NetworkUrl.URL_NOTE_PUBLISH makes this behave like getPublishNoteResult.
        RxHttp.postForm(if (TextUtils.isEmpty(networkUrl)) NetworkUrl.URL_COMMENT_PUBLISH else networkUrl)
                .addAll(params)
                .toObservable(BaseResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            if ("000000" == it?.code) {
                                //请求成功
                                publishCommentOrNoteResult.value = it
                            } else {
                                if (null != it) {
                                    publishCommentOrNoteResult.value = it
                                } else {
                                    val result = BaseResult()
                                    result.setErrorCodeLocal("-000002")
                                    publishCommentOrNoteResult.value = result
                                }
                            }
                        },
                        {
                            val result = BaseResult()
                            result.setErrorCodeLocal("-000002")
                            publishCommentOrNoteResult.value = result
                        }

                )
        return publishCommentOrNoteResult
    }

    /**
     * 新增评论回复
     */
    fun getPublishCommentReplyResult(
            topicId: String?, content: String?, commentedId: String?, images: String?
    ): MutableLiveData<BaseResult> {
        // Replies to an existing comment through the same URL_COMMENT_PUBLISH endpoint as a new
        // comment; the extra commented_id field, and the absence of syn_type, set it apart from
        // getPublishCommentOrNoteResult with an empty URL.
        val publishCommentReplyResult: MutableLiveData<BaseResult> = MutableLiveData()
        val params: MutableMap<String?, String?> = HashMap()
        params["token"] = BaseLibApplication.getUserToken()
        params["topic_id"] = topicId
        params["content"] = content
        //被评论的评论的id
        params["commented_id"] = commentedId
        params["images"] = images
        RxHttp.postForm(NetworkUrl.URL_COMMENT_PUBLISH)
                .addAll(params)
                .toObservable(BaseResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            if ("000000" == it?.code) {
                                //请求成功
                                publishCommentReplyResult.value = it
                            } else {
                                if (null != it) {
                                    publishCommentReplyResult.value = it
                                } else {
                                    val result = BaseResult()
                                    result.setErrorCodeLocal("-000002")
                                    publishCommentReplyResult.value = result
                                }
                            }
                        },
                        {
                            val result = BaseResult()
                            result.setErrorCodeLocal("-000002")
                            publishCommentReplyResult.value = result
                        }

                )
        return publishCommentReplyResult
    }

    /**
     * 获取七牛token
     */
    fun getUploadToken(): MutableLiveData<QiNiuToken?> {
        // Requests an upload token with "modelname" fixed to "comment", so every token from this
        // method is for comment uploads, whatever screen calls it.
        val uploadTokenResult: MutableLiveData<QiNiuToken?> = MutableLiveData()
        // 七牛上传需要用到的对象类型, comment-评论
        RxHttp.postForm(NetworkUrl.URL_AP_COMMON_GETUPTOKEN)
                .add("modelname", "comment")
                .add("token", BaseLibApplication.getUserToken())
                .toObservable(QiNiuToken::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Passed through like the other replies; the observer checks code
                            // before using the token.
                            if ("000000" == it?.code) {
                                //请求成功
                                uploadTokenResult.value = it
                            } else {
                                if (null != it) {
                                    uploadTokenResult.value = it
                                } else {
                                    val result = QiNiuToken()
                                    result.setErrorCodeLocal("-000002")
                                    uploadTokenResult.value = result
                                }
                            }
                        },
                        {
                            // The error path yields a QiNiuToken with only the local error code
                            // set.
                            val result = QiNiuToken()
                            result.setErrorCodeLocal("-000002")
                            uploadTokenResult.value = result
                        }

                )
        return uploadTokenResult
    }

}

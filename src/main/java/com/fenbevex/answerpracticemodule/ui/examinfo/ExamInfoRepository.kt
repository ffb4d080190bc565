/*
 * Sends form-encoded POST requests through RxHttp to exam-information endpoints and delivers each
 * parsed result to LiveData on the Android main thread. Every request carries the user token from
 * BaseLibApplication. One-shot calls create and return a new MutableLiveData each time, while the
 * news, comment and reply lists post into LiveData held by the repository next to a page counter,
 * so callers observe that holder and then trigger loads. When the parsed body is null or the
 * request errors, observers receive a freshly built result whose errorCodeLocal is "-000002", so a
 * value is still posted.
 */
package com.fenbevex.answerpracticemodule.ui.examinfo

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.examinfo.ExamGuideTypeResult
import com.fenbevex.answerpracticemodule.javabeen.examinfo.ExamInfoDetailResult
import com.fenbevex.answerpracticemodule.javabeen.examinfo.ExamInfoLandResult
import com.fenbevex.answerpracticemodule.javabeen.examinfo.ExamInfoNewsList
import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.javabeen.comment.TopicCommentResult
import com.fenbevex.baselibmodule.javabeen.comment.replylist.TopicCommentReplyListResult
import com.fenbevex.baselibmodule.javabeen.common.QiNiuToken
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import rxhttp.RxHttp

/**
 * Holds the page counters and shared list LiveData as instance state, so paging only continues
 * across loads when the same instance is reused.
 */
class ExamInfoRepository {
    /**
     * The LiveData is returned before the request finishes, so it starts with no value and is set
     * later on the main thread; success and server-side failure both post the server's own object,
     * leaving the observer to check its code.
     */
    fun getExamInfoLand(): MutableLiveData<ExamInfoLandResult> {
        val examInfoLandInfo = MutableLiveData<ExamInfoLandResult>()
        val map: MutableMap<String, Any?> = HashMap()
        map["token"] = BaseLibApplication.getUserToken()
        RxHttp.postForm(NetworkUrl.URL_EXAMINFO_LAND)
            .addAll(map)
            .toObservable(ExamInfoLandResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { examInfoLandResult ->
                if ("000000" == examInfoLandResult?.code) {
                    examInfoLandInfo.value = examInfoLandResult
                } else if (examInfoLandResult != null) {
                    examInfoLandInfo.value = examInfoLandResult
                } else {
                    // A null parsed body is replaced by an empty result with the local error code,
                    // so the observer still receives a value.
                    val resultTemp = ExamInfoLandResult()
                    resultTemp.errorCodeLocal = "-000002"
                    examInfoLandInfo.value = resultTemp
                }

            }, Consumer { throwable ->
                val resultTemp = ExamInfoLandResult()
                // The throwable is not inspected; network and parse errors all produce the same
                // placeholder as a null body.
                resultTemp.errorCodeLocal = "-000002"
                examInfoLandInfo.value = resultTemp
            })
        return examInfoLandInfo
    }


    /**
     * Next page to request for the news list; it starts at 1, is reset by a pull-down and advances
     * after each successful page. Example: a pull-down sends page 1, success moves the counter to
     * 2, and the next non-pull-down load sends page 2.
     */
    private var currentExamInfoNewsListPage = 1
    /**
     * Single LiveData shared by every news-list call, so observers receive each page in turn
     * rather than a new holder per request.
     */
    private var examInfoNewsListInfo = MutableLiveData<ExamInfoNewsList>()

    /**
     * Returns the same shared holder on every read; observe it before calling getExamInfoNewsList
     * to catch the first page.
     */
    val examInfoNewsListResult: MutableLiveData<ExamInfoNewsList>
        get() = examInfoNewsListInfo

    /**
     * The two flags are not sent to the server; they are copied onto whatever result is posted so
     * the observer can tell what kind of load produced it.
     */
    fun getExamInfoNewsList(isPullDown: Boolean, showProgressDialog: Boolean) {
        if (isPullDown) {
            // The reset happens before the request is built, so a pull-down always sends page 1
            // whatever the counter held.
            currentExamInfoNewsListPage = 1
        }

        // The page value is read when the request is built, so a second call made before the first
        // one succeeds sends the same page number.
        RxHttp.postForm(NetworkUrl.URL_EXAMINFO_INFOS)
            .add("token", BaseLibApplication.getUserToken())
            .add("page", currentExamInfoNewsListPage)
            .add("pageSize", 30)
            .toObservable(ExamInfoNewsList::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { examInfoNewsList ->
                examInfoNewsList?.pullDown = isPullDown
                // The flags are set before the code check so they ride on both successful and
                // server-error results.
                examInfoNewsList?.showProgressDialog = showProgressDialog
                if ("000000" == examInfoNewsList?.code) {
                    // Only a "000000" response advances the page; after a failed load the next
                    // call asks for the same page again.
                    currentExamInfoNewsListPage++
                    examInfoNewsListInfo.value = examInfoNewsList
                } else if (examInfoNewsList != null) {
                    examInfoNewsListInfo.value = examInfoNewsList
                } else {
                    // The placeholder carries the same flags as a real result so the observer
                    // handles it the same way.
                    val resultTemp = ExamInfoNewsList()
                    resultTemp.pullDown = isPullDown
                    resultTemp.showProgressDialog = showProgressDialog
                    resultTemp.errorCodeLocal = "-000002"
                    examInfoNewsListInfo.value = resultTemp
                }

            }, Consumer { throwable ->
                val resultTemp = ExamInfoNewsList()
                resultTemp.pullDown = isPullDown
                resultTemp.showProgressDialog = showProgressDialog
                resultTemp.errorCodeLocal = "-000002"
                examInfoNewsListInfo.value = resultTemp
            })
    }


    /**
     * Same one-shot pattern as getExamInfoLand: a fresh LiveData per call, filled once when the
     * response or error arrives.
     */
    fun getExamInfoGuideType(): MutableLiveData<ExamGuideTypeResult> {
        val examInfoGuideTypeInfo = MutableLiveData<ExamGuideTypeResult>()
        val map: MutableMap<String, Any?> = HashMap()
        map["token"] = BaseLibApplication.getUserToken()
        RxHttp.postForm(NetworkUrl.URL_EXAMINFO_GUIDETYPE)
            .addAll(map)
            .toObservable(ExamGuideTypeResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { examGuideTypeResult ->
                if ("000000" == examGuideTypeResult?.code) {
                    examInfoGuideTypeInfo.value = examGuideTypeResult
                } else if (examGuideTypeResult != null) {
                    examInfoGuideTypeInfo.value = examGuideTypeResult
                } else {
                    val resultTemp = ExamGuideTypeResult()
                    resultTemp.errorCodeLocal = "-000002"
                    examInfoGuideTypeInfo.value = resultTemp
                }
            }, Consumer { throwable ->
                val resultTemp = ExamGuideTypeResult()
                resultTemp.errorCodeLocal = "-000002"
                examInfoGuideTypeInfo.value = resultTemp
            })
        return examInfoGuideTypeInfo
    }

    /**
     * The id goes into the form map as given, including null.
     */
    fun getExamInfoDetailResult(id: String?): MutableLiveData<ExamInfoDetailResult> {
        val examInfoDetailResult = MutableLiveData<ExamInfoDetailResult>()
        val map: MutableMap<String, Any?> = HashMap()
        map["token"] = BaseLibApplication.getUserToken()
        map["id"] = id
        RxHttp.postForm(NetworkUrl.URL_EXAMINFO_DETAIL)
            .addAll(map)
            .toObservable(ExamInfoDetailResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { examInfoDetailResultTemp ->
                if ("000000" == examInfoDetailResultTemp?.code) {
                    examInfoDetailResult.value = examInfoDetailResultTemp
                } else if (examInfoDetailResultTemp != null) {
                    examInfoDetailResult.value = examInfoDetailResultTemp
                } else {
                    val resultTemp = ExamInfoDetailResult()
                    resultTemp.errorCodeLocal = "-000002"
                    examInfoDetailResult.value = resultTemp
                }

            }, Consumer { throwable ->
                val resultTemp = ExamInfoDetailResult()
                resultTemp.errorCodeLocal = "-000002"
                examInfoDetailResult.value = resultTemp
            })
        return examInfoDetailResult
    }


    /**
     * Next page for the comment list; this endpoint takes the page as "currentPage" rather than
     * "page", and the counter follows the same reset-on-pull-down and advance-on-success rules as
     * the news list.
     */
    private var currentExamInfoCommentsListPage = 1
    /**
     * Shared holder for every comment-list call, exposed through examInfoCommentsResult.
     */
    private var examInfoCommentsInfo = MutableLiveData<TopicCommentResult>()

    val examInfoCommentsResult: MutableLiveData<TopicCommentResult>
        get() = examInfoCommentsInfo

    /**
     * isScrollToAddPosition is echoed onto the result, like the other two flags, on every branch
     * including the placeholder.
     */
    fun getExamInfoCommentsList(
        articleId: String?,
        isPullDown: Boolean,
        showProgressDialog: Boolean,
        isScrollToAddPosition: Boolean
    ) {
        if (isPullDown) {
            currentExamInfoCommentsListPage = 1
        }

        RxHttp.postForm(NetworkUrl.URL_EXAMINFO_COMMENTS)
            .add("article_id", articleId)
            .add("token", BaseLibApplication.getUserToken())
            .add("currentPage", currentExamInfoCommentsListPage)
            .add("pageSize", 30)
            .toObservable(TopicCommentResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { topicCommentResult ->
                topicCommentResult?.pullDown = isPullDown
                topicCommentResult?.showProgressDialog = showProgressDialog
                if ("000000" == topicCommentResult?.code) {
                    // The page advances only on success, so a failed load retries the same page
                    // next time.
                    currentExamInfoCommentsListPage++
                    topicCommentResult?.scrollToAddPosition = isScrollToAddPosition
                    examInfoCommentsInfo.value = topicCommentResult
                } else if (topicCommentResult != null) {
                    // On a server-side failure the flag is still set so the observer receives it.
                    topicCommentResult.scrollToAddPosition = isScrollToAddPosition
                    examInfoCommentsInfo.value = topicCommentResult
                } else {
                    val resultTemp = TopicCommentResult()
                    resultTemp.pullDown = isPullDown
                    resultTemp.scrollToAddPosition = isScrollToAddPosition
                    resultTemp.showProgressDialog = showProgressDialog
                    resultTemp.errorCodeLocal = "-000002"
                    examInfoCommentsInfo.value = resultTemp
                }

            }, Consumer { throwable ->
                val resultTemp = TopicCommentResult()
                resultTemp.pullDown = isPullDown
                resultTemp.scrollToAddPosition = isScrollToAddPosition
                resultTemp.showProgressDialog = showProgressDialog
                resultTemp.errorCodeLocal = "-000002"
                examInfoCommentsInfo.value = resultTemp
            })
    }

    /**
     * Fetches a new upload token on each call under the model name "comment"; nothing is cached
     * between calls.
     */
    fun getUploadToken(): MutableLiveData<QiNiuToken> {
        val qiNiuTokenInfo = MutableLiveData<QiNiuToken>()
        RxHttp.postForm(NetworkUrl.URL_AP_COMMON_GETUPTOKEN)
            .add("modelname", "comment")
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(QiNiuToken::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { qiNiuToken ->
                if ("000000" == qiNiuToken?.code) {
                    qiNiuTokenInfo.value = qiNiuToken
                } else if (qiNiuToken != null) {
                    qiNiuTokenInfo.value = qiNiuToken
                } else {
                    val resultTemp = QiNiuToken()
                    resultTemp.errorCodeLocal = "-000002"
                    qiNiuTokenInfo.value = resultTemp
                }

            }, Consumer { throwable ->
                val resultTemp = QiNiuToken()
                resultTemp.errorCodeLocal = "-000002"
                qiNiuTokenInfo.value = resultTemp
            })
        return qiNiuTokenInfo
    }


    /**
     * article_id and content are always put in the map, even when null, while commented_id and
     * images are added only when non-empty.
     */
    fun getPublishExamInfoResult(
        articleId: String?, commentedId: String?,
        content: String?, images: String?
    ): MutableLiveData<BaseResult> {
        val baseResult = MutableLiveData<BaseResult>()
        val map: MutableMap<String, Any?> = HashMap()
        map["token"] = BaseLibApplication.getUserToken()
        map["article_id"] = articleId
        if (!TextUtils.isEmpty(commentedId)) {
            // TextUtils.isEmpty returns true for null, so the non-null assertion is reached only
            // with a non-empty string.
            map["commented_id"] = commentedId!!
        }
        map["content"] = content
        if (!TextUtils.isEmpty(images)) {
            // Same guard as commented_id: an empty or null image string leaves the field out of
            // the form.
            map["images"] = images!!
        }
        RxHttp.postForm(NetworkUrl.URL_EXAMINFO_PUBLISH)
            .addAll(map)
            .toObservable(BaseResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { baseResultTemp ->
                if ("000000" == baseResultTemp?.code) {
                    baseResult.value = baseResultTemp
                } else if (baseResultTemp != null) {
                    baseResult.value = baseResultTemp
                } else {
                    val resultTemp = BaseResult()
                    resultTemp.errorCodeLocal = "-000002"
                    baseResult.value = resultTemp
                }
            }, Consumer { throwable ->
                val resultTemp = BaseResult()
                resultTemp.errorCodeLocal = "-000002"
                baseResult.value = resultTemp
            })
        return baseResult
    }



    /**
     * Deletes a comment by id; the result follows the one-shot pattern and is posted into a new
     * LiveData.
     */
    fun getDeleteTopicCommentResult(id:String?): MutableLiveData<BaseResult> {
        val baseResult = MutableLiveData<BaseResult>()
        val map: MutableMap<String, Any?> = HashMap()
        map["token"] = BaseLibApplication.getUserToken()
        map["id"] = id
        RxHttp.postForm(NetworkUrl.URL_EXAMINFO_DELCOMMENT)
            .addAll(map)
            .toObservable(BaseResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { baseResultTemp ->
                if ("000000" == baseResultTemp?.code) {
                    baseResult.value = baseResultTemp
                } else if (baseResultTemp != null) {
                    baseResult.value = baseResultTemp
                } else {
                    val resultTemp = BaseResult()
                    resultTemp.errorCodeLocal = "-000002"
                    baseResult.value = resultTemp
                }
            }, Consumer { throwable ->
                val resultTemp = BaseResult()
                resultTemp.errorCodeLocal = "-000002"
                baseResult.value = resultTemp
            })
        return baseResult
    }

    /**
     * Like and unlike differ only in endpoint; both send the comment id as "comment_id".
     */
    fun getClickLikeResult(commentId: String?): MutableLiveData<BaseResult> {
        val baseResult = MutableLiveData<BaseResult>()
        val map: MutableMap<String, Any?> = HashMap()
        map["token"] = BaseLibApplication.getUserToken()
        map["comment_id"] = commentId
        RxHttp.postForm(NetworkUrl.URL_COMMENT_AGREE)
            .addAll(map)
            .toObservable(BaseResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { baseResultTemp ->
                if ("000000" == baseResultTemp?.code) {
                    baseResult.value = baseResultTemp
                } else if (baseResultTemp != null) {
                    baseResult.value = baseResultTemp
                } else {
                    val resultTemp = BaseResult()
                    resultTemp.errorCodeLocal = "-000002"
                    baseResult.value = resultTemp
                }

            }, Consumer { throwable ->
                val resultTemp = BaseResult()
                resultTemp.errorCodeLocal = "-000002"
                baseResult.value = resultTemp
            })
        return baseResult
    }

    /**
     * Same request shape as getClickLikeResult but aimed at the cancel endpoint.
     */
    fun getClickUnlikeResult(commentId: String?): MutableLiveData<BaseResult> {
        val baseResult = MutableLiveData<BaseResult>()
        val map: MutableMap<String, Any?> = HashMap()
        map["token"] = BaseLibApplication.getUserToken()
        map["comment_id"] = commentId
        RxHttp.postForm(NetworkUrl.URL_COMMENT_CANCELAGREE)
            .addAll(map)
            .toObservable(BaseResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { baseResultTemp ->
                if ("000000" == baseResultTemp?.code) {
                    baseResult.value = baseResultTemp
                } else if (baseResultTemp != null) {
                    baseResult.value = baseResultTemp
                } else {
                    val resultTemp = BaseResult()
                    resultTemp.errorCodeLocal = "-000002"
                    baseResult.value = resultTemp
                }

            }, Consumer { throwable ->
                val resultTemp = BaseResult()
                resultTemp.errorCodeLocal = "-000002"
                baseResult.value = resultTemp
            })
        return baseResult
    }



    /**
     * Next page for the reply list, with the same reset-on-pull-down and advance-on-success rules
     * as the other counters.
     */
    private var currentReplyPage = 1
    /**
     * The field shares its name with the lambda parameter below, which is why the subscriber
     * writes to it through this.
     */
    private var commentReplyListResult = MutableLiveData<TopicCommentReplyListResult>()

    /**
     * Returns the shared reply holder; it is the same object on every call.
     */
    fun getCommentReplyListResult(): MutableLiveData<TopicCommentReplyListResult> {
        return commentReplyListResult
    }

    fun getCommentReplyList(
        commentId: String?,
        isPullDown: Boolean,
        showProgressDialog: Boolean,
        isScrollToAddPosition: Boolean
    ) {
        if (isPullDown) {
            currentReplyPage = 1
        }
        RxHttp.postForm(NetworkUrl.URL_EXAMINFO_REPLYS)
            .add("comment_id", commentId)
            .add("currentPage", currentReplyPage)
            .add("pageSize", 30)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(TopicCommentReplyListResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { commentReplyListResult ->
                commentReplyListResult?.pullDown = isPullDown
                commentReplyListResult?.showProgressDialog = showProgressDialog
                // The flags are set before this check, so they are present on both successful and
                // server-error results.
                if ("000000" == commentReplyListResult?.code) {
                    // The page advances only on "000000", so example: page 3 fails, and the next
                    // call sends page 3 again.
                    currentReplyPage++
                    commentReplyListResult?.scrollToAddPosition = isScrollToAddPosition
                    // this refers to the repository field; the unqualified name inside the lambda
                    // is the parsed response.
                    this.commentReplyListResult.value = commentReplyListResult
                } else if (commentReplyListResult != null) {
                    commentReplyListResult.scrollToAddPosition = isScrollToAddPosition
                    this.commentReplyListResult.value = commentReplyListResult
                } else {
                    // A null body becomes a placeholder that carries all three flags plus the
                    // local error code.
                    val resultTemp = TopicCommentReplyListResult()
                    resultTemp.pullDown = isPullDown
                    resultTemp.scrollToAddPosition = isScrollToAddPosition
                    resultTemp.showProgressDialog = showProgressDialog
                    resultTemp.errorCodeLocal = "-000002"
                    this.commentReplyListResult.value = resultTemp
                }

            }, Consumer { throwable ->
                val resultTemp = TopicCommentReplyListResult()
                resultTemp.pullDown = isPullDown
                resultTemp.scrollToAddPosition = isScrollToAddPosition
                resultTemp.showProgressDialog = showProgressDialog
                resultTemp.errorCodeLocal = "-000002"
                this.commentReplyListResult.value = resultTemp
            })

    }

}

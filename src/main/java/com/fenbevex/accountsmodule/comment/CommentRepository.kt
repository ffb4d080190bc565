/*
 * Sends form-encoded POST requests for topic comments through RxHttp and delivers each outcome as
 * LiveData on the main thread. The two list loaders each keep a page counter and publish into a
 * shared LiveData field. They copy the caller's flags onto the result so the observer gets them
 * back with the data. Delete, like and unlike create a new LiveData on each call and return it
 * before the response arrives. Every path publishes something: the parsed response whatever its
 * code, or a locally built result with errorCodeLocal set when the body is null or the request
 * fails.
 */
package com.fenbevex.accountsmodule.comment

import androidx.lifecycle.MutableLiveData

import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.javabeen.comment.TopicCommentResult
import com.fenbevex.baselibmodule.javabeen.comment.replylist.TopicCommentReplyListResult
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import java.util.HashMap

import rxhttp.RxHttp

open class CommentRepository {
    // 话题评论列表
    private var currentCommentPage = 1
    /**
     * Shared by every getTopicCommentList call, so observers receive each page in turn, tagged
     * with isPullDown so a fresh first page can be told from an appended one.
     */
    val topicCommentListResult = MutableLiveData<TopicCommentResult?>()

    // 获取话题评论列表
    fun getTopicCommentList(
        topicId: String?,
        isPullDown: Boolean,
        showProgressDialog: Boolean,
        isScrollToAddPosition: Boolean
    ) {
        // A pull-down restarts from page 1; otherwise the request uses whatever page the last
        // success advanced to. The counter does not track topicId, so loading another topic
        // without a pull-down continues from the old page.
        if (isPullDown) {
            currentCommentPage = 1
        }
        // Page size is fixed at 30, and the user token is read when the request is built, so a
        // changed token applies from the next call.
        RxHttp.postForm(NetworkUrl.URL_COMMENT_LIST)
            .add("topic_id", topicId)
            .add(
                "currentPage",
                currentCommentPage
            )
            .add("pageSize", 30)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(TopicCommentResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ baseResult ->
                baseResult?.isPullDown = isPullDown
                // The flags are copied onto the response before the code check, so success and
                // server-error results both carry them back.
                baseResult?.showProgressDialog = showProgressDialog
                if ("000000" == baseResult?.code) {
                    // Only a success advances the page. For example, page 1 succeeds, the counter
                    // becomes 2 and the next non-pull-down call asks for page 2, while a failure
                    // leaves it at 1 so a retry asks for the same page.
                    currentCommentPage++
                    baseResult?.isScrollToAddPosition = isScrollToAddPosition
                    topicCommentListResult.value = baseResult
                } else {
                    // A non-success response is still published as it came, so the observer can
                    // read the server's code.
                    if (baseResult != null) {
                        baseResult.isScrollToAddPosition = isScrollToAddPosition
                        topicCommentListResult.value = baseResult
                    } else {
                        // A null body gets a result built here with all three flags, the same as
                        // in the error branch below.
                        val errorBaseResult = TopicCommentResult()
                        errorBaseResult.isPullDown = isPullDown
                        errorBaseResult.isScrollToAddPosition = isScrollToAddPosition
                        errorBaseResult.showProgressDialog = showProgressDialog
                        errorBaseResult.errorCodeLocal = "-000002"
                        topicCommentListResult.value = errorBaseResult
                    }
                }
            }, {
                // Request or parsing errors never touch the page counter; the observer sees a
                // result with errorCodeLocal set instead of a server code.
                val errorBaseResult = TopicCommentResult()
                errorBaseResult.isPullDown = isPullDown
                errorBaseResult.isScrollToAddPosition = isScrollToAddPosition
                errorBaseResult.showProgressDialog = showProgressDialog
                errorBaseResult.errorCodeLocal = "-000002"
                topicCommentListResult.value = errorBaseResult
            })
    }

    // 删除话题评论
    fun getDeleteTopicCommentResult(id: String?): MutableLiveData<BaseResult?> {
        // A new LiveData on each call, returned at once and set a single time when the response
        // arrives; callers must observe this returned instance.
        val resultData = MutableLiveData<BaseResult?>()
        val params = HashMap<String, String?>()
        params["token"] = BaseLibApplication.getUserToken()
        params["id"] = id
        // The token and id travel as form fields through the map; a null id is put into the map as
        // it stands.
        RxHttp.postForm(NetworkUrl.URL_COMMENT_DEL)
            .addAll(params)
            .toObservable(BaseResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ baseResult ->
                if ("000000" == baseResult?.code) {
                    // Success and other server codes take the same path here; the split only
                    // matters when the body is null.
                    resultData.value = baseResult
                } else {
                    if (baseResult != null) {
                        resultData.value = baseResult
                    } else {
                        val errorBaseResult = BaseResult()
                        errorBaseResult.errorCodeLocal = "-000002"
                        resultData.value = errorBaseResult
                    }
                }
            }, {
                val errorBaseResult = BaseResult()
                errorBaseResult.errorCodeLocal = "-000002"
                resultData.value = errorBaseResult
            })
        // Returned before the request completes, so its value stays unset until the main-thread
        // callback runs.
        return resultData
    }

    // 点赞话题评论
    fun getClickLikeResult(commentId: String?): MutableLiveData<BaseResult?> {
        // Same flow as delete, but sends comment_id to the like endpoint.
        val resultData = MutableLiveData<BaseResult?>()
        val params = HashMap<String, String?>()
        params["token"] = BaseLibApplication.getUserToken()
        params["comment_id"] = commentId
        RxHttp.postForm(NetworkUrl.URL_COMMENT_AGREE)
            .addAll(params)
            .toObservable(BaseResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ baseResult ->
                if ("000000" == baseResult?.code) {
                    resultData.value = baseResult
                } else {
                    if (baseResult != null) {
                        resultData.value = baseResult
                    } else {
                        val errorBaseResult = BaseResult()
                        errorBaseResult.errorCodeLocal = "-000002"
                        resultData.value = errorBaseResult
                    }
                }
            }, {
                val errorBaseResult = BaseResult()
                errorBaseResult.errorCodeLocal = "-000002"
                resultData.value = errorBaseResult
            })
        return resultData
    }

    // 取消点赞话题评论
    fun getClickUnlikeResult(commentId: String?): MutableLiveData<BaseResult?> {
        // Mirrors the like call against the cancel endpoint. Each call gets its own LiveData, so a
        // like and an unlike in flight together report separately.
        val resultData = MutableLiveData<BaseResult?>()
        val params = HashMap<String, String?>()
        params["token"] = BaseLibApplication.getUserToken()
        params["comment_id"] = commentId
        RxHttp.postForm(NetworkUrl.URL_COMMENT_CANCELAGREE)
            .addAll(params)
            .toObservable(BaseResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ baseResult ->
                if ("000000" == baseResult?.code) {
                    resultData.value = baseResult
                } else {
                    if (baseResult != null) {
                        resultData.value = baseResult
                    } else {
                        val errorBaseResult = BaseResult()
                        errorBaseResult.errorCodeLocal = "-000002"
                        resultData.value = errorBaseResult
                    }
                }
            }, {
                val errorBaseResult = BaseResult()
                errorBaseResult.errorCodeLocal = "-000002"
                resultData.value = errorBaseResult
            })
        return resultData
    }

    // 话题评论回复列表
    private var currentReplyPage = 1
    /**
     * Separate state from the comment list, so paging replies never moves currentCommentPage, and
     * the reverse.
     */
    val commentReplyListResult = MutableLiveData<TopicCommentReplyListResult?>()

    fun getCommentReplyList(
        commentId: String?,
        isPullDown: Boolean,
        showProgressDialog: Boolean,
        isScrollToAddPosition: Boolean
    ) {
        // Same reset as for comments. commentId is not tracked, so switching to another comment
        // without a pull-down continues from the old page number.
        if (isPullDown) {
            currentReplyPage = 1
        }
        RxHttp.postForm(NetworkUrl.URL_COMMENT_REPLYS)
            .add("comment_id", commentId)
            .add("currentPage", currentReplyPage)
            .add("pageSize", 30)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(TopicCommentReplyListResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ baseResult ->
                baseResult?.isPullDown = isPullDown
                baseResult?.showProgressDialog = showProgressDialog
                if ("000000" == baseResult?.code) {
                    // Advances only on success, so after two successful loads from a pull-down the
                    // next call asks for page 3.
                    currentReplyPage++
                    baseResult?.isScrollToAddPosition = isScrollToAddPosition
                    commentReplyListResult.value = baseResult
                } else {
                    if (baseResult != null) {
                        baseResult.isScrollToAddPosition = isScrollToAddPosition
                        commentReplyListResult.value = baseResult
                    } else {
                        val errorBaseResult = TopicCommentReplyListResult()
                        errorBaseResult.isPullDown = isPullDown
                        errorBaseResult.isScrollToAddPosition = isScrollToAddPosition
                        errorBaseResult.showProgressDialog = showProgressDialog
                        errorBaseResult.errorCodeLocal = "-000002"
                        commentReplyListResult.value = errorBaseResult
                    }
                }
            }, {
                // A failed request publishes a locally built result with errorCodeLocal set and
                // leaves currentReplyPage unchanged for a retry.
                val errorBaseResult = TopicCommentReplyListResult()
                errorBaseResult.isPullDown = isPullDown
                errorBaseResult.isScrollToAddPosition = isScrollToAddPosition
                errorBaseResult.showProgressDialog = showProgressDialog
                errorBaseResult.errorCodeLocal = "-000002"
                commentReplyListResult.value = errorBaseResult
            })
    }
}

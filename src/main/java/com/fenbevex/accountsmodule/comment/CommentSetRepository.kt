/*
 * Loads two paged comment lists from one endpoint, told apart by the "type" form field, and
 * publishes each response through its own MutableLiveData. Each list keeps its own page counter: a
 * pull-down resets it to 1, and each response whose code is "000000" advances it by one. Results
 * are observed on the main thread, so the subscribers can assign LiveData.value directly.
 */
package com.fenbevex.accountsmodule.comment

import androidx.lifecycle.MutableLiveData

import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.javabeen.common.set.ReplyMeCommentResult
import com.fenbevex.baselibmodule.javabeen.common.set.SendOutCommentResult
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer

import rxhttp.RxHttp

class CommentSetRepository {

    /**
     * =============================================================================================
     * 对我的评论
     * =============================================================================================
     */
    private var currentCommentPage = 1
    /**
     * Example: a pull-down call sends currentPage 1, and a "000000" reply leaves the counter at 2,
     * so the next call with isPullDown false sends 2. Any other code, or an error, leaves the
     * counter unchanged, so the same page is asked for again.
     */
    fun getReplyMeCommentList(isPullDown: Boolean, showProgressDialog: Boolean) {
        if (isPullDown) {
            currentCommentPage = 1
        }
        RxHttp.postForm(NetworkUrl.URL_COMMENT_MYLIST)
            .add("type", "reply_me")
            .add("currentPage", currentCommentPage)
            .add("pageSize", 30)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(ReplyMeCommentResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // The parsed result may be null here, so the caller's flags are only copied onto a
                // non-null result.
                it?.let {
                    it.isPullDown = isPullDown
                }
                it?.let {
                    it.isShowProgressDialog = showProgressDialog
                }
                if ("000000" == it?.code) {
                    currentCommentPage++
                    replyMeCommentListResult.value = it
                } else {
                    // A non-null result with another code is posted unchanged for the observer to
                    // inspect. A null result is replaced by a blank one marked with local code
                    // "-000002".
                    if (it != null) {
                        replyMeCommentListResult.value = it
                    } else {
                        val replyMeCommentResult = ReplyMeCommentResult()
                        replyMeCommentResult.isPullDown = isPullDown
                        replyMeCommentResult.isShowProgressDialog = showProgressDialog
                        replyMeCommentResult.errorCodeLocal = "-000002"
                        replyMeCommentListResult.value = replyMeCommentResult
                    }
                }
            }, Consumer {
                // Request or parsing failures are reported the same way as a null result, so the
                // observer still gets a value carrying the caller's flags.
                val replyMeCommentResult = ReplyMeCommentResult()
                replyMeCommentResult.isPullDown = isPullDown
                replyMeCommentResult.isShowProgressDialog = showProgressDialog
                replyMeCommentResult.errorCodeLocal = "-000002"
                replyMeCommentListResult.value = replyMeCommentResult
            })
    }
    /**
     * Each result replaces the previous value rather than adding to it.
     */
    val replyMeCommentListResult = MutableLiveData<ReplyMeCommentResult>()

    /**
     * =============================================================================================
     * 我发出的评论
     * =============================================================================================
     */
    private var currentSendCommentPage = 1
    /**
     * Same flow as getReplyMeCommentList but with type "my_write", its own counter and
     * SendOutCommentResult, so the two lists page independently.
     */
    fun getSendCommentList(isPullDown: Boolean, showProgressDialog: Boolean) {
        if (isPullDown) {
            currentSendCommentPage = 1
        }
        RxHttp.postForm(NetworkUrl.URL_COMMENT_MYLIST)
            .add("type", "my_write")
            .add("currentPage", currentSendCommentPage)
            .add("pageSize", 30)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(SendOutCommentResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                it?.let {
                    it.isPullDown = isPullDown
                }
                it?.let {
                    it.isShowProgressDialog = showProgressDialog
                }
                if ("000000" == it?.code) {
                    currentSendCommentPage++
                    sendCommentListResult.value = it
                } else {
                    if (it != null) {
                        sendCommentListResult.value = it
                    } else {
                        val sendOutCommentResult = SendOutCommentResult()
                        sendOutCommentResult.isPullDown = isPullDown
                        sendOutCommentResult.isShowProgressDialog = showProgressDialog
                        sendOutCommentResult.errorCodeLocal = "-000002"
                        sendCommentListResult.value = sendOutCommentResult
                    }
                }
            }, Consumer {
                val sendOutCommentResult = SendOutCommentResult()
                sendOutCommentResult.isPullDown = isPullDown
                sendOutCommentResult.isShowProgressDialog = showProgressDialog
                sendOutCommentResult.errorCodeLocal = "-000002"
                sendCommentListResult.value = sendOutCommentResult
            })
    }
    val sendCommentListResult = MutableLiveData<SendOutCommentResult>()
}

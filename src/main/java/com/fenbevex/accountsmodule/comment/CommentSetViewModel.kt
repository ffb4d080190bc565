/*
 * Exposes the two comment lists to the UI by forwarding each call to a repository it owns, so page
 * counters and results live as long as this ViewModel. The getters return the repository's own
 * MutableLiveData, the same object each time, so one observer receives every later load.
 */
package com.fenbevex.accountsmodule.comment

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.fenbevex.baselibmodule.base.BaseViewModel
import com.fenbevex.baselibmodule.javabeen.common.set.ReplyMeCommentResult
import com.fenbevex.baselibmodule.javabeen.common.set.SendOutCommentResult

class CommentSetViewModel constructor(application: Application) :
    BaseViewModel(application) {
    private val commentSetRepository = CommentSetRepository()

    /**
     * =============================================================================================
     * 对我的评论
     * =============================================================================================
     */
    fun getReplyMeCommentList(isPullDown: Boolean, showProgressDialog: Boolean) {
        // isPullDown true restarts from page 1, while false requests the repository's next page.
        commentSetRepository.getReplyMeCommentList(isPullDown, showProgressDialog)
    }
    fun getReplyMeCommentListResult(): MutableLiveData<ReplyMeCommentResult> =
        commentSetRepository.replyMeCommentListResult

    /**
     * =============================================================================================
     * 我发出的评论
     * =============================================================================================
     */
    fun getSendCommentList(isPullDown: Boolean, showProgressDialog: Boolean) {
        commentSetRepository.getSendCommentList(isPullDown, showProgressDialog)
    }
    fun getSendCommentListResult(): MutableLiveData<SendOutCommentResult> =
        commentSetRepository.sendCommentListResult


}

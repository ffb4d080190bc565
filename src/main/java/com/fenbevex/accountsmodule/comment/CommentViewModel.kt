/*
 * Forwards comment requests for topic screens to a single CommentRepository. The topic-comment and
 * reply-list getters return the repository's own LiveData properties, and the matching request
 * methods pass their arguments straight through. Delete, like and unlike instead take an id and
 * return whatever LiveData the repository creates for that call.
 */
package com.fenbevex.accountsmodule.comment

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.base.BaseViewModel
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.javabeen.comment.TopicCommentResult
import com.fenbevex.baselibmodule.javabeen.comment.replylist.TopicCommentReplyListResult

class CommentViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Created once per view model, so every observer of this view model shares the same list
     * LiveData objects.
     */
    private val commentRepository = CommentRepository()

    // 根据话题ID获取话题评论列表
    fun getTopicCommentListResult(): MutableLiveData<TopicCommentResult?>? {
        return commentRepository.topicCommentListResult
    }

    /**
     * isPullDown, showProgressDialog and isScrollToAddPosition are passed on unchanged, and any
     * use of them happens inside the repository.
     */
    fun getTopicCommentList(topicId: String?, isPullDown: Boolean, showProgressDialog: Boolean, isScrollToAddPosition: Boolean) {
        commentRepository.getTopicCommentList(topicId, isPullDown, showProgressDialog, isScrollToAddPosition)
    }


    // ================================================根据评论ID获取评论回复列表
    fun getCommentReplyListResult(): MutableLiveData<TopicCommentReplyListResult?>? {
        return commentRepository.commentReplyListResult
    }

    fun getCommentReplyList(commentId: String?, isPullDown: Boolean, showProgressDialog: Boolean, isScrollToAddPosition: Boolean) {
        commentRepository.getCommentReplyList(commentId, isPullDown, showProgressDialog, isScrollToAddPosition)
    }


    // 删除评论
    fun getDeleteTopicCommentResult(id: String?): MutableLiveData<BaseResult?>? {
        // A fresh call per id, so the caller observes the returned LiveData instead of a shared
        // property.
        return commentRepository.getDeleteTopicCommentResult(id)
    }


    // 点赞评论
    fun getClickLikeResult(commentId: String?): MutableLiveData<BaseResult?>? {
        return commentRepository.getClickLikeResult(commentId)
    }

    // 点踩评论
    fun getClickUnlikeResult(commentId: String?): MutableLiveData<BaseResult?>? {
        return commentRepository.getClickUnlikeResult(commentId)
    }
}

/*
 * Forwards every call to one ExamInfoRepository that each ViewModel instance creates for itself.
 * Requests follow two patterns. The list loads (articles, comments, comment replies) are triggered
 * by a Unit method, and their results are read from LiveData returned by a separate getter, so
 * callers observe the getter and then trigger the load. The other methods return the repository's
 * LiveData for that request directly. Every returned LiveData is nullable, so callers must
 * null-check before observing.
 */
package com.fenbevex.answerpracticemodule.ui.examinfo

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.examinfo.ExamInfoDetailResult
import com.fenbevex.answerpracticemodule.javabeen.examinfo.ExamInfoNewsList
import com.fenbevex.baselibmodule.base.BaseViewModel
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.javabeen.comment.TopicCommentResult
import com.fenbevex.baselibmodule.javabeen.comment.replylist.TopicCommentReplyListResult
import com.fenbevex.baselibmodule.javabeen.common.QiNiuToken

class ExamInfoViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Because the list page builds this ViewModel through the factory's create(), each page
     * instance gets its own repository and its own result LiveData.
     */
    private val examInfoRepository: ExamInfoRepository = ExamInfoRepository()

    fun getExamInfoGuideType() = examInfoRepository.getExamInfoGuideType()

    fun getExamInfoLand() = examInfoRepository.getExamInfoLand()

    /**
     * The list page reads isPullDown and isShowProgressDialog back from the ExamInfoNewsList it
     * observes, so these flags have to reach the result unchanged.
     */
    fun getExamInfoNewsList(isPullDown: Boolean, showProgressDialog: Boolean) {
        examInfoRepository.getExamInfoNewsList(isPullDown, showProgressDialog)
    }

    /**
     * Returns the repository's property, which is the same object getExamInfoNewsList results are
     * read from.
     */
    fun getExamInfoNewsListResult(): MutableLiveData<ExamInfoNewsList>? {
        return examInfoRepository.examInfoNewsListResult
    }

    /**
     * 获取考试资讯文章详情
     */
    fun getExamInfoDetailResult(id: String?): MutableLiveData<ExamInfoDetailResult>? {
        return examInfoRepository.getExamInfoDetailResult(id)
    }

    /**
     * 获取文章评论列表
     */
    fun getExamInfoCommentsList(articleId: String?,isPullDown: Boolean, showProgressDialog: Boolean,isScrollToAddPosition:Boolean) {
        // The results of this call are read through getExamInfoCommentsResult, not through a
        // return value.
        examInfoRepository.getExamInfoCommentsList(articleId,isPullDown, showProgressDialog, isScrollToAddPosition)
    }

    fun getExamInfoCommentsResult(): MutableLiveData<TopicCommentResult>? {
        return examInfoRepository.examInfoCommentsResult
    }

    //获取上传图片的token
    fun getUploadToken(): MutableLiveData<QiNiuToken>? {
        return examInfoRepository.getUploadToken()
    }

    /**
     * 发表评论
     */
    fun getPublishExamInfoResult(
        articleId: String?,
        commentedId: String?,
        content: String?,
        images: String?
    ): MutableLiveData<BaseResult>? {
        return examInfoRepository.getPublishExamInfoResult(articleId, commentedId, content, images)
    }


    /**
     * 删除话题评论
     */
    fun getDeleteTopicCommentResult(id: String?): MutableLiveData<BaseResult>? {
        return examInfoRepository.getDeleteTopicCommentResult(id)
    }

    /**
     * 点赞
     */
    fun getClickLikeResult(commentId: String?): MutableLiveData<BaseResult>? {
        return examInfoRepository.getClickLikeResult(commentId);
    }

    /**
     * 取消点赞
     */
    fun getClickUnlikeResult(commentId: String?): MutableLiveData<BaseResult>? {
        return examInfoRepository.getClickUnlikeResult(commentId);
    }

    /**
     * 获取评论回复的列表
     */
    fun getCommentReplyListResult(): MutableLiveData<TopicCommentReplyListResult>? {
        // This getter with no arguments pairs with getCommentReplyList below, which triggers the
        // load.
        return  examInfoRepository.getCommentReplyListResult();
    }

    /**
     * 获取评论回复的列表
     */
    fun getCommentReplyList(commentId: String?,isPullDown: Boolean,showProgressDialog : Boolean,isScrollToAddPosition:Boolean) {
        examInfoRepository.getCommentReplyList(commentId,isPullDown,showProgressDialog,isScrollToAddPosition)
    }
}

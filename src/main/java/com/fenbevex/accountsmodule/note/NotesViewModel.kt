/*
 * Exposes note operations to the UI by forwarding every call to one NotesRepository instance,
 * adding no logic of its own. The two list loaders return nothing, so their results can only be
 * read through the repository's shared LiveData fields, which getNotesListResult and
 * getTopicNotesListResult hand out. Every other method returns a LiveData straight from the
 * repository for the caller to observe.
 */
package com.fenbevex.accountsmodule.note

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.fenbevex.accountsmodule.javabeen.note.MyNotesListResult
import com.fenbevex.baselibmodule.base.BaseViewModel
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.javabeen.BaseResultInfoString
import com.fenbevex.baselibmodule.javabeen.common.QiNiuToken
import com.fenbevex.baselibmodule.javabeen.exam.TopicOtherProperty
import com.fenbevex.baselibmodule.javabeen.note.SingleTopicInfo
import com.fenbevex.baselibmodule.javabeen.note.TopicNoteResult

import java.io.File

/**
 * @desc 笔记主页面数据类
 */
class NotesViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Created once per ViewModel, so the repository's shared LiveData fields live exactly as long
     * as this ViewModel.
     */
    private val notesRepository: NotesRepository = NotesRepository()

    /**
     * Returns the repository's field itself, so all observers share one LiveData; getNotesList
     * returns nothing, so observe this to get its result.
     */
    fun getNotesListResult(): MutableLiveData<MyNotesListResult> {
        return notesRepository.notesListResult
    }

    /**
     * @desc 拉取笔记列表
     * @param isPullDown 是否是下来刷新
     */
    fun getNotesList(isPullDown: Boolean, showProgressDialog: Boolean) {
        notesRepository.getNotesList(isPullDown, showProgressDialog)
    }

    /**
     * Same shared-field pattern as getNotesListResult, paired with getTopicNotesList.
     */
    fun getTopicNotesListResult(): MutableLiveData<TopicNoteResult> {
        return notesRepository.topicNotesListResult
    }

    /**
     * @desc 拉取笔记列表
     * @param topicId 主题ID
     */
    fun getTopicNotesList(topicId: String?, isPullDown: Boolean, showProgressDialog: Boolean) {
        notesRepository.getTopicNotesList(topicId, isPullDown, showProgressDialog)
    }

    /**
     * @desc 删除笔记
     */
    fun getDeleteTopicNoteResult(id: String?): MutableLiveData<BaseResult> {
        // The deletion result arrives through the returned LiveData, not through a shared field.
        return notesRepository.getDeleteTopicNoteResult(id)
    }

    /**
     * The LiveData's value type is nullable, so observers must handle null.
     */
    fun getTopicOtherProperty(topicId: String?): MutableLiveData<TopicOtherProperty?> {
        return notesRepository.getTopicOtherProperty(topicId)
    }

    /**
     * @desc 上传图片
     * @param imageFile 要上传的图片类
     * @return 返回网络图片的URL数据类
     */
    fun getUploadFileResult(imageFile: File?): MutableLiveData<BaseResultInfoString?> =
        notesRepository.getUploadFileResult(imageFile)

    /**
     * @desc 保存笔记
     * @param id
     * @param content
     * @param images
     * @param synType
     */
    fun getSaveNoteResult(
        id: String?,
        content: String?, //笔记内容
        images: String?,
        synType: String?
    ): MutableLiveData<BaseResult> = notesRepository.getSaveNoteResult(id, content, images, synType)

    /**
     * @desc 拉取单个笔记详情信息
     * @param id
     */
    fun getSingleNoteInfo(id: String?): MutableLiveData<SingleTopicInfo> {
        return notesRepository.getSingleNoteInfo(id)
    }

    /**
     * Arguments go in the order topicId, synType, content, images, unlike getSaveNoteResult's
     * content, images, synType, so positional callers must match each method.
     */
    fun getPublishNoteResult(
        topicId: String?,//主题ID
        synType: String?,
        content: String?, //笔记内容
        images: String?
    ): MutableLiveData<BaseResult> = notesRepository.getPublishNoteResult(topicId, synType, content, images)

    /**
     * Takes the same four arguments as getPublishNoteResult, preceded by networkUrl, and forwards
     * them in order.
     */
    fun getPublishCommentOrNoteResult(
        networkUrl: String?,
        topicId: String?,//主题ID
        synType: String?,
        content: String?,//评论内容
        images: String?
    ): MutableLiveData<BaseResult> =
        notesRepository.getPublishCommentOrNoteResult(networkUrl, topicId, synType, content, images)

    /**
     * commentedId sits between content and images.
     */
    fun getPublishCommentReplyResult(
        topicId: String?,//主题ID
        content: String?,
        commentedId: String?,
        images: String?
    ): MutableLiveData<BaseResult> = notesRepository.getPublishCommentReplyResult(topicId, content, commentedId, images)

    /**
     * The token type is nullable, so observers must check for null before using it.
     */
    fun getUploadToken(): MutableLiveData<QiNiuToken?> = notesRepository.getUploadToken()
}

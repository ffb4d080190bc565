/*
 * Gives the error-record screens their data by forwarding every call, with its arguments
 * unchanged, to one ErrorRecordRepository owned by this view model. The view model adds no logic,
 * caching or state of its own. Most methods return the repository's MutableLiveData for the caller
 * to observe. The two record-list loaders return Unit, so nothing comes back from those calls
 * directly.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord.data

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.fenbevex.answerpracticemodule.javabeen.WrongNoteMovedNumber
import com.fenbevex.answerpracticemodule.javabeen.WrongNoteMovedTags
import com.fenbevex.answerpracticemodule.javabeen.WrongNoteTopTags
import com.fenbevex.answerpracticemodule.javabeen.WrongNumberAndTags
import com.fenbevex.answerpracticemodule.javabeen.WrongStatisticsAndTags
import com.fenbevex.answerpracticemodule.javabeen.WrongTopicSetResult
import com.fenbevex.answerpracticemodule.javabeen.errorrecord.WrongNoteTopStatistics
import com.fenbevex.answerpracticemodule.javabeen.errorrecord.moved.MovedTopicSetResult
import com.fenbevex.answerpracticemodule.javabeen.record.AnswerTopicMovedRecordResult
import com.fenbevex.answerpracticemodule.javabeen.record.AnswerTopicRecordResult
import com.fenbevex.baselibmodule.base.BaseViewModel
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.javabeen.BaseResultInfoString

class ErrorRecordViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Built once when the view model is constructed and reused by every method, so any state the
     * repository holds lives as long as this view model.
     */
    private val errorRecordRepository: ErrorRecordRepository = ErrorRecordRepository()

    /**
     * Hands back the repository's LiveData as it is. Whether repeated calls share one instance or
     * create new ones is up to the repository, so observers should not assume either.
     */
    fun getWrongNoteTopStaticResult(): MutableLiveData<WrongNoteTopStatistics> {

        return errorRecordRepository.getWrongNoteTopStaticResult()

    }

    fun getWrongNoteTopTags(): MutableLiveData<WrongNoteTopTags> {
        return errorRecordRepository.getWrongNoteTopTags()
    }

    fun getWrongStatisticsAndTagsInfo(): MutableLiveData<WrongStatisticsAndTags> {
        return errorRecordRepository.getWrongStatisticsAndTagsInfo()
    }

    fun getWrongNoteMovedNumber(): MutableLiveData<WrongNoteMovedNumber> {
        return errorRecordRepository.getWrongNoteMovedNumber()
    }

    fun getWrongNoteMovedTags(): MutableLiveData<WrongNoteMovedTags> {
        return errorRecordRepository.getWrongNoteMovedTags()
    }

    fun getWrongNumberAndTagsInfo(): MutableLiveData<WrongNumberAndTags> {
        return errorRecordRepository.getWrongNumberAndTagsInfo()
    }

    /**
     * keyValue may be null and reaches the repository without any check or conversion.
     */
    fun getSetRemoveConditionResult(keyValue: String?): MutableLiveData<BaseResult> {
        return errorRecordRepository.getSetRemoveConditionResult(keyValue)
    }

    /**
     * examType may be null. Both examType and isDailyTopic go to the repository unchanged, with no
     * defaults applied here.
     */
    fun getErrorTopicListTopFive(
        examType: String?,
        isDailyTopic: Boolean
    ): MutableLiveData<AnswerTopicRecordResult> {
        return errorRecordRepository.getErrorTopicListTopFive(examType, isDailyTopic)
    }

    fun getErrorTopicMoveListTopFive(examType: String?): MutableLiveData<AnswerTopicMovedRecordResult> {
        return errorRecordRepository.getErrorTopicMoveListTopFive(examType)
    }

    fun getMovedErrorTopicRecordResult(): MutableLiveData<AnswerTopicMovedRecordResult> {
        return errorRecordRepository.getMovedErrorTopicRecordResult()
    }

    /**
     * Returns Unit, because the return statement only passes on the repository call's Unit result,
     * so callers get no data back. isPullDown and showProgressDialog are forwarded unchanged.
     */
    fun getMovedErrorTopicRecordList(
        isPullDown: Boolean,
        showProgressDialog: Boolean,
        examType: String?
    ) {
        return errorRecordRepository.getMovedErrorTopicRecordList(
            isPullDown,
            showProgressDialog,
            examType
        )
    }

    fun getMovedWrongNoteDetailsList(
        recordId: String?,
        typeValue: String?
    ): MutableLiveData<MovedTopicSetResult> {
        return errorRecordRepository.getMovedWrongNoteDetailsList(recordId, typeValue)
    }

    /**
     * tagId, tagKey and showType may each be null and are forwarded exactly as given.
     */
    fun geWrongNoteTagNumber(
        tagId: String?,
        tagKey: String?,
        showType: String?
    ): MutableLiveData<BaseResultInfoString> {
        return errorRecordRepository.geWrongNoteTagNumber(tagId, tagKey, showType)
    }

    fun getExamErrorTopicList(
        recordId: String?,
        isDailyTopic: Boolean
    ): MutableLiveData<WrongTopicSetResult> {
        return errorRecordRepository.getExamErrorTopicList(recordId, isDailyTopic)
    }

    fun getErrorTopicRecordResult(): MutableLiveData<AnswerTopicRecordResult> {
        return errorRecordRepository.getErrorTopicRecordResult()
    }

    /**
     * Has the same shape as getMovedErrorTopicRecordList but targets the non-moved record list.
     * The call itself returns no data.
     */
    fun getErrorTopicRecordList(
        isPullDown: Boolean,
        showProgressDialog: Boolean,
        examType: String?
    ) {
        return errorRecordRepository.getErrorTopicRecordList(
            isPullDown,
            showProgressDialog,
            examType
        )
    }

}

/*
 * Exposes exercise, practice, wrong-set, daily-practice, estimate-score, sharing, unlocking and
 * paper-catalogue operations to the UI. It does this by forwarding every call, with arguments
 * unchanged, to one ExercisesRepository that the ViewModel owns. Most methods hand back the
 * repository's MutableLiveData directly, so screens observe it for the reply; nothing here maps,
 * caches or validates data. The loaders that return nothing take isPullDown and showProgressDialog
 * flags, and their outcome can only reach a screen through a separate ...Result getter that reads
 * the same repository instance. All arguments are nullable Strings or Booleans passed by position,
 * so the compiler cannot catch two same-typed arguments that have been swapped.
 */
package com.fenbevex.answerpracticemodule.ui

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.fenbevex.answerpracticemodule.javabeen.AnswerTopicCardResult
import com.fenbevex.answerpracticemodule.javabeen.ExamReportResult
import com.fenbevex.answerpracticemodule.javabeen.PracticeSetTopTags
import com.fenbevex.answerpracticemodule.javabeen.WrongTopicSetResult
import com.fenbevex.answerpracticemodule.javabeen.WrongSetTopTags
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.DailyPracticeDataResult
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.DailyPracticeErrorList
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.DailyPracticePlan
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.DailyPracticePlanList
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.DailyPracticeReport
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.DailyWrongTopicSetResult
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.calendar.CalendarListResult
import com.fenbevex.answerpracticemodule.javabeen.errorcorrection.ErrorCorrectionTopicDetails
import com.fenbevex.answerpracticemodule.javabeen.estimatescore.EstimateScoreGuessedDetails
import com.fenbevex.answerpracticemodule.javabeen.estimatescore.EstimateScoreList
import com.fenbevex.answerpracticemodule.javabeen.estimatescore.EstimateScoreReport
import com.fenbevex.answerpracticemodule.javabeen.estimatescore.EstimateScoreTopicList
import com.fenbevex.answerpracticemodule.javabeen.exammodel.ExamModelsListResult
import com.fenbevex.answerpracticemodule.javabeen.record.AnswerTopicRecordResult
import com.fenbevex.answerpracticemodule.javabeen.record.WrongNoteSavePracticeTopicResult
import com.fenbevex.answerpracticemodule.javabeen.topicpages.TopicPagesLandingResult
import com.fenbevex.baselibmodule.base.BaseViewModel
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.javabeen.dailypractice.DailyPracticeStatus
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentResult
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentResult
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentResultExperience
import com.fenbevex.baselibmodule.javabeen.exam.TopicOtherProperty
import com.fenbevex.baselibmodule.javabeen.examknowledgepoint.ExamKnowledgePointDetailsResult
import com.fenbevex.baselibmodule.javabeen.examknowledgepoint.ExamKnowledgePointPageResult
import com.fenbevex.baselibmodule.javabeen.exercises.paper.PaperListResult
import com.fenbevex.baselibmodule.javabeen.knowledgepoint.KnowledgePointCatalogueResult
import com.fenbevex.baselibmodule.javabeen.knowledgepoint.KnowledgePointListResult
import com.fenbevex.baselibmodule.javabeen.knowledgepoint.KnowledgePointOrder
import com.fenbevex.baselibmodule.javabeen.knowledgepoint.details.KnowledgePointDetailsResult
import com.fenbevex.baselibmodule.javabeen.pay.unlocktype.UnlockTypeResult
import com.fenbevex.baselibmodule.javabeen.rollcatalogue.RollCatalogueResult
import com.fenbevex.baselibmodule.javabeen.sharepdf.ShareInfoResult
import com.fenbevex.baselibmodule.javabeen.sharepdf.SharePdfResult
import com.fenbevex.baselibmodule.javabeen.topic.TopicSingleResult

/**
 * Uses the Application only to pass it to BaseViewModel; nothing else in this class reads it, and
 * each instance builds its own repository.
 */
class ExercisesViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Created once with the ViewModel and never reassigned, this is the class's only state; the
     * void loaders and the matching ...Result getters below all reach this same instance.
     */
    private val exercisesRepository = ExercisesRepository()

    /**
     * The declared type is MutableLiveData rather than LiveData, so a caller can also set values
     * on the returned object; the same holds for every getter in this class.
     */
    fun getWrongSetTopTags(): MutableLiveData<WrongSetTopTags> {
        return exercisesRepository.getWrongSetTopTags()
    }

    /**
     * Nulls for typeId or pid are not replaced with defaults here; they reach the repository as
     * null.
     */
    fun getWrongSetList(typeId: String?, pid: String?) : MutableLiveData<PaperListResult> {
        return exercisesRepository.getWrongSetList(typeId, pid)
    }
    /**
     * The name is spelled gePracticeSetTopTags both here and in the repository, so renaming it
     * means changing both sides and every caller.
     */
    fun gePracticeSetTopTags(): MutableLiveData<PracticeSetTopTags> {
        return exercisesRepository.gePracticeSetTopTags()
    }
    fun getPracticeSetList(typeId: String?, pid: String?) : MutableLiveData<PaperListResult> {
        return exercisesRepository.getPracticeSetList(typeId, pid)
    }
    /**
     * Takes the same arguments as getPracticeSetList and adds province, which is forwarded as the
     * third argument.
     */
    fun getRollListData(typeId: String?, pid: String?, province: String?) : MutableLiveData<PaperListResult> {
        return exercisesRepository.getRollListData(typeId, pid, province)
    }

    fun unlockExercises(rollId:String?):MutableLiveData<BaseResult>{
        return exercisesRepository.unlockExercises(rollId)
    }

    fun countShare(rollId:String?):MutableLiveData<BaseResult>{
        return exercisesRepository.countShare(rollId)
    }

    fun getExamContent(rollId:String?):MutableLiveData<ExamContentResult>{
        return exercisesRepository.getExamContent(rollId)
    }

    /**
     * The order rollId, trialsNo, topicId, answerValue, currentTime, useTime must match the
     * repository signature. The times are Strings, so the caller formats them before the call, and
     * a swap between any two of these compiles without error.
     */
    fun getAnswerResult(rollId:String?,trialsNo:String?,topicId:String?,answerValue:String?,currentTime:String?,useTime:String?):MutableLiveData<BaseResult>{
        return exercisesRepository.getAnswerResult(rollId,trialsNo,topicId,answerValue,currentTime,useTime)
    }
    fun getRestartExamResult(rollId:String?):MutableLiveData<BaseResult>{
        return exercisesRepository.getRestartExamResult(rollId)
    }

    fun getExamReportContent(rollId:String?):MutableLiveData<ExamReportResult>{
        return exercisesRepository.getExamReportContent(rollId)
    }

    /**
     * Shares rollId and trialsNo with getAnswerResult and saveAnswerTime; this ViewModel keeps
     * neither, so the caller must hold both values between calls.
     */
    fun getSubmitAnswersResult(rollId:String?,trialsNo:String?):MutableLiveData<BaseResult>{
        return exercisesRepository.getSubmitAnswersResult(rollId,trialsNo)
    }

    fun saveAnswerTime(rollId:String?,trialsNo:String?,currentTime:String?):MutableLiveData<BaseResult>{
        return exercisesRepository.saveAnswerTime(rollId,trialsNo,currentTime)
    }

    fun getWrongSetContent(rollId: String?): MutableLiveData<WrongTopicSetResult> {
        return exercisesRepository.getWrongSetContent(rollId)
    }

    /**
     * Takes no arguments, so the sort and type for this list can only be supplied through
     * getExamKnowledgePointList.
     */
    fun getExamKnowledgePointListResult() : MutableLiveData<ExamKnowledgePointPageResult> {
        return exercisesRepository.getExamKnowledgePointListResult()
    }

    /**
     * Returns nothing, so a caller that wants the loaded page reads it through a getter on the
     * same repository, such as getExamKnowledgePointListResult; the two flags and sort/type are
     * forwarded untouched.
     */
    fun getExamKnowledgePointList(isPullDown: Boolean, showProgressDialog: Boolean,sort:String? ,type:String?){
        exercisesRepository.getExamKnowledgePointList(isPullDown,showProgressDialog,sort,type)
    }

    fun getKnowledgePointListResult():MutableLiveData<KnowledgePointListResult>{
        return exercisesRepository.getKnowledgePointListResult()
    }
    /**
     * Forwards isPayKnowledgePointClicked as the third argument; its outcome can only be read back
     * through getKnowledgePointListResult or other repository state, since this returns nothing.
     */
    fun getKnowledgePointList(isPullDown: Boolean, showProgressDialog: Boolean, isPayKnowledgePointClicked:Boolean){
        exercisesRepository.getKnowledgePointList(isPullDown,showProgressDialog,isPayKnowledgePointClicked)
    }

    fun getKnowledgePointCatalogueResult():MutableLiveData<KnowledgePointCatalogueResult>{
        return exercisesRepository.getKnowledgePointCatalogueResult()
    }
    /**
     * Void counterpart of getKnowledgePointCatalogueResult; only the two Boolean flags are passed,
     * so the caller cannot choose a subset of the catalogue here.
     */
    fun getKnowledgePointCatalogue(isPullDown: Boolean, showProgressDialog: Boolean){
        exercisesRepository.getKnowledgePointCatalogue(isPullDown,showProgressDialog)
    }

    /**
     * The single rollId argument is forwarded as is, even though the repository method is named
     * getArticleDetail.
     */
    fun getArticleDetail(rollId:String?): MutableLiveData<ExamKnowledgePointDetailsResult> {
        return exercisesRepository.getArticleDetail(rollId)
    }

    fun getKnowledgeDetail(rollId:String?):MutableLiveData<KnowledgePointDetailsResult>{
        return exercisesRepository.getKnowledgeDetail(rollId)
    }

    fun getExercisePlan(): MutableLiveData<DailyPracticePlan> {
        return exercisesRepository.getExercisePlan()
    }

    fun getExercisePlanAllList(): MutableLiveData<DailyPracticePlanList> {
        return exercisesRepository.getExercisePlanAllList()
    }

    /**
     * All three values are Strings, so any encoding of the ids, time or flag is up to the caller;
     * nothing here checks them.
     */
    fun submitExercisePlan(typeIds:String?,remindTime:String?,remindYes:String? ):MutableLiveData<BaseResult>{
        return exercisesRepository.submitExercisePlan(typeIds,remindTime,remindYes)
    }

    /**
     * isAddTopics is a String, not a Boolean, and is forwarded unchanged.
     */
    fun getDailyPracticeExerciseContent(isAddTopics:String?):MutableLiveData<ExamContentResult>{
        return exercisesRepository.getDailyPracticeExerciseContent(isAddTopics)
    }

    fun getDailyPracticeAnswerResult(rollId:String?,trialsNo:String?,topicId:String?,answerValue:String?,currentTime:String?,useTime:String?):MutableLiveData<BaseResult>{
        return exercisesRepository.getDailyPracticeAnswerResult(rollId,trialsNo,topicId,answerValue,currentTime,useTime)
    }

    /**
     * The onlyWrong selector is a String passed through unchanged; the reply uses the same
     * ExamContentResult type as getDailyPracticeExerciseContent.
     */
    fun getDailyPracticeAnswerReportResult(onlyWrong:String?):MutableLiveData<ExamContentResult>{
        return exercisesRepository.getDailyPracticeAnswerReportResult(onlyWrong)
    }

    fun getDailyPracticeAnswerRestartResult():MutableLiveData<BaseResult>{
        return exercisesRepository.getDailyPracticeAnswerRestartResult()
    }

    fun getDailyPracticeWrongSetList(typeId: String?, pid: String?) : MutableLiveData<DailyPracticeErrorList> {
        return exercisesRepository.getDailyPracticeWrongSetList(typeId, pid)
    }

    /**
     * The date String is passed unchanged, so its format must match what the repository expects.
     */
    fun getDailyPracticeErrorList(date:String?):MutableLiveData<ExamContentResult>{
        return exercisesRepository.getDailyPracticeErrorList(date)
    }

    fun getArticleUnlock(id:String?):MutableLiveData<BaseResult>{
        return exercisesRepository.getArticleUnlock(id)
    }

    /**
     * Parameters keep the snake_case names and go through in the order type, pay_type, goods_id,
     * goods_num; getUnlockPaperListResult puts payType last instead.
     */
    fun getPaymentOrderCreditsResult(type: String?,
                                     pay_type: String?,
                                     goods_id: String?,
                                     goods_num: String?):MutableLiveData<BaseResult>{
        return exercisesRepository.getPaymentOrderCreditsResult(type,pay_type,goods_id,goods_num)
    }

    fun getDailyPracticeReport():MutableLiveData<DailyPracticeReport>{
        return exercisesRepository.getDailyPracticeReport()
    }

    fun getDailyPracticeCalendarData(month: String?):MutableLiveData<CalendarListResult>{
        return exercisesRepository.getDailyPracticeCalendarData(month)
    }

    /**
     * Returns the same ExamContentResult type as getDailyPracticeErrorList and also takes a date
     * String, so two sources can feed one display type.
     */
    fun getDailyPracticePracticeData(date: String?):MutableLiveData<ExamContentResult>{
        return exercisesRepository.getDailyPracticePracticeData(date)
    }

    /**
     * Sends the id and answerValue pair only; unlike getDailyPracticeAnswerResult there is no
     * roll, attempt or timing data.
     */
    fun getDailyPracticePracticeAnswerResult(
        id: String?,
        answerValue: String?):MutableLiveData<BaseResult>{
        return exercisesRepository.getDailyPracticePracticeAnswerResult(id,answerValue)
    }

    /**
     * content is free text passed as is; the matching detail lookup is
     * getErrorCorrectionTopicDetails with an id.
     */
    fun getErrorCorrectionResult(
        id: String?,
        content: String?):MutableLiveData<BaseResult>{
        return exercisesRepository.getErrorCorrectionResult(id,content)
    }

    fun getErrorCorrectionTopicDetails(id: String?):MutableLiveData<ErrorCorrectionTopicDetails>{
        return exercisesRepository.getErrorCorrectionTopicDetails(id)
    }


    fun getTopicOtherProperty(topicId: String?):MutableLiveData<TopicOtherProperty>{
        return exercisesRepository.getTopicOtherProperty(topicId)
    }

    /**
     * collectTopic and cancelCollectTopic are independent calls with the same topicId; no
     * collected state is tracked here, so the screen decides which one to call.
     */
    fun collectTopic(topicId: String?):MutableLiveData<BaseResult>{
        return exercisesRepository.collectTopic(topicId)
    }

    fun cancelCollectTopic(topicId: String?):MutableLiveData<BaseResult>{
        return exercisesRepository.cancelCollectTopic(topicId)
    }


    fun getTopicSingleInfo(topicId: String?):MutableLiveData<TopicSingleResult>{
        return exercisesRepository.getTopicSingleInfo(topicId)
    }

    fun getKnowledgeOrderDetail(id: String?):MutableLiveData<KnowledgePointOrder>{
        return exercisesRepository.getKnowledgeOrderDetail(id)
    }

    /**
     * examType is the first argument and id the second; both are Strings, so reversing them still
     * compiles.
     */
    fun getExamTopicData(examType: String?,id:String?):MutableLiveData<ExamTopicContentResult>{
        return exercisesRepository.getExamTopicData(examType,id)
    }

    fun getEstimateScoreTopicData(id: String?):MutableLiveData<ExamTopicContentResult>{
        return exercisesRepository.getEstimateScoreTopicData(id)
    }

    fun getExamTopicDataExperience(id: String?):MutableLiveData<ExamTopicContentResultExperience>{
        return exercisesRepository.getExamTopicDataExperience(id)
    }

    /**
     * idx_num is forwarded as a String alongside id, with no conversion to a number here.
     */
    fun getExamTopicSingleDetails(id: String?,idx_num: String?):MutableLiveData<TopicSingleResult>{
        return exercisesRepository.getExamTopicSingleDetails(id,idx_num)
    }

    /**
     * The order here is recordId, topicId, idx_num, sub_ans, startTime, while
     * getSavePracticeTopicResult and getSaveEstimateScoreAnswerTopicResult put sub_ans before
     * idx_num. Copying a call between them without reordering compiles and sends the values to the
     * wrong slots.
     */
    fun getSaveExamTopicResult(recordId: String?,
                               topicId: String?,
                               idx_num: String?,
                               sub_ans: String?,
                               startTime: String?):MutableLiveData<BaseResult>{
        return exercisesRepository.getSaveExamTopicResult(recordId,topicId,idx_num,sub_ans,startTime)
    }

    /**
     * The one-argument form goes to the repository method with the same name.
     */
    fun getExamAnswerTopicCard(recordId: String?):MutableLiveData<AnswerTopicCardResult>{
        return exercisesRepository.getExamAnswerTopicCard(recordId)
    }

    /**
     * Overloaded by argument count. getExamAnswerTopicCard("3", "7") goes to
     * getEstimateScoreAnswerTopicCard with groupId "3" and recordId "7", while
     * getExamAnswerTopicCard("7") takes the one-argument path.
     */
    fun getExamAnswerTopicCard(groupId: String?,recordId: String?):MutableLiveData<AnswerTopicCardResult>{
        return exercisesRepository.getEstimateScoreAnswerTopicCard(groupId,recordId)
    }

    fun getSubmitAnswerTopicResult(recordId: String?):MutableLiveData<BaseResult>{
        return exercisesRepository.getSubmitAnswerTopicResult(recordId)
    }

    /**
     * groupId comes before recordId, the same order as the two-argument getExamAnswerTopicCard.
     */
    fun getEstimateScoreSubmitAnswerTopicResult(groupId: String?, recordId: String?):MutableLiveData<BaseResult>{
        return exercisesRepository.getEstimateScoreSubmitAnswerTopicResult(groupId, recordId)
    }

    fun getRestartExamAnswerTopicResult(recordId: String?):MutableLiveData<BaseResult>{
        return exercisesRepository.getRestartExamAnswerTopicResult(recordId)
    }

    /**
     * The order is recordId, topicId, sub_ans, idx_num, startTime, which differs from
     * getSaveExamTopicResult in the two middle slots.
     */
    fun getSavePracticeTopicResult(recordId: String?,
                               topicId: String?,
                               sub_ans: String?,
                               idx_num: String?,
                               startTime: String?):MutableLiveData<BaseResult>{
        return exercisesRepository.getSavePracticeTopicResult(recordId,topicId,sub_ans,idx_num,startTime)
    }

    fun getSaveEstimateScoreAnswerTopicResult(recordId: String?,
                                   topicId: String?,
                                   sub_ans: String?,
                                   idx_num: String?,
                                   startTime: String?):MutableLiveData<BaseResult>{
        return exercisesRepository.getSaveEstimateScoreAnswerTopicResult(recordId,topicId,sub_ans,idx_num,startTime)
    }


    /**
     * Getter for getAnswerTopicRecordList, which returns nothing; both use the one repository
     * instance.
     */
    fun getAnswerTopicRecordResult():MutableLiveData<AnswerTopicRecordResult>{
        return exercisesRepository.getAnswerTopicRecordResult()
    }

    fun getAnswerTopicRecordList(isPullDown: Boolean, showProgressDialog: Boolean){
        exercisesRepository.getAnswerTopicRecordList(isPullDown,showProgressDialog)
    }

    fun getErrorTopicRecordResult():MutableLiveData<AnswerTopicRecordResult>{
        return exercisesRepository.getErrorTopicRecordResult()
    }

    /**
     * examType is forwarded with the two flags; its result type is AnswerTopicRecordResult, the
     * same as the plain and daily record getters.
     */
    fun getErrorTopicRecordList(isPullDown: Boolean, showProgressDialog: Boolean,examType:String?){
        exercisesRepository.getErrorTopicRecordList(isPullDown,showProgressDialog,examType)
    }

    fun getErrorDailyTopicRecordResult():MutableLiveData<AnswerTopicRecordResult>{
        return exercisesRepository.getErrorDailyTopicRecordResult()
    }

    /**
     * Same shape as getErrorTopicRecordList but calls the repository's daily variant, read back
     * through getErrorDailyTopicRecordResult.
     */
    fun getErrorDailyTopicRecordList(isPullDown: Boolean, showProgressDialog: Boolean,examType:String?){
        exercisesRepository.getErrorDailyTopicRecordList(isPullDown,showProgressDialog,examType)
    }

    fun getExamErrorTopicList(recordId:String?):MutableLiveData<WrongTopicSetResult>{
        return exercisesRepository.getExamErrorTopicList(recordId)
    }

    /**
     * localPosition is a String, so any index the caller holds must be converted before the call.
     */
    fun getDailyPracticeTopic(localPosition: String?): MutableLiveData<TopicSingleResult> {
        return exercisesRepository.getDailyPracticeTopic(localPosition)
    }

    /**
     * Both ansReport and totalTime are Strings passed unchanged; any serialisation of the report
     * is done by the caller.
     */
    fun getDailyPracticeSubmitResult(ansReport: String?, totalTime: String?): MutableLiveData<BaseResult> {
        return exercisesRepository.getDailyPracticeSubmitResult(ansReport,totalTime)
    }

    fun getDailyErrorTopicList(recordId:String?):MutableLiveData<DailyWrongTopicSetResult>{
        return exercisesRepository.getDailyErrorTopicList(recordId)
    }

    fun getDailyPracticeTopicList(date:String?):MutableLiveData<DailyPracticeDataResult>{
        return exercisesRepository.getDailyPracticeTopicList(date)
    }

    fun isDailyPracticeShowReport(): MutableLiveData<DailyPracticeStatus> {
        return exercisesRepository.isDailyPracticeShowReport()
    }

    fun getResetDailyPracticeResult():MutableLiveData<BaseResult>{
        return exercisesRepository.getResetDailyPracticeResult()
    }

    /**
     * A shorter save than getSavePracticeTopicResult that sends only recordId, topicId and
     * sub_ans, with no idx_num or start time.
     */
    fun getSavePracticeModeTopicResult(recordId: String?,
                               topicId: String?,
                               sub_ans: String?):MutableLiveData<BaseResult>{
        return exercisesRepository.getSavePracticeModeTopicResult(recordId,topicId,sub_ans)
    }

    fun getDailyPracticeParseList():MutableLiveData<DailyPracticeDataResult>{
        return exercisesRepository.getDailyPracticeParseList()
    }

    /**
     * Takes the same type and dataId pair as getPdfShareInfoResult but returns SharePdfResult; the
     * caller picks whichever reply it needs.
     */
    fun getSharePdfUrlResult(type: String?,
                             dataId: String?):MutableLiveData<SharePdfResult>{
        return exercisesRepository.getSharePdfUrlResult(type,dataId)
    }

    fun getPdfShareInfoResult(type: String?,
                             dataId: String?):MutableLiveData<ShareInfoResult>{
        return exercisesRepository.getPdfShareInfoResult(type,dataId)
    }

    fun getEstimateScoreList(groupId: String?): MutableLiveData<EstimateScoreList> {
        return exercisesRepository.getEstimateScoreList(groupId)
    }

    /**
     * rollId comes before groupId, which is the reverse of restartEstimateScore's id-then-groupId
     * pattern for answerId.
     */
    fun getEstimateScoreReport(rollId: String?, groupId: String?): MutableLiveData<EstimateScoreReport> {
        return exercisesRepository.getEstimateScoreReport(rollId, groupId)
    }

    fun restartEstimateScore(
        answerId: String?,
        groupId: String?
    ): MutableLiveData<BaseResult> {
        return exercisesRepository.restartEstimateScore(answerId, groupId)
    }

    /**
     * Returns ExamTopicContentResult, the same type as getEstimateScoreTopicData, though the
     * argument is a rollId.
     */
    fun getEstimateScoreAnswerId(rollId: String?): MutableLiveData<ExamTopicContentResult> {
        return exercisesRepository.getEstimateScoreAnswerId(rollId)
    }

    /**
     * Returns nothing; showHit is a String forwarded between the flags and the ids, and the loaded
     * list is read through getEstimateScoreTopicListResult.
     */
    fun getEstimateScoreTopicList(
        isPullDown: Boolean,
        showProgressDialog: Boolean,
        showHit: String?,
        id: String?,
        rollId: String?
    ) {
        exercisesRepository.getEstimateScoreTopicList(
            isPullDown,
            showProgressDialog,
            showHit,
            id,
            rollId
        )
    }

    fun getEstimateScoreTopicListResult(): MutableLiveData<EstimateScoreTopicList> {
        return exercisesRepository.getEstimateScoreTopicListResult()
    }

    /**
     * type, guessId and topicId are all Strings forwarded in that order.
     */
    fun getEstimateScoreGuessedDetails(type: String?, guessId: String?, topicId: String?): MutableLiveData<EstimateScoreGuessedDetails> {
        return exercisesRepository.getEstimateScoreGuessedDetails(type, guessId, topicId)
    }

    /**
     * Unlike getRollCatalogueDataList, this returns its LiveData directly and takes no paging
     * flags, though both produce RollCatalogueResult.
     */
    fun getRollCatalogueData(
        isFromHomePage: Boolean,
        id: String?,
        type: String?,
        childType: String?
    ): MutableLiveData<RollCatalogueResult> {
        return exercisesRepository.getRollCatalogueData(isFromHomePage, id, type, childType)
    }


    /**
     * Getter for the void getRollCatalogueDataList below; it returns the same RollCatalogueResult
     * type as getRollCatalogueData.
     */
    fun getRollCatalogueListResult(): MutableLiveData<RollCatalogueResult> {
        return exercisesRepository.getRollCatalogueListResult()
    }

    /**
     * Takes the same id, type and childType as getRollCatalogueData plus the two paging flags, and
     * returns nothing.
     */
    fun getRollCatalogueDataList(
        isPullDown: Boolean,
        showProgressDialog: Boolean,
        isFromHomePage: Boolean,
        id: String?,
        type: String?,
        childType: String?
    ) {
        exercisesRepository.getRollCatalogueDataList(
            isPullDown,
            showProgressDialog,
            isFromHomePage,
            id,
            type,
            childType
        )
    }


    /**
     * Queries by type and goodsId only; the actual unlock request is getUnlockPaperListResult,
     * which adds goodsNumber and payType.
     */
    fun getPaperListUnlockType(
        type: String?,
        goodsId: String?
    ): MutableLiveData<UnlockTypeResult> {
        return exercisesRepository.getPaperListUnlockType(type, goodsId)
    }

    /**
     * The order is type, goodsId, goodsNumber, payType, so the payment type comes last here but
     * second in getPaymentOrderCreditsResult.
     */
    fun getUnlockPaperListResult(
        type: String?,
        goodsId: String?,
        goodsNumber: String?,
        payType: String?
    ): MutableLiveData<BaseResult> {
        return exercisesRepository.getUnlockPaperListResult(type, goodsId, goodsNumber, payType)
    }

    fun getSubjectAct1128InfoResult(
        role: String?
    ): MutableLiveData<TopicPagesLandingResult> {
        return exercisesRepository.getSubjectAct1128InfoResult(role)
    }

    /**
     * Takes the same single role String as getSubjectAct1128InfoResult and returns only a
     * BaseResult.
     */
    fun getSetSubjectAct1128ShareDoneResult(
        role: String?
    ): MutableLiveData<BaseResult> {
        return exercisesRepository.getSetSubjectAct1128ShareDoneResult(role)
    }

    /**
     * Unlike the other save methods, this returns WrongNoteSavePracticeTopicResult instead of
     * BaseResult, and it takes examType as a fourth argument.
     */
    fun getWrongNoteSavePracticeTopicResult(recordId: String?,
                                            topicId: String?,
                                            sub_ans: String?,
                                            examType: String?):MutableLiveData<WrongNoteSavePracticeTopicResult>{
        return exercisesRepository.getWrongNoteSavePracticeTopicResult(recordId,topicId,sub_ans,examType)
    }

    /**
     * itemId comes before topicId; both are Strings, so swapping them compiles.
     */
    fun getMoveBackWrongNoteResult(itemId: String?,
                                   topicId: String?):MutableLiveData<BaseResult>{
        return exercisesRepository.getMoveBackWrongNoteResult(itemId,topicId)
    }

    fun getExamModelsListResult(): MutableLiveData<ExamModelsListResult> {
        return exercisesRepository.getExamModelsListResult()
    }

    /**
     * recordId and model are both Strings forwarded in that order; the available models come from
     * getExamModelsListResult.
     */
    fun getChangeExamModelResult(recordId: String?,model: String?):MutableLiveData<BaseResult>{
        return exercisesRepository.getChangeExamModelResult(recordId,model)
    }


}

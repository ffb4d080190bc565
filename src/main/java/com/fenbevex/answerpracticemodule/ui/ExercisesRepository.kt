/*
 * Each method sends one form POST through RxHttp to a NetworkUrl endpoint and delivers the parsed
 * reply through a MutableLiveData. The requests cover papers, practice and daily practice,
 * knowledge points, estimate scores, sharing and payment. Every request carries the user token
 * from BaseLibApplication plus the caller's fields. The reply is moved to the main thread before
 * any consumer touches a holder. Inline error lambdas pass the throwable through ExceptionUtils
 * and set an empty result of the same type that carries only code and msg, so observers tell
 * success from failure by code alone. Most methods create and return a new holder per call. The
 * paged lists (knowledge-point articles, answer and error records, estimate-score details and
 * paper catalogue) work differently: they keep a page counter and a shared holder on the
 * repository, return nothing, and hand the repository to named consumer classes, so callers
 * observe the holder through its getter.
 */
package com.fenbevex.answerpracticemodule.ui

import android.text.TextUtils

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
import com.fenbevex.baselibmodule.base.BaseLibApplication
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
import com.fenbevex.baselibmodule.utils.ExceptionUtils
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer

import kotlin.jvm.internal.Ref
import rxhttp.RxHttp

/**
 * The only state shared between calls is the five page counters and the six shared holders
 * declared below. Every other method builds its own holder, so two screens using one repository
 * never receive each other's replies from those methods.
 */
class ExercisesRepository {

    /**
     * 获取题库列表
     */
    internal var currentKnowledgePointPage = 1
    /**
     * Page counter and shared holder for the paged article list. getExamKnowledgePointList sends
     * the counter as currentPage, and the only write to the counter in this class is the reset to
     * 1 on pull-down. The holder is never set directly here: the repository is passed to the
     * consumer pair, and the getter returns this same instance. LiveData keeps its last value, so
     * an observer that attaches late first receives the most recently delivered page.
     */
    internal val examKnowledgePointListResult = MutableLiveData<ExamKnowledgePointPageResult>()

    /**
     * 获取所有题库列表
     */
    internal val knowledgePointListResult = MutableLiveData<KnowledgePointListResult>()

    /**
     * 获取所有题库知识点目录
     */
    internal val knowledgePointCatalogueResult = MutableLiveData<KnowledgePointCatalogueResult>()

    /**
     * 获取练习答题记录：练习模式练习结果
     */
    internal var currentAnswerTopicRecordPage = 1
    /**
     * Page counter and shared holder for the answer-log list loaded by getAnswerTopicRecordList.
     * Inside this class the counter is written only by the pull-down reset. Because both members
     * are internal, the consumer objects that receive this repository can reach them. The getter
     * hands out this single instance, so every observer of it sees the same sequence of pages.
     */
    internal val answerTopicRecordRecordResult = MutableLiveData<AnswerTopicRecordResult>()

    /**
     * 获取练习答题记录：练习模式错题记录列表
     */
    internal var currentErrorRecordPage = 1
    /**
     * Counter and holder for the practice error-log list loaded by getErrorTopicRecordList. It has
     * the same type as the answer-log and daily error-log holders but is a separate instance with
     * its own counter. Paging one of the three lists therefore never moves the others: a pull-down
     * on the error log resets only currentErrorRecordPage.
     */
    internal val errorTopicRecordResult = MutableLiveData<AnswerTopicRecordResult>()

    /**
     * 获取练习答题记录：每日一练模式错题记录列表
     */
    internal var currentDailyErrorRecordPage = 1
    /**
     * Counter and holder for the daily error-log list loaded by getErrorDailyTopicRecordList.
     * Keeping it apart from the practice error log lets both lists page independently even though
     * they parse into the same AnswerTopicRecordResult type.
     */
    internal val errorDailyTopicRecordResult = MutableLiveData<AnswerTopicRecordResult>()

    /**
     * 获取模拟预估分记录列表的内容
     */
    internal var currentEstimateScoreTopicListPage = 1
    /**
     * Counter and shared holder for the estimate-score detail list. Its page size is 15, not 30.
     * getEstimateScoreTopicList resets the counter on pull-down and passes the repository to its
     * success consumer, while its error consumer receives a separate local holder instead.
     */
    internal val estimateScoreTopicList = MutableLiveData<EstimateScoreTopicList>()

    /**
     * 获取试卷详情列表的内容
     */
    internal var currentRollCatalogue = 1
    /**
     * Counter and shared holder for the paged paper catalogue loaded by getRollCatalogueDataList.
     * getRollCatalogueData hits the same endpoint without paging and returns its own holder rather
     * than using this one.
     */
    internal val rollCatalogueResult = MutableLiveData<RollCatalogueResult>()

    /**
     * 获取错题集顶部标签
     */
    fun getWrongSetTopTags(): MutableLiveData<WrongSetTopTags> {
        // A new holder is made on each call. The caller must observe the instance returned by this
        // call, because later calls create separate holders and never update this one.
        val wrongSetTopTags = MutableLiveData<WrongSetTopTags>()

        val data = HashMap<String, Any?>()
        // The token is read from BaseLibApplication when the request is built. A token change
        // between calls therefore shows up in the next request without anything in this repository
        // being reset.
        data["token"] = BaseLibApplication.getUserToken()

        // Switching to the main thread before the consumers run is required, because assigning
        // MutableLiveData.value calls setValue, which throws when invoked from a background
        // thread.
        RxHttp.postForm(NetworkUrl.URL_EXAM_WRONGSET_TOPTAGS)
                .addAll(data)
                .toObservable(WrongSetTopTags::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<WrongSetTopTags> { t: WrongSetTopTags? ->
                            wrongSetTopTags.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            // ExceptionUtils maps the throwable to an error code and message.
                            // These pass through a BaseResult and are copied onto an empty
                            // WrongSetTopTags, so observers receive one type on both paths. All
                            // fields other than code and msg keep the defaults of the no-argument
                            // constructor.
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            wrongSetTopTags.value = WrongSetTopTags().apply { code = errorInfo.code; msg = errorInfo.msg }
                        }
                )

        // The holder is returned before the reply arrives. LiveData delivers the latest value to
        // an observer attached afterwards, so observing right after this call loses nothing even
        // if the reply lands quickly.
        return wrongSetTopTags
    }

    /**
     * 获取错题集试卷列表
     */
    fun getWrongSetList(typeId: String?, pid: String?): MutableLiveData<PaperListResult> {
        // This holder is filled with a PaperListResult, either the parsed server reply or the
        // error-wrapped one.
        val wrongSetList = MutableLiveData<PaperListResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        data["type_id"] = typeId
        // TextUtils.isEmpty is true for both null and the empty string, so pid is put into the
        // form only when it has text. For example, pid "12" adds pid=12, while null or "" leaves
        // the key out. type_id is put unconditionally, whatever its value.
        if (!TextUtils.isEmpty(pid)) {
            data["pid"] = pid
        }

        // getDailyPracticeWrongSetList posts to this same endpoint with the same keys but parses
        // the reply as DailyPracticeErrorList, so one server response can feed either type.
        RxHttp.postForm(NetworkUrl.URL_EXAM_WRONGSET_LIST)
                .addAll(data)
                .toObservable(PaperListResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<PaperListResult> { t: PaperListResult? ->
                            wrongSetList.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            // On failure the PaperListResult holds only code and msg, and its list
                            // fields stay at their constructor defaults. Observers should check
                            // code before reading any list from it.
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            wrongSetList.value = PaperListResult().apply { code = errorInfo.code; msg = errorInfo.msg }
                        }
                )

        return wrongSetList
    }

    /**
     * 获取模拟练习顶部标签
     */
    fun gePracticeSetTopTags(): MutableLiveData<PracticeSetTopTags> {
        // Holder for the practice top tags. The form carries only the token, so the request has no
        // per-call input and two calls made back to back ask the same thing.
        val practiceSetTopTags = MutableLiveData<PracticeSetTopTags>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()

        RxHttp.postForm(NetworkUrl.URL_EXAM_TRIALS_TOPTAGS)
                .addAll(data)
                .toObservable(PracticeSetTopTags::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<PracticeSetTopTags> { t: PracticeSetTopTags? ->
                            practiceSetTopTags.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            // The error path copies the ExceptionUtils code and message onto a
                            // blank PracticeSetTopTags, matching the failure shape of the
                            // wrong-set tags call.
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            practiceSetTopTags.value = PracticeSetTopTags().apply { code = errorInfo.code; msg = errorInfo.msg }
                        }
                )

        return practiceSetTopTags
    }

    /**
     * 获取我的模拟练习试卷列表
     */
    fun getPracticeSetList(typeId: String?, pid: String?): MutableLiveData<PaperListResult> {
        // Per-call holder for the user's practice paper list. It parses into the same
        // PaperListResult type as the wrong-set list.
        val practiceSetList = MutableLiveData<PaperListResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        data["type_id"] = typeId
        // As in getWrongSetList, pid narrows the request only when it is non-empty. The two
        // methods build identical forms and differ only in the endpoint they post to.
        if (!TextUtils.isEmpty(pid)) {
            data["pid"] = pid
        }

        // The endpoint is the only thing that separates this list from the wrong-set list.
        // Changing the form here without changing getWrongSetList would make the two diverge.
        RxHttp.postForm(NetworkUrl.URL_EXAM_TRIALS_MYLIST)
                .addAll(data)
                .toObservable(PaperListResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<PaperListResult> { t: PaperListResult? ->
                            practiceSetList.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            // The failure object is the same PaperListResult type as success, so a
                            // list adapter bound to this holder must test code before using the
                            // data.
                            practiceSetList.value = PaperListResult().apply { code = errorInfo.code; msg = errorInfo.msg }
                        }
                )

        return practiceSetList
    }

    /**
     * 获取题库试卷列表
     */
    fun getRollListData(typeId: String?, pid: String?, province: String?): MutableLiveData<PaperListResult> {
        // Per-call holder. pid empty asks for the first level; a paper's id asks for its children.
        val rollListResult = MutableLiveData<PaperListResult>()

        // Token and type_id are always sent; pid and province are sent only when they hold text.
        // For example, pid null and province "" send just token and type_id, while pid "7" adds
        // pid=7 without a province key.
        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        data["type_id"] = typeId
        if (!TextUtils.isEmpty(pid)) {
            data["pid"] = pid
        }
        if (!TextUtils.isEmpty(province)) {
            data["province"] = province
        }

        // Both consumers fill the same holder.
        val resultData = Ref.ObjectRef<MutableLiveData<PaperListResult>>().apply { element = rollListResult }
        // Named consumer classes take the Ref box instead of capturing the holder in lambdas. Both
        // receive the same box, whose element is the holder returned below.
        RxHttp.postForm(NetworkUrl.URL_TRIALS_ROLL_LIST)
                .addAll(data)
                .toObservable(PaperListResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PracticeSetListSuccessConsumer(resultData), PracticeSetListErrorConsumer(resultData))

        return rollListResult
    }

    /**
     * 解锁试卷
     */
    fun unlockExercises(rollId: String?): MutableLiveData<BaseResult> {
        // The unlock reply is only a code and message. On failure the error BaseResult itself is
        // set, with no copy into another type.
        val unlockExercisesResult = MutableLiveData<BaseResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        // roll_id is the only caller value sent, and it is not checked for empty. A null rollId is
        // stored as a null map entry and handed to addAll as is.
        data["roll_id"] = rollId

        RxHttp.postForm(NetworkUrl.URL_EXAM_TRIALS_UNLOCKROLL)
                .addAll(data)
                .toObservable(BaseResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<BaseResult> { t: BaseResult? ->
                            unlockExercisesResult.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            // Success and failure both deliver a plain BaseResult here, so
                            // observers read code and msg the same way in either case.
                            unlockExercisesResult.value = errorInfo
                        }
                )

        return unlockExercisesResult
    }

    /**
     * 分享解锁接口
     */
    fun countShare(rollId: String?): MutableLiveData<BaseResult> {
        // The share call posts roll_id to its own endpoint and expects only a code and message in
        // return.
        val unlockRollResult = MutableLiveData<BaseResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        data["roll_id"] = rollId

        RxHttp.postForm(NetworkUrl.URL_EXAM_TRIALS_COUNTSHARE)
                .addAll(data)
                .toObservable(BaseResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<BaseResult> { t: BaseResult? -> unlockRollResult.value = t },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            // The failure BaseResult goes in directly, so an observer cannot tell
                            // a network failure from a server refusal except by the code
                            // ExceptionUtils chose.
                            unlockRollResult.value = errorInfo
                        }
                )

        return unlockRollResult
    }

    /**
     * 获取模拟练习试卷内容
     */
    fun getExamContent(rollId: String?): MutableLiveData<ExamContentResult> {
        // Per-call holder for a paper's content, keyed only by roll_id. The daily-practice
        // content, report and reload calls reuse this result type for their own endpoints.
        val examContentResult = MutableLiveData<ExamContentResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        data["roll_id"] = rollId

        RxHttp.postForm(NetworkUrl.URL_EXAM_TRIALS_CONTENT)
                .addAll(data)
                .toObservable(ExamContentResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<ExamContentResult> { t: ExamContentResult? ->
                            examContentResult.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            // On failure only code and msg are set on the new ExamContentResult,
                            // so content fields are left at their constructor defaults.
                            examContentResult.value = ExamContentResult().apply { code = errorInfo.code; msg = errorInfo.msg }
                        }
                )

        return examContentResult
    }

    /**
     * 模拟练习答题结果
     */
    fun getAnswerResult(rollId: String?, trialsNo: String?, topicId: String?, answerValue: String?, currentTime: String?, useTime: String?): MutableLiveData<BaseResult> {
        // The holder receives the server's acknowledgement for one answered topic, or the error
        // BaseResult.
        val submitDoTopicExerciseAnswerResult = MutableLiveData<BaseResult>()

        // All six caller values go into the form as given and none is tested for empty. trials_no
        // is the same key sent by getSubmitAnswersResult and saveAnswerTime.
        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        data["roll_id"] = rollId
        data["trials_no"] = trialsNo
        data["topic_id"] = topicId
        data["answer"] = answerValue
        data["current_time"] = currentTime
        data["use_time"] = useTime

        RxHttp.postForm(NetworkUrl.URL_EXAM_TRIALS_DOTOPIC)
                .addAll(data)
                .toObservable(BaseResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<BaseResult?> { t: BaseResult? -> submitDoTopicExerciseAnswerResult.value = t!! },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            // A failed answer submission arrives as a BaseResult with the mapped
                            // code. Retrying means calling this method again and observing the new
                            // holder it returns.
                            submitDoTopicExerciseAnswerResult.value = errorInfo
                        }
                )
        return submitDoTopicExerciseAnswerResult
    }

    /**
     * 重新开始模拟练习
     */
    fun getRestartExamResult(rollId: String?): MutableLiveData<BaseResult> {
        // Restarting sends roll_id alone, with no trials_no, so the request names the paper but
        // not a particular attempt.
        val restartExamResult = MutableLiveData<BaseResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        data["roll_id"] = rollId

        RxHttp.postForm(NetworkUrl.URL_EXAM_TRIALS_RESTART)
                .addAll(data)
                .toObservable(BaseResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<BaseResult> { t: BaseResult? ->
                            restartExamResult.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            // The restart result and its failure share the BaseResult shape, so
                            // observers branch only on code.
                            restartExamResult.value = errorInfo
                        }
                )

        return restartExamResult
    }

    /**
     * 获取模拟练习报告
     */
    fun getExamReportContent(rollId: String?): MutableLiveData<ExamReportResult> {
        // Per-call holder for the report of one paper, keyed by roll_id.
        val examReportResult = MutableLiveData<ExamReportResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        data["roll_id"] = rollId
        // Only the endpoint constant is logged, not the token or the roll id.
        LogDebug.d("getExamReportContent:" + NetworkUrl.URL_EXAM_TRIALS_REPORT)

        RxHttp.postForm(NetworkUrl.URL_EXAM_TRIALS_REPORT)
                .addAll(data)
                .toObservable(ExamReportResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<ExamReportResult> { t: ExamReportResult? ->
                            examReportResult.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            // Report fields other than code and msg stay at their defaults on
                            // failure.
                            examReportResult.value = ExamReportResult().apply { code = errorInfo.code; msg = errorInfo.msg }
                        }
                )

        return examReportResult
    }

    /**
     * 提交答题结果
     */
    fun getSubmitAnswersResult(rollId: String?, trialsNo: String?): MutableLiveData<BaseResult> {
        // Finishing an attempt sends roll_id and trials_no together. getAnswerResult and
        // saveAnswerTime post the same two keys, so all three calls name the attempt in the same
        // way.
        val submitAnswersResult = MutableLiveData<BaseResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        data["roll_id"] = rollId
        data["trials_no"] = trialsNo

        RxHttp.postForm(NetworkUrl.URL_EXAM_TRIALS_DONE)
                .addAll(data)
                .toObservable(BaseResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<BaseResult?> { t: BaseResult? ->
                            submitAnswersResult.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            // A failed finish is reported as the mapped BaseResult; the attempt
                            // stays open only if the server never received the request.
                            submitAnswersResult.value = errorInfo
                        }
                )

        return submitAnswersResult
    }

    /**
     * 保存答题时间
     */
    fun saveAnswerTime(rollId: String?, trialsNo: String?, currentTime: String?): MutableLiveData<BaseResult> {
        // Saving time sends roll_id, trials_no and current_time. The caller must pass current_time
        // already formatted as the string the endpoint expects, because no conversion happens
        // here.
        val saveAnswerTimeResult = MutableLiveData<BaseResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        data["roll_id"] = rollId
        data["trials_no"] = trialsNo
        data["current_time"] = currentTime

        RxHttp.postForm(NetworkUrl.URL_EXAM_SAVE_TIME)
                .addAll(data)
                .toObservable(BaseResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<BaseResult> { t: BaseResult? ->
                            saveAnswerTimeResult.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            // The error BaseResult is set as the value directly, so an observer
                            // sees the same type on both paths.
                            saveAnswerTimeResult.value = errorInfo
                        }
                )

        return saveAnswerTimeResult
    }

    /**
     * 获取错题集
     */
    fun getWrongSetContent(rollId: String?): MutableLiveData<WrongTopicSetResult> {
        // Per-call holder for the wrong-topic set of one paper. getExamErrorTopicList parses into
        // the same WrongTopicSetResult type but keys by ans_record_id instead of roll_id.
        val wrongSetContentResult = MutableLiveData<WrongTopicSetResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        data["roll_id"] = rollId

        RxHttp.postForm(NetworkUrl.URL_EXAM_WRONGSET_CONTENT)
                .addAll(data)
                .toObservable(WrongTopicSetResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<WrongTopicSetResult?> { t: WrongTopicSetResult? ->
                            wrongSetContentResult.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            // On failure the WrongTopicSetResult carries only the mapped code and
                            // msg.
                            wrongSetContentResult.value = WrongTopicSetResult().apply { code = errorInfo.code; msg = errorInfo.msg }
                        }
                )

        return wrongSetContentResult
    }

    /**
     * This getter returns the shared holder rather than a new one. An observer attached through it
     * receives every page getExamKnowledgePointList loads, including pages requested by other
     * callers of the same repository.
     */
    fun getExamKnowledgePointListResult(): MutableLiveData<ExamKnowledgePointPageResult> {
        return examKnowledgePointListResult
    }

    /**
     * 获取所有题库
     */
    fun getExamKnowledgePointList(isPullDown: Boolean
                                  , showProgressDialog: Boolean
                                  , sort: String?
                                  , type: String?) {
        // A pull-down restarts paging at page 1. Without a pull-down the current counter value is
        // sent; the success consumer advances it after a "000000" reply.
        if (isPullDown) {
            currentKnowledgePointPage = 1
        }

        val data = HashMap<String, Any?>()
        // Both paging values are sent as strings. For example, a pull-down sends currentPage "1"
        // and pageSize "30", while a later call made when the counter holds 2 sends currentPage
        // "2".
        data["currentPage"] = currentKnowledgePointPage.toString()
        data["pageSize"] = "30"
        data["token"] = BaseLibApplication.getUserToken()
        // type and sort are optional filters. A null or empty value drops the key, so sort "" asks
        // for the endpoint's default order rather than an empty one.
        if (!TextUtils.isEmpty(type)) {
            data["type"] = type
        }
        if (!TextUtils.isEmpty(sort)) {
            data["sort"] = sort
        }

        // The result is set on the shared holder, not returned, with the request flags copied onto
        // it by the consumers.
        RxHttp.postForm(NetworkUrl.URL_ARTICLE_LIST_PAGE)
                .addAll(data)
                .toObservable(ExamKnowledgePointPageResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ExamKnowledgePointListSuccessConsumer(isPullDown, showProgressDialog, this), ExamKnowledgePointListErrorConsumer(isPullDown, showProgressDialog, this))
    }

    /**
     * This getter returns the shared knowledge-point list holder that getKnowledgePointList's
     * consumers fill. It never triggers a request itself.
     */
    fun getKnowledgePointListResult(): MutableLiveData<KnowledgePointListResult> {
        return knowledgePointListResult
    }

    /**
     * 获取所有题库列表
     */
    fun getKnowledgePointList(isPullDown: Boolean, showProgressDialog: Boolean, isPayKnowledgePointClicked: Boolean) {
        // Only the token is sent. isPayKnowledgePointClicked reaches the success consumer alone,
        // so it affects how the reply is handled but never what is requested.
        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()

        // A failure sets an error-wrapping KnowledgePointListResult on the same shared holder,
        // replacing any earlier list.
        RxHttp.postForm(NetworkUrl.URL_KNOWLEDGE_LIST)
                .addAll(data)
                .toObservable(KnowledgePointListResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(KnowledgePointListSuccessConsumer(isPullDown, showProgressDialog, isPayKnowledgePointClicked, this), KnowledgePointListErrorConsumer(isPullDown, showProgressDialog, this))
    }

    /**
     * This getter returns the shared catalogue holder filled by getKnowledgePointCatalogue's
     * consumers.
     */
    fun getKnowledgePointCatalogueResult(): MutableLiveData<KnowledgePointCatalogueResult> {
        return knowledgePointCatalogueResult
    }

    /**
     * 获取所有题库知识点目录
     */
    fun getKnowledgePointCatalogue(isPullDown: Boolean, showProgressDialog: Boolean) {
        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()

        // This uses the same URL and form as getKnowledgePointList but parses the reply as
        // KnowledgePointCatalogueResult, so one endpoint feeds two differently shaped holders. The
        // two requests are independent and may finish in either order.
        RxHttp.postForm(NetworkUrl.URL_KNOWLEDGE_LIST)
                .addAll(data)
                .toObservable(KnowledgePointCatalogueResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(KnowledgePointCatalogueSuccessConsumer(isPullDown, showProgressDialog, this), KnowledgePointCatalogueErrorConsumer(isPullDown, showProgressDialog, this))
    }

    /**
     * 获取知识点详情
     */
    fun getKnowledgeDetail(articleId: String?): MutableLiveData<KnowledgePointDetailsResult> {
        // Per-call holder for one knowledge point, looked up by id.
        val knowledgeDetailResult = MutableLiveData<KnowledgePointDetailsResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        // articleId is sent under the key id. getArticleDetail uses the same key against a
        // different URL and result type.
        data["id"] = articleId

        RxHttp.postForm(NetworkUrl.URL_KNOWLEDGE_DETAIL)
                .addAll(data)
                .toObservable(KnowledgePointDetailsResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<KnowledgePointDetailsResult> { t: KnowledgePointDetailsResult? ->
                            knowledgeDetailResult.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            knowledgeDetailResult.value = KnowledgePointDetailsResult().apply { code = errorInfo.code; msg = errorInfo.msg }
                        }
                )

        return knowledgeDetailResult
    }

    /**
     * 获取文章详情
     */
    fun getArticleDetail(articleId: String?): MutableLiveData<ExamKnowledgePointDetailsResult> {
        // Per-call holder for one article in the paged article list.
        val articleDetailResult = MutableLiveData<ExamKnowledgePointDetailsResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        data["id"] = articleId

        RxHttp.postForm(NetworkUrl.URL_ARTICLE_DETAIL)
                .addAll(data)
                .toObservable(ExamKnowledgePointDetailsResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<ExamKnowledgePointDetailsResult> { t: ExamKnowledgePointDetailsResult? ->
                            articleDetailResult.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            // A failed article load leaves every detail field at its default and
                            // sets only code and msg.
                            articleDetailResult.value = ExamKnowledgePointDetailsResult().apply { code = errorInfo.code; msg = errorInfo.msg }
                        }
                )

        return articleDetailResult
    }

    /**
     * 获取每日一练计划
     */
    fun getExercisePlan(): MutableLiveData<DailyPracticePlan> {
        // The plan request sends only the token; the plan returned depends on the signed-in user
        // alone.
        val dailyPracticePlan = MutableLiveData<DailyPracticePlan>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()

        RxHttp.postForm(NetworkUrl.URL_EXERCISE_PLAN)
                .addAll(data)
                .toObservable(DailyPracticePlan::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<DailyPracticePlan> { t: DailyPracticePlan? ->
                            dailyPracticePlan.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            dailyPracticePlan.value = DailyPracticePlan().apply { code = errorInfo.code; msg = errorInfo.msg }
                        }
                )

        return dailyPracticePlan
    }

    /**
     * 获取每日一练计划的全部试卷
     */
    fun getExercisePlanAllList(): MutableLiveData<DailyPracticePlanList> {
        // Per-call holder for all papers in the daily plan. Like getExercisePlan, it takes no
        // caller input.
        val dailyPracticePlanList = MutableLiveData<DailyPracticePlanList>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()

        RxHttp.postForm(NetworkUrl.URL_EXERCISE_PLANROLLS)
                .addAll(data)
                .toObservable(DailyPracticePlanList::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<DailyPracticePlanList> { t: DailyPracticePlanList? ->
                            dailyPracticePlanList.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            dailyPracticePlanList.value = DailyPracticePlanList().apply { code = errorInfo.code; msg = errorInfo.msg }
                        }
                )

        return dailyPracticePlanList
    }

    /**
     * 提交每日一练计划
     */
    fun submitExercisePlan(typeIds: String?, remindTime: String?, remindYes: String?): MutableLiveData<BaseResult> {
        // Holder for the result of saving the daily plan.
        val submitExercisePlanResult = MutableLiveData<BaseResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        // type_ids, remind_time and remind_yes are sent exactly as passed. Because type_ids is a
        // single String, any joining of several ids must be done by the caller before this call.
        data["type_ids"] = typeIds
        data["remind_time"] = remindTime
        data["remind_yes"] = remindYes

        RxHttp.postForm(NetworkUrl.URL_EXERCISE_PLANSET)
                .addAll(data)
                .toObservable(BaseResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<BaseResult> { t: BaseResult? ->
                            submitExercisePlanResult.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            submitExercisePlanResult.value = errorInfo
                        }
                )

        return submitExercisePlanResult
    }

    /**
     * 每日一练：开始进行答题
     */
    fun getDailyPracticeExerciseContent(isAddTopics: String?): MutableLiveData<ExamContentResult> {
        // Per-call holder for daily-practice content. It uses the same ExamContentResult type as
        // the paper content call.
        val dailyPracticeAnswerExerciseResult = MutableLiveData<ExamContentResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        // is_answering is fixed to "2" for both endpoints chosen below, so callers cannot vary it.
        data["is_answering"] = "2"

        // The string comparison is null-safe. For example, isAddTopics "1" posts to
        // URL_EXERCISE_GETMORE, while null, "" or "0" post to URL_EXERCISE_CONTENT.
        RxHttp.postForm(if ("1" == isAddTopics) NetworkUrl.URL_EXERCISE_GETMORE else NetworkUrl.URL_EXERCISE_CONTENT)
                .addAll(data)
                .toObservable(ExamContentResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<ExamContentResult> { t: ExamContentResult? ->
                            dailyPracticeAnswerExerciseResult.value = t!!
                        }
                        , Consumer<Throwable> { throwable: Throwable? ->
                    val errorBean = ExceptionUtils.handleException(throwable!!)
                    val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                    dailyPracticeAnswerExerciseResult.value = ExamContentResult().apply { code = errorInfo.code; msg = errorInfo.msg }
                })
        return dailyPracticeAnswerExerciseResult
    }

    /**
     * 每日一练练习模式答案结果
     */
    fun getDailyPracticeAnswerResult(rollId: String?, trialsNo: String?, topicId: String?, answerValue: String?, currentTime: String?, useTime: String?): MutableLiveData<BaseResult> {
        // Holder for the acknowledgement of one daily-practice answer.
        val submitDoTopicWrongNoteExercisesAnswerResult = MutableLiveData<BaseResult>()
        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        data["topic_id"] = topicId
        data["answer"] = answerValue

        // The form holds only token, topic_id and answer. The reply is a plain BaseResult, so
        // nothing about the scored answer comes back through this holder.
        RxHttp.postForm(NetworkUrl.URL_EXAM_EXERCISE_DOTOPIC)
                .addAll(data)
                .toObservable(BaseResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<BaseResult> { t: BaseResult? ->
                            submitDoTopicWrongNoteExercisesAnswerResult.value = t!!
                        }
                        , Consumer<Throwable> { throwable: Throwable? ->
                    val errorBean = ExceptionUtils.handleException(throwable!!)
                    val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                    submitDoTopicWrongNoteExercisesAnswerResult.value = errorInfo
                })
        return submitDoTopicWrongNoteExercisesAnswerResult
    }

    /**
     * 获取每日一练报告内容
     */
    fun getDailyPracticeAnswerReportResult(onlyWrong: String?): MutableLiveData<ExamContentResult> {
        // Per-call holder for the daily-practice report, delivered as ExamContentResult.
        val dailyPracticeAnswerReportResult = MutableLiveData<ExamContentResult>()
        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        // only_wrong is passed through unchecked. The caller's string alone decides whether the
        // report is filtered.
        data["only_wrong"] = onlyWrong

        RxHttp.postForm(NetworkUrl.URL_EXAM_EXERCISE_REPORT)
                .addAll(data)
                .toObservable(ExamContentResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<ExamContentResult> { t: ExamContentResult? ->
                            dailyPracticeAnswerReportResult.value = t!!
                        }
                        , Consumer<Throwable> { throwable: Throwable? ->
                    val errorBean = ExceptionUtils.handleException(throwable!!)
                    val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                    dailyPracticeAnswerReportResult.value = ExamContentResult().apply { code = errorInfo.code; msg = errorInfo.msg }
                })

        return dailyPracticeAnswerReportResult
    }

    /**
     * 重做本套试卷
     */
    fun getDailyPracticeAnswerRestartResult(): MutableLiveData<BaseResult> {
        // This restart takes no paper or record id and is identified by the token alone, unlike
        // getRestartExamResult, which sends roll_id.
        val getRestartExamAnswerTopicResult = MutableLiveData<BaseResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()

        RxHttp.postForm(NetworkUrl.URL_EXAM_EXERCISE_RESTART)
                .addAll(data)
                .toObservable(BaseResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<BaseResult> { t: BaseResult? ->
                            getRestartExamAnswerTopicResult.value = t!!
                        }, Consumer<Throwable> { throwable: Throwable? ->
                    val errorBean = ExceptionUtils.handleException(throwable!!)
                    val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                    getRestartExamAnswerTopicResult.value = errorInfo
                })

        return getRestartExamAnswerTopicResult
    }

    /**
     * 获取每日一练错题集列表
     */
    fun getDailyPracticeWrongSetList(typeId: String?, pid: String?): MutableLiveData<DailyPracticeErrorList> {
        // Per-call holder for the daily wrong-set list.
        val dailyPracticeErrorListResult = MutableLiveData<DailyPracticeErrorList>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        data["type_id"] = typeId
        // pid is added only when non-empty, matching getWrongSetList.
        if (!TextUtils.isEmpty(pid)) {
            data["pid"] = pid
        }

        // This posts to the same URL and form as getWrongSetList but parses into
        // DailyPracticeErrorList. Any change to the shared endpoint's reply affects both methods.
        RxHttp.postForm(NetworkUrl.URL_EXAM_WRONGSET_LIST)
                .addAll(data)
                .toObservable(DailyPracticeErrorList::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<DailyPracticeErrorList?> { t: DailyPracticeErrorList? ->
                            dailyPracticeErrorListResult.value = t!!
                        }, Consumer<Throwable> { throwable: Throwable? ->
                    val errorBean = ExceptionUtils.handleException(throwable!!)
                    val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                    dailyPracticeErrorListResult.value = DailyPracticeErrorList().apply { code = errorInfo.code; msg = errorInfo.msg }
                })

        return dailyPracticeErrorListResult
    }

    /**
     * 获取错题集报表
     */
    fun getDailyPracticeErrorList(date: String?): MutableLiveData<ExamContentResult> {
        // Per-call holder for the wrong-topic report of one day.
        val dailyPracticeErrorList = MutableLiveData<ExamContentResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        // The date string is sent as is under date. Its format must match what the endpoint
        // accepts, because no parsing happens here.
        data["date"] = date

        RxHttp.postForm(NetworkUrl.URL_EXAM_EXERCISE_WRONGREPORT)
                .addAll(data)
                .toObservable(ExamContentResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<ExamContentResult> { t: ExamContentResult? ->
                            dailyPracticeErrorList.value = t!!
                        }
                        , Consumer<Throwable> { throwable: Throwable? ->
                    val errorBean = ExceptionUtils.handleException(throwable!!)
                    val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                    dailyPracticeErrorList.value = ExamContentResult().apply { code = errorInfo.code; msg = errorInfo.msg }
                })
        return dailyPracticeErrorList
    }

    /**
     * 解锁文章
     */
    fun getArticleUnlock(id: String?): MutableLiveData<BaseResult> {
        // Holder for the result of unlocking one article by id.
        val articleUnlockResult = MutableLiveData<BaseResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        data["id"] = id

        RxHttp.postForm(NetworkUrl.URL_ARTICLE_UNLOCK)
                .addAll(data)
                .toObservable(BaseResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<BaseResult> { t: BaseResult? ->
                            articleUnlockResult.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            // The failure BaseResult is set directly, so an observer sees an
                            // unlock failure as a non-success code.
                            articleUnlockResult.value = errorInfo
                        }
                )

        return articleUnlockResult
    }

    /**
     * 提交价格获取二维码微信支付
     */
    fun getPaymentOrderCreditsResult(type: String?, pay_type: String?, goods_id: String?, goods_num: String?): MutableLiveData<BaseResult> {
        // Holder for the order reply. Only the BaseResult fields are parsed, so any extra data in
        // the reply is dropped.
        val paymentOrderCreditsResult = MutableLiveData<BaseResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        data["type"] = type
        data["pay_type"] = pay_type
        data["goods_id"] = goods_id
        data["goods_num"] = goods_num
        // merch is fixed to the same literal that getUnlockPaperListResult sends to this same
        // order URL with the same keys, so the two methods build identical forms from their
        // arguments.
        data["merch"] = "points_wx_wechat"

        RxHttp.postForm(NetworkUrl.URL_PAYMENT_ORDER)
                .addAll(data)
                .toObservable(BaseResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<BaseResult?> { t: BaseResult? ->
                            paymentOrderCreditsResult.value = t!!
                        }
                        , Consumer<Throwable> { throwable: Throwable? ->
                    val errorBean = ExceptionUtils.handleException(throwable!!)
                    val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                    paymentOrderCreditsResult.value = errorInfo
                })
        return paymentOrderCreditsResult
    }

    /**
     * 每日一练：短练报表
     */
    fun getDailyPracticeReport(): MutableLiveData<DailyPracticeReport> {
        // Per-call holder for the daily short-practice report, requested with the token only.
        val dailyPracticeReport = MutableLiveData<DailyPracticeReport>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()

        RxHttp.postForm(NetworkUrl.URL_DAYEXAM_REPORT)
                .addAll(data)
                .toObservable(DailyPracticeReport::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<DailyPracticeReport> { t: DailyPracticeReport? ->
                            dailyPracticeReport.value = t!!
                        }, Consumer { e: Throwable? ->
                    val errorBean = ExceptionUtils.handleException(e!!)
                    val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                    // On failure the DailyPracticeReport holds only the mapped code and msg.
                    dailyPracticeReport.value = DailyPracticeReport().apply { code = errorInfo.code; msg = errorInfo.msg }
                })
        return dailyPracticeReport
    }

    /**
     * 每日一练：日历的进度记录
     */
    fun getDailyPracticeCalendarData(month: String?): MutableLiveData<CalendarListResult> {
        // Per-call holder for one month of calendar progress.
        val calendarListResult = MutableLiveData<CalendarListResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        // The month argument is sent under the key date, the same key getDailyPracticeErrorList
        // and getDailyPracticePracticeData use.
        data["date"] = month

        RxHttp.postForm(NetworkUrl.URL_DAYEXAM_CALENDAR)
                .addAll(data)
                .toObservable(CalendarListResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<CalendarListResult> { t: CalendarListResult? ->
                            calendarListResult.value = t!!
                        }
                        , Consumer<Throwable> { throwable: Throwable? ->
                    val errorBean = ExceptionUtils.handleException(throwable!!)
                    val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                    calendarListResult.value = CalendarListResult().apply { code = errorInfo.code; msg = errorInfo.msg }
                })

        return calendarListResult
    }

    /**
     * 每日一练：按日期重新练习
     */
    fun getDailyPracticePracticeData(date: String?): MutableLiveData<ExamContentResult> {
        // Per-call holder for the topics of one past day, to be practised again.
        val dailyPracticePracticeData = MutableLiveData<ExamContentResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        data["date"] = date

        RxHttp.postForm(NetworkUrl.URL_EXERCISE_RELOAD)
                .addAll(data)
                .toObservable(ExamContentResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<ExamContentResult> { t: ExamContentResult? ->
                            dailyPracticePracticeData.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            // A failed reload yields an ExamContentResult carrying only code and
                            // msg.
                            dailyPracticePracticeData.value = ExamContentResult().apply { code = errorInfo.code; msg = errorInfo.msg }
                        }
                )

        return dailyPracticePracticeData
    }

    /**
     * 每日一练：重新练习提交答案
     */
    fun getDailyPracticePracticeAnswerResult(id: String?, answerValue: String?): MutableLiveData<BaseResult> {
        // Holder for the acknowledgement of one answer given during a reload.
        val dailyPracticePracticeAnswerResult = MutableLiveData<BaseResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        // id and answer are sent as given; this form uses id rather than the topic_id key used by
        // getDailyPracticeAnswerResult.
        data["id"] = id
        data["answer"] = answerValue

        RxHttp.postForm(NetworkUrl.URL_EXERCISE_DORELOAD)
                .addAll(data)
                .toObservable(BaseResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<BaseResult> { t: BaseResult? ->
                            dailyPracticePracticeAnswerResult.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            dailyPracticePracticeAnswerResult.value = errorInfo
                        }
                )

        return dailyPracticePracticeAnswerResult
    }

    /**
     * 提交试题纠错
     */
    fun getErrorCorrectionResult(id: String?, content: String?): MutableLiveData<BaseResult> {
        // Holder for the result of submitting one correction.
        val errorCorrectionResult = MutableLiveData<BaseResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        // The id parameter is sent as topic_id along with the free-text content, and neither value
        // is trimmed or checked.
        data["topic_id"] = id
        data["content"] = content

        RxHttp.postForm(NetworkUrl.URL_TERROR_SUBMIT)
                .addAll(data)
                .toObservable(BaseResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<BaseResult> { t: BaseResult? ->
                            errorCorrectionResult.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            errorCorrectionResult.value = errorInfo
                        }
                )

        return errorCorrectionResult
    }

    /**
     * 单题错题记录纠错详情
     */
    fun getErrorCorrectionTopicDetails(id: String?): MutableLiveData<ErrorCorrectionTopicDetails> {
        // Per-call holder for the correction details of one topic, keyed by topic_id.
        val errorCorrectionTopicDetails = MutableLiveData<ErrorCorrectionTopicDetails>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        data["topic_id"] = id

        RxHttp.postForm(NetworkUrl.URL_TERROR_DETAIL)
                .addAll(data)
                .toObservable(ErrorCorrectionTopicDetails::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<ErrorCorrectionTopicDetails> { t: ErrorCorrectionTopicDetails? ->
                            errorCorrectionTopicDetails.value = t!!
                        }
                        , Consumer<Throwable> { throwable: Throwable? ->
                    val errorBean = ExceptionUtils.handleException(throwable!!)
                    val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                    // Failure sets a blank ErrorCorrectionTopicDetails with only code and msg
                    // filled.
                    errorCorrectionTopicDetails.value = ErrorCorrectionTopicDetails().apply { code = errorInfo.code; msg = errorInfo.msg }
                })

        return errorCorrectionTopicDetails
    }

    /**
     * 获取试题附加属性
     */
    fun getTopicOtherProperty(topicId: String?): MutableLiveData<TopicOtherProperty> {
        // Per-call holder for a topic's extra properties, fetched separately from its content.
        val topicOtherProperty = MutableLiveData<TopicOtherProperty>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        data["topic_id"] = topicId

        RxHttp.postForm(NetworkUrl.URL_TRIALS_ATTACHED)
                .addAll(data)
                .toObservable(TopicOtherProperty::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<TopicOtherProperty> { t: TopicOtherProperty? ->
                            topicOtherProperty.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            // On failure the TopicOtherProperty holds only code and msg.
                            topicOtherProperty.value = TopicOtherProperty().apply { code = errorInfo.code; msg = errorInfo.msg }
                        }
                )

        return topicOtherProperty
    }

    /**
     * 收藏试题
     */
    fun collectTopic(topicId: String?): MutableLiveData<BaseResult> {
        // Holder for the collect result; each call has its own holder, so a caller toggling
        // several times matches each reply to the holder it observed.
        val collectTopicResult = MutableLiveData<BaseResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        data["topic_id"] = topicId

        RxHttp.postForm(NetworkUrl.URL_COLLECT_DOCOLLECT)
                .addAll(data)
                .toObservable(BaseResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<BaseResult> { t: BaseResult? ->
                            collectTopicResult.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            // A failed collect is delivered as the mapped BaseResult.
                            collectTopicResult.value = errorInfo
                        }
                )

        return collectTopicResult
    }

    /**
     * 取消收藏试题
     */
    fun cancelCollectTopic(topicId: String?): MutableLiveData<BaseResult> {
        // This mirrors collectTopic with the same topic_id form posted to a different URL. The two
        // requests are not ordered against each other.
        val cancelCollectTopicResult = MutableLiveData<BaseResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        data["topic_id"] = topicId

        RxHttp.postForm(NetworkUrl.URL_COLLECT_CANCELCOLLECT)
                .addAll(data)
                .toObservable(BaseResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<BaseResult> { t: BaseResult? ->
                            cancelCollectTopicResult.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            cancelCollectTopicResult.value = errorInfo
                        }
                )

        return cancelCollectTopicResult
    }

    /**
     * 获取单题详情
     */
    fun getTopicSingleInfo(topicId: String?): MutableLiveData<TopicSingleResult> {
        // Per-call holder for a single topic looked up by topic_id.
        val topicSingleResult = MutableLiveData<TopicSingleResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        data["topic_id"] = topicId

        RxHttp.postForm(NetworkUrl.URL_TRIALS_TOPICDETAIL)
                .addAll(data)
                .toObservable(TopicSingleResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<TopicSingleResult> { t: TopicSingleResult? ->
                            topicSingleResult.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            // Failure sets a blank TopicSingleResult carrying code and msg.
                            topicSingleResult.value = TopicSingleResult().apply { code = errorInfo.code; msg = errorInfo.msg }
                        }
                )

        return topicSingleResult
    }

    /**
     * 获取知识点订单详情
     */
    fun getKnowledgeOrderDetail(id: String?): MutableLiveData<KnowledgePointOrder> {
        // Per-call holder for one knowledge-point order, keyed by id.
        val knowledgePointOrder = MutableLiveData<KnowledgePointOrder>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        data["id"] = id

        RxHttp.postForm(NetworkUrl.URL_ORDER_KNOWLEDGE_PAYDETAIL)
                .addAll(data)
                .toObservable(KnowledgePointOrder::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<KnowledgePointOrder> { t: KnowledgePointOrder? ->
                            knowledgePointOrder.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            // On failure the KnowledgePointOrder holds only code and msg.
                            knowledgePointOrder.value = KnowledgePointOrder().apply { code = errorInfo.code; msg = errorInfo.msg }
                        }
                )

        return knowledgePointOrder
    }

    /**
     * 进行模拟/全考场练习题
     */
    fun getExamTopicData(examType: String?, id: String?): MutableLiveData<ExamTopicContentResult> {
        // Per-call holder for the topics of an exam run on one paper.
        val getAnswerTopicResult = MutableLiveData<ExamTopicContentResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        data["roll_id"] = id
        // exam_type is added only when it has text. An empty examType sends just token and
        // roll_id, leaving the endpoint to pick its default.
        if (!TextUtils.isEmpty(examType)) {
            data["exam_type"] = examType
        }

        RxHttp.postForm(NetworkUrl.URL_EXAM_BEGINEX)
                .addAll(data)
                .toObservable(ExamTopicContentResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<ExamTopicContentResult> { t: ExamTopicContentResult? ->
                            getAnswerTopicResult.value = t!!
                        }
                        , Consumer<Throwable> { throwable: Throwable? ->
                    val errorBean = ExceptionUtils.handleException(throwable!!)
                    val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                    // The failure object is a blank ExamTopicContentResult. Estimate-score and
                    // answer-id calls use this same type and error shape.
                    getAnswerTopicResult.value = ExamTopicContentResult().apply { code = errorInfo.code; msg = errorInfo.msg }
                })

        return getAnswerTopicResult
    }

    /**
     * 进行预估分练习题
     */
    fun getEstimateScoreTopicData(id: String?): MutableLiveData<ExamTopicContentResult> {
        // Per-call holder for estimate-score topics. The method reuses ExamTopicContentResult but
        // posts to the estimate-score begin URL.
        val estimateScoreTopicData = MutableLiveData<ExamTopicContentResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        data["roll_id"] = id

        RxHttp.postForm(NetworkUrl.URL_RGSUB_BEGINEX)
                .addAll(data)
                .toObservable(ExamTopicContentResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<ExamTopicContentResult> { t: ExamTopicContentResult? ->
                            estimateScoreTopicData.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            estimateScoreTopicData.value = ExamTopicContentResult().apply { code = errorInfo.code; msg = errorInfo.msg }
                        }
                )

        return estimateScoreTopicData
    }

    /**
     * 获取体验试题
     */
    fun getExamTopicDataExperience(id: String?): MutableLiveData<ExamTopicContentResultExperience> {
        // Per-call holder for trial topics, parsed into a separate result type from
        // ExamTopicContentResult.
        val examTopicDataExperience = MutableLiveData<ExamTopicContentResultExperience>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        data["roll_id"] = id

        RxHttp.postForm(NetworkUrl.URL_TASTEXAM_GTASTEQ)
                .addAll(data)
                .toObservable(ExamTopicContentResultExperience::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<ExamTopicContentResultExperience> { t: ExamTopicContentResultExperience? ->
                            examTopicDataExperience.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            // A failed trial load sets a blank ExamTopicContentResultExperience
                            // with code and msg.
                            examTopicDataExperience.value = ExamTopicContentResultExperience().apply { code = errorInfo.code; msg = errorInfo.msg }
                        }
                )

        return examTopicDataExperience
    }

    /**
     * 获取考试单题详情
     */
    fun getExamTopicSingleDetails(id: String?, idx_num: String?): MutableLiveData<TopicSingleResult> {
        // Per-call holder for one exam topic.
        val examTopicSingleDetails = MutableLiveData<TopicSingleResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        // The form sends topic_id from id alone. It uses the same key and result type as
        // getTopicSingleInfo but a different endpoint.
        data["topic_id"] = id

        RxHttp.postForm(NetworkUrl.URL_EXAM_TOPIC_SINGLE_DETAIL)
                .addAll(data)
                .toObservable(TopicSingleResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<TopicSingleResult> { t: TopicSingleResult? ->
                            examTopicSingleDetails.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            examTopicSingleDetails.value = TopicSingleResult().apply { code = errorInfo.code; msg = errorInfo.msg }
                        }
                )

        return examTopicSingleDetails
    }

    /**
     * 保存考试答题结果
     */
    fun getSaveExamTopicResult(recordId: String?, topicId: String?, idx_num: String?, sub_ans: String?, startTime: String?): MutableLiveData<BaseResult> {
        // Holder for the acknowledgement of one saved exam answer.
        val saveExamTopicResult = MutableLiveData<BaseResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        // recordId goes out as ans_record_id, the same key used by the answer-card, hand-in,
        // error-card and re-exam calls for one answer record.
        data["ans_record_id"] = recordId
        data["topic_id"] = topicId
        data["idx_num"] = idx_num
        data["sub_ans"] = sub_ans
        data["start_time"] = startTime

        RxHttp.postForm(NetworkUrl.URL_EXAM_SUBANS)
                .addAll(data)
                .toObservable(BaseResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<BaseResult> { t: BaseResult? ->
                            saveExamTopicResult.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            saveExamTopicResult.value = errorInfo
                        }
                )

        return saveExamTopicResult
    }

    /**
     * 答题卡
     */
    fun getExamAnswerTopicCard(id: String?): MutableLiveData<AnswerTopicCardResult> {
        // Per-call holder for the answer card of one record.
        val answerTopicCardResult = MutableLiveData<AnswerTopicCardResult>()
        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        data["ans_record_id"] = id

        RxHttp.postForm(NetworkUrl.URL_EXAM_ANSCARD)
                .addAll(data)
                .toObservable(AnswerTopicCardResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<AnswerTopicCardResult> { t: AnswerTopicCardResult? -> answerTopicCardResult.value = t!! },
                        Consumer { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            // On failure the AnswerTopicCardResult carries only code and msg, so
                            // card entries stay at their defaults.
                            answerTopicCardResult.value = AnswerTopicCardResult().apply { code = errorInfo.code; msg = errorInfo.msg }
                        })

        return answerTopicCardResult
    }

    /**
     * Both ids are optional: group_id and ans_record_id are each added only when non-empty. For
     * example, groupId "5" with recordId null sends token and group_id=5.
     */
    fun getEstimateScoreAnswerTopicCard(groupId: String?, recordId: String?): MutableLiveData<AnswerTopicCardResult> {
        val answerTopicCardResult = MutableLiveData<AnswerTopicCardResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        if (!TextUtils.isEmpty(groupId)) {
            data["group_id"] = groupId
        }
        if (!TextUtils.isEmpty(recordId)) {
            data["ans_record_id"] = recordId
        }

        RxHttp.postForm(NetworkUrl.URL_RGSUB_ANSCARD)
                .addAll(data)
                .toObservable(AnswerTopicCardResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<AnswerTopicCardResult> { t: AnswerTopicCardResult? ->
                            answerTopicCardResult.value = t!!
                        }, Consumer { throwable: Throwable? ->
                    val errorBean = ExceptionUtils.handleException(throwable!!)
                    val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                    answerTopicCardResult.value = AnswerTopicCardResult().apply { code = errorInfo.code; msg = errorInfo.msg }
                })

        return answerTopicCardResult
    }

    /**
     * 全考场：手动交卷
     */
    fun getSubmitAnswerTopicResult(recordId: String?): MutableLiveData<BaseResult> {
        // Hand-in holder for one answer record. The reply is only a code and message.
        val submitAnswerTopicResult = MutableLiveData<BaseResult>()
        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        data["ans_record_id"] = recordId

        RxHttp.postForm(NetworkUrl.URL_EXAM_HANDPAPER)
                .addAll(data)
                .toObservable(BaseResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<BaseResult> { t: BaseResult? -> submitAnswerTopicResult.value = t!! },
                        Consumer<Throwable> { e: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(e!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            submitAnswerTopicResult.value = errorInfo
                        })

        return submitAnswerTopicResult
    }

    /**
     * 模拟试卷直接交卷
     */
    fun getEstimateScoreSubmitAnswerTopicResult(groupId: String?, recordId: String?): MutableLiveData<BaseResult> {
        // Holder for handing in an estimate-score paper.
        val estimateScoreSubmitAnswerTopicResult = MutableLiveData<BaseResult>()
        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        // This uses the same optional pair as getEstimateScoreAnswerTopicCard, so a caller that
        // has only a group id or only a record id can still send the request.
        if (!TextUtils.isEmpty(groupId)) {
            data["group_id"] = groupId
        }
        if (!TextUtils.isEmpty(recordId)) {
            data["ans_record_id"] = recordId
        }

        RxHttp.postForm(NetworkUrl.URL_RGSUB_HANDPAPER)
                .addAll(data)
                .toObservable(BaseResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<BaseResult> { t: BaseResult? -> estimateScoreSubmitAnswerTopicResult.value = t!! },
                        Consumer<Throwable> { e: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(e!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            estimateScoreSubmitAnswerTopicResult.value = errorInfo
                        })

        return estimateScoreSubmitAnswerTopicResult
    }

    /**
     * 重做一次练习题
     */
    fun getRestartExamAnswerTopicResult(recordId: String?): MutableLiveData<BaseResult> {
        // Re-exam holder for one answer record.
        val getRestartExamAnswerTopicResult = MutableLiveData<BaseResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        data["ans_record_id"] = recordId

        RxHttp.postForm(NetworkUrl.URL_EXAM_REEXAM)
                .addAll(data)
                .toObservable(BaseResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<BaseResult> { t: BaseResult? ->
                            getRestartExamAnswerTopicResult.value = t!!
                        }, Consumer<Throwable> { throwable: Throwable? ->
                    val errorBean = ExceptionUtils.handleException(throwable!!)
                    val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                    // Failure sets the mapped BaseResult on the holder.
                    getRestartExamAnswerTopicResult.value = errorInfo
                })

        return getRestartExamAnswerTopicResult
    }

    /**
     * 提交练习答题结果
     */
    fun getSavePracticeTopicResult(recordId: String?, topicId: String?, sub_ans: String?, idx_num: String?, startTime: String?): MutableLiveData<BaseResult> {
        // Holder for the acknowledgement of one practice answer.
        val savePracticeTopicResult = MutableLiveData<BaseResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        data["ans_record_id"] = recordId
        data["topic_id"] = topicId
        data["sub_ans"] = sub_ans
        data["idx_num"] = idx_num
        data["start_time"] = startTime

        // The form matches getSaveExamTopicResult key for key but posts to the practice submit
        // URL. Exam and practice answers for one record therefore reach different endpoints.
        RxHttp.postForm(NetworkUrl.URL_EXAM_SUBRES)
                .addAll(data)
                .toObservable(BaseResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<BaseResult> { t: BaseResult? ->
                            savePracticeTopicResult.value = t!!
                        }, Consumer<Throwable> { throwable: Throwable? ->
                    val errorBean = ExceptionUtils.handleException(throwable!!)
                    val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                    savePracticeTopicResult.value = errorInfo
                })

        return savePracticeTopicResult
    }

    /**
     * 提交答题管理提交本次答题结果
     */
    fun getSaveEstimateScoreAnswerTopicResult(recordId: String?, topicId: String?, sub_ans: String?, idx_num: String?, startTime: String?): MutableLiveData<BaseResult> {
        // Holder for one estimate-score answer save.
        val saveEstimateScoreAnswerTopicResult = MutableLiveData<BaseResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        data["ans_record_id"] = recordId
        data["topic_id"] = topicId
        data["sub_ans"] = sub_ans
        data["idx_num"] = idx_num
        data["start_time"] = startTime

        // The form matches getSavePracticeTopicResult but posts to the estimate-score submit URL.
        RxHttp.postForm(NetworkUrl.URL_RGSUB_SUBRES)
                .addAll(data)
                .toObservable(BaseResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<BaseResult> { t: BaseResult? ->
                            saveEstimateScoreAnswerTopicResult.value = t!!
                        }, Consumer<Throwable> { throwable: Throwable? ->
                    val errorBean = ExceptionUtils.handleException(throwable!!)
                    val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                    saveEstimateScoreAnswerTopicResult.value = errorInfo
                })

        return saveEstimateScoreAnswerTopicResult
    }

    /**
     * This getter returns the shared answer-log holder. Observers attached here also receive the
     * pages other callers load.
     */
    fun getAnswerTopicRecordResult(): MutableLiveData<AnswerTopicRecordResult> {
        return answerTopicRecordRecordResult
    }

    /**
     * 获取练习答题记录：练习模式练习结果列表
     */
    fun getAnswerTopicRecordList(isPullDown: Boolean, showProgressDialog: Boolean) {
        if (isPullDown) {
            currentAnswerTopicRecordPage = 1
        }

        // The form is built with add calls: currentPage and pageSize go as Int values, the counter
        // and 30, unlike the string paging in getExamKnowledgePointList.
        RxHttp.postForm(NetworkUrl.URL_EXAM_ANSRECORD_ANSLOG)
                .add("currentPage", currentAnswerTopicRecordPage)
                .add("pageSize", 30)
                .add("token", BaseLibApplication.getUserToken())
                .toObservable(AnswerTopicRecordResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AnswerTopicRecordListResultConsumer(isPullDown, showProgressDialog, this), AnswerTopicRecordListErrorConsumer(isPullDown, showProgressDialog, this))
    }

    /**
     * This getter returns the shared error-log holder filled by getErrorTopicRecordList's
     * consumers.
     */
    fun getErrorTopicRecordResult(): MutableLiveData<AnswerTopicRecordResult> {
        return errorTopicRecordResult
    }

    /**
     * 获取练习答题记录：练习模式错题记录列表
     */
    fun getErrorTopicRecordList(isPullDown: Boolean, showProgressDialog: Boolean, examType: String?) {
        if (isPullDown) {
            currentErrorRecordPage = 1
        }

        // exam_type is added without the isEmpty check used elsewhere, so examType is sent under
        // that key whatever the caller passes.
        RxHttp.postForm(NetworkUrl.URL_EXAM_ANSRECORD_ERRLOG)
                .add("currentPage", currentErrorRecordPage)
                .add("exam_type", examType)
                .add("pageSize", 30)
                .add("token", BaseLibApplication.getUserToken())
                .toObservable(AnswerTopicRecordResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ErrorTopicRecordListConsumer(isPullDown, showProgressDialog, this), ErrorTopicRecordListErrorConsumer(isPullDown, showProgressDialog, this))
    }

    /**
     * This getter returns the shared daily error-log holder.
     */
    fun getErrorDailyTopicRecordResult(): MutableLiveData<AnswerTopicRecordResult> {
        return errorDailyTopicRecordResult
    }

    /**
     * 获取练习答题记录：每日一练模式错题记录列表
     */
    fun getErrorDailyTopicRecordList(isPullDown: Boolean, showProgressDialog: Boolean, examType: String?) {
        if (isPullDown) {
            currentDailyErrorRecordPage = 1
        }

        // The form has the same shape as getErrorTopicRecordList's but a separate page counter and
        // endpoint. Paging one list leaves the other untouched.
        RxHttp.postForm(NetworkUrl.URL_EXAM_DAILY_ERRLOG)
                .add("currentPage", currentDailyErrorRecordPage)
                .add("exam_type", examType)
                .add("pageSize", 30)
                .add("token", BaseLibApplication.getUserToken())
                .toObservable(AnswerTopicRecordResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ErrorDailyTopicRecordListConsumer(isPullDown, showProgressDialog, this), ErrorDailyTopicRecordListErrorConsumer(isPullDown, showProgressDialog, this))
    }

    /**
     * 通过答题记录id获取错题集topid和idx_num
     */
    fun getExamErrorTopicList(recordId: String?): MutableLiveData<WrongTopicSetResult> {
        // Per-call holder for the error card of one answer record.
        val errorTopicSetResult = MutableLiveData<WrongTopicSetResult>()
        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        data["ans_record_id"] = recordId

        // The reply is parsed into the same WrongTopicSetResult as getWrongSetContent, but this
        // request is keyed by ans_record_id.
        RxHttp.postForm(NetworkUrl.URL_EXAM_ERRCARD)
                .addAll(data)
                .toObservable(WrongTopicSetResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<WrongTopicSetResult> { t: WrongTopicSetResult? ->
                    errorTopicSetResult.value = t!!
                }, Consumer { throwable: Throwable? ->
                    val errorBean = ExceptionUtils.handleException(throwable!!)
                    val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                    errorTopicSetResult.value = WrongTopicSetResult().apply { code = errorInfo.code; msg = errorInfo.msg }
                })

        return errorTopicSetResult
    }

    /**
     * 每日一练：进入模拟练习模式，回答试题
     */
    fun getDailyPracticeTopic(localPosition: String?): MutableLiveData<TopicSingleResult> {
        // Per-call holder for a daily-practice topic. The form sends only the token, so the
        // endpoint decides nothing from caller input.
        val dailyPracticeTopicResult = MutableLiveData<TopicSingleResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()

        RxHttp.postForm(NetworkUrl.URL_DAYEXAM_GDTOPIC)
                .addAll(data)
                .toObservable(TopicSingleResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<TopicSingleResult> { t: TopicSingleResult? ->
                            dailyPracticeTopicResult.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            dailyPracticeTopicResult.value = TopicSingleResult().apply { code = errorInfo.code; msg = errorInfo.msg }
                        }
                )

        return dailyPracticeTopicResult
    }

    /**
     * 提交答题管理提交本次答题结果
     */
    fun getDailyPracticeSubmitResult(ansReport: String?, totalTime: String?): MutableLiveData<BaseResult> {
        // Holder for the acknowledgement of a daily-practice submission.
        val dailyPracticeSubmitResult = MutableLiveData<BaseResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        // ans_report and total_time are sent as strings built by the caller; nothing here
        // serialises or validates them.
        data["ans_report"] = ansReport
        data["total_time"] = totalTime

        RxHttp.postForm(NetworkUrl.URL_DAYEXAM_DAYSUB)
                .addAll(data)
                .toObservable(BaseResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<BaseResult> { t: BaseResult? ->
                            dailyPracticeSubmitResult.value = t!!
                        }, Consumer<Throwable> { throwable: Throwable? ->
                    val errorBean = ExceptionUtils.handleException(throwable!!)
                    val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                    dailyPracticeSubmitResult.value = errorInfo
                })

        return dailyPracticeSubmitResult
    }

    /**
     * 每日一练：根据错题记录id获取错题详情
     */
    fun getDailyErrorTopicList(recordId: String?): MutableLiveData<DailyWrongTopicSetResult> {
        // Per-call holder for the details behind one daily error-log entry.
        val dailyWrongTopicList = MutableLiveData<DailyWrongTopicSetResult>()
        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        // recordId is sent as err_log_id, which differs from the ans_record_id and record_id keys
        // used elsewhere.
        data["err_log_id"] = recordId

        RxHttp.postForm(NetworkUrl.URL_DAYEXAM_ERRDETAIL)
                .addAll(data)
                .toObservable(DailyWrongTopicSetResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<DailyWrongTopicSetResult> { t: DailyWrongTopicSetResult? -> dailyWrongTopicList.value = t!! },
                        Consumer { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            dailyWrongTopicList.value = DailyWrongTopicSetResult().apply { code = errorInfo.code; msg = errorInfo.msg }
                        })
        return dailyWrongTopicList
    }

    /**
     * 每日一练：获取指定日期的历史试题
     */
    fun getDailyPracticeTopicList(date: String?): MutableLiveData<DailyPracticeDataResult> {
        // Per-call holder for one date's past topics.
        val dailyPracticeTopicList = MutableLiveData<DailyPracticeDataResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        data["date"] = date

        RxHttp.postForm(NetworkUrl.URL_DAYEXAM_HISTORY)
                .addAll(data)
                .toObservable(DailyPracticeDataResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<DailyPracticeDataResult> { t: DailyPracticeDataResult? ->
                            dailyPracticeTopicList.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            dailyPracticeTopicList.value = DailyPracticeDataResult().apply { code = errorInfo.code; msg = errorInfo.msg }
                        }
                )

        return dailyPracticeTopicList
    }

    /**
     * 每日一练：是否显示报告
     */
    fun isDailyPracticeShowReport(): MutableLiveData<DailyPracticeStatus> {
        // The form is built with a single add, so only the token is sent.
        val dailyPracticeStatus = MutableLiveData<DailyPracticeStatus>()

        // This posts to the same start URL as getDailyPracticeParseList but reads the reply as
        // DailyPracticeStatus. Each call is a separate request, so needing both shapes costs two
        // round trips.
        RxHttp.postForm(NetworkUrl.URL_DAYEXAM_START)
                .add("token", BaseLibApplication.getUserToken())
                .toObservable(DailyPracticeStatus::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<DailyPracticeStatus> { t: DailyPracticeStatus? ->
                            dailyPracticeStatus.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            dailyPracticeStatus.value = DailyPracticeStatus().apply { code = errorInfo.code; msg = errorInfo.msg }
                        }
                )

        return dailyPracticeStatus
    }

    /**
     * 获取每日一练：重置每日一练
     */
    fun getResetDailyPracticeResult(): MutableLiveData<BaseResult> {
        // This holder is for the reset of daily practice, and the request is identified by the
        // token alone.
        val resetDailyPracticeResult = MutableLiveData<BaseResult>()

        RxHttp.postForm(NetworkUrl.URL_DAYEXAM_RELOAD)
                .add("token", BaseLibApplication.getUserToken())
                .toObservable(BaseResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<BaseResult?> { t: BaseResult? ->
                            resetDailyPracticeResult.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            // A failed reset reaches observers as the mapped BaseResult.
                            resetDailyPracticeResult.value = errorInfo
                        }
                )

        return resetDailyPracticeResult
    }

    /**
     * 每日一练：进入模拟练习模式，回答试题：提交答题结果
     */
    fun getSavePracticeModeTopicResult(recordId: String?, topicId: String?, sub_ans: String?): MutableLiveData<BaseResult> {
        // Holder for one answer given in the daily-practice exercise mode.
        val savePracticeModeTopicResult = MutableLiveData<BaseResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        // recordId is sent as record_id, not ans_record_id, along with topic_id and sub_ans.
        data["record_id"] = recordId
        data["topic_id"] = topicId
        data["sub_ans"] = sub_ans

        RxHttp.postForm(NetworkUrl.URL_DAYEXAM_EXERSUB)
                .addAll(data)
                .toObservable(BaseResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<BaseResult> { t: BaseResult? ->
                            savePracticeModeTopicResult.value = t!!
                        }, Consumer<Throwable> { throwable: Throwable? ->
                    val errorBean = ExceptionUtils.handleException(throwable!!)
                    val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                    savePracticeModeTopicResult.value = errorInfo
                })

        return savePracticeModeTopicResult
    }

    /**
     * 获取解析数据
     */
    fun getDailyPracticeParseList(): MutableLiveData<DailyPracticeDataResult> {
        // Per-call holder for parse data. It comes from the same start endpoint as
        // isDailyPracticeShowReport, parsed as DailyPracticeDataResult.
        val dailyPracticeDataListResult = MutableLiveData<DailyPracticeDataResult>()

        RxHttp.postForm(NetworkUrl.URL_DAYEXAM_START)
                .add("token", BaseLibApplication.getUserToken())
                .toObservable(DailyPracticeDataResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<DailyPracticeDataResult> { t: DailyPracticeDataResult? ->
                            dailyPracticeDataListResult.value = t!!
                        }
                        , Consumer<Throwable> { throwable: Throwable? ->
                    val errorBean = ExceptionUtils.handleException(throwable!!)
                    val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                    // On failure the DailyPracticeDataResult carries only code and msg.
                    dailyPracticeDataListResult.value = DailyPracticeDataResult().apply { code = errorInfo.code; msg = errorInfo.msg }
                })
        return dailyPracticeDataListResult
    }

    /**
     * 分享PDF链接接口
     */
    fun getSharePdfUrlResult(type: String?, dataId: String?): MutableLiveData<SharePdfResult> {
        // Per-call holder for the result of the PDF share request.
        val sharePdfInfo = MutableLiveData<SharePdfResult>()

        // type and data_id are added unconditionally, so an empty value is sent rather than
        // omitted.
        RxHttp.postForm(NetworkUrl.URL_COMMON_SHAREPDF)
                .add("token", BaseLibApplication.getUserToken())
                .add("type", type)
                .add("data_id", dataId)
                .toObservable(SharePdfResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<SharePdfResult> { t: SharePdfResult? ->
                            sharePdfInfo.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            sharePdfInfo.value = SharePdfResult().apply { code = errorInfo.code; msg = errorInfo.msg }
                        }
                )
        return sharePdfInfo
    }

    /**
     * 主动调用分享接口
     */
    fun getPdfShareInfoResult(type: String?, dataId: String?): MutableLiveData<ShareInfoResult> {
        // Per-call holder for the share info.
        val pdfShareInfo = MutableLiveData<ShareInfoResult>()

        // This uses the same three keys as getSharePdfUrlResult but a different URL and result
        // type, ShareInfoResult.
        RxHttp.postForm(NetworkUrl.URL_COMMON_SYNSHAREURL)
                .add("token", BaseLibApplication.getUserToken())
                .add("type", type)
                .add("data_id", dataId)
                .toObservable(ShareInfoResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<ShareInfoResult> { t: ShareInfoResult? ->
                            pdfShareInfo.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            pdfShareInfo.value = ShareInfoResult().apply { code = errorInfo.code; msg = errorInfo.msg }
                        }
                )
        return pdfShareInfo
    }

    /**
     * 获取预估分列表分组
     */
    fun getEstimateScoreList(groupId: String?): MutableLiveData<EstimateScoreList> {
        // Per-call holder for the estimate-score list.
        val estimateScoreList = MutableLiveData<EstimateScoreList>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        // group_id is optional. With an empty groupId the request carries only the token.
        if (!TextUtils.isEmpty(groupId)) {
            data["group_id"] = groupId
        }

        RxHttp.postForm(NetworkUrl.URL_EXAMSCORE_LIST)
                .addAll(data)
                .toObservable(EstimateScoreList::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<EstimateScoreList> { t: EstimateScoreList? ->
                            estimateScoreList.value = t!!
                        }
                        , Consumer<Throwable> { throwable: Throwable? ->
                    val errorBean = ExceptionUtils.handleException(throwable!!)
                    val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                    estimateScoreList.value = EstimateScoreList().apply { code = errorInfo.code; msg = errorInfo.msg }
                })

        return estimateScoreList
    }

    /**
     * 获取模拟预估分报告内容
     */
    fun getEstimateScoreReport(rollId: String?, groupId: String?): MutableLiveData<EstimateScoreReport> {
        // Per-call holder for an estimate-score report.
        val estimateScoreReport = MutableLiveData<EstimateScoreReport>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        // Each id is added only when it has text. For example, rollId "3" with groupId "" sends
        // roll_id=3, and both empty send just the token.
        if (!TextUtils.isEmpty(rollId)) {
            data["roll_id"] = rollId
        }
        if (!TextUtils.isEmpty(groupId)) {
            data["group_id"] = groupId
        }

        RxHttp.postForm(NetworkUrl.URL_EXAMSCORE_REPORT)
                .addAll(data)
                .toObservable(EstimateScoreReport::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<EstimateScoreReport> { t: EstimateScoreReport? ->
                            estimateScoreReport.value = t!!
                        }
                        , Consumer<Throwable> { throwable: Throwable? ->
                    val errorBean = ExceptionUtils.handleException(throwable!!)
                    val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                    estimateScoreReport.value = EstimateScoreReport().apply { code = errorInfo.code; msg = errorInfo.msg }
                })

        return estimateScoreReport
    }

    /**
     * 重新开始预估分
     */
    fun restartEstimateScore(answerId: String?, groupId: String?): MutableLiveData<BaseResult> {
        // Holder for the estimate-score restart result.
        val restartEstimateScore = MutableLiveData<BaseResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        // answerId goes out as ans_record_id and only when non-empty. group_id follows the same
        // rule.
        if (!TextUtils.isEmpty(answerId)) {
            data["ans_record_id"] = answerId
        }
        if (!TextUtils.isEmpty(groupId)) {
            data["group_id"] = groupId
        }

        RxHttp.postForm(NetworkUrl.URL_EXAMSCORE_RESTART)
                .addAll(data)
                .toObservable(BaseResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<BaseResult> { t: BaseResult? ->
                            restartEstimateScore.value = t!!
                        }, Consumer<Throwable> { throwable: Throwable? ->
                    val errorBean = ExceptionUtils.handleException(throwable!!)
                    val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                    restartEstimateScore.value = errorInfo
                })

        return restartEstimateScore
    }

    /**
     * 获取答题id
     */
    fun getEstimateScoreAnswerId(rollId: String?): MutableLiveData<ExamTopicContentResult> {
        // Per-call holder for the answer id. The reply is parsed as ExamTopicContentResult.
        val estimateScoreAnswerIdResult = MutableLiveData<ExamTopicContentResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        if (!TextUtils.isEmpty(rollId)) {
            data["roll_id"] = rollId
        }

        // roll_id is added only when non-empty. With an empty rollId the begin-answer request
        // carries only the token.
        RxHttp.postForm(NetworkUrl.URL_EXAMSCORE_BEGAIN_ANSWER)
                .addAll(data)
                .toObservable(ExamTopicContentResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<ExamTopicContentResult> { t: ExamTopicContentResult? ->
                            estimateScoreAnswerIdResult.value = t!!
                        }, Consumer<Throwable> { throwable: Throwable? ->
                    val errorBean = ExceptionUtils.handleException(throwable!!)
                    val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                    estimateScoreAnswerIdResult.value = ExamTopicContentResult().apply { code = errorInfo.code; msg = errorInfo.msg }
                })

        return estimateScoreAnswerIdResult
    }

    /**
     * This getter returns the shared estimate-score detail holder that getEstimateScoreTopicList's
     * success consumer receives through the repository.
     */
    fun getEstimateScoreTopicListResult(): MutableLiveData<EstimateScoreTopicList> {
        return estimateScoreTopicList
    }

    /**
     * 获取预估分列表详情
     */
    fun getEstimateScoreTopicList(isPullDown: Boolean, showProgressDialog: Boolean, showHit: String?
                                  , id: String?
                                  , rollId: String?) {

        // This holder is local to the call and goes only to the error consumer, wrapped in a Ref.
        // The success consumer is given the repository instead.
        val estimateScoreTopicListResult = MutableLiveData<EstimateScoreTopicList>()

        // The pull-down reset must come before the form is built, because currentPage is read from
        // the counter a few lines below.
        if (isPullDown) {
            currentEstimateScoreTopicListPage = 1
        }

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        // The same id is sent twice, as id and as gue_id.
        data["id"] = id
        data["gue_id"] = id
        if (!TextUtils.isEmpty(rollId)) {
            data["roll_id"] = rollId
        }
        // show_hited is set from showHit without the isEmpty check, and pageSize is "15". For
        // example, a pull-down sends currentPage "1" and pageSize "15".
        data["show_hited"] = showHit
        data["currentPage"] = currentEstimateScoreTopicListPage.toString()
        data["pageSize"] = "15"

        // The consumers are asymmetric: success gets the flags and the repository, while the error
        // consumer gets only the Ref box and the repository.
        RxHttp.postForm(NetworkUrl.URL_EXAMSCORE_DETAIL)
                .addAll(data)
                .toObservable(EstimateScoreTopicList::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(EstimateScoreTopicListConsumer(isPullDown, showProgressDialog, this), EstimateScoreTopicListErrorConsumer(Ref.ObjectRef<MutableLiveData<EstimateScoreTopicList>>().apply { element = estimateScoreTopicListResult }, this))
    }

    /**
     * 撞题结果详情
     */
    fun getEstimateScoreGuessedDetails(type: String?, guessId: String?, topicId: String?): MutableLiveData<EstimateScoreGuessedDetails> {

        // Per-call holder for the guessed-topic details.
        val getEstimateScoreGuessedDetails = MutableLiveData<EstimateScoreGuessedDetails>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        // guessId goes out as gue_id, the key getEstimateScoreTopicList also fills, together with
        // topic_id and type.
        data["gue_id"] = guessId
        data["topic_id"] = topicId
        data["type"] = type

        RxHttp.postForm(NetworkUrl.URL_EXAMSCORE_HITDETAIL)
                .addAll(data)
                .toObservable(EstimateScoreGuessedDetails::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<EstimateScoreGuessedDetails> { t: EstimateScoreGuessedDetails? ->
                            getEstimateScoreGuessedDetails.value = t!!
                        }
                        , Consumer<Throwable> { throwable: Throwable? ->
                    val errorBean = ExceptionUtils.handleException(throwable!!)
                    val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                    getEstimateScoreGuessedDetails.value = EstimateScoreGuessedDetails().apply { code = errorInfo.code; msg = errorInfo.msg }
                })

        return getEstimateScoreGuessedDetails
    }

    /**
     * 获取试卷目录
     */
    fun getRollCatalogueData(isFromHomePage: Boolean, id: String?, type: String?, childType: String?): MutableLiveData<RollCatalogueResult> {
        // Per-call holder for the paper catalogue. It is separate from the shared
        // rollCatalogueResult used by the paged version.
        val _rollCatalogueResult = MutableLiveData<RollCatalogueResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        data["id"] = id
        data["type"] = type
        data["child_type"] = childType
        // point is set to "homepage" only when isFromHomePage is true; otherwise the key is
        // absent.
        if (isFromHomePage) {
            data["point"] = "homepage"
        }
        // Province resolution has three steps. The application's province is used when non-empty;
        // otherwise the value stored in MMKV under KEY_SELECTED_LOCAL_PROVINCE_VALUE is used; if
        // both are empty the key is left out. For example, an empty app value with stored "X"
        // sends province=X.
        if (!TextUtils.isEmpty(BaseLibApplication.getInstance().getProvinceTopicCatalogue())) {
            data["province"] = BaseLibApplication.getInstance().getProvinceTopicCatalogue()
        } else {
            // The MMKV value is read only when the application value is empty, so a stored
            // selection never overrides the application's province.
            val selectedProvince = MMKVHelper.getSting("KEY_SELECTED_LOCAL_PROVINCE_VALUE")
            if (!TextUtils.isEmpty(selectedProvince)) {
                data["province"] = selectedProvince
            }
        }

        // The URL matches getRollCatalogueDataList, but this request sends no paging fields.
        RxHttp.postForm(NetworkUrl.URL_SHAPE_CHILDDATA)
                .addAll(data)
                .toObservable(RollCatalogueResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<RollCatalogueResult?> { t: RollCatalogueResult? ->
                            _rollCatalogueResult.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            _rollCatalogueResult.value = RollCatalogueResult().apply { code = errorInfo.code; msg = errorInfo.msg }
                        }
                )

        return _rollCatalogueResult
    }

    /**
     * This getter returns the shared catalogue holder filled by getRollCatalogueDataList's
     * consumers.
     */
    fun getRollCatalogueListResult(): MutableLiveData<RollCatalogueResult> {
        return rollCatalogueResult
    }

    /**
     * 获取试卷详情列表的内容
     */
    fun getRollCatalogueDataList(isPullDown: Boolean, showProgressDialog: Boolean, isFromHomePage: Boolean, id: String?, type: String?, childType: String?) {
        // Resetting to page 1 on pull-down has to happen before currentPage is put into the form
        // below.
        if (isPullDown) {
            currentRollCatalogue = 1
        }

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        data["id"] = id
        data["type"] = type
        data["child_type"] = childType
        // Paging values are strings with a page size of "15". For example, a pull-down sends
        // currentPage "1" with pageSize "15".
        data["currentPage"] = currentRollCatalogue.toString()
        data["pageSize"] = "15"
        if (isFromHomePage) {
            data["point"] = "homepage"
        }
        // The province lookup is the same as in getRollCatalogueData. A change to one must be
        // copied to the other, or the paged and unpaged catalogues would filter by different
        // provinces.
        if (!TextUtils.isEmpty(BaseLibApplication.getInstance().getProvinceTopicCatalogue())) {
            data["province"] = BaseLibApplication.getInstance().getProvinceTopicCatalogue()
        } else {
            val selectedProvince = MMKVHelper.getSting("KEY_SELECTED_LOCAL_PROVINCE_VALUE")
            if (!TextUtils.isEmpty(selectedProvince)) {
                data["province"] = selectedProvince
            }
        }

        // The consumers receive the flags and the repository, and they are where the shared
        // catalogue holder and counter can be updated.
        RxHttp.postForm(NetworkUrl.URL_SHAPE_CHILDDATA)
                .addAll(data)
                .toObservable(RollCatalogueResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RollCatalogueDataListConsumer(isPullDown, showProgressDialog, this), RollCatalogueDataListErrorConsumer(isPullDown, showProgressDialog, this))
    }

    /**
     * 通过试卷列表type获取解锁的type类型
     */
    fun getPaperListUnlockType(type: String?, goodsId: String?): MutableLiveData<UnlockTypeResult> {
        // Per-call holder for the unlock type of a paper list.
        val unlockType = MutableLiveData<UnlockTypeResult>()
        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        data["type"] = type
        data["goods_id"] = goodsId

        // The success consumer assigns t without !!. Since RxJava 3 never emits null, the parsed
        // UnlockTypeResult is what gets set.
        RxHttp.postForm(NetworkUrl.URL_PAYMENT_PAYTYPE)
                .addAll(data)
                .toObservable(UnlockTypeResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<UnlockTypeResult?> { t: UnlockTypeResult? -> unlockType.value = t },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            unlockType.value = UnlockTypeResult().apply { code = errorInfo.code; msg = errorInfo.msg }
                        }
                )
        return unlockType
    }

    /**
     * 下单解锁试卷
     */
    fun getUnlockPaperListResult(type: String?, goodsId: String?, goodsNumber: String?, payType: String?): MutableLiveData<BaseResult> {
        // Holder for the paper-list order reply, parsed only as BaseResult.
        val unlockPaperListResult = MutableLiveData<BaseResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        data["type"] = type
        data["goods_id"] = goodsId
        data["goods_num"] = goodsNumber
        data["pay_type"] = payType
        // This sends the same keys and fixed merch literal as getPaymentOrderCreditsResult to the
        // same order URL.
        data["merch"] = "points_wx_wechat"

        RxHttp.postForm(NetworkUrl.URL_PAYMENT_ORDER)
                .addAll(data)
                .toObservable(BaseResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<BaseResult> { t: BaseResult? ->
                            unlockPaperListResult.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            unlockPaperListResult.value = errorInfo
                        }
                )

        return unlockPaperListResult
    }

    /**
     * 获取专题活动信息
     */
    fun getSubjectAct1128InfoResult(role: String?): MutableLiveData<TopicPagesLandingResult> {
        // Per-call holder for the landing info.
        val subjectActInfoResult = MutableLiveData<TopicPagesLandingResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        // role is optional; an empty role sends only the token.
        if (!TextUtils.isEmpty(role)) {
            data["role"] = role
        }

        RxHttp.postForm(NetworkUrl.URL_COMMON_SUBJECT_ACT1128)
                .addAll(data)
                .toObservable(TopicPagesLandingResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<TopicPagesLandingResult> { t: TopicPagesLandingResult? ->
                            subjectActInfoResult.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            subjectActInfoResult.value = TopicPagesLandingResult().apply { code = errorInfo.code; msg = errorInfo.msg }
                        }
                )

        return subjectActInfoResult
    }

    /**
     * 专题活动分享完成
     */
    fun getSetSubjectAct1128ShareDoneResult(role: String?): MutableLiveData<BaseResult> {
        // Holder for the share-done acknowledgement, using the same optional role rule as
        // getSubjectAct1128InfoResult.
        val shareDoneResult = MutableLiveData<BaseResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        if (!TextUtils.isEmpty(role)) {
            data["role"] = role
        }

        RxHttp.postForm(NetworkUrl.URL_COMMON_SUBJECT_ACT1128_SHAREDONE)
                .addAll(data)
                .toObservable(BaseResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<BaseResult> { t: BaseResult? ->
                            shareDoneResult.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            // A failed share-done call is delivered as the mapped BaseResult.
                            shareDoneResult.value = errorInfo
                        }
                )

        return shareDoneResult
    }

    /**
     * 重醒错题集的错题答案
     */
    fun getWrongNoteSavePracticeTopicResult(recordId: String?, topicId: String?, sub_ans: String?, examType: String?): MutableLiveData<WrongNoteSavePracticeTopicResult> {
        // Per-call holder for the result of a wrong-note answer.
        val wrongNoteSavePracticeTopicResult = MutableLiveData<WrongNoteSavePracticeTopicResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        // exam_type, record_id, topic_id and sub_ans are all put unconditionally. record_id
        // matches the key used by getSavePracticeModeTopicResult.
        data["exam_type"] = examType
        data["record_id"] = recordId
        data["topic_id"] = topicId
        data["sub_ans"] = sub_ans

        RxHttp.postForm(NetworkUrl.URL_WRONGNOTE_EXERSUB)
                .addAll(data)
                .toObservable(WrongNoteSavePracticeTopicResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<WrongNoteSavePracticeTopicResult> { t: WrongNoteSavePracticeTopicResult? ->
                            wrongNoteSavePracticeTopicResult.value = t!!
                        }, Consumer<Throwable> { throwable: Throwable? ->
                    val errorBean = ExceptionUtils.handleException(throwable!!)
                    val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                    // On failure the WrongNoteSavePracticeTopicResult holds only code and msg.
                    wrongNoteSavePracticeTopicResult.value = WrongNoteSavePracticeTopicResult().apply { code = errorInfo.code; msg = errorInfo.msg }
                })

        return wrongNoteSavePracticeTopicResult
    }

    /**
     * 添加到错题集
     */
    fun getMoveBackWrongNoteResult(itemId: String?, topicId: String?): MutableLiveData<BaseResult> {
        // Holder for the result of moving a topic to the wrong-topic set.
        val moveBackWrongNoteResult = MutableLiveData<BaseResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        // itemId is sent as back_record_id together with topic_id.
        data["back_record_id"] = itemId
        data["topic_id"] = topicId

        RxHttp.postForm(NetworkUrl.URL_WRONGNOTE_MOVEWRONG)
                .addAll(data)
                .toObservable(BaseResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<BaseResult> { t: BaseResult? ->
                            moveBackWrongNoteResult.value = t!!
                        }, Consumer<Throwable> { throwable: Throwable? ->
                    val errorBean = ExceptionUtils.handleException(throwable!!)
                    val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                    moveBackWrongNoteResult.value = errorInfo
                })

        return moveBackWrongNoteResult
    }

    /**
     * 获取考试模式列表
     */
    fun getExamModelsListResult(): MutableLiveData<ExamModelsListResult> {
        // Per-call holder for the list of exam models, requested with the token only.
        val examModelsListResult = MutableLiveData<ExamModelsListResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()

        RxHttp.postForm(NetworkUrl.URL_EXAM_MODELS)
                .addAll(data)
                .toObservable(ExamModelsListResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<ExamModelsListResult> { t: ExamModelsListResult? ->
                            examModelsListResult.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            // A failed load sets a blank ExamModelsListResult with code and msg.
                            examModelsListResult.value = ExamModelsListResult().apply { code = errorInfo.code; msg = errorInfo.msg }
                        }
                )

        return examModelsListResult
    }

    /**
     * 切换考试模式
     */
    fun getChangeExamModelResult(recordId: String?, model: String?): MutableLiveData<BaseResult> {
        // Holder for the model-change acknowledgement.
        val changeExamModelResult = MutableLiveData<BaseResult>()

        val data = HashMap<String, Any?>()
        data["token"] = BaseLibApplication.getUserToken()
        // recordId goes as ans_record_id and model as exam_model. Both are sent as given, without
        // checks.
        data["ans_record_id"] = recordId
        data["exam_model"] = model

        RxHttp.postForm(NetworkUrl.URL_EXAM_CHANGE_MODEL)
                .addAll(data)
                .toObservable(BaseResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<BaseResult> { t: BaseResult? ->
                            changeExamModelResult.value = t!!
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            val errorBean = ExceptionUtils.handleException(throwable!!)
                            val errorInfo = BaseResult(code = errorBean.errorCode, msg = errorBean.errorMessage)
                            changeExamModelResult.value = errorInfo
                        }
                )

        return changeExamModelResult
    }

}

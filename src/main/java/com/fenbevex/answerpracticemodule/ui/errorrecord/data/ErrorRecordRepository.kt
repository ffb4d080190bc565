/*
 * Sends form POST requests through RxHttp for wrong-note statistics, tags, error logs and details,
 * and delivers each parsed response to callers through LiveData on the Android main thread. Most
 * public methods create a fresh MutableLiveData, start one request carrying the user token, and
 * return that LiveData at once; it is filled later, so callers must observe the instance they got
 * back. Two methods merge a pair of private request Observables into one container object. The two
 * paged list loaders instead publish into long-lived LiveData fields and keep their own page
 * counters. On a null response, a request error or a thrown exception, the published object has
 * errorCodeLocal "-000002", while non-success server codes are passed through unchanged.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord.data

import android.annotation.SuppressLint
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
import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.javabeen.BaseResultInfoString
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.atomic.AtomicBoolean
import rxhttp.RxHttp

/**
 * The only state is the two page counters and the two shared LiveData used by the paged loaders;
 * every other method keeps nothing between calls, and each call starts a new request.
 */
class ErrorRecordRepository {
    /**
     * Fetches the top statistics; the returned LiveData is empty until the response or error
     * callback runs.
     */
    fun getWrongNoteTopStaticResult(): MutableLiveData<WrongNoteTopStatistics> {
        val resultData = MutableLiveData<WrongNoteTopStatistics>()
        val params: MutableMap<String, Any?> = HashMap()
        // The token is read when the method is called and is stored in the form parameters then.
        params["token"] = BaseLibApplication.getUserToken()
        RxHttp.postForm(NetworkUrl.URL_WRONGNOTE_TOP_STATIC)
            .addAll(params)
            .toObservable(WrongNoteTopStatistics::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    if ("000000" == result?.code) {
                        // Code "000000" marks success, but the next branch publishes any other
                        // non-null response unchanged as well, so observers must check code
                        // themselves.
                        resultData.value = result
                    } else if (result != null) {
                        resultData.value = result
                    } else {
                        // Only a null parsed result reaches here; a new empty instance with
                        // errorCodeLocal set is published so observers still receive a value they
                        // can test.
                        val baseResult = WrongNoteTopStatistics()
                        baseResult.errorCodeLocal = "-000002"
                        resultData.value = baseResult
                    }
                },
                { throwable ->
                    val baseResult = WrongNoteTopStatistics()
                    // Network and parse errors end here; the throwable is dropped and observers
                    // see only the local error code.
                    baseResult.errorCodeLocal = "-000002"
                    resultData.value = baseResult
                }
            )
        return resultData
    }

    /**
     * Same flow as getWrongNoteTopStaticResult, against the top-tags URL and parsed as
     * WrongNoteTopTags.
     */
    fun getWrongNoteTopTags(): MutableLiveData<WrongNoteTopTags> {
        val resultData = MutableLiveData<WrongNoteTopTags>()
        val params: MutableMap<String, Any?> = HashMap()
        params["token"] = BaseLibApplication.getUserToken()
        RxHttp.postForm(NetworkUrl.URL_WRONGNOTE_TOP_TAGS)
            .addAll(params)
            .toObservable(WrongNoteTopTags::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    if ("000000" == result?.code) {
                        resultData.value = result
                    } else if (result != null) {
                        resultData.value = result
                    } else {
                        val baseResult = WrongNoteTopTags()
                        baseResult.errorCodeLocal = "-000002"
                        resultData.value = baseResult
                    }
                },
                { throwable ->
                    val baseResult = WrongNoteTopTags()
                    baseResult.errorCodeLocal = "-000002"
                    resultData.value = baseResult
                }
            )
        return resultData
    }

    /**
     * Unlike the public variant, this returns the Observable without switching threads or
     * subscribing, so getWrongStatisticsAndTagsInfo decides the thread and handles errors.
     */
    private fun getWrongNoteTopStaticObservable(): Observable<WrongNoteTopStatistics> {
        val params: MutableMap<String, Any?> = HashMap()
        params["token"] = BaseLibApplication.getUserToken()
        return RxHttp.postForm(NetworkUrl.URL_WRONGNOTE_TOP_STATIC)
            .addAll(params)
            .toObservable(WrongNoteTopStatistics::class.java)
            .onErrorReturn { throw it }
    }

    /**
     * Tags counterpart of getWrongNoteTopStaticObservable, merged with it in
     * getWrongStatisticsAndTagsInfo.
     */
    private fun getWrongNoteTopTagsObservable(): Observable<WrongNoteTopTags> {
        val params: MutableMap<String, Any?> = HashMap()
        params["token"] = BaseLibApplication.getUserToken()
        return RxHttp.postForm(NetworkUrl.URL_WRONGNOTE_TOP_TAGS)
            .addAll(params)
            .toObservable(WrongNoteTopTags::class.java)
            .onErrorReturn { throw it }
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    fun getWrongStatisticsAndTagsInfo(): MutableLiveData<WrongStatisticsAndTags> {
        val resultData = MutableLiveData<WrongStatisticsAndTags>()
        // One container is filled by both requests and published as a whole, either once at
        // completion or once on the first error.
        val wrongStatisticsAndTags = WrongStatisticsAndTags()
        // Set only by the catch block and read in finally to decide whether the error object must
        // be published.
        val failed = AtomicBoolean()
        // The try covers only building and subscribing; errors from the requests themselves arrive
        // in the onError callback, not in the catch.
        try {
            // merge emits each response as it arrives, in either order; because each type fills
            // its own field, arrival order does not change the result.
            Observable.merge(getWrongNoteTopStaticObservable(), getWrongNoteTopTagsObservable())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        when (result) {
                            is WrongNoteTopStatistics -> {
                                // The statistics response is stored whatever its own code, so a
                                // non-success code can sit inside this field while the container
                                // still gets code "000000" at completion.
                                wrongStatisticsAndTags.wrongNoteTopStatistics = result

                            }
                            is WrongNoteTopTags -> {
                                wrongStatisticsAndTags.wrongNoteTopTags = result
                            }
                        }
                    },
                    {
                        // Runs at most once, when either request fails, and completion then never
                        // follows; for example, if tags arrive first and statistics then fail,
                        // observers get wrongNoteTopTags set, wrongNoteTopStatistics null and
                        // errorCodeLocal "-000002".
                        wrongStatisticsAndTags.errorCodeLocal = "-000002"
                        resultData.setValue(wrongStatisticsAndTags)
                    },
                    {
                        // Completion fires only after both merged sources have finished; the
                        // container's code is set here locally, not taken from either server
                        // response.
                        wrongStatisticsAndTags.code = "000000"
                        resultData.setValue(wrongStatisticsAndTags)
                    }
                )
        } catch (e: Exception) {
            failed.set(true)
        } finally {
            if (failed.get()) {
                // Reached only when building or subscribing throws synchronously; the partly empty
                // container is then published with the local error code.
                wrongStatisticsAndTags.errorCodeLocal = "-000002"
                resultData.setValue(wrongStatisticsAndTags)
            }
        }
        return resultData
    }

    /**
     * Fetches the moved wrong-note count with the same success, null and error handling as the
     * other single-request methods.
     */
    fun getWrongNoteMovedNumber(): MutableLiveData<WrongNoteMovedNumber> {
        val resultData = MutableLiveData<WrongNoteMovedNumber>()
        val params: MutableMap<String, Any?> = HashMap()
        params["token"] = BaseLibApplication.getUserToken()
        RxHttp.postForm(NetworkUrl.URL_WRONGNOTE_MOVENUM)
            .addAll(params)
            .toObservable(WrongNoteMovedNumber::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    if ("000000" == result?.code) {
                        resultData.value = result
                    } else if (result != null) {
                        resultData.value = result
                    } else {
                        val baseResult = WrongNoteMovedNumber()
                        baseResult.errorCodeLocal = "-000002"
                        resultData.value = baseResult
                    }
                },
                { throwable ->
                    val baseResult = WrongNoteMovedNumber()
                    baseResult.errorCodeLocal = "-000002"
                    resultData.value = baseResult
                }
            )
        return resultData
    }

    /**
     * Fetches the moved tags, mirroring getWrongNoteMovedNumber with the moved-tags URL.
     */
    fun getWrongNoteMovedTags(): MutableLiveData<WrongNoteMovedTags> {
        val resultData = MutableLiveData<WrongNoteMovedTags>()
        val params: MutableMap<String, Any?> = HashMap()
        params["token"] = BaseLibApplication.getUserToken()
        RxHttp.postForm(NetworkUrl.URL_WRONGNOTE_MOVEDTAGS)
            .addAll(params)
            .toObservable(WrongNoteMovedTags::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    if ("000000" == result?.code) {
                        resultData.value = result
                    } else if (result != null) {
                        resultData.value = result
                    } else {
                        val baseResult = WrongNoteMovedTags()
                        baseResult.errorCodeLocal = "-000002"
                        resultData.value = baseResult
                    }
                },
                { throwable ->
                    val baseResult = WrongNoteMovedTags()
                    baseResult.errorCodeLocal = "-000002"
                    resultData.value = baseResult
                }
            )
        return resultData
    }

    /**
     * Unsubscribed count request, merged with the moved-tags request in getWrongNumberAndTagsInfo.
     */
    private fun getWrongNoteMovedNumberObservable(): Observable<WrongNoteMovedNumber> {
        val params: MutableMap<String, Any?> = HashMap()
        params["token"] = BaseLibApplication.getUserToken()
        return RxHttp.postForm(NetworkUrl.URL_WRONGNOTE_MOVENUM)
            .addAll(params)
            .toObservable(WrongNoteMovedNumber::class.java)
            .onErrorReturn { throw it }
    }

    /**
     * Unsubscribed moved-tags request, the second source of that merge.
     */
    private fun getWrongNoteMovedTagsObservable(): Observable<WrongNoteMovedTags> {
        val params: MutableMap<String, Any?> = HashMap()
        params["token"] = BaseLibApplication.getUserToken()
        return RxHttp.postForm(NetworkUrl.URL_WRONGNOTE_MOVEDTAGS)
            .addAll(params)
            .toObservable(WrongNoteMovedTags::class.java)
            .onErrorReturn { throw it }
    }

    /**
     * Same merge pattern as getWrongStatisticsAndTagsInfo, pairing the moved count with the moved
     * tags inside WrongNumberAndTags.
     */
    @SuppressLint("CheckResult")
    fun getWrongNumberAndTagsInfo(): MutableLiveData<WrongNumberAndTags> {
        val resultData = MutableLiveData<WrongNumberAndTags>()
        val wrongNumberAndTags = WrongNumberAndTags()
        val failed = AtomicBoolean()
        try {
            Observable.merge(
                getWrongNoteMovedNumberObservable(),
                getWrongNoteMovedTagsObservable()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        when (result) {
                            is WrongNoteMovedNumber -> {
                                // Each response type fills its own field, so either may arrive
                                // first.
                                wrongNumberAndTags.wrongNoteMovedNumber = result

                            }
                            is WrongNoteMovedTags -> {
                                wrongNumberAndTags.wrongNoteMovedTags = result
                            }
                        }
                    },
                    {
                        // The first error from either request ends the merge; the container may
                        // already hold the other response.
                        wrongNumberAndTags.errorCodeLocal = "-000002"
                        resultData.setValue(wrongNumberAndTags)
                    },
                    {
                        // Both requests have finished; code is set locally to "000000" regardless
                        // of the codes inside the two stored responses.
                        wrongNumberAndTags.code = "000000"
                        resultData.setValue(wrongNumberAndTags)
                    }
                )
        } catch (e: Exception) {
            failed.set(true)
        } finally {
            if (failed.get()) {
                // Only a synchronous exception while subscribing leads here.
                wrongNumberAndTags.errorCodeLocal = "-000002"
                resultData.setValue(wrongNumberAndTags)
            }
        }
        return resultData
    }

    /**
     * Posts keyValue under "key" together with the token; keyValue is nullable and is handed to
     * addAll unchanged.
     */
    fun getSetRemoveConditionResult(keyValue:String?): MutableLiveData<BaseResult> {
        val resultData = MutableLiveData<BaseResult>()
        val params: MutableMap<String, Any?> = HashMap()
        params["token"] = BaseLibApplication.getUserToken()
        params["key"] = keyValue
        RxHttp.postForm(NetworkUrl.URL_WRONGNOTE_SET)
            .addAll(params)
            .toObservable(BaseResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    if ("000000" == result?.code) {
                        resultData.value = result
                    } else if (result != null) {
                        resultData.value = result
                    } else {
                        val baseResult = BaseResult()
                        baseResult.errorCodeLocal = "-000002"
                        resultData.value = baseResult
                    }
                },
                { throwable ->
                    val result = BaseResult()
                    // Errors publish an empty BaseResult with the local error code.
                    result.errorCodeLocal = "-000002"
                    resultData.value = result
                }
            )
        return resultData
    }

    /**
     * Requests page "1" with pageSize 6 of an error log, choosing the daily endpoint when
     * isDailyTopic is true and the answer-record endpoint otherwise; it neither reads nor changes
     * currentErrorRecordPage, so it does not disturb the paged loader.
     */
    fun getErrorTopicListTopFive(
        examType: String?,
        isDailyTopic: Boolean
    ): MutableLiveData<AnswerTopicRecordResult> {
        val resultData = MutableLiveData<AnswerTopicRecordResult>()
        RxHttp.postForm(
            if (isDailyTopic) NetworkUrl.URL_EXAM_DAILY_ERRLOG else NetworkUrl.URL_EXAM_ANSRECORD_ERRLOG
        )
            .add("currentPage", "1")
            .add("exam_type", examType)
            .add("pageSize", 6)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(AnswerTopicRecordResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    if ("000000" == result?.code) {
                        resultData.value = result
                    } else if (result != null) {
                        resultData.value = result
                    } else {
                        val baseResult = AnswerTopicRecordResult()
                        baseResult.errorCodeLocal = "-000002"
                        resultData.value = baseResult
                    }
                },
                { throwable ->
                    val baseResult = AnswerTopicRecordResult()
                    baseResult.errorCodeLocal = "-000002"
                    resultData.value = baseResult
                }
            )
        return resultData
    }

    /**
     * Moved-log counterpart of getErrorTopicListTopFive: the same first page of six from the URL
     * that getMovedErrorTopicRecordList pages through, but into a fresh LiveData and without
     * touching currentMovedErrorRecordPage.
     */
    fun getErrorTopicMoveListTopFive(
        examType: String?
    ): MutableLiveData<AnswerTopicMovedRecordResult> {
        val resultData = MutableLiveData<AnswerTopicMovedRecordResult>()
        RxHttp.postForm(NetworkUrl.URL_WRONGNOTE_MOVELOG)
            .add("currentPage", "1")
            .add("exam_type", examType)
            .add("pageSize", 6)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(AnswerTopicMovedRecordResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    if ("000000" == result?.code) {
                        resultData.value = result
                    } else if (result != null) {
                        resultData.value = result
                    } else {
                        val baseResult = AnswerTopicMovedRecordResult()
                        baseResult.errorCodeLocal = "-000002"
                        resultData.value = baseResult
                    }
                },
                { throwable ->
                    val baseResult = AnswerTopicMovedRecordResult()
                    baseResult.errorCodeLocal = "-000002"
                    resultData.value = baseResult
                }
            )
        return resultData
    }


    /**
     * Next moved-log page to request; starts at 1, is reset to 1 by a pull-down and advances only
     * after a success response.
     */
    private var currentMovedErrorRecordPage: Int = 1
    /**
     * One instance shared across calls so every page lands in the same LiveData; each published
     * value carries pullDown and isShowProgressDialog from the call that produced it.
     */
    private val movedErrorTopicRecordResult = MutableLiveData<AnswerTopicMovedRecordResult>()

    /**
     * Returns the one shared instance, not a new one per call.
     */
    fun getMovedErrorTopicRecordResult(): MutableLiveData<AnswerTopicMovedRecordResult> {
        return movedErrorTopicRecordResult
    }

    /**
     * 获取错题回顾列表
     * @param isPullDown 是否为下拉刷新操作
     * @param showProgressDialog 是否显示ProgressDialog
     */
    fun getMovedErrorTopicRecordList(
        isPullDown: Boolean,
        showProgressDialog: Boolean,
        examType: String?
    ) {
        // A pull-down restarts from page 1; otherwise the counter left by the last success is
        // sent, so a load-more asks for the page after the last one loaded.
        if (isPullDown) {
            currentMovedErrorRecordPage = 1
        }
        // Example: a pull-down sends currentPage 1 with pageSize 30, a success moves the counter
        // to 2, and the next call without pull-down asks for page 2; if that fails the counter
        // stays at 2 and a retry asks for page 2 again.
        RxHttp.postForm(NetworkUrl.URL_WRONGNOTE_MOVELOG)
            .add("currentPage", currentMovedErrorRecordPage)
            .add("exam_type", examType)
            .add("pageSize", 30)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(AnswerTopicMovedRecordResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    result?.pullDown = isPullDown
                    // The flags are copied onto the response before the code check, so every
                    // non-null response, successful or not, carries the caller's pullDown and
                    // showProgressDialog.
                    result?.isShowProgressDialog = showProgressDialog
                    if ("000000" == result?.code) {
                        // The counter moves only here, and it is read when a request is built, so
                        // two calls started before either response returns both send the same
                        // page.
                        currentMovedErrorRecordPage++
                        movedErrorTopicRecordResult.value = result
                    } else if (result != null) {
                        movedErrorTopicRecordResult.value = result
                    } else {
                        // A null response still yields an object carrying both flags and the local
                        // error code, so observers receive the caller's flags on this path too.
                        val result = AnswerTopicMovedRecordResult()
                        result.pullDown = isPullDown
                        result.isShowProgressDialog = showProgressDialog
                        result.errorCodeLocal = "-000002"
                        movedErrorTopicRecordResult.value = result
                    }
                },
                { throwable ->
                    val result = AnswerTopicMovedRecordResult()
                    // Errors leave the page counter unchanged and publish the same flags with the
                    // local error code.
                    result.pullDown = isPullDown
                    result.isShowProgressDialog = showProgressDialog
                    result.errorCodeLocal = "-000002"
                    movedErrorTopicRecordResult.value = result
                }
            )
    }

    /**
     * 根据错题回顾记录ID、考试类型，获取错题记录明细
     */
    fun getMovedWrongNoteDetailsList(
        recordId: String?,
        typeValue: String?
    ): MutableLiveData<MovedTopicSetResult> {
        val resultData = MutableLiveData<MovedTopicSetResult>()
        val params: MutableMap<String, Any?> = HashMap()
        params["token"] = BaseLibApplication.getUserToken()
        // The record id is sent as back_record_id, alongside the exam type under exam_type.
        params["back_record_id"] = recordId
        params["exam_type"] = typeValue
        RxHttp.postForm(NetworkUrl.URL_WRONGNOTE_MOVELOGDETAIL)
            .addAll(params)
            .toObservable(MovedTopicSetResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    if ("000000" == result?.code) {
                        resultData.value = result
                    } else if (result != null) {
                        resultData.value = result
                    } else {
                        val baseResult = MovedTopicSetResult()
                        baseResult.errorCodeLocal = "-000002"
                        resultData.value = baseResult
                    }
                },
                { throwable ->
                    val baseResult = MovedTopicSetResult()
                    baseResult.errorCodeLocal = "-000002"
                    resultData.value = baseResult
                }
            )
        return resultData
    }

    /**
     * 获取错题集标签对应的数量
     */
    fun geWrongNoteTagNumber(
        tagId: String?,
        tagKey: String?, showType: String?
    ): MutableLiveData<BaseResultInfoString> {
        val resultData = MutableLiveData<BaseResultInfoString>()
        val params: MutableMap<String, Any?> = HashMap()
        params["token"] = BaseLibApplication.getUserToken()
        // tag_id, tag_key and type are sent as given, nullable values included.
        params["tag_id"] = tagId
        params["tag_key"] = tagKey
        params["type"] = showType
        RxHttp.postForm(NetworkUrl.URL_WRONGNOTE_TAGSNUM)
            .addAll(params)
            .toObservable(BaseResultInfoString::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    if ("000000" == result?.code) {
                        // The response is parsed as BaseResultInfoString and published with the
                        // same success, null and error handling as the other single-request
                        // methods.
                        resultData.value = result
                    } else if (result != null) {
                        resultData.value = result
                    } else {
                        val baseResult = BaseResultInfoString()
                        baseResult.errorCodeLocal = "-000002"
                        resultData.value = baseResult
                    }
                },
                { throwable ->
                    val baseResult = BaseResultInfoString()
                    baseResult.errorCodeLocal = "-000002"
                    resultData.value = baseResult
                }
            )
        return resultData
    }


    fun getExamErrorTopicList(
        recordId: String?,
        isDailyTopic: Boolean
    ): MutableLiveData<WrongTopicSetResult> {
        val resultData = MutableLiveData<WrongTopicSetResult>()
        val params: MutableMap<String, Any?> = HashMap()
        // The same recordId is sent under both ans_record_id and err_log_id, whichever endpoint
        // isDailyTopic selects.
        params["token"] = BaseLibApplication.getUserToken()
        params["ans_record_id"] = recordId //答题记录ID
        params["err_log_id"] = recordId //错题ID
        // True selects the daily-exam error-detail URL and false the exam error-card URL.
        RxHttp.postForm(if (isDailyTopic) NetworkUrl.URL_DAYEXAM_ERRDETAIL else NetworkUrl.URL_EXAM_ERRCARD)
            .addAll(params)
            .toObservable(WrongTopicSetResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    if ("000000" == result?.code) {
                        resultData.value = result
                    } else if (result != null) {
                        resultData.value = result
                    } else {
                        val baseResult = WrongTopicSetResult()
                        baseResult.errorCodeLocal = "-000002"
                        resultData.value = baseResult
                    }
                },
                { throwable ->
                    val baseResult = WrongTopicSetResult()
                    baseResult.errorCodeLocal = "-000002"
                    resultData.value = baseResult
                }
            )
        return resultData
    }



    /**
     * Next page for the answer-record error log; it follows the same reset and increment rules as
     * currentMovedErrorRecordPage.
     */
    private var currentErrorRecordPage: Int = 1
    /**
     * Shared LiveData for every page of this log, read through getErrorTopicRecordResult.
     */
    private val errorTopicRecordResult = MutableLiveData<AnswerTopicRecordResult>()

    /**
     * Returns the one shared instance that getErrorTopicRecordList publishes into.
     */
    fun getErrorTopicRecordResult(): MutableLiveData<AnswerTopicRecordResult> {
        return errorTopicRecordResult
    }

    /**
     * 获取错题记录列表
     * @param isPullDown 是否为下拉刷新操作
     * @param showProgressDialog 是否显示ProgressDialog
     */
    fun getErrorTopicRecordList(
        isPullDown: Boolean,
        showProgressDialog: Boolean,
        examType: String?
    ) {
        // A pull-down restarts at page 1; otherwise the page left by the last success is sent.
        if (isPullDown) {
            currentErrorRecordPage = 1
        }
        // Always uses the answer-record error log, never the daily one, with pageSize 15 rather
        // than the 30 used by the moved-log loader.
        RxHttp.postForm(NetworkUrl.URL_EXAM_ANSRECORD_ERRLOG)
            .add("currentPage", currentErrorRecordPage)
            .add("exam_type", examType)
            .add("pageSize", 15)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(AnswerTopicRecordResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    result?.pullDown = isPullDown
                    // Flags are set before the code check so failure responses carry them as well.
                    result?.isShowProgressDialog = showProgressDialog
                    if ("000000" == result?.code) {
                        // Only a success advances the page, so after a failure the same page is
                        // requested again.
                        currentErrorRecordPage++
                        errorTopicRecordResult.value = result
                    } else if (result != null) {
                        errorTopicRecordResult.value = result
                    } else {
                        // A null response is published as a new object carrying both flags and the
                        // local error code.
                        val result = AnswerTopicRecordResult()
                        result.pullDown = isPullDown
                        result.isShowProgressDialog = showProgressDialog
                        result.errorCodeLocal = "-000002"
                        errorTopicRecordResult.value = result
                    }
                },
                { throwable ->
                    val result = AnswerTopicRecordResult()
                    // Errors leave currentErrorRecordPage unchanged and publish the caller's flags
                    // with the local error code.
                    result.pullDown = isPullDown
                    result.isShowProgressDialog = showProgressDialog
                    result.errorCodeLocal = "-000002"
                    errorTopicRecordResult.value = result
                }
            )
    }
}

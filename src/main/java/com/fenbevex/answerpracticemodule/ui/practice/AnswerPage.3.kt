package com.fenbevex.answerpracticemodule.ui.practice

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import com.fenbevex.answerpracticemodule.databinding.ActivityExamAnswerBinding
import com.fenbevex.answerpracticemodule.javabeen.exammodel.ExamModelsListResult
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.practice.adapter.AnswerTopicAdapter
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentInfo
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentResult
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelperPaper
import com.fenbevex.baselibmodule.utils.toast.ToastUtils

class AnswerPage : BaseLibActivity() {

    private var typeValue: String = ""

    private var rollId: String = ""

    private var titleValue: String = ""

    private var questType: String = ""

    private var justOnlyShow: String = ""

    private var positionShowValue: String = ""

    private var checkedPosition = -1

    private var usedInfo: ExamTopicContentInfo? = null

    private var answerTopicAdapter: AnswerTopicAdapter? = null

    private var exercisesViewModel: ExercisesViewModel? = null

    private var examModelsListResult: ExamModelsListResult? = null

    var countDownTimer: CountDownTimer? = null

    var totalTime: Long = 6000000

    var currentTimeBack: Long = 0

    var currentCountDownTime: Int = 0

    var currentRemainTime: Int = 0

    var currentRemainTimeMillis: Long = 0

    var currentShowAnswerTime: Long = 0

    private var currentExamModelKey = "prac"

    /**
     * Counts items with a blank sub_ans; returns "0" when the adapter is null, empty, or the scan
     * throws.
     */
    private fun getNotAnswerNumber(answerTopicAdapter: AnswerTopicAdapter?): String {
        try {
            if (answerTopicAdapter != null && !answerTopicAdapter.data.isNullOrEmpty()) {
                val list = arrayListOf<ExamTopicContentItemHolder>()
                for (item in answerTopicAdapter.data!!) {
                    if (TextUtils.isEmpty(item?.sub_ans)) {
                        list.add(item)
                    }
                }
                return list.size.toString()
            }
        } catch (e: Exception) {

        }
        return "0"
    }

    private fun openAnswerSheet() {
        // Without an answer record id there is no sheet to show, so the tap does nothing.
        if (!TextUtils.isEmpty(usedInfo?.ans_record_id)) {
            if (checkIsExamModelModelType()) {
                // The remaining time is stored on usedInfo as well as passed in the bundle, so the
                // exam sheet and this page share the same remaining time.
                usedInfo?.currentRemainTimeMillisLocal = currentRemainTimeMillis
                val bundle = Bundle()
                bundle.putString("KEY_KEY", typeValue)
                bundle.putString("KEY_TITLE", titleValue)
                bundle.putString("KEY_ID_RECORD", usedInfo?.ans_record_id)
                bundle.putString("KEY_ID", rollId)
                bundle.putString("KEY_QUEST_TYPE", questType)
                bundle.putLong("KEY_TIME_MILLIS", currentRemainTimeMillis)
                RouteUtils.navigation("/needLoginExamPractice/AnswerSheetExamPage", this, bundle, false)
            } else {
                val bundle = Bundle()
                // The non-exam sheet is told through KEY_EXAM_MODEL whether memory mode is on.
                bundle.putBoolean("KEY_EXAM_MODEL", checkIsMemoryModelType())
                bundle.putString("KEY_KEY", typeValue)
                bundle.putString("KEY_TITLE", titleValue)
                bundle.putString("KEY_ID", rollId)
                bundle.putString("KEY_ID_RECORD", usedInfo?.ans_record_id)
                bundle.putString("KEY_QUEST_TYPE", questType)
                RouteUtils.navigation("/needLoginExamPractice/AnswerSheetPage", this, bundle, false)
            }
        }
    }

    private fun getStartTime(): String {
        var startTime = (System.currentTimeMillis() / 1000).toString()
        try {
            // currentShowAnswerTime is zero until topic data has loaded, so the start time falls
            // back to the current time in whole seconds; a load at 1700000000123 ms gives
            // "1700000000".
            if (currentShowAnswerTime / 1000 > 0) {
                startTime = (currentShowAnswerTime / 1000).toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return startTime
    }

    private fun getExamModelsListData() {
        // Results that arrive after the activity starts finishing are ignored.
        exercisesViewModel?.examModelsListResult?.observe(this, {
            if (!isFinishing) {
                examModelsListResult = it
            }
        })
    }

    private var mDataBinding: ActivityExamAnswerBinding? = null

    private fun getExamTopicData() {
        showProgressDialog()
        // Cleared before the request so a failed load leaves no stale record id for the answer
        // sheet checks.
        usedInfo = null
        exercisesViewModel?.getExamTopicData(typeValue, rollId)?.observe(this, {
            if (!isFinishing) {
                dismissProgressDialog()
                LogDebug.d("result?.info?.ans_record_id:" + it?.info?.ans_record_id)
                if ("000000" == it?.code) {
                    setTopicContentInfo(it)
                } else {
                    // "-000002" is a local error code and gets a fixed message; other failures
                    // show the server msg. The list is emptied in both cases.
                    if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, it?.msg)
                    }
                    answerTopicAdapter?.setNewInstance(arrayListOf())
                }
            }
        })
    }

    private fun setTopicContentInfo(result: ExamTopicContentResult?) {
        usedInfo = result?.info
        setShowTitleValue(result)
        // Status "1" means the paper is already finished: this page is replaced by the report page
        // and nothing else is set up.
        if ("1" == result?.info?.status) {
            val bundle = Bundle()
            bundle.putString("KEY_TITLE", titleValue)
            bundle.putString("KEY_KEY", typeValue)
            bundle.putString("KEY_ID", rollId)
            bundle.putString("KEY_QUEST_TYPE", questType)
            RouteUtils.navigation("/needLoginExamPractice/ExamAnswerReportPage", this, bundle, false)
            finish()
            clearPendingTransition()
        } else {
            // Recorded before the timer starts so getStartTime reports when the questions were
            // shown, not when the page opened.
            currentShowAnswerTime = System.currentTimeMillis()
            setCountDownTimer(result?.info?.ans_long_time)
            setProgressText(result?.info)
            setShowData(
                result?.info?.next_ans_idx,
                result?.info?.roll_extra
            )
            // The position is set from the server data first, then overridden by a locally stored
            // question id for this roll, so a stored id takes precedence.
            changePosition(result?.info)
            checkLocalRecordPaperTopic(result?.info)
            // In show-only mode ("1"), an explicit checkedPosition (not -1) wins over both the
            // server position and the stored position applied just above.
            if ("1" == justOnlyShow) {
                if (checkedPosition == -1) {
                    changePosition(result?.info)
                } else {
                    setCheckValue(result?.info, checkedPosition, positionShowValue)
                }
            }
            mDataBinding?.topLayout?.visibility = View.VISIBLE
            mDataBinding?.answerBottomLayout?.visibility = View.VISIBLE
            // Quest type "1", from the launch value or from the next question, always forces
            // practice mode and hides both the mode switch and the countdown, whatever exam_model
            // the server sent.
            if ("1" == questType || "1" == result?.info?.next_ans_idx?.detail?.quest_type) {
                currentExamModelKey = "prac"
                mDataBinding?.examModelsLayout?.visibility = View.GONE
                mDataBinding?.countDownLayout?.visibility = View.GONE
            } else {
                if (checkIsExamModelModelType()) {
                    mDataBinding?.countDownLayout?.visibility = View.VISIBLE
                } else {
                    mDataBinding?.countDownLayout?.visibility = View.GONE
                }
                showExamModelsLayout(result?.info?.exam_model)
            }
            changeCurrentExamModelValue(result?.info?.exam_model)
            notifyAdapterChangeByExamModel()
            showGuide()
            // Runs last, after the adapter holds the new data, so a paper already fully answered
            // jumps straight to the answer sheet.
            checkDoExerciseIsOver(result?.info)
        }
    }

    private fun checkLocalRecordPaperTopic(info: ExamTopicContentInfo?) {
        var recordTopicId = ""
        if (!TextUtils.isEmpty(info?.roll_id)) {
            // The stored id is looked up by usedInfo's roll_id, which setTopicContentInfo has just
            // set from this same info.
            recordTopicId = MMKVHelperPaper.getPaperSting(usedInfo?.roll_id)
        }
        if (!TextUtils.isEmpty(recordTopicId)) {
            changePositionByRecord(info, recordTopicId)
        }
    }

    private fun changePositionByRecord(info: ExamTopicContentInfo?, recordTopicId: String?) {
        try {
            if (info != null && !info.roll_extra.isNullOrEmpty() && !TextUtils.isEmpty(
                    recordTopicId
                )
            ) {
                var position = -1
                // The first question whose id matches the stored id is used; if none matches, the
                // position is left unchanged.
                for (i in info.roll_extra!!.indices) {
                    val id = info.roll_extra?.get(i)?.id
                    if (TextUtils.equals(recordTopicId, id)) {
                        position = i
                        break
                    }
                }
                if (position != -1) {
                    changeListPosition(position)
                    changeProgressText(position)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Opens the answer sheet once every question in the list has an answer
    private fun checkDoExerciseIsOver(info: ExamTopicContentInfo?) {
        try {
            if ((checkIsExamModelModelType() || checkIsPracticeModelModelType() || checkIsFastModelModelType())
                && answerTopicAdapter != null && !answerTopicAdapter?.data.isNullOrEmpty()
            ) {
                val list = arrayListOf<ExamTopicContentItemHolder>()
                for (item in answerTopicAdapter?.data!!) {
                    if (TextUtils.isEmpty(item?.sub_ans)) {
                        list.add(item)
                    }
                }
                if (list.isEmpty() && !TextUtils.isEmpty(usedInfo?.ans_record_id)) {
                    changeToLastPosition(info)
                    val bundle = Bundle()
                    if (checkIsExamModelModelType()) {
                        bundle.putString("KEY_KEY", typeValue)
                        bundle.putString("KEY_TITLE", titleValue)
                        bundle.putString(
                            "KEY_ID_RECORD",
                            usedInfo?.ans_record_id
                        )
                        bundle.putString("KEY_ID", rollId)
                        bundle.putString("KEY_QUEST_TYPE", questType)
                        bundle.putLong(
                            "KEY_TIME_MILLIS",
                            currentRemainTimeMillis
                        )
                        RouteUtils.navigation("/needLoginExamPractice/AnswerSheetExamPage", this, bundle, false)
                    } else if (checkIsPracticeModelModelType() || checkIsFastModelModelType()) {
                        bundle.putBoolean(
                            "KEY_EXAM_MODEL",
                            checkIsMemoryModelType()
                        )
                        bundle.putString("KEY_KEY", typeValue)
                        bundle.putString("KEY_TITLE", titleValue)
                        bundle.putString("KEY_ID", rollId)
                        bundle.putString(
                            "KEY_ID_RECORD",
                            usedInfo?.ans_record_id
                        )
                        bundle.putString("KEY_QUEST_TYPE", questType)
                        RouteUtils.navigation("/needLoginExamPractice/AnswerSheetPage", this, bundle, false)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}

/*
 * Shows an exam report screen. It reads the paper id, type key, title and question type from the
 * launching Intent, requests the report through ExercisesViewModel, and shows a header above a
 * five-column grid of per-question items. A ConcatAdapter joins the one-row header adapter with
 * the question adapter, and the grid's span lookup gives the header a full row. Buttons route to
 * the full analysis page or the wrong-answer analysis page. After a confirm dialog and a server
 * restart call, the redo button routes to the answer page instead. Every route reuses the
 * KEY_TITLE, KEY_ID and KEY_KEY values held in the string fields.
 */
package com.fenbevex.answerpracticemodule.ui.exam

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.answerpracticemodule.databinding.ActivityExamAnswerExamReportBinding
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.exam.adapter.AnswerTopicExamReportAdapter
import com.fenbevex.answerpracticemodule.ui.exam.adapter.AnswerTopicExamReportHeaderAdapter
import com.fenbevex.answerpracticemodule.ui.practice.dialog.ReAnswerDialog
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentInfo
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder
import com.fenbevex.baselibmodule.utils.AppSettingUtils
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import org.greenrobot.eventbus.EventBus

class ExamReportPage : BaseLibActivity() {

    private var mDataBinding: ActivityExamAnswerExamReportBinding? = null
    private var exercisesViewModel: ExercisesViewModel? = null
    private var answerTopicExamReportAdapter: AnswerTopicExamReportAdapter? = null
    private var answerTopicExamReportHeaderAdapter: AnswerTopicExamReportHeaderAdapter? = null
    /**
     * Set only when a report loads with code "000000" and status "1". reAnswerAction reads its
     * ans_record_id, so the redo action does nothing until such a load has happened.
     */
    private var usedExamTopicContentInfo: ExamTopicContentInfo? = null

    /**
     * These four keep their initial value unless getIntentData finds a non-empty extra for them.
     * They are forwarded as-is in every navigation bundle.
     */
    private var questType: String? = ""
    private var typeValue: String? = ""
    private var rollId: String? = ""
    private var titleValue: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before setContentView so the inflated layout uses the chosen style,
        // and the status bar mode is set to match it.
        if (AppSettingUtils.isSettingDarkMode()) {
            setTheme(com.fenbevex.baseresmodule.R.style.StatusBarBlack1A)
            BaseLibStatusBarHelperUtils.setStatusBarDarkMode(this)
        } else {
            setTheme(com.fenbevex.baseresmodule.R.style.StatusBarWhite)
            BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        }
        mDataBinding = DataBindingUtil.setContentView(this, com.fenbevex.answerpracticemodule.R.layout.activity_exam_answer_exam_report)
        // This is created straight from the factory, so each onCreate builds a new instance rather
        // than reusing one held in the activity's ViewModelStore.
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(ExercisesViewModel::class.java)
        // initView wires the adapters and starts the data request. checkDarkMode then recolors the
        // title bar, list, bottom bar and both bottom buttons.
        initView()
        checkDarkMode()
    }

    /**
     * Every lookup and binding access is null-safe, so a view missing from the layout is skipped
     * instead of throwing. Both branches style the same set of views, only with different colors
     * and drawables.
     */
    private fun checkDarkMode() {
        if (AppSettingUtils.isSettingDarkMode()) {
            findViewById<ConstraintLayout>(com.fenbevex.baselibmodule.R.id.titleLayout)?.setBackgroundColor(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A))
            findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setImageResource(com.fenbevex.baseresmodule.R.mipmap.iconnt_navret)
            findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.setTextColor(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.greyColour999999))
            findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.rightOperationTextView)?.setTextColor(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.greyColour999999))
            mDataBinding?.let {
                it.allLayout?.setBackgroundColor(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.colorBlack000000))
            }
            mDataBinding?.let {
                it.listRecyclerView?.background = ContextCompat.getDrawable(this, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_black1a)
            }
            mDataBinding?.let {
                it.bottomActionLayout?.background = ContextCompat.getDrawable(this, com.fenbevex.baseresmodule.R.drawable.shape_view_black1a)
            }
            mDataBinding?.let {
                it.analystErrorExamTextView?.background = ContextCompat.getDrawable(this, com.fenbevex.baseresmodule.R.drawable.shape_corner_24_redc44445)
            }
            mDataBinding?.let {
                it.analystErrorExamTextView?.setTextColor(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A))
            }
            mDataBinding?.let {
                it.analystExamTextView?.background = ContextCompat.getDrawable(this, com.fenbevex.baseresmodule.R.drawable.shape_corner_24_blue3878dd)
            }
            mDataBinding?.let {
                it.analystExamTextView?.setTextColor(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A))
            }
        } else {
            findViewById<ConstraintLayout>(com.fenbevex.baselibmodule.R.id.titleLayout)?.setBackgroundColor(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.whiteColour))
            findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_ret)
            findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.setTextColor(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.blackColor333333))
            findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.rightOperationTextView)?.setTextColor(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.blackColor333333))
            mDataBinding?.let {
                it.allLayout?.setBackgroundColor(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.greyColourF7F7F7))
            }
            mDataBinding?.let {
                it.listRecyclerView?.background = ContextCompat.getDrawable(this, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_white)
            }
            mDataBinding?.let {
                it.bottomActionLayout?.background = ContextCompat.getDrawable(this, com.fenbevex.baseresmodule.R.drawable.shape_white_view)
            }
            mDataBinding?.let {
                it.analystErrorExamTextView?.background = ContextCompat.getDrawable(this, com.fenbevex.baseresmodule.R.drawable.shape_corner_24_redff4b4d)
            }
            mDataBinding?.let {
                it.analystErrorExamTextView?.setTextColor(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.whiteColour))
            }
            mDataBinding?.let {
                it.analystExamTextView?.background = ContextCompat.getDrawable(this, com.fenbevex.baseresmodule.R.drawable.shape_corner_24_blue478eff)
            }
            mDataBinding?.let {
                it.analystExamTextView?.setTextColor(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.whiteColour))
            }
        }
    }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // Each extra is copied only when it is non-empty, so an absent or empty extra leaves the
        // field at its previous value.
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_ID"))) {
            this.rollId = this.intent?.getStringExtra("KEY_ID")
        }
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_KEY"))) {
            this.typeValue = this.intent?.getStringExtra("KEY_KEY")
        }
        LogDebug.d("typeValue:---:" + this.typeValue)
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_TITLE"))) {
            this.titleValue = this.intent?.getStringExtra("KEY_TITLE")
        }
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_QUEST_TYPE"))) {
            this.questType = this.intent?.getStringExtra("KEY_QUEST_TYPE")
        }
    }

    private fun initView() {
        // The title-bar views are looked up by ids from baselibmodule, not from this screen's
        // binding. Back simply finishes the activity.
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.let {
            it.setOnClickListener { finish() }
        }
        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.let {
            it.text = "\u8bd5\u5377\u62a5\u544a"
        }
        // The right-hand title action is made visible here and opens the redo confirmation dialog.
        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.rightOperationTextView)?.let {
            it.text = "\u91cd\u505a"
            it.visibility = View.VISIBLE
            it.setOnClickListener { reAnswerPage() }
        }
        answerTopicExamReportAdapter = AnswerTopicExamReportAdapter(this)
        // A tap opens the analysis page only when the item's idx_num is non-empty. The bundle adds
        // KEY_LOCATION_ID with that idx_num on top of the three shared keys.
        answerTopicExamReportAdapter?.setOnItemClickCallBack { item, dataInfo, position ->
            LogDebug.d("setOnItemClickCallBack:" + position)
            if (!TextUtils.isEmpty(item?.idx_num ?: "")) {
                val bundle = Bundle()
                bundle.putString("KEY_TITLE", titleValue)
                bundle.putString("KEY_ID", rollId)
                bundle.putString("KEY_KEY", typeValue)
                bundle.putString("KEY_LOCATION_ID", item?.idx_num)
                RouteUtils.navigation("/needLoginExamPractice/AnalystAnswerExamPage", this, bundle, false)
            }
        }
        answerTopicExamReportAdapter?.setChangeDarkMode(true)
        answerTopicExamReportHeaderAdapter = AnswerTopicExamReportHeaderAdapter(this)
        // The header adapter comes first, so its single row is global position 0, which the span
        // lookup below checks.
        val concatAdapter = ConcatAdapter(answerTopicExamReportHeaderAdapter, answerTopicExamReportAdapter)
        mDataBinding?.let {
            it.listRecyclerView?.adapter = concatAdapter
        }
        // There are five columns and each question takes one span. For example, 12 questions below
        // the header fill rows of 5, 5 and 2.
        val layoutManager = GridLayoutManager(this, 5)
        // The header row spans the whole grid width
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // ConcatAdapter positions are global, so position 0 is the header and gets
                // spanCount (5) for a full row. Position 1 is the first question.
                return if (position == 0) {
                    layoutManager.spanCount
                } else {
                    1
                }
            }
        })
        mDataBinding?.let {
            it.listRecyclerView?.layoutManager = layoutManager
        }
        mDataBinding?.let {
            // The wrong-answer button goes through checkErrorStatus, which may show a message
            // instead of navigating.
            it.analystErrorExamTextView?.setOnClickListener {
                checkErrorStatus()
            }
        }
        mDataBinding?.let {
            // The full analysis route gets the same three keys as the item click but no
            // KEY_LOCATION_ID.
            it.analystExamTextView?.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("KEY_TITLE", titleValue)
                bundle.putString("KEY_ID", rollId)
                bundle.putString("KEY_KEY", typeValue)
                RouteUtils.navigation("/needLoginExamPractice/AnalystAnswerExamPage", this, bundle, false)
            }
        }
        // Loading starts last, after both adapters and the grid layout manager are attached.
        getExamTopicData()
    }

    private fun getExamTopicData() {
        // The progress dialog is dismissed in the observer, and only while the activity is not
        // finishing.
        showProgressDialog()
        exercisesViewModel?.getExamTopicData(typeValue, rollId)?.let {
            it.observe(this, Observer { baseResult ->
                if (!isFinishing) {
                    this.dismissProgressDialog()
                    // Content is filled only when code is "000000" and info.status is "1". Any
                    // other status with a success code leaves contentLayout and both lists
                    // untouched.
                    if ("000000" == baseResult?.code) {
                        if ("1" == baseResult?.info?.status) {
                            mDataBinding?.contentLayout?.visibility = View.VISIBLE
                            usedExamTopicContentInfo = baseResult?.info
                            // The header adapter receives the whole info object, while the grid
                            // receives only its ans_report list.
                            setBaseInfoData(baseResult?.info)
                            setListData(baseResult?.info?.ans_report)
                        }
                    } else {
                        // On failure the content area is still shown. An errorCodeLocal of
                        // "-000002" gets a fixed message; otherwise the server's msg is shown.
                        mDataBinding?.contentLayout?.visibility = View.VISIBLE
                        if ("-000002" == baseResult?.errorCodeLocal) {
                            ToastUtils.show(this, "\u670d\u52a1\u5668\u5f00\u5c0f\u5dee\u4e86,\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01")
                        } else {
                            ToastUtils.show(this, baseResult?.msg)
                        }
                        // The grid is replaced with a vertical linear layout, and the question
                        // adapter is cleared before the error view is set as its empty view.
                        val linearLayoutManager = RecyclerViewLinearlayoutManager(this)
                        linearLayoutManager.setOrientation(RecyclerView.VERTICAL)
                        mDataBinding?.listRecyclerView?.layoutManager = linearLayoutManager
                        answerTopicExamReportAdapter?.setNewInstance(ArrayList())
                        answerTopicExamReportAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                    }
                }
            })
        }
    }

    private fun checkErrorStatus() {
        // When the adapter holds items, the wrong-answer page opens only if at least one item
        // counts as wrong; otherwise a message is shown. An empty adapter opens the page directly
        // without checking.
        if (answerTopicExamReportAdapter?.data?.isNotEmpty() == true) {
            val errorTopicList =
                getErrorTopicList(answerTopicExamReportAdapter?.data)
            if (errorTopicList?.isNotEmpty() == true) {
                openErrorPage()
            } else {
                ToastUtils.show(this, "\u6ca1\u6709\u9519\u9898")
            }
        } else {
            openErrorPage()
        }
    }

    /**
     * An item counts as wrong only when ans and sub_ans are both non-empty and differ. For
     * example, ans "A" with sub_ans "C" is added, while ans "A" with an empty sub_ans is skipped.
     * The result is a new list that is never null and keeps the input order.
     */
    private fun getErrorTopicList(info: List<ExamTopicContentItemHolder?>?):
            ArrayList<ExamTopicContentItemHolder?> {
        val errorTopicList = ArrayList<ExamTopicContentItemHolder?>()
        if (info?.isNotEmpty() == true) {
            for (icIndex in info.indices) {
                val itemHolder = info[icIndex]
                if (!TextUtils.isEmpty(itemHolder?.ans) && !TextUtils.isEmpty(itemHolder?.sub_ans)) {
                    val subAns = itemHolder?.ans
                    if (!TextUtils.equals(subAns, itemHolder?.sub_ans)) {
                        errorTopicList?.add(itemHolder)
                    }
                }
            }
        }
        return errorTopicList
    }

    /**
     * This route carries the three shared keys and no location, the same set as the full analysis
     * button.
     */
    private fun openErrorPage() {
        val bundle = Bundle()
        bundle.putString("KEY_KEY", typeValue)
        bundle.putString("KEY_TITLE", titleValue)
        bundle.putString("KEY_ID", rollId)
        RouteUtils.navigation("/needLoginExamPractice/AnalystErrorAnswerExamPage", this, bundle, false)
    }

    private fun getExamReportContent(showProgress: Boolean) {}

    private fun reAnswerPage() {
        // Only the dialog's confirm click starts the restart. The dialog is dismissed first, then
        // the server call runs.
        val reAnswerDialog = ReAnswerDialog(this)
        reAnswerDialog.setReAnswerClickListener {
            reAnswerDialog.dismiss()
            reAnswerAction()
        }
        reAnswerDialog.show()
    }

    private fun reAnswerAction() {
        // An empty ans_record_id, including before any report has loaded, makes this a silent
        // no-op.
        if (!TextUtils.isEmpty(usedExamTopicContentInfo?.ans_record_id)) {
            showProgressDialog()
            exercisesViewModel?.getRestartExamAnswerTopicResult(usedExamTopicContentInfo?.ans_record_id
            )?.let {
                it.observe(this, Observer { baseResult ->
                    this.dismissProgressDialog()
                    if (!isFinishing) {
                        if ("000000" == baseResult?.code) {
                            // The "restartAnswerExamPage" event is posted on the default EventBus
                            // before the delayed navigation, so subscribers receive it ahead of
                            // the new answer page opening.
                            val eventBusMsg = EventBusMsg("restartAnswerExamPage")
                            EventBus.getDefault().post(eventBusMsg)
                            // After 400 ms on the RecyclerView's handler, AnswerPage opens with
                            // four keys, including KEY_QUEST_TYPE. This screen then finishes, so
                            // Back does not return to the old report.
                            mDataBinding?.listRecyclerView?.postDelayed({
                                val bundle = Bundle()
                                bundle.putString("KEY_TITLE", titleValue)
                                bundle.putString("KEY_KEY", typeValue)
                                bundle.putString("KEY_ID", rollId)
                                bundle.putString("KEY_QUEST_TYPE", questType)
                                RouteUtils.navigation("/needLoginExamPractice/AnswerPage", this, bundle, false)
                                this.finish()
                            }, 400)
                        } else {
                            if ("-000002" == baseResult?.errorCodeLocal) {
                                ToastUtils.show(this, "\u670d\u52a1\u5668\u5f00\u5c0f\u5dee\u4e86,\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01")
                            } else {
                                ToastUtils.show(this, baseResult?.msg)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * The header adapter takes a list, so the single info object is wrapped into a one-element
     * list, giving exactly one header row at position 0.
     */
    private fun setBaseInfoData(info: ExamTopicContentInfo?) {
        val infoList = ArrayList<ExamTopicContentInfo?>()
        infoList.add(info)
        answerTopicExamReportHeaderAdapter?.setList(infoList)
    }

    /**
     * A non-empty list goes straight to the grid. Null or empty content switches to a vertical
     * linear layout, clears the adapter and shows the empty view.
     */
    private fun setListData(content: List<ExamTopicContentItemHolder>?) {
        if (content?.isNotEmpty() == true) {
            answerTopicExamReportAdapter?.setList(content)
        } else {
            val linearLayoutManager = RecyclerViewLinearlayoutManager(this)
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL)
            mDataBinding?.listRecyclerView?.layoutManager = linearLayoutManager
            answerTopicExamReportAdapter?.setNewInstance(ArrayList())
            answerTopicExamReportAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
        }
    }

    /**
     * Returns true for empty input or a whole number above 7200. It returns false for 7200 or
     * less, and for non-numeric text because the toInt exception is caught. For example, "7201"
     * gives true, "7200" gives false, "abc" gives false.
     */
    private fun judgeExamTimesTimeOut(examTimes: String?): Boolean {
        try {
            if (TextUtils.isEmpty(examTimes)) {
                return true
            }
            if (examTimes!!.toInt() > 7200) {
                return true
            }
        } catch (e: Exception) {

        }
        return false
    }

    /**
     * Turns a count of seconds given as text into hour, minute and second parts with unit
     * suffixes, omitting zero parts. A zero minute between a non-zero hour and a non-zero second
     * is written as 0.
     */
    private fun formatLongToTimeStr(times: String?): String {
        try {
            if (TextUtils.isEmpty(times)) {
                return ""
            }
            var temp: Long = 0
            var second: Long = 0
            var minute = 0
            var hour = 0
            temp = times!!.toLong()
            // Values above 172800 return "-". Non-numeric input also ends at "-" through the
            // catch.
            if (temp > 172800) {
                return "-"
            }
            if (temp >= 60) {
                //分钟
                minute = (temp / 60).toInt()
            }
            //秒
            second = temp % 60
            // Whole minutes of 60 or more are carried into hours, leaving the minute remainder 0
            // to 59.
            if (minute >= 60) {
                hour = minute / 60
                minute %= 60
            }
            var hourStr = ""
            if (hour > 0) {
                hourStr = "$hour"
            }
            var minuteStr = ""
            if (minute > 0) {
                minuteStr = "$minute"
            }
            var secondStr = ""
            if (second > 0) {
                secondStr = "$second"
            }
            if (!TextUtils.isEmpty(hourStr)) {
                if (!TextUtils.isEmpty(minuteStr)) {
                    if (!TextUtils.isEmpty(secondStr)) {
                        return "${hourStr}小时${minuteStr}分${secondStr}秒"
                    } else {
                        return "${hourStr}小时${minuteStr}分"
                    }
                } else {
                    if (!TextUtils.isEmpty(secondStr)) {
                        // Example: "3605" gives hour 1, minute 0, second 5. The minute is then
                        // written explicitly as 0 between the hour and second parts.
                        return "${hourStr}小时0分${secondStr}秒"
                    } else {
                        return "${hourStr}小时"
                    }
                }
            } else {
                if (!TextUtils.isEmpty(minuteStr)) {
                    if (!TextUtils.isEmpty(secondStr)) {
                        return "${minuteStr}分${secondStr}秒"
                    } else {
                        return "${minuteStr}分"
                    }
                } else {
                    // When all three parts are empty, as for "0" or any negative input (whose
                    // remainder is not above 0), nothing is returned here and the method falls
                    // through to "-".
                    if (!TextUtils.isEmpty(secondStr)) {
                        return "${secondStr}秒"
                    }
                }
            }
        } catch (e: Exception) {
        }
        return "-"
    }

}

package com.fenbevex.answerpracticemodule.ui.practice

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.answerpracticemodule.databinding.ActivityExamAnswerBinding
import com.fenbevex.answerpracticemodule.javabeen.ListOption
import com.fenbevex.answerpracticemodule.ui.exam.dialog.ExamRestDialog
import com.fenbevex.answerpracticemodule.ui.practice.adapter.AnswerListOptionAdapter
import com.fenbevex.answerpracticemodule.ui.practice.adapter.AnswerTopicAdapter
import com.fenbevex.answerpracticemodule.ui.practice.adapter.SubjectiveListOptionAdapter
import com.fenbevex.baselibmodule.R
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.advertising.AdvertisingItem
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentInfo
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder
import com.fenbevex.baselibmodule.utils.AppSettingUtils
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.banner.BannerClickUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager

/**
 * 试卷试题首页
 */
class AnswerPage : BaseLibActivity() {
    private var mDataBinding: ActivityExamAnswerBinding? = null

    private var titleCenterTextView: AppCompatTextView? = null
    private var answerTopicAdapter: AnswerTopicAdapter? = null

    /**
     * 使用到的对象
     */
    private var usedInfo: ExamTopicContentInfo? = null
    private var isCheckCurrentNoteItem = false

    private var currentTopicContentItemHolder: ExamTopicContentItemHolder? = null

    private var countDownTimer: CountDownTimer? = null

    /**
     * 剩余时间（秒）
     */
    private var currentRemainTime = 0

    private fun initView() {
        //设置图片缓存文件
        initRichTextCacheDir()
        val navigationBackIcon = findViewById<AppCompatImageView>(
            R.id.titleBackImageView
        )
        navigationBackIcon?.setOnClickListener {
            finish()
        }

        titleCenterTextView = findViewById(R.id.titleCenterTextView)
        //设置弹框
        mDataBinding?.settingLayout?.setOnClickListener {
            showSettingDialog()
        }

        //收藏
        mDataBinding?.collectLayout?.setOnClickListener {
            clickCollectTopic()
        }

        //评论入口
        mDataBinding?.commentLayout?.setOnClickListener {
            // The flag is set before the id check, so it is true even when nothing is opened
            // because the current question has no id.
            isCheckCurrentNoteItem = true
            // Without a current question id there is nothing to comment on, so the tap does
            // nothing.
            if (!TextUtils.isEmpty(currentTopicContentItemHolder?.id)) {
                val bundle = Bundle()
                bundle.putString(
                    "KEY_ID",
                    currentTopicContentItemHolder?.id
                )
                // The dark flag is added only in dark mode. The target page sees a missing key,
                // not "0", when the app is in light mode.
                if (AppSettingUtils.isSettingDarkMode()) {
                    bundle.putString(
                        "KEY_IS_DARK",
                        "1"
                    )
                }
                RouteUtils.navigation("/needLoginAccounts/topicCommentPage", this, bundle, false)
            }
        }
        //评论数字
        mDataBinding?.commentNumberTextView?.setOnClickListener {
            isCheckCurrentNoteItem = true
            if (!TextUtils.isEmpty(currentTopicContentItemHolder?.id)) {
                val bundle = Bundle()
                bundle.putString(
                    "KEY_ID",
                    currentTopicContentItemHolder?.id
                )
                if (AppSettingUtils.isSettingDarkMode()) {
                    bundle.putString(
                        "KEY_IS_DARK",
                        "1"
                    )
                }
                RouteUtils.navigation("/needLoginAccounts/topicCommentPage", this, bundle, false)
            }
        }
        //笔记入口
        mDataBinding?.noteLayout?.setOnClickListener {
            isCheckCurrentNoteItem = true
            // A question that already has notes (note_total above zero) opens the note list.
            // Otherwise the page for writing a new note opens.
            if (isOverZero(currentTopicContentItemHolder?.detail?.note_total)) {
                if (!TextUtils.isEmpty(currentTopicContentItemHolder?.id)) {
                    val bundle = Bundle()
                    bundle.putString(
                        "KEY_ID",
                        currentTopicContentItemHolder?.id
                    )
                    if (AppSettingUtils.isSettingDarkMode()) {
                        bundle.putString(
                            "KEY_IS_DARK",
                            "1"
                        )
                    }
                    RouteUtils.navigation("/needLoginNotes/topicNoteListPage", this, bundle, false)
                }
            } else {
                if (!TextUtils.isEmpty(currentTopicContentItemHolder?.id)) {
                    val bundle = Bundle()
                    bundle.putString(
                        "KEY_ID",
                        currentTopicContentItemHolder?.id
                    )
                    if (AppSettingUtils.isSettingDarkMode()) {
                        bundle.putString(
                            "KEY_IS_DARK",
                            "1"
                        )
                    }
                    RouteUtils.navigation("/needLoginNotes/topicNoteSendPage", this, bundle, false)
                }
            }
        }

        //答题卡弹框布局
        mDataBinding?.answerSheetBottomLayout?.setOnClickListener(object :
            OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                openAnswerSheet()
            }
        })

        //测验统计（休息）
        mDataBinding?.countDownLayout?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                //展示休息弹框
                setExamRestDialog()
            }
        })

        answerTopicAdapter = AnswerTopicAdapter(this)
        // The banner height is set before the adapter is attached to the list, so the first pages
        // already lay out at that size.
        answerTopicAdapter?.setAnswerTopicBannerHeight(checkAnswerBannerHeightRealValue())
        answerTopicAdapter?.setChangeDarkMode(true)
        answerTopicAdapter?.setChangeFontSize(true)
        answerTopicAdapter?.setShowErrorCorrection(true)
        answerTopicAdapter?.setOnTopicBannerClickCallBack {
            clickAdvertisingItem(it)
        }
        answerTopicAdapter?.setOnErrorCorrectionCallBack { examTopicContentItemHolder, position ->
            //纠错
            showErrorCorrectionDialog(examTopicContentItemHolder)
        }
        answerTopicAdapter?.setOnSubmitAnswerClickCallBackAll { answer, examTopicContentItemHolder, position ->
            //填空、主观题目的答题卡
            if (usedInfo != null && !TextUtils.isEmpty(answer)) {
                getAnswerResult(
                    usedInfo?.ans_record_id,
                    examTopicContentItemHolder?.id,
                    answer,
                    true,
                    examTopicContentItemHolder,
                    position,
                    examTopicContentItemHolder?.idx_num,
                    getStartTime()
                )
            } else {
                ToastUtils.show(this, "请选择答案！")
            }
        }
        answerTopicAdapter?.setOnOptionItemClickCallBackAll(object :
            AnswerTopicAdapter.OnOptionItemClickCallBackAll {
            override fun onClick(
                listOption: ListOption?,
                listOptionPosition: Int,
                listOptionAdapter: AnswerListOptionAdapter?,
                examTopicContentItemHolder: ExamTopicContentItemHolder?,
                contentPosition: Int
            ) {
                //选择题选中答案
                if (usedInfo != null) {
                    // An option with a null or empty key is ignored without any message. Nothing
                    // is sent either while usedInfo is still null.
                    if (!listOption?.key.isNullOrEmpty()) {
                        getAnswerResult(
                            usedInfo?.ans_record_id,
                            examTopicContentItemHolder?.id,
                            listOption?.key,
                            true,
                            examTopicContentItemHolder,
                            contentPosition,
                            examTopicContentItemHolder?.idx_num,
                            getStartTime()
                        )
                    }
                }
            }

            override fun onClickSubjective(
                listOption: ListOption?,
                listOptionPosition: Int,
                listOptionAdapter: SubjectiveListOptionAdapter?,
                examTopicContentItemHolder: ExamTopicContentItemHolder?,
                contentPosition: Int
            ) {
                //主观题选项选中答案
                if (usedInfo != null) {
                    // Subjective options follow the same rule as choice options: only a non-empty
                    // key is submitted.
                    if (!listOption?.key.isNullOrEmpty()) {
                        getAnswerResult(
                            usedInfo?.ans_record_id,
                            examTopicContentItemHolder?.id,
                            listOption?.key,
                            true,
                            examTopicContentItemHolder,
                            contentPosition,
                            examTopicContentItemHolder?.idx_num,
                            getStartTime()
                        )
                    }
                }
            }
        })

        answerTopicAdapter?.setOnVideoTextItemClickCallBack { videoUrl, position ->
            LogDebug.d("ClickCallBack1:$videoUrl")
            // An empty video address is ignored instead of opening the player with nothing to
            // play.
            if (!TextUtils.isEmpty(videoUrl)) {
                val bundle = Bundle()
                bundle.putString(
                    "KEY_URL",
                    videoUrl
                )
                RouteUtils.navigation("/needLoginExamPractice/VideoPlayerPage", this, bundle, false)
            }
        }
        answerTopicAdapter?.setOnPicsItemClickCallBack { picUrl, position ->
            LogDebug.d("ClickCallBack2:$picUrl")
            //展示图片
            showPicDialog(picUrl)
        }
        // Checking an answer only redraws that one page. No request is made here.
        answerTopicAdapter?.setOnCheckAnswerClickCallBackAll { _, position ->
            notifyAdapterItemChanged(position)
        }

        mDataBinding?.listRecyclerView?.adapter = answerTopicAdapter

        val linearLayoutManager =
            RecyclerViewLinearlayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mDataBinding?.listRecyclerView?.layoutManager = linearLayoutManager
        val pagerSnapHelper = PagerSnapHelper()
        // PagerSnapHelper together with the horizontal layout manager makes the list page one
        // question at a time, which lets the scroll listener treat the fully visible item as the
        // current question.
        pagerSnapHelper.attachToRecyclerView(mDataBinding?.listRecyclerView)
        mDataBinding?.listRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                //判断静止的时候
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // During a fling or a half snap no item may be fully on screen, and this call
                    // then returns -1. Because the check runs only at SCROLL_STATE_IDLE, after
                    // PagerSnapHelper has settled on a page, the result is normally the one
                    // question shown.
                    val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
                    LogDebug.logger("lastVisibleItem-lastVisibleItem:$lastVisibleItem")
                    if (-1 != lastVisibleItem) {
                        //记录当前看到的布局显示时间
                        setCurrentShowAnswerTime(System.currentTimeMillis())
                        //下标切换到当前效果
                        changeProgressText(lastVisibleItem)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        //加载数据
        getExamTopicData()

        //修改字体大小
        changeFontSize()
        //检查是否黑暗模式
        checkDarkMode()
    }

    /**
     * 点击banner
     */
    private fun clickAdvertisingItem(advertisingItem: AdvertisingItem?) {
        // A null banner item is dropped here so the click helper never receives null.
        if (advertisingItem != null) {
            BannerClickUtils.onBannerClick(advertisingItem, this, this)
        }
    }

    /**
     * 展示暂停计时器弹框
     */
    private fun setExamRestDialog() {
        // Any exception while building the dialog is swallowed. In that case the dialog does not
        // appear and the timer keeps running, because the cancel comes after show().
        try {
            val answerTopicAdapter = answerTopicAdapter
            if (answerTopicAdapter != null) {
                val examRestDialog = ExamRestDialog(
                    this
                )
                examRestDialog.setTitleTextViewValue(
                    "已做" + getAnsweredNumber(answerTopicAdapter) + "道题，还有" + getNotAnswerNumber(
                        answerTopicAdapter
                    ) + "题未做"
                )
                // Closing the dialog is the only resume path shown here. The dialog has to be
                // closed through this listener for the countdown to continue.
                examRestDialog.setClosetClickListener {
                    examRestDialog.dismiss()
                    //继续计时
                    reStartTimer()
                }
                examRestDialog.show()
                //暂停倒计时
                countDownTimer?.cancel()
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * 重新开启计时器
     */
    private fun reStartTimer() {
        try {
            // The timer restarts only while seconds remain. A remainder of zero leaves the
            // countdown stopped, so closing the rest dialog after time ran out does not start a
            // new one. The value is in seconds and CountDownTimer takes milliseconds: 90 seconds
            // left gives 90000 ms, ticking once every 1000 ms.
            if (currentRemainTime > 0) {
                countDownTimer = object : CountDownTimer(
                    (currentRemainTime * 1000).toLong(),
                    1000L
                ) {
                    override fun onTick(millisUntilFinished: Long) {
                        changeCountDownText(millisUntilFinished)
                    }

                    override fun onFinish() {
                        //停止倒计时
                        setFinishCountDownText()
                    }
                }
                countDownTimer?.start()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 获取已经做题的数量
     */
    private fun getAnsweredNumber(answerTopicAdapter: AnswerTopicAdapter?): String {
        try {
            if (answerTopicAdapter != null) {
                val adapterData = answerTopicAdapter.data
                if (!adapterData.isNullOrEmpty()) {
                    val answerList: ArrayList<ExamTopicContentItemHolder> = ArrayList()
                    for (i in adapterData) {
                        //已做
                        if (!TextUtils.isEmpty(i?.sub_ans)) {
                            answerList.add(i)
                        }
                    }
                    return answerList.size.toString()
                }
            }
        } catch (e: java.lang.Exception) {
        }
        // "0" is returned when the adapter is null, its data is empty, or reading it throws. The
        // rest dialog then reports no answered questions instead of failing.
        return "0"
    }

}

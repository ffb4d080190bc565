package com.fenbevex.answerpracticemodule.ui.practice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.ActivityExamAnswerBinding
import com.fenbevex.answerpracticemodule.javabeen.exammodel.ExamModelsListResult
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.practice.adapter.AnswerTopicAdapter
import com.fenbevex.baselibmodule.ScreenUtils
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentInfo
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder
import com.fenbevex.baselibmodule.utils.DpAndPxUtils
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.advertising.AdvertisingViewModel
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils

class AnswerPage : BaseLibActivity() {

    private var rollId: String? = ""
    private var typeValue: String? = ""
    private var positionShowValue: String? = "" // 选择的题目序号
    private var checkedPosition: Int = -1 // 题目定位
    private var justOnlyShow: String? = "" // 仅显示当前这道题
    private var currentItemCollectStatus: String = ""

    private var mDataBinding: ActivityExamAnswerBinding? = null
    private var answerTopicAdapter: AnswerTopicAdapter? = null
    private var exercisesViewModel : ExercisesViewModel? = null
    private var advertisingViewModel : AdvertisingViewModel? = null
    private var examModelsListResult: ExamModelsListResult? = null
    private var titleCenterTextView: AppCompatTextView? = null

    private var usedInfo: ExamTopicContentInfo? = null // 做题的题
    private var questType: String? = ""
    private var isCheckCurrentNoteItem = false
    private var currentTopicContentItemHolder: ExamTopicContentItemHolder? = null

    private var currentShowAnswerTime = 0L
    private var currentCountDownTime = 0
    private var currentRemainTime = 0
    private var currentTimeBack = 0L
    private var currentRemainTimeMillis = 0L
    private var countDownTimer: CountDownTimer? = null
    /**
     * 100 minutes, in milliseconds.
     */
    private var totalTime = 100 * 60 * 1000L
    private var titleValue: String? = ""
    /**
     * Defaults to "prac" unless changed elsewhere in the page.
     */
    private var currentExamModelKey: String = "prac"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The enter transition and window animations are both cleared so the page appears without
        // animation.
        clearPendingTransition()
        setWindowAnimationsNone()
        try {
            // FLAG_SECURE keeps the window content out of screenshots and screen recording. If
            // adding it throws, the page opens without it.
            window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } catch (e: Exception) {
        }   

        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_exam_answer)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)

        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(ExercisesViewModel::class.java)
        advertisingViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(AdvertisingViewModel::class.java)
        checkStatusBarHeight()
        getExamModelsListData()
        initView()
        getAnswerBannerData()
        checkIsExamModel()
        registerEventBus()

    }

    // 状态栏高度超过 32dp 时，用状态栏高度撑开顶部占位
    private fun checkStatusBarHeight(){
        try {
            if (mDataBinding != null && mDataBinding?.allLayout != null) {
                // The check waits 200 ms because root window insets can be null before the decor
                // view is attached. getStatusBarHeight then returns 0, and the placeholder keeps
                // its layout height.
                mDataBinding?.allLayout?.postDelayed({
                    val context = this@AnswerPage
                    val statusBarHeight = getStatusBarHeight(context)
                    // Only status bars taller than 32dp resize the placeholder, so shorter bars
                    // keep the height set in the layout.
                    if (statusBarHeight > DpAndPxUtils.dp2px(context, 32f)) {
                        var param = mDataBinding?.topLine30View?.layoutParams
                        param?.width = ViewGroup.LayoutParams.MATCH_PARENT
                        param?.height = getStatusBarHeight(context)
                        mDataBinding?.topLine30View?.layoutParams = param
                    }
                }, 200)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getStatusBarHeight(context: Context): Int {
        // The context must be an Activity. Every caller here passes this page.
        val window = (context as Activity).window
        val rootView = window.decorView
        val rootInsets = ViewCompat.getRootWindowInsets(rootView)
        // Null insets give 0 rather than failing, which the 32dp comparison treats as a short
        // status bar.
        if (rootInsets != null) {
            val insets = rootInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            return insets.top
        }
        return 0
    }

    // 检查答案进阶图片的高度
    private fun checkAnswerBannerHeightRealValue(): Int {
        var height = 0
        var heightReal =  getAnswerBannerHeightReal()
        // A zero or negative computed height, including the 0 returned on exception, falls back to
        // the 70dp default.
        height =  if (heightReal <= 0 ) checkAnswerBannerHeightDefault(this) else heightReal
        return height
    }

    private fun checkAnswerBannerHeightDefault(context: Context): Int {
        return try {
            DpAndPxUtils.dp2px(context, 70f).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            // If the dp conversion fails, 70 is used as a raw pixel value, not 70dp.
            70
        }
    }

    private fun getAnswerBannerHeightReal(): Int {
        // 高度取自 67：14 适配尺寸
        return try{
            var screenWidth = ScreenUtils.getScreenWidthReal(this)
            // Four 10dp gaps come off the screen width before the 67:14 ratio is applied.
            screenWidth = screenWidth - (getSpaceValue10(this) * 4)
            // Integer division runs before the multiply, so the height rounds down to a whole
            // multiple of 14. For example, width 1080 px with 10dp = 30 px gives 1080 - 120 = 960,
            // then 960 / 67 = 14, and 14 * 14 = 196 px.
            var answerBannerHeight = (screenWidth / 67) * 14
            answerBannerHeight
        } catch (e:Exception) {
            e.printStackTrace()
            0
        }
    }

    private fun getSpaceValue10(context: Context): Int {
        return try {
         DpAndPxUtils.dp2px(context, 10f).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            // If the dp conversion fails, 10 is used as raw pixels.
            10
        }
    }

    private fun getAnswerBannerData() {
        advertisingViewModel?.getAdvertisingInfo("xhbs_topic_banner", "")
            ?.observe(this@AnswerPage) {
                // Results that arrive while the page is finishing are ignored, so the adapter is
                // not updated for a page that is closing.
                if (isFinishing) {
                    return@observe
                }
                // A null response, null info or an empty list all reach the adapter as null, so an
                // empty list is never passed in.
                if (it != null && it.info != null && it.info.isNotEmpty()) {
                    answerTopicAdapter?.setAnswerBannerList(it?.info)
                } else {
                    answerTopicAdapter?.setAnswerBannerList(null)
                }

            }
    }


    private fun setWindowAnimationsNone() {
        try {
            window?.setWindowAnimations(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun clearPendingTransition() {
        try {
            overridePendingTransition(0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 重新刷新当前页 当前题目的 note
    override fun onResume() {
        super.onResume()
        // The flag is reset before reloading, so a note refresh happens once per return to this
        // page, not on every resume.
        if (isCheckCurrentNoteItem) {
            isCheckCurrentNoteItem = false
            getTopicOtherProperty(currentTopicContentItemHolder?.id)
        }
    }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // A missing or empty extra is stored as "", never null.
        positionShowValue = if (TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_POSITION_SHOW"))) "" else getIntent()?.getStringExtra("KEY_POSITION_SHOW") // 选择的题目序号
        // -1 means no position was passed in.
        checkedPosition = getIntent()?.getIntExtra("KEY_POSITION",-1) ?: -1 // 题目定位
        justOnlyShow = if (TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_JUST_ONLY_SHOW"))) "" else getIntent()?.getStringExtra("KEY_JUST_ONLY_SHOW") // 仅显示当前这道题
        // These fields change only when the extra is non-empty. Otherwise they keep their
        // defaults, "" or the earlier value.
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID"))) {
            rollId = getIntent()?.getStringExtra("KEY_ID")
        }

        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_TITLE"))) {
            titleValue = getIntent()?.getStringExtra("KEY_TITLE")
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_KEY"))) {
            typeValue = getIntent()?.getStringExtra("KEY_KEY")
        }

        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_QUEST_TYPE"))) {
            questType = getIntent()?.getStringExtra("KEY_QUEST_TYPE")
        }
        LogDebug.d("getIntentData--questType:$questType")
        LogDebug.d("getIntentData:$typeValue")
    }

}

/*
 * Shows a daily practice question set as a horizontal pager with one question per page, and saves
 * each answer to the server as it is given. onCreate binds the layout, creates the view model and
 * calls initView. initView wires the adapter callbacks, attaches a PagerSnapHelper and loads the
 * list for the id held in dataValue. When a page settles, the scroll listener makes that item
 * current, fetches its detail if missing, and updates the counter text; the progress bar value is
 * then read back from the two counter TextViews. Answers go through getAnswerResult, which needs
 * usedInfo from a successful load and writes the answer into the item's sub_ans before redrawing
 * that page.
 */
package com.fenbevex.answerpracticemodule.ui.dailypractice.practicemode

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.answerpracticemodule.databinding.ActivityDailypracticePracticemodeBinding
import com.fenbevex.answerpracticemodule.javabeen.ListOption
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.DailyPracticeDataInfo
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.DailyPracticeDataInfoData
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.practice.adapter.AnswerListOptionAdapter
import com.fenbevex.answerpracticemodule.ui.practice.adapter.AnswerTopicAdapter
import com.fenbevex.answerpracticemodule.ui.practice.adapter.SubjectiveListOptionAdapter
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentItem
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentResult
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder
import com.fenbevex.baselibmodule.utils.AppSettingUtils
import com.fenbevex.baselibmodule.utils.DpAndPxUtils
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.dialog.showpic.ShowOnePicDialog
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import com.zzhoujay.richtext.RichText

/**
 * Keeps no per-question answer state of its own: each ExamTopicContentItemHolder in the adapter
 * carries its own sub_ans and detail, and this activity changes those items in place and then
 * notifies the adapter.
 */
class DailyPracticePracticeModePage : BaseLibActivity() {
    /**
     * Set in onCreate; every access uses a safe call, so any call that runs before binding does
     * nothing instead of throwing.
     */
    private var mDataBinding: ActivityDailypracticePracticemodeBinding? = null

    private var exercisesViewModel: ExercisesViewModel? = null

    private var answerTopicAdapter: AnswerTopicAdapter? = null
    /**
     * The item of the page the list last settled on; it is set by setDefaultValue after a load and
     * by changeProgressText after each swipe.
     */
    private var currentTopicContentItemHolder: ExamTopicContentItemHolder? = null

    /**
     * Starts as "" and is replaced only by a non-empty KEY_ID extra; it is both the title prefix
     * and the argument of the list request, so it must be set before initView runs.
     */
    private var dataValue: String? = ""

    /**
     * Cleared at the start of each load and set only when the load succeeds; every answer callback
     * checks it for null, so answers given before a successful load are dropped, and its id is
     * sent as the record id with each answer.
     */
    private var usedInfo: DailyPracticeDataInfoData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(
            this,
            com.fenbevex.answerpracticemodule.R.layout.activity_dailypractice_practicemode
        )
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        // Calling the factory's create directly builds a new view model on every onCreate rather
        // than taking one kept in a ViewModelStore.
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(application)
            .create(ExercisesViewModel::class.java)
        // initView starts the list request, so the view model must exist before this call.
        initView()
        checkStatusBarHeight()
    }

    private fun checkStatusBarHeight() {
        try {
            // The 200 ms delay gives the window time to attach; before that, root insets are null
            // and the height reads as 0. At density 3, 32 dp is 96 px, so a 110 px status bar
            // makes the spacer 110 px tall, while a 72 px bar leaves the layout's own height.
            mDataBinding?.allLayout?.postDelayed({
                if (getStatusBarHeight(this) > DpAndPxUtils.dp2px(this, 32f)) {
                    val layParams = mDataBinding?.topLine30View?.layoutParams
                    layParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layParams?.height = getStatusBarHeight(this)
                    mDataBinding?.topLine30View?.layoutParams = layParams
                }
            }, 200)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the top inset of the system bars, or 0 while the decor view has no insets yet; the
     * Activity cast means it only works with an activity context, which is what every caller here
     * passes.
     */
    private fun getStatusBarHeight(context: Context): Int {
        val decorView = (context as Activity).window.decorView
        val rootWindowInsets = ViewCompat.getRootWindowInsets(decorView)
        if (null != rootWindowInsets) {
            return rootWindowInsets.getInsets(WindowInsetsCompat.Type.systemBars())?.top ?: 0
        }
        return 0
    }

    /**
     * Reads the activity's own intent; a missing or empty KEY_ID leaves dataValue as "".
     */
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_ID"))) {
            dataValue = this.intent?.getStringExtra("KEY_ID")
        }
    }

    private fun initView() {
        initRichTextCacheDir()

        //返回
        val mBackImageView: AppCompatImageView? =
            findViewById(com.fenbevex.baselibmodule.R.id.titleBackImageView)
        mBackImageView?.setOnClickListener { finish() }

        // With an id the title is the id followed by the fixed label; otherwise it is the label
        // alone.
        if (!TextUtils.isEmpty(dataValue)) {
            val mCenterTitleTextView: AppCompatTextView? =
                findViewById(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
            mCenterTitleTextView?.text = "$dataValue 每日一练"
        } else {
            val mCenterTitleTextView: AppCompatTextView? =
                findViewById(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
            mCenterTitleTextView?.text = "每日一练"
        }

        answerTopicAdapter = AnswerTopicAdapter(this)
        answerTopicAdapter?.isChangeDarkMode = true
        answerTopicAdapter?.isChangeFontSize = true
        answerTopicAdapter?.isShowErrorCorrection = true
        answerTopicAdapter?.isShowPosition = true
        // The item's detail is filled in only after getTopicDetailsInfo returns, so until then the
        // id is empty and showErrorCorrectionDialog does nothing.
        answerTopicAdapter?.setOnErrorCorrectionCallBack { examTopicContentItemHolder, position ->
            showErrorCorrectionDialog(examTopicContentItemHolder?.getDetail())
        }

        answerTopicAdapter?.setOnSubmitAnswerClickCallBackAll(object :
            AnswerTopicAdapter.OnSubmitAnswerClickCallBackAll {
            override fun onClick(
                subjectiveAnswer: String?,
                contentItem: ExamTopicContentItemHolder?,
                contentPosition: Int
            ) {
                // A subjective answer is saved only if the item has no sub_ans yet, the list has
                // loaded and the text is non-empty. setShowData resets every sub_ans to "", so
                // each question accepts one saved subjective answer per load, and a failed save
                // leaves it open for retry.
                if (TextUtils.isEmpty(contentItem?.sub_ans) && usedInfo != null && !TextUtils.isEmpty(
                        subjectiveAnswer
                    )
                ) {
                    getAnswerResult(
                        usedInfo?.id,
                        contentItem?.id,
                        subjectiveAnswer,
                        true,
                        contentItem,
                        contentPosition
                    )
                }
            }
        })
        // Unlike the subjective submit, option clicks do not check sub_ans, so a later click on
        // another option sends again and overwrites the stored answer on success.
        answerTopicAdapter?.setOnOptionItemClickCallBackAll(object :
            AnswerTopicAdapter.OnOptionItemClickCallBackAll {
            override fun onClick(
                ansResponse: ListOption?,
                AnswerListOptionAdapterPosition: Int,
                AnswerListOptionAdapter: AnswerListOptionAdapter?,
                contentItem: ExamTopicContentItemHolder?,
                contentPosition: Int
            ) {
                if (usedInfo != null) {
                    if (!TextUtils.isEmpty(ansResponse?.key)) {
                        getAnswerResult(
                            usedInfo?.id,
                            contentItem?.id,
                            ansResponse?.key,
                            true,
                            contentItem,
                            contentPosition
                        )
                    }
                }
            }

            // Subjective option lists take the same path as objective ones and send the clicked
            // option's key as the answer.
            override fun onClickSubjective(
                ansResponse: ListOption?,
                SubjectiveListOptionAdapterPosition: Int,
                SubjectiveListOptionAdapter: SubjectiveListOptionAdapter?,
                contentItem: ExamTopicContentItemHolder?,
                contentPosition: Int
            ) {
                if (usedInfo != null) {
                    if (!TextUtils.isEmpty(ansResponse?.key)) {
                        getAnswerResult(
                            usedInfo?.id,
                            contentItem?.id,
                            ansResponse?.key,
                            true,
                            contentItem,
                            contentPosition
                        )
                    }
                }
            }
        })
        // The URL is passed to the video page under KEY_URL; an empty URL opens nothing.
        answerTopicAdapter?.setOnVideoTextItemClickCallBack { url, position ->
            LogDebug.d("ClickCallBack1:$url")
            if (!TextUtils.isEmpty(url)) {
                val bundle = Bundle()
                bundle.putString("KEY_URL", url)
                RouteUtils.navigation(
                    "/needLoginExamPractice/VideoPlayerPage",
                    this,
                    bundle,
                    false
                )
            }
        }
        answerTopicAdapter?.setOnPicsItemClickCallBack { picUrl, resPosition ->
            LogDebug.d("ClickCallBack2:$picUrl")
            showPicDialog(picUrl)
        }
        // Redraws only the page at position, so the adapter can render that item's answer state
        // again.
        answerTopicAdapter?.setOnCheckAnswerClickCallBackAll { checkPosition, position ->
            notifyAdapterItemChanged(position)
        }
        mDataBinding?.listRecyclerView?.adapter = answerTopicAdapter
        val recyclerViewLinearlayoutManager = RecyclerViewLinearlayoutManager(
            this
        )
        // A horizontal list combined with the PagerSnapHelper below gives one question per page.
        recyclerViewLinearlayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mDataBinding?.listRecyclerView?.layoutManager = recyclerViewLinearlayoutManager
        val linearSnapHelper = PagerSnapHelper()
        linearSnapHelper.attachToRecyclerView(mDataBinding?.listRecyclerView) //只能设置一次，且在recyclerView设置Adapter之后执行
        mDataBinding?.listRecyclerView?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // Acts only once scrolling stops. Because a snapped page fills the list, the last
            // completely visible position is the current page; for example, settling on the third
            // page gives 2 and the counter shows "3". The value is -1 when no item is fully
            // visible, and then nothing is updated.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager =
                    recyclerView.layoutManager as LinearLayoutManager

                //当前状态为停止滑动
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lastCompletelyVisibleItemPosition =
                        layoutManager.findLastCompletelyVisibleItemPosition()
                    LogDebug.logger("lastVisibleItem-lastVisibleItem:" + lastCompletelyVisibleItemPosition)
                    //滑动切换试题
                    if (-1 != lastCompletelyVisibleItemPosition) {
                        changeProgressText(lastCompletelyVisibleItemPosition)
                    }
                }
            }
        })
        // The font and dark-mode passes only restyle the title bar and top area, so they do not
        // wait for the asynchronous load started here.
        getExamTopicData()
        changeFontSize()
        checkDarkMode()
    }

    /**
     * Each branch sets every restyled view explicitly, so calling this again after the setting
     * changes moves all of them to the other mode, including the progress drawable.
     */
    private fun checkDarkMode() {
        if (AppSettingUtils.isSettingDarkMode()) {
            val titleLayout =
                findViewById<ConstraintLayout>(com.fenbevex.baselibmodule.R.id.titleLayout)
            titleLayout?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A
                )
            )

            val headRetImageView =
                findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)
            headRetImageView?.setImageResource(com.fenbevex.baseresmodule.R.mipmap.iconnt_navret)

            val titleCenterTextView =
                findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
            titleCenterTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.greyColour999999
                )
            )


            mDataBinding?.roleNameTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.greyColour999999
                )
            )
            mDataBinding?.numberPeriodsTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.greyColour999999
                )
            )

            mDataBinding?.topLayout?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A
                )
            )
            mDataBinding?.allLayout?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A
                )
            )
            mDataBinding?.topLine30View?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A
                )
            )

            mDataBinding?.paperProgressBar?.progressDrawable =
                ContextCompat.getDrawable(
                    this,
                    com.fenbevex.answerpracticemodule.R.drawable.shape_paper_progressbar_bgblue
                )

        } else {
            val titleLayout =
                findViewById<ConstraintLayout>(com.fenbevex.baselibmodule.R.id.titleLayout)
            titleLayout?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.whiteColour
                )
            )

            val headRetImageView =
                findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)
            headRetImageView?.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_ret)

            val titleCenterTextView =
                findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
            titleCenterTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.blackColor333333
                )
            )

            mDataBinding?.roleNameTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.blackColor333333
                )
            )
            mDataBinding?.numberPeriodsTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.blackColor333333
                )
            )

            mDataBinding?.topLayout?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.whiteColour
                )
            )
            mDataBinding?.allLayout?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.greyColourF7F7F7
                )
            )
            mDataBinding?.topLine30View?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.whiteColour
                )
            )
            mDataBinding?.paperProgressBar?.progressDrawable =
                ContextCompat.getDrawable(
                    this,
                    com.fenbevex.answerpracticemodule.R.drawable.shape_paper_progressbar_bgwhite
                )
        }
    }

    /**
     * On the first pass each text view's original pixel size is stored in its tag, and every pass
     * adds the step to that stored size. For example, 42 px with a step of 6 gives 48 px, and a
     * second call still gives 48 rather than 54. Only AppCompatTextView children of topLayout are
     * affected, and any exception stops the pass silently.
     */
    private fun changeFontSize() {
        try {
            val allChildViews = AppSettingUtils.getAllChildViews(
                mDataBinding?.topLayout
            )
            for (childView in allChildViews) {
                if (childView is AppCompatTextView) {
                    if (childView.tag == null) {
                        childView.tag = childView.textSize
                    }
                    childView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        getTagSize(childView.tag) + AppSettingUtils.getSettingFontSizeStep()
                    )
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * A tag that is not a Float, such as one set elsewhere to another type, falls back to 15 px.
     */
    private fun getTagSize(tag: Any?): Float {
        return try {
            tag as Float
        } catch (e: Exception) {
            e.printStackTrace()
            15f
        }
    }

    private fun setAnswerResult(
        answerValue: String?,
        examTopicContentItemHolder: ExamTopicContentItemHolder?,
        contentPosition: Int
    ) {
        examTopicContentItemHolder?.sub_ans = answerValue
        notifyAdapterItemChanged(contentPosition)
    }

    /**
     * Errors from notifying are swallowed, so a bad position leaves the list as it was.
     */
    private fun notifyAdapterItemChanged(contentPosition: Int) {
        try {
            answerTopicAdapter?.notifyItemChanged(contentPosition)
        } catch (e: Exception) {
        }
    }

    //获取试题
    private fun getExamTopicData() {
        // Clearing usedInfo blocks answer saving until this request succeeds.
        showProgressDialog()
        usedInfo = null
        exercisesViewModel?.getDailyPracticeTopicList(dataValue)
            ?.observe(this@DailyPracticePracticeModePage, { response ->
                if (!isFinishing) {
                    dismissProgressDialog()
                    if ("000000" == response?.code) {
                        // The order matters: setShowData fills the adapter before changePosition
                        // reads item 0, and changePaperProgressBar runs after the counter has been
                        // set to "1". With total_topic "20" the bar shows 1/20*100 = 5.
                        usedInfo = response?.info?.data
                        mDataBinding?.topLayout?.visibility = View.VISIBLE
                        setTopShowData(response?.info)
                        setShowData(response?.info?.data?.ans_report)
                        changePosition(response?.info)
                        changePaperProgressBar()
                    } else {
                        // On failure the top area is hidden and the list is replaced by an empty
                        // list with the error layout; one specific local error code gets fixed
                        // text, and every other failure shows the server's message.
                        mDataBinding?.topLayout?.visibility = View.GONE
                        if ("-000002" == response?.errorCodeLocal) {
                            ToastUtils.show(
                                this@DailyPracticePracticeModePage,
                                "服务器开小差了,请稍后再试！"
                            )
                        } else {
                            ToastUtils.show(this@DailyPracticePracticeModePage, response?.msg)
                        }
                        answerTopicAdapter?.setNewInstance(ArrayList())
                        answerTopicAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                    }
                }
            })
    }

    /**
     * The total count is shown as the raw string from the response; changePaperProgressBar later
     * parses that same text, so a non-integer total leaves the bar unchanged.
     */
    private fun setTopShowData(info: DailyPracticeDataInfo?) {
        val sting = MMKVHelper.getSting("UserInfoRoleName")
        if (!TextUtils.isEmpty(sting)) {
            mDataBinding?.roleNameTextView?.text = sting
        } else {
            mDataBinding?.roleNameTextView?.text = ""
        }

        val total_topic = info?.data?.total_topic
        if (!TextUtils.isEmpty(total_topic)) {
            mDataBinding?.allPeriodsTextView?.text = total_topic
        } else {
            mDataBinding?.allPeriodsTextView?.text = ""
        }
    }

    private fun changePosition(info: DailyPracticeDataInfo?) {
        setDefaultValue(info)
    }

    /**
     * Resets the counter to "1", scrolls to the first page and fetches that page's detail if it is
     * absent. The ans_report check keeps getItem(0) from being called on an empty list, and any
     * other exception is swallowed.
     */
    private fun setDefaultValue(info: DailyPracticeDataInfo?) {
        try {
            mDataBinding?.numberPeriodsTextView?.text = "1"
            changeListPosition(0)
            if (!info?.data?.ans_report.isNullOrEmpty()) {
                currentTopicContentItemHolder = answerTopicAdapter?.getItem(0) ?: null
                if (currentTopicContentItemHolder?.detail == null) {
                    getTopicDetailsInfo(
                        currentTopicContentItemHolder?.id,
                        currentTopicContentItemHolder?.idx_num
                    )
                }
            }
        } catch (e: Exception) {
        }
    }

    //获取单题详情
    private fun getTopicDetailsInfo(topicId: String?, idx_num: String?) {
        // Without a topic id no request is made. Each call adds a new observer to the returned
        // LiveData, and the reply may arrive after the user has moved on; changeShowData matches
        // items by id, so the detail still reaches the right item.
        if (!TextUtils.isEmpty(topicId)) {
            exercisesViewModel?.getExamTopicSingleDetails(topicId, idx_num)
                ?.observe(this@DailyPracticePracticeModePage, { response ->
                    if (!isFinishing) {
                        if ("000000" == response?.code) {
                            changeShowData(response?.info)
                        }
                    }
                })
        }
    }

    /**
     * Assigns the fetched detail to every adapter item with the same id, then redraws the whole
     * list. Items that already hold a detail are not fetched again, because both callers check
     * detail for null first.
     */
    private fun changeShowData(currentItem: ExamContentItem?) {
        try {
            if (!TextUtils.isEmpty(currentItem?.id)) {
                if (!answerTopicAdapter?.data.isNullOrEmpty()) {
                    for (item in answerTopicAdapter?.data!!) {
                        if (!TextUtils.isEmpty(currentItem?.id) && TextUtils.equals(
                                currentItem?.id,
                                item?.id
                            )
                        ) {
                            item?.detail = currentItem
                        }
                    }
                    answerTopicAdapter?.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Every item's sub_ans is cleared, so any answer in the response is ignored and each question
     * starts unanswered. A null or empty list installs an empty list with the empty-state layout
     * instead.
     */
    private fun setShowData(info: ArrayList<ExamTopicContentItemHolder>?) {
        if (!info.isNullOrEmpty()) {
            for (item in info) {
                item?.sub_ans = ""
            }
        }
        if (!info.isNullOrEmpty()) {
            answerTopicAdapter?.setList(info)
        } else {
            answerTopicAdapter?.setNewInstance(ArrayList())
            answerTopicAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
        }
    }

    /**
     * Needs the item's id. KEY_IS_DARK is added only in dark mode, so the target sees no key at
     * all in light mode.
     */
    private fun showErrorCorrectionDialog(examContentItem: ExamContentItem?) {
        if (!TextUtils.isEmpty(examContentItem?.id)) {
            val bundle = Bundle()
            bundle.putString("KEY_ID", examContentItem?.id)
            if (AppSettingUtils.isSettingDarkMode()) {
                bundle.putString("KEY_IS_DARK", "1")
            }
            RouteUtils.navigation(
                "/needLoginExamPractice/errorCorrectionDialogPage",
                this,
                bundle,
                false
            )
        }
    }

    /**
     * An empty URL opens no dialog.
     */
    private fun showPicDialog(picUrl: String?) {
        if (!TextUtils.isEmpty(picUrl)) {
            val showOnePicDialog = ShowOnePicDialog(this)
            showOnePicDialog.setPicImageView(picUrl)
            showOnePicDialog.show()
        }
    }

    /**
     * Paired with recycleRichText in onDestroy; a failure here is ignored.
     */
    private fun initRichTextCacheDir() {
        try {
            RichText.initCacheDir(this)
        } catch (e: Exception) {
        }
    }

    /**
     * getItem can throw for an invalid position; the exception is swallowed, and the counter and
     * bar are then left unchanged as well.
     */
    private fun changeProgressText(lastVisibleItem: Int) {
        try {
            currentTopicContentItemHolder = answerTopicAdapter?.getItem(lastVisibleItem) ?: null
            if (currentTopicContentItemHolder?.detail == null) {
                getTopicDetailsInfo(
                    currentTopicContentItemHolder?.id,
                    currentTopicContentItemHolder?.idx_num
                )
            }
            setNumberPeriodValue(lastVisibleItem)
            changePaperProgressBar()
        } catch (e: Exception) {
        }
    }

    /**
     * Converts the 0-based page position into the 1-based number shown, so position 4 shows "5".
     */
    private fun setNumberPeriodValue(lastVisibleItem: Int) {
        try {
            mDataBinding?.numberPeriodsTextView?.text =
                lastVisibleItem.plus(1).toString()
        } catch (e: Exception) {
        }
    }

    private fun changeListPosition(position: Int) {
        try {
            mDataBinding?.listRecyclerView?.scrollToPosition(position)
        } catch (e: Exception) {
        }
    }

    private fun setProgressText(info: ExamContentResult.InfoBean?) {
        if (!TextUtils.isEmpty(info?.total_number)) {
            mDataBinding?.numberPeriodsTextView?.text = "1"
            mDataBinding?.allPeriodsTextView?.text = info?.total_number
            changePaperProgressBar()
        } else {
            mDataBinding?.numberPeriodsTextView?.text = ""
            mDataBinding?.allPeriodsTextView?.text = ""
            resetPaperProgressBar()
        }

        val sting = MMKVHelper.getSting("UserInfoRoleName")
        if (!TextUtils.isEmpty(sting)) {
            mDataBinding?.roleNameTextView?.text = sting
        } else {
            mDataBinding?.roleNameTextView?.text = ""
        }

        if (!TextUtils.isEmpty(info?.name)) {
            val mCenterTitleTextView: AppCompatTextView? =
                findViewById(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
            mCenterTitleTextView?.text = info?.name
        } else {
            val mCenterTitleTextView: AppCompatTextView? =
                findViewById(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
            mCenterTitleTextView?.text = "每日一练"
        }
    }

    /**
     * The bar is driven by the two counter TextViews rather than by stored numbers. Both must
     * parse to positive integers; otherwise the bar keeps its last value. For example, "3" of "20"
     * gives 15.
     */
    private fun changePaperProgressBar() {
        try {
            val numberPeriods = mDataBinding?.numberPeriodsTextView?.text.toString()
            val allPeriods = mDataBinding?.allPeriodsTextView?.text.toString()
            val numberPeriodsInt = getProgressIntValue(numberPeriods)
            val allPeriodsInt = getProgressIntValue(allPeriods)
            if (numberPeriodsInt > 0 && allPeriodsInt > 0) {
                mDataBinding?.paperProgressBar?.setProgress(
                    getProgressValue(
                        numberPeriods,
                        allPeriods
                    ), true
                )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Divides as floats, truncates to an int and clamps to 0–100, so "25" of "20" gives 125 and is
     * capped at 100. Empty or non-numeric text, or a total of 0 or less, returns 0.
     */
    private fun getProgressValue(numberPeriodsInt: String, allPeriodsInt: String): Int {
        try {
            if (!TextUtils.isEmpty(numberPeriodsInt) && !TextUtils.isEmpty(allPeriodsInt)) {
                val numberPeriodsFloat = numberPeriodsInt.toFloat()
                val allPeriodsFloat = allPeriodsInt.toFloat()
                if (allPeriodsFloat > 0f) {
                    val progressValue =
                        (numberPeriodsFloat / allPeriodsFloat * 100).toInt()
                    return if (progressValue < 0) {
                        0
                    } else if (progressValue > 100) {
                        100
                    } else {
                        progressValue
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Returns -1 for empty or non-integer text such as "20.5", which makes changePaperProgressBar
     * skip the update.
     */
    private fun getProgressIntValue(progressValue: String): Int {
        try {
            if (!TextUtils.isEmpty(progressValue)) {
                return progressValue.toInt()
            }
        } catch (e: Exception) {
        }
        return -1
    }

    private fun resetPaperProgressBar() {
        try {
            mDataBinding?.paperProgressBar?.setProgress(
                0, true
            )
        } catch (e: Exception) {
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases what RichText holds after initRichTextCacheDir set up its cache; errors are
        // ignored.
        recycleRichText()
    }

    private fun recycleRichText() {
        try {
            RichText.recycle()
        } catch (e: Exception) {
        }
    }

    //保存做题记录
    private fun getAnswerResult(
        recordId: String?,
        topicId: String?,
        answerValue: String?,
        showProgressDialog: Boolean,
        examTopicContentItemHolder: ExamTopicContentItemHolder?,
        contentPosition: Int
    ) {
        // Every caller in this class passes true, so a progress dialog covers each save.
        if (showProgressDialog) {
            showProgressDialog()
        }
        // Sends the record id, topic id and answer. Only on success is the answer written into
        // sub_ans and the page redrawn; on failure sub_ans stays as it was, which keeps a
        // subjective submit open for retry. Each call adds a new observer.
        exercisesViewModel?.getSavePracticeModeTopicResult(recordId, topicId, answerValue)
            ?.observe(this@DailyPracticePracticeModePage, { response ->
                if (!isFinishing) {
                    if (showProgressDialog) {
                        dismissProgressDialog()
                    }
                    if ("000000" == response?.code) {
                        examTopicContentItemHolder?.sub_ans = answerValue
                        notifyAdapterItemChanged(contentPosition)
                    } else {
                        if ("-000002" == response?.errorCodeLocal) {
                            ToastUtils.show(
                                this@DailyPracticePracticeModePage,
                                "服务器开小差了,请稍后再试！"
                            )
                        } else {
                            ToastUtils.show(this@DailyPracticePracticeModePage, response?.msg)
                        }
                    }
                }
            })
    }
}

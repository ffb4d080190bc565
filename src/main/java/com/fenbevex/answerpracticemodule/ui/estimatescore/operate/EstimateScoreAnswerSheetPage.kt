/*
 * Shows an answer-sheet grid for one estimate-score roll, with five question cells per row, and
 * lets the user jump back to a chosen question. onCreate applies the theme, builds the adapter in
 * initView and then calls getAnswerTopicCardList. That method observes ExercisesViewModel and
 * hands the result to setContentResult, which fills the adapter and marks the current cell via
 * setCurrentPosition. The fields rollId, itemId and currentPosition come from the launching intent
 * in getIntentData. Tapping a cell posts an EventBus message with the cell's index and value, then
 * closes the page.
 */
package com.fenbevex.answerpracticemodule.ui.estimatescore.operate

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.fenbevex.answerpracticemodule.databinding.ActivityEstimateScoreAnswerSheetBinding
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentResult
import com.fenbevex.baselibmodule.utils.AppSettingUtils
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import org.greenrobot.eventbus.EventBus

class EstimateScoreAnswerSheetPage : BaseLibActivity() {
    private var mDataBinding: ActivityEstimateScoreAnswerSheetBinding? = null
    private var exercisesViewModel: ExercisesViewModel? = null
    private var answerTopicSheetAdapter: EstimateScoreAnswerSheetAdapter? = null
    /**
     * Sent as the roll id in the request, so getIntentData must have filled it before
     * getAnswerTopicCardList runs.
     */
    private var rollId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set after super.onCreate but before setContentView, so the layout inflated
        // below picks it up.
        if (AppSettingUtils.isSettingDarkMode()) {
            //设置主题
            setTheme(com.fenbevex.baseresmodule.R.style.StatusBarBlack1A)
            BaseLibStatusBarHelperUtils.setStatusBarDarkMode(this)
        } else {
            //设置主题
            setTheme(com.fenbevex.baseresmodule.R.style.StatusBarWhite)
            BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        }
        mDataBinding = DataBindingUtil.setContentView<ActivityEstimateScoreAnswerSheetBinding>(
            this, com.fenbevex.answerpracticemodule.R.layout.activity_estimate_score_answer_sheet
        )
        // Calling the factory's create builds a new instance each time instead of fetching one
        // from a ViewModelStore, so every onCreate gets its own view model.
        exercisesViewModel =
            ViewModelProvider.AndroidViewModelFactory(application).create(ExercisesViewModel::class.java)


        // initView must run first: the observer writes to answerTopicSheetAdapter through safe
        // calls, and a null adapter would silently drop the result.
        initView()
        getAnswerTopicCardList()
    }

    private fun getAnswerTopicCardList() {
        showProgressDialog()
        exercisesViewModel?.getEstimateScoreTopicData(rollId)
            ?.observe(this) { result: ExamTopicContentResult? ->
                if (!isFinishing) {
                    dismissProgressDialog()
                    LogDebug.d("result?.info?.ans_record_id:${result?.info?.ans_record_id}")
                    // Only a response whose code equals this constant reaches setContentResult;
                    // any other code, or a null result, takes the error branch.
                    if ("000000" == result?.code) {
                        setContentResult(result)
                    } else {
                        if ("-000002" == result?.errorCodeLocal) {
                            ToastUtils.show(
                                this,
                                "服务器开小差了,请稍后再试！"
                            )
                        } else {
                            ToastUtils.show(this, result?.msg ?: null)
                        }
                        // On failure the list is cleared and the error layout is shown. An empty
                        // but successful result shows view_empty instead.
                        answerTopicSheetAdapter?.setNewInstance(ArrayList())
                        answerTopicSheetAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                    }
                }
            }
    }

    private fun setContentResult(result: ExamTopicContentResult?) {
        //没有题目数据时清空列表并显示空视图
        if (result == null || result.info == null || result.info?.roll_extra == null || result.info?.roll_extra?.isEmpty() == true) {
            answerTopicSheetAdapter?.setNewInstance(ArrayList())
            answerTopicSheetAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
        } else {
            answerTopicSheetAdapter?.setList(result.info?.roll_extra)
            //设置当前看到的题目的位置
            setCurrentPosition()
        }
    }

    private var currentPosition: Int = -1
    /**
     * A non-empty itemId takes priority over currentPosition. If itemId is set but matches no row,
     * nothing is highlighted and currentPosition is ignored.
     */
    private fun setCurrentPosition() {
        try {
            if (!TextUtils.isEmpty(itemId)) {
                val itemPosition: Int = getItemPositionById(itemId)
                if (itemPosition >= 0) {
                    answerTopicSheetAdapter?.setCurrentPosition(itemPosition)
                    // The whole list is redrawn so that both the old and the new highlighted cells
                    // are updated.
                    answerTopicSheetAdapter?.notifyDataSetChanged()
                }
            } else if (currentPosition >= 0) {
                answerTopicSheetAdapter?.setCurrentPosition(currentPosition)
                answerTopicSheetAdapter?.notifyDataSetChanged()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * 通过题目ID的获取位置
     */
    private fun getItemPositionById(mId: String?): Int {
        var tempPosition = -1
        if (!TextUtils.isEmpty(mId)) {
            answerTopicSheetAdapter?.getData()?.let {
                // The loop does not stop at the first match, so the last matching index wins. For
                // ids [a, b, a] and mId a, the result is 2. It stays -1 when nothing matches.
                for ((index, item) in it.withIndex()) {
                    if (TextUtils.equals(mId, item?.id)) {
                        tempPosition = index
                    }
                }
            }
        }
        return tempPosition
    }

    override fun getIntentData(intent: Intent) {
        super.getIntentData(intent)
        try {
            if (getIntent() != null) {
                // A missing KEY_POSITION gives -1, which setCurrentPosition treats as "no position
                // to highlight".
                currentPosition = getIntent().getIntExtra("KEY_POSITION", -1)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        // Each string extra overwrites its field only when it is non-empty, so absent extras keep
        // the field defaults.
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ROLL_ID"))) {
            rollId = getIntent().getStringExtra("KEY_ROLL_ID")!!
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID"))) {
            itemId = getIntent().getStringExtra("KEY_ID")!!
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_TITLE"))) {
            titleValue = getIntent().getStringExtra("KEY_TITLE")!!
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID_RECORD"))) {
            recordId = getIntent().getStringExtra("KEY_ID_RECORD")!!
        }
    }

    private var itemId: String = ""
    private var recordId = ""
    private var titleValue = ""
    private fun initView() {
        findViewById<AppCompatImageView?>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener { finish() }
        findViewById<AppCompatTextView?>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "答题卡"
        //初始化适配器
        answerTopicSheetAdapter = EstimateScoreAnswerSheetAdapter(this).apply {
            setChangeDarkMode(true)
        }
        //回调
        answerTopicSheetAdapter?.setOnItemClickCallBack { dataBean, s, i ->
            val mEventBusMsg = EventBusMsg("changeAnswerPagePosition_EstimateScore");
            mEventBusMsg.setPosition(i)
            mEventBusMsg.setPositionValue(s)
            EventBus.getDefault().post(mEventBusMsg)
            finish()
        }
        mDataBinding?.listRecyclerView?.setAdapter(answerTopicSheetAdapter)
        // The grid has five cells per row, so item 7 sits in row 2, column 3.
        val gridLayoutManager = GridLayoutManager(this, 5)
        mDataBinding?.listRecyclerView?.setLayoutManager(gridLayoutManager)
    }
}

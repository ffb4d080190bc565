/*
 * Shows one exam record's wrong answers as a grid of question numbers and lets the user jump back
 * to one of them. onCreate binds the layout and builds the view model, then initView sets up the
 * title, adapter and grid and calls getExamTopicData. getExamTopicData observes the view model's
 * result for recordId and fills the adapter, or shows an empty or error view. initView reads
 * titleValue and recordId, so getIntentData must fill them from the intent before it runs.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.fenbevex.answerpracticemodule.databinding.ActivityExamAnswerErrorSheetBinding
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.practice.adapter.AnswerTopicSheetAdapter
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import org.greenrobot.eventbus.EventBus

class ExamErrorSheetPage : BaseLibActivity() {

    private var mDataBinding: ActivityExamAnswerErrorSheetBinding? = null
    private var answerTopicSheetAdapter: AnswerTopicSheetAdapter? = null

    /**
     * These start as empty strings and keep that value when the matching extra is missing or
     * empty.
     */
    private var recordId: String? = ""
    private var titleValue: String? = ""
    private var rollId: String? = ""

    private var exercisesViewModel: ExercisesViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView<ActivityExamAnswerErrorSheetBinding>(
            this,
            com.fenbevex.answerpracticemodule.R.layout.activity_exam_answer_error_sheet
        )
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(application)
            .create(ExercisesViewModel::class.java)
        initView()
    }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // Each field is overwritten only by a non-empty extra, so an empty extra leaves the
        // earlier value.
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_ID_RECORD"))) {
            recordId = this.intent?.getStringExtra("KEY_ID_RECORD")
        }
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_ID"))) {
            rollId = this.intent?.getStringExtra("KEY_ID")
        }
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_TITLE"))) {
            titleValue = this.intent?.getStringExtra("KEY_TITLE")
        }
    }

    private fun initView() {
        findViewById<AppCompatImageView?>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener {
            finish()
        }
        // The bar header is fixed text, and the page title below it falls back to an empty string.
        findViewById<AppCompatTextView?>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "错题卡"
        if (!TextUtils.isEmpty(titleValue)) {
            mDataBinding?.pageTitleTextView?.text = titleValue
        } else {
            mDataBinding?.pageTitleTextView?.text = ""
        }

        answerTopicSheetAdapter = AnswerTopicSheetAdapter(this).apply {
            // This is set before any list reaches the adapter, so it applies from the first item.
            isNotShowIdx_num = true
        }

        // 点击题号后通知答题页跳转到对应位置并关闭
        answerTopicSheetAdapter?.setOnItemClickCallBack { view, itemValue, position ->
            if (position >= 0) {
                // If the third cell is tapped, the message carries position 2 and positionValue
                // "3", a one-based label.
                EventBus.getDefault().post(
                    EventBusMsg("changeErrorAnswerShowPagePosition").apply {
                        setPosition(position)
                        setPositionValue((position + 1).toString())
                    }
                )
                finish()
            }
        }
        mDataBinding?.listRecyclerView?.adapter = answerTopicSheetAdapter
        // The grid has five columns, so 12 wrong answers fill two full rows and two cells of a
        // third.
        mDataBinding?.listRecyclerView?.layoutManager = GridLayoutManager(this, 5)
        getExamTopicData()
    }

    /**
     * 获取错题表数据
     */
    private fun getExamTopicData() {
        showProgressDialog()
        // The observer is tied to this activity's lifecycle. The isFinishing check drops a result
        // that arrives while the page is closing.
        exercisesViewModel?.getExamErrorTopicList(recordId)?.observe(this) {
            if (!isFinishing) {
                dismissProgressDialog()
                // Only code "000000" counts as success. A null response goes to the failure
                // branch.
                if ("000000" == it?.code) {
                    if (it?.info?.error_report.isNullOrEmpty()) {
                        answerTopicSheetAdapter?.run {
                            // Clearing the list with an empty instance removes old items, so the
                            // empty view can show.
                            setNewInstance(arrayListOf())
                            setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
                        }
                    } else {
                        answerTopicSheetAdapter?.setList(it?.info?.error_report)
                    }
                } else {
                    // The local code "-000002" gets a fixed server-busy message. Any other failure
                    // shows the server's own msg.
                    if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, it?.msg)
                    }
                    answerTopicSheetAdapter?.run {
                        setNewInstance(arrayListOf())
                        setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                    }
                }
            }
        }
    }

}

/*
 * Shows one exam question, identified by the KEY_ID string extra, in a vertical list backed by
 * AnalystAnswerExamAdapter. onCreate builds the binding and view models, then initView wires the
 * title bar and adapter callbacks and requests the question straight away. The observed result
 * becomes either a one-item list or an emptied list with an error or empty layout. RichText's
 * cache directory is set up at start and recycled in onDestroy.
 */
package com.fenbevex.answerpracticemodule.ui.errorcorrection

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.ActivityErrorcorrectionTopicDetailsBinding
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.exam.adapter.AnalystAnswerExamAdapter
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.common.CopyWritingPicsViewModel
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentItem
import com.fenbevex.baselibmodule.javabeen.topic.TopicSingleResult
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.dialog.showpic.ShowOnePicDialog
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import com.zzhoujay.richtext.RichText

class ErrorCorrectionTopicDetailsPage : BaseLibActivity() {

    private var mDataBinding: ActivityErrorcorrectionTopicDetailsBinding? = null

    private var exercisesViewModel: ExercisesViewModel? = null
    private var copyWritingPicsViewModel: CopyWritingPicsViewModel? = null

    private var rollId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_errorcorrection_topic_details)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        // Calling the factory's create directly builds a fresh instance on every onCreate, not one
        // kept in a ViewModelStore, so recreating the activity sends the request again.
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(
            ExercisesViewModel::class.java
        )
        copyWritingPicsViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(
            CopyWritingPicsViewModel::class.java
        )
        initView()
    }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // This reads the activity's current intent, not the parameter. rollId stays empty unless
        // KEY_ID holds a non-empty string, and the request made from initView uses whatever rollId
        // holds at that moment.
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_ID"))) {
            rollId = this.intent?.getStringExtra("KEY_ID") ?: ""
        }
    }

    private fun initView() {
        // Runs before the adapter exists. Errors from the RichText setup are swallowed so the page
        // still opens.
        initRichTextCacheDir()
        val titleBackImageView = findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)
        titleBackImageView?.setOnClickListener {
            finish()
        }
        val titleCenterTextView = findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
        titleCenterTextView?.text = "试题详情"
        val context = this
        analystAnswerExamAdapter = AnalystAnswerExamAdapter(context)
        analystAnswerExamAdapter?.setChangeSingle(true)
        analystAnswerExamAdapter?.setShowErrorCorrection(false)
        analystAnswerExamAdapter?.setShowUsedTimeLayout(false)
        analystAnswerExamAdapter?.setShowIdNumber(false)
        analystAnswerExamAdapter?.setShowYourAnswer(false)
        analystAnswerExamAdapter?.setShowParseErrorCorrection(false)
        // The position argument is ignored. Only the item's id is passed on, and an item without
        // an id opens nothing.
        analystAnswerExamAdapter?.setOnErrorCorrectionCallBack { data, position ->
            this.showErrorCorrectionDialog(data)
        }
        // Empty URLs are dropped. A non-empty URL goes to the routed video player page under
        // KEY_URL.
        analystAnswerExamAdapter?.setOnVideoTextItemClickCallBack() { url, positison ->
            LogDebug.d("ClickCallBack1:" + url)
            if (!TextUtils.isEmpty(url)) {
                val bundle = Bundle()
                bundle.putString("KEY_URL", url)
                RouteUtils.navigation("/needLoginExamPractice/VideoPlayerPage", this, bundle, false)
            }
        }
        // There is no empty check here because showPicDialog ignores empty URLs itself.
        analystAnswerExamAdapter?.setOnPicsItemClickCallBack() { url, positison ->
            LogDebug.d("ClickCallBack2:" + url)
            this.showPicDialog(url)
        }
        mDataBinding?.listRecyclerView?.adapter = analystAnswerExamAdapter
        val recyclerViewLayoutManager = RecyclerViewLinearlayoutManager(context)
        recyclerViewLayoutManager.orientation = RecyclerView.VERTICAL
        mDataBinding?.listRecyclerView?.layoutManager = recyclerViewLayoutManager
        getListData()
    }

    private fun showErrorCorrectionDialog(data: ExamContentItem?) {
        // The routed correction page receives the question id under the same KEY_ID extra that
        // this page reads.
        if (!TextUtils.isEmpty(data?.id)) {
            val bundle = Bundle()
            bundle.putString("KEY_ID", data?.id)
            RouteUtils.navigation("/needLoginExamPractice/errorCorrectionDialogPage", this, bundle, false)
        }
    }

    private fun showPicDialog(data: String?) {
        if (!TextUtils.isEmpty(data)) {
            val mShowOnePicDialog = ShowOnePicDialog(this)
            mShowOnePicDialog.setPicImageView(data)
            mShowOnePicDialog.show()
        }
    }

    private fun initRichTextCacheDir() {
        try {
            RichText.initCacheDir(this)
        } catch (ex: Exception) {
        }
    }

    /**
     * Assigned in initView and null before then, which is why every use goes through ?..
     */
    private var analystAnswerExamAdapter: AnalystAnswerExamAdapter? = null

    private fun getListData() {
        // The progress dialog is dismissed only inside the observer, so it stays up until the
        // LiveData delivers a value.
        showProgressDialog()
        exercisesViewModel?.getExamTopicSingleDetails(rollId, "")
            ?.observe(this) { singleResult: TopicSingleResult? ->
                if (!isFinishing && !isFinishing) {
                    dismissProgressDialog()
                    // A code of "000000" shows the data. Any other result, including null, toasts
                    // a fixed server message when errorCodeLocal is "-000002" or the result's msg
                    // otherwise, then empties the list under the error layout.
                    if ("000000" == singleResult?.code) {
                        setShowDataList(singleResult)
                    } else {
                        if ("-000002" == singleResult?.errorCodeLocal) {
                            ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this, singleResult?.msg)
                        }
                        analystAnswerExamAdapter?.setNewInstance(ArrayList())
                        analystAnswerExamAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                    }
                }
            }
    }

    /**
     * 展示单题数据，无数据时显示空视图
     */
    private fun setShowDataList(singleResult: TopicSingleResult?) {
        // The single question is wrapped in a one-element list to fill the adapter. A null info
        // falls through to run, which shows the empty layout rather than the error one.
        singleResult?.info?.apply {
            val list = ArrayList<ExamContentItem>()
            list.add(this)
            analystAnswerExamAdapter?.setList(list)
        }?: kotlin.run {
            analystAnswerExamAdapter?.setNewInstance(ArrayList())
            analystAnswerExamAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases what initRichTextCacheDir set up. Exceptions are swallowed so they do not
        // interrupt teardown.
        recycleRichText()
    }

    private fun recycleRichText() {
        try {
            RichText.recycle()
        } catch (ex: Exception) {
        }
    }

}

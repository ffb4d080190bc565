/*
 * Pages through the real questions of one estimate-score paper. Unlike a per-call LiveData,
 * results arrive on one shared stream: observeTopicList subscribes once to
 * getEstimateScoreTopicListResult, and requestList only starts getEstimateScoreTopicList.
 * setTopicList reads isPullDown and isShowProgressDialog from each result to decide whether to
 * replace or append rows and whether to close the dialog. showHit is the only filter state, and it
 * is sent with every request.
 */
package com.fenbevex.answerpracticemodule.ui.estimatescore

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.ActivityExamEstimatescoreTopiclistBinding
import com.fenbevex.answerpracticemodule.javabeen.estimatescore.EstimateScoreListItem
import com.fenbevex.answerpracticemodule.javabeen.estimatescore.EstimateScoreTopicList
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.estimatescore.adapter.EstimateScoreListTopicAdapter
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentItem
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager

/**
 * Description:估分-考后真题列表
 *
 * Opened from the estimate score list (and the "roll_guess_details" push) with KEY_DATA, the
 * EstimateScoreListItem of one paper, and an optional KEY_TITLE. Lists the paper's real questions
 * 15 a page; where the set shows hits (show_hited "1") the list can be narrowed to the questions
 * that were guessed, and a question's hit titles open the guessed-details page.
 */
class EstimateScoreTopicListPage : BaseLibActivity() {

    private var mDataBinding: ActivityExamEstimatescoreTopiclistBinding? = null
    private var exercisesViewModel: ExercisesViewModel? = null
    private var topicAdapter: EstimateScoreListTopicAdapter? = null

    /**
     * Read once from the KEY_DATA extra; if that extra is missing or of another type this stays
     * null, and requestList then refuses to load because the id is empty.
     */
    private var listItem: EstimateScoreListItem? = null
    private var titleValue: String? = ""

    /*只看撞题："1" 只看撞中的题*/
    private var showHit = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(ExercisesViewModel::class.java)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_exam_estimatescore_topiclist)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        initView()
        // The observer is attached once here, before the first request, and later requests reuse
        // it rather than adding more observers.
        observeTopicList()
        // The first load replaces the list and shows the dialog; pull-to-refresh later sends true,
        // false, so the refresh header stands in for the dialog.
        requestList(true, true)
    }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // as? yields null for a wrong type instead of throwing, and the try catches failures while
        // reading the serializable extra; both cases leave listItem null.
        try {
            listItem = getIntent()?.getSerializableExtra("KEY_DATA") as? EstimateScoreListItem
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_TITLE"))) {
            titleValue = getIntent()?.getStringExtra("KEY_TITLE")
        }
    }

    private fun initView() {
        findViewById<AppCompatImageView?>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener {
            finish()
        }
        findViewById<AppCompatTextView?>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "考后真题"
        // KEY_TITLE wins, else the item's nextTitle, and if that is null too the header is empty;
        // this reads fields set in getIntentData, so that must have run first.
        mDataBinding?.headerTitleTextView?.text = if (!TextUtils.isEmpty(titleValue)) titleValue else listItem?.nextTitle ?: ""
        // The count text appears only when topic_num is non-empty; for example "30" shows 共30题.
        mDataBinding?.showTestNumberTextView?.text = if (!TextUtils.isEmpty(listItem?.topic_num)) "共${listItem?.topic_num}题" else ""

        // The hit rate is shown only where the set allows it.
        if ("1" == listItem?.show_rate && !TextUtils.isEmpty(listItem?.hit_rate)) {
            mDataBinding?.guessedRatioLayout?.visibility = View.VISIBLE
            // hit_rate is appended exactly as sent, so "85%" shows 撞题率85%; nothing here adds a
            // unit.
            mDataBinding?.guessedRatioTextView?.text = "撞题率${listItem?.hit_rate}"
        } else {
            mDataBinding?.guessedRatioLayout?.visibility = View.GONE
        }
        // Where the filter is not offered the check box stays hidden, so showHit stays empty and
        // every request asks for all questions.
        if ("1" == listItem?.show_hited) {
            mDataBinding?.guessedCheckBoxLayout?.visibility = View.VISIBLE
            mDataBinding?.guessedCheckBox?.setOnCheckedChangeListener { _, isChecked ->
                showHit = if (isChecked) "1" else ""
                // Toggling the filter restarts from a replace with the dialog, so pages loaded
                // under the other filter are discarded.
                requestList(true, true)
            }
        } else {
            mDataBinding?.guessedCheckBoxLayout?.visibility = View.GONE
        }

        topicAdapter = EstimateScoreListTopicAdapter(this).apply {
            // Every row click goes to openGuessedDetails, which ignores rows without hit types.
            setOnItemClickCallBack { item, _ -> openGuessedDetails(item) }
        }
        mDataBinding?.listRecyclerView?.adapter = topicAdapter
        RecyclerViewLinearlayoutManager(this).apply {
            this.orientation = RecyclerView.VERTICAL
            mDataBinding?.listRecyclerView?.layoutManager = this
        }
        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        // Load-more starts on and is then switched by each successful reply according to its page
        // size.
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        // A pull-down replaces the list without the dialog, while load-more passes false so its
        // reply is appended.
        mDataBinding?.refreshLayout?.setOnRefreshListener { requestList(true, false) }
        mDataBinding?.refreshLayout?.setOnLoadMoreListener { requestList(false, false) }
    }

    /**
     * The id check runs before any dialog, so a missing paper only shows a toast; the !! below is
     * reached only after TextUtils.isEmpty has ruled out null, and a missing roll_id is sent as an
     * empty string.
     */
    private fun requestList(isPullDown: Boolean, showProgressDialog: Boolean) {
        val id = listItem?.id
        if (TextUtils.isEmpty(id)) {
            ToastUtils.show(this, "试卷不存在")
            return
        }
        if (showProgressDialog) showProgressDialog()
        exercisesViewModel?.getEstimateScoreTopicList(isPullDown, showProgressDialog, showHit, id!!, listItem?.roll_id ?: "")
    }

    private fun observeTopicList() {
        exercisesViewModel?.getEstimateScoreTopicListResult()?.observe(this) {
            if (!isFinishing) setTopicList(it)
        }
    }

    /**
     * A pull-down replaces the list, a load-more appends; fewer than 15 questions means the last
     * page.
     */
    private fun setTopicList(result: EstimateScoreTopicList?) {
        // Closes the dialog only when the request behind this result opened one, so refresh and
        // load-more replies do not call dismiss.
        if (result?.isShowProgressDialog == true) dismissProgressDialog()
        // Both indicators are stopped before the code check, so a failed reply still ends the
        // spinner.
        if (mDataBinding?.refreshLayout?.isRefreshing == true) mDataBinding?.refreshLayout?.finishRefresh()
        if (mDataBinding?.refreshLayout?.isLoading == true) mDataBinding?.refreshLayout?.finishLoadMore()
        when {
            "000000" == result?.code -> {
                // A null info on success is treated as an empty page.
                val list = result.info ?: arrayListOf()
                if (result.isPullDown) {
                    topicAdapter?.setList(list)
                    // The empty view is set only on a pull-down with no rows; an empty load-more
                    // appends nothing.
                    if (list.isEmpty()) topicAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
                } else {
                    topicAdapter?.addData(list)
                }
                // With a page size of 15, a reply of 15 rows keeps load-more on and one of 7 rows
                // turns it off. This also runs for pull-downs, so refreshing a short list disables
                // load-more, and failed replies leave it unchanged.
                mDataBinding?.refreshLayout?.setEnableLoadMore(list.size >= 15)
            }
            "-000002" == result?.errorCodeLocal -> ToastUtils.show(this, "服务器开小差了,请稍后再试！")
            else -> ToastUtils.show(this, result?.msg)
        }
    }

    /**
     * Prefers topic_id and falls back to id; a row with neither, or with a null or empty
     * hited_types, opens nothing. KEY_GUESS_ID is the paper's id from listItem, not the row's.
     */
    private fun openGuessedDetails(item: ExamContentItem?) {
        val topicId = if (!TextUtils.isEmpty(item?.topic_id)) item?.topic_id else item?.id
        if (TextUtils.isEmpty(topicId) || item?.hited_types.isNullOrEmpty()) return
        val bundle = Bundle()
        bundle.putString("KEY_GUESS_ID", listItem?.id)
        bundle.putString("KEY_TOPIC_ID", topicId)
        bundle.putStringArrayList("KEY_KIND", item?.hited_types)
        RouteUtils.navigation("/needLoginExamPractice/EstimateScoreGuessedDetailsPage", this, bundle, false)
    }
}

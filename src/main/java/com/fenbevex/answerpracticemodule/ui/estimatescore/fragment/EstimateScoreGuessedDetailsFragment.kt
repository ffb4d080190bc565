/*
 * Shows the guessed-score detail topics as a list that pages locally three items at a time, with
 * each row's topic detail filled in by a separate request. The caller sets the ids, the hit type
 * and the parse flag first. The first onResume then loads the whole topic list through
 * ExercisesViewModel. startGetData shows the first three items and keeps the rest in listData, and
 * each load-more moves the next three into the adapter. For every item that reaches the adapter,
 * getTopicDetailsInfo fetches its detail. changeShowData attaches the detail to the matching row
 * and refreshes it.
 */
package com.fenbevex.answerpracticemodule.ui.estimatescore.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.answerpracticemodule.databinding.FragmentEstimatescoreGuesseddetailsBinding
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.estimatescore.adapter.AnalystEstimateScoreTopicAdapter
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentItem
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.dialog.showpic.ShowOnePicDialog
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager

/**
 * Fragment-预估分详情猜中体系
 * */
class EstimateScoreGuessedDetailsFragment : BaseLibFragment() {
    private var isItVisible = false

    private var mDataBinding: FragmentEstimatescoreGuesseddetailsBinding? = null
    private var analystEstimateScoreTopicAdapter: AnalystEstimateScoreTopicAdapter? = null
    private var exercisesViewModel: ExercisesViewModel? = null
    /**
     * Holds only the topics not yet handed to the adapter; startGetData and loadMoreData cut shown
     * items out of it as paging goes on.
     */
    private var listData: ArrayList<ExamTopicContentItemHolder> = ArrayList()
    /**
     * Read once, in initView, so setIsParse must be called before the view is created to reach the
     * adapter.
     */
    private var isParse = false
    /**
     * guessId and topicId must both be non-empty, or getEstimateScoreTopicList sends no request at
     * all.
     */
    private var guessId = ""
    private var topicId = ""
    private var hitType = ""

    //是否开始处理数据
    private var isStartGetData = false
    fun setIsParse(isParse: Boolean) {
        this.isParse = isParse
    }

    fun setGuessId(guessId: String) {
        this.guessId = guessId
    }

    fun setTopicId(topicId: String) {
        this.topicId = topicId
    }

    fun setHitType(hitType: String) {
        this.hitType = hitType
    }

    /**
     * Replaces the contents of listData; a null or empty list simply clears it.
     */
    fun setDataList(dataList: ArrayList<ExamTopicContentItemHolder>?) {
        if (dataList != null && dataList.isNotEmpty()) {
            listData.clear()
            listData.addAll(dataList)
        } else {
            listData.clear()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built directly by the factory's create, so each fragment instance gets its own ViewModel
        // instead of one kept in a ViewModelStore.
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application)
            .create(ExercisesViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        isItVisible = true
        // The list is fetched only on the first resume, so returning to the fragment does not
        // reload and restart the three-at-a-time paging.
        if (!isStartGetData) {
            isStartGetData = true
            getEstimateScoreTopicList(true)
        }
    }

    override fun onPause() {
        super.onPause()
        isItVisible = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDataBinding = DataBindingUtil.inflate<FragmentEstimatescoreGuesseddetailsBinding>(
            LayoutInflater.from(mContext),
            com.fenbevex.answerpracticemodule.R.layout.fragment_estimatescore_guesseddetails,
            container,
            false
        )
        // initView runs after inflation because it reads the RecyclerView and refresh layout from
        // mDataBinding.
        initView()
        return mDataBinding?.root
    }

    private fun initView() {
        analystEstimateScoreTopicAdapter = AnalystEstimateScoreTopicAdapter(mContext)
        analystEstimateScoreTopicAdapter?.setParse(isParse)
        analystEstimateScoreTopicAdapter?.setShowPathText(true)
        analystEstimateScoreTopicAdapter?.setShowYourAnswer(false)
        analystEstimateScoreTopicAdapter?.setNoneActionLayout(true)
        analystEstimateScoreTopicAdapter?.setShowPosition(true)
        analystEstimateScoreTopicAdapter?.setShowErrorCorrection(false) //纠错按钮是否显示
        // A non-empty text from a video item is passed as KEY_URL to the video player route; an
        // empty one is ignored.
        analystEstimateScoreTopicAdapter?.setOnVideoTextItemClickCallBack { text, position ->
            run {
                LogDebug.d("ClickCallBack1:${text}")
                if (!TextUtils.isEmpty(text)) {
                    val bundle = Bundle()
                    bundle.putString("KEY_URL", text)
                    RouteUtils.navigation(
                        "/needLoginExamPractice/VideoPlayerPage",
                        mContext,
                        bundle,
                        false
                    )
                }
            }
        }
        analystEstimateScoreTopicAdapter?.setOnPicsItemClickCallBack { text, position ->
            run {
                LogDebug.d("ClickCallBack2:${text}")
                showPicDialog(text)
            }
        }
        mDataBinding?.listRecyclerView?.adapter = analystEstimateScoreTopicAdapter
        val linearlayoutManager = RecyclerViewLinearlayoutManager(mContext)
        linearlayoutManager.orientation = RecyclerView.VERTICAL
        mDataBinding?.listRecyclerView?.layoutManager = linearlayoutManager

        // Pull-to-refresh is off; load-more is the only gesture and only pages through listData
        // already in memory.
        mDataBinding?.refreshLayout?.setEnableRefresh(false)
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        mDataBinding?.refreshLayout?.setOnLoadMoreListener { loadMoreData() }
    }

    //获取猜中体系数据
    private fun getEstimateScoreTopicList(showProgressDialog: Boolean) {
        if (!TextUtils.isEmpty(guessId) && !TextUtils.isEmpty(topicId)) {
            if (showProgressDialog) {
                showProgressDialog()
            }
            // Each call adds a new observer tied to the view lifecycle; isAdded guards against
            // toasts or list updates after the fragment is detached.
            exercisesViewModel?.getEstimateScoreGuessedDetails(hitType, guessId, topicId)
                ?.observe(
                    viewLifecycleOwner
                ) { result ->
                    if (isAdded) {
                        if (showProgressDialog) {
                            dismissProgressDialog()
                        }
                        // Code 000000 means success and starts paging; local error code -000002
                        // shows a fixed server-busy toast; anything else shows the server's msg.
                        if ("000000" == result?.code) {
                            setDataList(result?.info)
                            startGetData()
                        } else if ("-000002" == result?.errorCodeLocal) {
                            ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(mActivity, result?.msg)
                        }
                    }
                }
        }
    }

    private fun startGetData() {
        if (listData != null && listData.isNotEmpty()) {
            LogDebug.d("startGetData--1")
            // With more than three items, only indices 0..2 are shown now. For example, 8 topics
            // show 3 here and leave 5 for load-more.
            if (listData.size > 3) {
                LogDebug.d("startGetData--2")
                mDataBinding?.refreshLayout?.setEnableLoadMore(true)
                //截取前3条数据
                analystEstimateScoreTopicAdapter?.setList(listData.slice(0..2))
                getContentList(listData.slice(0..2))
                // minus with a set removes every element equal to one of the three shown, so any
                // equal duplicates further on are dropped too.
                listData= ArrayList(
                    listData?.minus(
                        listData.slice(0..2).toSet()
                    )!!
                )
            } else {
                LogDebug.d("startGetData--3")
                // Three or fewer items fit on one page, so load-more is turned off and details are
                // fetched for the whole adapter list.
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                analystEstimateScoreTopicAdapter?.setList(listData)
                getContentListLess()
            }
        } else {
            // An empty result clears the adapter and shows the shared empty-state layout.
            analystEstimateScoreTopicAdapter?.setNewInstance(ArrayList())
            analystEstimateScoreTopicAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
        }
    }

    private fun showProgressDialogDelay() {
        showProgressDialog()
        mDataBinding?.listRecyclerView?.postDelayed({
            dismissProgressDialog()
        }, 1000)
    }

    /**
     * Requests details for every row already in the adapter; used only when all items were set in
     * one go.
     */
    private fun getContentListLess() {
        if (analystEstimateScoreTopicAdapter?.data != null && analystEstimateScoreTopicAdapter?.data?.isNotEmpty() == true) {
            analystEstimateScoreTopicAdapter?.data?.forEach {
                getTopicDetailsInfo(it?.topic_id, it?.idx_num)
            }
        }
    }

    //每次加载剩余数据中的前3条
    private fun loadMoreData() {
        if (listData != null && listData.isNotEmpty()) {
            // Continuing the 8-item example: the first load-more takes 3 of the remaining 5 and
            // leaves 2. The next one has 2 ≤ 3, appends both and disables load-more.
            if (listData.size > 3) {
                analystEstimateScoreTopicAdapter?.addData(listData.slice(0..2))
                getContentList(listData.slice(0..2))
                listData= ArrayList(
                    listData?.minus(
                        listData.slice(0..2).toSet()
                    )!!
                )
            } else {
                analystEstimateScoreTopicAdapter?.addData(listData)
                getContentList(listData)
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
            }
        }
    }

    private fun setFooterView() {
        val view: View? = getLayoutInflater().inflate(
            com.fenbevex.baseresmodule.R.layout.view_footer_end_background_none,
            mDataBinding?.listRecyclerView as ViewGroup?,
            false
        )
        analystEstimateScoreTopicAdapter?.addFooterView(view!!, 0)
    }

    /**
     * Starts one detail request per given item, then ends any running load-more so the footer
     * stops spinning; finishLoadMore is given 1000.
     */
    private fun getContentList(subList: List<ExamTopicContentItemHolder?>?) {
        if (subList != null && subList.isNotEmpty()) {
            subList?.forEach {
                LogDebug.d("startGetData--getTopicDetailsInfo")
                getTopicDetailsInfo(it?.topic_id, it?.idx_num)
            }
        }
        mDataBinding?.refreshLayout?.let {
            if (it.isLoading) {
                it?.finishLoadMore(1000)
            }
        }
    }

    //获取题目详情
    private fun getTopicDetailsInfo(topicId: String?, idx_num: String?) {
        // Rows without a topic_id get no detail request and keep a null detail.
        if (!TextUtils.isEmpty(topicId)) {
            exercisesViewModel?.getExamTopicSingleDetails(topicId, idx_num)
                ?.observe(
                    viewLifecycleOwner
                ) { result ->
                    if (isAdded) {
                        // Failed detail responses are ignored silently, so that row just stays
                        // without its detail.
                        if ("000000" == result?.code) {
                            changeShowData(result?.info)
                        }
                    }
                }
        }
    }

    /**
     * Responses arrive in any order, so the detail is matched to rows by id against topic_id
     * rather than by position.
     */
    private fun changeShowData(currentItem: ExamContentItem?) {
        try {
            if (!TextUtils.isEmpty(currentItem?.id)) {
                if (analystEstimateScoreTopicAdapter?.data != null && analystEstimateScoreTopicAdapter?.data?.isNotEmpty() == true) {
                    analystEstimateScoreTopicAdapter?.data?.forEach {
                        if (!TextUtils.isEmpty(currentItem?.id)
                            && TextUtils.equals(currentItem?.id, it?.topic_id)
                        ) {
                            // The detail is written into the adapter's own item object, which is
                            // what the row binds when notifyItemChanged redraws it.
                            it?.detail = currentItem
                            changListItem(currentItem)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //刷新列表中对应的条目
    private fun changListItem(currentItem: ExamContentItem?) {
        try {
            if (analystEstimateScoreTopicAdapter?.data != null && analystEstimateScoreTopicAdapter?.data?.isNotEmpty() == true) {
                // Every index whose topic_id equals the detail id is refreshed, so equal topics
                // appearing twice both update.
                for (i in analystEstimateScoreTopicAdapter?.data?.indices!!) {
                    if (!TextUtils.isEmpty(currentItem?.id) && TextUtils.equals(
                            currentItem?.id, analystEstimateScoreTopicAdapter?.data?.get(i)?.topic_id
                        )
                    ) {
                        notifyListAdapterItemChanged(i)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun notifyListAdapterItemChanged(position: Int) {
        try {
            // Only the single position is rebound, not the whole list, so rows already shown keep
            // their state.
            analystEstimateScoreTopicAdapter?.notifyItemChanged(position)
        } catch (e: Exception) {
        }
    }

    /**
     * 显示图片
     *
     * @param url：图片地址
     */
    private fun showPicDialog(url: String) {
        // An empty picture address opens no dialog.
        if (!TextUtils.isEmpty(url)) {
            val dialog = ShowOnePicDialog(mContext)
            dialog.setPicImageView(url)
            dialog.show()
        }
    }
}

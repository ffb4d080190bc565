/*
 * Shows a paged list of featured questions, with three tabs that choose a sort key,
 * pull-to-refresh and load-more. Every fetch goes through requestHandpickTopicList, which waits
 * 500 ms and then asks HandpickTopicViewModel for a page. The result comes back through the
 * LiveData observed in subscribeExamKnowledgePointList, which closes the dialog and indicators and
 * then passes success to setHandpickTopicList or shows an error. The isPullDown flag on each
 * result decides whether the page replaces the list or is appended. sortValue is shared state that
 * is read when each delayed request runs, so tabs set it before refreshing.
 */
package com.fenbevex.answerpracticemodule.ui.handpicktopic

import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.adapter.HandpickTopicAdapter
import com.fenbevex.answerpracticemodule.databinding.ActivityExamExamHandpicktopicListBinding
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.exam.handpicktopic.HandpickTopicResult
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager

/**
 * onCreate creates the ViewModel, binds the layout and then runs initView, which both wires the UI
 * and starts the first load.
 */
class HandpickTopicListPage : BaseLibActivity() {

    private var mDataBinding: ActivityExamExamHandpicktopicListBinding? = null
    private var handpickTopicAdapter: HandpickTopicAdapter? = null
    private var handpickTopicViewModel: HandpickTopicViewModel? = null
    /**
     * Sort key sent with every request; only the tab listener changes it, and "all" matches tab 0,
     * which is selected at start.
     */
    private var sortValue = "all"
    /**
     * Tab order must match the position-to-sortValue mapping in the listener: 0 is "all", 1 is
     * "sale", 2 is "buy".
     */
    private val tabTitles = arrayOf("全部", "销量", "已购买")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory's create builds a fresh instance on each onCreate rather than looking one up
        // in the activity's ViewModelStore.
        handpickTopicViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(
            HandpickTopicViewModel::class.java)
        // initView reaches every list view through mDataBinding, so the binding must be set before
        // it runs.
        mDataBinding = DataBindingUtil.setContentView(this,R.layout.activity_exam_exam_handpicktopic_list)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        initView()
    }

    private fun initView(){
        var backImageView = findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)
        backImageView?.run {
            setOnClickListener{
                finish()
            }
        }
        var titleCenterTextView = findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
        titleCenterTextView?.run {
            text = "精选试题"
        }
        mDataBinding?.run {
            examKnowledgePointTabLayout?.run {
                setTabData(tabTitles)
            }
        }
        mDataBinding?.examKnowledgePointTabLayout?.run {
            setCurrentTab(0)
        }
        //设置侦听器
        mDataBinding?.examKnowledgePointTabLayout?.run {
            // Reselect does the same as select, so tapping the current tab reloads the first page
            // with the progress dialog.
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // A position outside 0..2 leaves sortValue as it was, but the list is still
                    // refreshed.
                    when(position){
                        0 -> sortValue = "all"
                        1 -> sortValue = "sale"
                        2 -> sortValue = "buy"
                    }
                    refreshHandpickTopicList(true)
                }
                override fun onTabReselect(position: Int) {
                    when(position){
                        0 -> sortValue = "all"
                        1 -> sortValue = "sale"
                        2 -> sortValue = "buy"
                    }
                    refreshHandpickTopicList(true)
                }
            })
        }
        handpickTopicAdapter = HandpickTopicAdapter(this)
        handpickTopicAdapter?.run {
            // Items with a null or empty id are ignored; otherwise the id goes to the detail route
            // under "KEY_ID".
            setOnItemClickCallBack{ model, _ ->
                if (!TextUtils.isEmpty(model?.id)){
                    val bundle = Bundle()
                    bundle.putString("KEY_ID", model?.id)
                    RouteUtils.navigation("/needLogin/payMixedCommodityDetails",this@HandpickTopicListPage,bundle,false)
                }
            }
        }
        mDataBinding?.run {
            handpickTopicRecyclerView?.run {
                adapter = handpickTopicAdapter
            }
        }
        var recyclerViewLinearlayoutManager = RecyclerViewLinearlayoutManager(this).apply {
            orientation= LinearLayoutManager.VERTICAL
        }
        mDataBinding?.handpickTopicRecyclerView?.run {
            layoutManager =recyclerViewLinearlayoutManager
        }
        mDataBinding?.run {
            refreshLayout?.run {
                setEnableRefresh(true)
            }
        }
        mDataBinding?.run {
            refreshLayout?.run {
                setEnableLoadMore(true)
            }
        }
        mDataBinding?.run {
            refreshLayout?.run {
                //刷新回调
                setOnRefreshListener {
                    // Passes false because the refresh header already shows progress, so no dialog
                    // is opened.
                    refreshHandpickTopicList(false)
                }
            }
        }
        mDataBinding?.run {
            refreshLayout?.run {
                setOnLoadMoreListener {
                    // Appends the next page without the dialog and without clearing the footer or
                    // the load-more flag.
                    requestHandpickTopicList(false,false)
                }
            }
        }
        //订阅 精选试题列表
        subscribeExamKnowledgePointList()
        //精选试题列表
        refreshHandpickTopicList(true)
    }

    private fun subscribeExamKnowledgePointList(){
        handpickTopicViewModel?.run {
            getHandpickTopicListResult()?.run {
                // The activity is the lifecycle owner; results that arrive while it is finishing
                // are dropped entirely.
                observe(this@HandpickTopicListPage,{ result ->
                    if (!this@HandpickTopicListPage.isFinishing){
                        result?.run {
                            // The dialog is closed only when the result's isShowProgressDialog
                            // flag is set.
                            if (isShowProgressDialog) {
                                dismissProgressDialog()
                            }
                        }
                        mDataBinding?.run {
                            refreshLayout?.run {
                                // Both the refresh and load-more indicators are ended on every
                                // result, success or error.
                                if (isRefreshing) {
                                    finishRefresh()
                                }
                            }
                        }
                        mDataBinding?.run {
                            refreshLayout?.run {
                                if (isLoading) {
                                    finishLoadMore()
                                }
                            }
                        }
                        when {
                            // "000000" is the only code treated as success.
                            result?.code == "000000" -> {
                                setHandpickTopicList(result)
                            }
                            // The local error code "-000002" gets a fixed server-busy message;
                            // every other non-success shows the server's msg. For a first page both
                            // clear the list and show the error view; a later page keeps the list.
                            result?.errorCodeLocal == "-000002" -> {
                                ToastUtils.show(this@HandpickTopicListPage, "服务器开小差了,请稍后再试！")
                                // A null isPullDown counts as a first page here.
                                if (result?.isPullDown != false) {
                                    handpickTopicAdapter?.run {
                                        setNewInstance(ArrayList())
                                    }
                                    handpickTopicAdapter?.run {
                                        setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                                    }
                                }
                            }
                            else -> {
                                ToastUtils.show(this@HandpickTopicListPage, result?.msg)
                                if (result?.isPullDown != false) {
                                    handpickTopicAdapter?.run {
                                        setNewInstance(ArrayList())
                                    }
                                    handpickTopicAdapter?.run {
                                        setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                                    }
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Returns true only for text that parses to a positive Int. Null, "", "0", "-3", "12a" and
     * values beyond Int range all give false, and parse errors are printed.
     */
    private fun isOverZero(numberValue:String?):Boolean{
        try {
            if (numberValue.isNullOrEmpty()){
                return false
            }
            if (numberValue.toInt() > 0){
                return true
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return false
    }

    private fun setHandpickTopicList(result: HandpickTopicResult?){
        //记录总数
        if (isOverZero(result?.info?.total)){
            mDataBinding?.totalNumberTextView?.run {
                text = "共${result?.info?.total}篇"
            }
        }else{
            mDataBinding?.totalNumberTextView?.run {
                text = "共0篇"
            }
        }
        //第一次加载数据
        if (result?.isPullDown == true) {
            if (result.info?.list.isNullOrEmpty()) {
                // An empty first page turns load-more off and shows an empty view instead of the
                // footer.
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                handpickTopicAdapter?.run {
                    setNewInstance(ArrayList())
                }
                // The "buy" tab gets its own empty layout; every other sort uses the default one.
                if (sortValue == "buy"){
                    handpickTopicAdapter?.run {
                        setEmptyView(R.layout.view_empty_handpicktopic1)
                    }
                }else{
                    handpickTopicAdapter?.run {
                        setEmptyView(R.layout.view_empty_handpicktopic)
                    }
                }
            } else {
                // A page with fewer than 30 items is treated as the last one: 12 items turn
                // load-more off and add the end footer, while 30 items leave load-more on.
                if ((result.info?.list?.size ?: 0) in 0..29){
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                handpickTopicAdapter?.run {
                    setList(result.info?.list)
                }
                // The list is scrolled back to the top because a new sort or refresh replaces the
                // items.
                scrollToPositionTop()
            }
        } else {
            if (result?.info?.list.isNullOrEmpty()) {
                // An empty appended page ends paging and adds the end footer, leaving the items
                // already shown untouched.
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                setFooterView()
            } else {
                if ((result?.info?.list?.size ?: 0) in 0..29){
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                handpickTopicAdapter?.run {
                    // addData appends after the existing items, and the same under-30 rule marks
                    // the last page.
                    result?.info?.list?.let { addData(it) }
                }
            }
        }
    }
    /**
     * The scroll is posted 350 ms later so that it follows the list update; any exception is
     * swallowed.
     */
    private fun scrollToPositionTop(){
        try {
            mDataBinding?.handpickTopicRecyclerView?.run {
                postDelayed({
                    mDataBinding?.handpickTopicRecyclerView?.layoutManager?.scrollToPosition(0)
                }, 350)
            }
        }catch (e:Exception){
        }
    }
    /**
     * Re-binds the item at listSize - 2, so 5 items refresh position 3. Sizes below 2 do nothing.
     */
    private fun changeLastPosition(listSize: Int) {
        if (listSize - 2 >= 0){
            try {
                handpickTopicAdapter?.run {
                    notifyItemChanged(listSize - 2)
                }
            }catch (e:Exception){
            }
        }
    }

    private fun setFooterView(){
        try {
            // The footer is added only if none exists; refreshHandpickTopicList removes it, so
            // each new first page can add a fresh one.
            if (handpickTopicAdapter?.hasFooterLayout() != true){
                var footerContentView = layoutInflater.inflate(com.fenbevex.baseresmodule.R.layout.view_footer_end, mDataBinding?.handpickTopicRecyclerView, false)
                handpickTopicAdapter?.run {
                    addFooterView(footerContentView,0)
                }
            }
        }catch (e:Exception){
        }
    }
    /**
     * Undoes any end-of-list state left by an earlier sort or page by turning load-more back on
     * and removing the footer, then requests page one.
     */
    private fun refreshHandpickTopicList(willShowProgressDialog: Boolean){
        mDataBinding?.run {
            refreshLayout?.run {
                setEnableLoadMore(true)
            }
        }
        handpickTopicAdapter?.run {
            removeAllFooterView()
        }
        requestHandpickTopicList(true,willShowProgressDialog)
    }

    /**
     * The dialog opens at once, but the request is posted 500 ms later on the RecyclerView and
     * skipped if the activity is finishing.
     */
    private fun requestHandpickTopicList(isPullDown: Boolean, willShowProgressDialog: Boolean){
        try {
            if (willShowProgressDialog){
                showProgressDialog()
            }
            mDataBinding?.run {
                handpickTopicRecyclerView?.run {
                    postDelayed({
                        if (!this@HandpickTopicListPage.isFinishing){
                            handpickTopicViewModel?.run {
                                // sortValue is read when the delayed block runs, so two tab
                                // changes within 500 ms send two requests that both use the later
                                // sort.
                                getHandpickTopicList(isPullDown, willShowProgressDialog, sortValue)
                            }
                        }
                    }, 500)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}

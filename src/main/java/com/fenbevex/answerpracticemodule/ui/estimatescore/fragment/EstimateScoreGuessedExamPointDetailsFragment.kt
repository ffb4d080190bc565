/*
 * Shows a paged list of exam items and, when one is tapped, its knowledge-point article in a
 * WebView with the item's hit text highlighted. The rows come from setDataList, which startGetData
 * then pages ten at a time, or from getEstimateScoreTopicList, which fetches them through
 * ExercisesViewModel on resume while the adapter is empty. For each row put into the adapter,
 * getTopicDetailsInfo fetches the topic's detail, and changeShowData writes it onto every row with
 * that topic_id before the row is redrawn. A tapped row hides refreshLayout and loads built HTML
 * into the WebView. When the page finishes, it is scrolled to the top, made visible 650 ms later,
 * and searched for itemHitValue 200 ms after that. The setters must run before onResume because an
 * empty guessId or topicId skips the list request.
 */
package com.fenbevex.answerpracticemodule.ui.estimatescore.fragment

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.FragmentEstimatescoreGuesseddetailsKdBinding
import com.fenbevex.answerpracticemodule.javabeen.estimatescore.EstimateScoreGuessedDetails
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.estimatescore.fragment.adapter.EstimateScoreExamPointAdapter
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentItem
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder
import com.fenbevex.baselibmodule.javabeen.examknowledgepoint.ExamKnowledgePointDetailsResult
import com.fenbevex.baselibmodule.javabeen.topic.TopicSingleResult
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.dialog.showpic.ShowOnePicDialog
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager

// Kotlin类 EstimateScoreGuessedExamPointDetailsFragment：预测得分试题详情Fragment页面
class EstimateScoreGuessedExamPointDetailsFragment : BaseLibFragment() {
    /**
     * Null until onCreateView; most uses go through ?. so calls made before the view exists do
     * nothing.
     */
    private var mDataBinding: FragmentEstimatescoreGuesseddetailsKdBinding? = null
    /**
     * Set to true in onResume and false in onPause.
     */
    private var isItVisible = false
    /**
     * Together with topicId this must be non-empty for getEstimateScoreTopicList to send its
     * request; hitType is passed along unchecked.
     */
    private var guessId: String? = ""
    private var topicId: String? = ""
    private var hitType: String? = ""
    private var exercisesViewModel: ExercisesViewModel? = null
    private var isStartGetData = false
    private var estimateScoreExamPointAdapter: EstimateScoreExamPointAdapter? = null
    /**
     * Holds the items not yet added to the adapter; startGetData and loadMoreData take its first
     * ten and reassign it to the remainder.
     */
    private var listData: ArrayList<ExamTopicContentItemHolder> = arrayListOf()

    /**
     * The text highlighted in the article WebView; it is set per tapped item and emptied by the
     * back button.
     */
    private var itemHitValue: String? = ""
    //设置 预测得分ID
    fun setGuessId(value: String?) {
        guessId = value
    }

    //设置 questions ID
    fun setTopicId(value: String?) {
        topicId = value
    }

    //设置 hitType 类型
    fun setHitType(value: String?) {
        hitType = value
    }

    //设置 ArrayList<ExamTopicContentItemHolder> 数据
    fun setDataList(list: ArrayList<ExamTopicContentItemHolder>) {
        // Copies the elements rather than keeping the caller's list, so later changes to the
        // caller's list don't affect paging.
        listData.clear()
        listData.addAll(list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // create() builds a new instance directly instead of going through a ViewModelStore, so
        // this ViewModel belongs to this fragment instance alone.
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application)
            .create(ExercisesViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        isItVisible = true
        // The request runs only when the adapter exists and has no rows, so returning to an
        // already filled page does not fetch again.
        if(estimateScoreExamPointAdapter != null && estimateScoreExamPointAdapter!!.data != null &&
            estimateScoreExamPointAdapter!!.data.isEmpty()){
            getEstimateScoreTopicList(true)
        }
    }

    /**
     * Shows the first page: for 25 items the adapter gets items 0..9, details are fetched for
     * those ten, listData keeps the other 15, and load-more is enabled. With no items, it shows an
     * empty list with the empty view.
     */
    private fun startGetData() {
        if (listData.isEmpty()) {
            estimateScoreExamPointAdapter?.setNewInstance(arrayListOf<ExamTopicContentItemHolder>())
            estimateScoreExamPointAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
        } else {
            LogDebug.d("startGetData--1")
            if (listData.size > 10) {
                LogDebug.d("startGetData--2")
                mDataBinding?.refreshLayout?.setEnableLoadMore(true)
                estimateScoreExamPointAdapter?.setList(listData.slice(0..9))
                getContentList(listData.slice(0..9))
                // Removal uses equality against the shown ten, so a later item equal to one of
                // them is removed as well.
                listData = (listData - listData.slice(0..9).toSet()) as ArrayList<ExamTopicContentItemHolder>
            } else {
                LogDebug.d("startGetData--3")
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                // Ten or fewer items all fit on one page, so load-more stays off and details are
                // fetched for the rows the adapter now holds.
                estimateScoreExamPointAdapter?.setList(listData)
                getContentListLess()
            }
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
        // Inflates with an inflater from mContext rather than the one passed in; attachment to the
        // container is left to the fragment.
        mDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.fragment_estimatescore_guesseddetails_kd,
            container,
            false
        )
        // initView reads the binding, so it must run after inflation.
        initView()
        return mDataBinding?.root
    }

    //初始化 WebView
    private fun initWebView() {
        val webSettings = mDataBinding?.itemDetailWebView?.settings
        webSettings?.textZoom = 100
        webSettings?.javaScriptEnabled = true //打开 javaScript
        webSettings?.javaScriptCanOpenWindowsAutomatically = true
        webSettings?.builtInZoomControls = true
        webSettings?.setSupportZoom(true)
        webSettings?.displayZoomControls = false
        // Every load goes to the network instead of using the WebView cache.
        webSettings?.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webSettings?.allowUniversalAccessFromFileURLs = false
        webSettings?.allowFileAccessFromFileURLs = false
        webSettings?.allowFileAccess = false
        webSettings?.allowContentAccess = true
        // These clients hide the page during loading, reveal it after scrolling, and keep
        // navigation inside this WebView.
        mDataBinding?.itemDetailWebView?.webChromeClient = webChromeClient
        mDataBinding?.itemDetailWebView?.webViewClient = webViewClient
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is never cleared, so the WebView can still be reached here; if onCreateView
        // never ran, the !! inside throws and the catch swallows it.
        destroyWebView()
    }

    //销毁 WebView
    private fun destroyWebView() {
        try {
            val settings = mDataBinding!!.itemDetailWebView.settings
            settings.javaScriptEnabled = false
            // JavaScript is turned off and the WebView emptied before destroy(), because the
            // WebView can't be used after that call.
            mDataBinding!!.itemDetailWebView.clearHistory()
            mDataBinding!!.itemDetailWebView.removeAllViews()
            mDataBinding!!.itemDetailWebView.destroy()
        } catch (e: Exception) {
        }
    }

    //定义 WebViewChrome
    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, titleValue: String?) {
            super.onReceivedTitle(view, titleValue)
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }
    }

    //定义 WebViewClient
    private val webViewClient: WebViewClient = object : WebViewClient() {
        //开始加载
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            try {
                // Hiding the page while it loads keeps it from showing before pageUpToTop has
                // scrolled it; pageUpToTop makes it visible again.
                if (isAdded) mDataBinding!!.itemDetailWebView.visibility = View.INVISIBLE
            } catch (e: Exception) {
            }
        }

        //结束加载
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            pageUpToTop()
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Any non-empty URL is loaded in this same WebView and true is returned, so no other
            // app takes the navigation; an empty URL falls back to the default handling.
            return if (!TextUtils.isEmpty(request?.url?.toString())) {
                if (view != null) {
                    view.loadUrl(request?.url?.toString()!!)
                }
                return true
            } else super.shouldOverrideUrlLoading(view, request)
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            super.onReceivedSslError(view, handler, error)
            // Any SSL error cancels the load.
            handler?.cancel()
        }
    }

    //页面滚动到顶部
    private fun pageUpToTop() {
        try {
            if (isAdded) {
                // pageUp(true) jumps straight to the top, and the page is shown 650 ms later,
                // followed by the search for the hit text.
                mDataBinding?.itemDetailWebView?.pageUp(true)
                mDataBinding?.itemDetailWebView?.postDelayed({
                    mDataBinding?.itemDetailWebView?.visibility = View.VISIBLE
                    findAllAsync()
                }, 650)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //网页搜索
    private fun findAllAsync() {
        try {
            if (isAdded) {
                mDataBinding?.itemDetailWebView?.postDelayed({
                    // Matches from the previous article are cleared first, so an item without hits
                    // shows no highlight.
                    mDataBinding?.itemDetailWebView?.clearMatches()
                    if (!TextUtils.isEmpty(itemHitValue)) {
                        mDataBinding?.itemDetailWebView?.findAllAsync(itemHitValue!!)
                        try {
                            // setFindIsUp is looked up by reflection; any failure to find or
                            // invoke it is ignored, and the findAllAsync call above still runs.
                            val mIsDoneCounteMethod = WebView::class.java.getMethod(
                                "setFindIsUp",
                                java.lang.Boolean.TYPE
                            )
                            mIsDoneCounteMethod.invoke(
                                mDataBinding?.itemDetailWebView,
                                true
                            )
                        } catch (ignored: Throwable) {
                        }
                    }
                }, 200)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initView() {
        estimateScoreExamPointAdapter = EstimateScoreExamPointAdapter(mContext)
        // A row tap opens its article through checkExamPointItem.
        estimateScoreExamPointAdapter!!.setOnItemClickCallBack { item, _ ->
            checkExamPointItem(item)
        }
        mDataBinding?.listRecyclerView?.adapter = estimateScoreExamPointAdapter

        val linearLayoutManager = RecyclerViewLinearlayoutManager(mContext)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        mDataBinding?.listRecyclerView?.layoutManager = linearLayoutManager
        // Pull-to-refresh is never used; load-more stays off until startGetData finds more than
        // ten items.
        mDataBinding?.refreshLayout?.setEnableRefresh(false)
        mDataBinding?.refreshLayout?.setEnableLoadMore(false)
        //加载更多监听
        mDataBinding?.refreshLayout?.setOnLoadMoreListener { loadMoreData() }
        //返回按钮监听,返回到知识点目录
        mDataBinding?.itemDetailBackImageView?.setOnClickListener {
            // Returns from the article to the list by swapping the two layouts; the WebView keeps
            // its page until the next load.
            itemHitValue = ""
            mDataBinding?.refreshLayout?.visibility = View.VISIBLE
            mDataBinding?.itemDetailWebViewLayout?.visibility = View.GONE
        }
        initWebView()
    }

    //知识点监听事件
    private fun checkExamPointItem(value: ExamTopicContentItemHolder?) {
        // A row with an empty kd_id does nothing, and no progress dialog is shown.
        if (!TextUtils.isEmpty(value?.kd_id)) {
            showProgressDialog()
            val getArticleDetail: MutableLiveData<ExamKnowledgePointDetailsResult>? =
                exercisesViewModel?.getArticleDetail(value?.kd_id)
            // Each tap observes the LiveData returned for that request; the observer is bound to
            // viewLifecycleOwner, so it stops when the view is destroyed.
            getArticleDetail?.observe(
                viewLifecycleOwner
            ) { result ->
                if (isAdded) {
                    dismissProgressDialog()
                    // Only code "000000" opens the article; the "-000002" local error code gets a
                    // fixed toast, and anything else shows the server msg.
                    if ("000000" == result?.code) {
                        mDataBinding?.refreshLayout?.visibility = View.GONE
                        mDataBinding?.itemDetailWebViewLayout?.visibility = View.VISIBLE
                        itemHitValue = getHitValue(value?.hits)
                        if (!TextUtils.isEmpty(result?.info?.content)) {
                            // Adds a style to each image tag so images scale to the page width:
                            // "<img src=a>" becomes "<img style=max-width:100%;height:auto
                            // src=a>".
                            val contentValue = result?.info?.content?.replace(
                                "<img",
                                "<img style=max-width:100%;height:auto",
                                false
                            )
                            var sumValue = ""
                            var titleValue = ""
                            if (!TextUtils.isEmpty(result?.info?.title)) {
                                // Title and from are HTML-escaped so they render as text, while
                                // content is inserted as HTML.
                                titleValue =
                                    "<p style=\"font-size: 18px; color: #333333; font-weight: bold;\">${TextUtils.htmlEncode(result?.info?.title)}</p>"
                            }
                            var fromValue = ""
                            if (!TextUtils.isEmpty(result?.info?.from)) {
                                fromValue =
                                    "<p style=\"font-size: 12px; color: #999999;\">${TextUtils.htmlEncode(result?.info?.from)}</p>"
                            }
                            if (!TextUtils.isEmpty(titleValue)) sumValue += titleValue
                            if (!TextUtils.isEmpty(fromValue)) sumValue += fromValue
                            sumValue += contentValue
                            // The page puts the title, then the source, then the content, under a
                            // device-width viewport with user scaling turned off.
                            val htmlValue = "<html>" +
                                    "<head><meta charset=\"utf-8\" />" +
                                    "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1," +
                                    "user-scalable=no\" /></head>" +
                                    "<body>$sumValue</body></html>"
                            if (!TextUtils.isEmpty(htmlValue)) {
                                mDataBinding?.itemDetailWebView?.loadDataWithBaseURL(
                                    null, htmlValue,
                                    "text/html", "utf-8", null
                                )
                            }
                        } else {
                            // Empty content still switches to the WebView layout but shows a blank
                            // page.
                            mDataBinding?.itemDetailWebView?.loadUrl("about:blank")
                        }
                    } else if ("-000002" == result?.errorCodeLocal) {
                        ToastUtils.show(
                            mActivity,
                            "服务器开小差了,请稍后再试！"
                        )
                    } else {
                        ToastUtils.show(mActivity, result?.msg)
                    }
                }
            }
        }
    }

    //得到 hitValue
    private fun getHitValue(hits: String?): String? {
        // Maps null to "" so callers get an empty string instead of null.
        return if (TextUtils.isEmpty(hits)) "" else hits
    }

    /**
     * showPro controls both showing and dismissing the progress dialog, so both calls stay paired.
     */
    private fun getEstimateScoreTopicList(showPro:Boolean){
        if(!TextUtils.isEmpty(guessId) && !TextUtils.isEmpty(topicId)){
            if (showPro)  showProgressDialog()
            //获取知识点目录数据
            val getGuessedDetails: MutableLiveData<EstimateScoreGuessedDetails>? = exercisesViewModel?.getEstimateScoreGuessedDetails(
                hitType, guessId,
                topicId
            )
            getGuessedDetails?.observe(
                viewLifecycleOwner
            ) { returnValue ->
                if (isAdded) {
                    if (showPro) dismissProgressDialog()
                    if ("000000" == returnValue?.code) {
                        // Only a response with code "000000" replaces the list; other responses
                        // leave the current rows as they are.
                        setListData(returnValue)
                    } else if ("-000002" == returnValue?.errorCodeLocal) {
                        ToastUtils.show(
                            mActivity, "服务器开小差了,请稍后再试！"
                        )
                    } else {
                        ToastUtils.show(mActivity, returnValue?.msg)
                    }
                }
            }
        }
    }

    //设置数据
    private fun setListData(result: EstimateScoreGuessedDetails?) {
        // A null or empty info list clears the rows and shows the empty view.
        if (result == null || result.info.isNullOrEmpty()) {
            estimateScoreExamPointAdapter?.setNewInstance(arrayListOf<ExamTopicContentItemHolder>())
            estimateScoreExamPointAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
        } else {
            // Replaces all rows; unlike startGetData, no detail fetch is started for these rows
            // here.
            estimateScoreExamPointAdapter?.setList(result.info!!)
        }
    }

    //直接得到有多少个试题详情
    private fun getContentListLess() {
        // Fetches details for every current adapter row, unlike getContentList, which covers only
        // the page it is given.
        if (estimateScoreExamPointAdapter?.data != null && !estimateScoreExamPointAdapter!!.data.isEmpty()) {
            estimateScoreExamPointAdapter!!.data.forEach { item ->
                getTopicDetailsInfo(item?.topic_id, item?.idx_num)
            }
        }
    }

    private fun loadMoreData() {
        // For 15 remaining items, the first call adds ten and keeps five; the next call adds the
        // last five and turns load-more off, so listData is not consumed again.
        if (!listData.isEmpty()) {
            if (listData.size > 10) {
                estimateScoreExamPointAdapter?.addData(listData.slice(0..9))
                getContentList(listData.slice(0..9))
                listData = (listData - listData.slice(0..9).toSet()) as ArrayList<ExamTopicContentItemHolder>
            } else {
                estimateScoreExamPointAdapter?.addData(listData)
                getContentList(listData)
                //底部加载不可用
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
            }
        }
    }

    //设置底部布局
    private fun setFooterView() {
        // Inflates the end-of-list footer without attaching it and adds it to the adapter at index
        // 0.
        val layoutInflater = layoutInflater
        val footerView = layoutInflater.inflate(
            com.fenbevex.baseresmodule.R.layout.view_footer_end_background_none, mDataBinding?.listRecyclerView,
            false
        )
        estimateScoreExamPointAdapter?.addFooterView(footerView, 0)
    }


    private fun getContentList(list: List<ExamTopicContentItemHolder?>?) {
        // Starts one detail request per item; each response updates its row on its own.
        if (!list.isNullOrEmpty()) {
            list.forEach { item ->
                LogDebug.d("startGetData--getTopicDetailsInfo")
                getTopicDetailsInfo(item?.topic_id, item?.idx_num)
            }
        }
        // Ends the load-more animation after 1000 ms, but only during a load-more; the call from
        // startGetData leaves the footer alone.
        mDataBinding?.refreshLayout?.apply {
            //平滑刷新，加载完成
            if (isLoading) {
                finishLoadMore(1000)
            }
        }
    }

    private fun getTopicDetailsInfo(contentId: String?, idx_num: String?) {
        // Items with an empty topic_id get no detail; failed responses are ignored, so such rows
        // keep their previous content.
        if (!TextUtils.isEmpty(contentId)) {
            //获取试题内容的具体信息
            val getExamTopicDetails: MutableLiveData<TopicSingleResult>? =
                exercisesViewModel?.getExamTopicSingleDetails(contentId,idx_num)
            getExamTopicDetails?.observe(
                viewLifecycleOwner
            ) { result ->
                if (isAdded) {
                    if ("000000" == result?.code) {
                        changeShowData(result?.info)
                    }
                }
            }
        }
    }


    //改变显示数据
    private fun changeShowData(currentItem: ExamContentItem?) {
        try {
            // The returned id is compared with each row's topic_id; every row with that id gets
            // the same detail object.
            if (!TextUtils.isEmpty(currentItem?.id)) {
                if (estimateScoreExamPointAdapter?.data != null && estimateScoreExamPointAdapter!!.data.isNotEmpty()) {
                    //遍历循环得到当前Item数量然后改变列表中的内容
                    estimateScoreExamPointAdapter!!.data.forEach { item ->
                        if (!TextUtils.isEmpty(currentItem?.id) && TextUtils.equals(
                                currentItem?.id,
                                item?.topic_id
                            )
                        ) {
                            item?.detail = currentItem
                            // changListItem scans all rows again and notifies each one whose
                            // topic_id matches.
                            changListItem(currentItem)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //改变数据
    private fun changListItem(currentItem: ExamContentItem?) {
        try {
            if (estimateScoreExamPointAdapter?.data != null && estimateScoreExamPointAdapter!!.data.isNotEmpty()) {
                // Loops by index because notifyItemChanged needs the row position.
                val listSize: Int = estimateScoreExamPointAdapter!!.data.size
                for (i in 0 until listSize) {
                    if (!TextUtils.isEmpty(currentItem?.id) && TextUtils.equals(
                            currentItem?.id,
                            estimateScoreExamPointAdapter?.data?.get(i)?.topic_id
                        )
                    ) {
                        notifyListAdapterItemChanged(i)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    //通知数据修改
    private fun notifyListAdapterItemChanged(position: Int) {
        try {
            // Redraws only that row, so rows without a detail yet stay as they are.
            estimateScoreExamPointAdapter?.notifyItemChanged(position)
        } catch (e: Exception) {
        }
    }


    //显示一个图片对话框
    private fun showPicDialog(value: String?) {
        // An empty image value shows no dialog.
        if (!TextUtils.isEmpty(value)) {
            //显示图片欣赏
            val mShowOnePicDialog = ShowOnePicDialog(mContext)
            mShowOnePicDialog.setPicImageView(value)
            mShowOnePicDialog.show()
        }
    }

}

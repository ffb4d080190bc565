/*
 * Shows the knowledge points of one estimate-score guess in a paged list and opens a tapped
 * point's HTML detail in a WebView overlay that replaces the list. The three setters must run
 * before the view resumes: onResume fetches the list through the ExercisesViewModel when the
 * adapter is empty, and that fetch is skipped unless guessId and topicId are non-empty. A second
 * path pages a caller-supplied list into the adapter ten at a time from listData and requests each
 * row's topic detail. Each detail reply is written into every row whose topic_id matches, and
 * those rows are redrawn. When a detail page finishes loading, the WebView scrolls to the top,
 * becomes visible and highlights itemHitValue.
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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.FragmentEstimatescoreGuesseddetailsZsdBinding
import com.fenbevex.answerpracticemodule.javabeen.estimatescore.EstimateScoreGuessedDetails
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.estimatescore.fragment.adapter.EstimateScoreKnowledgePointAdapter
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentItem
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.dialog.showpic.ShowOnePicDialog
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager

class EstimateScoreGuessedKnowledgePointDetailsFragment : BaseLibFragment() {
    private var isStartGetData = false
    private var isItVisible = false
    private var mDataBinding: FragmentEstimatescoreGuesseddetailsZsdBinding? = null
    private var estimateScoreKnowledgePointAdapter: EstimateScoreKnowledgePointAdapter? = null
    private var exercisesViewModel: ExercisesViewModel? = null
    /**
     * Rows not yet handed to the adapter; each page moves up to ten rows from here into the
     * adapter.
     */
    private var listData = ArrayList<ExamTopicContentItemHolder>()
    /**
     * guessId and topicId must both be non-empty before getEstimateScoreTopicList sends any
     * request; hitType is passed through unchecked.
     */
    private var guessId: String? = ""
    private var topicId: String? = ""
    private var hitType: String? = ""
    /**
     * Keyword highlighted in the detail WebView; set from the tapped item's hits and reset to
     * empty by the back button.
     */
    private var itemHitValue: String? = ""

    fun setGuessId(guessId: String?) {
        this.guessId = guessId
    }

    fun setTopicId(topicId: String?) {
        this.topicId = topicId
    }

    fun setHitType(hitType: String?) {
        this.hitType = hitType
    }

    /**
     * Copies the elements into the fragment's own list, so later clears or additions to the
     * caller's list do not change listData.
     */
    fun setDataList(list: java.util.ArrayList<ExamTopicContentItemHolder>) {
        listData.clear()
        listData.addAll(list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AndroidViewModelFactory.create builds a new instance directly rather than through a
        // ViewModelProvider store, so this fragment object alone holds it.
        val application = mActivity.application
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(
            ExercisesViewModel::class.java
        )
    }

    override fun onResume() {
        super.onResume()
        isItVisible = true
        // Fetches only while the adapter has no rows, so returning to a filled list keeps its
        // rows. A null adapter makes the check false and skips the fetch.
        if (estimateScoreKnowledgePointAdapter?.data?.isEmpty() == true) {
            getEstimateScoreTopicList(true)
        }
    }

    /**
     * Fills the first page from listData: more than ten rows shows ten and enables load-more, ten
     * or fewer shows them all with load-more off, and none shows the empty view.
     */
    private fun startGetData() {
        if (listData.isNotEmpty()) {
            LogDebug.d("startGetData--1")
            // For example, 25 rows: rows 0 to 9 are shown and detailed here, 15 stay in listData,
            // and load-more pages 10 to 19 and then the last 5. Exactly 10 rows takes the else
            // branch.
            if (listData.size > 10) {
                LogDebug.d("startGetData--2")
                mDataBinding?.refreshLayout?.setEnableLoadMore(true)
                estimateScoreKnowledgePointAdapter?.setList(
                    listData.slice(
                        0..9
                    )
                )
                getContentList(listData.slice(0..9))
                // minus drops every element equal to one of the shown ten, so an equal duplicate
                // later in the list is removed as well.
                listData = ArrayList(listData.minus(listData.slice(0..9).toSet()))
            } else {
                LogDebug.d("startGetData--3")
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                estimateScoreKnowledgePointAdapter?.setList(listData)
                // At this point the adapter holds exactly listData, so the details are requested
                // for those same rows.
                getContentListLess()
            }
        } else {
            estimateScoreKnowledgePointAdapter?.setNewInstance(ArrayList())
            estimateScoreKnowledgePointAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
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
        mDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.fragment_estimatescore_guesseddetails_zsd,
            container,
            false
        )
        initView()
        return mDataBinding?.root
    }

    private fun initView() {
        // A row tap hands the row's holder to checkKnowledgePointItem, which loads its knowledge
        // detail.
        estimateScoreKnowledgePointAdapter = EstimateScoreKnowledgePointAdapter(mContext)
        estimateScoreKnowledgePointAdapter?.setOnItemClickCallBack { data, _ ->
            checkKnowledgePointItem(data)
        }
        mDataBinding?.listRecyclerView?.adapter = estimateScoreKnowledgePointAdapter
        val linearLayoutManager = RecyclerViewLinearlayoutManager(mContext)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        mDataBinding?.listRecyclerView?.layoutManager = linearLayoutManager

        // Pull-to-refresh stays off. Load-more starts off and is enabled only by startGetData when
        // more than ten rows are waiting.
        mDataBinding?.refreshLayout?.setEnableRefresh(false)
        mDataBinding?.refreshLayout?.setEnableLoadMore(false)
        mDataBinding?.refreshLayout?.setOnLoadMoreListener {
            loadMoreData()
        }

        mDataBinding?.itemDetailBackImageView?.setOnClickListener {
            // Clearing the keyword stops a later page load from highlighting a stale match. The
            // list and the WebView overlay are shown one at a time.
            itemHitValue = ""
            mDataBinding?.refreshLayout?.visibility = View.VISIBLE
            mDataBinding?.itemDetailWebViewLayout?.visibility = View.GONE
        }

        initWebView()
    }

    private fun initWebView() {
        val settings = mDataBinding?.itemDetailWebView?.settings
        // Fixing the text zoom at 100 keeps the system font scale from enlarging the detail HTML.
        settings?.textZoom = 100
        settings?.javaScriptEnabled = true
        settings?.javaScriptCanOpenWindowsAutomatically = true // 支持通过JS打开新的窗口
        settings?.builtInZoomControls = true // 设置内置的缩放控件。若为false，则该WebView不可缩放
        settings?.setSupportZoom(true)
        settings?.displayZoomControls = false
        // No cache, so every detail load comes from the supplied HTML or the network.
        settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        settings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings?.allowUniversalAccessFromFileURLs = false
        settings?.allowFileAccessFromFileURLs = false
        settings?.allowContentAccess = true

        // Reading these lazy properties here is what creates the two client objects.
        mDataBinding?.itemDetailWebView?.webChromeClient = webChromeClient
        mDataBinding?.itemDetailWebView?.webViewClient = webViewClient
    }

    /**
     * 处理WebView的回调等事件
     */
    private val webChromeClient: WebChromeClient by lazy {
        // Both overrides only delegate to the default behaviour.
        object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
            }
        }
    }

    private val webViewClient: WebViewClient by lazy {
        object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                try {
                    if (isAdded) {
                        // The page is kept invisible while it loads; pageUpToTop shows it again
                        // after scrolling to the top. The isAdded check and the catch guard
                        // against callbacks arriving after the fragment is detached.
                        mDataBinding?.itemDetailWebView?.visibility = View.INVISIBLE
                    }
                } catch (e: Exception) {
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Finishing a load starts the chain: scroll to top, reveal after 650 ms, then
                // search after another 200 ms.
                pageUpToTop()
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val requestUrl = request?.url?.toString()
                // Any non-empty link is loaded in this same WebView and reported as handled, so
                // links do not leave the fragment.
                if (!TextUtils.isEmpty(requestUrl)) {
                    view?.loadUrl(requestUrl!!)
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // The default implementation cancels the load on certificate errors
                super.onReceivedSslError(view, handler, error)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is torn down with the fragment, after the view callbacks, while mDataBinding
        // still holds it.
        destroyWebView()
    }

    /**
     * 销毁WebView，防止内存泄漏
     */
    private fun destroyWebView() {
        try {
            // JavaScript is turned off and the history cleared before destroy; any exception is
            // only printed.
            val settings = mDataBinding?.itemDetailWebView?.settings
            settings?.javaScriptEnabled = false
            mDataBinding?.itemDetailWebView?.clearHistory()
            mDataBinding?.itemDetailWebView?.removeAllViews()
            mDataBinding?.itemDetailWebView?.destroy()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun pageUpToTop() {
        try {
            if (isAdded) {
                // pageUp(true) jumps to the top of the page. The 650 ms delay gives that scroll
                // time to apply before the page is revealed.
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

    /**
     * 利用WebView的findAllAsync(@NonNull String find)API实现关键字搜索后自动定位到该关键字的功能
     */
    private fun findAllAsync() {
        try {
            if (isAdded) {
                // clearMatches runs first so an earlier highlight does not remain when the keyword
                // is now empty.
                mDataBinding?.itemDetailWebView?.postDelayed({
                    mDataBinding?.itemDetailWebView?.clearMatches()
                    if (!TextUtils.isEmpty(itemHitValue)) {
                        // The keyword is trimmed in place, so the stored value loses surrounding
                        // spaces as well.
                        itemHitValue = itemHitValue?.trim()
                        mDataBinding?.itemDetailWebView?.findAllAsync(itemHitValue!!)
                        try {
                            // setFindIsUp is looked up by reflection. Any Throwable is swallowed,
                            // so a missing or failing method only skips this step.
                            val upMethod = WebView::class.java.getMethod("setFindIsUp", Boolean::class.java)
                            upMethod.invoke(mDataBinding?.itemDetailWebView, true)
                        } catch (ignored: Throwable) {
                        }
                    }
                }, 200)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A row without knowledge_id does nothing. Otherwise a progress dialog is shown and dismissed
     * by the observer on any reply while the fragment is added.
     */
    private fun checkKnowledgePointItem(knowledgePointItem: ExamTopicContentItemHolder?) {
        if (!TextUtils.isEmpty(knowledgePointItem?.knowledge_id)) {
            showProgressDialog()
            exercisesViewModel?.getKnowledgeDetail(knowledgePointItem?.knowledge_id)
                ?.observe(viewLifecycleOwner) {
                    if (isAdded) {
                        dismissProgressDialog()
                        // "000000" is the success code; on success the list is hidden and the
                        // overlay shown before the content is loaded.
                        if ("000000" == it?.code) {
                            mDataBinding?.refreshLayout?.visibility = View.GONE
                            mDataBinding?.itemDetailWebViewLayout?.visibility = View.VISIBLE
                            // Set before the load so the onPageFinished chain searches for this
                            // item's keyword; null or empty hits becomes "".
                            itemHitValue = getHitValue(knowledgePointItem?.hits)
                            val responseData = it.info?.content
                            if (!TextUtils.isEmpty(responseData)) {
                                // Limits each image to the screen width. For example, <img
                                // src="a.png"> becomes <img style=max-width:100%;height:auto
                                // src="a.png">. The match is case-sensitive, so <IMG tags stay
                                // unchanged.
                                val htmlContent = responseData?.replace(
                                    "<img",
                                    "<img style=max-width:100%;height:auto",
                                    ignoreCase = false
                                )

                                // Title and source are wrapped in styled paragraphs and placed
                                // before the body content; when either is empty it is omitted.
                                var topicTitle = it.info?.title
                                topicTitle = if (!TextUtils.isEmpty(topicTitle)) {
                                    "<p style=\"font-size: 18px; color: #333333; font-weight: bold;\">$topicTitle</p>"
                                } else {
                                    ""
                                }

                                var topicSource = it.info?.from
                                topicSource = if (!TextUtils.isEmpty(topicSource)) {
                                    "<p style=\"font-size: 12px; color: #999999;\">$topicSource</p>"
                                } else {
                                    ""
                                }

                                var htmlStr = ""

                                if (!TextUtils.isEmpty(topicTitle)) {
                                    htmlStr += topicTitle
                                }
                                if (!TextUtils.isEmpty(topicSource)) {
                                    htmlStr += topicSource
                                }
                                htmlStr += htmlContent
                                // The viewport meta fits the page to the device width and disables
                                // user scaling inside the page.
                                val htmlScript =
                                    "<html>" + "<head>" + "<meta charset=\"utf-8\" />" + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\" />" +
                                            "</head>" +
                                            "<body>$htmlStr</body>" +
                                            "</html>"

                                if (!TextUtils.isEmpty(htmlScript)) {
                                    // Null base URL and history URL; the markup is passed as UTF-8
                                    // text/html.
                                    mDataBinding?.itemDetailWebView?.loadDataWithBaseURL(
                                        null,
                                        htmlScript,
                                        "text/html",
                                        "utf-8",
                                        null
                                    )
                                }
                            } else {
                                // With no content the overlay stays visible but shows a blank
                                // page.
                                mDataBinding?.itemDetailWebView?.loadUrl("about:blank")
                            }
                        } else if ("-000002" == it?.errorCodeLocal) {
                            // errorCodeLocal "-000002" gets a fixed server-busy message; every
                            // other failure shows the server's msg.
                            ToastUtils.show(
                                mActivity,
                                "服务器开小差了,请稍后再试！"
                            )
                        } else {
                            ToastUtils.show(mActivity, it?.msg)
                        }
                    }
                }
        }
    }

    /**
     * Maps null or empty hits to "", otherwise returns hits unchanged.
     */
    private fun getHitValue(hits: String?): String? {
        return if (TextUtils.isEmpty(hits)) {
            ""
        } else {
            hits
        }
    }

    private fun getEstimateScoreTopicList(isProgress: Boolean) {
        if (!TextUtils.isEmpty(guessId) && !TextUtils.isEmpty(topicId)) {
            if (isProgress) {
                // isProgress decides whether a progress dialog is shown and later dismissed;
                // onResume passes true.
                showProgressDialog()
            }
            // The reply replaces the whole adapter list through setListData; this path does not
            // page and does not request row details.
            exercisesViewModel?.getEstimateScoreGuessedDetails(hitType, guessId, topicId)
                ?.observe(viewLifecycleOwner) {
                    if (isAdded) {
                        if (isProgress) {
                            dismissProgressDialog()
                        }
                        if ("000000" == it?.code) {
                            setListData(it)
                        } else if ("-000002" == it?.errorCodeLocal) {
                            ToastUtils.show(
                                mActivity,
                                "服务器开小差了,请稍后再试！"
                            )
                        } else {
                            ToastUtils.show(mActivity, it?.msg)
                        }
                    }
                }
        }
    }

    private fun setListData(response: EstimateScoreGuessedDetails?) {
        // A null reply, null info or empty info all show the empty view over an empty list.
        if (response?.info?.isNotEmpty() == true) {
            estimateScoreKnowledgePointAdapter?.setList(response.info)
        } else {
            estimateScoreKnowledgePointAdapter?.setNewInstance(ArrayList())
            estimateScoreKnowledgePointAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
        }
    }

    /**
     * 获取知识点每道题的详细信息
     */
    private fun getContentListLess() {
        // Requests the detail of every row in the adapter; mapNotNull is used only to iterate, and
        // its result is discarded.
        if (estimateScoreKnowledgePointAdapter?.data?.isNotEmpty() == true) {
            estimateScoreKnowledgePointAdapter?.data?.mapNotNull {
                getTopicDetailsInfo(it?.topic_id, it?.idx_num)
            }
        }
    }

    private fun loadMoreData() {
        if (listData.isNotEmpty()) {
            // Same ten-row paging as startGetData, but appending to the rows already shown.
            if (listData.size > 10) {
                estimateScoreKnowledgePointAdapter?.addData(listData.slice(0..9))
                getContentList(listData.slice(0..9))
                listData = ArrayList(listData.minus(listData.slice(0..9).toSet()))
            } else {
                // The last partial page is appended and load-more is turned off, so no further
                // call reaches this method.
                estimateScoreKnowledgePointAdapter?.addData(listData)
                getContentList(listData)
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
            }
        }
    }

    /**
     * Adds a fixed end-of-list footer at position 0 of the adapter's footers.
     */
    private fun setFooterView() {
        val inflater = layoutInflater
        val footer: View = inflater.inflate(
            com.fenbevex.baseresmodule.R.layout.view_footer_end_background_none,
            mDataBinding?.listRecyclerView,
            false
        )
        estimateScoreKnowledgePointAdapter?.addFooterView(
            footer,
            0
        )
    }

    private fun getContentList(contentList: List<ExamTopicContentItemHolder>?) {
        if (contentList?.isNotEmpty() == true) {
            // Sends one detail request per row; each reply updates its row through changeShowData.
            contentList.mapNotNull {
                LogDebug.d("startGetData--getTopicDetailsInfo")
                getTopicDetailsInfo(it?.topic_id, it?.idx_num)
            }
        }
        // Ends a running load-more animation, delayed by 1000 ms. The null check comes first
        // because isLoading is force-unwrapped.
        if (null != mDataBinding?.refreshLayout && mDataBinding?.refreshLayout?.isLoading!!) {
            mDataBinding?.refreshLayout?.finishLoadMore(1000)
        }
    }

    /**
     * 根据列表ID，获取具体信息
     */
    private fun getTopicDetailsInfo(knowledgePointId: String?, idx_num: String?) {
        // Rows without topic_id send no request. Replies other than "000000" are ignored without
        // any message.
        if (!TextUtils.isEmpty(knowledgePointId)) {
            exercisesViewModel?.getExamTopicSingleDetails(knowledgePointId, idx_num)
                ?.observe(viewLifecycleOwner) {
                    if (isAdded) {
                        if ("000000" == it?.code) {
                            changeShowData(it?.info)
                        }
                    }
                }
        }
    }

    private fun changeShowData(currentItem: ExamContentItem?) {
        try {
            if (!TextUtils.isEmpty(currentItem?.id)) {
                if (estimateScoreKnowledgePointAdapter?.data?.isNotEmpty() == true) {
                    // Every row whose topic_id equals the reply's id gets the detail attached and
                    // is redrawn, so duplicate topics all update.
                    estimateScoreKnowledgePointAdapter?.data?.mapNotNull {
                        if (!TextUtils.isEmpty(currentItem?.id) && TextUtils.equals(
                                currentItem?.id,
                                it?.topic_id
                            )
                        ) {
                            it?.detail = currentItem
                            changListItem(currentItem)
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun changListItem(currentItem: ExamContentItem?) {
        try {
            if (estimateScoreKnowledgePointAdapter?.data?.isNotEmpty() == true) {
                // Scans the adapter by index, because notifyItemChanged needs each matching
                // position. Exceptions are swallowed.
                for (i in 0 until estimateScoreKnowledgePointAdapter?.data?.size!!) {
                    if (!TextUtils.isEmpty(currentItem?.id) && TextUtils.equals(
                            currentItem?.id,
                            estimateScoreKnowledgePointAdapter?.data?.get(i)?.topic_id
                        )
                    ) {
                        notifyListAdapterItemChanged(i)
                    }
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Redraws one row; the position comes from the scan above, and an exception from the adapter
     * is swallowed.
     */
    private fun notifyListAdapterItemChanged(position: Int) {
        try {
            estimateScoreKnowledgePointAdapter?.notifyItemChanged(position)
        } catch (e: Exception) {
        }

    }

    /**
     * Opens the image URL in a single-picture dialog; an empty URL does nothing.
     */
    private fun showPicDialog(real_url: String?) {
        if (!TextUtils.isEmpty(real_url)) {
            val pickDialog = ShowOnePicDialog(mContext)
            pickDialog.setPicImageView(real_url)
            pickDialog.show()
        }
    }
}

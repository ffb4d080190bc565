/*
 * Shows one exam-info article, with its HTML body in a WebView plus title and date, above a paged
 * comment list that supports like, reply, delete and image preview. onCreate binds the layout and
 * creates the ViewModel, then initView wires the adapter and refresh callbacks, requests the
 * article and loads the first comment page. All comment pages arrive through one LiveData observed
 * in subscribeInfoList, and each result's isPullDown flag decides whether it replaces or extends
 * the list. Like, unlike and delete results come through the LiveData each call returns. Replies
 * and new comments are reported back through EventBus messages, handled by checkReply or by the
 * sendCommentSucceed flag that onResume consumes.
 */
package com.fenbevex.answerpracticemodule.ui.examinfo

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.ActivityExaminfoArticleDetailsBinding
import com.fenbevex.answerpracticemodule.javabeen.examinfo.ExamInfoDetailResult
import com.fenbevex.answerpracticemodule.ui.examinfo.adapter.ExamInfoCommentAdapter
import com.fenbevex.answerpracticemodule.ui.examinfo.dialog.DeleteExamInfoCommentDialog
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.comment.ReplyListItem
import com.fenbevex.baselibmodule.javabeen.comment.TopicCommentItem
import com.fenbevex.baselibmodule.javabeen.comment.TopicCommentResult
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.NoScrollLinearlayoutManager

/**
 * Every view access goes through mDataBinding?., so nothing here runs before setContentView in
 * onCreate.
 */
class ExamInfoNewsDetailsPage : BaseLibActivity() {

    /**
     * Set in onCreate by DataBindingUtil.setContentView and read everywhere else; it stays null
     * until then.
     */
    private var mDataBinding: ActivityExaminfoArticleDetailsBinding? = null

    /**
     * Article id read from the KEY_ID extra and sent with every detail, comment and navigation
     * request. It is only overwritten by a non-empty extra.
     */
    private var typeId: String? = ""

    /**
     * Built with AndroidViewModelFactory.create rather than through a ViewModelProvider bound to
     * this activity, so each onCreate makes a new instance.
     */
    private var examInfoViewModel: ExamInfoViewModel? = null

    /**是否需要刷新评论列表*/
    private var sendCommentSucceed = false

    private val webViewClient: WebViewClient = object : WebViewClient() {
    }

    /**
     * Holds the loaded comment rows. Its data list is edited directly by checkRemainData and
     * replaced by refreshInfoList and setCommentList.
     */
    private var examInfoCommentAdapter: ExamInfoCommentAdapter? = null

    /**
     * The comment whose reply page was last opened, set by clickItemReplyAction. checkReply
     * patches it when the reply event arrives and then clears it.
     */
    private var replyListItem: TopicCommentItem? = null

    /**
     * Adapter position of replyListItem, or -1 when no reply is pending. checkReply only refreshes
     * a row when this is not -1.
     */
    private var replyListPosition: Int = -1

    /**
     * Comment total as the server's string. setCommentList overwrites it on each page, and a
     * delete lowers it locally.
     */
    private var commentTotalNumber: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注册事件订阅者
        registerEventBus()
        // Must come before initView, which configures views through this binding.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_examinfo_article_details)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        // Created before initView because the request methods called there go through this
        // ViewModel.
        examInfoViewModel = ViewModelProvider.AndroidViewModelFactory(application)
            .create(ExamInfoViewModel::class.java)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消注册事件订阅者
        unregisterEventBus()
    }

    /**
     * A missing or empty KEY_ID leaves typeId unchanged, so it stays "" and the request methods
     * then skip or finish.
     */
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        if (!TextUtils.isEmpty(intent?.getStringExtra("KEY_ID"))) {
            this.typeId = intent?.getStringExtra("KEY_ID")
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener { finish() }
        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "详情"
        // A textZoom of 100 ignores the system font scale. builtInZoomControls with
        // displayZoomControls off allows pinch zoom without on-screen buttons. LOAD_NO_CACHE
        // fetches resources every time, and access from file URLs is turned off.
        mDataBinding?.webView?.settings?.apply {
            textZoom = 100
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            builtInZoomControls = true
            // 支持缩放
            setSupportZoom(true)
            // 隐藏缩放控件
            displayZoomControls = false
            cacheMode = WebSettings.LOAD_NO_CACHE
            layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            allowUniversalAccessFromFileURLs = false
            allowFileAccessFromFileURLs = false
            allowContentAccess = true
        }
        // Each row callback forwards to one private handler here. Only the item and position are
        // passed on, and the like callback also passes the row's icon and count views so they can
        // be updated in place.
        examInfoCommentAdapter = ExamInfoCommentAdapter(this).apply {
            setOnItemClickCallBack(object : ExamInfoCommentAdapter.OnItemClickCallBack {
                override fun onItemClickCallBack(
                    baseViewHolder: BaseViewHolder?,
                    listItem: TopicCommentItem?,
                    position: Int
                ) {
                    openCommentListPage(listItem, position)
                }

                override fun onItemLikeClick(
                    listItem: TopicCommentItem?,
                    position: Int,
                    likedImageView: AppCompatImageView?,
                    likedNumberTextView: AppCompatTextView?
                ) {
                    checkClickLikeAction(listItem, likedImageView, likedNumberTextView)
                }

                override fun onItemReplyClick(listItem: TopicCommentItem?, position: Int) {
                    clickItemReplyAction(listItem, position)
                }

                override fun onItemDeleteClick(listItem: TopicCommentItem?, position: Int) {
                    showDeleteItemDialog(listItem, position)
                }

                override fun onItemContentPictureClick(listItem: TopicCommentItem?, position: Int) {
                    showItemImage(listItem)
                }
            })
        }
        mDataBinding?.commentRecyclerView?.adapter = examInfoCommentAdapter
        // The list sits inside nestedScrollView, which scrollToAddPosition scrolls to reach the
        // comment header.
        mDataBinding?.commentRecyclerView?.layoutManager = NoScrollLinearlayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // 启用刷新
        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        // 加载更多
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        // 设置刷新监听
        mDataBinding?.refreshLayout?.setOnRefreshListener {
            requestDetailInfo(false)
            refreshInfoList(false, false)
        }
        // 设置加载更多监听
        mDataBinding?.refreshLayout?.setOnLoadMoreListener {
            // Load-more asks for the next page with isPullDown false. This class keeps no page
            // counter, and setCommentList appends the result.
            requestInfoList(false, false, false)
        }
        // Opens the comment composer for this article. A successful send comes back as the
        // sendCommentSucceedExamInfo event, and onResume then reloads the list. The slide
        // animation call is wrapped so a failure there is ignored.
        mDataBinding?.sendCommentLayout?.setOnClickListener {
            if (!TextUtils.isEmpty(typeId)) {
                val bundle = Bundle()
                bundle.putString("KEY_ID", typeId)
                RouteUtils.navigation(
                    "/needLoginExamPractice/sendExamInfoArticleCommentPage",
                    this, bundle, false
                )
                try {
                    overridePendingTransition(
                        com.fenbevex.baseresmodule.R.anim.keyboard_push_bottom_in1,
                        com.fenbevex.baseresmodule.R.anim.keyboard_push_bottom_out
                    )
                } catch (_: Exception) {
                }
            }
        }
        // The article loads without a dialog. The list observer is attached before the first page
        // is requested, and that first page shows a progress dialog.
        requestDetailInfo(false)
        subscribeInfoList()
        refreshInfoList(true, false)

        // When isShowCommentNote() is false, the comment count, list and send bar are hidden, even
        // though the list was already requested above.
        if (isShowCommentNote()) {
            mDataBinding?.commentNumberLayout?.visibility = View.VISIBLE
            mDataBinding?.commentRecyclerView?.visibility = View.VISIBLE
            mDataBinding?.sendCommentLayout?.visibility = View.VISIBLE
        } else {
            mDataBinding?.commentNumberLayout?.visibility = View.GONE
            mDataBinding?.commentRecyclerView?.visibility = View.GONE
            mDataBinding?.sendCommentLayout?.visibility = View.GONE
        }
    }

    /**
     * Needs both the article id and the comment id. The tapped comment's id is sent as both
     * KEY_COMMENT_ID_ROOT and KEY_COMMENT_ID, so the reply list opens at the top-level comment.
     */
    private fun openCommentListPage(listItem: TopicCommentItem?, position: Int) {
        if (!TextUtils.isEmpty(typeId)) {
            if (!TextUtils.isEmpty(listItem?.id)) {
                val bundle = Bundle()
                bundle.putString("KEY_ID", typeId)
                bundle.putString("KEY_COMMENT_ID_ROOT", listItem?.id)
                bundle.putString("KEY_COMMENT_ID", listItem?.id)
                RouteUtils.navigation(
                    "/needLoginExamPractice/examInfoArticleCommentReplyListPage",
                    this, bundle, false
                )
            }
        }
    }

    /**
     * Stores the row and its position before navigating, so checkReply can patch that exact row
     * when the reply event comes back. The commenter's nick goes out as both the hint text and
     * KEY_USER_NICK.
     */
    private fun clickItemReplyAction(listItem: TopicCommentItem?, position: Int) {
        if (!TextUtils.isEmpty(typeId)) {
            if (!TextUtils.isEmpty(listItem?.id)) {
                replyListItem = listItem
                replyListPosition = position
                val bundle = Bundle()
                bundle.putString("KEY_ID", typeId)
                bundle.putString("KEY_COMMENT_ID", listItem?.id)
                bundle.putString("KEY_HINT_TEXT", listItem?.user_nick)
                bundle.putString("KEY_USER_NICK", listItem?.user_nick)
                RouteUtils.navigation(
                    "/needLoginExamPractice/sendExamInfoCommentReplyPage",
                    this, bundle, false
                )
                try {
                    overridePendingTransition(
                        com.fenbevex.baseresmodule.R.anim.keyboard_push_bottom_in1,
                        com.fenbevex.baseresmodule.R.anim.keyboard_push_bottom_out
                    )
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * Nothing is deleted until the dialog's delete button is pressed, which dismisses the dialog
     * first and then sends the request.
     */
    private fun showDeleteItemDialog(listItem: TopicCommentItem?, position: Int) {
        if (!TextUtils.isEmpty(listItem?.id)) {
            val dialog = DeleteExamInfoCommentDialog(this)
            dialog.setDeleteClickListener {
                dialog.dismiss()
                deleteCommentNote(listItem?.id, position)
            }
            dialog.show()
        }
    }

    /**
     * Receives the comment's id despite the parameter name. "000000" means success, and only then
     * is the row removed locally. An errorCodeLocal of "-000002" shows a generic server-busy
     * toast, and any other failure shows the server's msg.
     */
    private fun deleteCommentNote(articleId: String?, position: Int) {
        if (TextUtils.isEmpty(articleId)) {
            return
        }
        showProgressDialog()
        examInfoViewModel?.getDeleteTopicCommentResult(articleId)
            ?.observe(this) { deleteCommentResult ->
                if (isFinishing) {
                    return@observe
                }
                dismissProgressDialog()
                if ("000000" == deleteCommentResult?.code) {
                    checkRemainData(position)
                } else if ("-000002" == deleteCommentResult?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, deleteCommentResult?.msg)
                }
            }
    }

    /**
     * Removes the row locally instead of reloading. For example, a total of "5" becomes "4" and
     * the label reads "(共4条)". With a total of "1" the label shows 0 but commentTotalNumber is
     * left as it was. Any exception, such as a position no longer in range, is swallowed.
     */
    private fun checkRemainData(position: Int) {
        try {
            if (examInfoCommentAdapter != null) {
                examInfoCommentAdapter?.data?.removeAt(position)
                examInfoCommentAdapter?.notifyDataSetChanged()
                if (checkRemainTotalNumber(commentTotalNumber)) {
                    commentTotalNumber = getRemainTotalNumber(commentTotalNumber)
                    mDataBinding?.commentNumberTextView?.text = "(共${commentTotalNumber}条)"
                } else {
                    mDataBinding?.commentNumberTextView?.text = "(共0条)"
                }
                // When fewer than 3 rows remain, including none, the first page is reloaded with
                // scrolling enabled so the list fills up again.
                if (examInfoCommentAdapter?.data.isNullOrEmpty() || examInfoCommentAdapter!!.data.size < 3) {
                    refreshInfoList(false, true)
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Returns the count minus one only while that stays positive: "3" gives "2", while "1", null
     * or a non-number all give "".
     */
    private fun getRemainTotalNumber(noteTotalNumber: String?): String {
        try {
            if ((noteTotalNumber!!.toInt() - 1) > 0) {
                return (noteTotalNumber.toInt() - 1).toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * True only when the parsed count is at least 2. Null, "" and non-numeric input give false, so
     * a delete then shows "(共0条)".
     */
    private fun checkRemainTotalNumber(noteTotalNumber: String?): Boolean {
        try {
            if (TextUtils.isEmpty(noteTotalNumber)) {
                return false
            }
            if ((noteTotalNumber!!.toInt() - 1) > 0) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * A self_agree_with of "1" means the user already liked this comment, so the tap unlikes it.
     * Any other value, including null or "", sends a like.
     */
    private fun checkClickLikeAction(
        listItem: TopicCommentItem?,
        likedImageView: AppCompatImageView?,
        likedNumberTextView: AppCompatTextView?
    ) {
        if (!TextUtils.isEmpty(listItem?.id)) {
            if ("1" == listItem?.self_agree_with) {
                clickUnlikeAction(listItem?.id, listItem, likedImageView, likedNumberTextView)
            } else {
                clickLikeAction(listItem?.id, listItem, likedImageView, likedNumberTextView)
            }
        }
    }

    /**
     * On success self_agree_with is cleared to "", so the next tap sends a like again. The row is
     * then updated in place without notifying the adapter.
     */
    private fun clickUnlikeAction(
        commentNoteId: String?,
        listItem: TopicCommentItem?,
        likedImageView: AppCompatImageView?,
        likedNumberTextView: AppCompatTextView?
    ) {
        if (!TextUtils.isEmpty(commentNoteId)) {
            examInfoViewModel?.getClickUnlikeResult(commentNoteId)
                ?.observe(this) { clickUnlikeResult ->
                    if (isFinishing) {
                        return@observe
                    }
                    dismissProgressDialog()
                    if ("000000" == clickUnlikeResult?.code) {
                        listItem?.self_agree_with = ""
                        setClickLikeOrUnlikeResult(listItem, likedImageView, likedNumberTextView, false)
                    } else if ("-000002" == clickUnlikeResult?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, clickUnlikeResult?.msg)
                    }
                }
        }
    }

    /**
     * On success self_agree_with becomes "1", which makes checkClickLikeAction choose unlike on
     * the next tap.
     */
    private fun clickLikeAction(
        commentNoteId: String?,
        listItem: TopicCommentItem?,
        likedImageView: AppCompatImageView?,
        likedNumberTextView: AppCompatTextView?
    ) {
        if (!TextUtils.isEmpty(commentNoteId)) {
            examInfoViewModel?.getClickLikeResult(commentNoteId)
                ?.observe(this) { clickLikeActionResult ->
                    if (isFinishing) {
                        return@observe
                    }
                    dismissProgressDialog()
                    if ("000000" == clickLikeActionResult?.code) {
                        listItem?.self_agree_with = "1"
                        setClickLikeOrUnlikeResult(listItem, likedImageView, likedNumberTextView, true)
                    } else if ("-000002" == clickLikeActionResult?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, clickLikeActionResult?.msg)
                    }
                }
        }
    }

    /**
     * Changes the icon, colour and count on the row's own views and writes the new count back into
     * the item. The label is set before agree_with is overwritten, because both read the old
     * value. For example, a like on "4" shows "已赞(5)" and stores "5", and an unlike on "1" shows
     * "赞" and stores "0".
     */
    private fun setClickLikeOrUnlikeResult(
        listItem: TopicCommentItem?,
        likedImageView: AppCompatImageView?,
        likedNumberTextView: AppCompatTextView?,
        isLike: Boolean
    ) {
        // An empty count is treated as "0" so the add and minus helpers get a number to parse.
        if (TextUtils.isEmpty(listItem?.agree_with)) {
            listItem?.agree_with = "0"
        }
        if (isLike) {
            likedImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_plqz_sd)
            likedNumberTextView?.setTextColor(
                ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.redColorFF4B4D)
            )
            if (isOverZero(getLikeAddNumber(listItem?.agree_with))) {
                likedNumberTextView?.text = "已赞(${getLikeAddNumber(listItem?.agree_with)})"
            } else {
                likedNumberTextView?.text = "赞"
            }
            listItem?.agree_with = getLikeAddNumber(listItem?.agree_with)
        } else {
            likedImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_plqz)
            likedNumberTextView?.setTextColor(
                ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.blackColor333333)
            )
            if (isOverZero(getLikeMinusNumber(listItem?.agree_with))) {
                likedNumberTextView?.text = "已赞(${getLikeMinusNumber(listItem?.agree_with)})"
            } else {
                likedNumberTextView?.text = "赞"
            }
            listItem?.agree_with = getLikeMinusNumber(listItem?.agree_with)
        }
        LogDebug.d("listItem?.agree_with:${listItem?.agree_with}")
    }

    /**
     * Floors at zero: "5" gives "4", "1" gives "0", and null or non-numeric input also gives "0".
     */
    private fun getLikeMinusNumber(agreeWith: String?): String {
        try {
            if ((agreeWith!!.toInt() - 1) > 0) {
                return (agreeWith.toInt() - 1).toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "0"
    }

    /**
     * "0" gives "1". A result that is not positive, such as from "-1", or unparsable input gives
     * "", which isOverZero turns into the plain "赞" label.
     */
    private fun getLikeAddNumber(agreeWith: String?): String {
        try {
            if ((agreeWith!!.toInt() + 1) > 0) {
                return (agreeWith.toInt() + 1).toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * The item's images string is passed as the only entry of the KEY_IMAGEVIEW_LIST list,
     * unsplit.
     */
    private fun showItemImage(listItem: TopicCommentItem?) {
        if (!TextUtils.isEmpty(listItem?.images)) {
            val bundle = Bundle()
            val list = ArrayList<String?>()
            list.add(listItem?.images)
            bundle.putStringArrayList("KEY_IMAGEVIEW_LIST", list)
            RouteUtils.navigation(
                "/needLoginShowImages/showImageViewPage",
                this, bundle, false
            )
        }
    }

    /**
     * One observer serves both the first-page and load-more requests. Each result carries the
     * flags it was requested with. The progress dialog is dismissed 200 ms later, and only when
     * that request showed one.
     */
    private fun subscribeInfoList() {
        examInfoViewModel?.getExamInfoCommentsResult()?.observe(this) { commentListResult ->
            if (isFinishing) {
                return@observe
            }
            if (commentListResult != null && commentListResult.isShowProgressDialog) {
                mDataBinding?.commentRecyclerView?.postDelayed(
                    {
                        dismissProgressDialog()
                    },
                    200L
                )
            }
            // Stops whichever spinner is running, on success or failure, so the refresh layout
            // never stays stuck in refreshing or loading.
            if (mDataBinding?.refreshLayout != null) {
                if (mDataBinding?.refreshLayout!!.isRefreshing) {
                    mDataBinding?.refreshLayout!!.finishRefresh()
                }
                if (mDataBinding?.refreshLayout!!.isLoading) {
                    mDataBinding?.refreshLayout!!.finishLoadMore()
                }
            }
            if ("000000" == commentListResult?.code) {
                setCommentList(commentListResult)
            } else {
                if ("-000002" == commentListResult?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, commentListResult?.msg)
                }
                // On a failed first page the list is cleared and the empty-state footer is shown
                // instead of keeping stale rows; a failed load-more keeps the comments loaded.
                if (commentListResult?.isPullDown != false) {
                    examInfoCommentAdapter?.setNewInstance(ArrayList<TopicCommentItem>())
                    setNoneFooterView()
                }
            }
        }
    }

    /**
     * The page size is taken as 30. A page of fewer than 30 rows disables load-more and adds the
     * end footer: a first page of 12 shows 12 rows with the footer, and a later page of 30 keeps
     * load-more on.
     */
    private fun setCommentList(commentListResult: TopicCommentResult?) {
        // 评论数
        commentTotalNumber = commentListResult?.info?.total
        if (isOverZero(commentListResult?.info?.total)) {
            mDataBinding?.commentNumberTextView?.text = "(共${commentListResult?.info?.total}条)"
        } else {
            mDataBinding?.commentNumberTextView?.text = "(共0条)"
        }
        LogDebug.d("setCommentList")
        // 第一次加载
        if (commentListResult != null && commentListResult.isPullDown) {
            LogDebug.d("setCommentList-isPullDown1")
            if (commentListResult.info?.list.isNullOrEmpty()) {
                // 不足一页数据，关闭加载更多功能
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                examInfoCommentAdapter?.setNewInstance(ArrayList<TopicCommentItem>())
                setNoneFooterView()
            } else {
                if (commentListResult.info?.list!!.size < 30) {
                    // 不足一页数据，关闭加载更多功能
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                examInfoCommentAdapter?.setList(commentListResult.info?.list)
                // 回复和发送评论后滚动到新插入数据的位置
                scrollToAddPosition(commentListResult)
            }
        } else {
            // A load-more result is appended. An empty page only turns load-more off and adds the
            // end footer.
            LogDebug.d("setCommentList-isPullDown2")
            if (commentListResult?.info?.list.isNullOrEmpty()) {
                // 不足一页数据，关闭加载更多功能
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                setFooterView()
            } else {
                if (commentListResult?.info?.list!!.size < 30) {
                    // 不足一页数据，关闭加载更多功能
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                examInfoCommentAdapter?.addData(commentListResult.info?.list!!)
            }
        }
        // 回复和发送评论后滚动到新插入数据的位置
        scrollToAddPosition(commentListResult)
    }

    /**
     * Runs 500 ms later, once the adapter has the new rows. It only scrolls for a first-page
     * result that asked for it, after a delete that left fewer than 3 rows or after a new comment
     * was sent. It then brings the comment header's top to the top of the scroll view.
     */
    private fun scrollToAddPosition(commentListResult: TopicCommentResult?) {
        try {
            mDataBinding?.commentRecyclerView?.postDelayed(
                {
                    // 回复和发送评论后滚动到新插入数据的位置
                    if (commentListResult != null && commentListResult.isPullDown && commentListResult.isScrollToAddPosition) {
                        mDataBinding?.commentNumberLayout?.apply {
                            val size: Int = this.top
                            mDataBinding?.nestedScrollView?.smoothScrollTo(0, size)
                        }
                    }
                },
                500L
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Shown when there are no comments. Footers are added at index 0, so the previous ones must be
     * cleared, which refreshInfoList does before each first page.
     */
    private fun setNoneFooterView() {
        val view = layoutInflater.inflate(
            R.layout.view_empty_examinfo_comment_none,
            mDataBinding?.commentRecyclerView, false
        )
        examInfoCommentAdapter?.addFooterView(view, 0)
    }

    /**
     * Marks the end of the list once a page comes back short.
     */
    private fun setFooterView() {
        val view = layoutInflater.inflate(
            com.fenbevex.baseresmodule.R.layout.view_footer_end,
            mDataBinding?.commentRecyclerView, false
        )
        examInfoCommentAdapter?.addFooterView(view, 0)
    }

    private fun isZero(number: String?): Boolean {
        try {
            if (number!!.toInt() == 0) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Null, "", zero, negative and non-numeric values all give false, which is how the labels fall
     * back to "(共0条)" or "赞".
     */
    private fun isOverZero(number: String?): Boolean {
        try {
            if (TextUtils.isEmpty(number)) {
                return false
            }
            if (number!!.toInt() > 0) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 刷新列表数据
     * @param showProgressDialog Boolean
     * @param isScrollToAddPosition Boolean
     */
    private fun refreshInfoList(
        showProgressDialog: Boolean,
        isScrollToAddPosition: Boolean
    ) {
        // An empty typeId finishes the page. The later steps here still run.
        if (TextUtils.isEmpty(typeId)) {
            finish()
        }
        // Clears the rows, re-enables load-more and drops old headers and footers before
        // requesting the first page, so footers from the previous load do not pile up.
        examInfoCommentAdapter?.setNewInstance(ArrayList<TopicCommentItem>())
        // 启用加载更多
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        examInfoCommentAdapter?.removeAllHeaderView()
        examInfoCommentAdapter?.removeAllFooterView()
        // 刷新
        requestInfoList(true, showProgressDialog, isScrollToAddPosition)
    }

    /**
     * 请求列表数据
     * @param isPullDown Boolean
     * @param showProgressDialog Boolean
     * @param isScrollToAddPosition Boolean
     */
    private fun requestInfoList(
        isPullDown: Boolean,
        showProgressDialog: Boolean,
        isScrollToAddPosition: Boolean
    ) {
        // The flags are passed to the ViewModel. The subscribeInfoList observer decides what to do
        // from the result's isPullDown, isShowProgressDialog and isScrollToAddPosition fields.
        if (showProgressDialog) {
            showProgressDialog()
        }
        examInfoViewModel?.getExamInfoCommentsList(
            typeId, isPullDown, showProgressDialog, isScrollToAddPosition
        )
    }

    /**
     * 请求详情数据
     * @param showProgressDialog Boolean
     */
    private fun requestDetailInfo(showProgressDialog: Boolean) {
        // Does nothing without an article id. Each call observes the LiveData returned for it, and
        // only this request's showProgressDialog flag decides whether the dialog is dismissed.
        if (TextUtils.isEmpty(typeId)) {
            return
        }
        if (showProgressDialog) {
            showProgressDialog()
        }
        examInfoViewModel?.getExamInfoDetailResult(typeId)
            ?.observe(this){ examInfoResult->
                if (isFinishing) {
                    return@observe
                }
                if (showProgressDialog) {
                    dismissProgressDialog()
                }
                if (mDataBinding?.refreshLayout != null) {
                    // 结束刷新
                    if (mDataBinding?.refreshLayout!!.isRefreshing) {
                        mDataBinding?.refreshLayout!!.finishRefresh()
                    }
                }
                if ("000000" == examInfoResult?.code) {
                    setDetailInfo(examInfoResult)
                } else if ("-000002" == examInfoResult?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, examInfoResult?.msg)
                }
            }
    }

    /**
     * The content is an HTML fragment, so it is wrapped in a full page with a UTF-8 charset and a
     * device-width viewport, and loaded with a null base URL. Missing content blanks the WebView,
     * and a missing title or date clears its text view.
     */
    private fun setDetailInfo(examInfoResult: ExamInfoDetailResult?) {
        // 设置详情数据
        val content = examInfoResult?.info?.content
        if (!TextUtils.isEmpty(content)) {
            val webHtmlInfo = "<html><head><meta charset=\"utf-8\" /><meta name=\"viewport\" " +
                    "content=\"width=device-width,initial-scale=1,user-scalable=no\" /></head>" +
                    "<body>$content</body></html>"
            if (!TextUtils.isEmpty(webHtmlInfo)) {
                mDataBinding?.webView?.loadDataWithBaseURL(
                    null,
                    webHtmlInfo, "text/html", "utf-8", null
                )
            }
        } else {
            mDataBinding?.webView?.loadUrl("about:blank")
        }
        val title = examInfoResult?.info?.title
        if (!TextUtils.isEmpty(title)) {
            mDataBinding?.titleTextView?.text = title
        } else {
            mDataBinding?.titleTextView?.text = ""
        }
        val createdAt = examInfoResult?.info?.created_at
        if (!TextUtils.isEmpty(createdAt)) {
            mDataBinding?.createdTimeTextView?.text = createdAt
        } else {
            mDataBinding?.createdTimeTextView?.text = ""
        }
    }

    /**
     * A sent comment only sets a flag, because this page is not in front at that moment. The
     * reload then happens in onResume. A sent reply patches its row in place through checkReply.
     */
    override fun onMessageEvent(msg: EventBusMsg?) {
        super.onMessageEvent(msg)
        if (isFinishing) {
            return
        }
        if ("sendCommentSucceedExamInfo" == msg?.message) {
            sendCommentSucceed = true
        }
        if ("sendCommentReplySucceedExamInfo" == msg?.message) {
            // 检查回复信息显示
            checkReply(msg)
        }
    }

    /**
     * Adds the new reply to the stored row's preview list, which holds at most 2 entries. It
     * raises reply_total by one, so "3" becomes "4", or sets it to the list size when it was
     * empty. It then refreshes that row. replyListItem and its position are cleared afterwards in
     * every case, so a later event cannot reuse them.
     */
    private fun checkReply(msg: EventBusMsg?) {
        try {
            if (!TextUtils.isEmpty(msg?.user_nick) || !TextUtils.isEmpty(msg?.content)) {
                if (replyListItem?.reply_list.isNullOrEmpty()) {
                    val replyList = ArrayList<ReplyListItem>()
                    var listItem = ReplyListItem()
                    listItem.user_nick = msg?.user_nick
                    listItem.content = msg?.content
                    replyList.add(listItem)
                    replyListItem?.reply_list = replyList
                } else {
                    // A third preview is never added, but reply_total below still counts it.
                    if (replyListItem?.reply_list!!.size < 2) {
                        var listItem = ReplyListItem()
                        listItem.user_nick = msg?.user_nick
                        listItem.content = msg?.content
                        replyListItem?.reply_list?.add(listItem)
                    }
                }
                if (!TextUtils.isEmpty(replyListItem?.reply_total)) {
                    replyListItem?.reply_total = addReplyNumber(replyListItem?.reply_total)
                } else {
                    if (!replyListItem?.reply_list.isNullOrEmpty()) {
                        replyListItem?.reply_total = replyListItem?.reply_list?.size.toString()
                    } else {
                        replyListItem?.reply_total = ""
                    }
                }
                if (replyListPosition != -1) {
                    examInfoCommentAdapter?.notifyItemChanged(replyListPosition)
                }
            }
        } catch (_: Exception) {
        }
        replyListItem = null
        replyListPosition = -1
    }

    /**
     * "3" gives "4". An empty value or a non-number gives "".
     */
    private fun addReplyNumber(commentTotalNumber: String?): String {
        try {
            if (!TextUtils.isEmpty(commentTotalNumber)) {
                return (commentTotalNumber!!.toInt() + 1).toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Consumes the flag set by a sent-comment event. The list is reloaded without a dialog and
     * scrolls to the comment section.
     */
    override fun onResume() {
        super.onResume()
        // 需要刷新评论列表
        if (sendCommentSucceed) {
            sendCommentSucceed = false
            // 刷新列表
            refreshInfoList(false, true)
        }
    }

}

/*
 * Shows the paged comment list of one topic, whose id comes from the "KEY_ID" extra, and handles
 * liking, replying, deleting and image viewing for each row. refreshInfoList and the load-more
 * listener both go through requestInfoList to the view model, and the one observer installed by
 * subscribeInfoList hands each page to setCommentList, which replaces rows when isPullDown is true
 * and appends them otherwise. Like, unlike and delete patch the row or the adapter data in place.
 * Flags set before leaving the page and EventBus messages decide when the list reloads and whether
 * it scrolls to the user's new comment.
 */
package com.fenbevex.accountsmodule.comment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.comment.adapter.TopicCommentAdapter
import com.fenbevex.accountsmodule.comment.dialog.DeleteCommentDialog
import com.fenbevex.accountsmodule.databinding.ActivityTopicCommentBinding
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.comment.TopicCommentItem
import com.fenbevex.baselibmodule.javabeen.comment.TopicCommentResult
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.NoScrollLinearlayoutManager
import org.greenrobot.eventbus.EventBus

class TopicCommentPage : BaseLibActivity() {
    /**
     * Built directly by the application factory's create, so each onCreate gets a new instance;
     * every list, like and delete request goes through it.
     */
    private var commentViewModel: CommentViewModel? = null
    private var mDataBinding: ActivityTopicCommentBinding? = null
    private var topicCommentAdapter: TopicCommentAdapter? = null
    private var topicId: String? = null
    /**
     * Set by the "sendCommentSucceed" event and consumed once in onResume, where it triggers a
     * refresh that scrolls to the new comment.
     */
    private var sendCommentSucceed = false
    /**
     * Set just before opening the reply list page so that returning to this page reloads the
     * comments once, without scrolling.
     */
    private var isOpenCommentReplyList = false
    private var headerView: View? = null
    /**
     * Server total kept as text so that a delete can decrement it locally; for example "10"
     * becomes "9" after one delete, without reloading.
     */
    private var commentTotalNumber: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerEventBus()
        commentViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(CommentViewModel::class.java)
        mDataBinding = DataBindingUtil.setContentView(this@TopicCommentPage, R.layout.activity_topic_comment)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this@TopicCommentPage)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    override fun onResume() {
        super.onResume()
        // The reply-list flag is checked first, so if both flags are set only the non-scrolling
        // refresh runs and sendCommentSucceed stays true until a later onResume.
        if (isOpenCommentReplyList) {
            isOpenCommentReplyList = false
            refreshInfoList(false, false)
        } else {
            if (sendCommentSucceed) {
                sendCommentSucceed = false
                refreshInfoList(false, true)
            }
        }
    }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // Reads the activity's own intent and only overwrites topicId when the extra is non-empty,
        // so an empty extra leaves any earlier id in place.
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID"))) {
            topicId = getIntent()?.getStringExtra("KEY_ID")
        }
    }

    private fun initView() {
        findViewById<AppCompatImageView?>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener { finish() }
        findViewById<AppCompatTextView?>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "评论"
        // Both the settings entry and the send entry open pages through RouteUtils paths that
        // include needLogin, with false as the last argument.
        mDataBinding?.commentSetLayout?.setOnClickListener { RouteUtils.navigation("/needLoginAccounts/commentSetPage", this@TopicCommentPage, false) }
        topicCommentAdapter = TopicCommentAdapter(this@TopicCommentPage)
        topicCommentAdapter?.setOnItemClickCallBack(object : TopicCommentAdapter.OnItemClickCallBack {
            override fun onItemClickCallBack(baseViewHolder: BaseViewHolder?, listItem: TopicCommentItem?, position: Int) {
                openCommentListPage(listItem, position)
            }

            override fun onItemLikeClick(listItem: TopicCommentItem?, position: Int, likedImageView: AppCompatImageView?, likedNumberTextView: AppCompatTextView?) {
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
        // The adapter callbacks are wired before the adapter is attached, so every row click is
        // routed to the page methods below.
        mDataBinding?.commentRecyclerView?.adapter = topicCommentAdapter
        val logisticsLinearManager = NoScrollLinearlayoutManager(this@TopicCommentPage)
        logisticsLinearManager.orientation = RecyclerView.VERTICAL
        mDataBinding?.commentRecyclerView?.layoutManager = logisticsLinearManager
        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        // Pull-to-refresh goes through refreshInfoList, which clears the rows and footer and
        // requests with isPullDown true.
        mDataBinding?.refreshLayout?.setOnRefreshListener {
            refreshInfoList(false, false)
        }
        mDataBinding?.refreshLayout?.setOnLoadMoreListener {
            // Load-more calls requestInfoList directly with isPullDown false, so setCommentList
            // appends the result to the existing rows instead of replacing them.
            requestInfoList(false, false, false)
        }
        mDataBinding?.sendCommentLayout?.setOnClickListener {
            if (TextUtils.isEmpty(topicId)) {
                // 话题 id为空 不做任何处理
            } else {
                val intent = Bundle()
                intent.putString("KEY_ID", topicId)
                RouteUtils.navigation("/needLoginNotes/sendTopicCommentNotePage", this@TopicCommentPage, intent, false)
            }
        }
        // The observer must be in place before the first request; otherwise the first result would
        // arrive with nothing to render it.
        subscribeInfoList()
        refreshInfoList(false, false)
    }

    /**
     * 打开评论列表
     */
    private fun openCommentListPage(listItem: TopicCommentItem?, position: Int) {
        if (TextUtils.isEmpty(topicId)) {
            // 话题 id为空 不做任何处理
        } else {
            if (!TextUtils.isEmpty(listItem?.id)) {
                // Set before navigating so that onResume reloads the list when this page returns,
                // because replies made in the reply list can change the counts shown here.
                isOpenCommentReplyList = true
                val intent = Bundle()
                intent.putString("KEY_ID", topicId)
                // The tapped comment is passed as both the root id and the comment id, which makes
                // it the top of the reply thread.
                intent.putString("KEY_COMMENT_ID_ROOT", listItem?.id)
                intent.putString("KEY_COMMENT_ID", listItem?.id)
                RouteUtils.navigation("/needLoginAccounts/topicCommentReplyListPage", this@TopicCommentPage, intent, false)
            }
        }
    }

    /**
     * 目前只有点赞功能
     */
    private fun checkClickLikeAction(listItem: TopicCommentItem?, likedImageView: AppCompatImageView?, likedNumberTextView: AppCompatTextView?) {
        if (!TextUtils.isEmpty(listItem?.id)) {
            // "1" marks a comment already liked by the current user, so the same button toggles
            // between like and unlike.
            if ("1" == listItem?.self_agree_with) {
                // 已点赞 取消点赞
                clickUnlikeAction(listItem?.id, listItem, likedImageView, likedNumberTextView)
            } else {
                // 未点赞 点赞
                clickLikeAction(listItem?.id, listItem, likedImageView, likedNumberTextView)
            }
        }
    }

    private fun clickLikeAction(commentId: String?, listItem: TopicCommentItem?, likedImageView: AppCompatImageView?, likedNumberTextView: AppCompatTextView?) {
        if (!TextUtils.isEmpty(commentId)) {
            // Each tap observes a fresh result from the view model, and the row views passed in
            // are updated directly rather than rebinding the row through the adapter.
            commentViewModel?.getClickLikeResult(commentId)?.observe(this@TopicCommentPage) { result ->
                if (!isFinishing) {
                    dismissProgressDialog()
                    if ("000000" == result?.code) {
                        // The item's flag is updated before the views so that the next tap on the
                        // same row chooses unlike.
                        listItem?.self_agree_with = "1"
                        setClickLikeOrUnlikeResult(listItem, likedImageView, likedNumberTextView, true)
                    } else {
                        // The "-000002" local error code gets a fixed retry message; any other
                        // failure shows the server's msg text.
                        if ("-000002" == result?.errorCodeLocal) {
                            ToastUtils.show(this@TopicCommentPage, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this@TopicCommentPage, result?.msg)
                        }
                    }
                }
            }
        }
    }

    private fun clickUnlikeAction(commentId: String?, listItem: TopicCommentItem?, likedImageView: AppCompatImageView?, likedNumberTextView: AppCompatTextView?) {
        if (!TextUtils.isEmpty(commentId)) {
            commentViewModel?.getClickUnlikeResult(commentId)?.observe(this@TopicCommentPage) { result ->
                if (!isFinishing) {
                    dismissProgressDialog()
                    if ("000000" == result?.code) {
                        // Clearing the flag to anything other than "1" makes the next tap choose
                        // like again.
                        listItem?.self_agree_with = ""
                        setClickLikeOrUnlikeResult(listItem, likedImageView, likedNumberTextView, false)
                    } else {
                        if ("-000002" == result?.errorCodeLocal) {
                            ToastUtils.show(this@TopicCommentPage, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this@TopicCommentPage, result?.msg)
                        }
                    }
                }
            }
        }
    }

    /**
     * 点赞,取消点赞刷新界面处理
     */
    private fun setClickLikeOrUnlikeResult(listItem: TopicCommentItem?, likedImageView: AppCompatImageView?, likedNumberTextView: AppCompatTextView?, isLike: Boolean) {
        // A missing count is treated as "0", so liking it shows "已赞(1)" and unliking it stays at
        // "0".
        if (listItem != null && TextUtils.isEmpty(listItem.agree_with)) {
            listItem.agree_with = "0"
        }
        if (isLike) {
            likedImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_plqz_sd)
            likedNumberTextView?.setTextColor(ContextCompat.getColor(this@TopicCommentPage, com.fenbevex.baseresmodule.R.color.redColorFF4B4D))
            // For example, agree_with "3" gives "4", so the text becomes "已赞(4)" and the icon and
            // colour switch to the liked style.
            if (isOverZero(getLikeAddNumber(listItem?.agree_with))) {
                likedNumberTextView?.text = "已赞(" + getLikeAddNumber(listItem?.agree_with) + ')'
            } else {
                likedNumberTextView?.text = "赞"
            }
            // The stored count is updated after the label is set, so the next toggle starts from
            // the value now shown, for example 4 back to 3.
            listItem?.agree_with = getLikeAddNumber(listItem?.agree_with)
        } else {
            likedImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_plqz)
            likedNumberTextView?.setTextColor(ContextCompat.getColor(this@TopicCommentPage, com.fenbevex.baseresmodule.R.color.blackColor333333))
            // When unliking a count of "1", getLikeMinusNumber returns "0", isOverZero is false,
            // and the label falls back to the plain "赞".
            if (isOverZero(getLikeMinusNumber(listItem?.agree_with))) {
                likedNumberTextView?.text = "已赞(" + getLikeMinusNumber(listItem?.agree_with) + ')'
            } else {
                likedNumberTextView?.text = "赞"
            }
            listItem?.agree_with = getLikeMinusNumber(listItem?.agree_with)
        }
    }

    private fun getLikeMinusNumber(agreeWith: String?): String {
        try {
            // A null input throws from the !! and text that is not a number throws from toInt;
            // both are caught, so any failure or result not above zero gives "0". For example "5"
            // gives "4" and "1" gives "0".
            if (agreeWith?.toInt()!!.minus(1) > 0) {
                return agreeWith.toInt().minus(1).toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "0"
    }

    private fun getLikeAddNumber(agreeWith: String?): String {
        try {
            // For example "3" gives "4"; a null input or one that cannot be parsed is caught and
            // falls through to the empty return.
            if (agreeWith?.toInt()!!.plus(1) > 0) {
                return agreeWith.toInt().plus(1).toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 点击回复按钮
     */
    private fun clickItemReplyAction(listItem: TopicCommentItem?, position: Int) {
        if (TextUtils.isEmpty(topicId)) {
            // 话题 id为空 不做任何处理
        } else {
            if (!TextUtils.isEmpty(listItem?.id)) {
                val intent = Bundle()
                intent.putString("KEY_ID", topicId)
                intent.putString("KEY_COMMENT_ID", listItem?.id)
                // The commenter's nickname is passed as the hint text, so the reply page can show
                // who is being answered.
                intent.putString("KEY_HINT_TEXT", listItem?.user_nick)
                RouteUtils.navigation("/needLoginNotes/sendTopicCommentReplyPage", this@TopicCommentPage, intent, false)
            }
        }
    }

    /**
     * 显示删除评论的弹窗
     */
    private fun showDeleteItemDialog(listItem: TopicCommentItem?, position: Int) {
        if (!TextUtils.isEmpty(listItem?.id)) {
            val deleteCommentDialog = DeleteCommentDialog(this@TopicCommentPage)
            // The dialog is dismissed before the request starts, and the row position captured at
            // tap time is the one removed later.
            deleteCommentDialog.setDeleteClickListener {
                deleteCommentDialog.dismiss()
                deleteCommentNote(listItem?.id, position)
            }
            deleteCommentDialog.show()
        }
    }

    /**
     * 删除评论
     */
    private fun deleteCommentNote(commentId: String?, position: Int) {
        if (TextUtils.isEmpty(commentId)) {
            // 评论id为空  不做任何处理
        } else {
            showProgressDialog()
            commentViewModel?.getDeleteTopicCommentResult(commentId)?.observe(this@TopicCommentPage) { result ->
                if (!isFinishing) {
                    dismissProgressDialog()
                    if ("000000" == result?.code) {
                        // The "DeleteTopicNoteSucceed" broadcast is posted before the local list
                        // update, so other subscribers learn of the delete even if the update
                        // below throws.
                        val messageEventBus = EventBusMsg("DeleteTopicNoteSucceed")
                        EventBus.getDefault().post(messageEventBus)
                        checkRemainData(position)
                    } else {
                        if ("-000002" == result?.errorCodeLocal) {
                            ToastUtils.show(this@TopicCommentPage, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this@TopicCommentPage, result?.msg)
                        }
                    }
                }
            }
        }
    }

    private fun checkRemainData(index: Int) {
        try {
            if (topicCommentAdapter != null) {
                // 刷新剩下的数据
                topicCommentAdapter?.data?.removeAt(index)
                topicCommentAdapter?.notifyDataSetChanged()
                // 更新评论数量
                val checkRemainTotalNumber = checkRemainTotalNumber(commentTotalNumber)
                // For example a total of "1" gives 0 remaining, which is not above zero, so the
                // label shows "(共0条)" and the stored total is left unchanged.
                if (checkRemainTotalNumber) {
                    commentTotalNumber = getRemainTotalNumber(commentTotalNumber)
                    mDataBinding?.commentNumberTextView?.text = "(共" + commentTotalNumber + "条)"
                } else {
                    mDataBinding?.commentNumberTextView?.text = "(共0条)"
                }
                // 删除完评论 如果剩下的评论数量小于三条 重新请求数据
                if (topicCommentAdapter?.data != null && topicCommentAdapter?.data?.isNotEmpty()!!) {
                    if (topicCommentAdapter?.data!!.size < 3) {
                        refreshInfoList(false, false)
                    }
                } else {
                    // 剩下评论为空 重新请求数据
                    refreshInfoList(false, false)
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun checkRemainTotalNumber(noteTotalNumber: String?): Boolean {
        try {
            if (TextUtils.isEmpty(noteTotalNumber)) {
                return false
            }
            // Returns true only when at least one comment would remain after subtracting one;
            // empty, non-numeric or null input returns false.
            if (noteTotalNumber?.toInt()!!.minus(1) > 0) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    private fun getRemainTotalNumber(noteTotalNumber: String?): String {
        try {
            // Same subtraction as the check above; checkRemainData calls it only after that check
            // has passed, so the value returned there is always positive.
            if (noteTotalNumber?.toInt()!!.minus(1) > 0) {
                return noteTotalNumber.toInt().minus(1).toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    private fun showItemImage(listItem: TopicCommentItem?) {
        if (TextUtils.isEmpty(listItem?.images)) {
            // 空 不做处理
        } else {
            val intent = Bundle()
            val imageList = ArrayList<String?>()
            // The images field is wrapped as a single entry, so the viewer always receives a
            // one-element list.
            imageList.add(listItem?.images)
            intent.putStringArrayList("KEY_IMAGEVIEW_LIST", imageList as ArrayList<String>)
            RouteUtils.navigation("/needLoginShowImages/showImageViewPage", this@TopicCommentPage, intent, false)
        }
    }

    private fun subscribeInfoList() {
        commentViewModel?.getTopicCommentListResult()?.observe(this@TopicCommentPage) { result ->
            if (!isFinishing) {
                // The dialog is dismissed only when the request asked for one, which matches
                // requestInfoList showing it only in that case.
                if (result != null && result.isShowProgressDialog) {
                    dismissProgressDialog()
                }
                // Both refresh and load-more spinners are stopped on every result, whether it
                // succeeded or failed.
                if (mDataBinding?.refreshLayout?.isRefreshing == true) {
                    mDataBinding?.refreshLayout?.finishRefresh()
                }
                if (mDataBinding?.refreshLayout?.isLoading == true) {
                    mDataBinding?.refreshLayout?.finishLoadMore()
                }
                if ("000000" == result?.code) {
                    // 设置评论列表数据
                    setCommentList(result)
                } else {
                    if ("-000002" == result?.errorCodeLocal) {
                        ToastUtils.show(this@TopicCommentPage, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this@TopicCommentPage, result?.msg)
                    }
                    // On a failed refresh the list is cleared and the error view is shown in place
                    // of stale rows; a failed load-more keeps the comments already loaded.
                    if (result?.isPullDown != false) {
                        topicCommentAdapter?.setNewInstance(ArrayList())
                        topicCommentAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                    }
                }
            }
        }
    }

    private fun setCommentList(result: TopicCommentResult?) {
        // The total is stored even when it cannot be parsed, and the label then shows "(共0条)".
        commentTotalNumber = result?.info?.total
        if (isOverZero(result?.info?.total)) {
            mDataBinding?.commentNumberTextView?.text = "(共" + result?.info?.total + "条)"
        } else {
            mDataBinding?.commentNumberTextView?.text = "(共0条)"
        }
        if (result != null && result.isPullDown) {
            if (result.info?.list != null && result.info?.list?.isNotEmpty()!!) {
                // A page of fewer than 30 items is treated as the last one, so load-more is turned
                // off and the end footer is added; for example a first page of 12 shows all 12
                // plus the footer.
                if (result.info?.list!!.size < 30) {
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                topicCommentAdapter?.setList(result.info?.list)
                // 下拉刷新 定位到新发表的评论位置
                scrollToAddPosition(result)
            } else {
                // An empty first page disables load-more and shows the topic's empty view instead
                // of the error view.
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                topicCommentAdapter?.setNewInstance(ArrayList())
                topicCommentAdapter?.setEmptyView(R.layout.view_empty_topic_comment)
            }
        } else {
            if (result?.info?.list != null && result.info?.list?.isNotEmpty()!!) {
                if (result.info?.list!!.size < 30) {
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                topicCommentAdapter?.addData(result.info?.list!!)
            } else {
                // 没有更多数据 展示footer
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                setFooterView()
            }
        }
    }

    private fun setFooterNoneView() {
        val view = layoutInflater.inflate(com.fenbevex.baseresmodule.R.layout.view_footer_end, mDataBinding?.commentRecyclerView as ViewGroup?, false)
        topicCommentAdapter?.addFooterView(view, 0)
    }

    private fun scrollToAddPosition(result: TopicCommentResult?) {
        try {
            // Runs 500 ms after being posted, which is after setList has been called on the
            // adapter.
            mDataBinding?.commentRecyclerView?.postDelayed({
                if (result != null && result.isPullDown && result.isScrollToAddPosition) {
                    if (result.info != null && result.info?.list != null && result.info?.list?.isNotEmpty()!!) {
                        var position = 0
                        for ((index, info) in result.info?.list!!.withIndex()) {
                            // Picks the first row that belongs to the current user and has zero
                            // likes, assumed to be the comment just sent; with no match the list
                            // scrolls to position 0.
                            if ("1" == info?.is_self && isZero(info.agree_with)) {
                                position = index
                                break
                            }
                        }
                        mDataBinding?.commentRecyclerView?.scrollToPosition(position)
                    }
                }
            }, 500)
        } catch (e: Exception) {
        }
    }

    private fun isZero(number: String?): Boolean {
        try {
            // Null gives false without throwing because null == 0 is false; non-numeric text is
            // caught and also gives false.
            if (number?.toInt() == 0) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    private fun isOverZero(number: String?): Boolean {
        try {
            if (TextUtils.isEmpty(number)) {
                return false
            }
            // For example "0" or "-2" gives false and "7" gives true; empty and non-numeric input
            // give false.
            if (number?.toInt()!! > 0) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    private fun setFooterView() {
        val view = layoutInflater.inflate(com.fenbevex.baseresmodule.R.layout.view_footer_end, mDataBinding?.commentRecyclerView as ViewGroup?, false)
        // Inserted at footer index 0; refreshInfoList removes every footer before each new
        // first-page request, so footers from earlier refreshes do not pile up.
        topicCommentAdapter?.addFooterView(view, 0)
    }

    /**
     * 刷新评论列表
     */
    private fun refreshInfoList(showProgressDialog: Boolean, isScrollToAddPosition: Boolean) {
        // Without a topic id the page finishes; the code below still runs once in the same call.
        if (TextUtils.isEmpty(topicId)) {
            finish()
        }
        // 清空原有数据
        topicCommentAdapter?.setNewInstance(ArrayList())
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        topicCommentAdapter?.removeAllFooterView()
        requestInfoList(true, showProgressDialog, isScrollToAddPosition)
    }

    /**
     * 请求评论列表
     */
    private fun requestInfoList(isPullDown: Boolean, showProgressDialog: Boolean, isScrollToAddPosition: Boolean) {
        if (showProgressDialog) {
            showProgressDialog()
        }
        // The three flags travel with the request and come back on the result, where
        // subscribeInfoList and setCommentList read them as isPullDown, isShowProgressDialog and
        // isScrollToAddPosition.
        commentViewModel?.getTopicCommentList(topicId, isPullDown, showProgressDialog, isScrollToAddPosition)
    }

    override fun onMessageEvent(event: EventBusMsg?) {
        super.onMessageEvent(event)
        if (!isFinishing) {
            // A new comment only sets a flag, and the refresh waits for onResume so that it
            // happens once the user is back on this page.
            if ("sendCommentSucceed" == event?.message) {
                sendCommentSucceed = true
            }
            if ("sendCommentReplySucceed" == event?.message) {
                // 回复成功 刷新页面
                topicCommentAdapter?.setNewInstance(ArrayList())
                refreshInfoList(false, false)
            }
        }
    }
}

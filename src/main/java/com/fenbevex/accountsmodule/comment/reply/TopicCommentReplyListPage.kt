/*
 * Shows one root comment of a topic as a list header, with its replies below, paged through a
 * pull-to-refresh layout and fed by a CommentViewModel. Startup follows a fixed order: the intent
 * supplies the topic and root comment ids, then initView attaches the single list observer,
 * inflates the header and asks for the first page. Likes and deletes are observed as LiveData
 * results, and each observer ignores a result once the page is finishing. The latest successful
 * list result is kept in a field and read by the header's reply and image clicks, while
 * replyCommentedId and userNick decide where the bottom send bar replies. A reply sent from the
 * send page is announced over EventBus and triggers a full reload.
 */
package com.fenbevex.accountsmodule.comment.reply

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.comment.CommentViewModel
import com.fenbevex.accountsmodule.comment.adapter.TopicCommentReplyListAdapter
import com.fenbevex.accountsmodule.comment.dialog.DeleteCommentDialog
import com.fenbevex.accountsmodule.databinding.ActivityTopicCommentReplylistBinding
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.comment.TopicCommentResult
import com.fenbevex.baselibmodule.javabeen.comment.replylist.TopicCommentReplyListResult
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import org.greenrobot.eventbus.EventBus

/**
 * State lives in nullable fields filled during onCreate; the header view fields hold views only
 * after addHeaderView has run.
 */
class TopicCommentReplyListPage : BaseLibActivity(){
    private var mDataBinding: ActivityTopicCommentReplylistBinding? = null

    private var topicCommentReplyListAdapter: TopicCommentReplyListAdapter? = null
    /**
     * Glide options for the header's content image: center-cropped, cached automatically, with the
     * same gray shape shown while loading and on error.
     */
    private val options = RequestOptions().centerCrop().placeholder(com.fenbevex.baseresmodule.R.drawable.shape_gray_view).diskCacheStrategy(
        DiskCacheStrategy.AUTOMATIC).error(com.fenbevex.baseresmodule.R.drawable.shape_gray_view)
    /**
     * Avatar variant of the options above, cropped to a circle with a round gray placeholder and
     * error image.
     */
    private val avatarOptions = RequestOptions().circleCrop().placeholder(com.fenbevex.baseresmodule.R.drawable.shape_circle_gray_25).diskCacheStrategy(
        DiskCacheStrategy.AUTOMATIC).error(com.fenbevex.baseresmodule.R.drawable.shape_circle_gray_25)

    private var commentViewModel: CommentViewModel? = null

    /**
     * Set from the intent; topicId is required before any send-reply page opens, and commentIdRoot
     * is the id the reply list is requested for.
     */
    private var topicId: String? = null
    private var commentIdRoot: String? = null
    /**
     * Target of the bottom send bar: reset to the root comment's id after every successful list
     * load, and replaced by a reply's id when that reply's reply button is tapped.
     */
    private var replyCommentedId: String? = null
    /**
     * Nickname passed as the send page's hint, kept in step with replyCommentedId.
     */
    private var userNick: String? = null

    /**
     * Header views found once in addHeaderView and rebound on each successful load by
     * setHeadViewData.
     */
    private var headerView: View? = null
    private var avatarImageView: AppCompatImageView? = null
    private var nickNameTextView: AppCompatTextView? = null
    private var dataTextView: AppCompatTextView? = null
    private var contentLayout: LinearLayout? = null
    private var contentTextView: AppCompatTextView? = null
    private var contentExpandedCheckedTextView: AppCompatCheckedTextView? = null
    private var contentImageView: AppCompatImageView? = null
    private var clickLikedLayout: LinearLayout? = null
    private var likedImageView: AppCompatImageView? = null
    private var likedNumberTextView: AppCompatTextView? = null
    private var replyLayout: LinearLayout? = null
    private var deleteLayout: LinearLayout? = null

    /**
     * Last successful list result; cleared at the start of every list callback, so after a failed
     * load the header's reply and image clicks find nothing and do nothing.
     */
    private var currentCommentReplyListResult: TopicCommentReplyListResult? = null

    /**
     * Becomes true the first time the root comment's text measures more than two lines and is
     * never reset; from then on setHeadViewData skips measuring and always collapses the text with
     * the toggle shown.
     */
    private var hasMaxLines = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerEventBus()
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        // Built straight from the factory rather than through ViewModelProvider(this), so the
        // instance is not kept in the activity's ViewModelStore.
        commentViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(
            CommentViewModel::class.java)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_topic_comment_replylist)
        // initView must follow setContentView because it reads views through the binding and
        // findViewById.
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerEventBus in onCreate so onMessageEvent stops receiving once the page
        // is destroyed.
        unregisterEventBus()
    }

    /**
     * Reads from getIntent() rather than the parameter. All three ids are taken only when KEY_ID
     * is non-empty; otherwise commentIdRoot stays null, which makes refreshInfoList finish the
     * page.
     */
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID"))) {
            topicId = getIntent()?.getStringExtra("KEY_ID")
            commentIdRoot = getIntent()?.getStringExtra("KEY_COMMENT_ID_ROOT")
            replyCommentedId = getIntent()?.getStringExtra("KEY_COMMENT_ID")
        }
    }

    private fun initView() {
        val titleBackImageView = findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)
        titleBackImageView?.setOnClickListener {
            finish()
        }
        val titleCenterTextView = findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
        titleCenterTextView?.text = "评论回复"
        val linearLayoutManager = RecyclerViewLinearlayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        topicCommentReplyListAdapter = TopicCommentReplyListAdapter(this)
        // Reply rows route their reply and delete buttons back here; position is the index the
        // delete path later removes from the adapter.
        topicCommentReplyListAdapter?.onItemClickCallBack = object :
            TopicCommentReplyListAdapter.OnItemClickCallBack{
            override fun onItemReplyClick(listItem: TopicCommentReplyListResult.InfoBean.ReplyListBean?, position: Int) {
                clickItemReplyAction(listItem, position)
            }

            override fun onItemDeleteClick(listItem: TopicCommentReplyListResult.InfoBean.ReplyListBean?, position: Int) {
                showDeleteItemDialog(listItem, position)
            }
        }
        mDataBinding?.commentRecyclerView?.adapter = topicCommentReplyListAdapter
        mDataBinding?.commentRecyclerView?.layoutManager = linearLayoutManager
        // Pull-down reloads the first page; load-more asks for the next page with isPullDown
        // false, so setCommentList appends instead of replacing.
        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        mDataBinding?.refreshLayout?.setOnRefreshListener {
            refreshInfoList(false, false)
        }
        mDataBinding?.refreshLayout?.setOnLoadMoreListener {
            requestInfoList(false, false, false)
        }
        // Bottom send bar: replies to whatever replyCommentedId and userNick currently hold, which
        // is the root comment after a load or the last reply whose reply button was tapped.
        mDataBinding?.sendCommentLayout?.setOnClickListener {
            if (!TextUtils.isEmpty(topicId) && !TextUtils.isEmpty(replyCommentedId)) {
                val bundle = Bundle()
                bundle.putString("KEY_ID", topicId)
                bundle.putString("KEY_COMMENT_ID", replyCommentedId)
                bundle.putString("KEY_HINT_TEXT", userNick)
                RouteUtils.navigation("/needLoginNotes/sendTopicCommentReplyPage",
                    this@TopicCommentReplyListPage,
                    bundle, false)
            }
        }
        // Order matters: the observer is attached before the first request, and the header exists
        // before setHeadViewData binds it.
        subscribeInfoList()
        addHeaderView()
        refreshInfoList(false, false)
    }

    /**
     * Toggles the root comment's like. A self_agree_with of "1" means already liked, so the tap
     * unlikes; any other value likes. Nothing is sent when the comment has no id.
     */
    private fun checkClickLikeAction(listItem: TopicCommentReplyListResult.InfoBean?,
                                     likedImageView: AppCompatImageView?,
                                     likedNumberTextView: AppCompatTextView?) {
        if (!TextUtils.isEmpty(listItem?.id)) {
            if ("1" == listItem?.self_agree_with) {
                clickUnlikeAction(listItem?.id, listItem, likedImageView, likedNumberTextView)
            } else {
                clickLikeAction(listItem?.id, listItem, likedImageView, likedNumberTextView)
            }
        }
    }

    /**
     * Each call observes a fresh LiveData from the view model. On code "000000" the local flag
     * flips to "1" and the header counter is bumped in place without reloading.
     */
    private fun clickLikeAction(commentId: String?,
                                listItem: TopicCommentReplyListResult.InfoBean?,
                                likedImageView: AppCompatImageView?,
                                likedNumberTextView: AppCompatTextView?) {
        if (!TextUtils.isEmpty(commentId)) {
            commentViewModel?.getClickLikeResult(commentId)?.observe(this, {
                if (!isFinishing) {
                    dismissProgressDialog()
                    if ("000000" == it?.code) {
                        listItem?.self_agree_with = "1"
                        setClickLikeOrUnlikeResult(listItem, likedImageView, likedNumberTextView,true)
                    } else {
                        // A "-000002" errorCodeLocal gets a generic server-busy message; any other
                        // failure shows the server's own msg.
                        if ("-000002" == it?.errorCodeLocal) {
                            ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this, it?.msg)
                        }
                    }
                }
            })
        }
    }

    /**
     * Mirror of clickLikeAction for removing a like. Success clears self_agree_with to an empty
     * string, which checkClickLikeAction treats as not liked.
     */
    private fun clickUnlikeAction(commentId: String?,
                                  listItem: TopicCommentReplyListResult.InfoBean?,
                                  likedImageView: AppCompatImageView?,
                                  likedNumberTextView: AppCompatTextView?) {
        if (!TextUtils.isEmpty(commentId)) {
            commentViewModel?.getClickUnlikeResult(commentId)?.observe(this, {
                if (!isFinishing) {
                    dismissProgressDialog()
                    if ("000000" == it?.code) {
                        listItem?.self_agree_with = ""
                        setClickLikeOrUnlikeResult(listItem, likedImageView, likedNumberTextView,false)
                    } else {
                        if ("-000002" == it?.errorCodeLocal) {
                            ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this, it?.msg)
                        }
                    }
                }
            })
        }
    }

    /**
     * Updates icon, colour and counter text in place and writes the new count back to listItem, so
     * the next tap or rebind starts from it. An empty count is first treated as "0". Example:
     * liking with agree_with "4" shows 已赞(5) and stores "5"; unliking with "1" computes "0", shows
     * 赞 and stores "0".
     */
    private fun setClickLikeOrUnlikeResult(listItem: TopicCommentReplyListResult.InfoBean?,
                                           likedImageView: AppCompatImageView?,
                                           likedNumberTextView: AppCompatTextView?,
                                           isLike: Boolean) {
        if (listItem != null && TextUtils.isEmpty(listItem.agree_with)) {
            listItem.agree_with = "0"
        }
        if (isLike) {
            likedImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_plqz_sd)
            likedNumberTextView?.setTextColor(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.redColorFF4B4D))
            if (isOverZero(getLikeAddNumber(listItem?.agree_with))) { // 赞加一
                likedNumberTextView?.text = "已赞(" + getLikeAddNumber(listItem?.agree_with) + ")"
            } else {
                likedNumberTextView?.text = "赞"
            }
            listItem?.agree_with = getLikeAddNumber(listItem?.agree_with)
        } else {
            likedImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_plqz)
            likedNumberTextView?.setTextColor(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.blackColor333333))
            if (isOverZero(getLikeMinusNumber(listItem?.agree_with))) { // 赞减一
                likedNumberTextView?.text = "已赞(" + getLikeMinusNumber(listItem?.agree_with) + ")"
            } else {
                likedNumberTextView?.text = "赞"
            }
            listItem?.agree_with = getLikeMinusNumber(listItem?.agree_with)
        }
    }

    /**
     * Decrements a count string without going below "0": "5" gives "4", while "1", "0", a negative
     * number, a non-number or null all give "0" (null fails the !! and is caught).
     */
    private fun getLikeMinusNumber(agreeWith: String?): String {
        try {
            if (agreeWith?.toInt()!! - 1 > 0) {
                return (agreeWith.toInt() - 1).toString()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return "0"
    }

    /**
     * Increments a count string: "4" gives "5". A result that is not positive, as from "-1" or
     * from Int.MAX_VALUE overflowing, and any non-number or null give an empty string, which
     * isOverZero reads as no likes.
     */
    private fun getLikeAddNumber(agreeWith: String?): String {
        try {
            if (agreeWith?.toInt()!! + 1 > 0) {
                return (agreeWith.toInt() + 1).toString()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Retargets the bottom send bar to this reply before opening the send page, so a later tap on
     * the bar replies to the same person. Requires both a topic id and a reply id.
     */
    private fun clickItemReplyAction(listItem: TopicCommentReplyListResult.InfoBean.ReplyListBean?, position: Int) {
        if (!TextUtils.isEmpty(topicId)) {
            if (!TextUtils.isEmpty(listItem?.id)) {
                replyCommentedId = listItem?.id
                userNick = listItem?.user_nick
                val bundle = Bundle()
                bundle.putString("KEY_ID", topicId)
                bundle.putString("KEY_COMMENT_ID", listItem?.id)
                bundle.putString("KEY_HINT_TEXT", listItem?.user_nick)
                RouteUtils.navigation("/needLoginNotes/sendTopicCommentReplyPage",
                    this@TopicCommentReplyListPage,
                    bundle, false)
            }
        }
    }

    /**
     * Confirming deletes this reply on the server; position is carried through so the row can be
     * dropped locally without reloading.
     */
    private fun showDeleteItemDialog(listItem: TopicCommentReplyListResult.InfoBean.ReplyListBean?, position: Int) {
        if (!TextUtils.isEmpty(listItem?.id)) {
            val deleteCommentDialog = DeleteCommentDialog(this)
            deleteCommentDialog.setDeleteClickListener {
                deleteCommentDialog.dismiss()
                deleteCommentNote(listItem?.id, position)
            }
            deleteCommentDialog.show()
        }
    }

    /**
     * On success other screens are told through the DeleteTopicNoteSucceed event and the row is
     * removed locally; a failure only shows a toast and leaves the list as it is.
     */
    private fun deleteCommentNote(noteId: String?, position: Int) {
        if (TextUtils.isEmpty(noteId)) {
            return
        }
        showProgressDialog()
        commentViewModel?.getDeleteTopicCommentResult(noteId)?.observe(this, {
            if (!isFinishing) {
                dismissProgressDialog()
                if ("000000" == it?.code) {
                    EventBus.getDefault().post(EventBusMsg("DeleteTopicNoteSucceed"))
                    checkRemainData(position)
                } else {
                    if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, it?.msg)
                    }
                }
            }
        })
    }

    /**
     * Drops the deleted row and reloads the first page when no rows remain, so the empty state
     * comes from the server. Any exception, such as a position past the end of the data, is
     * swallowed before the list changes.
     */
    private fun checkRemainData(position: Int) {
        try {
            topicCommentReplyListAdapter?.data?.removeAt(position)
            topicCommentReplyListAdapter?.notifyDataSetChanged()
            if (topicCommentReplyListAdapter!!.data.size == 0) {
                refreshInfoList(false, false)
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * True only when the count parses and is at least 2, so something would remain after
     * subtracting one: "5" is true; "1", empty or non-numeric input are false.
     */
    private fun checkRemainTotalNumber(noteTotalNumber: String?): Boolean {
        try {
            if (TextUtils.isEmpty(noteTotalNumber)) {
                return false
            }
            if (noteTotalNumber?.toInt()!! - 1 > 0) {
                return true
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Count minus one as text, or an empty string when that would be 0 or less or the input does
     * not parse: "5" gives "4", "1" gives "".
     */
    private fun getRemainTotalNumber(noteTotalNumber: String?): String {
        try {
            if (noteTotalNumber?.toInt()!! - 1 > 0) {
                return (noteTotalNumber.toInt() - 1).toString()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Opens the image viewer with the root comment's single image wrapped in a one-item list; does
     * nothing without an image.
     */
    private fun showItemImage(listItem: TopicCommentReplyListResult?) {
        if (!TextUtils.isEmpty(listItem?.info?.images)) {
            val bundle = Bundle()
            val imageList = ArrayList<String?>()
            imageList.add(listItem?.info?.images)
            bundle.putStringArrayList("KEY_IMAGEVIEW_LIST", imageList)
            RouteUtils.navigation("/needLoginShowImages/showImageViewPage",
                this@TopicCommentReplyListPage,
                bundle, false)
        }
    }

    /**
     * The one observer for reply-list results, covering both first pages and load-more. It always
     * stops a running refresh or load-more spinner, and dismisses the progress dialog only for
     * results marked isShowProgressDialog; requestInfoList shows that dialog only when
     * isScrollToTop is set.
     */
    private fun subscribeInfoList() {
        commentViewModel?.getCommentReplyListResult()?.observe(this, {
            if (!isFinishing) {
                // Cleared first so a failed result leaves no stale data for the header clicks.
                currentCommentReplyListResult = null
                if (it != null && it.isShowProgressDialog) {
                    dismissProgressDialog()
                }
                if (mDataBinding?.refreshLayout?.isRefreshing == true) {
                    mDataBinding?.refreshLayout?.finishRefresh()
                }
                if (mDataBinding?.refreshLayout?.isLoading == true) {
                    mDataBinding?.refreshLayout?.finishLoadMore()
                }
                if ("000000" == it?.code) {
                    currentCommentReplyListResult = it
                    // Each successful load points the send bar back at the root comment, undoing
                    // any reply picked earlier.
                    userNick = it?.info?.user_nick
                    replyCommentedId = it?.info?.id
                    setCommentList(it)
                } else {
                    if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, it?.msg)
                    }
                    // When a first-page load fails the list is emptied and the error view shown.
                    // A failed load-more keeps the replies already loaded.
                    if (it == null || it.isPullDown()) {
                        topicCommentReplyListAdapter?.setNewInstance(ArrayList<TopicCommentReplyListResult.InfoBean.ReplyListBean>())
                        topicCommentReplyListAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                    }
                }
            }
        })
    }

    /**
     * Rebinds the header and hint on every result, then replaces the list for a first page or
     * appends for a later one. A page with fewer than 30 replies is treated as the last: load-more
     * is turned off and the end footer added. Example: a first page of 12 replies shows with the
     * footer and no load-more; a later page of 30 is appended and load-more stays on.
     */
    private fun setCommentList(result: TopicCommentReplyListResult?) {
        setHeadViewData(result)
        setHintText(result)
        if (result != null && result.isPullDown()) {
            val commentList = result.info?.reply_list
            if (commentList != null && !commentList.isEmpty()) {
                if (commentList.size < 30) {
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                topicCommentReplyListAdapter?.setList(commentList)
            } else {
                // An empty first page clears the list and stops paging without adding the end
                // footer.
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                topicCommentReplyListAdapter?.setNewInstance(ArrayList<TopicCommentReplyListResult.InfoBean.ReplyListBean>())
            }
        } else {
            val commentList = result?.info?.reply_list
            if (commentList != null && !commentList.isEmpty()) {
                if (commentList.size < 30) {
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                topicCommentReplyListAdapter?.addData(commentList)
            } else {
                // An empty later page ends paging and shows the end footer.
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                setFooterView()
            }
        }
    }

    /**
     * The hint reads 回复 by default, or 回复@nick when the root comment has a nickname.
     */
    private fun setHintText(result: TopicCommentReplyListResult?) {
        mDataBinding?.replyHintTextView?.hint = "回复"
        if (!TextUtils.isEmpty(result?.info?.user_nick)) {
            mDataBinding?.replyHintTextView?.hint = "回复@" + result?.info?.user_nick
        }
    }

    /**
     * For a first-page TopicCommentResult that asks for it, scrolls to the first entry that is the
     * user's own (is_self "1") with a zero like count, or to position 0 when none matches. An
     * empty agree_with does not count as zero. Any exception, including a null result failing the
     * !!, is swallowed.
     */
    private fun scrollToAddPosition(result: TopicCommentResult?) {
        try {
            if (result?.isPullDown()!! && result.isScrollToAddPosition()) {
                if (result?.info?.list != null && result.info?.list!!.isNotEmpty()) {
                    var position = 0
                    for ((index, listItem) in result?.info?.list!!.withIndex()) {
                        if ("1" == listItem?.is_self && isZero(listItem.agree_with)) {
                            position = index
                            break
                        }
                    }
                    mDataBinding?.commentRecyclerView?.smoothScrollToPosition(position)
                }
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Parses a count and reports whether it is positive; empty, null or non-numeric input gives
     * false.
     */
    private fun isOverZero(number: String?): Boolean {
        try {
            if (TextUtils.isEmpty(number)) {
                return false
            }
            if (number?.toInt()!! > 0) {
                return true
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Removes any previous header first so repeated calls leave a single header. The layout is
     * inflated against the RecyclerView without attaching, so it gets that parent's layout params,
     * and its child views are cached in fields for setHeadViewData.
     */
    private fun addHeaderView() {
        topicCommentReplyListAdapter?.removeAllHeaderView()
        headerView = layoutInflater.inflate(R.layout.header_topic_comment_reply, mDataBinding?.commentRecyclerView, false)
        if (headerView != null) {
            avatarImageView = headerView?.findViewById<AppCompatImageView>(R.id.avatarImageView)
            nickNameTextView = headerView?.findViewById<AppCompatTextView>(R.id.nickNameTextView)
            dataTextView = headerView?.findViewById<AppCompatTextView>(R.id.dataTextView)
            contentLayout = headerView?.findViewById<LinearLayout>(R.id.contentLayout)
            contentTextView = headerView?.findViewById<AppCompatTextView>(R.id.contentTextView)
            contentExpandedCheckedTextView = headerView?.findViewById<AppCompatCheckedTextView>(R.id.contentExpandedCheckedTextView)
            contentImageView = headerView?.findViewById<AppCompatImageView>(R.id.contentImageView)
            clickLikedLayout = headerView?.findViewById<LinearLayout>(R.id.clickLikedLayout)
            likedImageView = headerView?.findViewById<AppCompatImageView>(R.id.likedImageView)
            likedNumberTextView = headerView?.findViewById<AppCompatTextView>(R.id.likedNumberTextView)
            replyLayout = headerView?.findViewById<LinearLayout>(R.id.replyLayout)
            deleteLayout = headerView?.findViewById<LinearLayout>(R.id.deleteLayout)
            topicCommentReplyListAdapter?.addHeaderView(headerView!!, 0)
        }
    }

    /**
     * Does nothing until addHeaderView has created the header. Listeners are set again on each
     * call so they capture the newest result.
     */
    private fun setHeadViewData(result: TopicCommentReplyListResult?) {
        if (headerView != null) {
            ImageLoaderUtils.loadImage(result?.info?.user_head, avatarOptions, this, avatarImageView)
            if (!TextUtils.isEmpty(result?.info?.user_nick)) {
                nickNameTextView?.text = result?.info?.user_nick
            } else {
                nickNameTextView?.text = ""
            }
            if (!TextUtils.isEmpty(result?.info?.created_at)) {
                dataTextView?.text = result?.info?.created_at
            } else {
                dataTextView?.text = ""
            }
            // The toggle keeps its state on result.info.isContentExpanded: collapsed shows two
            // lines and 展开, expanded lifts the limit and shows 收起.
            contentExpandedCheckedTextView?.setOnClickListener {
                if (result?.info?.isContentExpanded == true) { // 已展开则收起
                    contentExpandedCheckedTextView?.text = "展开"
                    contentTextView?.maxLines = 2
                    result?.info?.isContentExpanded = false
                } else {
                    contentExpandedCheckedTextView?.text = "收起"
                    contentTextView?.maxLines = Int.MAX_VALUE
                    result?.info?.isContentExpanded = true
                }
            }
            // The text starts hidden on each bind and is shown again only by the branches below.
            contentTextView?.visibility = View.GONE
            // Once hasMaxLines is set the line count is not measured again; the text is collapsed
            // to two lines with the toggle visible.
            if (hasMaxLines) {
                contentLayout?.visibility = View.VISIBLE
                contentTextView?.visibility = View.VISIBLE
                contentTextView?.text = result?.info?.content
                contentTextView?.maxLines = 2
                result?.info?.isContentExpanded = false
                contentExpandedCheckedTextView?.visibility = View.VISIBLE
            } else {
                if (!TextUtils.isEmpty(result?.info?.content) && contentTextView != null) { // 是否有文本
                    contentLayout?.visibility = View.VISIBLE
                    contentTextView?.visibility = View.VISIBLE
                    contentTextView?.text = result?.info?.content
                    // lineCount is known only after layout, so the check is posted. More than two
                    // lines collapses the text, shows the toggle and sets hasMaxLines; two or
                    // fewer hides the toggle.
                    contentTextView?.post(Runnable {
                        if (contentTextView?.lineCount!! > 2) {
                            hasMaxLines = true
                            contentTextView?.maxLines = 2
                            result?.info?.isContentExpanded = false
                            contentExpandedCheckedTextView?.visibility = View.VISIBLE
                        } else {
                            contentExpandedCheckedTextView?.visibility = View.GONE
                        }
                    })
                } else {
                    contentLayout?.visibility = View.GONE
                    contentTextView?.text = ""
                }
            }
            // Opens the image of currentCommentReplyListResult, not of the result being bound.
            contentImageView?.setOnClickListener {
                showItemImage(currentCommentReplyListResult)
            }
            if (!TextUtils.isEmpty(result?.info?.images)) { // 是否有图片
                contentImageView?.visibility = View.VISIBLE
                ImageLoaderUtils.loadImage(result?.info?.images, options, this, contentImageView)
            } else {
                // Without an image, a local gray drawable is loaded before the view is hidden,
                // replacing any image from an earlier bind.
                ImageLoaderUtils.loadImageDrawable(ContextCompat.getDrawable(this, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_grayf2f2f2), options, this, contentImageView)
                contentImageView?.visibility = View.GONE
            }
            clickLikedLayout?.setOnClickListener {
                checkClickLikeAction(result?.info, likedImageView, likedNumberTextView)
            }
            // Like icon and colour follow self_agree_with; the counter text follows agree_with,
            // showing 赞 for an empty or zero count and 已赞(n) otherwise, so "3" shows 已赞(3).
            if ("1" == result?.info?.self_agree_with) {
                likedImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_plqz_sd)
                likedNumberTextView?.setTextColor(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.redColorFF4B4D))
            } else {
                likedImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_plqz)
                likedNumberTextView?.setTextColor(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.blackColor333333))
            }
            if (TextUtils.isEmpty(result?.info?.agree_with)) {
                likedNumberTextView?.text = "赞"
            } else {
                if (isZero(result?.info?.agree_with)) {
                    likedNumberTextView?.text = "赞"
                } else {
                    likedNumberTextView?.text = "已赞(" + result?.info?.agree_with + ")"
                }
            }
            // Replies to the root comment, read from currentCommentReplyListResult rather than
            // replyCommentedId, so it ignores any reply chosen earlier.
            replyLayout?.setOnClickListener {
                if (!TextUtils.isEmpty(topicId) && !TextUtils.isEmpty(currentCommentReplyListResult?.info?.id)) {
                    val bundle = Bundle()
                    bundle.putString("KEY_ID", topicId)
                    bundle.putString("KEY_COMMENT_ID", currentCommentReplyListResult?.info?.id)
                    bundle.putString("KEY_HINT_TEXT", currentCommentReplyListResult?.info?.user_nick)
                    RouteUtils.navigation("/needLoginNotes/sendTopicCommentReplyPage",
                        this@TopicCommentReplyListPage,
                        bundle, false)
                }
            }
            // Delete is offered only when is_self is "1"; confirming deletes the root comment and
            // closes the page on success.
            if ("1" == result?.info?.is_self) {
                deleteLayout?.visibility = View.VISIBLE
            } else {
                deleteLayout?.visibility = View.GONE
            }
            deleteLayout?.setOnClickListener {
                showDeleteItemDialog(result?.info)
            }
        }
    }

    /**
     * True only for a non-empty string that parses to 0, such as "0" or "00"; empty, null and
     * non-numeric input give false.
     */
    private fun isZero(number: String?): Boolean {
        try {
            if (TextUtils.isEmpty(number)) {
                return false
            }
            if (number?.toInt()!! == 0) {
                return true
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Overload for the root comment: it takes no position and deletes through
     * deleteCommentNote(noteId), which finishes the page.
     */
    private fun showDeleteItemDialog(listItem: TopicCommentReplyListResult.InfoBean?) {
        if (!TextUtils.isEmpty(listItem?.id)) {
            val deleteCommentDialog = DeleteCommentDialog(this)
            deleteCommentDialog.setDeleteClickListener {
                deleteCommentDialog.dismiss()
                deleteCommentNote(listItem?.id)
            }
            deleteCommentDialog.show()
        }
    }

    /**
     * Adds the end-of-list footer at index 0; refreshInfoList removes all footers before each
     * first-page request so they do not pile up across reloads.
     */
    private fun setFooterView() {
        val reportFooterView = layoutInflater.inflate(com.fenbevex.baseresmodule.R.layout.view_footer_end, mDataBinding?.commentRecyclerView, false)
        topicCommentReplyListAdapter?.addFooterView(reportFooterView, 0)
    }

    /**
     * On success the page closes, since its root comment is gone; a failure shows a toast and
     * keeps the page open. No EventBus message is posted here, unlike the reply deletion.
     */
    private fun deleteCommentNote(noteId: String?) {
        if (TextUtils.isEmpty(noteId)) {
            return
        }
        showProgressDialog()
        commentViewModel?.getDeleteTopicCommentResult(noteId)?.observe(this, {
            if (!isFinishing) {
                dismissProgressDialog()
                if ("000000" == it?.code) {
                    finish()
                } else {
                    if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, it?.msg)
                    }
                }
            }
        })
    }

    /**
     * Starts over from the first page. The page closes when no root id was passed in, and
     * load-more and footers are reset because an earlier last page turned them off.
     */
    private fun refreshInfoList(isScrollToTop: Boolean, isScrollToAddPosition: Boolean) {
        if (TextUtils.isEmpty(commentIdRoot)) {
            finish()
        }
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        topicCommentReplyListAdapter?.removeAllFooterView()
        requestInfoList(true, isScrollToTop, isScrollToAddPosition)
    }

    /**
     * isPullDown true requests the first page and false the next one. The progress dialog is shown
     * only when isScrollToTop is set, and all calls in this class pass false for both scroll
     * flags.
     */
    private fun requestInfoList(isPullDown: Boolean, isScrollToTop: Boolean, isScrollToAddPosition: Boolean) {
        if (isScrollToTop) {
            showProgressDialog()
        }
        commentViewModel?.getCommentReplyList(commentIdRoot, isPullDown, isScrollToTop, isScrollToAddPosition)
    }

    /**
     * A reply sent from the send page clears the list and reloads the first page so the new reply
     * and the updated header show up.
     */
    override fun onMessageEvent(msg: EventBusMsg?) {
        super.onMessageEvent(msg)
        if ("sendCommentReplySucceed" == msg?.message) {
            topicCommentReplyListAdapter?.setNewInstance(ArrayList<TopicCommentReplyListResult.InfoBean.ReplyListBean>())
            refreshInfoList(false, false)
        }
    }

}

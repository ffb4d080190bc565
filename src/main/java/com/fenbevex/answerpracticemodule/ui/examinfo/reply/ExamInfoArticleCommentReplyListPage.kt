/*
 * Shows one top-level comment of a topic as a list header and pages the replies under it. The user
 * can like the comment, reply to it or to any reply, and delete their own comment or replies.
 * Intent extras supply the ids, and refreshInfoList and requestInfoList ask ExamInfoViewModel for
 * a page. The single observer set up in subscribeInfoList feeds each result to setHeadViewData and
 * the adapter. replyCommentedId and userNick are shared state: every successful load resets them
 * to the top-level comment, and tapping reply on a list item overwrites them. The observer is
 * registered before the first request, and an EventBus message forces a full reload.
 */
package com.fenbevex.answerpracticemodule.ui.examinfo.reply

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
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.ActivityExaminfoCommentReplylistBinding
import com.fenbevex.answerpracticemodule.ui.examinfo.ExamInfoViewModel
import com.fenbevex.answerpracticemodule.ui.examinfo.adapter.ExamInfoCommentReplyListAdapter
import com.fenbevex.answerpracticemodule.ui.examinfo.dialog.DeleteExamInfoCommentDialog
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
 * 备考交流   开口说说   评论   回复列表
 *
 */

class ExamInfoArticleCommentReplyListPage : BaseLibActivity() {
    /**
     * Bound layout from onCreate. Every view access goes through it with safe calls, so any call
     * made before setContentView does nothing.
     */
    private var mDataBinding: ActivityExaminfoCommentReplylistBinding? = null
    /**
     * Built directly by the factory's create call, so it is not kept in the activity's
     * ViewModelStore and a recreated activity gets a fresh instance. It supplies the reply-list
     * LiveData and the like, unlike and delete requests.
     */
    private var examInfoViewModel: ExamInfoViewModel? = null
    /**
     * Holds the reply rows, the header view added by addHeaderView and any end footer. Its item
     * callbacks route to clickItemReplyAction and showDeleteItemDialog.
     */
    private var topicCommentReplyListAdapter: ExamInfoCommentReplyListAdapter? = null

    private var topicId: String? = null// 话题的id
    /**
     * Root comment whose replies are loaded. refreshInfoList finishes the page when it is empty.
     */
    private var commentIdRoot: String? = null//   评论id，获取评论下的回复列表用
    /**
     * Target of the bottom send bar. It is set to the top-level comment's id on every successful
     * load and replaced with a reply's id when that reply's reply button is tapped, so the bar
     * answers whichever was chosen last.
     */
    private var replyCommentedId: String? = null//   被回复的评论id，发表回复或者回复评论用
    /**
     * Moves together with replyCommentedId: reset from the loaded top-level comment and replaced
     * by the tapped reply's nickname. It fills both the hint and nickname extras for the send bar.
     */
    private var userNick: String? = null//  一级评论的user_nick

    // region 头部布局viewId

    private var headerView: View? = null
    /**
     * Header view lookups, filled once by addHeaderView and reused by setHeadViewData on every
     * load. All of them stay null if inflation yields nothing.
     */
    private var avatarImageView: AppCompatImageView? = null
    private var nickNameTextView: AppCompatTextView? = null
    private var dataTextView: AppCompatTextView? = null
    private var contentImageView: AppCompatImageView? = null
    private var contentLayout: LinearLayout? = null
    private var contentTextView: AppCompatTextView? = null
    private var contentExpandedCheckedTextView: AppCompatCheckedTextView? = null
    private var clickLikedLayout: LinearLayout? = null
    private var likedImageView: AppCompatImageView? = null
    private var likedNumberTextView: AppCompatTextView? = null
    private var replyLayout: LinearLayout? = null
    private var deleteLayout: LinearLayout? = null
    // endregion

    // region options

    // 配图参数
    private val options: RequestOptions = RequestOptions()
            .centerCrop()
            .placeholder(com.fenbevex.baseresmodule.R.drawable.shape_gray_view) //图片加载出来前，显示的图片
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(com.fenbevex.baseresmodule.R.drawable.shape_gray_view) //url为空的时候,显示的图片

    //头像参数
    private val avatarOptions: RequestOptions = RequestOptions()
            .circleCrop() //圆形图片
            .placeholder(com.fenbevex.baseresmodule.R.drawable.shape_circle_gray_25) //图片加载出来前，显示的图片
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(com.fenbevex.baseresmodule.R.drawable.shape_circle_gray_25) //url为空的时候,显示的图片

    // endregion

    private var currentCommentReplyListResult: TopicCommentReplyListResult? = null// 获取的回复列表的数据（目前就保存了第一级评论人的信息，用于头部设置数据）

    /**
     * Set once the header text measures more than two lines and never cleared. Every later
     * setHeadViewData call therefore goes straight to the collapsed two-line branch without
     * measuring again.
     */
    private var hasMaxLines = false// 是否超过maxLines

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregisterEventBus in onDestroy. While registered, onMessageEvent can reload
        // the list.
        registerEventBus()
        //设置状态栏黑色字体、图标
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)

        // region 初始化

        examInfoViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(ExamInfoViewModel::class.java)
        // Must come before initView, which reads the binding's views.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_examinfo_comment_replylist)

        // endregion

        initView()// 初始化
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    /**
     * All three ids are taken only when KEY_ID is non-empty; otherwise they stay null. That leaves
     * the send bar inert and makes refreshInfoList finish the page. It reads this.intent rather
     * than the parameter.
     */
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_ID"))) {
            topicId = this.intent?.getStringExtra("KEY_ID")
            commentIdRoot = this.intent?.getStringExtra("KEY_COMMENT_ID_ROOT")
            replyCommentedId = this.intent?.getStringExtra("KEY_COMMENT_ID")
        }
    }

    /**
     * Wires the title, list, refresh layout and send bar. It then subscribes, adds the header and
     * requests the first page in that order, so the first result already has an observer and a
     * header to fill.
     */
    private fun initView() {
        // 标题的返回图标
        val backImageView: AppCompatImageView? = findViewById(com.fenbevex.baselibmodule.R.id.titleBackImageView)
        if (backImageView != null) {
            backImageView.setOnClickListener {
                finish()
            }
        }
        // 标题
        val titleTextView: AppCompatTextView? = findViewById(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
        if (titleTextView != null) {
            titleTextView.text = "评论回复"//标题
        }

        // 列表初始化
        topicCommentReplyListAdapter = ExamInfoCommentReplyListAdapter(this).apply {
            // The position passed to these callbacks is later used by checkRemainData as the index
            // removed from the adapter's data.
            setOnItemClickCallBack(object : ExamInfoCommentReplyListAdapter.OnItemClickCallBack {

                override fun onItemReplyClick(listItem: TopicCommentReplyListResult.InfoBean.ReplyListBean?, position: Int) {
                    // 回复回复列表中的回复
                    clickItemReplyAction(listItem, position)
                }

                override fun onItemDeleteClick(listItem: TopicCommentReplyListResult.InfoBean.ReplyListBean?, position: Int) {
                    // 删除自己发布的回复
                    showDeleteItemDialog(listItem, position)
                }

            })
        }
        mDataBinding?.commentRecyclerView?.adapter = topicCommentReplyListAdapter
        val linearLayoutManager = RecyclerViewLinearlayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        // Refresh and load more both start enabled; setCommentList turns load more off when a page
        // comes back short.
        mDataBinding?.commentRecyclerView?.layoutManager = linearLayoutManager
        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        // Pull-down reloads from the first page via refreshInfoList, which also re-enables load
        // more and drops the end footer.
        mDataBinding?.refreshLayout?.setOnRefreshListener {
            refreshInfoList(false, false)
        }
        mDataBinding?.refreshLayout?.setOnLoadMoreListener {
            // Load more asks for the next page with isPullDown false, so setCommentList appends
            // instead of replacing. No page index is passed from here.
            requestInfoList(false, false, false)
        }

        // 发布回复的布局
        mDataBinding?.sendCommentLayout?.setOnClickListener {
            // Uses the shared replyCommentedId and userNick. The bar therefore replies to the
            // top-level comment unless a list item's reply button was tapped since the last load.
            if (!TextUtils.isEmpty(topicId) && !TextUtils.isEmpty(replyCommentedId)) {
                val bundle = Bundle()
                bundle.putString("KEY_ID", topicId)// 话题的id
                bundle.putString("KEY_COMMENT_ID", replyCommentedId)// 被回复的评论id
                bundle.putString("KEY_HINT_TEXT", userNick)// 被回复人的昵称
                bundle.putString("KEY_USER_NICK", userNick)// 被回复人的昵称
                RouteUtils.navigation("/needLoginExamPractice/sendExamInfoCommentReplyPage", this, bundle, false)
                // The transition is wrapped so an exception here is swallowed after navigation has
                // already been requested.
                try {
                    overridePendingTransition(com.fenbevex.baseresmodule.R.anim.keyboard_push_bottom_in1, com.fenbevex.baseresmodule.R.anim.keyboard_push_bottom_out)
                } catch (e: Exception) {
                }
            }
        }

        // Order matters: the observer exists before the request, and the header exists before the
        // first result reaches setHeadViewData, which returns early without one.
        subscribeInfoList()
        addHeaderView()// 添加头部布局
        refreshInfoList(false, false)// 刷新列表
    }

    /**
     * 点击赞或取消赞
     *
     * @param listItem
     */
    private fun checkClickLikeAction(listItem: TopicCommentReplyListResult.InfoBean?, likedImageView: AppCompatImageView?, likedNumberTextView: AppCompatTextView?) {
        // Toggles on the item's self_agree_with flag. "1" means the user already liked it, so the
        // tap unlikes; any other value, including null, likes.
        if (!TextUtils.isEmpty(listItem?.id)) {
            if ("1" == listItem?.self_agree_with) {
                // 点击取消赞
                clickUnlikeAction(listItem?.id, listItem, likedImageView, likedNumberTextView)
            } else {
                // 点击赞
                clickLikeAction(listItem?.id, listItem, likedImageView, likedNumberTextView)
            }
        }
    }

    /**
     * 点击赞
     *
     * @param id
     */
    private fun clickLikeAction(id: String?, listItem: TopicCommentReplyListResult.InfoBean?, likedImageView: AppCompatImageView?, likedNumberTextView: AppCompatTextView?) {
        if (TextUtils.isEmpty(id)) {
            return
        }
        // The observer is tied to this activity's lifecycle. The header only changes after the
        // response arrives, not before.
        val clickLikeResult = examInfoViewModel?.getClickLikeResult(id)
        if (clickLikeResult != null) {
            clickLikeResult.observe(this) {
                if (isFinishing) {
                    return@observe
                }
                dismissProgressDialog()
                // On the matching code the local flag is set before the counter and icon are
                // updated. Other codes only show a toast and leave the header as it was.
                if ("000000" == it?.code) {
                    listItem?.self_agree_with = "1"
                    setClickLikeOrUnlikeResult(listItem, likedImageView, likedNumberTextView, true)
                } else if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, it?.msg)
                }
            }
        }
    }

    /**
     * 点击取消赞
     *
     * @param id
     */
    private fun clickUnlikeAction(id: String?, listItem: TopicCommentReplyListResult.InfoBean?, likedImageView: AppCompatImageView?, likedNumberTextView: AppCompatTextView?) {
        if (TextUtils.isEmpty(id)) {
            return
        }
        val clickUnlikeResult = examInfoViewModel?.getClickUnlikeResult(id)
        if (clickUnlikeResult != null) {
            clickUnlikeResult.observe(this) {
                if (isFinishing) {
                    return@observe
                }
                dismissProgressDialog()
                if ("000000" == it?.code) {
                    // Cleared to an empty string rather than "0". checkClickLikeAction only checks
                    // for "1", so either value reads as not liked.
                    listItem?.self_agree_with = ""
                    setClickLikeOrUnlikeResult(listItem, likedImageView, likedNumberTextView, false)
                } else if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, it?.msg)
                }
            }
        }
    }

    /**
     * 点击赞或点击取消赞后设置UI
     *
     * @param listItem
     * @param likedImageView
     * @param likedNumberTextView
     * @param isLike
     */
    private fun setClickLikeOrUnlikeResult(listItem: TopicCommentReplyListResult.InfoBean?, likedImageView: AppCompatImageView?, likedNumberTextView: AppCompatTextView?, isLike: Boolean) {
        // An empty count becomes "0" first so the arithmetic below has a number to parse. Example
        // like: an empty agree_with becomes "0", getLikeAddNumber gives "1", the label reads
        // "已赞(1)" and "1" is stored back.
        if (listItem != null && TextUtils.isEmpty(listItem?.agree_with)) {
            listItem?.agree_with = "0"
        }
        if (isLike) {
            likedImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_plqz_sd)
            likedNumberTextView?.setTextColor(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.redColorFF4B4D))
            // 只大于0时，显示具体点赞数，否则就显示需要提示文字
            if (isOverZero(getLikeAddNumber(listItem?.agree_with))) {
                likedNumberTextView?.text = ("已赞(" + getLikeAddNumber(listItem?.agree_with) + ")")
            } else {
                likedNumberTextView?.text = "赞"
            }
            // The count is stored after the label is set, so the next tap starts from the new
            // value.
            listItem?.agree_with = getLikeAddNumber(listItem?.agree_with)
        } else {
            likedImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_plqz)
            likedNumberTextView?.setTextColor(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.blackColor333333))
            // 只大于0时，显示具体点赞数，否则就显示需要提示文字
            if (isOverZero(getLikeMinusNumber(listItem?.agree_with))) {
                likedNumberTextView?.text = ("已赞(" + getLikeMinusNumber(listItem?.agree_with) + ")")
            } else {
                likedNumberTextView?.text = "赞"
            }
            listItem?.agree_with = getLikeMinusNumber(listItem?.agree_with)
        }
    }

    /**
     * 点赞数减1
     *
     * @param agreeWith
     * @return
     */
    private fun getLikeMinusNumber(agreeWith: String?): String {
        // Clamps at zero: a result of zero or below, and any null or unparsable input, returns
        // "0". Example: "5" gives "4", "1" gives "0", "abc" gives "0".
        try {
            if (Integer.parseInt(agreeWith) - 1 > 0) {
                return (Integer.parseInt(agreeWith) - 1).toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "0"
    }

    /**
     * 点赞数加1
     *
     * @param agreeWith
     * @return
     */
    private fun getLikeAddNumber(agreeWith: String?): String {
        // Returns the incremented count only when it is positive. A parse failure, or a result of
        // zero or below, returns an empty string, which isOverZero treats as not positive.
        // Example: "4" gives "5", "-1" gives "".
        try {
            if (Integer.parseInt(agreeWith) + 1 > 0) {
                return (Integer.parseInt(agreeWith) + 1).toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 点击item 的回复按钮
     *
     * @param listItem
     */
    private fun clickItemReplyAction(listItem: TopicCommentReplyListResult.InfoBean.ReplyListBean?, position: Int) {
        // Requires both the topic id and the reply's id. The shared fields are overwritten first,
        // so the bottom bar also targets this reply afterwards.
        if (!TextUtils.isEmpty(topicId) && !TextUtils.isEmpty(listItem?.id)) {
            replyCommentedId = listItem?.id// 被回复的评论id
            userNick = listItem?.user_nick// 被回复人的昵称
            // 打开回复页面
            val bundle = Bundle()
            bundle.putString("KEY_ID", topicId)// 话题的id
            bundle.putString("KEY_COMMENT_ID", listItem?.id)// 被回复的评论id
            bundle.putString("KEY_HINT_TEXT", listItem?.user_nick)// 被回复人的昵称
            bundle.putString("KEY_USER_NICK", listItem?.user_nick)// 被回复人的昵称
            RouteUtils.navigation("/needLoginExamPractice/sendExamInfoCommentReplyPage", this, bundle, false)
            try {
                overridePendingTransition(com.fenbevex.baseresmodule.R.anim.keyboard_push_bottom_in1, com.fenbevex.baseresmodule.R.anim.keyboard_push_bottom_out)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 点击item 的删除按钮
     *
     * @param listItem
     */
    private fun showDeleteItemDialog(listItem: TopicCommentReplyListResult.InfoBean.ReplyListBean?, position: Int) {
        // This overload handles replies in the list. The overload taking InfoBean handles the
        // top-level header comment and closes the page instead.
        if (!TextUtils.isEmpty(listItem?.id)) {
            val deleteExamInfoCommentDialog = DeleteExamInfoCommentDialog(this)
            deleteExamInfoCommentDialog.setDeleteClickListener(View.OnClickListener {
                deleteExamInfoCommentDialog.dismiss()
                deleteCommentNote(listItem?.id, position)
            })
            deleteExamInfoCommentDialog.show()
        }
    }

    /**
     * 删除我发表的开口说说中的评论的回复
     *
     * @param id
     */
    private fun deleteCommentNote(id: String?, position: Int) {
        if (TextUtils.isEmpty(id)) {
            return
        }
        // The observer dismisses the progress dialog whatever code comes back, unless the page is
        // finishing.
        showProgressDialog()
        val deleteTopicCommentResult = examInfoViewModel?.getDeleteTopicCommentResult(id)
        if (deleteTopicCommentResult != null) {
            deleteTopicCommentResult.observe(this) {
                if (isFinishing) {
                    return@observe
                }
                dismissProgressDialog()
                // On success the removal is broadcast over EventBus, and then the row is dropped
                // locally without reloading the whole list.
                if ("000000" == it?.code) {
                    // 删除特定1条回复
                    //   需刷新评论列表页
                    EventBus.getDefault().post(EventBusMsg("DeleteTopicNoteSucceed"))
                    // 刷新列表
                    checkRemainData(position)
                } else if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, it?.msg)
                }
            }
        }
    }

    /**
     * 刷新列表
     *
     * @param position
     */
    private fun checkRemainData(position: Int) {
        try {
            // Removes the row by the callback's position. Any exception, such as an out-of-range
            // index, is swallowed and leaves the list as it was. Only when the last row goes is a
            // full first-page reload requested.
            topicCommentReplyListAdapter?.data?.removeAt(position)
            topicCommentReplyListAdapter?.notifyDataSetChanged()
            if (topicCommentReplyListAdapter!!.getData().size == 0) {
                // 没有回复了
                //需要刷新页面
                refreshInfoList(false, false)
            }
        } catch (e: Exception) {
        }

    }

    /**
     * 判断发表回复后，评论或回复总数
     *
     * @param noteTotalNumber
     * @return
     */
    private fun checkRemainTotalNumber(noteTotalNumber: String?): Boolean {
        try {
            if (TextUtils.isEmpty(noteTotalNumber)) {
                return false
            }
            if (Integer.parseInt(noteTotalNumber) - 1 > 0) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 发表回复后，评论或回复总数递减
     *
     * @param noteTotalNumber
     * @return
     */
    private fun getRemainTotalNumber(noteTotalNumber: String?): String {
        try {
            if (Integer.parseInt(noteTotalNumber) - 1 > 0) {
                return (Integer.parseInt(noteTotalNumber) - 1).toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 展示图片   暂时只展示一张图片
     *
     * @param listItem
     */
    private fun showItemImage(listItem: TopicCommentReplyListResult?) {
        // Only the header comment's single images string is passed on, as a one-element list.
        if (!TextUtils.isEmpty(listItem?.info?.images)) {
            val bundle = Bundle()
            val urls = ArrayList<String>()//图片数组
            urls.add(listItem?.info?.images!!)
            bundle.putStringArrayList("KEY_IMAGEVIEW_LIST", urls)
            RouteUtils.navigation("/needLoginShowImages/showImageViewPage", this, bundle, false)
        }
    }

    /**
     * 订阅列表返回结果
     */
    private fun subscribeInfoList() {
        val commentReplyListResult = examInfoViewModel?.getCommentReplyListResult()
        // One observer serves both pull-down and load-more results. The result itself says whether
        // it came from a pull-down and whether a progress dialog was shown.
        commentReplyListResult?.observe(this) {
            if (isFinishing) {
                return@observe
            }
            // Cleared before the code is checked, so a failed load leaves no old data for the
            // header's image click and reply button.
            currentCommentReplyListResult = null
            if (it != null && it.isShowProgressDialog()) {
                dismissProgressDialog()
            }
            // Both spinners are stopped whether the request succeeded or not.
            if (mDataBinding?.refreshLayout != null && mDataBinding?.refreshLayout!!.isRefreshing) {
                mDataBinding?.refreshLayout!!.finishRefresh()
            }
            if (mDataBinding?.refreshLayout != null && mDataBinding?.refreshLayout!!.isLoading) {
                mDataBinding?.refreshLayout!!.finishLoadMore()
            }
            if ("000000" == it?.code) {
                currentCommentReplyListResult = it
                // Every successful page, load-more pages included, resets the send bar's target to
                // the top-level comment.
                userNick = it?.info?.user_nick
                replyCommentedId = it?.info?.id
                setCommentList(it)
            } else {
                if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, it?.msg)
                }
                // 置空
                if (it == null || it.isPullDown()) {
                    // A failed pull-down, or a null result, empties the list and shows the error
                    // layout. A failed load-more keeps the rows already shown.
                    topicCommentReplyListAdapter?.setNewInstance(ArrayList<TopicCommentReplyListResult.InfoBean.ReplyListBean>())
                    topicCommentReplyListAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                }
            }
        }
    }

    /**
     * 设置列表
     *
     * @param it
     */
    private fun setCommentList(it: TopicCommentReplyListResult?) {
        // 头部设置数据（也可以在界面一进来就请求数据）
        setHeadViewData(it)
        setHintText(it)
        // A page is treated as full at 30 rows; fewer means there is no more data, so load more is
        // turned off and the end footer is added. Example: a first page of 12 replies replaces the
        // list and shows the footer, while a page of exactly 30 leaves load more on.
        if (it != null && it.isPullDown()) {
            // 下拉刷新
            if (it.info?.reply_list != null && it.info?.reply_list!!.isNotEmpty()) {
                if (it.info?.reply_list!!.size < 30) {
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)// 加载尾部
                    setFooterView()
                }
                topicCommentReplyListAdapter?.setList(it.info?.reply_list)
            } else {
                // 关闭加载更多
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)// 加载尾部
                // An empty first page clears the list and turns load more off without adding the
                // end footer.
                topicCommentReplyListAdapter?.setNewInstance(ArrayList<TopicCommentReplyListResult.InfoBean.ReplyListBean>())
            }
        } else {
            // 上拉加载
            if (it?.info?.reply_list != null && it?.info?.reply_list!!.isNotEmpty()) {
                if (it?.info?.reply_list!!.size < 30) {
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)// 加载尾部
                    setFooterView()
                }
                // Load-more pages are appended after the existing rows. An empty load-more page
                // only turns load more off and adds the footer.
                topicCommentReplyListAdapter?.addData(it?.info?.reply_list!!)
            } else {
                // 关闭加载更多
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)// 加载尾部
                setFooterView()
            }
        }
    }

    /**
     * The default hint is "回复"; with a nickname it becomes "回复@" plus that nickname. It always
     * names the loaded top-level commenter, even after a list item's reply button has changed the
     * send target.
     */
    private fun setHintText(it: TopicCommentReplyListResult?) {
        mDataBinding?.replyHintTextView?.hint = "回复"
        if (!TextUtils.isEmpty(it?.info?.user_nick)) {
            mDataBinding?.replyHintTextView?.hint = "回复@" + it?.info?.user_nick
        }
    }

    /**
     * 下拉刷新返回结果时，是否滚动到加载的位置（加载的数据，如果有我发表的未审核的，滚动到我发表的地方）
     *
     * @param result
     */
    private fun scrollToAddPosition(result: TopicCommentResult?) {
        try {
            if (result != null && result.isPullDown()) {
                if (result.isScrollToAddPosition()
                        && result?.info?.list != null
                        && !result?.info?.list!!.isEmpty()) {
                    run {
                        var i = 0
                        var position = 0
                        val size = result?.info?.list!!.size
                        while (i < size) {
                            if ("1" == result?.info?.list!![i]?.is_self
                                    && isZero(result?.info?.list!![i]?.agree_with)) {
                                // 第一个自己的就跳出来，进行定位
                                position = i
                                break
                            }
                            i++
                        }
                        // 滑动定位到指定positon
                        mDataBinding?.commentRecyclerView?.smoothScrollToPosition(position)
                    }
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * 判断数字（是否大于0）
     *
     * @param number
     * @return
     */
    private fun isOverZero(number: String?): Boolean {
        // Empty, null or unparsable input counts as not positive, so callers show the plain "赞"
        // label. Example: "3" is true, while "0" and "" are false.
        try {
            if (TextUtils.isEmpty(number)) {
                return false
            }
            if (Integer.parseInt(number) > 0) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * 添加头部布局
     */
    private fun addHeaderView() {
        // Existing headers are removed first, so a repeated call cannot stack headers.
        topicCommentReplyListAdapter?.removeAllHeaderView()
        // Inflated against the RecyclerView without attaching it; the adapter then adds it as
        // header index 0.
        headerView = layoutInflater.inflate(R.layout.header_examinfo_comment_reply, mDataBinding?.commentRecyclerView, false)
        if (headerView != null) {
            avatarImageView = headerView!!.findViewById(R.id.avatarImageView)
            nickNameTextView = headerView!!.findViewById(R.id.nickNameTextView)
            dataTextView = headerView!!.findViewById(R.id.dataTextView)
            contentLayout = headerView!!.findViewById(R.id.contentLayout)
            contentTextView = headerView!!.findViewById(R.id.contentTextView)
            contentExpandedCheckedTextView = headerView!!.findViewById(R.id.contentExpandedCheckedTextView)
            contentImageView = headerView!!.findViewById(R.id.contentImageView)
            clickLikedLayout = headerView!!.findViewById(R.id.clickLikedLayout)
            likedImageView = headerView!!.findViewById(R.id.likedImageView)
            likedNumberTextView = headerView!!.findViewById(R.id.likedNumberTextView)
            replyLayout = headerView!!.findViewById(R.id.replyLayout)
            deleteLayout = headerView!!.findViewById(R.id.deleteLayout)
            topicCommentReplyListAdapter?.addHeaderView(headerView!!, 0)
        }
    }

    /**
     * 头部设置数据
     */
    private fun setHeadViewData(result: TopicCommentReplyListResult?) {
        // Returns early until addHeaderView has run. The listeners below are reassigned on every
        // load and capture that load's result.
        if (headerView == null) {
            return
        }

        // 头像
        ImageLoaderUtils.loadImage(result?.info?.user_head, avatarOptions, this, avatarImageView)
        // 用户昵称
        if (!TextUtils.isEmpty(result?.info?.user_nick)) {
            nickNameTextView?.text = result?.info?.user_nick
        } else {
            nickNameTextView?.text = ""
        }
        // 发表时间
        if (!TextUtils.isEmpty(result?.info?.created_at)) {
            dataTextView?.text = result?.info?.created_at
        } else {
            dataTextView?.text = ""
        }

        //  展开收起checkedTextView    最多两行
        contentExpandedCheckedTextView?.setOnClickListener(View.OnClickListener {
            // The toggle reads and flips the result's own expanded flag. Expanded text collapses
            // to two lines with "展开"; otherwise every line is shown with "收起".
            if (result?.info != null && result.info!!.isContentExpanded()) {
                contentExpandedCheckedTextView?.text = "展开"
                contentTextView?.maxLines = 2
                if (result?.info == null) {
                    return@OnClickListener
                }
                result?.info!!.setContentExpanded(false)
            } else {
                contentExpandedCheckedTextView?.text = "收起"
                contentTextView?.maxLines = Integer.MAX_VALUE
                result?.info?.setContentExpanded(true)
            }
        })

        // 文字
        contentTextView?.visibility = View.GONE // 默认不显示文字，通过是否超过最大行数，设置布局
        // Once an earlier measurement has set hasMaxLines, this branch shows the text collapsed at
        // two lines with the toggle visible, without measuring again.
        if (hasMaxLines) {
            // 超过两行
            contentLayout?.visibility = View.VISIBLE
            contentTextView?.visibility = View.VISIBLE
            contentTextView?.text = result?.info?.content
            contentTextView?.maxLines = 2
            result?.info?.setContentExpanded(false)
            contentExpandedCheckedTextView?.visibility = View.VISIBLE
        } else {
            // 没有超过两行
            if (TextUtils.isEmpty(result?.info?.content) || contentTextView == null) {
                // 文字为空
                contentLayout?.visibility = View.GONE
                contentTextView?.text = ""
            } else {
                // 默认
                contentLayout?.visibility = View.VISIBLE
                contentTextView?.visibility = View.VISIBLE
                contentTextView?.text = result?.info?.content

                //TextView实际行数：
                contentTextView?.post {
                    // lineCount is only known after layout, hence the posted check. Text over two
                    // lines is clipped to two, marked collapsed and given the toggle, and
                    // hasMaxLines is set for later loads.
                    if (contentTextView!!.lineCount > 2) {
                        hasMaxLines = true
                        contentTextView?.maxLines = 2
                        result?.info?.setContentExpanded(false)
                        contentExpandedCheckedTextView?.visibility = View.VISIBLE
                    } else {
                        contentExpandedCheckedTextView?.visibility = View.GONE
                    }
                }
            }
        }

        // 图片
        contentImageView?.setOnClickListener { showItemImage(currentCommentReplyListResult) }
        // The image click reads currentCommentReplyListResult at tap time rather than this load's
        // result. With no image, a gray placeholder drawable is loaded and the view is hidden.
        if (!TextUtils.isEmpty(result?.info?.images)) {
            // 有图片
            contentImageView?.visibility = View.VISIBLE
            ImageLoaderUtils.loadImage(result?.info?.images, options, this, contentImageView)
        } else {
            ImageLoaderUtils.loadImageDrawable(ContextCompat.getDrawable(this, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_grayf2f2f2), options, this, contentImageView)
            contentImageView?.visibility = View.GONE
        }

        // 是否点赞过
        clickLikedLayout?.setOnClickListener {
            // The like calls mutate the header's InfoBean, so repeated taps toggle from the
            // updated self_agree_with and agree_with values.
            checkClickLikeAction(result?.info, likedImageView, likedNumberTextView)
        }
        // The icon and color follow self_agree_with, but the text only looks at the count. An
        // empty or zero count shows "赞"; any other value, unparsable ones included, shows "已赞(n)".
        if ("1" == result?.info?.self_agree_with) {
            // 已赞
            likedImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_plqz_sd)
            likedNumberTextView?.setTextColor(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.redColorFF4B4D))
        } else {
            // 未赞
            likedImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_plqz)
            likedNumberTextView?.setTextColor(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.blackColor333333))
        }
        //点赞数
        if (TextUtils.isEmpty(result?.info?.agree_with)) {
            likedNumberTextView?.text = "赞"
        } else {
            if (isZero(result?.info?.agree_with)) {
                likedNumberTextView?.text = "赞"
            } else {
                likedNumberTextView?.text = ("已赞(" + result?.info?.agree_with + ")")
            }
        }

        // 发表回复按钮
        replyLayout?.setOnClickListener {
            // Targets the top-level comment from currentCommentReplyListResult. The bottom bar, by
            // contrast, may point at a tapped reply.
            if (!TextUtils.isEmpty(topicId) && !TextUtils.isEmpty(currentCommentReplyListResult?.info?.id)) {
                // 打开回复页面
                val bundle = Bundle()
                bundle.putString("KEY_ID", topicId)// 话题的id
                bundle.putString("KEY_COMMENT_ID", currentCommentReplyListResult?.info?.id)// 被回复的评论id
                bundle.putString("KEY_HINT_TEXT", currentCommentReplyListResult?.info?.user_nick)// 被回复人的昵称
                bundle.putString("KEY_USER_NICK", currentCommentReplyListResult?.info?.user_nick)// 被回复人的昵称
                RouteUtils.navigation("/needLoginExamPractice/sendExamInfoCommentReplyPage", this@ExamInfoArticleCommentReplyListPage, bundle, false)
                try {
                    overridePendingTransition(com.fenbevex.baseresmodule.R.anim.keyboard_push_bottom_in1, com.fenbevex.baseresmodule.R.anim.keyboard_push_bottom_out)
                } catch (e: Exception) {
                }
            }
        }

        // 删除按钮
        if ("1" == result?.info?.is_self) {
            // 显示删除
            deleteLayout?.visibility = View.VISIBLE
        } else {
            // 不显示删除
            deleteLayout?.visibility = View.GONE
        }
        // 删除按钮事件
        deleteLayout?.setOnClickListener {
            // Visibility follows is_self, but the listener is installed either way. It only opens
            // the dialog when the info has an id.
            showDeleteItemDialog(result?.info)
        }
    }

    /**
     * 点击listItem的删除按钮
     *
     * @param listItem
     */
    private fun showDeleteItemDialog(listItem: TopicCommentReplyListResult.InfoBean?) {
        if (!TextUtils.isEmpty(listItem?.id)) {
            val deleteExamInfoCommentDialog = DeleteExamInfoCommentDialog(this)
            deleteExamInfoCommentDialog.setDeleteClickListener(View.OnClickListener {
                deleteExamInfoCommentDialog.dismiss()
                deleteCommentNote(listItem?.id)
            })
            deleteExamInfoCommentDialog.show()
        }
    }

    /**
     * 删除我发表的开口说说中的评论（关闭这个界面）
     *
     * @param id
     */
    private fun deleteCommentNote(id: String?) {
        // Deleting the top-level comment closes this page on success. Unlike reply deletion, no
        // EventBus message is posted here.
        if (TextUtils.isEmpty(id)) {
            return
        }
        showProgressDialog()
        val deleteTopicCommentResult = examInfoViewModel?.getDeleteTopicCommentResult(id)
        deleteTopicCommentResult?.observe(this) {
            if (isFinishing) {
                return@observe
            }
            dismissProgressDialog()
            if ("000000" == it?.code) {
                // 1级评论
                // 关闭界面
                finish()
            } else if ("-000002" == it?.errorCodeLocal) {
                ToastUtils.show(this, "服务器开小差了,请稍后再试！")
            } else {
                ToastUtils.show(this, it?.msg)
            }
        }
    }

    /**
     * 判断是否为0，出错也返回false（代表以前未点赞）
     *
     * @param number
     * @return
     */
    private fun isZero(number: String?): Boolean {
        // Empty, null or unparsable input returns false, so only a count that parses to exactly 0
        // counts as zero.
        try {
            if (TextUtils.isEmpty(number)) {
                return false
            }
            if (Integer.parseInt(number) == 0) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * 添加尾部布局（没有更多）
     */
    private fun setFooterView() {
        // Added at footer index 0. refreshInfoList removes all footers before each first-page
        // request, so a reload starts without it.
        val view = layoutInflater.inflate(com.fenbevex.baseresmodule.R.layout.view_footer_end, mDataBinding?.commentRecyclerView, false)
        topicCommentReplyListAdapter?.addFooterView(view, 0)
    }

    /**
     * 刷新列表
     */
    private fun refreshInfoList(isScrollToPositionRefresh: Boolean, isScrollToAddPosition: Boolean) {
        // A missing root comment id finishes the page.
        if (TextUtils.isEmpty(commentIdRoot)) {
            finish()
        }
        // Resets paging for a fresh first page: load more is switched back on and the end footer
        // is removed before requesting with isPullDown true.
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        topicCommentReplyListAdapter?.removeAllFooterView()// 移除footer（没有更多）
        requestInfoList(true, isScrollToPositionRefresh, isScrollToAddPosition)
    }

    /**
     * 请求回复列表
     *
     * @param isPullDown
     */
    private fun requestInfoList(isPullDown: Boolean, isScrollToPositionRefresh: Boolean, isScrollToAddPosition: Boolean) {
        // Only a request with isScrollToPositionRefresh shows a progress dialog. Every call in
        // this class passes false for both scroll flags, and only the id and flags reach the view
        // model.
        if (isScrollToPositionRefresh) {
            showProgressDialog()
        }
        examInfoViewModel?.getCommentReplyList(commentIdRoot, isPullDown, isScrollToPositionRefresh, isScrollToAddPosition)
    }

    /**
     * 接收消息
     *
     * @param eventBusMsg
     */
    override fun onMessageEvent(eventBusMsg: EventBusMsg?) {
        super.onMessageEvent(eventBusMsg)
        // After a reply is sent elsewhere, the list is emptied and then reloaded from the first
        // page. The reload also refreshes the header and resets the send target.
        if ("sendCommentReplySucceedExamInfo" == eventBusMsg?.getMessage()) {
            // 发表评论或回复评论成功后刷新列表
            topicCommentReplyListAdapter?.setNewInstance(ArrayList<TopicCommentReplyListResult.InfoBean.ReplyListBean>())// 置空
            refreshInfoList(false, false)
        }
    }

}

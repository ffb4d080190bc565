/*
 * Shows the "replies to me" comment list in a pull-to-refresh, load-more RecyclerView. A refresh
 * or load-more sends a request through CommentSetViewModel. Results come back on one LiveData
 * observed in subscribeInfoList, which either replaces or appends adapter rows depending on the
 * result's isPullDown flag. A page with fewer than 30 rows turns load-more off and adds an end
 * footer, and refreshInfoList undoes both before asking for page one again. Row taps open other
 * screens through RouteUtils with the row's ids, and an EventBus message about a deleted comment
 * triggers a fresh refresh.
 */
package com.fenbevex.accountsmodule.comment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.comment.adapter.CommentReplyMeAdapter
import com.fenbevex.accountsmodule.databinding.FragmentCommentToMeBinding
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.javabeen.common.set.ReplyMeCommentResult
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommentToMeFragment : BaseLibFragment() {

    /**
     * Null until onCreateView inflates the layout, so every view access goes through ?. and does
     * nothing before that.
     */
    private var mDataBinding: FragmentCommentToMeBinding? = null
    private var commentSetViewModel: CommentSetViewModel? = null
    /**
     * Built in initView. checkRequestData treats an empty data list here as the signal to load the
     * first page.
     */
    private var commentReplyMeAdapter: CommentReplyMeAdapter? = null

    private var isClickedReply = false
    private var isItVisible = false // 界面是否可见，默认false，onResume中置true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = mActivity.application
        // create() builds a new instance on each onCreate instead of taking one held by a
        // ViewModelStore, so it is not shared with other fragments or kept when the fragment is
        // recreated.
        commentSetViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(CommentSetViewModel::class.java)
        // Registration in onCreate is paired with unregistering in onDestroy, so onMessageEvent
        // can fire whenever the fragment object is alive.
        registerEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    override fun onResume() {
        super.onResume()

        isItVisible = true
        checkRequestData()
    }

    /**
     * Loads only when the adapter exists and holds no rows, as on the first resume. Coming back
     * with rows already shown keeps them and sends no request.
     */
    private fun checkRequestData() {
        val adapterData = commentReplyMeAdapter?.data
        if (adapterData != null && adapterData.isEmpty()) {
            refreshInfoList(false)
            return
        }
        if (isClickedReply) {
            isClickedReply = false
        }
    }

    override fun onPause() {
        super.onPause()
        isItVisible = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.fragment_comment_to_me, container, false
        )
        // Must run after the binding is inflated, because it attaches the adapter, layout manager
        // and listeners to the bound views.
        initView()
        return mDataBinding?.root
    }

    private fun initView() {
        commentReplyMeAdapter = CommentReplyMeAdapter(mContext)
        commentReplyMeAdapter?.setOnItemClickCallBack(object : CommentReplyMeAdapter.OnItemClickCallBack {
            override fun onItemReplyClick(listItem: ReplyMeCommentResult.InfoBean?, position: Int) {
                clickItemReplyAction(listItem, position)
            }

            override fun openOriginalTopicClick(listItem: ReplyMeCommentResult.InfoBean?, position: Int) {
                if (!TextUtils.isEmpty(listItem?.topic_id)) {
                    val intent = Bundle()
                    intent.putString("KEY_ID", listItem?.topic_id ?: null)

                    RouteUtils.navigation(
                        "/needLoginExamPractice/singleTopicPage",
                        mContext, intent, false
                    )
                }
            }

            override fun onItemContentPictureClick(listItem: ReplyMeCommentResult.InfoBean?, position: Int) {
                showItemImage(listItem)
            }

        })
        mDataBinding?.commentRecyclerView?.adapter = commentReplyMeAdapter
        val layoutManager = RecyclerViewLinearlayoutManager(mContext)
        layoutManager.orientation = RecyclerView.VERTICAL
        mDataBinding?.commentRecyclerView?.layoutManager = layoutManager
        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        // Pull-down reloads page one without a dialog. Load-more asks for the next page with
        // isPullDown false, so the observer appends instead of replacing.
        mDataBinding?.refreshLayout?.setOnRefreshListener { refreshLayout: RefreshLayout? -> refreshInfoList(false) }
        mDataBinding?.refreshLayout?.setOnLoadMoreListener { refreshLayout: RefreshLayout? -> requestInfoList(false, false) }

        subscribeInfoList()
    }

    private fun showItemImage(listItem: ReplyMeCommentResult.InfoBean?) {
        // The single images string is passed as a one-element list, and rows with no image open
        // nothing.
        if (TextUtils.isEmpty(listItem?.images)) {
            return
        }
        val intent = Bundle()
        val imageList = ArrayList<String?>()
        imageList.add(listItem?.images ?: null)
        intent.putStringArrayList("KEY_IMAGEVIEW_LIST", imageList)
        RouteUtils.navigation(
            "/needLoginShowImages/showImageViewPage",
            mContext, intent, false
        )
    }

    private fun clickItemReplyAction(listItem: ReplyMeCommentResult.InfoBean?, position: Int) {
        // Both the topic id and the comment id are required, since the reply page receives them as
        // KEY_ID and KEY_COMMENT_ID.
        if (TextUtils.isEmpty(listItem?.topic_id) || TextUtils.isEmpty(listItem?.id)) {
            return
        }
        val intent = Bundle()
        intent.putString("KEY_ID", listItem?.topic_id)
        intent.putString("KEY_COMMENT_ID", listItem?.id ?: null)

        RouteUtils.navigation(
            "/needLoginNotes/sendTopicCommentReplyPage",
            mContext, intent, false
        )
    }


    private fun subscribeInfoList() {
        // Tied to the view lifecycle, so results stop arriving after the view is destroyed even
        // though the view model outlives it.
        commentSetViewModel?.getReplyMeCommentListResult()?.observe(viewLifecycleOwner) { result: ReplyMeCommentResult? ->
            if (!isAdded) {
                return@observe
            }
            // The dialog is dismissed only when the request that produced this result showed one.
            if (result?.isShowProgressDialog == true) {
                dismissProgressDialog()
            }
            // Whichever spinner is running is stopped before the outcome is checked, so a failure
            // does not leave the refresh or load-more animation stuck.
            if (mDataBinding?.refreshLayout?.isRefreshing == true) {
                mDataBinding?.refreshLayout?.finishRefresh()
            }
            if (mDataBinding?.refreshLayout?.isLoading == true) {
                mDataBinding?.refreshLayout?.finishLoadMore()
            }
            // Only the code "000000" counts as success. A failed refresh clears the list and shows
            // the error view; a failed load-more keeps the rows already loaded.
            if ("000000" == result?.code) {
                setInfoList(result)
            } else {
                if ("-000002" == result?.errorCodeLocal) {
                    ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(mActivity, result?.msg ?: null)
                }
                // A null result or a null isPullDown is also handled as a failed refresh.
                if (result?.isPullDown != false) {
                    commentReplyMeAdapter?.setNewInstance(ArrayList())
                    commentReplyMeAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                }
            }
        }
    }

    private fun setInfoList(result: ReplyMeCommentResult?) {
        // A refresh replaces all rows, while a load-more result is appended to the rows already
        // shown.
        if (result?.isPullDown == true) {
            if (result.info.isNullOrEmpty()) {
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                commentReplyMeAdapter?.setNewInstance(ArrayList())
                commentReplyMeAdapter?.setEmptyView(R.layout.view_empty_comment_to_me)
            } else {
                // Fewer than 30 rows means no further page. For example, 12 rows turns load-more
                // off and shows the end footer, but exactly 30 keeps load-more on.
                if (result.info!!.size < 30) {
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                commentReplyMeAdapter?.setList(result.info)
            }
        } else {
            // An empty load-more page ends paging but leaves the existing rows untouched.
            if (result?.info.isNullOrEmpty()) {
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                setFooterView()
            } else {
                if (result!!.info!!.size < 30) {
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                commentReplyMeAdapter?.addData(result.info!!)
            }
        }
    }

    private fun setFooterView() {
        try {
            // Inflating with the RecyclerView as parent gives the footer its layout params without
            // attaching it. Any exception while adding it is swallowed, so the list stays usable
            // without a footer.
            val footView = layoutInflater.inflate(com.fenbevex.baseresmodule.R.layout.view_footer_end, mDataBinding?.commentRecyclerView, false)
            commentReplyMeAdapter?.addFooterView(footView, 0)
        } catch (e: Exception) {
            // 忽略添加 footView 时的异常
        }
    }

    private fun refreshInfoList(showProgressDialog: Boolean) {
        // Load-more is turned back on and the end footer removed before the request, so a previous
        // last-page state does not carry over to the reloaded list.
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        commentReplyMeAdapter?.removeAllFooterView()
        requestInfoList(true, showProgressDialog)
    }

    private fun requestInfoList(isPullDown: Boolean, showProgressDialog: Boolean) {
        if (showProgressDialog) {
            showProgressDialog()
        }
        // The showProgressDialog value goes with the request. The observer dismisses the dialog
        // when the result's isShowProgressDialog is true.
        commentSetViewModel?.getReplyMeCommentList(isPullDown, showProgressDialog)
    }

    /**
     * Delivered on the main thread. The isAdded check skips messages while the fragment is not
     * attached to an activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: EventBusMsg?) {
        if (!isAdded) {
            return
        }
        if ("DeleteCommentSendSucceed" == msg?.getMessage()) {
            refreshInfoList(false)
        }
    }
}

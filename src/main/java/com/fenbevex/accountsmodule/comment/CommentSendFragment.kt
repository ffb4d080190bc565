/*
 * Shows the user's sent comments in a pull-to-refresh, paged list and lets the user delete one.
 * onCreateView builds the adapter, wires refresh and load-more to the list request, and subscribes
 * once to CommentSetViewModel's list LiveData, whose observer ends the refresh or load-more state
 * and hands successful pages to setInfoList. A page of fewer than 30 items switches load-more off
 * and adds an end footer; refreshInfoList switches it back on and clears footers before asking
 * again. Deletes go through a confirm dialog to CommentViewModel, and a successful delete drops
 * the row and may trigger a refresh.
 */
package com.fenbevex.accountsmodule.comment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.comment.adapter.CommentSendAdapter
import com.fenbevex.accountsmodule.comment.dialog.DeleteCommentDialog
import com.fenbevex.accountsmodule.databinding.FragmentCommentSendBinding
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.javabeen.common.set.SendOutCommentResult
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import org.greenrobot.eventbus.EventBus

class CommentSendFragment : BaseLibFragment() {

    private var commentViewModel: CommentViewModel? = null
    private var commentSetViewModel: CommentSetViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models come straight from the factory's create rather than from a
        // ViewModelProvider, so each onCreate makes fresh instances owned by this fragment alone.
        commentViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application).create(CommentViewModel::class.java)
        commentSetViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application).create(CommentSetViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private var isItVisible = false

    override fun onResume() {
        super.onResume()
        isItVisible = true
        // After onCreateView has built the adapter, a resume with no rows loaded starts a refresh;
        // a resume with rows already shown keeps them.
        checkRequestData()
    }

    private fun checkRequestData(){
        if (null != commentSendAdapter && null != commentSendAdapter!!.data){
            if (commentSendAdapter!!.data.isEmpty()){
                refreshInfoList(false)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isItVisible = false
    }

    private var mDataBinding : FragmentCommentSendBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must exist before initView runs, since every view setup there goes through
        // mDataBinding.
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.fragment_comment_send, container, false)
        initView()
        return mDataBinding?.root
    }

    private var commentSendAdapter : CommentSendAdapter? = null
    private fun initView(){
        commentSendAdapter = CommentSendAdapter(mContext)
        commentSendAdapter!!.setOnItemClickCallBack(object : CommentSendAdapter.OnItemClickCallBack{
            override fun onItemDeleteClick(listItem: SendOutCommentResult.InfoBean?, position: Int) {
                showDeleteItemDialog(listItem , position)
            }
            override fun openOriginalTopicClick(listItem: SendOutCommentResult.InfoBean?, position: Int) {
                if (!TextUtils.isEmpty(listItem?.topic_id)){
                    val bundle = Bundle()
                    bundle.putString("KEY_ID", listItem?.topic_id)
                    RouteUtils.navigation("/needLoginExamPractice/singleTopicPage", mContext, bundle, false)
                }
            }
            override fun onItemContentPictureClick(listItem: SendOutCommentResult.InfoBean?, position: Int) {
                showItemImage(listItem)
            }
        })
        mDataBinding?.commentRecyclerView?.adapter = commentSendAdapter

        // Both listeners below lead to requestInfoList: a pull-down restarts from the first page
        // through refreshInfoList, while load-more asks for the next page with isPullDown false.
        val layoutManager = RecyclerViewLinearlayoutManager(mContext)
        // 设置为垂直布局
        layoutManager.orientation = RecyclerView.VERTICAL
        //  设置布局管理器
        mDataBinding?.commentRecyclerView?.layoutManager = layoutManager
        //设置是否允许下拉刷新
        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        //设置是否允许上拉加载
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        mDataBinding?.refreshLayout?.setOnRefreshListener {
            refreshInfoList(false)
        }
        mDataBinding?.refreshLayout?.setOnLoadMoreListener {
            requestInfoList(false , false)
        }

        // Subscribing here, after the adapter and refresh layout exist, means the observer can
        // always reach them when a result arrives.
        subscribeInfoList()
    }

    private fun showDeleteItemDialog(listItem: SendOutCommentResult.InfoBean?, position: Int){
        // Items without an id get no dialog, so nothing can be deleted for them.
        if (!TextUtils.isEmpty(listItem?.id)){
            val dialog = DeleteCommentDialog(mContext)
            dialog.setDeleteClickListener { view ->
                dialog.dismiss()
                // The dialog is dismissed first so it is gone before the progress dialog of the
                // delete request appears.
                deleteCommentNote(listItem?.id, position)
            }
            dialog.show()
        }
    }

    private fun deleteCommentNote(id: String? , position: Int){
        if (TextUtils.isEmpty(id)){
            return
        }

        showProgressDialog()
        // Each delete attaches a new observer to the LiveData returned for that id, tied to the
        // view lifecycle so it stops when the view is destroyed.
        commentViewModel?.getDeleteTopicCommentResult(id)?.observe(viewLifecycleOwner,
                androidx.lifecycle.Observer { result ->
                    if (!isAdded){
                        return@Observer
                    }
                    dismissProgressDialog()
                    // On the "000000" success code, other EventBus subscribers are told about the
                    // delete before the row is removed here.
                    if ("000000" == result?.code){
                        EventBus.getDefault().post(EventBusMsg("DeleteCommentSendSucceed"))
                        checkRemainData(position)
                    }else{
                        // A "-000002" local error code shows a fixed message; any other failure
                        // shows the server's msg text.
                        if ("-000002" == result?.errorCodeLocal){
                            ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                        }else{
                            ToastUtils.show(mActivity, result?.msg)
                        }
                    }
                })
    }

    /**
     * Removes the deleted row by its adapter position, then refreshes if fewer than 3 rows remain;
     * for example, deleting one of 3 leaves 2 and reloads the first page. Any exception, such as a
     * position no longer in range, is caught and ignored.
     */
    private fun checkRemainData(position: Int) {
        try {
            if (null != commentSendAdapter && null != commentSendAdapter!!.data ){
                commentSendAdapter!!.data.removeAt(position)
                commentSendAdapter?.notifyDataSetChanged()
            }
            if (null != commentSendAdapter && null != commentSendAdapter!!.data && !commentSendAdapter!!.data.isEmpty()) {
                if (commentSendAdapter?.data!!.size < 3) {
                    refreshInfoList(false)
                }
            } else {
                refreshInfoList(false)
            }
        } catch (e : Exception){
        }
    }

    private fun showItemImage(listItem: SendOutCommentResult.InfoBean?){
        if (!TextUtils.isEmpty(listItem?.images)){
            val bundle = Bundle()
            val array = ArrayList<String>()
            // The single images string is wrapped as a one-element list, which is the form the
            // image viewer page reads under KEY_IMAGEVIEW_LIST.
            array.add(listItem!!.images)
            bundle.putStringArrayList("KEY_IMAGEVIEW_LIST", array)
            RouteUtils.navigation("/needLoginShowImages/showImageViewPage", mContext, bundle, false)
        }
    }



    private fun subscribeInfoList() {
        commentSetViewModel?.getSendCommentListResult()?.observe(viewLifecycleOwner,
                Observer { result ->
                    if (!isAdded) return@Observer
                    // The progress dialog is dismissed only when the request asked for one, which
                    // the result reports back through isShowProgressDialog.
                    if (null != result && result.isShowProgressDialog) {
                        dismissProgressDialog()
                    }
                    // Whichever of refresh or load-more is running is finished here, on success or
                    // failure, so the spinner never stays visible.
                    if (null != mDataBinding?.refreshLayout && mDataBinding?.refreshLayout!!.isRefreshing){
                        mDataBinding?.refreshLayout?.finishRefresh()
                    }
                    if (null != mDataBinding?.refreshLayout && mDataBinding?.refreshLayout!!.isLoading){
                        mDataBinding?.refreshLayout?.finishLoadMore()
                    }
                    if ("000000" == result?.code) {
                        setInfoList(result)
                    } else {
                        if ("-000002" == result?.errorCodeLocal){
                            ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                        }else{
                            ToastUtils.show(mActivity, result?.msg)
                        }
                        // On a failed refresh the list is cleared and the error view shown; a
                        // failed load-more keeps the items already loaded.
                        if (result?.isPullDown != false) {
                            commentSendAdapter?.setNewInstance(ArrayList())
                            commentSendAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                        }
                    }
                })
    }

    private fun setInfoList(result : SendOutCommentResult?) {
        // A refresh replaces the list and a load-more appends. With 12 items, either way load-more
        // is switched off and the end footer added; with exactly 30 it stays on.
        if (result?.isPullDown == true){
            if (null != result && null != result.info && !result.info.isEmpty()){
                val objectList = result.info
                if (objectList.size < 30){
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                commentSendAdapter?.setList(result.info)
            }else{
                // An empty first page turns off load-more and shows the no-comments view instead
                // of rows.
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                commentSendAdapter?.setNewInstance(ArrayList())
                commentSendAdapter?.setEmptyView(R.layout.view_empty_comment_sendout)
            }
        }else{
            if (null != result && null != result.info && !result.info.isEmpty()){
                val objectList = result.info
                if (objectList.size < 30){
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                commentSendAdapter?.addData(result.info)
            } else {
                // An empty further page means the end was reached, so load-more stops and the end
                // footer is shown.
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                setFooterView()
            }
        }
    }

    private fun setFooterView(){
        try {
            val footView = layoutInflater.inflate(com.fenbevex.baseresmodule.R.layout.view_footer_end, mDataBinding?.commentRecyclerView, false)
            // The footer goes in at index 0 of the footer area; inflation or adapter errors are
            // caught and ignored.
            commentSendAdapter?.addFooterView(footView, 0)
        }catch (e : Exception){

        }
    }

    private fun refreshInfoList(showProgressDialog : Boolean) {
        // Load-more and footers are reset before a refresh, undoing what setInfoList did when the
        // last page ran short.
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        commentSendAdapter?.removeAllFooterView()
        requestInfoList(true , showProgressDialog)
    }

    private fun requestInfoList(isPullDown : Boolean , showProgressDialog : Boolean) {
        // Every call in this fragment passes false, so no progress dialog is shown for list
        // requests; the flag is still forwarded so the result can report it.
        if (showProgressDialog){
            showProgressDialog()
        }
        commentSetViewModel?.getSendCommentList(isPullDown, showProgressDialog)
    }
}

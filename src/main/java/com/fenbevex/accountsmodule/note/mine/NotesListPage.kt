/*
 * Shows the user's notes as a list that can be refreshed by pulling down and paged by pulling up,
 * with all data coming from NotesViewModel through LiveData. onCreate builds the view model and
 * the data binding. initView then wires the adapter's two click callbacks and the refresh and
 * load-more listeners, subscribes to the list result and starts a first refresh with a progress
 * dialog. A pull-down result replaces the rows and a load-more result appends to them. After the
 * user returns from a topic page, the note total for the tapped topic is fetched again, and the
 * row's count text is updated or the row is removed.
 */
package com.fenbevex.accountsmodule.note.mine

import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.accountsmodule.databinding.ActivityNotesNoteslistBinding
import com.fenbevex.accountsmodule.javabeen.note.MyNotesListResult
import com.fenbevex.accountsmodule.javabeen.note.NoteListItem
import com.fenbevex.accountsmodule.note.NotesViewModel
import com.fenbevex.accountsmodule.note.adapter.MyNotesListAdapter
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.exam.TopicOtherProperty
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.zzhoujay.richtext.RichText

class NotesListPage : BaseLibActivity() {
    private var myNotesListAdapter: MyNotesListAdapter? = null
    private var mDataBinding: ActivityNotesNoteslistBinding? = null
    private var notesViewModel: NotesViewModel? = null
    /**
     * Adapter position of the last tapped row. A value of -1 means no row has been tapped yet, and
     * the update and delete helpers do nothing in that case.
     */
    private var currentPosition = -1
    /**
     * Set by both click callbacks and cleared in onResume before the check runs. The note count is
     * re-queried only on the first resume after a tap, not on every resume.
     */
    private var isCheckCurrentNoteItem = false
    private var currentNoteListItem: NoteListItem? = null
    /**
     * Count text view of the tapped row. It is kept so checkCurrentNoteItem can rewrite that text
     * without rebinding the whole list.
     */
    private var currentAmountTextView:AppCompatTextView?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        notesViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(
            NotesViewModel::class.java
        )
        // The binding must be assigned before initView, because every list and refresh call there
        // goes through mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(
            this,
            com.fenbevex.accountsmodule.R.layout.activity_notes_noteslist
        )
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        registerEventBus()
        initView()
    }

    override fun onResume() {
        super.onResume()
        if (isCheckCurrentNoteItem) {
            isCheckCurrentNoteItem = false
            checkCurrentNoteItem()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
        //回收标签
        recycleRichText()
    }

    /**
     * 回收标签
     */
    private fun recycleRichText() {
        try {
            RichText.recycle()
        } catch (ignored: Exception) {
        }
    }

    /**
     * 图片缓存
     */
    private fun initRichTextCacheDir() {
        try {
            //设置缓存路径
            RichText.initCacheDir(this)
        } catch (ignored: Exception) {
        }
    }


    private fun initView() {
        //解析标签，需要设置缓存路径
        initRichTextCacheDir()
        //返回
        val titleBackImageView =
            findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)
        titleBackImageView?.setOnClickListener {
            finish()
        }
        //标题
        val titleCenterTextView =
            findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
        titleCenterTextView?.setText("我的笔记")
        val baseLibActivity: BaseLibActivity = this
        myNotesListAdapter = MyNotesListAdapter(baseLibActivity)
        //注册跳转
        myNotesListAdapter!!.setOnItemClickCallBack(object :
            MyNotesListAdapter.OnItemClickCallBack {
            override fun onItemClickCallBack(
                listItem: NoteListItem?,
                position: Int,
                amountTextView: AppCompatTextView?
            ) {
                //去查看
                currentNoteListItem = listItem
                currentPosition = position
                isCheckCurrentNoteItem = true
                currentAmountTextView = amountTextView
                // The tapped state is recorded even when topic_id is empty. Navigation is skipped
                // in that case, and the later check in checkCurrentNoteItem also returns early on
                // the empty id.
                if (!TextUtils.isEmpty(listItem?.topic_id)) {
                    val bundle = Bundle().apply {
                        putString("KEY_ID", listItem?.topic_id)
                    }
                    RouteUtils.navigation(
                        "/needLoginNotes/topicNoteListPage",
                        this@NotesListPage,
                        bundle,
                        false
                    )
                }
            }

            override fun openOriginalTopicClick(
                listItem: NoteListItem?,
                position: Int,
                amountTextView: AppCompatTextView?
            ) {
                //去做题
                isCheckCurrentNoteItem = true
                currentNoteListItem = listItem
                currentPosition = position
                currentAmountTextView = amountTextView
                openOriginalTopic(listItem?.topic_id)
            }
        })
        mDataBinding?.listRecyclerView?.setAdapter(myNotesListAdapter)
        val recyclerViewLinearlayoutManager = RecyclerViewLinearlayoutManager(baseLibActivity)
        recyclerViewLinearlayoutManager.setOrientation(RecyclerView.VERTICAL)
        mDataBinding?.listRecyclerView?.setLayoutManager(recyclerViewLinearlayoutManager)
        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        // A pull-down resets the paging state without a dialog. A pull-up asks for the next page
        // with isPullDown false, so the result is appended.
        mDataBinding?.refreshLayout?.setOnRefreshListener { refreshLayout: RefreshLayout ->
            refreshInfoList(
                false
            )
        }
        mDataBinding?.refreshLayout?.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            requestInfoList(
                false,
                false
            )
        }
        subscribeInfoList()
        // The first load is the only request that shows the progress dialog.
        refreshInfoList(true)
    }

    /**
     * 查看原题
     *
     * @param topicId
     */
    private fun openOriginalTopic(topicId: String?) {
        if (!TextUtils.isEmpty(topicId)) {
            val bundle = Bundle().apply {
                putString("KEY_ID", topicId)
            }
            RouteUtils.navigation(
                "/needLoginExamPractice/singleTopicPage",
                this,
                bundle,
                false
            )
        }
    }

    /**
     * 笔记列表-相关的接口数据
     */
    private fun subscribeInfoList() {
        notesViewModel?.getNotesListResult()
            ?.observe(this) { mobileExamTypeResultJavaBean ->
                if (isFinishing) {
                    return@observe
                }

                if (mobileExamTypeResultJavaBean != null) {
                    // The dialog is dismissed only when the request had asked for one, which
                    // matches the showDialog flag passed to getNotesList.
                    if (mobileExamTypeResultJavaBean.isShowProgressDialog()) {
                        dismissProgressDialog()
                    }
                }

                // Whichever indicator is spinning is stopped before the result is handled, on
                // success and on failure alike.
                if (mDataBinding?.refreshLayout?.isRefreshing() == true) {
                    mDataBinding?.refreshLayout?.finishRefresh()
                }
                if (mDataBinding?.refreshLayout?.isLoading() == true) {
                    mDataBinding?.refreshLayout?.finishLoadMore()
                }

                if (mobileExamTypeResultJavaBean != null && mobileExamTypeResultJavaBean.code == "000000") {
                    setNotesList(mobileExamTypeResultJavaBean)
                } else {
                    // One specific local error code shows a fixed message. Any other failure shows
                    // the server's msg.
                    if (mobileExamTypeResultJavaBean?.errorCodeLocal == "-000002") {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, mobileExamTypeResultJavaBean?.msg)
                    }
                    //显示错误
                    if (mobileExamTypeResultJavaBean?.isPullDown != false) {
                        myNotesListAdapter?.setNewInstance(ArrayList())
                        myNotesListAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                    }
                }

            }
    }

    /**
     * 笔记列表-处理情况
     *
     * @param mobileExamTypeResultJavaBean
     */
    private fun setNotesList(mobileExamTypeResultJavaBean: MyNotesListResult?) {
        // A null result takes the else branch. There info is null, so load-more is disabled and
        // the end footer is added.
        if (mobileExamTypeResultJavaBean != null && mobileExamTypeResultJavaBean.isPullDown) {
            val info = mobileExamTypeResultJavaBean.info
            if (info != null && info.isNotEmpty()) {
                //没有足够多数据
                if (info.size < 30) {
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                myNotesListAdapter?.setList(info)
            } else {
                //没有数据
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                //显示无数据
                myNotesListAdapter?.setNewInstance(ArrayList())
                myNotesListAdapter?.setEmptyView(com.fenbevex.accountsmodule.R.layout.view_empty_mynoteslist)
            }
        } else {
            val info = mobileExamTypeResultJavaBean?.info
            if (info != null && info.isNotEmpty()) {
                if (info.size < 30) {
                    //没有足够多数据
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                myNotesListAdapter?.addData(info)
            } else {
                //没有数据
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                //没有数据
                setFooterView()
            }
        }
    }

    /**
     * 添加底部footer
     */
    private fun setFooterView() {
        // The footer is inflated with the RecyclerView as parent so it gets layout params, but it
        // is not attached to it. The adapter places it at footer index 0.
        val footer = layoutInflater.inflate(
            com.fenbevex.baseresmodule.R.layout.view_footer_end,
            mDataBinding?.listRecyclerView,
            false
        )
        myNotesListAdapter?.addFooterView(footer, 0)
    }

    /**
     * 笔记列表-下拉刷新
     *
     * @param showDialog
     */
    private fun refreshInfoList(showDialog: Boolean) {
        // This undoes what a last page did: load-more is re-enabled and the end footer is removed.
        // Without it, a refresh would keep paging off and add a second footer.
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        myNotesListAdapter?.removeAllFooterView()
        requestInfoList(true, showDialog)
    }

    /**
     * 笔记列表-上拉加载
     *
     * @param showDialog
     */
    private fun requestInfoList(isPullDown: Boolean, showDialog: Boolean) {
        if (showDialog) {
            showProgressDialog()
        }
        // Results come back through the LiveData observed in subscribeInfoList, not from this
        // call.
        notesViewModel?.getNotesList(isPullDown, showDialog)
    }

    override fun onMessageEvent(msg: EventBusMsg?) {
        super.onMessageEvent(msg)
        // Beyond the finishing check, no event is handled here.
        if (isFinishing) {
            return
        }
    }

    /**
     * 根据单个题目，获取笔记的数量
     */
    private fun checkCurrentNoteItem() {
        // Nothing is queried when the remembered item has no topic_id, for example when no row was
        // tapped.
        if (!TextUtils.isEmpty(currentNoteListItem?.topic_id)) {
            // The returned LiveData is observed with this activity as owner, so its observer stops
            // when the activity is destroyed.
            val topicOtherProperty = notesViewModel?.getTopicOtherProperty(currentNoteListItem?.topic_id)
            topicOtherProperty?.observe(this,
                Observer { property: TopicOtherProperty? ->
                    if (isFinishing) {
                        return@Observer
                    }
                    // The total is stored on the item before the response code is checked, so a
                    // failed response can set it to null.
                    currentNoteListItem?.total = property?.info?.note_total
                    //处理数据
                    if (property?.code == "000000") {
                        val note_total = property.info?.note_total
                        // A total of "3" sets the text to 共3条笔记. A total of "0", a negative number
                        // or text that is not a number removes the row.
                        if(isOverZero(note_total)){
                            if(!TextUtils.isEmpty(note_total)){
                                currentAmountTextView?.setText("共"+property.info?.note_total+"条笔记")
                            }else{
                                currentAmountTextView?.setText("")
                            }
                        }else{
                            // Removal uses the position captured at tap time, not a fresh lookup
                            // of the item.
                            notifyDeleteDataChanged(currentPosition)
                        }
                    }
                })
        }
    }



    /**
     * 刷新单条数据
     * @param position
     */
    private fun notifyDataChanged(position: Int) {
        try {
            if (currentPosition != -1) {
                myNotesListAdapter?.notifyItemChanged(position)
            }
        } catch (e: Exception) {
        }
    }

    /**
     *删除数据
     */
    private fun notifyDeleteDataChanged(position: Int) {
        try {
            // The row is removed from the adapter's backing list and the whole list is redrawn. If
            // that leaves no rows, a refresh reloads the list from the server, which shows the
            // empty view when nothing comes back. Any exception from the removal is swallowed.
            if (currentPosition != -1 && myNotesListAdapter!=null) {
                //删除数据，刷新删除数据
                myNotesListAdapter?.data?.removeAt(position)
                myNotesListAdapter?.notifyDataSetChanged()
                if(myNotesListAdapter?.data?.size==0){
                    refreshInfoList(false)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 是否大于0
     * @param number
     * @return
     */
    private fun isOverZero(number:String?):Boolean{
        // Null or empty gives false, and "5" gives true. "0" or "-1" fall through to false. Text
        // such as "abc" makes parseInt throw, and the catch logs it and returns false.
        try {
            if(TextUtils.isEmpty(number)){
                return false
            }
            val parseInt = Integer.parseInt(number!!)
            if(parseInt>0){
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}

/*
 * Shows the notes of one topic in a full-width window pinned to the bottom of the screen, with
 * pull-to-refresh and load-more over a list adapter. Refresh and load-more both go through
 * requestInfoList, and every page comes back through the one observer set up in subscribeInfoList,
 * which replaces or appends data according to isPullDown. Item callbacks open a delete
 * confirmation, the edit page or the image viewer. A delete updates the list and the total count
 * locally, while EventBus messages patch the edited item in place or reload the whole list.
 * topicId and isDarkMode come from the intent and drive requests and styling, and
 * editedTopicNoteItem with editedPosition carry the item from the edit click to the later
 * edit-succeeded message.
 */
package com.fenbevex.accountsmodule.note

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.OrientationHelper
import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.databinding.ActivityNoteTopicNotelistBinding
import com.fenbevex.accountsmodule.note.adapter.TopicNotesListAdapter
import com.fenbevex.accountsmodule.note.dialog.DeleteNoteDialog
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.javabeen.note.SingleTopicInfo
import com.fenbevex.baselibmodule.javabeen.note.TopicNoteItem
import com.fenbevex.baselibmodule.javabeen.note.TopicNoteResult
import com.fenbevex.baselibmodule.utils.AppSettingUtils
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import org.greenrobot.eventbus.EventBus

class TopicNoteListPage: BaseLibActivity() {

    /**
     * Set from the "KEY_ID" extra only when that extra is non-empty. It is sent with every list
     * request and handed to the publish page, and refreshInfoList finishes the page when it is
     * empty.
     */
    private var topicId: String? = null
    private var topicNotesListAdapter: TopicNotesListAdapter? = null
    private var mDataBinding: ActivityNoteTopicNotelistBinding? = null
    private var notesViewModel: NotesViewModel? = null
    /**
     * Only the exact value "1" switches the adapter, dialogs, empty views and error views to dark
     * resources.
     */
    private var isDarkMode: String? = null
    /**
     * The same object the adapter holds, so changeItemInfo can update its fields in place.
     */
    private var editedTopicNoteItem: TopicNoteItem? = null
    /**
     * -1 means no edit has been started, and notifyDataChanged then does nothing.
     */
    private var editedPosition = -1
    /**
     * The total from the last successful page, kept as a string and "" when the server gave none.
     * checkRemainData decrements it after a delete.
     */
    private var noteTotalNumber = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so onMessageEvent only runs while this
        // page exists.
        registerEventBus()

        // Calling create on the factory directly builds a new instance, not one kept in this
        // activity's ViewModelStore.
        notesViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(
                NotesViewModel::class.java
            )
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        // The binding must exist before initView and checkDarkMode, which reach every view through
        // mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_note_topic_notelist
        )

        setWindowLayoutParams()
        initView()
        checkDarkMode()
    }

    private fun checkDarkMode() {
        // The background changes need both the "1" extra and the app-wide dark setting, while the
        // adapter at initView only checks the extra.
        if ("1" == isDarkMode && AppSettingUtils.isSettingDarkMode()) {
            mDataBinding?.contentLayout?.background = ContextCompat.getDrawable(
                this, com.fenbevex.baseresmodule.R.drawable.shape_corner_10_black1a_top)
            mDataBinding?.noteNumberTextView?.setTextColor(
                ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.greyColour999999))
            mDataBinding?.publishNoteLayout?.background = ContextCompat.getDrawable(
                this, com.fenbevex.baseresmodule.R.drawable.shape_view_black1a)
            mDataBinding?.hintTextView?.background = ContextCompat.getDrawable(
                this, com.fenbevex.baseresmodule.R.drawable.shape_corner_15_black333333)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // A missing or empty extra leaves the earlier value, so an empty string is never stored.
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID"))) {
            topicId = getIntent()?.getStringExtra("KEY_ID")
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_IS_DARK"))) {
            isDarkMode = getIntent()?.getStringExtra("KEY_IS_DARK")
        }
    }

    private fun initView() {
        mDataBinding?.closeImageView?.setOnClickListener {
            finish()
        }

        topicNotesListAdapter = TopicNotesListAdapter(this)
        if ("1" == isDarkMode) {
            topicNotesListAdapter?.setChangeDarkMode(true)
        }
        // Each callback receives the adapter position at click time, and that index is later used
        // for removal or change notification.
        topicNotesListAdapter?.setOnItemClickCallBack(object: TopicNotesListAdapter.OnItemClickCallBack {
          override fun onItemDeleteClick(listItem: TopicNoteItem?, position: Int) {
              showDeleteItemDialog(listItem, position)
          }

          override fun onItemEditClick(listItem: TopicNoteItem?, position: Int) {
              // Kept so that the "editNoteSucceed" message can find which row to refresh once the
              // edit page reports success.
              editedTopicNoteItem = listItem
              editedPosition = position
              openEditItem(listItem, position)
          }

          override fun onItemShowImage(listItem: TopicNoteItem?, position: Int) {
              showItemImage(listItem)
          }

      })
        mDataBinding?.noteRecyclerView?.adapter = topicNotesListAdapter
        val layoutManager = RecyclerViewLinearlayoutManager(this)
        layoutManager.orientation = OrientationHelper.VERTICAL
        mDataBinding?.noteRecyclerView?.layoutManager = layoutManager
        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        mDataBinding?.refreshLayout?.setOnRefreshListener {
            // A pull-down always reloads from the first page without the progress dialog, and the
            // refresh indicator is stopped by the list observer.
            refreshInfoList(false)
        }

        mDataBinding?.refreshLayout?.setOnLoadMoreListener {
            // isPullDown false makes setNotesList append the returned page instead of replacing
            // the list.
            requestInfoList(false, false)
        }
        mDataBinding?.publishNoteLayout?.setOnClickListener {
            // Without a topic id the publish button does nothing.
            if (!TextUtils.isEmpty(topicId)) {
                val bundle = Bundle()
                bundle.putString("KEY_ID", topicId)
                if ("1" == isDarkMode) {
                    bundle.putString("KEY_IS_DARK", "1")
                }
                RouteUtils.navigation(
                    "/needLoginNotes/topicNoteSendPage", this, bundle,
                    false)
            }
        }
        // The single observer is registered before the first request, and every later refresh and
        // load-more result arrives through it.
        subscribeInfoList()
        refreshInfoList(false)
    }

    private fun openEditItem(listItem: TopicNoteItem?, position: Int) {
        if (listItem != null) {
            val bundle = Bundle()
            // The whole item goes to the edit page under "KEY_DATA", and a null item opens
            // nothing.
            bundle.putSerializable("KEY_DATA", listItem)
            if ("1" == isDarkMode) {
                bundle.putString("KEY_IS_DARK", "1")
            }
            RouteUtils.navigation(
                "/needLoginNotes/topicNoteEditPage", this, bundle,
                false)
        }
    }

    private fun showDeleteItemDialog(listItem: TopicNoteItem?, position: Int) {
        // Items without an id get no dialog, so deleteTopicNote is only reached with a usable id.
        if (!TextUtils.isEmpty(listItem?.id)) {
            val deleteNoteDialog = DeleteNoteDialog(this)
            deleteNoteDialog.setDeleteClickListener { it ->
                deleteNoteDialog.dismiss()
                // The dialog is dismissed first, then the delete request starts with the position
                // captured when the item was clicked.
                deleteTopicNote(listItem?.id, position)
            }
            if ("1" == isDarkMode) {
                deleteNoteDialog.setDarkMode()
            }
            deleteNoteDialog.show()
        }
    }

    private fun deleteTopicNote(id: String?, position: Int) {
        if (TextUtils.isEmpty(id)) {
            return
        }

        showProgressDialog()
        // A progress dialog is shown before the request and dismissed in the observer whatever the
        // outcome.
        notesViewModel?.getDeleteTopicNoteResult(id)
            ?.observe(this) { it: BaseResult? ->
                if (!this@TopicNoteListPage.isFinishing) {
                    dismissProgressDialog()
                    // On the "000000" code other screens are told through EventBus, and the row is
                    // then removed locally instead of reloading the page.
                    if ("000000" == it?.code) {
                        val eventBusMsg = EventBusMsg("DeleteTopicNoteSucceed")
                        EventBus.getDefault().post(eventBusMsg)

                        checkRemainData(position)
                    } else {
                        // The local error code "-000002" gets a fixed message, and any other
                        // failure shows the server's msg.
                        if ("-000002" == it?.errorCodeLocal) {
                            ToastUtils.show(
                                this,
                                "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(
                                this,
                                it?.msg)
                        }
                    }
                }
            }
    }

    /**
     * Removes the row, then recomputes the count label. For example, a stored total of "5" becomes
     * "4" in the label, but "1" or "" drops back to the plain label without a number.
     */
    private fun checkRemainData(position: Int) {
        try {
            if (topicNotesListAdapter != null) {
                // 1.remove the deleted item
                topicNotesListAdapter?.data?.removeAt(position)
                topicNotesListAdapter?.notifyDataSetChanged()

                // 2.check remain total number
                val checkResult = checkRemainTotalNumber(noteTotalNumber)
                if (checkResult) {
                    noteTotalNumber = getRemainTotalNumber(noteTotalNumber)
                    val noteNumberGlobalText = "笔记(共${noteTotalNumber}条)"
                    mDataBinding?.noteNumberTextView?.text = noteNumberGlobalText
                } else {
                    mDataBinding?.noteNumberTextView?.text = "笔记"
                }

                // 3.refresh
                if (topicNotesListAdapter!!.data.size == 0) {
                    refreshInfoList(false)
                }
            }

        } catch (e: Exception) {

        }
    }

    /**
     * Reports whether at least one note remains after one deletion. "2" gives true, while "1", ""
     * and non-numeric text such as "abc" give false.
     */
    private fun checkRemainTotalNumber(noteTotalNumber: String): Boolean {
        return try {
            if (TextUtils.isEmpty(noteTotalNumber)) {
                false
            } else {
                Integer.parseInt(noteTotalNumber) - 1 > 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Returns the total minus one as text, so "3" becomes "2". When the result would not be
     * positive or the text is not a number, it returns "".
     */
    private fun getRemainTotalNumber(noteTotalNumber: String): String {
        try {
            if (Integer.parseInt(noteTotalNumber) - 1 > 0) {
                return (Integer.parseInt(noteTotalNumber) - 1).toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    private fun showItemImage(listItem: TopicNoteItem?) {
        // The images field is passed to the viewer as a single list entry, unchanged, and items
        // with empty images open nothing.
        if (!TextUtils.isEmpty(listItem?.images)) {
            val bundle = Bundle()
            val imagesList: ArrayList<String?> = ArrayList()
            imagesList.add(listItem?.images)
            bundle.putStringArrayList("KEY_IMAGEVIEW_LIST",
                imagesList)
            RouteUtils.navigation(
                "/needLoginShowImages/showImageViewPage", this, bundle,
                false)
        }
    }

    private fun subscribeInfoList() {
        notesViewModel?.getTopicNotesListResult()
            ?.observe(this) { it: TopicNoteResult? ->
                if (!this@TopicNoteListPage.isFinishing) {
                    // The dialog is dismissed only when the result says one was shown, which
                    // matches the isShow flag from requestInfoList.
                    if (it?.isShowProgressDialog == true) {
                        dismissProgressDialog()
                    }
                    // Whichever indicator is still running, refresh or load-more, is stopped
                    // before the data is applied.
                    if (mDataBinding?.refreshLayout?.isRefreshing == true) {
                        mDataBinding?.refreshLayout?.finishRefresh()
                    }
                    if (mDataBinding?.refreshLayout?.isLoading == true) {
                        mDataBinding?.refreshLayout?.finishLoadMore()
                    }
                    if ("000000" == it?.code) {
                        setNotesList(it)
                    } else {
                        if ("-000002" == it?.errorCodeLocal) {
                            ToastUtils.show(
                                this,
                                "服务器开小差了,请稍后再试！"
                            )
                        } else {
                            ToastUtils.show(
                                this,
                                it?.msg
                            )
                        }
                        // On a failed refresh the list is cleared and the error layout shown; a
                        // failed load-more keeps the notes already loaded.
                        if (it?.isPullDown != false) {
                            // A null isPullDown, including a null result, also takes this branch.
                            topicNotesListAdapter?.setNewInstance(arrayListOf())
                            if ("1" == isDarkMode) {
                                topicNotesListAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error_dark)
                            } else {
                                topicNotesListAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                            }
                        }
                    }
                }
            }
    }

    /**
     * Gives true only for numeric text above zero. "12" gives true, while "0", "" and non-numeric
     * text give false.
     */
    private fun isOverZero(number: String): Boolean {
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

    private fun setNotesList(result: TopicNoteResult?) {
        val total = result?.info?.total
        // The total is stored even when it is "0" so that checkRemainData works from the same
        // value.
        noteTotalNumber = total ?: ""

        if (total != null && isOverZero(total)) {
            val noteNumberGlobalText = "笔记(共${total}条)"
            mDataBinding?.noteNumberTextView?.text = noteNumberGlobalText
        } else {
            mDataBinding?.noteNumberTextView?.text = "笔记"
        }
        val list = result?.info?.list

        if (result?.isPullDown == true) {
            if (list != null && list.isNotEmpty()) {
                // check recyclerview hasMore
                if (list.size < 30) {
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                // setList replaces everything shown, so a refresh never keeps rows from earlier
                // pages.
                topicNotesListAdapter?.setList(list)
            } else {
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                // An empty first page clears the list and shows the empty-notes layout, dark or
                // light.
                topicNotesListAdapter?.setNewInstance(arrayListOf())
                if ("1" == isDarkMode) {
                    topicNotesListAdapter?.setEmptyView(R.layout.view_empty_mynoteslist_dark)
                } else {
                    topicNotesListAdapter?.setEmptyView(R.layout.view_empty_mynoteslist)
                }
            }
        } else {
            if (list != null && list.isNotEmpty()) {
                // check recyclerview hasMore
                if (list.size < 30) {
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                // Load-more pages are appended after the rows already shown.
                topicNotesListAdapter?.addData(list)
            } else {
                // An empty load-more page ends paging and shows the end footer.
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                setFooterView()
            }
        }
    }

    private fun scrollToRecyclerStart() {
        try {
            mDataBinding?.noteRecyclerView?.smoothScrollToPosition(0)
        } catch (e: Exception) {
        }
    }

    private fun setFooterView() {
        // Like checkDarkMode, the dark footer needs both the "1" extra and the app dark setting.
        val useDarkFooter = ("1" == isDarkMode) && AppSettingUtils.isSettingDarkMode()
        val footerView = if (useDarkFooter) {
            // Inflating with the RecyclerView as parent but not attached gives the footer proper
            // layout params for the list.
            layoutInflater.inflate(
                com.fenbevex.baseresmodule.R.layout.view_footer_end_dark,
                mDataBinding?.noteRecyclerView, false
            )
        } else {
            layoutInflater.inflate(
                com.fenbevex.baseresmodule.R.layout.view_footer_end,
                mDataBinding?.noteRecyclerView, false
            )
        }
        // Footers are only cleared in refreshInfoList, so every end-of-data page adds one here.
        topicNotesListAdapter?.addFooterView(footerView, 0)
    }

    private fun refreshInfoList(isShow: Boolean) {
        if (TextUtils.isEmpty(topicId)) {
            finish()
        }
        // The last-page state from an earlier load no longer holds, so load-more is re-enabled and
        // the end footer removed before asking for the first page.
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        topicNotesListAdapter?.removeAllFooterView()
        requestInfoList(true, isShow)
    }

    private fun requestInfoList(isPullDown: Boolean, isShow: Boolean) {
        if (isShow) {
            showProgressDialog()
        }
        // isShow is forwarded so the result can report whether the progress dialog was shown.
        notesViewModel?.getTopicNotesList(topicId, isPullDown, isShow)
    }

    /**
     * Only touches that no view consumed reach here. Releasing one outside contentLayout's hit
     * rect closes the page, and the event still goes to the superclass afterwards.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        try {
            if (event?.action == MotionEvent.ACTION_UP) {
                val rect = Rect()
                val x = event.x.toInt()
                val y = event.y.toInt()
                mDataBinding?.contentLayout?.getHitRect(rect)
                if (!rect.contains(x, y)) {
                    // touch not on LinearLayout
                    if (!this@TopicNoteListPage.isFinishing) {
                        finish()
                    }
                }
            }
        } catch (e: Exception) {

        }
        return super.onTouchEvent(event)
    }

    private fun setWindowLayoutParams() {
        try {
            val window = this@TopicNoteListPage.window
            // Pins the window to the bottom at full width with height that wraps its content,
            // which leaves room for outside touches that close it.
            window?.setGravity(Gravity.BOTTOM)
            val params = window?.attributes
            params?.width = WindowManager.LayoutParams.MATCH_PARENT
            params?.height = WindowManager.LayoutParams.WRAP_CONTENT

            window?.attributes = params
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMessageEvent(msg: EventBusMsg?) {
        super.onMessageEvent(msg)
        if (!this@TopicNoteListPage.isFinishing) {
            // "editNoteSucceed" patches only the edited row, while "editSendNoteSucceed" clears
            // the list and reloads from the first page.
            if ("editNoteSucceed" == msg?.message) {
                changeItemInfo()
            }
            if ("editSendNoteSucceed" == msg?.message) {
                topicNotesListAdapter?.setNewInstance(arrayListOf())
                refreshInfoList(false)
            }
        }
    }

    private fun changeItemInfo() {
        if (!TextUtils.isEmpty(editedTopicNoteItem?.id)) {
            // Fetches the edited note again by its id once the edit page reports success.
            val singleNoteInfo = notesViewModel?.getSingleNoteInfo(editedTopicNoteItem?.id)
            singleNoteInfo?.observe(this) { it: SingleTopicInfo? ->
                if (!this@TopicNoteListPage.isFinishing) {
                    if ("000000" == it?.code) {
                        if (it?.info != null) {
                            // The id check skips responses that are not for the item stored at the
                            // edit click. Only content, the local image path and images are
                            // copied, into the same object the adapter shows.
                            if (TextUtils.equals(editedTopicNoteItem?.id, it.info?.id)) {
                                editedTopicNoteItem?.content = it.info?.content
                                editedTopicNoteItem?.localImageFilePath = it.info?.localImageFilePath
                                editedTopicNoteItem?.images = it.info?.images
                                notifyDataChanged(editedPosition)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun notifyDataChanged(position: Int) {
        try {
            // The guard reads editedPosition while the notify uses the argument, and the only
            // caller passes editedPosition itself.
            if (editedPosition != -1) {
                topicNotesListAdapter?.notifyItemChanged(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

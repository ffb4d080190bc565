/*
 * Shows a two-level list of wrong-answer papers for one type and routes taps to answer or
 * catalogue pages. The host sets typeId, typeKey and nameValue through the setters.
 * refreshPaperList fetches top-level items from ExercisesViewModel.getWrongSetList with an empty
 * pid, and getSecondList fetches a row's children with that row's id as pid. A tap on a top-level
 * item toggles its expansion, loads its children or navigates, while lastPaperListItem and
 * lastPosition track the single expanded row. onResume reloads when the list is empty or after a
 * tap navigated away, and an EventBus message reloads it while the fragment is resumed.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.FragmentQuestionBankPracticeErrorBinding
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.errorrecord.adapter.PaperListsSecondLevelErrorAdapter
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.javabeen.exercises.paper.PaperListItem
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ErrorQuestionBankPracticeFragment : BaseLibFragment() {
    /**
     * Passed as KEY_KEY when opening the catalogue page.
     */
    private var typeKey:String=""
    /**
     * Parent id for every list request; while it is empty, refreshPaperList and getSecondList
     * return without fetching anything.
     */
    private var typeId:String=""
    /**
     * Passed as KEY_TYPE_NAME to the catalogue page.
     */
    private var nameValue:String=""
    private var paperListsSecondLevelErrorAdapter: PaperListsSecondLevelErrorAdapter? = null
    private var exercisesViewModel: ExercisesViewModel? = null
    /**
     * True only between onResume and onPause, so EventBus refreshes happen only while the fragment
     * is resumed.
     */
    private var isItVisible: Boolean = false
    /**
     * Currently expanded row and its adapter position, with -1 meaning none; both are reset before
     * every full reload because positions from the old list no longer apply.
     */
    private var lastPaperListItem: PaperListItem? = null
    private var lastPosition = -1
    private var mDataBinding: FragmentQuestionBankPracticeErrorBinding? = null
    /**
     * Set just before navigating from a tap; checkRequestData consumes it on the next resume to
     * reload the list.
     */
    private var isOnItemClicked:Boolean=false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The factory creates the view model directly rather than through a ViewModelProvider, so
        // it is not kept in a ViewModelStore and belongs to this fragment instance only.
        val factory: ViewModelProvider.AndroidViewModelFactory = ViewModelProvider.AndroidViewModelFactory(mActivity.application)
        exercisesViewModel = factory.create(ExercisesViewModel::class.java)
        // Registration lasts from onCreate to onDestroy, which can outlive the view, so
        // onMessageEvent checks isAdded and isItVisible before touching it.
        registerEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: EventBusMsg?) {
        // Only the message text is compared; any other EventBus message is ignored.
        if (isAdded && isItVisible) {
            if ("refreshExercisesListError" == msg?.getMessage()) {
                lastPaperListItem = null
                lastPosition = -1
                refreshPaperList(true)
            }
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.fragment_question_bank_practice_error,
            container,
            false
        )
        // initView needs mDataBinding, so it must run after inflation.
        initView()
        return mDataBinding?.root
    }

    override fun onResume() {
        super.onResume()
        isItVisible=true
        checkRequestData()
    }

    /**
     * Example: the first resume finds the new adapter empty and loads. Returning from an answer
     * page with data present reloads only because isOnItemClicked is set. The early return leaves
     * the flag set, so a later resume with data reloads once more.
     */
    private fun checkRequestData() {
        if (paperListsSecondLevelErrorAdapter != null) {
            val data = paperListsSecondLevelErrorAdapter!!.data
            if (data != null && data.isEmpty()) {
                lastPaperListItem = null
                lastPosition = -1
                refreshPaperList(true)
                return
            }
        }
        if(isOnItemClicked){
            lastPaperListItem = null
            lastPosition = -1
            isOnItemClicked=false
            refreshPaperList(true)

        }
    }

    /**
     * These setters must be called before the first onResume; otherwise typeId is empty and no
     * request is made.
     */
    fun setTypeKeyValue(typeKeyValue: String) {
        typeKey=typeKeyValue
    }

    fun setTypeIdValue(typeIdValue: String) {
        typeId=typeIdValue
    }

    fun setNameValue(name: String) {
        nameValue=name
    }

    /**
     * Loads the top-level list with an empty pid. Each call registers an observer tied to
     * viewLifecycleOwner; the result either fills the adapter through setShowData or clears it and
     * shows the error view.
     */
    private fun refreshPaperList(showProgressDialog: Boolean) {
        if(TextUtils.isEmpty(typeId)){
            return
        }
        if (showProgressDialog){
            showProgressDialog()
        }
        exercisesViewModel?.getWrongSetList(typeId,"")?.let {
            it.observe(
                viewLifecycleOwner
            ) { results ->
                if (isAdded) {
                    // The dialog is dismissed only if this call showed it, so show and dismiss
                    // stay paired.
                    if (showProgressDialog){
                        dismissProgressDialog()
                    }
                    // A result code of 000000 goes to setShowData; any other code shows a toast
                    // and empties the list.
                    if ("000000" == results?.getCode()) {
                        setShowData(results?.info)
                    } else {
                        // errorCodeLocal -000002 gets a fixed message; any other failure shows the
                        // response's msg, which may be null.
                        if ("-000002" == results?.errorCodeLocal) {
                            ToastUtils.show(
                                mActivity,
                                "服务器开小差了,请稍后再试！"
                            )
                        } else {
                            ToastUtils.show(
                                mActivity,
                                results?.msg
                            )
                        }
                        // Because the list is now empty, the next onResume sees no data and
                        // retries the load.
                        paperListsSecondLevelErrorAdapter?.setNewInstance(ArrayList())
                        paperListsSecondLevelErrorAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                    }
                }
            }
        }
    }

    private fun setShowData(info: List<PaperListItem>?) {
        // Null and empty results both show the empty-exam view; otherwise the items are handed to
        // setList.
        if (info.isNullOrEmpty()) {
            paperListsSecondLevelErrorAdapter?.setNewInstance(ArrayList())
            paperListsSecondLevelErrorAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty_error_exam)
        } else {
            paperListsSecondLevelErrorAdapter?.setList(info)
        }
    }

    override fun onPause() {
        super.onPause()
        isItVisible=false
    }
    /**
     * Runs from onCreateView, so the adapter and its callbacks are rebuilt whenever the view is
     * recreated.
     */
    private fun initView() {
        paperListsSecondLevelErrorAdapter = PaperListsSecondLevelErrorAdapter(mContext)
        // For outer rows, is_next_level "1" expands or collapses the row, loading its children
        // first if secondList is empty; any other value opens the answer page for that paper. Rows
        // with a null or empty id do nothing.
        paperListsSecondLevelErrorAdapter?.setOnItemClickCallBack { paperListItem, position ->
            if (paperListItem != null) {
                if (!TextUtils.isEmpty(paperListItem.id)) {
                    if ("1" == paperListItem.is_next_level) {
                        val secondList = paperListItem.secondList
                        if (secondList != null && secondList.size != 0) {
                            // Collapsing keeps lastPaperListItem and lastPosition on this row.
                            // Example: expand row 2, then row 5; row 2's item is marked collapsed
                            // and redrawn, and lastPosition becomes 5.
                            if (paperListItem.isExpand) {
                                paperListItem.isExpand = false
                            } else {
                                paperListItem.isExpand = true
                                // only one item stays expanded: collapse the previous one
                                if (lastPosition != -1) {
                                    if (lastPosition != position) {
                                        lastPaperListItem?.isExpand = false
                                        notifyAdapterItemChanged(lastPosition)
                                    }
                                }
                                lastPaperListItem = paperListItem
                                lastPosition = position
                                scrollToPosition(position)
                            }
                            // Redraws the tapped row in both branches so its new isExpand state is
                            // shown.
                            notifyAdapterItemChanged(position)
                        } else {
                            // With no cached children, expansion waits for the getSecondList
                            // result; the id is non-empty here because of the check above.
                            getSecondList(paperListItem, paperListItem.id!!, position)
                        }
                    } else {
                        val bundle = Bundle()
                        bundle.putString("KEY_ID", paperListItem.id)
                        bundle.putString("KEY_TITLE", paperListItem.roll_name)
                        // Flags a reload for when the user returns.
                        isOnItemClicked=true
                        RouteUtils.navigation("/needLoginExamPractice/ErrorAnswerShowPage",mContext,bundle,false)
                    }
                }
            }
        }
        mDataBinding?.paperRecyclerView?.adapter = paperListsSecondLevelErrorAdapter
        // scrollToPosition later reads this layout manager from the RecyclerView.
        val recyclerViewLinearlayoutManager = RecyclerViewLinearlayoutManager(mContext)
        recyclerViewLinearlayoutManager.orientation= RecyclerView.VERTICAL
        mDataBinding?.paperRecyclerView?.layoutManager=(recyclerViewLinearlayoutManager)

        // Inner rows are identified by the child item; neither position argument is used. A child
        // with is_next_level "1" opens the catalogue page with both the type id and the child id
        // as parent; any other child opens the answer page.
        paperListsSecondLevelErrorAdapter?.setOnItemClickCallBackInner { paperListItem, innerPosition, parentPosition ->
            if (paperListItem != null) {
                if (!TextUtils.isEmpty(paperListItem.id)) {
                    if ("1" == paperListItem.is_next_level) {
                        val bundle = Bundle()
                        bundle.putString("KEY_ID", typeId)
                        bundle.putString("KEY_PID", paperListItem.id)
                        bundle.putString("KEY_TITLE", paperListItem.roll_name)
                        bundle.putString("KEY_TYPE_NAME", nameValue)
                        bundle.putString("KEY_KEY", typeKey)
                        isOnItemClicked=true
                        RouteUtils.navigation("/needLoginExamPractice/catalogueErrorListPage",mContext,bundle,false)
                    } else {
                        val bundle = Bundle()
                        bundle.putString("KEY_ID", paperListItem.id)
                        bundle.putString("KEY_TITLE", paperListItem.roll_name)
                        isOnItemClicked=true
                        RouteUtils.navigation("/needLoginExamPractice/ErrorAnswerShowPage",mContext,bundle,false)
                    }
                }
            }
        }
    }

    /**
     * Overload used by outer-row taps; it always shows the progress dialog.
     */
    private fun getSecondList(paperListItem: PaperListItem?, pid: String, position: Int) {
        getSecondList(paperListItem, pid, position, true)
    }

    /**
     * Fetches the children of pid under typeId. On a 000000 result with data, it stores them in
     * secondList, expands the row and collapses the previous one, as the expand branch in initView
     * does. A 000000 result with no data leaves the row collapsed without any message; failures
     * only show a toast and keep the list.
     */
    private fun getSecondList(
        paperListItem: PaperListItem?,
        pid: String,
        position: Int,
        showProgressDialog: Boolean
    ) {
        if(TextUtils.isEmpty(typeId)){
            return
        }
        if (showProgressDialog){
            showProgressDialog()
        }
        exercisesViewModel?.getWrongSetList(typeId,pid)?.let {
            it.observe(
                viewLifecycleOwner
            ) { results ->
                if (isAdded) {
                    if (showProgressDialog){
                        dismissProgressDialog()
                    }
                    if ("000000" == results?.getCode()) {
                        if (results != null) {
                            if (!results.info.isNullOrEmpty()) {
                                paperListItem?.isExpand = true
                                paperListItem?.secondList = results?.info
                                // The same single-expansion bookkeeping as in initView, applied
                                // only after the children arrive.
                                if (lastPosition != -1) {
                                    if (lastPosition != position) {
                                        lastPaperListItem?.isExpand = false
                                        notifyAdapterItemChanged(lastPosition)
                                    }
                                }
                                lastPaperListItem = paperListItem
                                lastPosition = position
                                notifyAdapterItemChanged(position)
                                scrollToPosition(position)
                            }
                        }
                    } else {
                        if ("-000002" == results?.errorCodeLocal) {
                            ToastUtils.show(
                                mActivity,
                                "服务器开小差了,请稍后再试！"
                            )
                        } else {
                            ToastUtils.show(
                                mActivity,
                                results?.msg
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Brings the newly expanded row into view; nothing happens when the binding or layout manager
     * is null.
     */
    private fun scrollToPosition(position: Int) {
        try {
            mDataBinding?.let {
                (it.paperRecyclerView.layoutManager)?.let {
                    it.scrollToPosition(
                        position
                    )
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Rebinds one row so the adapter reads the item's isExpand again; the position is the adapter
     * position recorded at tap time.
     */
    private fun notifyAdapterItemChanged(position: Int) {
        try {
            paperListsSecondLevelErrorAdapter?.notifyItemChanged(position)
        } catch (e: Exception) {
        }
    }
}

/*
 * Shows one type's practice sets as a two-level list. Outer items with a next level fetch their
 * children on first tap and stay expanded one at a time. Leaf items open the answer page. Every
 * load calls the view model's getPracticeSetList with typeId and either an empty parent id or a
 * parent's id, and observes the result on the view lifecycle. typeId must be set through its
 * setter before the page resumes, because every load returns early while it is empty. When an
 * inner item is clicked, its adapter and outer item are saved, so returning from the answer page
 * reloads that inner list and the outer item's my_topic_number.
 */
package com.fenbevex.answerpracticemodule.ui.practicerecord.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.adapter.PaperListAdapterInner
import com.fenbevex.answerpracticemodule.databinding.FragmentQuestionBankPracticePracticeBinding
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.practicerecord.adapter.PaperListsSecondLevelDoneAdapter
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.javabeen.exercises.paper.PaperListItem
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 普通习题
 */
class PracticeQuestionBankPracticeFragment : BaseLibFragment() {

    /**
     * Built with AndroidViewModelFactory.create, which returns a new instance that no
     * ViewModelStore keeps, so this fragment owns it alone.
     */
    private var exercisesViewModel: ExercisesViewModel? = null

    /**
     * True only between onResume and onPause, so event-bus refreshes reach only the page currently
     * shown.
     */
    private var isItVisible = false
    private var isOnItemClicked = false
    /**
     * Set when an inner leaf opens the answer page, and cleared the first time checkRequestData
     * runs after that.
     */
    private var isOnAnswerClicked = false
    private var mDataBinding: FragmentQuestionBankPracticePracticeBinding? = null
    private var typeKey: String? = ""
    /**
     * Kept non-null; an empty value turns every request in this fragment into a no-op.
     */
    private var typeId: String = ""
    private var nameValue: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application).create(
            ExercisesViewModel::class.java
        )
        // Registered in onCreate and released in onDestroy, so events can arrive while the view is
        // gone; onMessageEvent therefore checks isAdded and visibility first.
        registerEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: EventBusMsg?) {
        if (!isAdded) return
        if (!isItVisible) return
        if ("refreshExercisesListErrorPractice" == msg?.message) {
            // The whole outer list is about to be replaced, so the remembered expanded item and
            // its position would point at stale rows.
            lastPaperListItem = null
            lastPosition = -1
            refreshPaperList(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext), R.layout.fragment_question_bank_practice_practice, container, false
        )
        initView()

        return mDataBinding?.root
    }

    override fun onResume() {
        super.onResume()
        isItVisible = true
        // The adapter is created in initView during onCreateView, so by the first resume its data
        // exists and is empty, which triggers the first full load.
        checkRequestData()
    }

    private fun checkRequestData() {
        // Data is empty on first show and after a failed or empty load, since both paths install
        // an empty list; either way the page retries with a dialog on the next resume.
        if (paperListsSecondLevelDoneAdapter?.data?.isEmpty() == true) {
            lastPaperListItem = null
            lastPosition = -1
            refreshPaperList(true)
        } else {
            if (isOnAnswerClicked) {
                isOnAnswerClicked = false
                // Only the inner list the user answered from is reloaded, using the outer item and
                // inner adapter saved by the inner click callback.
                refreshSecondList(usedPaperListItemOut?.id, usedPaperListAdapterInner)
            }
        }
    }

    /**
     * 刷新外层数据
     */
    private fun refreshOutListMenu() {
        if (TextUtils.isEmpty(typeId)) return
        // An empty parent id asks for the top level; the result only supplies fresh counts and
        // does not replace the outer list.
        exercisesViewModel?.getPracticeSetList(typeId, "")
            ?.observe(viewLifecycleOwner) { result ->
                if (!isAdded) return@observe
                if ("000000" == result?.code) {
                    refreshOutListMenuAction(result?.info)
                }
            }
    }

    private fun refreshOutListMenuAction(info: MutableList<PaperListItem>?) {
        // Example: the saved outer item has id "a" at position 3. The loop finds "a" in the new
        // list, copies its my_topic_number, and position 3 is redrawn. Position 3 is redrawn even
        // when no id matches.
        if (!TextUtils.isEmpty(usedPaperListItemOut?.id) && info?.isNotEmpty() == true) {
            for (paperListItem in info) {
                if (TextUtils.equals(usedPaperListItemOut?.id, paperListItem?.id)) {
                    usedPaperListItemOut?.my_topic_number = paperListItem?.my_topic_number
                    break
                }
            }
            notifyAdapterItemChanged(usedPaperListItemPositionOut)
        }
    }

    /**
     * 刷新二级目录下的列表
     */
    private fun refreshSecondList(pid: String?, inner: PaperListAdapterInner?) {
        if (TextUtils.isEmpty(typeId)) return
        // On success this replaces both the outer item's cached children and the inner adapter's
        // rows, then chains refreshOutListMenu so the outer count updates too. An empty result
        // keeps the old inner list.
        exercisesViewModel?.getPracticeSetList(typeId, pid)
            ?.observe(viewLifecycleOwner) { result ->
                if (!isAdded) return@observe
                if ("000000" == result?.code) {
                    val info = result?.info
                    if (info?.isNotEmpty() == true) {
                        usedPaperListItemOut?.secondList = info
                        inner?.setList(info)
                        refreshOutListMenu()
                    }
                }
            }
    }

    fun setTypeIdValue(typeIdValue: String?) {
        // A null argument becomes empty, which disables loading rather than sending a null id.
        typeId = typeIdValue ?: ""
    }

    fun setTypeKeyValue(typeKeyValue: String?) {
        typeKey = typeKeyValue
    }

    fun setNameValue(name: String?) {
        nameValue = name
    }

    private fun refreshPaperList(isShowProgressDialog: Boolean) {
        if (TextUtils.isEmpty(typeId)) return
        // The same flag decides whether the observer dismisses the dialog, so a dialog shown here
        // is also the one closed.
        if (isShowProgressDialog) showProgressDialog()
        exercisesViewModel?.getPracticeSetList(typeId, "")
            ?.observe(viewLifecycleOwner) { result ->
                if (!isAdded) return@observe
                if (isShowProgressDialog) dismissProgressDialog()
                if ("000000" == result?.code) {
                    setShowData(result?.info)
                } else {
                    // The local code "-000002" gets a fixed message; any other failure shows the
                    // server's msg. The list is then emptied and the error view shown, so the next
                    // resume retries.
                    if ("-000002" == result?.errorCodeLocal) {
                        ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(mActivity, result?.msg)
                    }
                    paperListsSecondLevelDoneAdapter?.setNewInstance(mutableListOf())
                    paperListsSecondLevelDoneAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                }
            }
    }

    private fun setShowData(info: MutableList<PaperListItem>?) {
        // A null or empty list shows the empty-exam view, and the data stays empty so the next
        // resume reloads.
        if (info?.isNotEmpty() == true) {
            paperListsSecondLevelDoneAdapter?.setList(info)
        } else {
            paperListsSecondLevelDoneAdapter?.setNewInstance(mutableListOf())
            paperListsSecondLevelDoneAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty_exam)
        }
    }

    override fun onPause() {
        super.onPause()
        isItVisible = false
    }

    private fun initView() {
        // A new adapter is made each time the view is created, so the expanded state from
        // lastPosition refers to rows of this adapter only.
        paperListsSecondLevelDoneAdapter = PaperListsSecondLevelDoneAdapter(mContext)
        paperListsSecondLevelDoneAdapter?.setOnItemClickCallBack { item, position ->
            if (item != null && !TextUtils.isEmpty(item.id)) {
                // "1" marks an outer item that has children; any other value means the item is a
                // paper opened straight on the answer page.
                if ("1" == item.is_next_level) {
                    // Children already fetched are toggled locally with no request; only the first
                    // tap goes through getSecondList.
                    if (item.secondList?.isNotEmpty() == true) {
                        if (item.isExpand) {
                            item.isExpand = false
                        } else {
                            item.isExpand = true
                            // Keeps one item expanded. Example: position 2 is open and position 5
                            // is tapped, so 2 is collapsed and redrawn and 5 becomes the last
                            // item. Collapsing an item by tapping it again leaves lastPosition
                            // unchanged.
                            if (lastPosition != -1 && lastPosition != position) {
                                lastPaperListItem?.isExpand = false
                                notifyAdapterItemChanged(lastPosition)
                            }
                            lastPaperListItem = item
                            lastPosition = position
                            scrollToPosition(position)
                        }
                        notifyAdapterItemChanged(position)
                    } else {
                        getSecondList(item, item.id, position)
                    }
                } else {
                    val bundle = Bundle()
                    bundle.putString("KEY_TITLE", item.roll_name)
                    bundle.putString("KEY_ID", item.id)
                    RouteUtils.navigation("/needLoginExamPractice/AnswerPage", mContext, bundle, false)
                }
            }
        }
        mDataBinding?.paperRecyclerView?.adapter = paperListsSecondLevelDoneAdapter
        mDataBinding?.paperRecyclerView?.layoutManager =
            RecyclerViewLinearlayoutManager(mContext).apply {
                orientation = RecyclerView.VERTICAL
            }
        // The callback passes the inner item, its adapter, the outer item and the outer position;
        // all four are saved before any branch so checkRequestData can refresh them later.
        paperListsSecondLevelDoneAdapter?.setOnItemClickCallBackInner { item, position, inner, itemOut, positionOut ->
            if (item != null) {
                usedPaperListAdapterInner = inner
                usedPaperListItemInner = item
                usedPaperListItemOut = itemOut
                usedPaperListItemPositionOut = positionOut
                if (!TextUtils.isEmpty(item.id)) {
                    isOnItemClicked = true
                    // An inner item with a further level opens the catalogue page with typeId as
                    // the id and the item id as the parent. isOnAnswerClicked stays false, so
                    // returning from it triggers no reload.
                    if ("1" == item.is_next_level) {
                        val bundle = Bundle()
                        bundle.putString("KEY_ID", typeId)
                        bundle.putString("KEY_PID", item.id)
                        bundle.putString("KEY_TITLE", item.roll_name)
                        bundle.putString("KEY_TYPE_NAME", nameValue)
                        bundle.putString("KEY_KEY", typeKey)
                        RouteUtils.navigation("/needLoginExamPractice/catalogueDoneListPage", mContext, bundle, false)
                    } else {
                        isOnAnswerClicked = true
                        val bundle = Bundle()
                        bundle.putString("KEY_TITLE", item.roll_name)
                        bundle.putString("KEY_ID", item.id)
                        RouteUtils.navigation("/needLoginExamPractice/AnswerPage", mContext, bundle, false)
                    }
                }
            }
        }
    }

    /**
     * The outer item currently expanded, and its adapter position; -1 means none is expanded.
     */
    private var lastPaperListItem: PaperListItem? = null
    private var lastPosition = -1

    /**
     * On success with children, marks the item expanded, caches its children, collapses the
     * previous expanded item and scrolls to the new one. An empty child list changes nothing and
     * shows no message; a failure only shows a toast.
     */
    private fun getSecondList(item: PaperListItem?, pid: String, position: Int, isShowProgressDialog: Boolean = true) {
        if (TextUtils.isEmpty(typeId)) return
        if (isShowProgressDialog) showProgressDialog()
        exercisesViewModel?.getPracticeSetList(typeId, pid)
            ?.observe(viewLifecycleOwner) { result ->
                if (!isAdded) return@observe
                if (isShowProgressDialog) dismissProgressDialog()
                if ("000000" == result?.code) {
                    val info = result?.info
                    if (info?.isNotEmpty() == true) {
                        item?.isExpand = true
                        item?.secondList = info
                        if (lastPosition != -1 && lastPosition != position) {
                            lastPaperListItem?.isExpand = false
                            notifyAdapterItemChanged(lastPosition)
                        }
                        lastPaperListItem = item
                        lastPosition = position
                        notifyAdapterItemChanged(position)
                        scrollToPosition(position)
                    }
                } else {
                    if ("-000002" == result?.errorCodeLocal) {
                        ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(mActivity, result?.msg)
                    }
                }
            }
    }

    /**
     * 滚动到指定位置
     */
    private fun scrollToPosition(position: Int) {
        try {
            // Any exception from the layout manager is caught and ignored, leaving the scroll
            // position as it was.
            mDataBinding?.paperRecyclerView?.layoutManager?.scrollToPosition(position)
        } catch (e: Exception) {
        }
    }

    private fun notifyAdapterItemChanged(position: Int) {
        try {
            // Exceptions from the notify call are caught and ignored, so that item simply is not
            // redrawn.
            paperListsSecondLevelDoneAdapter?.notifyItemChanged(position)
        } catch (e: Exception) {
        }
    }

    /**
     * Null until initView runs. Its data being empty is what makes checkRequestData choose a full
     * reload over an inner refresh.
     */
    private var paperListsSecondLevelDoneAdapter: PaperListsSecondLevelDoneAdapter? = null

    /**
     * 临时保存内层adapter
     */
    private var usedPaperListAdapterInner: PaperListAdapterInner? = null

    /**
     * 临时保存内层item
     */
    private var usedPaperListItemInner: PaperListItem? = null

    /**
     * 临时保存外层item
     */
    private var usedPaperListItemOut: PaperListItem? = null

    /**
     * 临时保存外层选中item的位置
     */
    private var usedPaperListItemPositionOut: Int = -1
}

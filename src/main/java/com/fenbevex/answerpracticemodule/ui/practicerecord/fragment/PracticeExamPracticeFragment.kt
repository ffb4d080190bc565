/*
 * Shows the practice papers for one type id in a RecyclerView and opens a catalogue, an answer
 * report or an answer page when a paper is tapped. The ViewModel is created in onCreate, and the
 * adapter and its click callback are built in onCreateView. Loading starts from onResume, and an
 * EventBus message can also trigger a reload while the fragment is visible. isItVisible is true
 * between onResume and onPause, and isOnItemClicked carries a tap forward to the next resume. No
 * request is made until setTypeIdValue has supplied a non-empty id.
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

import com.fenbevex.answerpracticemodule.databinding.FragmentExamPracticePracticeBinding
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.practicerecord.adapter.RecordPaperListAdapter
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.javabeen.exercises.paper.PaperListItem
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import com.fenbevex.baseresmodule.R

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PracticeExamPracticeFragment : BaseLibFragment() {
    private var mDataBinding: FragmentExamPracticePracticeBinding? = null
    private var exercisesViewModel: ExercisesViewModel? = null
    private var recordPaperListAdapter: RecordPaperListAdapter? = null
    private var isItVisible = false
    private var typeKey = ""
    private var typeId = ""
    private var nameValue = ""
    private var isOnItemClicked = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calling create on the factory directly builds a new ViewModel that is not kept in a
        // ViewModelStore, so it is not shared with other fragments.
        exercisesViewModel =
            ViewModelProvider.AndroidViewModelFactory(mActivity.application).create(
                ExercisesViewModel::class.java
            )
        // Registration lasts from onCreate to onDestroy, so events can arrive while the fragment
        // is paused or has no view; onMessageEvent filters for that.
        registerEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: EventBusMsg?) {
        // Messages that arrive while paused are dropped rather than queued. After resuming,
        // checkRequestData reloads only if the list is empty or an item was tapped.
        if (isAdded && isItVisible) {
            if ("refreshExercisesListErrorPractice" == msg?.message) {
                refreshPaperList(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isItVisible = true
        checkRequestData()
    }

    private fun checkRequestData() {
        // If the adapter does not exist yet, this evaluates to null rather than true, so the else
        // branch runs. After a tap, the paper page can be opened and closed, and the next resume
        // refreshes the list.
        if (recordPaperListAdapter?.data?.isEmpty() == true) {
            refreshPaperList(true)
        } else {
            if (isOnItemClicked) {
                isOnItemClicked = false
                refreshPaperList(true)
            }
        }
    }

    fun setTypeKeyValue(typeKeyValue: String) {
        typeKey = typeKeyValue
    }

    fun setTypeIdValue(typeIdValue: String) {
        typeId = typeIdValue
    }

    fun setNameValue(name: String) {
        nameValue = name
    }

    private fun refreshPaperList(showProgress: Boolean) {
        // A blank typeId returns before the progress dialog is shown, so no dialog is left open.
        if (TextUtils.isEmpty(typeId)) {
            return
        }
        if (showProgress) {
            showProgressDialog()
        }
        // The second argument is always an empty string here.
        val practiceSetList = exercisesViewModel?.getPracticeSetList(typeId, "")
        practiceSetList?.observe(viewLifecycleOwner) {
            // Guards the toasts and mActivity use below against results that arrive after the
            // fragment is detached.
            if (!isAdded) {
                return@observe
            }
            if (showProgress) {
                dismissProgressDialog()
            }
            // Only the code "000000" counts as success. Otherwise, an errorCodeLocal of "-000002"
            // gets a fixed message, and any other failure shows the response's msg.
            if ("000000" == it?.code) {
                //成功
                setShowData(it?.info)
            } else {
                if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(mActivity, it?.msg)
                }
                // On failure, the old rows are replaced by an empty list so the error layout shows
                // instead of stale papers.
                val list = ArrayList<PaperListItem>()
                recordPaperListAdapter?.setNewInstance(list)
                recordPaperListAdapter?.setEmptyView(R.layout.view_error)
            }
        }
    }

    private fun setShowData(roll: List<PaperListItem>?) {
        // A null or empty result gets the empty-exam layout, which is separate from the error
        // layout used on failure.
        if (roll.isNullOrEmpty()) {
            val list = ArrayList<PaperListItem>()
            recordPaperListAdapter?.setNewInstance(list)
            recordPaperListAdapter?.setEmptyView(R.layout.view_empty_exam)
            return
        }
        recordPaperListAdapter?.setList(roll)
    }

    override fun onPause() {
        super.onPause()
        isItVisible = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated from mContext rather than the passed inflater. attachToRoot is
        // false because the fragment's container attaches the returned root.
        mDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            com.fenbevex.answerpracticemodule.R.layout.fragment_exam_practice_practice,
            container,
            false
        )
        initView()
        return mDataBinding?.root
    }

    private fun initView() {
        val adapter =
            RecordPaperListAdapter(
                mContext
            )
        recordPaperListAdapter = adapter
        // The flag is set before the id check, so even a tap on a paper with a blank id causes a
        // reload on the next resume.
        adapter.setOnItemClickCallBack { paper, position ->
            isOnItemClicked = true
            if (!TextUtils.isEmpty(paper?.id)) {
                // When is_next_level is "1", the catalogue page gets the list's typeId as KEY_ID
                // and the paper id as KEY_PID. Otherwise, self_done_status "3" opens the report,
                // and any other status opens the answer page, each with only the paper id and
                // title.
                if ("1" == paper?.is_next_level) {
                    val bundle = Bundle()
                    bundle.putString("KEY_ID", typeId)
                    bundle.putString("KEY_PID", paper?.id)
                    bundle.putString("KEY_TITLE", paper?.roll_name)
                    bundle.putString("KEY_TYPE_NAME", nameValue)
                    bundle.putString("KEY_KEY", typeKey)
                    bundle.putString(
                        "KEY_KEY_URL",
                        NetworkUrl.URL_EXAM_TRIALS_MYLIST
                    )
                    RouteUtils.navigation(
                        "/needLoginExamPractice/catalogueListPage",
                        mContext,
                        bundle,
                        false
                    )
                } else {
                    if ("3" == paper?.self_done_status) {
                        val bundle = Bundle()
                        bundle.putString("KEY_ID", paper?.id)
                        bundle.putString("KEY_TITLE", paper?.roll_name)
                        RouteUtils.navigation(
                            "/needLoginExamPractice/ExamAnswerReportPage",
                            mContext,
                            bundle,
                            false
                        )
                    } else {
                        val bundle = Bundle()
                        bundle.putString("KEY_ID", paper?.id)
                        bundle.putString("KEY_TITLE", paper?.roll_name)
                        RouteUtils.navigation(
                            "/needLoginExamPractice/ExamAnswerPage",
                            mContext,
                            bundle,
                            false
                        )
                    }
                }
            }
        }
        mDataBinding?.paperRecyclerView?.adapter = recordPaperListAdapter
        val linearLayoutManager = RecyclerViewLinearlayoutManager(
            mContext
        )
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        mDataBinding?.paperRecyclerView?.layoutManager = linearLayoutManager
    }
}

/*
 * Shows the wrong-answer paper list for one type id: it fetches rows through
 * ExercisesViewModel.getWrongSetList and binds them into ErrorPaperListAdapter on a vertical
 * RecyclerView. The host must call setTypeIdValue before the fragment resumes, because an empty
 * typeId makes every refresh return without a request. Reloads happen in onResume and on the
 * "refreshExercisesListError" EventBus message while resumed. Tapping a row sets a flag so the
 * list reloads when the user comes back.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.FragmentExamPracticeErrorBinding
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.errorrecord.adapter.ErrorPaperListAdapter
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.javabeen.exercises.paper.PaperListItem
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 错题记录专用Fragment界面
 */
class ErrorExamPracticeFragment : BaseLibFragment() {

    private var typeKey: String? = ""
    private var typeId: String? = ""
    private var nameValue: String? = ""

    private var mDataBinding: FragmentExamPracticeErrorBinding? = null

    private var exercisesViewModel: ExercisesViewModel? = null
    private var errorPaperListAdapter: ErrorPaperListAdapter? = null

    //当前页面是否可见，可见时才响应刷新消息
    private var isItVisible: Boolean = false
    //是否点击了item，在onResume中判断去进行刷新数据
    private var isOnItemClicked: Boolean = false

    /**
     * ViewModelProvider.AndroidViewModelFactory.create builds a new ExercisesViewModel each time,
     * so this fragment has its own instance. Registering on EventBus here pairs with unregistering
     * in onDestroy, so messages also arrive while the view is gone.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exercisesViewModel =
            ViewModelProvider.AndroidViewModelFactory(mActivity.application).create(ExercisesViewModel::class.java)
        registerEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    /**
     * EventBus消息接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: EventBusMsg?) {
        // Messages that arrive while the fragment is paused are dropped, not queued, so a refresh
        // requested off screen is lost unless checkRequestData later reloads.
        if (isAdded && isItVisible && "refreshExercisesListError" == msg?.message) {
            refreshPaperList(true)
        }
    }

    override fun onResume() {
        super.onResume()
        isItVisible = true
        checkRequestData()
    }

    /**
     * The list reloads when the adapter exists but holds no rows, as on the first resume or after
     * an error or empty result. Otherwise it reloads only when returning from a tapped row;
     * clearing the flag first makes one tap give one reload.
     */
    private fun checkRequestData() {
        if (null != errorPaperListAdapter && null != errorPaperListAdapter!!.data && errorPaperListAdapter!!.data.isEmpty()) {
            refreshPaperList(true)
        } else {
            if (isOnItemClicked) {
                isOnItemClicked = false
                refreshPaperList(true)
            }
        }
    }

    fun setTypeKeyValue(typeKeyValue: String?) {
        typeKey = typeKeyValue
    }

    fun setTypeIdValue(typeIdValue: String?) {
        typeId = typeIdValue
    }

    fun setNameValue(name: String?) {
        nameValue = name
    }

    /**
     * The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed. The
     * isAdded check skips results that come back after the fragment is detached.
     */
    private fun refreshPaperList(showProgressDialog: Boolean) {
        if (TextUtils.isEmpty(typeId)) {
            return
        }
        if (showProgressDialog) {
            showProgressDialog()
        }
        exercisesViewModel?.getWrongSetList(typeId, "")?.observe(viewLifecycleOwner, Observer {
            if (!isAdded) {
                return@Observer
            }
            if (showProgressDialog) {
                dismissProgressDialog()
            }
            // "000000" is treated as success. Any other code clears the rows and shows view_error,
            // which leaves the adapter empty so the next onResume retries.
            if ("000000" == it?.code) {
                setShowData(it?.info)
            } else {
                //retCode: -000002 为本地错误 多是服务器挂了
                if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(mActivity, it?.msg)
                }
                errorPaperListAdapter?.setNewInstance(ArrayList())
                errorPaperListAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
            }
        })
    }

    /**
     * A null or empty result shows view_empty_error_exam rather than the error layout. Like the
     * error case, it leaves the adapter empty, so each resume requests again.
     */
    private fun setShowData(info: List<PaperListItem?>?) {
        if (null != info && info.isNotEmpty()) {
            errorPaperListAdapter?.setList(info)
        } else {
            errorPaperListAdapter?.setNewInstance(ArrayList())
            errorPaperListAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty_error_exam)
        }
    }

    override fun onPause() {
        super.onPause()
        isItVisible = false
    }

    /**
     * initView runs before the root is returned, so the adapter and layout manager are in place
     * before the view is attached.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.fragment_exam_practice_error,
            container,
            false
        )
        initView()
        return mDataBinding?.root
    }

    private fun initView() {
        errorPaperListAdapter = ErrorPaperListAdapter(mContext)
        errorPaperListAdapter?.setOnItemClickCallBack { item, _ ->
            if (!TextUtils.isEmpty(item?.id)) {
                // The flag is set only for rows with a non-empty id, and before navigating, so
                // returning to this page triggers a reload in checkRequestData.
                isOnItemClicked = true
                // 有下一级时进入错题目录列表，否则直接查看错题
                if ("1" == item?.is_next_level) {
                    val bundle: Bundle = Bundle()
                    bundle.putString("KEY_ID", typeId)
                    bundle.putString("KEY_PID", item?.id)
                    bundle.putString("KEY_TITLE", item?.roll_name)
                    bundle.putString("KEY_TYPE_NAME", nameValue)
                    bundle.putString("KEY_KEY", typeKey)
                    RouteUtils.navigation(
                        "/needLoginExamPractice/catalogueErrorListPage",
                        mContext,
                        bundle,
                        false
                    )
                } else {
                    val bundle: Bundle = Bundle()
                    bundle.putString("KEY_ID", item?.id)
                    bundle.putString("KEY_TITLE", item?.roll_name)
                    RouteUtils.navigation(
                        "/needLoginExamPractice/ErrorAnswerShowPage",
                        mContext,
                        bundle,
                        false
                    )
                }
            }
        }
        mDataBinding?.paperRecyclerView?.adapter = errorPaperListAdapter
        val manager = RecyclerViewLinearlayoutManager(mContext)
        manager.orientation = LinearLayoutManager.VERTICAL
        mDataBinding?.paperRecyclerView?.layoutManager = manager
    }
}

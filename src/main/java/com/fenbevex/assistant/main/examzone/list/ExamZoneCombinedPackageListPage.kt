/*
 * Activity that loads the combined packages for a role through MainTabViewModel and shows them in
 * one flat list, with group headers drawn by an item decoration. onCreate reads the role, creates
 * the view model, registers for event bus messages and calls initView, which wires the adapter and
 * pull-to-refresh and starts the first load. Each load observes the view model's LiveData: on
 * success setListResult flattens the groups into the adapter, and on failure a toast and an error
 * view are shown. A payment-success message only sets needRefresh, and onResume consumes that flag
 * to reload.
 */
package com.fenbevex.assistant.main.examzone.list

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.fenbevex.answerpracticemodule.ui.combinedpackage.adapter.CombinedPackageAdapter
import com.fenbevex.assistant.R
import com.fenbevex.assistant.databinding.ActivityExamZoneCombinedPackageListBinding
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.common.combinedpackage.CombinedPackageGroupDecoration
import com.fenbevex.baselibmodule.javabeen.combinedpackage.CombinedPackageListResult
import com.fenbevex.baselibmodule.javabeen.combinedpackage.CombinedPackageListResult.ListBean
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import java.util.ArrayList

class ExamZoneCombinedPackageListPage : BaseLibActivity() {
    /**
     * Sent as the request parameter on every load, and stays "" unless the intent carries a
     * non-empty KEY_ROLE extra.
     */
    private var roleValue: String? = ""
    private var mDataBinding: ActivityExamZoneCombinedPackageListBinding? = null
    private var mainTabViewModel: MainTabViewModel? = null
    private var combinedPackageAdapter: CombinedPackageAdapter? = null
    /**
     * Set by onMessageEvent and cleared in onResume, so each payment-success message causes at
     * most one reload.
     */
    private var needRefresh = false
    /**
     * onCreate also reads the role, so the role is picked up whether the base class calls this
     * hook or not.
     */
    override fun getIntentData(intent: Intent) {
        super.getIntentData(intent)
        getIntentDataValue()
    }

    private fun getIntentDataValue() {
        val intent = intent
        // A missing or empty extra leaves the current roleValue in place instead of overwriting
        // it.
        if (!TextUtils.isEmpty(intent?.getStringExtra("KEY_ROLE"))) {
            roleValue = getIntent()?.getStringExtra("KEY_ROLE")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The role has to be set before initView, because initView starts the first request.
        getIntentDataValue()
        mDataBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_exam_zone_combined_package_list
        )
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        mainTabViewModel =
            ViewModelProvider.AndroidViewModelFactory(application).create(
                MainTabViewModel::class.java
            )
        // Registered before the first load and unregistered in onDestroy, so payment messages are
        // received for the whole life of the page.
        registerEventBus()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    private fun initView() {
        val titleBackImageView =
            findViewById<AppCompatImageView>(R.id.titleBackImageView)
        titleBackImageView?.setOnClickListener { finish() }
        val titleCenterTextView: AppCompatTextView? =
            findViewById(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
        titleCenterTextView?.text = "精选试题"
        combinedPackageAdapter =
            CombinedPackageAdapter(
                this,
                object :
                    CombinedPackageAdapter.OnItemClickCallBack {
                    override fun onClick(listItem: ListBean?, position: Int) {
                        if (!TextUtils.isEmpty(listItem?.id)) {
                            val bundle = Bundle()
                            bundle.putString("KEY_ID", listItem?.id)
                            RouteUtils.navigation(
                                "/needLogin/payMixedCommodityDetails",
                                this@ExamZoneCombinedPackageListPage,
                                bundle,
                                false
                            )
                        }
                    }
                })
        // The adapter's own group name display is turned off; setListResult adds a
        // CombinedPackageGroupDecoration built from each item's groupName.
        combinedPackageAdapter?.isShowGroupName = false
        mDataBinding?.recyclerView?.adapter = combinedPackageAdapter
        mDataBinding?.recyclerView?.layoutManager = RecyclerViewLinearlayoutManager(this)
        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        // The whole list comes from one request, so only pull-to-refresh is offered.
        mDataBinding?.refreshLayout?.setEnableLoadMore(false)
        // A pull refresh passes false because the refresh layout already shows its own indicator.
        mDataBinding?.refreshLayout?.setOnRefreshListener { getExamZoneCombinedPackageList(false) }
        getExamZoneCombinedPackageList(true)
    }

    /**
     * Clears the empty or error view and the end footer left by the previous load; any exception
     * is only printed.
     */
    private fun clearAdapterView() {
        try {
            combinedPackageAdapter?.removeEmptyView()
            combinedPackageAdapter?.removeAllFooterView()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * showProgressDialog is true for the first load, a tap on the empty view and the reload after
     * payment, and false for pull-to-refresh.
     */
    private fun getExamZoneCombinedPackageList(showProgressDialog: Boolean) {
        if (showProgressDialog) {
            this.showProgressDialog()
        }
        clearAdapterView()
        mainTabViewModel?.getExamZoneCombinedPackageList(roleValue)
            ?.observe(this, {
                // Results that arrive after the activity has started finishing are dropped before
                // any view is touched.
                if (isFinishing) {
                    return@observe
                }
                if (showProgressDialog) {
                    dismissProgressDialog()
                }
                // Whichever indicator is running is stopped, whether the request succeeded or not.
                if (mDataBinding?.refreshLayout?.isRefreshing == true) {
                    mDataBinding?.refreshLayout?.finishRefresh()
                }
                if (mDataBinding?.refreshLayout?.isLoading == true) {
                    mDataBinding?.refreshLayout?.finishLoadMore()
                }
                // "000000" is treated as success; any other code, including a null result, goes to
                // the error branch.
                if ("000000" == it?.code) {
                    setListResult(it)
                } else {
                    // The local error code "-000002" gets a fixed server-busy toast, and every
                    // other failure shows the server's msg.
                    if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(this@ExamZoneCombinedPackageListPage, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this@ExamZoneCombinedPackageListPage, it?.msg)
                    }
                    // Old items are cleared so the error layout replaces the previous list.
                    combinedPackageAdapter?.setNewInstance(ArrayList())
                    combinedPackageAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                }
            })
    }

    /**
     * Null groups, null item lists and null items are skipped. For example, group A (total 3) with
     * items a1 and a2 and group B (total 5) with item b1 flatten to [a1, a2, b1]: a1 and a2 are
     * tagged A/3 and b1 is tagged B/5.
     */
    private fun setListResult(result: CombinedPackageListResult?) {
        // Flatten the groups, tagging each item with its group's name and total
        val dataList: MutableList<ListBean?> = ArrayList()
        try {
            if (result != null) {
                result.info?.let {
                    if (it.isNotEmpty()) {
                        for (infoBean in it) {
                            if (infoBean != null) {
                                infoBean.list?.let { list ->
                                    if (list.isNotEmpty()) {
                                        for (listBean in list) {
                                            if (listBean != null) {
                                                listBean.groupName = infoBean.name
                                                listBean.total = infoBean.total
                                                dataList.add(listBean)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // With no items, the page shows an empty view whose tap reloads with a dialog. It then
            // returns early, so no decoration or footer is added.
            if (dataList.isEmpty()) {
                val emptyView = layoutInflater.inflate(
                    com.fenbevex.baseresmodule.R.layout.view_empty, mDataBinding?.recyclerView,
                    false
                )
                emptyView.setOnClickListener(object : OnMultiClickListener() {
                    override fun onMultiClick(v: View) {
                        getExamZoneCombinedPackageList(true)
                    }
                })
                combinedPackageAdapter?.setNewInstance(ArrayList())
                combinedPackageAdapter?.setEmptyView(emptyView)
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            // The group decoration is replaced on every load so it always reads the current
            // dataList.
            val recyclerView = mDataBinding?.recyclerView!!
            // The loop walks downward so that removing a decoration does not shift the indices of
            // those still to be checked.
            for (i in recyclerView.itemDecorationCount - 1 downTo 0) {
                if (recyclerView.getItemDecorationAt(i) is CombinedPackageGroupDecoration) {
                    recyclerView.removeItemDecorationAt(i)
                }
            }
            recyclerView.addItemDecoration(
                CombinedPackageGroupDecoration(
                    dataList,
                    this@ExamZoneCombinedPackageListPage
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // setList replaces the adapter's whole data set with the flattened list.
            combinedPackageAdapter?.setList(dataList)
            // clearAdapterView removes all footers before each load, so this check adds exactly
            // one end marker after each successful load.
            if (combinedPackageAdapter != null && !combinedPackageAdapter!!.hasFooterLayout()) {
                val endItem = layoutInflater.inflate(
                    com.fenbevex.baseresmodule.R.layout.view_footer_end, mDataBinding?.recyclerView,
                    false
                )
                combinedPackageAdapter?.addFooterView(endItem, 0)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onMessageEvent(msg: EventBusMsg?) {
        super.onMessageEvent(msg)
        // Messages are ignored once the page is finishing.
        if (isFinishing) {
            return
        }
        // A successful payment only marks the list as stale, and onResume does the reload when
        // this page is shown again.
        if ("PAY_CHECKED_SUCCEED" == msg?.message) {
            needRefresh = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            // The flag is cleared before the reload, so later resumes do not trigger it again.
            needRefresh = false
            getExamZoneCombinedPackageList(true)
        }
    }
}

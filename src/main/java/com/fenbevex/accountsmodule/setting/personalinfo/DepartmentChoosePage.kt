/*
 * Shows a two-pane department picker: the left list holds top-level departments and the right list
 * holds the children of the selected one. onCreate builds the binding and adapters in initViews,
 * then loads the list through SettingViewModel; the loaded data is filtered and preselected from
 * the ids passed in the intent. Tapping a left item swaps the right list, and tapping a right item
 * saves its id and finishes the page on success. Selection state is kept in each item's
 * isSelectedLocal flag, which the adapters share with this activity.
 */
package com.fenbevex.accountsmodule.setting.personalinfo

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.databinding.ActivityDepartmentChooseBinding
import com.fenbevex.accountsmodule.javabeen.personalinfo.DepartmentListItem
import com.fenbevex.accountsmodule.javabeen.personalinfo.DepartmentListItemInner
import com.fenbevex.accountsmodule.javabeen.personalinfo.DepartmentListResult
import com.fenbevex.accountsmodule.setting.SettingViewModel
import com.fenbevex.accountsmodule.setting.personalinfo.adapter.DepartmentLeftAdapter
import com.fenbevex.accountsmodule.setting.personalinfo.adapter.DepartmentRightAdapter
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager

class DepartmentChoosePage : BaseLibActivity() {

    private var departmentLeftAdapter: DepartmentLeftAdapter? = null
    private var departmentRightAdapter: DepartmentRightAdapter? = null
    private var mDataBinding: ActivityDepartmentChooseBinding? = null
    private var settingViewModel: SettingViewModel? = null

    /**
     * An empty string means no preselection; both ids are only compared after a TextUtils.isEmpty
     * check, so an empty or null extra never matches an item.
     */
    private var departmentPid: String? = ""
    private var departmentId: String? = ""


    /**
     * The parameter is ignored; the extras are read from the activity's own intent, and a missing
     * or empty extra leaves the field at its default.
     */
    override fun getIntentData(intent: Intent) {
        super.getIntentData(intent)
        // Values are read from the activity's own intent
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_ID"))) {
            departmentId = this.intent?.getStringExtra("KEY_ID")
        }
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_PID"))) {
            departmentPid = this.intent?.getStringExtra("KEY_PID")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory is called directly rather than through a ViewModelStore, so each activity
        // instance gets a fresh view model that a configuration change does not keep.
        settingViewModel = ViewModelProvider.AndroidViewModelFactory(this.application).create(
            SettingViewModel::class.java
        )
        mDataBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_department_choose
        )
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        // initViews must run after the binding exists and before loading, because
        // setDepartmentList writes into adapters that initViews creates.
        initViews()
        getDepartmentListInfo()
    }


    private fun getDepartmentListInfo() {
        showProgressDialog()
        // The empty layout's click handler calls this again as a retry, so it also runs after the
        // first load.
        settingViewModel?.getDepartmentListResult()?.observe(this) {
            dismissProgressDialog()
            if (!isFinishing) {
                // The literal is compared on the left, so a null result fails the check and falls
                // into the empty-view branch with a toast.
                if ("000000" == it?.code) {
                    setDepartmentList(it)
                } else {
                    mDataBinding?.emptyLayout?.visibility = View.VISIBLE
                    mDataBinding?.contentLayout?.visibility = View.GONE
                    if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(this@DepartmentChoosePage, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this@DepartmentChoosePage, it?.msg)
                    }
                }
            }
        }
    }

    /**
     * Top-level items that are null or have no children are dropped. For example, with info = [A(2
     * children), B(no children), null, C(1 child)] and departmentPid equal to C's id, the left
     * list becomes [A, C] with C marked. Any child of C whose id equals departmentId is also
     * marked. The right list then shows C's children.
     */
    private fun setDepartmentList(departmentListResult: DepartmentListResult?) {
        if (departmentListResult != null) {
            val departmentList = departmentListResult.info
            if (departmentList != null && departmentList.isNotEmpty()) {
                val filterItemList : ArrayList<DepartmentListItem?> = arrayListOf()
                var initSelectedItem: DepartmentListItem? = null
                departmentList.forEach { departmentListItem ->
                    if (departmentListItem != null) {
                        val itemInnerList = departmentListItem.child
                        if (itemInnerList != null && itemInnerList.isNotEmpty()) {
                            // Only items that survive the child check can become the initial
                            // selection, so a departmentPid that points at an empty department is
                            // ignored.
                            if (!TextUtils.isEmpty(departmentPid) && TextUtils.equals(departmentPid, departmentListItem.id)) {
                                departmentListItem.isSelectedLocal = true
                                initSelectedItem = departmentListItem
                                val childList = departmentListItem.child
                                childList.forEach {
                                    if (!TextUtils.isEmpty(departmentId) && TextUtils.equals(departmentId, it?.id)) {
                                        it?.isSelectedLocal = true
                                    }
                                }
                            }
                            filterItemList.add(departmentListItem)
                        }
                    }
                }

                if (filterItemList.isNotEmpty()) {
                    mDataBinding?.emptyLayout?.visibility = View.GONE
                    mDataBinding?.contentLayout?.visibility = View.VISIBLE
                    departmentLeftAdapter?.setList(filterItemList)

                    val childItemList: List<DepartmentListItemInner?>? = initSelectedItem?.child
                    // If no item matched departmentPid, the first filtered item is marked and its
                    // children are shown instead. In the example above with an empty
                    // departmentPid, A is marked and A's children appear on the right.
                    if (!TextUtils.isEmpty(initSelectedItem?.id) && childItemList != null && childItemList.isNotEmpty()) {
                        departmentRightAdapter?.setList(initSelectedItem?.child)
                    } else {
                        val selectedItem = filterItemList[0]
                        selectedItem?.isSelectedLocal = true
                        departmentRightAdapter?.setList(selectedItem?.child)
                    }
                    // The right adapter must already hold its new list here, because the scroll
                    // position is looked up from the adapter's data.
                    changeRightPosition()
                } else {
                    mDataBinding?.emptyLayout?.visibility = View.VISIBLE
                    mDataBinding?.contentLayout?.visibility = View.GONE
                }
            } else {
                mDataBinding?.emptyLayout?.visibility = View.VISIBLE
                mDataBinding?.contentLayout?.visibility = View.GONE
            }
        } else {
            mDataBinding?.emptyLayout?.visibility = View.VISIBLE
            mDataBinding?.contentLayout?.visibility = View.GONE
        }
    }

    /**
     * Each marked item triggers a scroll, so if several children are marked, the last one in list
     * order decides the final position.
     */
    private fun changeRightPosition() {
        try {
            val list = departmentRightAdapter?.data
            if (list != null && list.isNotEmpty()) {
                val listSize = list.size
                for (i in 0 until listSize) {
                    val selectedPositionItem = departmentRightAdapter?.data?.get(i)
                    if (selectedPositionItem != null) {
                        if (selectedPositionItem.isSelectedLocal) {
                            changeRightListPosition(i)
                        }
                    }
                }
            }
        } catch (_: Exception) {

        }
    }


    private fun changeRightListPosition(position: Int) {
        try {
            mDataBinding?.rightRecyclerView?.scrollToPosition(position)
        } catch (_: Exception) {

        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }


    private fun initViews() {
        findViewById<AppCompatImageView?>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener { finish() }
        findViewById<AppCompatTextView?>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "科室"

        mDataBinding?.emptyLayout?.setOnClickListener {
            getDepartmentListInfo()
        }

        // A left click replaces the right list without clearing the children's flags, so a child
        // marked earlier stays marked when its parent is shown again.
        departmentLeftAdapter = DepartmentLeftAdapter(this)
        departmentLeftAdapter?.setOnItemClickCallBack { item, _ ->
            departmentRightAdapter?.setList(item?.child)
            changeLeftSelectedItem(item)
        }
        mDataBinding?.leftRecyclerView?.adapter = departmentLeftAdapter
        val leftLayoutManager = RecyclerViewLinearlayoutManager(this)
        leftLayoutManager.orientation = RecyclerView.VERTICAL
        mDataBinding?.leftRecyclerView?.layoutManager = leftLayoutManager

        departmentRightAdapter = DepartmentRightAdapter(this)
        // Children without an id are not selectable; a valid click marks the child and saves it
        // right away, with a progress dialog.
        departmentRightAdapter?.setOnItemClickCallBack { item, _ ->
            if (!TextUtils.isEmpty(item?.id)) {
                changeRightSelectedItem(item)
                saveDepartment(true, item)
            }
        }
        mDataBinding?.rightRecyclerView?.adapter = departmentRightAdapter
        val rightLayoutManager = RecyclerViewLinearlayoutManager(this)
        rightLayoutManager.orientation = RecyclerView.VERTICAL
        mDataBinding?.rightRecyclerView?.layoutManager = rightLayoutManager

    }


    /**
     * isShowDialog controls both showing and dismissing the progress dialog, so the two calls stay
     * paired.
     */
    private fun saveDepartment(
        isShowDialog: Boolean,
        departmentListItemInner: DepartmentListItemInner?
    ) {
        if (TextUtils.isEmpty(departmentListItemInner?.id)) {
            return
        }
        if (isShowDialog) {
            showProgressDialog()
        }
        val params: HashMap<String, String?> = HashMap()
        // Only the chosen child's id is sent, under the single key "office"; the parent id is not
        // part of the request.
        params["office"] = departmentListItemInner?.id
        settingViewModel?.getSavePersonalInfoResult(params)?.observe(this) {
            if (isShowDialog) {
                dismissProgressDialog()
            }
            if (!isFinishing) {
                // The page only closes on the success code; other results show a toast and keep
                // the picker open, so the user can choose again.
                when {
                    "000000" == it?.code -> {
                        finish()
                    }

                    "-000002" == it?.errorCodeLocal -> {
                        // The error code is checked before the message, so this fixed text
                        // replaces whatever message came back.
                        ToastUtils.show(this@DepartmentChoosePage, "服务器开小差了,请稍后再试！")
                    }

                    else -> {
                        ToastUtils.show(this@DepartmentChoosePage, it?.msg)
                    }
                }
            }
        }
    }


    /**
     * Selection is exclusive: every flag in the adapter's list is cleared, and then the clicked
     * item is set. clickItem is expected to be an object from that list; if the list is empty,
     * nothing changes.
     */
    private fun changeRightSelectedItem(clickItem: DepartmentListItemInner?) {
        try {
            val itemList: List<DepartmentListItemInner?>? = departmentRightAdapter?.data
            if (!itemList.isNullOrEmpty()) {
                itemList.forEach {
                    it?.isSelectedLocal = false
                }
                clickItem?.isSelectedLocal = true
                departmentRightAdapter?.notifyDataSetChanged()
            }
        } catch (_: Exception) {

        }
    }


    /**
     * Mirrors changeRightSelectedItem for the left list. A full notifyDataSetChanged redraws every
     * row, so the previously marked department loses its highlight.
     */
    private fun changeLeftSelectedItem(clickItem: DepartmentListItem?) {
        try {
            val itemList: List<DepartmentListItem?>? = departmentLeftAdapter?.data
            if (!itemList.isNullOrEmpty()) {
                itemList.forEach {
                    it?.isSelectedLocal = false
                }
                clickItem?.isSelectedLocal = true
                departmentLeftAdapter?.notifyDataSetChanged()
            }
        } catch (_: Exception) {

        }
    }


}

/*
 * Shows a pull-to-refresh catalogue of knowledge points. Before the list loads, it makes sure the
 * user has a role for the current label and lets them pick or change that role. Role answers come
 * from MainTabViewModel. Once a role is confirmed, or none needs choosing, the catalogue is
 * requested through ExercisesViewModel and handled by the one observer registered in initView,
 * which fills TopicCatalogueAdapter. A tapped row either expands by fetching its children into
 * secondList, goes through an unlock-type check, or opens the details route; locked items end in a
 * points unlock, a direct open or PayViewModel's combined-order checks and the pay route.
 * lastPaperListItem and lastPosition remember the single expanded row so a reload can re-expand
 * it, and isRefreshNone tells onResume to reload once.
 */
package com.fenbevex.answerpracticemodule.ui.knowledgepoint

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.adapter.TopicCatalogueAdapter
import com.fenbevex.answerpracticemodule.adapter.TopicCatalogueAdapterInner
import com.fenbevex.answerpracticemodule.databinding.ActivityExamKnowledgepointListBinding
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.common.checkrolefunction.ChooseRoleFunctionDialog
import com.fenbevex.baselibmodule.common.checkrolefunction.RoleFunctionChooseAdapter
import com.fenbevex.baselibmodule.javabeen.checkrole.CheckRoleFunctionResult
import com.fenbevex.baselibmodule.javabeen.knowledgepoint.KnowledgePointCatalogueResult
import com.fenbevex.baselibmodule.javabeen.pay.PayHolder
import com.fenbevex.baselibmodule.javabeen.pay.PayIsUnionInfo
import com.fenbevex.baselibmodule.javabeen.pay.commodity.MixedOrderHintResult
import com.fenbevex.baselibmodule.javabeen.pay.commodity.MixedOrderInfoItem
import com.fenbevex.baselibmodule.javabeen.pay.unionorderinfo.PayUnionListResult
import com.fenbevex.baselibmodule.javabeen.rollcatalogue.RollCatalogueItem
import com.fenbevex.baselibmodule.pay.PayViewModel
import com.fenbevex.baselibmodule.pay.dialog.ShowMixedOrderPayInfoDialog
import com.fenbevex.baselibmodule.utils.DpAndPxUtils
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.itemdecoration.GridSpacingItemDecoration
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager

/**
 * Keeps the screen's state in fields shared by many asynchronous LiveData callbacks. onCreate must
 * build the view models and the binding before initView wires the two lists and starts the role
 * check.
 */
class KnowledgePointListPage : BaseLibActivity() {

    /**
     * Null until onCreate sets the content view. Every view access below goes through safe calls
     * on it, so calls made before that point do nothing.
     */
    private var mDataBinding: ActivityExamKnowledgepointListBinding? = null

    /**
     * Adapter for the top-level rows. Its data list is what checkRequestData tests for emptiness
     * and what clearOutSecondList walks to collapse rows.
     */
    private var topicCatalogueAdapter: TopicCatalogueAdapter? = null

    /**
     * Set before flows that leave the screen (unlock check, child-item taps, pay success) so the
     * next onResume reloads the catalogue. checkRequestData clears it before reloading, so one
     * resume gives one reload.
     */
    private var isRefreshNone: Boolean = false

    /**
     * Created with the factory's create call rather than a ViewModelProvider lookup, so each
     * onCreate gets a new instance, and so does payViewModel and mainTabViewModel.
     */
    private var exercisesViewModel: ExercisesViewModel? = null

    private var payViewModel: PayViewModel? = null

    /**
     * The item handed to payment by the two-argument makePayInfo. openPaySucceedPage compares
     * event ids against its id and clears it on a match.
     */
    private var payPaperListItem: RollCatalogueItem? = null

    private var mainTabViewModel: MainTabViewModel? = null

    /**
     * The role picked in the grid or in the change dialog. confirmRoleAction does nothing while
     * its key is empty.
     */
    private var selectedRolesBean: CheckRoleFunctionResult.RolesBean? = null

    private var roleFunctionChooseAdapter: RoleFunctionChooseAdapter? = null

    /**
     * Together with lastPosition, marks the one expanded top-level row. A null item and -1 mean no
     * row is expanded. setShowData uses both to re-expand that row after a reload.
     */
    private var lastPaperListItem: RollCatalogueItem? = null

    private var lastPosition: Int = -1

    /**
     * Label sent to getCheckRoleFunctionResult. It stays "knowledge" unless the intent carries a
     * non-empty KEY_LABEL.
     */
    private var labelValue: String? = "knowledge"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregisterEventBus in onDestroy, so pay events reach onMessageEvent for the
        // whole life of the screen.
        registerEventBus()
        exercisesViewModel =
            ViewModelProvider.AndroidViewModelFactory(application).create(
                ExercisesViewModel::class.java
            )

        payViewModel =
            ViewModelProvider.AndroidViewModelFactory(application).create(
                PayViewModel::class.java
            )

        // Must run before initView, which reaches every view through this binding.
        mDataBinding = DataBindingUtil.setContentView<ActivityExamKnowledgepointListBinding?>(this, R.layout.activity_exam_knowledgepoint_list)

        mainTabViewModel =
            ViewModelProvider.AndroidViewModelFactory(application).create(
                MainTabViewModel::class.java
            )
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        // initView starts the role check and subscribes to catalogue results, so all three view
        // models must already exist here; a null one would silently skip its work through the safe
        // calls.
        initView()
    }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // Reads the activity's own intent rather than the parameter. A missing or empty KEY_LABEL
        // keeps the previous value of labelValue.
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_LABEL"))) {
            labelValue = this.intent?.getStringExtra("KEY_LABEL")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    override fun onResume() {
        super.onResume()
        // Each return to the screen may reload the list, depending on checkRequestData.
        checkRequestData()
    }

    private fun checkRequestData() {
        // An adapter that exists but holds no rows reloads without a progress dialog. It also
        // forgets the remembered expanded row, since no row remains to re-expand.
        if(topicCatalogueAdapter != null && topicCatalogueAdapter?.data != null && topicCatalogueAdapter?.data!!.isEmpty()){
            this.lastPaperListItem = null
            lastPosition = -1
            refreshKnowledgePointList(false)
            return
        }
        // Otherwise a reload happens only when a flow set the flag while leaving the screen. The
        // flag is cleared first.
        if (isRefreshNone) {
            isRefreshNone = false
            refreshKnowledgePointList(false)
        }
    }

    private fun initView() {
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener {
            finish()
        }
        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "知识点"
        topicCatalogueAdapter = TopicCatalogueAdapter(this)
        // Outer-row taps with an empty id are ignored. A row whose has_child is "1" toggles open
        // and closed. A locked leaf goes to the unlock check. Any other leaf opens details, but
        // only for type "knowledge".
        topicCatalogueAdapter?.setOnItemClickCallBack { paperListItem, position ->
            if (paperListItem != null) {
                LogDebug.d("getSecondListgetSecondListgetSecondList:"+paperListItem.has_child+"-paperListItem.isExpand-:"+paperListItem.isExpand)
                if (!TextUtils.isEmpty(paperListItem.id)) {
                    if ("1" == paperListItem.has_child) {
                        if (paperListItem.isExpand) {
                            // Collapsing also forgets the remembered row, so a later reload leaves
                            // everything closed.
                            this.lastPaperListItem = null
                            lastPosition = -1
                            paperListItem.isExpand = false
                            // Clearing secondList as well as isExpand means the next expand always
                            // fetches the children again instead of reusing old ones.
                            paperListItem.secondList = ArrayList()
                            notifyAdapterItemChanged(position)
                        } else {
                            // Passing null as firstListInfo makes getSecondList collapse every
                            // other row before expanding this one, so at most one row is open at a
                            // time.
                            getSecondList(null, paperListItem, paperListItem.id, position, true, false)
                        }
                    } else if ("1" == paperListItem.need_pay) {//   1 未解锁；2 已解锁
                        // Set before the unlock check so that coming back from an unlock or pay
                        // page reloads the list.
                        isRefreshNone = true
                        checkUnlockType(false, paperListItem, position, null)
                    } else {
                        checkOpenDetailsPage(paperListItem)
                    }
                }
            }
        }
        // Taps inside an expanded row's child list. The parent and its outer position are
        // remembered first, so the reload on return re-expands that same parent.
        topicCatalogueAdapter?.setOnItemClickCallBackInner { paperListItemFromInner, positionFromInner, paperListAdapterInner, paperListItemOut, positionOut ->
            if (paperListItemFromInner != null) {
                this.lastPaperListItem = paperListItemOut
                lastPosition = positionOut
                isRefreshNone = true
                checkInnerItemClick(paperListItemFromInner, positionFromInner, paperListAdapterInner, paperListItemOut, positionOut)
            }
        }
        mDataBinding?.knowledgePointRecyclerView?.adapter = topicCatalogueAdapter
        val recyclerViewLinearLayoutManager = RecyclerViewLinearlayoutManager(this)
        recyclerViewLinearLayoutManager.orientation = RecyclerView.VERTICAL
        mDataBinding?.knowledgePointRecyclerView?.layoutManager = recyclerViewLinearLayoutManager
        mDataBinding?.smartRefreshLayout?.setEnableRefresh(true)
        mDataBinding?.smartRefreshLayout?.setEnableLoadMore(false)
        // Pull-to-refresh reloads without a progress dialog. The catalogue observer ends the
        // refresh animation when the answer arrives.
        mDataBinding?.smartRefreshLayout?.setOnRefreshListener {
            refreshKnowledgePointList(false)
        }
        // Registers the single observer that turns catalogue answers into list contents. Later
        // calls to requestKnowledgePointList only trigger requests.
        subscribeExamKnowledgePointList()


        // LiveData delivers only once the activity is started, so this result handler runs after
        // roleFunctionChooseAdapter below has been assigned.
        checkRoleFunction(false)
        // A grid tap makes that role the only checked one and records it as selectedRolesBean.
        roleFunctionChooseAdapter = RoleFunctionChooseAdapter(this) { listItem, itemPosition ->
            changeRoleFunctionItem(listItem)
        }
        val mLayoutManager = GridLayoutManager(this, 2)
        mDataBinding?.roleRecyclerView?.layoutManager = mLayoutManager
        try {
            // Checking the decoration count first keeps a second setup from stacking another
            // spacing decoration on the grid.
            if (mDataBinding?.roleRecyclerView!!.itemDecorationCount == 0) {
                mDataBinding?.roleRecyclerView?.addItemDecoration(
                    GridSpacingItemDecoration(
                        2,
                        getSpaceValue15(this),
                        false
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mDataBinding?.roleRecyclerView?.adapter = roleFunctionChooseAdapter

        mDataBinding?.confirmRoleTextView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // Null dialog, because the grid confirm button is used without the change dialog.
                confirmRoleAction(null)
            }
        })

        mDataBinding?.changeRoleTextView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(view: View) {
                changeRoleAction()
            }
        })
    }

    private fun changeRoleAction() {
        // Re-fetches the role list and, on success, opens the change-role dialog instead of
        // filling the grid.
        showProgressDialog()
        mainTabViewModel?.let {
            it.getCheckRoleFunctionResult(labelValue)?.observe(this) { checkRoleBean ->
                if (!isFinishing) {
                    this.mDataBinding?.let { bind ->
                        bind.contentLayout?.postDelayed(Runnable {
                            dismissProgressDialog()
                        }, 400L)
                    }
                    // Code "000000" means success everywhere in this class. An errorCodeLocal of
                    // "-000002" gets the fixed server-busy toast; any other failure shows the
                    // server's msg.
                    if ("000000" == checkRoleBean?.code) {
                        showChangeRoleDialog(checkRoleBean?.info)
                    } else if ("-000002" == checkRoleBean?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this,  checkRoleBean?.msg ?: null)
                    }
                }

            }

        }
    }

    private fun showChangeRoleDialog(info: CheckRoleFunctionResult.InfoBean?) {
        // Does nothing when info is null or has no roles.
        info?.let {
            if (!it.roles.isNullOrEmpty()) {
                // The user's current role key is passed to the dialog together with the roles, or
                // an empty string when there is none.
                val keyValue = if(!TextUtils.isEmpty(info?.user_role?.key)){
                    info?.user_role?.key
                }else ""
                var dialog = ChooseRoleFunctionDialog(this)
                dialog.setOnItemSelectedCallBack {
                    // Only a role with a non-empty key is kept. Picking it confirms at once, and
                    // the dialog is passed along so a successful change can close it.
                    if(!TextUtils.isEmpty(it?.key)) {
                        selectedRolesBean = it
                        confirmRoleAction(dialog)
                    }
                }
                dialog.setListData(info?.roles,keyValue)
                dialog.show()
            }
        }
    }

    private fun confirmRoleAction(chooseRoleFunctionDialog: ChooseRoleFunctionDialog?) {
        // Does nothing while no role with a key is selected. The confirm button's look comes from
        // checkSelectedResult, but this check is what actually blocks the request.
        if(!TextUtils.isEmpty(selectedRolesBean?.key)) {
            showProgressDialog()
            mainTabViewModel?.let {
                it.changeRole(selectedRolesBean?.key)?.observe(this) {
                    if (!isFinishing) {
                        this.mDataBinding?.let { bind ->
                            bind.contentLayout?.postDelayed(Runnable {
                                dismissProgressDialog()
                            }, 400L)
                        }
                        // On success the dialog (if any) closes, the chooser is hidden and its
                        // grid emptied, the content shows the new role name, and that name is
                        // stored under UserInfoRoleName.
                        if ("000000" == it?.code) {
                            chooseRoleFunctionDialog?.dismiss()
                            this.mDataBinding?.chooseRoleLayout?.visibility = View.GONE
                            roleFunctionChooseAdapter?.setNewInstance(ArrayList())
                            this.mDataBinding?.showContentLayout?.visibility =
                                View.VISIBLE
                            if (!TextUtils.isEmpty(selectedRolesBean?.name)) {
                                this.mDataBinding?.showRoleTextView?.text = selectedRolesBean?.name
                            }

                            if (!TextUtils.isEmpty(selectedRolesBean?.name)) {
                                MMKVHelper.putString(
                                    "UserInfoRoleName",
                                    selectedRolesBean?.name ?: null
                                )

                            }
                            // Reloads the catalogue with a progress dialog, because the list
                            // depends on the newly chosen role.
                            refreshKnowledgePointList(true)
                        } else if ("-000002" == it?.errorCodeLocal) {
                            ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this, it?.msg ?: null)
                        }
                    }
                }
            }
        }
    }

    private fun changeRoleFunctionItem(listItem: CheckRoleFunctionResult.RolesBean?) {
        try {
            // Only a grid with rows changes the selection. Every non-null row is unchecked first,
            // then the tapped one is checked, so exactly one role shows as checked.
            if (roleFunctionChooseAdapter != null && roleFunctionChooseAdapter?.data != null && roleFunctionChooseAdapter?.data!!.isNotEmpty()) {
                for (item in roleFunctionChooseAdapter?.data!!) {
                    if (item == null) {
                        continue
                    }
                    item.isLocalChecked = false
                }
                listItem?.isLocalChecked = true
                roleFunctionChooseAdapter?.notifyDataSetChanged()
                selectedRolesBean = listItem
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Runs even when the grid was empty, so the button look always matches the current
        // selectedRolesBean.
        checkSelectedResult()
    }

    private fun checkSelectedResult() {
        // Picks one of two rounded blue drawables for the confirm button, depending on whether the
        // selected role has a key. This only changes how the button looks.
        if(!TextUtils.isEmpty(selectedRolesBean?.key)) {
            mDataBinding?.confirmRoleTextView?.background = ContextCompat.getDrawable(this,com.fenbevex.baseresmodule.R.drawable.shape_corner_24_blue478eff)
        }else{
            mDataBinding?.confirmRoleTextView?.background = ContextCompat.getDrawable(this,com.fenbevex.baseresmodule.R.drawable.shape_corner_24_bluec9deff)
        }
    }

    private fun getSpaceValue15(context: Context): Int {
        // Converts 15 dp to pixels for the grid gaps. toInt drops any fraction, so a converted
        // 22.5 becomes 22; if the conversion throws, a plain 15 is used.
        return try {
            DpAndPxUtils.dp2px(context, 15F).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            (15)
        }
    }

    /**
     * isEmptyData：是否因为没有数据再次获取
     */
    fun checkRoleFunction(isEmptyData: Boolean) {
        // Called with false from initView and from the retry view. setChooseRoleAgain calls it
        // with true after the catalogue came back empty, which forces the chooser to show even
        // when the server reports no role change is needed.
        showProgressDialog()

        mainTabViewModel?.let {
            it.getCheckRoleFunctionResult(labelValue)?.observe(this) { checkRoleBean ->
                if (!isFinishing) {
                    this.mDataBinding?.let { bind ->
                        bind.contentLayout?.postDelayed(Runnable {
                            dismissProgressDialog()
                        }, 400L)
                    }
                    // A successful answer is handled by setCheckRoleFunctionResult, which decides
                    // between the chooser and the catalogue.
                    if ("000000" == checkRoleBean?.code) {
                        setCheckRoleFunctionResult(checkRoleBean?.info, isEmptyData)
                    } else {
                        // Any failure hides the content and shows the chooser, so the retry view
                        // below is where the user ends up.
                        mDataBinding?.chooseRoleLayout?.visibility = View.VISIBLE
                        mDataBinding?.showContentLayout?.visibility = View.GONE
                        // "-000002" 服务器开小差了,请稍后再试！
                        if ("-000002" == checkRoleBean?.errorCodeLocal) {
                            ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this, checkRoleBean?.msg)
                        }
                        // On failure the chooser is shown with an error view as its empty state.
                        // Tapping that view runs the role check again.
                        var view = layoutInflater.inflate(
                            com.fenbevex.baseresmodule.R.layout.view_error1,
                            mDataBinding?.roleRecyclerView,
                            false
                        )
                        view?.setOnClickListener {
                            checkRoleFunction(false)
                        }
                        // The grid is emptied before the error view is set as its empty view.
                        roleFunctionChooseAdapter?.setNewInstance(ArrayList())
                        roleFunctionChooseAdapter?.setEmptyView(view)
                    }
                }
            }
        }
    }

    private fun setCheckRoleFunctionResult(result: CheckRoleFunctionResult.InfoBean?, isEmptyData: Boolean) {
        // The server's current role name is stored before either branch runs.
        if (!TextUtils.isEmpty(result?.user_role?.name)) {
            MMKVHelper.putString("UserInfoRoleName", result?.user_role?.name)
        }
        // Example: the catalogue came back empty, so this runs again with isEmptyData true. The
        // chooser opens even if need_change_role is "0", and no new catalogue request is made, so
        // an empty catalogue cannot cause a reload loop.
        if ("1" == result?.need_change_role || isEmptyData) {
            mDataBinding?.chooseRoleLayout?.visibility = View.VISIBLE
            mDataBinding?.showContentLayout?.visibility = View.GONE
            if (result != null && !result.roles.isNullOrEmpty()) {
                // With no roles to offer, the chooser shows an empty grid.
                roleFunctionChooseAdapter?.setList(result?.roles)
            } else {
                roleFunctionChooseAdapter?.setNewInstance(ArrayList())
            }
        } else {
            // No role change is needed, so the catalogue loads with a progress dialog and the
            // chooser is hidden and emptied.
            refreshKnowledgePointList(true)
            mDataBinding?.chooseRoleLayout?.visibility = View.GONE
            roleFunctionChooseAdapter?.setNewInstance(ArrayList())
            mDataBinding?.showContentLayout?.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(result?.user_role?.name)) {
                mDataBinding?.showRoleTextView?.text = result?.user_role?.name
            }
        }

    }

    private fun checkOpenDetailsPage(paperListItem: RollCatalogueItem?) {
        // Only items of type "knowledge" open a page; any other type does nothing here.
        if ("knowledge" == paperListItem?.type) {
            openKnowledgePointDetails(paperListItem?.id)
        }
    }

    /**
     * The parent's lock state wins. If the parent's need_pay is "1", the parent runs through the
     * unlock check as an outer item at its outer position. Only an unlocked parent lets the
     * child's own state decide. Example: parent "1" and child "2" start the parent's unlock, not
     * the child's details.
     */
    private fun checkInnerItemClick(paperListItem: RollCatalogueItem?, position: Int, paperListAdapterInner: TopicCatalogueAdapterInner?, paperListItemOut: RollCatalogueItem?, positionOut: Int) {
        LogDebug.d("checkInnerItemClick_Out:" + paperListItemOut?.name)
        LogDebug.d("checkInnerItemClick_Out:" + paperListItemOut?.need_pay)
        LogDebug.d("checkInnerItemClick:" + paperListItem?.name)
        LogDebug.d("checkInnerItemClick:" + paperListItem?.need_pay)
        if ("1" == paperListItemOut?.need_pay) {//   1 未解锁；2 已解锁
            checkUnlockType(false, paperListItemOut, positionOut, null)
        } else {
            if ("1" == paperListItem?.need_pay) {//   1 未解锁；2 已解锁
                checkUnlockType(true, paperListItem, position, paperListAdapterInner)
            } else {
                checkOpenDetailsPage(paperListItem)
            }
        }
    }

    private fun checkUnlockType(isInner: Boolean, paperListItem: RollCatalogueItem?, position: Int, paperListAdapterInner: TopicCatalogueAdapterInner?) {
        exercisesViewModel?.let {
            // The unlock type is looked up by the item's type and id. Only the first entry of info
            // is used.
            it.getPaperListUnlockType(paperListItem?.type, paperListItem?.id)?.observe(this) { unlockTypeResult ->
                if (!isFinishing) {
                    if ("000000" == unlockTypeResult?.code) {
                        if (!unlockTypeResult?.info.isNullOrEmpty()) {
                            var value = unlockTypeResult?.info?.get(0)
                            run {
                                LogDebug.d("checkUnlockType:" + value)
                                // A points unlock calls unlockExercises directly. The overload is
                                // chosen by the adapter's static type: the child-list adapter for
                                // inner items, the outer topicCatalogueAdapter otherwise.
                                if ("acc_points" == value) {//积分解锁
                                    if (isInner) {
                                        unlockExercises(paperListItem, position, paperListAdapterInner, value)
                                    } else {
                                        unlockExercises(paperListItem, position, topicCatalogueAdapter, value)
                                    }
                                } else {
                                    // "share" opens details straight away for knowledge items,
                                    // with no unlock request made.
                                    if ("share" == value) {//分享解锁
                                        if ("knowledge" == paperListItem?.type) {
                                            openKnowledgePointDetails(paperListItem?.id)
                                        }
                                    } else {
                                        // Any other value, including one not listed here, goes to
                                        // the payment flow.
                                        makePayInfo(paperListItem, isInner)
                                    }
                                }
                            }
                        } else {
                            // "-000002" 服务器开小差了,请稍后再试！
                            if ("-000002" == unlockTypeResult?.errorCodeLocal) {
                                ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                            } else {
                                ToastUtils.show(this, unlockTypeResult?.msg)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun makePayInfo(paperListItem: RollCatalogueItem?, isInner: Boolean) {
        if (!TextUtils.isEmpty(paperListItem?.id)) {
            // Remembers the item for openPaySucceedPage and records whether it came from a child
            // list. That record decides later whether a successful payment opens its details.
            payPaperListItem = paperListItem
            paperListItem?.isLocalInner = isInner
            // The item's id and price become checkedId and outPrice for the combined-order check.
            checkIsMixedOrder(paperListItem?.id, paperListItem?.price, paperListItem)
        }
    }

    private fun clickListItemUnlock(checkedId: String?, outPrice: String?, paperListItem: RollCatalogueItem?) {
        if (!TextUtils.isEmpty(checkedId)) {
            showProgressDialog()
            payViewModel?.let { payViewModel ->
                payViewModel.getPayUnionListInfo(paperListItem?.type, checkedId)?.observe(this) { payUnionListResult ->
                    if (!isFinishing) {
                        mDataBinding?.let { bind ->
                            bind.contentLayout?.postDelayed(Runnable {
                                dismissProgressDialog()
                            }, 300L)
                        }
                        if ("000000" == payUnionListResult?.code) {
                            showMixedOrderDialog(payUnionListResult, checkedId, outPrice, paperListItem)
                        } else {
                            // "-000002" 服务器开小差了
                            if ("-000002" == payUnionListResult?.errorCodeLocal) {
                                ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                            } else {
                                ToastUtils.show(this, payUnionListResult?.msg)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showMixedOrderDialog(payUnionListResult: PayUnionListResult?, checkedId: String?, outPrice: String?, paperListItem: RollCatalogueItem?) {
        if (payUnionListResult != null && !payUnionListResult.info.isNullOrEmpty()) {
            val dialog = ShowMixedOrderPayInfoDialog(this)
            dialog.setListData(payUnionListResult.info) { PayUnionListItem, position ->
                dialog.dismiss()
                if ("1" == PayUnionListItem?.show_detail) {
                    if (!TextUtils.isEmpty(PayUnionListItem?.id)) {
                        val bundle = Bundle()
                        bundle.putString("KEY_ID", PayUnionListItem?.id)
                        RouteUtils.navigation("/needLogin/payMixedCommodityDetails", this, bundle, false)
                    }
                } else {
                    makePayInfoNew("union", "", PayUnionListItem?.id, true, PayUnionListItem, "", null)
                }
            }
            val payUnionListItemSingle = MixedOrderInfoItem()
            payUnionListItemSingle.name = "单独购买"
            payUnionListItemSingle.detail = "单独购买" + paperListItem?.name
            payUnionListItemSingle.id = checkedId
            payUnionListItemSingle.price = paperListItem?.price
            dialog.setMixedOrderInfoSingle(payUnionListItemSingle)
            dialog.setSingleBuyClickListener {
                dialog.dismiss()
                makePayInfoNew(paperListItem?.type, checkedId, "", false, null, outPrice, paperListItem)
            }
            dialog.show()
        } else {
            makePayInfoNew(paperListItem?.type, checkedId, "", false, null, outPrice, paperListItem)
        }
    }

    private fun makePayInfoNew(payType: String?, itemId: String?, unionId: String?, isMixed: Boolean, payUnionListItem: PayUnionListResult.InfoBean?, itemPrice: String?, listItem: RollCatalogueItem?) {
        if (!TextUtils.isEmpty(payType)) {
            val map = HashMap<String, String>()
            map["type"] = payType!!
            map["pay_type"] = "wx_app"
            if (isMixed) {
                if (!TextUtils.isEmpty(unionId)) {
                    map["goods_id"] = unionId!!
                }
            } else {
                if (!TextUtils.isEmpty(itemId)) {
                    map["goods_id"] = itemId!!
                }
            }
            map["goods_num"] = "1"
            val payParametersInfo = PayHolder()
            if (!TextUtils.isEmpty(listItem?.name)) {
                payParametersInfo.name = "解锁“" + listItem?.name + "”"
            }
            payParametersInfo.payTime = System.currentTimeMillis().toString()
            payParametersInfo.payId = itemId
            payParametersInfo.payFrom = "KEY_PAY_FROM_TIKU"
            if (isMixed) {
                payParametersInfo.price = payUnionListItem?.price
            } else {
                payParametersInfo.price = itemPrice
            }
            payParametersInfo.parameters = (map)
            val bundle = Bundle()
            bundle.putSerializable("payParametersInfo", payParametersInfo)
            RouteUtils.navigation("/needLogin/payView", this, bundle, false)
        }

    }

    private fun checkIsMixedOrder(checkedId: String?, outPrice: String?, paperListItem: RollCatalogueItem?) {
        if (!TextUtils.isEmpty(checkedId)) {
            // Asks PayViewModel whether the item is sold as part of a combined (union) order. The
            // progress dialog closes as soon as any answer arrives.
            showProgressDialog()
            LogDebug.d("checkIsMixedOrder:" + paperListItem?.type)
            payViewModel?.let { payViewModel ->
                payViewModel.getPayIsUnionInfo(paperListItem?.type, checkedId)?.observe(this) {
                    dismissProgressDialog()
                    if ("000000" == it?.code) {
                        judgeMixedOrderInfo(checkedId, outPrice, it, paperListItem)
                    } else {
                        // "-000002" 服务器开小差了
                        if ("-000002" == it?.errorCodeLocal) {
                            ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this, it?.msg)
                        }
                    }
                }
            }
        }
    }

    private fun judgeMixedOrderInfo(checkedId: String?, outPrice: String?, payIsUnionResult: PayIsUnionInfo?, paperListItem: RollCatalogueItem?) {
        // is_union "1" with a union_id either fetches alert info (when show_alert is "1") or pays
        // for the union directly at the union's price. is_union "1" with an empty union_id does
        // nothing. Anything else pays for the single item at outPrice.
        if ("1" == payIsUnionResult?.info?.is_union) {
            if (!TextUtils.isEmpty(payIsUnionResult?.info?.union_id)) {
                if ("1" == payIsUnionResult?.info?.show_alert) {
                    getMixedOrderAlertInfo("union", paperListItem?.type, checkedId, payIsUnionResult?.info?.union_id, payIsUnionResult?.info?.show_detail, paperListItem)
                } else {
                    // The union's price goes in as outPrice, so makePayInfo uses it directly and
                    // never needs alert data.
                    makePayInfo("union", checkedId, payIsUnionResult?.info?.union_id, true, null, payIsUnionResult?.info?.price, paperListItem)
                }
            }
        } else {
            makePayInfo(paperListItem?.type, checkedId, "", false, null, outPrice, paperListItem)
        }
    }

    /**
     * Builds the request map and a PayHolder, then routes to the pay screen. goods_id is the union
     * id when isMixed and the item id otherwise, and is left out when that id is empty. payId is
     * always the item id. An empty payType does nothing.
     */
    private fun makePayInfo(payType: String?, outItemId: String?, unionId: String?, isMixed: Boolean, mixedOrderHintResult: MixedOrderHintResult?, outPrice: String?, paperListItem: RollCatalogueItem?) {
        if (!TextUtils.isEmpty(payType)) {
            val map = HashMap<String, String>()
            map["type"] = payType!!
            map["pay_type"] = "wx_app"
            if (isMixed) {
                if (!TextUtils.isEmpty(unionId)) {
                    map["goods_id"] = unionId!!
                }
            } else {
                if (!TextUtils.isEmpty(outItemId)) {
                    map["goods_id"] = outItemId!!
                }
            }
            // The quantity is always one.
            map["goods_num"] = "1"
            val payParametersInfo = PayHolder()
            // A name is set only when the item has one; otherwise PayHolder keeps its own default.
            if (!TextUtils.isEmpty(paperListItem?.name)) {
                payParametersInfo.name = "解锁“" + paperListItem?.name + "”"
            }
            payParametersInfo.payId = outItemId
            payParametersInfo.payFrom = "KEY_PAY_FROM_TIKU"
            // A non-empty outPrice wins. Otherwise the price comes from the alert result:
            // union_info for a union purchase, single_info for a single one. Example: outPrice ""
            // with isMixed false gives single_info's price, or null when no alert result was
            // passed.
            if (!TextUtils.isEmpty(outPrice)) {
                payParametersInfo.price = outPrice
            } else {
                if (isMixed) {
                    payParametersInfo.price = mixedOrderHintResult?.info?.union_info?.price
                } else {
                    payParametersInfo.price = mixedOrderHintResult?.info?.single_info?.price
                }
            }
            payParametersInfo.parameters = (map)
            val bundle = Bundle()
            bundle.putSerializable("payParametersInfo", payParametersInfo)

            RouteUtils.navigation("/needLogin/payView", this, bundle, false)
        }
    }

    private fun openKnowledgePointDetails(id: String?) {
        // An empty id opens nothing. The details page gets the id under KEY_ID.
        if (!TextUtils.isEmpty(id)) {
            val bundle = Bundle()
            bundle.putString("KEY_ID", id)
            RouteUtils.navigation("/needLoginExamPractice/knowledgePointDetails", this, bundle, false)
        }
    }

    /**
     * 解锁条目，成功后刷新对应位置
     */
    private fun unlockExercises(paperListItem: RollCatalogueItem?, position: Int, topicCatalogueAdapter: TopicCatalogueAdapter?, payType: String?) {
        // An empty id returns before any progress dialog is shown.
        if (TextUtils.isEmpty(paperListItem?.id)) {
            return
        }
        showProgressDialog()
        exercisesViewModel?.let { viewModel ->
            viewModel.getUnlockPaperListResult(paperListItem?.type, paperListItem?.id, "1", payType)?.observe(this) {
                if (!isFinishing) {
                    dismissProgressDialog()
                    if ("000000" == it?.code) {
                        ToastUtils.show(this, it?.msg)
                        // On success the item is marked unlocked in memory and only its row is
                        // redrawn; the list is not reloaded. A later tap on the row then skips the
                        // unlock check.
                        paperListItem?.need_pay = "2"//1 未解锁；2 已解锁
                        notifyAdapterItemChanged(position, topicCatalogueAdapter)
                    } else {
                        // "-000002" 服务器开小差了
                        if ("-000002" == it?.errorCodeLocal) {
                            ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this, it?.msg)
                        }
                    }
                }
            }
        }
    }

    private fun notifyAdapterItemChanged(position: Int, topicCatalogueAdapter: TopicCatalogueAdapter?) {
        // A null adapter does nothing, and any exception from the redraw is swallowed.
        if (topicCatalogueAdapter != null) {
            try {
                topicCatalogueAdapter.notifyItemChanged(position)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 解锁条目，成功后刷新对应位置
     */
    private fun unlockExercises(paperListItem: RollCatalogueItem?, position: Int, paperListAdapterInner: TopicCatalogueAdapterInner?, payType: String?) {
        // Same flow as the outer overload, but the redraw goes to the child list's adapter, so
        // position is the child's index inside its parent's list.
        if (TextUtils.isEmpty(paperListItem?.id)) {
            return
        }
        showProgressDialog()
        exercisesViewModel?.let { viewModel ->
            viewModel.getUnlockPaperListResult(paperListItem?.type, paperListItem?.id, "1", payType)?.observe(this) {
                if (!isFinishing) {
                    dismissProgressDialog()
                    if ("000000" == it?.code) {
                        ToastUtils.show(this, it?.msg)
                        paperListItem?.need_pay = "2"//1 未解锁；2 已解锁
                        notifyAdapterItemChanged(position, paperListAdapterInner)
                    } else {
                        // "-000002" 服务器开小差了
                        if ("-000002" == it?.errorCodeLocal) {
                            ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this, it?.msg)
                        }
                    }
                }
            }
        }
    }

    private fun notifyAdapterItemChanged(position: Int, paperListAdapterInner: TopicCatalogueAdapterInner?) {
        // Redraws one child row. A null adapter is a no-op and exceptions are swallowed.
        if (paperListAdapterInner != null) {
            try {
                paperListAdapterInner.notifyItemChanged(position)
            } catch (e: Exception) {
            }
        }
    }

    private fun getSecondList(firstListInfo: List<RollCatalogueItem>?, paperListItem: RollCatalogueItem?, pid: String?, position: Int, showProgressDialog: Boolean, isRefresh: Boolean) {
        // Two callers: a tap passes a null firstListInfo and shows a progress dialog, while
        // checkSecondList passes the freshly loaded top-level list and no dialog. Children are
        // requested by the item's id, type and child_type.
        if (TextUtils.isEmpty(paperListItem?.id)) {
            return
        }
        if (showProgressDialog) {
            showProgressDialog()
        }
        exercisesViewModel?.let { viewModel ->
            viewModel.getRollCatalogueData(false, paperListItem?.id, paperListItem?.type, paperListItem?.child_type)?.observe(this) {
                if (!isFinishing) {
                    if (showProgressDialog) {
                        dismissProgressDialog()
                    }
                    if ("000000" == it?.code) {
                        // An empty second list leaves the row closed; a pending refreshed list is
                        // still shown.
                        if (!it?.info.isNullOrEmpty()) {
                            // Only a tap collapses the other rows. A reload skips this because the
                            // rows it installs come from firstListInfo, not from the adapter's
                            // current data.
                            if (firstListInfo == null || firstListInfo.isEmpty()) {
                                clearOutSecondList()
                            }
                            paperListItem?.isExpand = true
                            paperListItem?.secondList = (it?.info)
                            // The expanded row is remembered here, which is what a later reload
                            // uses to re-expand it.
                            this.lastPaperListItem = paperListItem
                            lastPosition = position
                            // Example: a reload returns rows A, B, C with B remembered at position
                            // 1. B gets its children, setList installs A, B, C with B open, and
                            // the list scrolls to 1.
                            if (firstListInfo != null && firstListInfo.isNotEmpty()) {
                                this.topicCatalogueAdapter?.setList(firstListInfo)
                            } else {
                                this.topicCatalogueAdapter?.notifyDataSetChanged()
                            }
                            scrollToPosition(position)
                        } else if (firstListInfo != null && firstListInfo.isNotEmpty()) {
                            this.topicCatalogueAdapter?.setList(firstListInfo)
                        }
                    } else {
                        // Even on failure the freshly loaded list is installed, so the reload's
                        // rows are not lost; the row just stays closed.
                        if (firstListInfo != null && firstListInfo.isNotEmpty()) {
                            this.topicCatalogueAdapter?.setList(firstListInfo)
                        }
                        // "-000002" 服务器开小差了
                        if ("-000002" == it?.errorCodeLocal) {
                            ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this, it?.msg)
                        }
                    }
                }
            }
        }
    }

    private fun clearOutSecondList() {
        try {
            // Collapses every row in the adapter and empties its children. The redraw is left to
            // the caller, which calls notifyDataSetChanged right after. Any exception is
            // swallowed.
            if (topicCatalogueAdapter != null && topicCatalogueAdapter?.data != null && topicCatalogueAdapter?.data!!.isNotEmpty()) {
                for (item in topicCatalogueAdapter?.data!!) {
                    item?.let{
                        item?.isExpand = false
                    }
                    item?.let{
                        item?.secondList = (ArrayList())
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun scrollToPosition(position: Int) {
        try {
            // Scrolls the layout manager to the row; a missing binding or layout manager means no
            // scroll.
            mDataBinding?.let { bind ->
                bind.knowledgePointRecyclerView?.let { recyclerView ->
                    recyclerView.layoutManager?.scrollToPosition(position)
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun notifyAdapterItemChanged(position: Int) {
        // -1 means no row, so nothing is redrawn. Exceptions from the adapter are swallowed.
        if (position != -1) {
            try {
                topicCatalogueAdapter?.notifyItemChanged(
                    position
                )
            } catch (e: Exception) {
            }
        }
    }


    private fun getMixedOrderAlertInfo(payType: String?, queryType: String?, outItemId: String?, unionId: String?, showDetail: String?, paperListItem: RollCatalogueItem?) {
        // Only runs with a union id. Fetches the alert text for the item and union, and shows a
        // dialog offering union or single purchase.
        if (!TextUtils.isEmpty(unionId)) {
            showProgressDialog()
            payViewModel?.let { viewModel ->
                viewModel.getMixedOrderAlertInfo(queryType, outItemId, unionId)?.observe(this) { alertResult ->
                    dismissProgressDialog()
                    if ("000000" == alertResult?.code) {
                        val dialog = ShowMixedOrderPayInfoDialog(this)
                        dialog.setMixedOrderInfo(alertResult?.info)
                        dialog.setUnionBuyClickListener {
                            dialog.dismiss()
                            // With show_detail "1", the union purchase opens the
                            // combined-commodity page, passing the union id as KEY_ID and the item
                            // id as KEY_ID_OPEN instead of paying.
                            if ("1" == showDetail) {
                                if (!TextUtils.isEmpty(unionId)) {
                                    val bundle = Bundle()
                                    bundle.putString("KEY_ID", unionId)
                                    bundle.putString("KEY_ID_OPEN", outItemId)
                                    RouteUtils.navigation("/needLogin/payMixedCommodityDetails", this, bundle, false)
                                }
                            } else {
                                // outPrice is empty, so the price comes from the alert's
                                // union_info.
                                makePayInfo(payType, outItemId, unionId, true, alertResult, "", paperListItem)
                            }
                        }
                        dialog.setSingleBuyClickListener {
                            dialog.dismiss()
                            // The single purchase uses queryType as the pay type, with isMixed
                            // false. goods_id therefore becomes the item id, and the price comes
                            // from single_info.
                            makePayInfo(queryType, outItemId, unionId, false, alertResult, "", paperListItem)
                        }
                        dialog.show()
                    } else {
                        // "-000002" 服务器开小差了
                        if ("-000002" == alertResult?.errorCodeLocal) {
                            ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this, alertResult?.msg)
                        }
                    }
                }
            }
        }
    }


    /**
     * 订阅获取的点题结果信息
     */
    private fun subscribeExamKnowledgePointList() {
        // Each catalogue answer first closes a progress dialog when the result says one was shown
        // and ends any refresh or load-more animation, and only then fills the list.
        exercisesViewModel?.let { viewModel ->
            viewModel.getKnowledgePointCatalogueResult()?.observe(this) {
                if (!isFinishing) {
                    if (it != null && it.isShowProgressDialog) {
                        dismissProgressDialog()
                    }
                    if (mDataBinding?.smartRefreshLayout != null && mDataBinding?.smartRefreshLayout?.isRefreshing == true) {
                        mDataBinding?.smartRefreshLayout?.finishRefresh()
                    }
                    if (mDataBinding?.smartRefreshLayout != null && mDataBinding?.smartRefreshLayout?.isLoading == true) {
                        mDataBinding?.smartRefreshLayout?.finishLoadMore()
                    }
                    if ("000000" == it?.code) {
                        setShowData(it)
                    } else {
                        // "-000002" 服务器开小差了
                        if ("-000002" == it?.errorCodeLocal) {
                            ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this, it?.msg)
                        }
                        // A failed load empties the list so the error layout shows as its empty
                        // view.
                        topicCatalogueAdapter?.setNewInstance(ArrayList())
                        topicCatalogueAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                    }
                }
            }
        }
    }

    private fun setChooseRoleAgain(){
        // Re-runs the role check, forcing the chooser open.
        checkRoleFunction(true)
    }

    /**
     * 展示数据info
     */
    private fun setShowData(result: KnowledgePointCatalogueResult?) {
        // Non-empty info re-expands the remembered row through checkSecondList when one exists;
        // otherwise the list is installed as it came.
        if (!result?.info.isNullOrEmpty()) {
            if (lastPosition != -1 && !TextUtils.isEmpty(lastPaperListItem?.id)) {
                checkSecondList(result?.info, true)
            } else {
                topicCatalogueAdapter?.setList(result?.info)
            }
        } else {
            // An empty catalogue reopens the role chooser and shows the empty knowledge-point
            // view.
            setChooseRoleAgain()
            topicCatalogueAdapter?.setNewInstance(ArrayList())
            topicCatalogueAdapter?.setEmptyView(R.layout.view_empty_knowledge_point1)
        }
    }

    private fun checkSecondList(info: List<RollCatalogueItem>?, isRefresh: Boolean) {
        try {
            mDataBinding?.let { bind ->
                bind.knowledgePointRecyclerView?.let {
                    // The work runs 200 ms later, posted on the list view, and re-checks
                    // isFinishing and the remembered row at that time.
                    it.postDelayed(Runnable {
                        if (!isFinishing) {
                            if (lastPosition != -1 && !TextUtils.isEmpty(lastPaperListItem?.id)) {
                                if (info != null && info.isNotEmpty()) {
                                    var found = false
                                    for (item in info) {
                                        // Rows are matched by id, because the reload brings new
                                        // item objects. The remembered position, not the matched
                                        // item's index, is what getSecondList uses for remembering
                                        // and scrolling.
                                        if (TextUtils.equals(item?.id, lastPaperListItem?.id)) {
                                            found = true
                                            item?.isExpand = true
                                            getSecondList(info, item, item?.id, lastPosition, false, isRefresh)
                                            break
                                        }
                                    }
                                    // When no fresh row matches, the list is installed flat, while
                                    // lastPaperListItem and lastPosition keep their old values.
                                    if (!found) {
                                        topicCatalogueAdapter?.setList(info)
                                    }
                                }
                            }
                        }
                    }, 200)
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun setFooterView() {
        val footerView = layoutInflater.inflate(com.fenbevex.baseresmodule.R.layout.view_footer_end, mDataBinding?.knowledgePointRecyclerView, false)
        topicCatalogueAdapter?.let {
            it.addFooterView(footerView, 0)
        }
    }

    private fun refreshKnowledgePointList(showProgressDialog: Boolean) {
        // Footer views are removed before every reload.
        topicCatalogueAdapter?.removeAllFooterView()
        // Always a pull-down request. The flag controls both the local progress dialog and the one
        // the view model reports back through isShowProgressDialog.
        requestKnowledgePointList(true, showProgressDialog)
    }

    private fun requestKnowledgePointList(isPullDown: Boolean, showProgressDialog: Boolean) {
        if (showProgressDialog) {
            showProgressDialog()
        }
        exercisesViewModel?.getKnowledgePointCatalogue(isPullDown, showProgressDialog)
    }

    override fun onMessageEvent(msg: EventBusMsg?) {
        super.onMessageEvent(msg)
        if (!isFinishing) {
            // PAY_CHECKED_SUCCEED carries the paid id in dataInfo and also marks the list for
            // reload on the next resume. PAY_CHECKED_SUCCEED_FROM carries it in openId and does
            // not set the flag.
            if ("PAY_CHECKED_SUCCEED" == msg?.message) {
                openPaySucceedPage(msg?.dataInfo)
                isRefreshNone = true
            } else if ("PAY_CHECKED_SUCCEED_FROM" == msg?.message) {
                openPaySucceedPage(msg?.openId)
            }
        }
    }

    private fun openPaySucceedPage(dataInfo: String?) {
        // Acts only when the event id equals the pending item's id. A different id leaves the
        // pending item in place for a later event.
        if (!TextUtils.isEmpty(dataInfo)) {
            if (TextUtils.equals(dataInfo, payPaperListItem?.id)) {
                // Details open only for items bought from a child list, and with no type check.
                // Either way the pending item is cleared once matched, so a repeated event does
                // nothing.
                if (payPaperListItem != null && payPaperListItem?.isLocalInner == true) {
                    openKnowledgePointDetails(payPaperListItem?.id)
                }
                payPaperListItem = null
            }
        }
    }
}

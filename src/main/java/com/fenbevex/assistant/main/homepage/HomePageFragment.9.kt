package com.fenbevex.assistant.main.homepage

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.assistant.databinding.FragmentHomepageBinding
import com.fenbevex.assistant.main.dialog.ChooseUserRoleDialog
import com.fenbevex.assistant.main.homepage.adpter.HomePageMenuAdapter
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.javabeen.UserRole
import com.fenbevex.baselibmodule.javabeen.common.TrialsMenuBean
import com.fenbevex.baselibmodule.javabeen.groupinfo.GroupInfo
import com.fenbevex.baselibmodule.javabeen.homepage.HomePageInfoResult
import com.fenbevex.baselibmodule.utils.ConstantValue
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baseresmodule.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomePageFragment : BaseLibFragment() {
    private var mDataBinding: FragmentHomepageBinding? = null
    private var homePageEmploymentAdapter: HomePageEmploymentAdapter? = null
    private var homePageMenuAdapter: HomePageMenuAdapter? = null
    private var mainTabViewModel: MainTabViewModel? = null
    private var hasInitializeData = false
    private var refreshAllInfo = false
    private var isItVisible = false
    private var isRefreshNone = false
    private var roleTextValue = ""
    private var usedOutItemId: String? = ""
    private var payKnowledgePointSucceedId: String? = ""
    private var chooseUserRoleDialog: ChooseUserRoleDialog? = null
    private var groupInfo: GroupInfo? = null
    private var cityChanged = false
    private var locationCity: String? = ""

    private fun showUserRoleDialog(info: ArrayList<UserRole.InfoBean>?) {
        try {
            if (info != null && info.isNotEmpty()) {
                //角色列表
                var isShowUserRoleDialog = true
                // A new dialog is not created while one is already showing, so repeated calls
                // cannot stack role dialogs. A null or empty list shows nothing.
                if ((chooseUserRoleDialog != null) && (chooseUserRoleDialog!!.isShowing)) {
                    isShowUserRoleDialog = false
                }
                if (isShowUserRoleDialog) {
                    chooseUserRoleDialog = ChooseUserRoleDialog(mContext)
                    chooseUserRoleDialog!!.setRoleListData(info)
                    // The listener uses the dialog held at the time it runs, so a successful role
                    // change can dismiss it.
                    chooseUserRoleDialog!!.setOnResultListener { keyValue, nameValue ->
                        submitSelectedRoleInfo(
                            keyValue,
                            nameValue,
                            chooseUserRoleDialog
                        )
                    }
                    chooseUserRoleDialog!!.show()
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun submitSelectedRoleInfo(
        keyValue: String?,
        nameValue: String?,
        chooseUserRoleDialog: ChooseUserRoleDialog?
    ) {
        showProgressDialog()
        // A null view model returns here after showProgressDialog, and nothing later in this
        // method dismisses that dialog.
        val mChangeRoleResult = mainTabViewModel?.changeRole(keyValue) ?: return
        mChangeRoleResult.observe(
            viewLifecycleOwner
        ) { result ->
            if (isAdded) {
                dismissProgressDialog()
                chooseUserRoleDialog?.dismiss()
                // "000000" is the success code. The role name and key are written both to the view
                // and to MMKV, and an empty or null value is stored as "". This way a later read
                // never sees a leftover role.
                if("000000" == result?.code){
                    if(!TextUtils.isEmpty(nameValue)) {
                        mDataBinding?.roleTextView?.text = nameValue
                        MMKVHelper.putString(
                            "UserInfoRoleName",
                            nameValue
                        )
                    }else{
                        mDataBinding?.roleTextView?.text = ""
                        MMKVHelper.putString(
                            "UserInfoRoleName",
                            ""
                        )
                    }
                    if(!TextUtils.isEmpty(keyValue)) {
                        roleTextValue = keyValue!!
                        MMKVHelper.putString("UserInfoRole", keyValue)
                    }else{
                        roleTextValue = ""
                        MMKVHelper.putString(
                            "UserInfoRole",
                            ""
                        )
                    }
                    notifyUserRoleAltered()
                }else{
                    // "-000002" in errorCodeLocal gets a fixed message. Any other failure shows
                    // the server's msg.
                    if ("-000002" == result?.errorCodeLocal){
                        ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                    }else {
                        ToastUtils.show(mActivity, result?.msg)
                    }
                }
           }
        }
    }

    private fun notifyUserRoleAltered() {
        // The EventBus message is posted before this page reloads, so other pages learn of the
        // role change without waiting for this page's requests.
        val msg = EventBusMsg("notifyUserRoleAlteredHomePage")
        EventBus.getDefault().post(msg)
        refreshHomePageAll(true)
    }

    private fun setTrialsMenu(trialsMenu: ArrayList<TrialsMenuBean>?) {
        if ((trialsMenu != null) && (trialsMenu.isNotEmpty())) {
            mDataBinding?.trialsMenuRecyclerView?.visibility = View.VISIBLE
            var layoutManager: RecyclerView.LayoutManager?
            if (trialsMenu.size > 8) {
                layoutManager = GridLayoutManager(mContext, 5)
            } else {
                layoutManager = GridLayoutManager(mContext, 4)
            }
            mDataBinding?.trialsMenuRecyclerView?.layoutManager = layoutManager
            homePageMenuAdapter?.setList(trialsMenu)
        } else {
            mDataBinding?.trialsMenuRecyclerView?.visibility = View.GONE
            // The layout manager is reset to 4 columns even when the list is hidden, so a later
            // non-empty list never inherits the 5-column layout.
            val layoutManager: RecyclerView.LayoutManager = GridLayoutManager(mContext, 4)
            mDataBinding?.trialsMenuRecyclerView?.layoutManager = layoutManager
            homePageMenuAdapter?.setNewInstance(ArrayList())
        }
    }

    private fun setFooterView() {
        try {
            // The footer is added only once. Calling this on every refresh would otherwise stack
            // duplicate end-of-list footers.
            if (!(homePageEmploymentAdapter?.hasFooterLayout() ?: false)) {
                val footView: View = layoutInflater.inflate(
                    R.layout.view_footer_end,
                    mDataBinding?.employmentRecyclerView, false
                )
                homePageEmploymentAdapter?.addFooterView(footView, 0)
            }
        } catch (e: Exception) {
        }
    }

    private fun refreshHomePage(isShowProgressDialog: Boolean) {
        // The subscribed info is always loaded without its own progress dialog, so at most one
        // dialog shows per refresh.
        refreshHomePageResult(isShowProgressDialog)
        getSubscribedInfo(false)
    }

    private fun refreshHomePageResult(isShowProgressDialog: Boolean) {
        if(isShowProgressDialog) {
            showProgressDialog()
        }
        // If the view model is null this returns before observing. A progress dialog shown just
        // above is then never dismissed by this method.
        val mHomePageResult: LiveData<HomePageInfoResult>? =
            mainTabViewModel?.homePageResultNew ?: return
        mHomePageResult?.observe(
            viewLifecycleOwner
        ) { result ->
            if (isAdded) {
                // groupInfo is cleared on every result and set again only on success, so a failed
                // load leaves it null instead of holding the previous group.
                groupInfo = null
                if(isShowProgressDialog) {
                    dismissProgressDialog()
                }
                // The pull-to-refresh and load-more indicators are stopped on both success and
                // failure. Otherwise a failed request would leave the spinner running.
                if(mDataBinding?.refreshLayout?.isRefreshing == true){
                    mDataBinding?.refreshLayout?.finishRefresh()
                }
                if(mDataBinding?.refreshLayout?.isLoading == true){
                    mDataBinding?.refreshLayout?.finishLoadMore()
                }
                if ("000000" == result?.code) {
                    groupInfo = result?.info?.group_info
                    // The float button shows only when status is "1" and mini_username is
                    // non-empty. In every other case the group name is cleared, so no old name
                    // stays visible.
                    if("1" == result?.info?.group_info?.status
                        && !TextUtils.isEmpty(result?.info?.group_info?.mini_username)
                    ){
                        mDataBinding?.floatButtonLayout?.visibility = View.VISIBLE
                        if(!TextUtils.isEmpty(result?.info?.group_info?.group_name)) {
                            mDataBinding?.groupName?.text = result?.info?.group_info?.group_name
                        }else{
                            mDataBinding?.groupName?.text = ""
                        }
                    }else {
                        mDataBinding?.floatButtonLayout?.visibility = View.GONE
                        mDataBinding?.groupName?.text = ""
                    }

                    setHomePageResult(result = result)
                } else {
                    if ("-000002" == result?.errorCodeLocal){
                        ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                    }else {
                        ToastUtils.show(mActivity, result?.msg)
                    }
                    // On failure the list is replaced with an empty one and the error layout.
                    // Stale items are never left on screen under the error toast.
                    homePageEmploymentAdapter?.setNewInstance(ArrayList())
                    homePageEmploymentAdapter?.setEmptyView(R.layout.view_error)
                }
                showGuideFirstActionDelay()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isItVisible = false
    }

    override fun onResume() {
        super.onResume()
        isItVisible = true
        setImmersionBar()
        // The first resume always does a full refresh with the progress dialog; later resumes take
        // at most one deferred refresh, checked in priority order: full refresh, city change, then
        // the partial refresh. Each flag is cleared before its refresh runs, so each queued event
        // triggers one reload.
        if (!hasInitializeData) {
            hasInitializeData = true
            refreshHomePageAll(true)
        } else {
            if (refreshAllInfo) {
                refreshAllInfo = false
                refreshHomePageAll(false)
            } else{
                if(cityChanged){
                    cityChanged = false
                    refreshHomePage(true)
                }else {
                    if (isRefreshNone) {
                        isRefreshNone = false
                        refreshHomePagePart()
                    }
                }
            }
        }
    }

    private fun refreshHomePagePart() {
        getHomePageHandpickTopicList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: EventBusMsg?) {
        if (isAdded) {
            if (ConstantValue.LOCATION_SUCCEED_MESSAGE == msg?.message) {
                locationCity = msg?.dataInfo
                setLocationCityValue(msg?.dataInfo,msg?.province)
            }
            // These events only set flags instead of reloading at once, so the work waits until
            // the next onResume. Several events that arrive while the page is hidden therefore
            // collapse into a single refresh.
            if ("notifyUserRoleMayChanged" == msg?.message) {
                refreshAllInfo = true
            }
            if ("KEY_LOGIN_SUCCEED" == msg?.message) {
                refreshAllInfo = true
            }
            if ("notifySubscribeCityChanged" == msg?.message) {
                cityChanged = true
            }
            // Unlike the flag-based events above, these reload right away without a progress
            // dialog, whether or not the page is visible.
            if ("notifyUserRoleAlteredExercises" == msg?.message) {
                refreshHomePageAll(false)
            }
            if ("NOTIFY_EMPLOYMENT_INFO_CHANGED" == msg?.message) {
                refreshHomePageAll(false)
            }
            if ("PAY_CHECKED_SUCCEED" == msg?.message) {
                isRefreshNone = true
                if("KEY_PAY_FROM_HOMEPAGE" == msg?.payFrom) {
                    openPaySucceedPage(msg?.dataInfo)
                }
            }else if("PAY_CHECKED_SUCCEED_FROM" == msg?.message){
                isRefreshNone = true
                // The knowledge point detail opens only when the paid id matches usedOutItemId. A
                // payment started elsewhere, or an empty id, only sets isRefreshNone for the next
                // resume.
                if("KEY_PAY_FROM_HOMEPAGE" == msg?.payFrom &&
                    !TextUtils.isEmpty(msg?.dataInfo) &&
                    TextUtils.equals(usedOutItemId,msg?.dataInfo)) {
                    payKnowledgePointSucceedId = msg?.dataInfo
                    openKnowledgePointChildDetails(msg?.openId)
                }
            }
            if ("show_homepage_change_province_popwindow" == msg?.message) {
                notifyChangeProvince()
            }
            if ("KEY_REFRESH_HOMEPAGE_DAILYPRACTICE" == msg?.message) {
                refreshAllInfo = true
            }
            if ("KEY_CLICK_CATALOGUE" == msg?.message) {
            }
        }
    }
}

/*
 * Shows an exam area where the user either picks a role from a two-column grid or browses one tab
 * per role, each tab hosting an ExamZoneDetailsFragment set up with that role's key. On every
 * resume it asks MainTabViewModel for the "exampro" role data, and setCheckRoleChangedResult
 * decides whether to show the role picker, rebuild the tabs through setShowData and setTabLayout,
 * or only reselect a tab when role and keys are unchanged. Picking a role or tapping a tab sends
 * changeRole to the server, and on code "000000" updates currentRoleKey, currentRoleName and the
 * name stored under "UserInfoRoleName". listFragments and listFragmentsKey stay index-aligned with
 * the tabs, and selectedTabKey carries the tab to select into the next rebuild.
 */
package com.fenbevex.assistant.main.examzone

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fenbevex.assistant.R
import com.fenbevex.assistant.databinding.FragmentExamZoneBinding
import com.fenbevex.assistant.main.examzone.details.ExamZoneDetailsFragment
import com.fenbevex.assistant.main.exercises.ExercisesFragmentAdapter
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.common.checkrolefunction.ChooseRoleFunctionDialog
import com.fenbevex.baselibmodule.common.checkrolefunction.RoleFunctionChooseAdapter
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.javabeen.checkrole.CheckRoleFunctionResult
import com.fenbevex.baselibmodule.utils.DpAndPxUtils
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.itemdecoration.GridSpacingItemDecoration

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExamZoneFragment : BaseLibFragment() {

    /**
     * Set in onCreateView; every access is null-safe, so calls made before inflation do nothing.
     */
    private var mDataBinding: FragmentExamZoneBinding? = null

    /**
     * Pages of the ViewPager, rebuilt in setTabLayout; page i belongs to tab i and to
     * listFragmentsKey[i].
     */
    private var listFragments: ArrayList<BaseLibFragment> = arrayListOf()

    /**
     * Role keys of the pages in tab order; getListFragmentsKey joins them to compare with the
     * roles a later response sends.
     */
    private var listFragmentsKey: ArrayList<String> = arrayListOf()

    private var mainTabViewModel: MainTabViewModel? = null

    private var roleFunctionChooseAdapter: RoleFunctionChooseAdapter? = null
    /**
     * Last response from getCourseTopTabData, stored even when its code is not success;
     * confirmRoleAction and checkRoleBySlidingTabLayout read roles from it.
     */
    private var checkRoleFunctionResult: CheckRoleFunctionResult? = null
    /**
     * Role currently checked in the picker grid; a non-empty key switches the confirm button to
     * its active background.
     */
    private var selectedRolesBean: CheckRoleFunctionResult.RolesBean? = null

    /**
     * Empty until a role is confirmed or read from user_role; while empty,
     * setCheckRoleChangedResult always does a full tab rebuild.
     */
    private var currentRoleKey: String? = ""
    /**
     * Key of the tab to select on the next rebuild; selectedTab resets it to "", so later rebuilds
     * without a new key fall back to tab 0.
     */
    private var selectedTabKey: String? = ""
    private var currentRoleName: String? = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calls the factory's create directly, so this fragment gets its own new instance rather
        // than one kept in a ViewModelStore.
        mainTabViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application).create(MainTabViewModel::class.java)
        // Registered in onCreate and released in onDestroy, so the subscription outlives view
        // recreation.
        registerEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.fragment_exam_zone, container, false)
        initView()
        return mDataBinding?.root
    }

    private fun initView() {
        mDataBinding?.topHeightView?.visibility = View.VISIBLE
        mDataBinding?.serviceLayout?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                openWechatMinAddPage()
            }
        })
        mDataBinding?.emptyLayout?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // Tapping the empty placeholder reloads the role data with the progress dialog
                // shown.
                getCourseTopTabData(true)

            }
        })

        // Grid taps go to changeRoleFunctionItem, which moves the check mark and stores the picked
        // role.
        roleFunctionChooseAdapter = RoleFunctionChooseAdapter(mContext) { bean, _ ->
            changeRoleFunctionItem(bean)
        }
        val gridLayoutManager = GridLayoutManager(mContext, 2)
        mDataBinding?.roleRecyclerView?.layoutManager = gridLayoutManager
        try {
            // Adds the 15 dp spacing only once; a second decoration on the same RecyclerView would
            // stack the gaps.
            if (mDataBinding?.roleRecyclerView!!.itemDecorationCount == 0) {
                mDataBinding?.roleRecyclerView?.addItemDecoration(GridSpacingItemDecoration(2, getSpaceValue15(mContext), false))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mDataBinding?.roleRecyclerView?.adapter = roleFunctionChooseAdapter

        mDataBinding?.confirmRoleTextView?.setOnClickListener(object :OnMultiClickListener(){
            override fun onMultiClick(v: View?) {
                // Passes null because the picker is an inline layout here, so the dismiss call
                // inside confirmRoleAction has nothing to close.
                confirmRoleAction(null)
            }
        })
    }

    /**
     * Sends the picked role to the server and does nothing if no role with a non-empty key is
     * checked. On success it hides the picker, empties the grid, shows the content, records the
     * role as current and as the tab to select, and rebuilds the tabs. Local error "-000002" shows
     * a generic server-busy toast; any other failure toasts the server message.
     */
    private fun confirmRoleAction(chooseRoleFunctionDialog: ChooseRoleFunctionDialog?) {
        if (!TextUtils.isEmpty(selectedRolesBean?.key)) {
            showProgressDialog()
            if (mainTabViewModel != null) {
                // Each call starts a new observation bound to the view lifecycle, so the result is
                // ignored once the view is gone.
                mainTabViewModel?.changeRole(selectedRolesBean?.key)
                    ?.observe(viewLifecycleOwner) { result: BaseResult? ->
                        if (isAdded) {
                            // The dialog is dismissed 400 ms later whatever the result.
                            mDataBinding?.contentLayout?.postDelayed({ dismissProgressDialog() }, 400)
                            if ("000000" == result?.code) {
                                chooseRoleFunctionDialog?.dismiss()
                                mDataBinding?.chooseRoleLayout?.visibility = View.GONE
                                // Emptying the grid drops the checked flags; the next
                                // need_change_role response refills it.
                                roleFunctionChooseAdapter?.setNewInstance(arrayListOf())
                                mDataBinding?.contentLayout?.visibility = View.VISIBLE

                                if (!TextUtils.isEmpty(selectedRolesBean?.key)) {
                                    currentRoleKey = selectedRolesBean?.key
                                    selectedTabKey = selectedRolesBean?.key
                                }
                                if (!TextUtils.isEmpty(selectedRolesBean?.name)) {
                                    currentRoleName = selectedRolesBean?.name
                                    MMKVHelper.putString("UserInfoRoleName", selectedRolesBean?.name)
                                }
                                // Rebuilds from the roles cached by the last fetch, not a new
                                // request; selectedTabKey set above makes the confirmed role's tab
                                // the selected one.
                                setShowData(checkRoleFunctionResult)
                            } else if ("-000002" == result?.errorCodeLocal) {
                                ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                            } else {
                                ToastUtils.show(mActivity, result?.msg)
                            }
                        }
                    }

            }
        }
    }

    /**
     * Works like a radio group: clears localChecked on every item, then checks listItem. If the
     * adapter has no data, selectedRolesBean is left unchanged, but the button state is still
     * refreshed.
     */
    private fun changeRoleFunctionItem(listItem: CheckRoleFunctionResult.RolesBean?) {
        try {
            if (roleFunctionChooseAdapter != null) {
                if (roleFunctionChooseAdapter?.data != null && !roleFunctionChooseAdapter?.data!!.isEmpty()) {
                    roleFunctionChooseAdapter?.data!!.forEach { item ->
                        if (item != null) {
                            item.localChecked = false
                        }
                    }
                    listItem?.localChecked = true
                    roleFunctionChooseAdapter?.notifyDataSetChanged()
                    selectedRolesBean = listItem
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        checkSelectedResult()
    }

    /**
     * Uses the blue478eff drawable when a role with a key is picked and the bluec9deff one
     * otherwise.
     */
    private fun checkSelectedResult() {
        if (!TextUtils.isEmpty(selectedRolesBean?.key)) {
            mDataBinding?.confirmRoleTextView?.background = mContext?.let { ContextCompat.getDrawable(it, com.fenbevex.baseresmodule.R.drawable.shape_corner_24_blue478eff) }
        } else {
            mDataBinding?.confirmRoleTextView?.background = mContext?.let { ContextCompat.getDrawable(it, com.fenbevex.baseresmodule.R.drawable.shape_corner_24_bluec9deff) }
        }
    }

    /**
     * Converts 15 dp to pixels, e.g. 45 px at density 3.0; if the conversion throws, the raw 15 is
     * used as pixels.
     */
    private fun getSpaceValue15(context: Context): Int {
        var spaceInt = 15
        try {
            spaceInt = DpAndPxUtils.dp2px(context, 15F).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return spaceInt
    }


    /**
     * 打开小程序页面--添加微信
     */
    private fun openWechatMinAddPage() {
        openWechatMini("YOUR_WECHAT_MINI_PROGRAM_ID", "packageA/pages/common/addgroup/index")
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume lets role changes made elsewhere show up when the user
        // returns.
        checkCourseTopTabData()
    }

    /**
     * 检查课程列表数据
     */
    private fun checkCourseTopTabData() {
        getCourseTopTabData(true)
    }

    /**
     * 获取课程顶部选项卡数据
     */
    private fun getCourseTopTabData(showProgressDialog: Boolean) {
        if (showProgressDialog) {
            showProgressDialog()
        }
        // Each call adds a new observer on the LiveData that the view model returns for the
        // "exampro" request.
        mainTabViewModel?.getCheckRoleFunctionResult("exampro")
            ?.observe(viewLifecycleOwner) { result: CheckRoleFunctionResult? ->
                if (isAdded) {
                    if (showProgressDialog) {
                        // Only dismisses the dialog this call opened, 300 ms after the result.
                        mDataBinding?.contentLayout?.postDelayed({ dismissProgressDialog() }, 300)
                    }
                    // Stored before the code check, so a failed response also replaces the roles
                    // that tab taps read.
                    checkRoleFunctionResult = result
                    if ("000000" == result?.code) {
                        setCheckRoleChangedResult(result)
                    } else {
                        // On failure the picker area is shown and the content hidden; the grid
                        // keeps whatever it last held.
                        mDataBinding?.chooseRoleLayout?.visibility = View.VISIBLE
                        mDataBinding?.contentLayout?.visibility = View.GONE

                        if ("-000002" == result?.errorCodeLocal) {
                            ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(mActivity, result?.msg)
                        }
                    }
                }

            }
    }

    /**
     * With need_change_role "1" it shows the picker filled with the server roles. Otherwise it
     * rebuilds the tabs if no role is known yet, no pages exist or no adapter is set. If the
     * server's user_role equals currentRoleKey and the joined role keys equal the page keys, it
     * only reselects a tab; any other case saves the role and rebuilds. Example: pages "a","b",
     * roles a,b and user_role a equal to current gives a reselect with no rebuild.
     */
    private fun setCheckRoleChangedResult(result: CheckRoleFunctionResult?) {
        LogDebug.d("setCheckRoleChangedResult0")
        val needChangeRole = result?.info?.need_change_role
        if ("1" == needChangeRole) {
            mDataBinding?.chooseRoleLayout?.visibility = View.VISIBLE
            mDataBinding?.contentLayout?.visibility = View.GONE

            if (result != null && result.info != null && result.info?.roles != null && !result.info?.roles!!.isEmpty()) {
                if (roleFunctionChooseAdapter != null) {
                    roleFunctionChooseAdapter?.setList(result.info?.roles)
                }
            } else {
                // An empty role list leaves the picker visible with an empty grid.
                roleFunctionChooseAdapter?.setNewInstance(arrayListOf())
            }
        } else {
            mDataBinding?.chooseRoleLayout?.visibility = View.GONE
            mDataBinding?.contentLayout?.visibility = View.VISIBLE

            if (TextUtils.isEmpty(currentRoleKey) || listFragmentsKey.isEmpty() || mDataBinding?.viewPager?.adapter == null) {
                LogDebug.d("setCheckRoleChangedResult1")
                // saveRoleData runs first so setTabLayout selects the user_role tab through
                // selectedTabKey and re-sends that role with changeRoleBySlidingTabLayout.
                saveRoleData(result)
                setShowData(result)
            } else {
                if (!TextUtils.isEmpty(currentRoleKey) && TextUtils.equals(currentRoleKey, result?.info?.user_role?.key)) {
                    if (checkKeysIsSame(result?.info)) {
                        LogDebug.d("setCheckRoleChangedResult3")
                        saveRoleData(result)
                        // Only the tab moves; the adapter and pages are kept, so their state
                        // survives the refresh.
                        selectedTab(selectedTabKey, mDataBinding?.slidingTabLayout)
                    } else {
                        LogDebug.d("setCheckRoleChangedResult2")
                        saveRoleData(result)
                        setShowData(result)
                    }
                } else {
                    LogDebug.d("setCheckRoleChangedResult4")
                    saveRoleData(result)
                    setShowData(result)
                }
            }
        }

    }

    /**
     * Copies user_role's key into both currentRoleKey and selectedTabKey and persists its name;
     * empty values leave the previous ones in place.
     */
    private fun saveRoleData(result: CheckRoleFunctionResult?) {
        if (!TextUtils.isEmpty(result?.info?.user_role?.key)) {
            currentRoleKey = result?.info?.user_role?.key
            selectedTabKey = result?.info?.user_role?.key
        }
        if (!TextUtils.isEmpty(result?.info?.user_role?.name)) {
            currentRoleName = result?.info?.user_role?.name
            MMKVHelper.putString("UserInfoRoleName", result?.info?.user_role?.name)
        }
    }

    /**
     * Compares the joined page keys with the joined response keys, so order matters: roles a,b
     * give "ab" and match pages "a","b", while b,a give "ba" and force a rebuild. No pages gives
     * "" and always false.
     */
    private fun checkKeysIsSame(info: CheckRoleFunctionResult.InfoBean?): Boolean {
        val listFragmentsKey = getListFragmentsKey()
        val tempKeys = getRoleKey(info)
        return !TextUtils.isEmpty(listFragmentsKey) && TextUtils.equals(listFragmentsKey, tempKeys)
    }

    private fun getRoleKey(info: CheckRoleFunctionResult.InfoBean?): String {
        // Joins the keys of every role with a key, including nameless ones that setTabLayout
        // skips, so such a role makes the strings differ and forces a rebuild.
        var tempKeys = ""
        if (info != null && info.roles != null && !info.roles!!.isEmpty()) {
            info.roles!!.forEach { item ->
                if (!TextUtils.isEmpty(item?.key)) {
                    tempKeys += "${item?.key}"
                }
            }
        }
        return tempKeys
    }

    private fun getListFragmentsKey(): String {
        var tempKeys = ""
        if (listFragmentsKey.isNotEmpty()) {
            listFragmentsKey.forEach { item ->
                if (!TextUtils.isEmpty(item)) {
                    tempKeys += item
                }
            }
        }
        return tempKeys
    }

    /**
     * Finds the page whose key equals keyTab; with duplicate keys the last match wins because the
     * loop does not stop early. An unknown key selects tab 0, and an empty key or no pages selects
     * nothing. selectedTabKey is reset afterwards, except when an exception is thrown, which is
     * swallowed silently.
     */
    private fun selectedTab(keyTab: String?, slidingTabLayout: SlidingTabLayout?) {
        try {
            if (!TextUtils.isEmpty(keyTab) && listFragmentsKey.size > 0) {
                var selectedTabId = -1
                for (tempItem in 0 until listFragmentsKey.size) {
                    if (TextUtils.equals(keyTab, listFragmentsKey[tempItem])) {
                        selectedTabId = tempItem
                    }
                }
                if (selectedTabId != -1) {
                    slidingTabLayout?.currentTab = selectedTabId
                    setTabSelectedTextBold(slidingTabLayout, selectedTabId)
                } else {
                    selectedTabDefault()
                }
            }
            selectedTabKey = ""
        } catch (e: Exception) {
        }
    }

    /**
     * Falls back to the first tab and gives it the selected title style.
     */
    private fun selectedTabDefault() {
        try {
            mDataBinding?.slidingTabLayout?.currentTab = 0
            setTabSelectedTextBold(mDataBinding?.slidingTabLayout, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Gives the selected title 16 dp fake-bold text and every other title 15 dp normal text; any
     * exception, such as a missing title view, is logged and ends the loop.
     */
    private fun setTabSelectedTextBold(slidingTabLayout: SlidingTabLayout?, tabPosition: Int) {
        try {
            if (slidingTabLayout != null && slidingTabLayout.tabCount > 0) {
                val tabCount = slidingTabLayout.tabCount
                for (tempIndex in 0 until tabCount) {
                    if (tempIndex == tabPosition) {
                        if (slidingTabLayout.getTitleView(tempIndex) != null) {
                            slidingTabLayout.getTitleView(tempIndex).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F)
                            slidingTabLayout.getTitleView(tempIndex).paint.isFakeBoldText = true
                        }
                    } else {
                        if (slidingTabLayout.getTitleView(tempIndex) != null) {
                            slidingTabLayout.getTitleView(tempIndex).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F)
                            slidingTabLayout.getTitleView(tempIndex).paint.isFakeBoldText = false
                        }
                    }
                    if (!TextUtils.isEmpty(slidingTabLayout.getTitleView(tempIndex).text.toString())) {
                        slidingTabLayout.getTitleView(tempIndex).text = slidingTabLayout.getTitleView(tempIndex).text.toString()
                    } else {
                        slidingTabLayout.getTitleView(tempIndex).text = ""
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setShowData(result: CheckRoleFunctionResult?) {
        if (isAdded) {
            // Skips the rebuild when the fragment is no longer attached, since child fragments
            // need an attached host.
            setTabLayout(result?.info?.roles)
        }
    }

    /**
     * An empty or null role list shows the "no data, tap to refresh" placeholder. Otherwise old
     * pages are removed, one ExamZoneDetailsFragment is made per role with a name and key, a new
     * adapter is set, listeners are attached, a tab is selected and the current role is sent to
     * the server again.
     */
    private fun setTabLayout(infoList: ArrayList<CheckRoleFunctionResult.RolesBean>?) {
        if (infoList == null || infoList.isEmpty()) {
            mDataBinding?.emptyLayout?.visibility = View.VISIBLE
            mDataBinding?.emptyShowTextView?.text = "暂无数据,点击刷新"
            // Removes the old pages from the child fragment manager but keeps listFragments,
            // listFragmentsKey and the adapter as they were.
            clearFragmentCache()
        } else {

            mDataBinding?.emptyLayout?.visibility = View.GONE

            val tempTabList = getTabList(infoList)
            val tempTitles = getTitles(infoList)
            val tempTitlesArrayList = getTitlesArrayList(infoList)
            if (!tempTabList.isNullOrEmpty()) {
                // The old fragments must be removed before the lists are cleared, because
                // clearFragmentCache walks listFragments.
                clearFragmentCache()
                listFragments.clear()
                listFragmentsKey.clear()
                tempTabList.forEach { item ->
                    LogDebug.d("item?.key:${item?.key}")
                    LogDebug.d("item?.name:${item?.name}")
                    // Only roles with both a name (from getTabList) and a key get a page. Titles
                    // use the same filter, so tempTitles matches listFragments in length.
                    if (!TextUtils.isEmpty(item?.key)) {
                        val examZoneDetailsFragment = ExamZoneDetailsFragment()
                        examZoneDetailsFragment.setRoleValue(item?.key!!)
                        listFragmentsKey.add(item?.key!!)
                        listFragments.add(examZoneDetailsFragment)
                    }
                }
            }

            if (tempTitles.isNotEmpty() && listFragments.isNotEmpty()) {
                // Up to four tabs share the width equally, except a single tab, which keeps its
                // own width; e.g. 3 tabs get equal space and 8 padding, 6 tabs scroll with 12
                // padding.
                mDataBinding?.slidingTabLayout?.setTabSpaceEqual(tempTitles.size <= 4)
                if (tempTitles.size == 1) {
                    mDataBinding?.slidingTabLayout?.setTabSpaceEqual(false)
                }
                if (tempTitles.size <= 4) {
                    mDataBinding?.slidingTabLayout?.setTabPadding(8F)
                } else {
                    mDataBinding?.slidingTabLayout?.setTabPadding(12F)
                }

                // A new adapter is set on every rebuild, replacing the previous one.
                mDataBinding?.viewPager?.adapter = ExercisesFragmentAdapter(childFragmentManager, listFragments, tempTitlesArrayList, 1)
                mDataBinding?.slidingTabLayout?.setViewPager(mDataBinding?.viewPager, tempTitles)
                // Tapping a tab restyles the titles and sends the matching role to the server
                // through checkRoleBySlidingTabLayout.
                mDataBinding?.slidingTabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
                    override fun onTabSelect(position: Int) {
                        setTabSelectedTextBold(mDataBinding?.slidingTabLayout, position)
                        checkRoleBySlidingTabLayout(position)
                    }

                    override fun onTabReselect(position: Int) {
                    }
                })

                // Swiping only restyles the titles; this listener does not send changeRole.
                mDataBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    override fun onPageSelected(position: Int) {
                        setTabSelectedTextBold(mDataBinding?.slidingTabLayout, position)
                        LogDebug.d("setCheckRoleChangedResult7")
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                })

                if (TextUtils.isEmpty(selectedTabKey)) {
                    LogDebug.d("setCheckRoleChangedResult5")
                    selectedTabDefault()
                } else {
                    LogDebug.d("setCheckRoleChangedResult6")
                    // Selects the remembered tab, after which selectedTab resets selectedTabKey to
                    // "".
                    selectedTab(selectedTabKey, mDataBinding?.slidingTabLayout)
                }
                // Re-sends the current role after every rebuild; with an empty key or name nothing
                // is sent.
                changeRoleBySlidingTabLayout(currentRoleKey, currentRoleName)
                // Twice the tab count keeps every page alive, e.g. 3 tabs give a limit of 6.
                mDataBinding?.viewPager?.offscreenPageLimit = tempTitles.size * 2
            }
        }
    }

    /**
     * The tab position is used as an index into the cached roles that got a tab, i.e. with a
     * non-empty name and key. An index outside that list throws, and the catch swallows the error.
     */
    private fun checkRoleBySlidingTabLayout(position: Int) {
        try {
            if (checkRoleFunctionResult != null && checkRoleFunctionResult?.info != null
                && checkRoleFunctionResult?.info?.roles != null && !checkRoleFunctionResult?.info?.roles.isNullOrEmpty()
            ) {
                val tempRolesBean = getTabList(checkRoleFunctionResult?.info?.roles)
                    .filter { !TextUtils.isEmpty(it?.key) }[position]
                if (!TextUtils.isEmpty(tempRolesBean?.key) && !TextUtils.isEmpty(tempRolesBean?.name)) {
                    changeRoleBySlidingTabLayout(tempRolesBean?.key, tempRolesBean?.name)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the role only when both key and name are non-empty. On success the current key and
     * name are updated and the name persisted; failures are silent apart from the dialog closing
     * after 350 ms. selectedTabKey is left alone.
     */
    private fun changeRoleBySlidingTabLayout(roleKey: String?, roleName: String?) {
        if (!TextUtils.isEmpty(roleKey) && !TextUtils.isEmpty(roleName)) {
            showProgressDialog()
            mainTabViewModel?.changeRole(roleKey)
                ?.observe(viewLifecycleOwner) { result: BaseResult? ->
                    if (isAdded) {
                        mDataBinding?.contentLayout?.postDelayed({ dismissProgressDialog() }, 350)
                        if ("000000" == result?.code) {
                            if (!TextUtils.isEmpty(roleKey)) {
                                currentRoleKey = roleKey
                            }
                            if (!TextUtils.isEmpty(roleName)) {
                                currentRoleName = roleName
                                MMKVHelper.putString("UserInfoRoleName", roleName)
                            }
                        }
                    }
                }

        }
    }

    /**
     * Uses the same name-and-key filter as getTitles and setTabLayout, so the adapter titles line
     * up with the pages; this list goes to the adapter, the array to SlidingTabLayout.
     */
    private fun getTitlesArrayList(dataList: ArrayList<CheckRoleFunctionResult.RolesBean>?): ArrayList<String> {
        var tempTitles = arrayListOf<String>()
        try {
            if (dataList != null && !dataList.isEmpty()) {
                dataList.forEach { item ->
                    if (!TextUtils.isEmpty(item?.name) && !TextUtils.isEmpty(item?.key)) {
                        tempTitles.add(item?.name!!)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return tempTitles
    }

    private fun getTitles(dataList: ArrayList<CheckRoleFunctionResult.RolesBean>?): Array<String> {
        var tempTitles = arrayOf<String>()
        try {
            if (dataList != null && !dataList.isEmpty()) {
                val tempList = arrayListOf<String>()
                dataList.forEach { item ->
                    if (!TextUtils.isEmpty(item?.name) && !TextUtils.isEmpty(item?.key)) {
                        tempList.add(item?.name!!)
                    }
                }
                if (!tempList.isNullOrEmpty()) {
                    // No qualifying role leaves an empty array, which makes setTabLayout skip the
                    // tab setup.
                    tempTitles = tempList.toTypedArray()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return tempTitles
    }

    /**
     * Filters by name only; setTabLayout and checkRoleBySlidingTabLayout then also drop roles
     * without a key.
     */
    private fun getTabList(dataList: ArrayList<CheckRoleFunctionResult.RolesBean>?): ArrayList<CheckRoleFunctionResult.RolesBean?> {
        var tempTitles = arrayListOf<CheckRoleFunctionResult.RolesBean?>()
        try {
            if (dataList != null && !dataList.isEmpty()) {
                dataList.forEach { item ->
                    if (!TextUtils.isEmpty(item?.name)) {
                        tempTitles.add(item)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return tempTitles
    }


    /**
     * Does nothing until an adapter has been set. It removes each cached page in one transaction
     * committed at once, which is allowed even after state is saved; any error is ignored.
     */
    private fun clearFragmentCache() {
        try {
            if (mDataBinding?.viewPager?.adapter == null) {
                return
            }
            if (listFragments.isNotEmpty()) {
                val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
                for (f in listFragments) {
                    if (f != null) transaction.remove(f)
                }
                transaction.commitNowAllowingStateLoss()
            }
        } catch (e: Exception) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: EventBusMsg?) {
        isAdded
    }


}

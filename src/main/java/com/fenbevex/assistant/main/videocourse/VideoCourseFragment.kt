/*
 * Runs the video-course screen. Each resume fetches the "course_video" role functions from
 * MainTabViewModel, then shows either a role-picker grid, when the result asks for a role change,
 * or a ViewPager of VideoCourseListFragment pages linked to a SlidingTabLayout, with one page per
 * named, keyed role. currentRoleKey, currentRoleName and selectedTabKey carry the active role
 * between fetches. listFragmentsKey mirrors the page order, so a key can be mapped to a tab index
 * and compared with a fresh role list to decide whether pages must be rebuilt. Clicking a tab or
 * confirming a picked role calls changeRole; on success the stored role and the "UserInfoRoleName"
 * MMKV entry are updated.
 */
package com.fenbevex.assistant.main.videocourse

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fenbevex.assistant.R
import com.fenbevex.assistant.databinding.FragmentVideocourseBinding
import com.fenbevex.assistant.main.exercises.ExercisesFragmentAdapter
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.common.checkrolefunction.ChooseRoleFunctionDialog
import com.fenbevex.baselibmodule.common.checkrolefunction.RoleFunctionChooseAdapter
import com.fenbevex.baselibmodule.javabeen.checkrole.CheckRoleFunctionResult
import com.fenbevex.baselibmodule.javabeen.checkrole.CheckRoleFunctionResult.InfoBean
import com.fenbevex.baselibmodule.javabeen.checkrole.CheckRoleFunctionResult.RolesBean
import com.fenbevex.baselibmodule.pay.videocourse.VideoCourseViewModel
import com.fenbevex.baselibmodule.pay.videocourse.fragment.VideoCourseListFragment
import com.fenbevex.baselibmodule.utils.DpAndPxUtils
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.itemdecoration.GridSpacingItemDecoration

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideoCourseFragment : BaseLibFragment(), View.OnClickListener {


    private var videoCourseViewModel: VideoCourseViewModel? = null
    private var mDataBinding: FragmentVideocourseBinding? = null
    /**
     * Every request in this fragment goes through this view model: role-function fetches and role
     * changes. Each call site skips its work when this field is null.
     */
    private var mainTabViewModel: MainTabViewModel? = null
    /**
     * Filled together with listFragmentsKey in setTabLayout, so index i in both lists matches the
     * page and the tab at position i.
     */
    private val listFragments = ArrayList<BaseLibFragment?>()
    /**
     * Page keys in tab order. getListFragmentsKey joins them for comparison with a fresh result,
     * and selectedTab searches them to turn a key into a tab index.
     */
    private val listFragmentsKey = ArrayList<String?>()
    /**
     * Key of the role last saved from a fetch or a successful changeRole. While it is empty,
     * setCheckRoleChangedResult always rebuilds the tabs.
     */
    private var currentRoleKey = ""
    /**
     * Key of the tab to select after the next rebuild or check. selectedTab resets it to empty
     * after use, so it applies only once.
     */
    private var selectedTabKey = ""
    private var currentRoleName = ""
    private var roleFunctionChooseAdapter: RoleFunctionChooseAdapter? = null
    /**
     * The picker item the user last tapped. Its key decides the confirm button's background and is
     * what confirmRoleAction sends to changeRole.
     */
    private var selectedRolesBean: RolesBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoCourseViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application)
            .create(VideoCourseViewModel::class.java)
        mainTabViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application)
            .create(MainTabViewModel::class.java)
        // Paired with unregisterEventBus in onDestroy, so the subscription spans onCreate to
        // onDestroy rather than the view's lifetime.
        registerEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.fragment_videocourse, container, false)
        // initView must run after mDataBinding is assigned, because it wires every listener
        // through that binding.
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
                // Tapping the empty view retries the fetch with the progress dialog shown.
                getCourseTopTabData(true)
            }
        })
        // Only the tapped item is forwarded; the position argument is not used here.
        roleFunctionChooseAdapter =
            RoleFunctionChooseAdapter(mContext) { listItem, itemPosition ->
                changeRoleFunctionItem(listItem)
            }
        // The span count of 2 here must match the 2 passed to GridSpacingItemDecoration, or the
        // spacing will not line up with the columns.
        val gridLayoutManager = GridLayoutManager(mContext, 2)
        mDataBinding?.roleRecyclerView?.layoutManager = gridLayoutManager
        try {
            // Adding the decoration only when none exists keeps spacing from stacking if initView
            // runs twice on the same RecyclerView.
            if (mDataBinding?.roleRecyclerView?.itemDecorationCount == 0) {
                mDataBinding?.roleRecyclerView?.addItemDecoration(
                    GridSpacingItemDecoration(
                        2, getSpaceValue15(
                            mContext!!
                        ), false
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mDataBinding?.roleRecyclerView?.adapter = roleFunctionChooseAdapter
        mDataBinding?.confirmRoleTextView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // There is no dialog on this path, so the dismiss call inside confirmRoleAction is
                // skipped by its safe call.
                confirmRoleAction(null)
            }
        })
    }

    /**
     * Does nothing unless a picker item with a non-empty key is selected. On success it hides the
     * picker, empties its grid, shows the content, and stores the role as both current role and
     * tab to select. It then rebuilds tabs from checkRoleFunctionResult, the last fetched result,
     * without fetching again.
     */
    private fun confirmRoleAction(chooseRoleFunctionDialog: ChooseRoleFunctionDialog?) {
        if (!TextUtils.isEmpty(selectedRolesBean?.key)) {
            showProgressDialog()
            if (mainTabViewModel != null) {
                // The observer is tied to viewLifecycleOwner, so it stops once the view is
                // destroyed. The isAdded check below also skips results that arrive after the
                // fragment is detached.
                mainTabViewModel?.changeRole(selectedRolesBean?.key)?.observe(
                    viewLifecycleOwner
                ) { result ->
                    if (!isAdded) return@observe
                    if (mDataBinding?.contentLayout != null) {
                        // The progress dialog shown above is closed 400 ms after the response
                        // arrives, whatever the outcome.
                        mDataBinding?.contentLayout?.postDelayed({ dismissProgressDialog() }, 400)
                    }
                    // "000000" in code means success. A failure with "-000002" in errorCodeLocal
                    // shows a fixed message, and any other failure shows the server's msg.
                    if ("000000" == result?.code) {
                        //角色功能切换成功
                        chooseRoleFunctionDialog?.dismiss()
                        mDataBinding?.chooseRoleLayout?.visibility = View.GONE
                        roleFunctionChooseAdapter?.setNewInstance(ArrayList())
                        mDataBinding?.contentLayout?.visibility = View.VISIBLE
                        if (!TextUtils.isEmpty(selectedRolesBean?.key)) {
                            currentRoleKey = selectedRolesBean?.key!!
                            selectedTabKey = selectedRolesBean?.key!!
                        }
                        if (!TextUtils.isEmpty(selectedRolesBean?.name)) {
                            currentRoleName = selectedRolesBean?.name!!
                            MMKVHelper.putString("UserInfoRoleName", selectedRolesBean?.name ?: "")
                        }
                        // Since selectedTabKey was just set to the chosen key, the rebuild selects
                        // that role's tab if a page with that key exists, and tab 0 otherwise.
                        // setTabLayout then sends changeRole again for currentRoleKey.
                        setShowData(checkRoleFunctionResult)
                    } else if ("-000002" == result?.errorCodeLocal) {
                        ToastUtils.show(
                            mActivity,
                            "服务器开小差了,请稍后再试！"
                        )
                    } else {
                        ToastUtils.show(
                            mActivity,
                            result?.msg
                        )
                    }
                }
            }
        }
    }

    /**
     * 角色功能选择
     */
    private fun changeRoleFunctionItem(listItem: RolesBean?) {
        // Single selection: every item in the adapter is unchecked, the tapped one is checked, and
        // the grid is redrawn. selectedRolesBean changes only when the adapter has data, but the
        // button style is re-evaluated either way.
        try {
            if (roleFunctionChooseAdapter != null && roleFunctionChooseAdapter?.data != null && !roleFunctionChooseAdapter?.data?.isEmpty()!!
            ) {
                for (rolesBean in roleFunctionChooseAdapter?.data!!) {
                    if (rolesBean == null) continue
                    rolesBean.isLocalChecked = false
                }
                listItem?.isLocalChecked = true
                roleFunctionChooseAdapter?.notifyDataSetChanged()
                selectedRolesBean = listItem
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        checkSelectedResult()
    }

    /**
     * 选择角色功能ITEM后确认按钮样式改变
     */
    private fun checkSelectedResult() {
        // The confirm button gets one drawable while a selected key exists and the other while
        // none does.
        if (!TextUtils.isEmpty(selectedRolesBean?.key)) {
            mDataBinding?.confirmRoleTextView?.background = ContextCompat.getDrawable(
                mContext!!,
                com.fenbevex.baseresmodule.R.drawable.shape_corner_24_blue478eff
            )
        } else {
            mDataBinding?.confirmRoleTextView?.background = ContextCompat.getDrawable(
                mContext!!,
                com.fenbevex.baseresmodule.R.drawable.shape_corner_24_bluec9deff
            )
        }
    }


    /**
     * Converts 15 dp to pixels for the grid spacing. If the conversion throws, the raw value 15 is
     * used as pixels.
     */
    private fun getSpaceValue15(context: Context): Int {
        var spaceValue15 = 15
        try {
            spaceValue15 = DpAndPxUtils.dp2px(context, 15f).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return spaceValue15
    }


    /**
     * 获取当前角色的tab数据
     */
    override fun onResume() {
        super.onResume()
        // Every resume starts a fresh fetch with the progress dialog, so the tabs are re-checked
        // against the server each time the screen returns.
        checkCourseTopTabData()
    }


    /**
     * 刷新课程顶部tab数据
     */
    private fun checkCourseTopTabData() {
        getCourseTopTabData(true)
    }

    /**
     * 获取课程顶部tab数据
     */
    private fun getCourseTopTabData(initChecked: Boolean) {
        // initChecked controls both showing the progress dialog and its dismissal 300 ms after the
        // response. Every call shown passes true.
        if (initChecked) {
            showProgressDialog()
        }
        if (mainTabViewModel != null) {
            // Each call observes the LiveData that getCheckRoleFunctionResult returns for this
            // request, so each fetch gets its own observer.
            mainTabViewModel?.getCheckRoleFunctionResult("course_video")?.observe(
                viewLifecycleOwner
            ) { result ->
                if (!isAdded) {
                    return@observe
                }
                if (initChecked && mDataBinding?.contentLayout != null) {
                    mDataBinding?.contentLayout?.postDelayed({ dismissProgressDialog() }, 300)
                }
                // The result is stored before its code is checked, so a failed response also
                // replaces the previous one. Tab clicks and role confirmation read this stored
                // copy.
                checkRoleFunctionResult = result
                if ("000000" == result?.code) {
                    setCheckRoleChangedResult(result)
                } else {
                    // Any failure shows the picker area and hides the tab content before the
                    // toast.
                    mDataBinding?.chooseRoleLayout?.visibility = View.VISIBLE
                    mDataBinding?.contentLayout?.visibility = View.GONE
                    if ("-000002" == result?.errorCodeLocal) {
                        ToastUtils.show(
                            mActivity,
                            "服务器开小差了,请稍后再试！"
                        )
                    } else {
                        ToastUtils.show(
                            mActivity,
                            result?.msg
                        )
                    }
                }
            }
        }
    }

    /**
     * Last result from getCourseTopTabData, whether it succeeded or not. setShowData,
     * confirmRoleAction and checkRoleBySlidingTabLayout all read their role list from it.
     */
    private var checkRoleFunctionResult: CheckRoleFunctionResult? = null


    /**
     * Picks one of four outcomes. "1" in need_change_role shows the picker. With no current role,
     * no pages or no adapter, tabs are fully rebuilt. A different role key also rebuilds. The same
     * role with the same joined keys keeps the pages and only reselects a tab. Example: pages
     * "a","b" and fetched keys a,b for the same role give "ab" == "ab", so pages stay.
     */
    private fun setCheckRoleChangedResult(result: CheckRoleFunctionResult?) {
        LogDebug.d("setCheckRoleChangedResult0")


        if ("1" == result?.info?.need_change_role) {
            //待调整角色--检测角色类型
            mDataBinding?.chooseRoleLayout?.visibility = View.VISIBLE
            mDataBinding?.contentLayout?.visibility = View.GONE
            // A missing or empty role list leaves the picker grid empty; otherwise the grid shows
            // the server's roles.
            if (result == null || result.info == null || result.info?.roles == null || result.info?.roles!!.isEmpty()) {
                roleFunctionChooseAdapter?.setNewInstance(ArrayList())
            } else {
                roleFunctionChooseAdapter?.setList(result.info?.roles)
            }
        } else {
            //不用调整角色
            mDataBinding?.chooseRoleLayout?.visibility = View.GONE
            mDataBinding?.contentLayout?.visibility = View.VISIBLE
            if (TextUtils.isEmpty(currentRoleKey) || listFragmentsKey.isEmpty() || mDataBinding?.viewPager?.adapter == null) {
                //全新界面初始化
                LogDebug.d("setCheckRoleChangedResult1")
                saveRoleData(result)
                setShowData(result)
            } else {

                if (TextUtils.isEmpty(currentRoleKey) || currentRoleKey != result?.info?.user_role?.key) {
                    //角色key不相同---对比功能key是否相同，角色相同，功能不同时需要完整刷新，
                    // 角色不同时，角色tab和角色功能都需要完整刷新
                    LogDebug.d("setCheckRoleChangedResult4")
                    saveRoleData(result)
                    setShowData(result)
                } else if (checkKeysIsSame(result?.info)) {
                    //功能相同，角色相同时，保持tab不变
                    LogDebug.d("setCheckRoleChangedResult3")
                    saveRoleData(result)
                    // saveRoleData has just set selectedTabKey to the server's current role key,
                    // so this moves the tab back to that role without rebuilding pages.
                    if (!TextUtils.isEmpty(selectedTabKey)) {
                        //防止tab因为不确定因素发生改变时的处理
                        selectedTab(selectedTabKey, mDataBinding?.slidingTabLayout)
                    }
                } else {
                    //角色相同，功能不同
                    LogDebug.d("setCheckRoleChangedResult2")
                    saveRoleData(result)
                    setShowData(result)
                }
            }
        }
    }

    /**
     * Copies a non-empty user_role key into both currentRoleKey and selectedTabKey, and a
     * non-empty name into currentRoleName and MMKV. Empty values leave the previous ones in place.
     */
    private fun saveRoleData(result: CheckRoleFunctionResult?) {
        if (!TextUtils.isEmpty(result?.info?.user_role?.key)) {
            currentRoleKey = result?.info?.user_role?.key!!
            selectedTabKey = result?.info?.user_role?.key!!
        }
        if (!TextUtils.isEmpty(result?.info?.user_role?.name)) {
            currentRoleName = result?.info?.user_role?.name!!
            MMKVHelper.putString("UserInfoRoleName", result?.info?.user_role?.name ?: "")
        }
    }

    /**
     * Returns false when no page keys exist. Because keys are joined without a separator, pages
     * "a","bc" and roles "ab","c" both give "abc" and count as equal. A keyed role without a name
     * adds to the role string but has no page, so the two strings then differ.
     */
    private fun checkKeysIsSame(info: InfoBean?): Boolean {
        val listFragmentsKey = getListFragmentsKey()
        val compareRoleKeys = getRoleKey(info)
        return !TextUtils.isEmpty(listFragmentsKey) && TextUtils.equals(
            listFragmentsKey,
            compareRoleKeys
        )
    }

    /**
     * Joins every non-empty role key in list order. Returns "" for a null or empty list.
     */
    private fun getRoleKey(info: InfoBean?): String {
        var compareRoleKeys = ""
        if (info == null || info.roles == null || info.roles!!.isEmpty()) {
            return compareRoleKeys
        }
        for (rolesBean in info.roles!!) {
            if (!TextUtils.isEmpty(rolesBean?.key)) {
                compareRoleKeys += rolesBean?.key
            }
        }
        return compareRoleKeys
    }

    /**
     * Joins the non-empty page keys in tab order. Returns "" when there are no pages.
     */
    private fun getListFragmentsKey(): String {
        var fragmentsKeys = ""
        if (!listFragmentsKey.isEmpty()) {
            for (key in listFragmentsKey) {
                if (!TextUtils.isEmpty(key)) {
                    fragmentsKeys += key
                }
            }
        }
        return fragmentsKeys
    }

    /**
     * Does nothing once the fragment is detached. A null or empty role list goes to setTabLayout
     * as null, which shows the empty view.
     */
    private fun setShowData(result: CheckRoleFunctionResult?) {
        if (!isAdded) {
            return
        }
        val info = result?.info
        if (info?.roles == null || info.roles!!.isEmpty()) {
            setTabLayout(null)
        } else {
            setTabLayout(info.roles)
        }
    }

    /**
     * A null or empty list shows the empty view and removes the old pages. Otherwise tabs and
     * pages come from the roles with a non-empty name and a non-empty key.
     */
    private fun setTabLayout(infoList: ArrayList<RolesBean?>?) {
        // The empty path removes the old page fragments but leaves listFragments, listFragmentsKey
        // and the pager adapter as they were.
        if (infoList == null || infoList.isEmpty()) {
            mDataBinding?.emptyLayout?.visibility = View.VISIBLE
            mDataBinding?.emptyShowTextView?.text = "暂无数据,点击刷新"
            clearFragmentCache()
            return
        }
        mDataBinding?.emptyLayout?.visibility = View.GONE
        // getTabList keeps roles with a name, while the two title lists keep only roles with both
        // a name and a key. Example: A(name, key a), B(name, no key), C(no name, key c) give tab
        // list [A, B], one page for a, and titles ["A"], so pages and titles line up.
        val itemBeanList = getTabList(infoList)
        val titlesStrings = getTitles(infoList)
        val titles = getTitlesArrayList(infoList)


        if (itemBeanList != null && !itemBeanList.isEmpty()) {
            // clearFragmentCache reads listFragments, so it must run before the two lists are
            // cleared.
            clearFragmentCache()
            listFragments.clear()
            listFragmentsKey.clear()
            for (item in itemBeanList) {
                LogDebug.d("item?.key:" + item?.key)
                LogDebug.d("item?.name:" + item?.name)
                if (!TextUtils.isEmpty(item?.key)) {
                    val itemQuestionFragment =
                        VideoCourseListFragment()
                    // Each page receives its role key through setRoleValue; the key is stored in
                    // the same position as the page.
                    itemQuestionFragment.setRoleValue(item?.key)
                    listFragmentsKey.add(item?.key ?: "")
                    listFragments.add(itemQuestionFragment)
                }
            }
        }
        // Tabs are only rebuilt when titles and pages both exist; otherwise the old pager and tabs
        // remain.
        if (titlesStrings != null && !titlesStrings.isEmpty() && !listFragments.isEmpty()) { //显示数据
            //tab布局
            mDataBinding?.slidingTabLayout?.setTabSpaceEqual(titlesStrings.size <= 4) //true：等宽，false：非等宽
            if (titlesStrings.size == 1) {
                mDataBinding?.slidingTabLayout?.setTabSpaceEqual(false) //TAB只有1个时不等宽
            }
            if (titlesStrings.size <= 4) { //4个以内tab才支持等宽，所以给padding
                mDataBinding?.slidingTabLayout?.setTabPadding(8f)
            } else {
                mDataBinding?.slidingTabLayout?.setTabPadding(12f)
            }

            //刷新viewpage
            mDataBinding?.viewPager?.adapter =
                ExercisesFragmentAdapter(childFragmentManager, listFragments, titles, 1)
            //设置tabLayout联动
            mDataBinding?.slidingTabLayout?.setViewPager(mDataBinding?.viewPager, titlesStrings)
            //设置tab点击事件监听
            mDataBinding?.slidingTabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    setTabSelectedTextBold(mDataBinding?.slidingTabLayout, position)
                    checkRoleBySlidingTabLayout(position)
                }

                override fun onTabReselect(position: Int) {}
            })
            //设置viewPager滑动监听事件
            mDataBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    setTabSelectedTextBold(mDataBinding?.slidingTabLayout, position)
                    LogDebug.d("setCheckRoleChangedResult7")
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            // After a rebuild the pending selectedTabKey wins; without one, tab 0 is selected.
            if (TextUtils.isEmpty(selectedTabKey)) {
                LogDebug.d("setCheckRoleChangedResult5")
                selectedTabDefault()
            } else {
                LogDebug.d("setCheckRoleChangedResult6")
                selectedTab(selectedTabKey, mDataBinding?.slidingTabLayout)
            }
            // Reapplies the current role on the server once the tabs exist. The call is skipped
            // when the key or the name is empty.
            changeRoleBySlidingTabLayout(currentRoleKey, currentRoleName)
            // The limit is twice the tab count (for example 3 tabs gives 6), so every page stays
            // alive while swiping.
            mDataBinding?.viewPager?.offscreenPageLimit = titlesStrings.size * 2
        }
    }

    /**
     * Maps a tab position to a role from the stored result and sends changeRole for it. Any
     * failure is logged and ignored.
     */
    private fun checkRoleBySlidingTabLayout(position: Int) {
        try {
            if (checkRoleFunctionResult?.info != null && checkRoleFunctionResult?.info?.roles != null && !checkRoleFunctionResult?.info?.roles!!
                    .isEmpty()
            ) {
                // Indexes the roles that got a tab, i.e. with a non-empty name and key. An index
                // outside the list is swallowed by the catch.
                val temp = getTabList(checkRoleFunctionResult?.info?.roles)
                    .filter { !TextUtils.isEmpty(it?.key) }[position]
                if (!TextUtils.isEmpty(temp?.key) && !TextUtils.isEmpty(temp?.name)) {
                    changeRoleBySlidingTabLayout(temp?.key, temp?.name ?: "")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Needs both a key and a name. The dialog closes 350 ms after the response arrives. Only
     * success updates the current role and MMKV; a failure changes nothing and shows no message.
     */
    private fun changeRoleBySlidingTabLayout(roleKey: String?, roleName: String?) {
        if (!TextUtils.isEmpty(roleKey) && !TextUtils.isEmpty(roleName)) {
            showProgressDialog()
            if (mainTabViewModel != null) {
                mainTabViewModel?.changeRole(roleKey)?.observe(viewLifecycleOwner
                ) { result ->
                    if (!isAdded) return@observe
                    if (mDataBinding?.contentLayout != null) {
                        mDataBinding?.contentLayout?.postDelayed({ dismissProgressDialog() }, 350)
                    }
                    if ("000000" == result?.code) {
                        //角色功能切换成功
                        if (!TextUtils.isEmpty(roleKey)) {
                            currentRoleKey = roleKey!!
                        }
                        if (!TextUtils.isEmpty(roleName)) {
                            currentRoleName = roleName!!
                            MMKVHelper.putString("UserInfoRoleName", roleName)
                        }
                    }
                }
            }
        }
    }


    /**
     * Takes the last index whose key matches, so with duplicate keys the later tab wins. An
     * unknown key falls back to tab 0, and selectedTabKey is reset even when keyTab is empty.
     * Exceptions are dropped silently.
     */
    private fun selectedTab(keyTab: String?, slidingTabLayout: SlidingTabLayout?) {
        try {
            if (!TextUtils.isEmpty(keyTab) && listFragmentsKey.size > 0) {
                var itemPosition = -1
                for (i in listFragmentsKey.indices) {
                    if (TextUtils.equals(keyTab, listFragmentsKey[i])) {
                        itemPosition = i
                    }
                }
                if (itemPosition != -1) {
                    slidingTabLayout?.currentTab = itemPosition
                    setTabSelectedTextBold(slidingTabLayout, itemPosition)
                } else {
                    selectedTabDefault()
                }
            }
            selectedTabKey = ""
        } catch (e: Exception) {
        }
    }

    /**
     * Selects the first tab and styles its title; errors are logged and ignored.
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
     * 选中的tab标题放大加粗，其余tab恢复普通样式
     */
    private fun setTabSelectedTextBold(
        slideLanguageTablayout: SlidingTabLayout?,
        position: Int
    ) {
        // The title at position gets 16 dp bold text and every other title gets 15 dp normal text.
        // A position outside the tabs leaves all titles normal.
        try {
            if (slideLanguageTablayout != null && slideLanguageTablayout.tabCount > 0) {
                for (i in 0 until slideLanguageTablayout.tabCount) {
                    if (i == position) {
                        if (slideLanguageTablayout.getTitleView(i) != null) {
                            slideLanguageTablayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                            slideLanguageTablayout.getTitleView(i).paint.isFakeBoldText =
                                true //设置选中加粗
                        }
                    } else {
                        if (slideLanguageTablayout.getTitleView(i) != null) {
                            slideLanguageTablayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                            slideLanguageTablayout.getTitleView(i).paint.isFakeBoldText = false
                        }
                    }
                    if (!TextUtils.isEmpty(slideLanguageTablayout.getTitleView(i).text.toString())) {
                        slideLanguageTablayout.getTitleView(i).text =
                            slideLanguageTablayout.getTitleView(i).text.toString()
                    } else {
                        slideLanguageTablayout.getTitleView(i).text = ""
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Names of roles that have both a name and a key, in order; these become the pager adapter's
     * titles.
     */
    private fun getTitlesArrayList(dataList: ArrayList<RolesBean?>?): ArrayList<String?> {
        val titles = ArrayList<String?>()
        try {
            if (dataList != null && !dataList.isEmpty()) {
                for (bean in dataList) {
                    if (!TextUtils.isEmpty(bean?.name) && !TextUtils.isEmpty(bean?.key)) {
                        titles.add(bean?.name)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return titles
    }

    /**
     * Uses the same filter as getTitlesArrayList but returns an array for
     * SlidingTabLayout.setViewPager. It is an empty array when no role qualifies.
     */
    private fun getTitles(dataList: ArrayList<RolesBean?>?): Array<String> {
        var titles = arrayOf<String?>()
        try {
            if (dataList != null && !dataList.isEmpty()) {
                val strings = ArrayList<String>()
                for (bean in dataList) {
                    if (!TextUtils.isEmpty(bean?.name) && !TextUtils.isEmpty(bean?.key)) {
                        strings.add(bean?.name!!)
                    }
                }
                if (!strings.isEmpty()) {
                    titles = arrayOfNulls<String>(strings.size)
                    var i = 0
                    val len = strings.size
                    while (i < len) {
                        //赋值的过程
                        titles[i] = strings[i]
                        i++
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return titles as Array<String>
    }

    /**
     * 获取tab类型
     */
    private fun getTabList(dataList: ArrayList<RolesBean?>?): ArrayList<RolesBean?> {
        // Keeps every role with a non-empty name, even one with no key. Callers drop keyless
        // entries when building pages and when mapping tab positions.
        val titles = ArrayList<RolesBean?>()
        try {
            if (dataList != null && !dataList.isEmpty()) {
                for (bean in dataList) {
                    if (!TextUtils.isEmpty(bean?.name)) {
                        titles.add(bean)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return titles
    }

    /**
     * Acts only after an adapter has been set. It removes each non-null page from
     * childFragmentManager in one transaction. commitNowAllowingStateLoss finishes the removal
     * before the new adapter is attached, even after state has been saved. Exceptions are ignored.
     */
    private fun clearFragmentCache() {
        try {
            if (mDataBinding?.viewPager?.adapter == null) {
                return
            }
            if (!listFragments.isEmpty()) {
                val transaction = childFragmentManager.beginTransaction()
                for (fragmen in listFragments) {
                    if (fragmen != null) {
                        transaction.remove(fragmen)
                    }
                }
                transaction.commitNowAllowingStateLoss()
            }
        } catch (e: Exception) {
        }
    }

    private fun openWechatMinAddPage() {
        openWechatMini("YOUR_WECHAT_MINI_ID", "packageA/pages/common/addgroup/index")
    }

    /**
     * 接受监听对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: EventBusMsg) {
        // Delivered on the main thread per the subscription mode. It returns at once when the
        // fragment is not attached.
        if (!isAdded) {
            return
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            else -> {}
        }
    }
}

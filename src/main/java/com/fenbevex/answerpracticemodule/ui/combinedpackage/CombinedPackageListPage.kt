/*
 * Shows one scrolling list of package items grouped by name, with a row of tabs above it that
 * mirrors the groups and stays in step with the list. onCreate builds the view model and binding,
 * then initView wires the adapter and scroll listener and starts getCombinedPackageListInfo. Its
 * observer passes a successful result to setListResult, or shows an error view that retries on
 * tap. setListResult flattens every group's items into one list, stamping each item with its
 * group's name and total, then rebuilds the tab fragments, titles and roles, which share indexes.
 * Tapping a tab scrolls to the group's first item through checkTabPosition, and an idle scroll
 * selects the tab of the first visible item through changeTabPosition; both directions depend on
 * item group names matching tab titles exactly.
 */
package com.fenbevex.answerpracticemodule.ui.combinedpackage

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fenbevex.answerpracticemodule.databinding.ActivityCombinedPackageListBinding
import com.fenbevex.answerpracticemodule.ui.combinedpackage.adapter.CombinedPackageAdapter
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.base.PlaceholderFragment
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.common.combinedpackage.CombinedPackageGroupDecoration
import com.fenbevex.baselibmodule.javabeen.combinedpackage.CombinedPackageListResult
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.BaseLibFragmentAdapter
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager

/**
 * The suppression covers the whole class, where fixed Chinese text is written straight into views
 * such as the title bar.
 */
@SuppressLint("SetTextI18n")
class CombinedPackageListPage : BaseLibActivity() {

    /**
     * onCreate builds this with the application factory's create call, which makes a fresh
     * instance each time rather than fetching one from a ViewModelStore.
     */
    private var mainTabViewModel: MainTabViewModel? = null
    /**
     * Every later access goes through safe calls, so a null binding silently skips the work
     * instead of throwing.
     */
    private var mDataBinding: ActivityCombinedPackageListBinding? = null
    private var combinedPackageAdapter: CombinedPackageAdapter? = null

    /**
     * When non-empty, the first successful load selects the tab whose group role equals this
     * value. It is then reset to empty, so later reloads fall back to the first tab.
     */
    private var roleValue: String? = ""

    //  选项卡相关
    private val listFragments = ArrayList<BaseLibFragment>()
    /**
     * selectedTab searches this list for a role and uses the found index directly as a tab index.
     */
    private val listRole = ArrayList<String?>()
    /**
     * Reassigned on every load that has groups; changeTabPosition and checkTabPosition map between
     * group names and tab indexes through it.
     */
    private var tabTitlesArrayList = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //  viewModel实例
        mainTabViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(MainTabViewModel::class.java)
        // The binding must exist before initView, which attaches the adapter and layout manager to
        // its recycler view and starts the first request.
        mDataBinding = DataBindingUtil.setContentView(this, com.fenbevex.answerpracticemodule.R.layout.activity_combined_package_list)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        initView()
    }

    /**
     * Reads the extra from the activity's own intent, not from the parameter. A missing or empty
     * extra leaves roleValue as it was, which is empty at first.
     */
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_USER_ROLE"))) {
            roleValue = this.intent?.getStringExtra("KEY_USER_ROLE")
        }
    }

    private fun initView() {
        // The back button and title live in the shared title bar layout of the base library and
        // are looked up by id, so a missing view is skipped through the safe call.
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener {
            finish()
        }
        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "精选试题"
        // Item clicks open the detail route only when the item has a non-empty id, which is passed
        // under KEY_ID; items without an id do nothing.
        combinedPackageAdapter = CombinedPackageAdapter(this@CombinedPackageListPage, object : CombinedPackageAdapter.OnItemClickCallBack {
            override fun onClick(listItem: CombinedPackageListResult.ListBean?, position: Int) {
                if (!TextUtils.isEmpty(listItem?.id)) {
                    val bundle = Bundle()
                    bundle.putString("KEY_ID", listItem?.id)
                    //  付费组合商品详情
                    RouteUtils.navigation("/needLogin/payMixedCommodityDetails", this@CombinedPackageListPage, bundle, false)
                }
            }
        })
        mDataBinding?.recyclerView?.adapter = combinedPackageAdapter
        // The scroll listener below casts the layout manager to LinearLayoutManager, so this
        // manager has to stay one; otherwise the cast throws and the exception is only printed.
        val layoutManager = RecyclerViewLinearlayoutManager(this)
        mDataBinding?.recyclerView?.layoutManager = layoutManager
        mDataBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                try {
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // The tab changes only when scrolling settles, not on every frame. The first
                    // visible position maps straight to a data index because the only extra row
                    // added here is a footer placed after the data.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val positionFirst = linearLayoutManager.findFirstVisibleItemPosition()
                        // findFirstVisibleItemPosition returns -1 when no rows are laid out, for
                        // example while the list is empty.
                        if (-1 != positionFirst) {
                            //  滚动停止后同步选项卡
                            changeTabPosition(positionFirst)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        //  获取数据
        getCombinedPackageListInfo()
    }

    /**
     * Reports whether position starts a new group. Position 0 always does; any other position does
     * when its groupName differs from the previous item's, so names A, A, B give false at 1 and
     * true at 2. An empty list, or a position past the data, yields false.
     */
    private fun isItemGroup(position: Int, adapter: CombinedPackageAdapter?): Boolean {
        if (position == 0) {
            return true
        }
        return try {
            if (adapter?.data != null && adapter.data.isNotEmpty()) {
                !TextUtils.equals(adapter.data[position]?.groupName, adapter.data[position - 1]?.groupName)
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * ViewPager切换副标题
     */
    private fun changeTabPosition(position: Int) {
        // The try also catches a position outside the data, such as the footer row being the first
        // visible row, and in that case the tab is left unchanged.
        try {
            if (combinedPackageAdapter?.data != null && combinedPackageAdapter?.data!!.isNotEmpty()) {
                val bean: CombinedPackageListResult.ListBean? = combinedPackageAdapter?.data!![position]
                if (!TextUtils.isEmpty(bean?.groupName)) {
                    if (tabTitlesArrayList.isNotEmpty()) {
                        // The loop keeps the last matching title, so if two groups share a name
                        // the later tab wins. Example: items tagged A, A, B, B, B with tabs A and
                        // B; an idle scroll with item 3 on top gives B, so index 1 is selected and
                        // set bold.
                        var index = -1
                        for (i in 0 until tabTitlesArrayList.size) {
                            if (TextUtils.equals(tabTitlesArrayList[i], bean?.groupName)) {
                                index = i
                            }
                        }
                        if (index != -1) {
                            mDataBinding?.slidingTabLayout?.currentTab = index
                            setTabSelectedTextBold(mDataBinding?.slidingTabLayout, index)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each call clears the old empty view and footer, shows the progress dialog and observes a new
     * request. The error and empty views call back into this method when tapped, to retry.
     */
    internal fun getCombinedPackageListInfo() {
        clearAdapterView()
        showProgressDialog()
        mainTabViewModel?.getCombinedPackageList()?.observe(this, { combinedPackageListResult: CombinedPackageListResult? ->
            if (!isFinishing) {
                // The dialog is dismissed 500 ms after a result arrives, through a post on the
                // content layout, on success and on failure alike.
                mDataBinding?.contentLayout?.postDelayed({ dismissProgressDialog() }, 500)
                // Only this exact code string counts as success; any other code, or a null result,
                // takes the error branch.
                if (combinedPackageListResult?.code == "000000") {
                    //   请求成功
                    setListResult(combinedPackageListResult)
                } else {
                    //  请求失败
                    val netErrorView = layoutInflater.inflate(com.fenbevex.baseresmodule.R.layout.view_error1, mDataBinding?.recyclerView, false)
                    netErrorView.setOnClickListener(object : OnMultiClickListener() {
                        override fun onMultiClick(v: View) {
                            getCombinedPackageListInfo()
                        }
                    })
                    // Clearing the data before setting the error view makes the adapter show that
                    // view in place of any earlier list.
                    combinedPackageAdapter?.setNewInstance(ArrayList())
                    combinedPackageAdapter?.setEmptyView(netErrorView)
                    // This local error code shows a fixed message; any other failure shows the
                    // server's msg, which may be null.
                    if (combinedPackageListResult?.errorCodeLocal == "-000002") {
                        ToastUtils.show(this@CombinedPackageListPage, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this@CombinedPackageListPage, combinedPackageListResult?.msg)
                    }
                }
            }
        })
    }

    /**
     * 清空适配器
     */
    private fun clearAdapterView() {
        try {
            // Removing the empty view and footer first stops a reload from stacking a second
            // footer or leaving an old error view beside new data.
            combinedPackageAdapter?.removeEmptyView()
            combinedPackageAdapter?.removeAllFooterView()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Flattens the grouped response into items, then builds the tabs. Example: group A with 2
     * items and group B with 3 give five items tagged A, A, B, B, B and the tabs A and B.
     * Selecting tab B scrolls to index 2, the first item tagged B.
     */
    private fun setListResult(combinedPackageListResult: CombinedPackageListResult?) {
        val listDatas = ArrayList<CombinedPackageListResult.ListBean>()
        try {
            if (combinedPackageListResult?.info != null && combinedPackageListResult.info.isNotEmpty()) {
                for (infoBean in combinedPackageListResult.info) {
                    if (infoBean?.list != null && infoBean.list.isNotEmpty()) {
                        for (listBean in infoBean.list) {
                            // Null items are skipped, as are groups whose list is null or empty.
                            // Each kept item is changed in place to carry its group's name and
                            // total, so the adapter, the decoration and the tab mapping can read
                            // the group from the item alone.
                            if (listBean != null) {
                                listBean.groupName = infoBean.name
                                listBean.total = infoBean.total
                                listDatas.add(listBean)
                            }
                        }
                    }
                }
            }
            // An empty result shows a tappable empty view that reloads. This covers both no groups
            // and groups that only hold empty lists.
            if (listDatas.isEmpty()) {
                //  暂无数据
                val emptyView = layoutInflater.inflate(com.fenbevex.baseresmodule.R.layout.view_empty, mDataBinding?.recyclerView, false)
                emptyView.setOnClickListener(object : OnMultiClickListener() {
                    override fun onMultiClick(v: View) {
                        getCombinedPackageListInfo()
                    }
                })
                combinedPackageAdapter?.setNewInstance(ArrayList())
                combinedPackageAdapter?.setEmptyView(emptyView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception while flattening ends the method before the list or the tabs are
            // touched.
            return
        }
        if (listDatas.isNotEmpty()) {
            try {
                // The group decoration is added only while the recycler view has none. It keeps
                // the list it was built with on the first non-empty load, and reloads never add a
                // second one.
                if (mDataBinding?.recyclerView!!.itemDecorationCount == 0) {
                    mDataBinding?.recyclerView?.addItemDecoration(CombinedPackageGroupDecoration(listDatas, this))
                }
            } catch (e: Exception) {
                try {
                    e.printStackTrace()
                } catch (e1: Exception) {
                    e1.printStackTrace()
                    return
                }
            }
            try {
                // The footer goes at index 0 of the footer area, after all data rows.
                // clearAdapterView removes it again on the next load.
                combinedPackageAdapter?.setList(listDatas)
                val footerView = layoutInflater.inflate(com.fenbevex.baseresmodule.R.layout.view_footer_end, mDataBinding?.recyclerView, false)
                combinedPackageAdapter?.addFooterView(footerView, 0)
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
        }


        // Tabs are rebuilt whenever groups exist, even when every group was empty and the list
        // shows the empty view.
        try {
            if (combinedPackageListResult?.info != null && combinedPackageListResult.info.isNotEmpty()) {
                //  解除绑定重建
                listRole.clear()
                // getTitles and getTitlesArrayList apply the same name filter. The array given to
                // the tab layout and the list given to the pager adapter therefore hold the same
                // titles in the same order.
                val tabTitles = getTitles(combinedPackageListResult.info)
                //  获取选项卡标题
                tabTitlesArrayList.clear()
                tabTitlesArrayList = getTitlesArrayList(combinedPackageListResult.info)
                listFragments.clear()
                // Removes the fragments of the previous load from the fragment manager before new
                // ones are made. On the first load no adapter exists yet, so nothing is removed.
                clearFragmentCache()
                for (infoBean in combinedPackageListResult.info) {
                    // A fragment and role are added for every group with a name, so listRole
                    // indexes line up with the tab titles.
                    if (!TextUtils.isEmpty(infoBean?.name)) {
                        val fragment = PlaceholderFragment()
                        fragment.setTypeKeyValue(infoBean?.role)
                        listFragments.add(fragment)
                        listRole.add(infoBean?.role)
                    }
                }
                if (tabTitles != null && tabTitles.isNotEmpty()) {
                    // With four tabs or fewer, the tabs share the width equally with 5 padding;
                    // with more, they keep their own widths with 12 padding.
                    mDataBinding?.slidingTabLayout?.setTabSpaceEqual(tabTitles.size <= 4)
                    if (tabTitles.size <= 4) {
                        mDataBinding?.slidingTabLayout?.setTabPadding(5F)
                    } else {
                        mDataBinding?.slidingTabLayout?.setTabPadding(12F)
                    }
                    mDataBinding?.tabViewPager?.adapter = BaseLibFragmentAdapter(supportFragmentManager, listFragments, tabTitlesArrayList, 1)
                    mDataBinding?.slidingTabLayout?.setViewPager(mDataBinding?.tabViewPager, tabTitles)
                    // A tap on a tab restyles the titles and scrolls the list to that group. When
                    // that scroll stops, the scroll listener lands on the same tab.
                    mDataBinding?.slidingTabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
                        override fun onTabSelect(position: Int) {
                            setTabSelectedTextBold(mDataBinding?.slidingTabLayout, position)
                            checkTabPosition(position)
                        }

                        override fun onTabReselect(position: Int) {}
                    })
                    //  进入时候选中的一些要点信息
                    if (TextUtils.isEmpty(roleValue)) {
                        selectedTabDefault()
                    } else {
                        selectedTab(roleValue)
                    }
                    // The limit is twice the page count, which is more than the pages on either
                    // side of any page, so every page is kept alive while switching tabs.
                    mDataBinding?.tabViewPager?.setOffscreenPageLimit(tabTitles.size * 2)
                    // Clearing the role here means only the first successful load after launch can
                    // use the role from the intent.
                    roleValue = ""
                }
            } else {
                // With no groups, the previous fragments are removed from the manager, but the
                // pager adapter and tabs stay as they were.
                clearFragmentCache()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Selects and bolds the first tab. Unlike selectedTab, it does not call checkTabPosition to
     * scroll the list.
     */
    private fun selectedTabDefault() {
        mDataBinding?.slidingTabLayout?.currentTab = 0
        setTabSelectedTextBold(mDataBinding?.slidingTabLayout, 0)
    }

    /**
     * Matches keyTab against listRole, and the loop keeps the last match. An unmatched role falls
     * back to the first tab, while an empty listRole leaves the tabs unchanged. Exceptions are
     * swallowed without output.
     */
    private fun selectedTab(keyTab: String?) {
        try {
            if (!TextUtils.isEmpty(keyTab)) {
                //  keytab 是子tag的role
                if (listRole.size > 0) {
                    var index = -1
                    for (i in listRole.indices) {
                        if (TextUtils.equals(keyTab, listRole[i])) {
                            index = i
                        }
                    }
                    if (index != -1) {
                        mDataBinding?.slidingTabLayout?.currentTab = index
                        setTabSelectedTextBold(mDataBinding?.slidingTabLayout, index)
                        //  滚动到指定位置
                        checkTabPosition(index)
                    } else {
                        selectedTabDefault()
                    }
                }
            }
        } catch (e: Exception) {

        }

    }

    /**
     * 滚动recyclerView到指定位置
     *
     * @param tabPosition
     */
    private fun checkTabPosition(tabPosition: Int) {
        // Maps a tab index to its group title and scrolls to the first item of that group. An
        // index past the titles throws and is caught.
        try {
            //  获取标题名称
            if (tabTitlesArrayList.isNotEmpty()) {
                val groupName = tabTitlesArrayList[tabPosition]
                if (!TextUtils.isEmpty(groupName)) {
                    if (combinedPackageAdapter?.data != null && combinedPackageAdapter?.data!!.isNotEmpty()) {
                        //  获取组名的position
                        val position = getPositionByGroupName(groupName)
                        if (position >= 0) {
                            //  获取当前view
                            val layoutManager = mDataBinding?.recyclerView?.layoutManager as LinearLayoutManager?
                            if (layoutManager?.findViewByPosition(position) != null) {
                                // When the target row is already on screen, this puts it at the
                                // very top. Otherwise scrollToPosition only brings it into view,
                                // which may leave it at the bottom edge.
                                layoutManager.scrollToPositionWithOffset(position, 0)
                            } else {
                                mDataBinding?.recyclerView?.scrollToPosition(position)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取组名的position
     *
     * @param lastGroupName 组名
     * @return 组名在集合中的position
     */
    private fun getPositionByGroupName(lastGroupName: String): Int {
        // A linear search that returns the first item whose groupName equals the argument. It
        // returns -1 when nothing matches or the adapter holds no data.
        if (!TextUtils.isEmpty(lastGroupName)) {
            if (combinedPackageAdapter?.data != null && combinedPackageAdapter?.data!!.isNotEmpty()) {
                var i = 0
                val list = combinedPackageAdapter?.data!!
                while (i < list.size) {
                    if (!TextUtils.isEmpty(lastGroupName) && TextUtils.equals(lastGroupName, list[i]?.groupName)) {
                        return i
                    }
                    i++
                }
            }
        }
        return -1
    }

    /**
     * 清空碎片缓存
     */
    private fun clearFragmentCache() {
        // Returns at once on the first load, when no pager adapter has been set yet.
        try {
            //  清空所有碎片缓存
            if (mDataBinding?.tabViewPager?.adapter == null) {
                return
            }
            val manager = supportFragmentManager
            val transaction = manager.beginTransaction()
            // Removes every fragment the activity's manager holds, not only the pager pages.
            // commitNowAllowingStateLoss applies the removal synchronously, so the new adapter
            // starts from an emptied manager, and it does not throw if state was already saved.
            for (fragment in manager.fragments) {
                if (fragment != null) {
                    transaction.remove(fragment)
                }
            }
            transaction.commitNowAllowingStateLoss()
        } catch (e: Exception) {

        }

    }

    /**
     * 设置选项卡文字
     *
     * @param slidingTabLayout  选项卡
     * @param tabPostionSeleted 选中的position
     */
    private fun setTabSelectedTextBold(slidingTabLayout: SlidingTabLayout?, tabPostionSeleted: Int) {
        // The selected title becomes 17dp and fake-bold; every other title becomes 15dp and
        // regular. Every tapped or programmatic selection in this class calls it, so exactly one
        // title stands out.
        try {
            if (slidingTabLayout != null && slidingTabLayout.tabCount > 0) {
                val tabCount = slidingTabLayout.tabCount
                for (i in 0 until tabCount) {
                    //  选中
                    if (i == tabPostionSeleted) {
                        if (slidingTabLayout.getTitleView(i) != null) {
                            slidingTabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
                            slidingTabLayout.getTitleView(i).paint.isFakeBoldText = true
                        }
                    } else {
                        if (slidingTabLayout.getTitleView(i) != null) {
                            slidingTabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                            slidingTabLayout.getTitleView(i).paint.isFakeBoldText = false
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Returns the group names in response order, skipping null or empty names. On an exception it
     * returns whatever it had collected so far.
     */
    private fun getTitlesArrayList(dataList: List<CombinedPackageListResult.InfoBean?>?): ArrayList<String> {
        val tabTitles = ArrayList<String>()
        try {
            if (dataList != null && dataList.isNotEmpty()) {
                for (infoBean in dataList) {
                    if (!TextUtils.isEmpty(infoBean?.name)) {
                        tabTitles.add(infoBean?.name!!)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return tabTitles
    }

    /**
     * Uses the same filter as getTitlesArrayList but returns an array, which is what setViewPager
     * takes. An empty array means the tab setup in setListResult is skipped.
     */
    private fun getTitles(dataList: List<CombinedPackageListResult.InfoBean?>?): Array<String> {
        var result = arrayOf<String>()
        try {
            if (dataList != null && dataList.isNotEmpty()) {
                val tabTitles = ArrayList<String>()
                for (infoBean in dataList) {
                    if (!TextUtils.isEmpty(infoBean?.name)) {
                        tabTitles.add(infoBean?.name!!)
                    }
                }
                if (tabTitles.isNotEmpty()) {
                    result = Array(tabTitles.size) { i -> tabTitles[i] }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

}

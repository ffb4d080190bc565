/*
 * Runs an exercises screen with two tiers of tabs: a role strip (slidingTabLayoutFirst over
 * viewPager, one PlaceholderFragment per named role) and a content strip built from the roll home
 * tab data, with one TopicCatalogueFragment per tag. On the first onResume it resolves a province
 * (app cache, MMKV cache, or IP lookup) and loads the user's roles. It then asks the server
 * whether the role must change for "basisroll". That either shows a role chooser grid or builds
 * the role tabs, switches to the current role and loads the content tabs. Later resumes only
 * re-check the role through checkRoleHasChanged. EventBus messages leave a pending tab label in
 * selectedTabKey and the isFromSanJi flag, which the next load uses and clears; userRoleResult
 * must be loaded before any role tab work, because tab positions index its named entries.
 */
package com.fenbevex.assistant.main.exercises

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.fenbevex.assistant.widget.getCornerIconView
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.fenbevex.answerpracticemodule.ui.fragment.TopicCatalogueFragment
import com.fenbevex.assistant.R
import com.fenbevex.assistant.databinding.FragmentExercisesBinding
import com.fenbevex.assistant.utils.PathCheckUtil
import com.fenbevex.assistant.widget.PopupChooseMenu
import com.fenbevex.assistant.widget.PopupChooseRole
import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.base.PlaceholderFragment
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.common.checkrolefunction.ChooseRoleFunctionDialog
import com.fenbevex.baselibmodule.common.checkrolefunction.RoleFunctionChooseAdapter
import com.fenbevex.baselibmodule.common.mine.MineViewModel
import com.fenbevex.baselibmodule.javabeen.UserRole
import com.fenbevex.baselibmodule.javabeen.area.ProvinceListItem
import com.fenbevex.baselibmodule.javabeen.checkrole.CheckRoleFunctionResult
import com.fenbevex.baselibmodule.javabeen.common.TrialsMenuBean
import com.fenbevex.baselibmodule.javabeen.exam.topmenu.ExercisesTabTag
import com.fenbevex.baselibmodule.javabeen.exam.topmenu.ExercisesTabTagResult
import com.fenbevex.baselibmodule.javabeen.homepage.HomePageInfoResult
import com.fenbevex.baselibmodule.utils.ConstantValue
import com.fenbevex.baselibmodule.utils.DpAndPxUtils
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.BaseLibFragmentAdapter
import com.fenbevex.baselibmodule.widget.itemdecoration.GridSpacingItemDecoration
import com.fenbevex.baselibmodule.widget.popwindow.PopupChooseProvince

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered with EventBus for its whole lifetime (onCreate to onDestroy), not just while its view
 * exists, so every server callback and event handler first checks isAdded before touching views.
 */
class ExercisesFragment : BaseLibFragment() {

    /**
     * Created in onCreateView and never reset to null, so every view access goes through safe
     * calls.
     */
    private var mDataBinding: FragmentExercisesBinding? = null
    /**
     * Built by calling AndroidViewModelFactory.create directly, which returns a new instance each
     * time instead of one kept in a ViewModelStore, so these view models live exactly as long as
     * this fragment object.
     */
    private var exercisesViewModel: ExercisesViewModel? = null
    private var mainTabViewModel: MainTabViewModel? = null
    private var mineViewModel: MineViewModel? = null
    /**
     * The content tab strip is inflated anew on every successful setTabLayout; it is null while no
     * content tabs exist, and the bolding and selection helpers then do nothing.
     */
    private var slidingTabLayout: SlidingTabLayout? = null
    /**
     * The province selector views come from the same inflated layout as slidingTabLayout and are
     * replaced with it. The province popup writes the chosen name into provinceTextView.
     */
    private var provinceTextViewLayout: LinearLayout? = null
    private var provinceTextView: AppCompatTextView? = null
    /**
     * Holds the last getUserRole response that had a non-empty list. hasRoleContinue,
     * changeToSanJi, selectedTabFirst and checkRoleBySlidingTabLayout all read it, and each maps a
     * tab index to the roles that have a name.
     */
    private var userRoleResult: UserRole? = null
    /**
     * Feeds the two-column role chooser grid shown in chooseRoleLayout when the server reports
     * need_change_role "1"; it is emptied whenever the chooser is hidden.
     */
    private var roleFunctionChooseAdapter: RoleFunctionChooseAdapter? = null
    /**
     * Set by tapping a grid item; the confirm button turns blue and becomes actionable only when
     * this bean has a non-empty key.
     */
    private var selectedRolesBean: CheckRoleFunctionResult.RolesBean? = null


    /**
     * listFragments and listFragmentsKey are filled in step by setTabLayout, so index i of both
     * describes the same content tab. selectedTab finds a position by searching the labels in
     * listFragmentsKey.
     */
    private var listFragments = ArrayList<BaseLibFragment>()
    private var listFragmentsKey = ArrayList<String?>()
    /**
     * One PlaceholderFragment per named role; they only give the role pager pages to scroll, and
     * the real content sits in the content pager.
     */
    private var firstListFragments = ArrayList<BaseLibFragment>()
    private var checkedLocation = -1

    private var roleChanged = false
    private var selectedProvinceChanged = false


    /**
     * Role key from home page info or from the role popup, used only to pre-mark the matching
     * entry when the popup opens.
     */
    private var roleTextValue: String? = ""
    /**
     * The province chosen from the cache, an IP lookup or the popup; provinceName is shown in the
     * selector when the content tabs are rebuilt.
     */
    private var provinceId: String? = ""
    private var provinceName: String? = ""

    /**
     * Role the server last reported or accepted as active. It decides which role tab is selected
     * and whether the province selector shows. An empty value makes checkRoleHasChanged treat the
     * role as unchanged.
     */
    private var currentRoleKey: String? = ""
    private var currentRoleName: String? = ""


    /**
     * Title list handed to the role pager adapter; it is rebuilt in hasRoleContinue from the same
     * name filter as the tab titles.
     */
    private var tabTitlesArrayListFirst = ArrayList<String>()
    /**
     * Pending content tab label from events. It is used once and then cleared by setTabLayout or
     * selectedTab. While it is non-empty, checkRoleHasChanged sends it as the request key instead
     * of "basisroll" and routes through checkRoleFunctionByKey.
     */
    private var selectedTabKey: String? = ""

    /**
     * False until the first onResume. It decides whether onResume does the full load or only a
     * role check, and whether tab events select at once or wait in selectedTabKey.
     */
    private var hasInitializeData = false

    /**
     * Set by a "tab_exercises" event and consumed by the next setCheckRoleChangedResult, which
     * then switches to the "sanki" role tab.
     */
    private var isFromSanJi = false

    /**
     * Only inflates the layout and wires static listeners; all loading waits for onResume, so a
     * recreated view stays empty until the fragment resumes.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.fragment_exercises,
            container,
            false
        )

        // initView must run after the binding exists, because every listener and the grid setup go
        // through mDataBinding.
        initView()
        return mDataBinding?.root
    }

    /**
     * Wires the retry area, the role popup trigger, the top menu and the confirm button, and
     * prepares the role grid with two columns and 15dp spacing.
     */
    private fun initView() {
        // Retrying from the empty state repeats exactly the first-load steps of onResume: resolve
        // the province, then reload roles and the role check.
        mDataBinding?.emptyLayout?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                checkHasLocalProvinceValue()
                getRoleList()
            }
        })

        mDataBinding?.roleTextView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                changeUserRole()
            }
        })


        // Only one of the two menu icons is visible at a time; opening the menu popup swaps them
        // and dismissing it swaps them back after 200 ms.
        mDataBinding?.topMenuImageView?.setVisibility(View.VISIBLE)
        mDataBinding?.topMenuCloseImageView?.setVisibility(View.GONE)

        mDataBinding?.topMenuImageView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                showTopMenuPopWindow()
            }
        })

        // The callback ignores the position; selection relies only on the bean itself.
        val back =
            RoleFunctionChooseAdapter.OnItemClickCallBack { bean, position -> changeRoleFunctionItem(bean) }

        roleFunctionChooseAdapter = RoleFunctionChooseAdapter(mContext, back)

        val gridLayoutManager = GridLayoutManager(mContext, 2)
        mDataBinding?.roleRecyclerView?.setLayoutManager(gridLayoutManager)

        try {
            // The count check stops the spacing decoration from being added twice if this runs
            // again on the same RecyclerView, which would double the gaps.
            if (mDataBinding?.roleRecyclerView!!.getItemDecorationCount() == 0) {
                mDataBinding?.roleRecyclerView?.addItemDecoration(
                    GridSpacingItemDecoration(
                        2,
                        getSpaceValue15(mContext),
                        false
                    )
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        mDataBinding?.roleRecyclerView?.setAdapter(roleFunctionChooseAdapter)

        // The confirm button passes no dialog, so the dismiss call inside confirmRoleAction does
        // nothing on this path.
        mDataBinding?.confirmRoleTextView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                confirmRoleAction(null)
            }
        })
    }

    /**
     * Does nothing while no role with a key is chosen, which matches the pale button. On the
     * success code it hides the chooser, empties the grid, shows content, records the chosen role
     * and builds the role tabs; any other code leaves the chooser in place and shows a toast.
     */
    private fun confirmRoleAction(chooseRoleFunctionDialog: ChooseRoleFunctionDialog?) {
        if (!TextUtils.isEmpty(selectedRolesBean?.key)) {
            showProgressDialog()
            mainTabViewModel?.changeRole(selectedRolesBean?.key)
                ?.observe(viewLifecycleOwner, Observer {
                    if (!isAdded) return@Observer
                    // The progress dialog closes 400 ms after the response instead of at once, so
                    // it still covers the view swap that follows.
                    mDataBinding?.contentLayout?.postDelayed({
                        dismissProgressDialog()
                    }, 400)
                    if ("000000" == it?.code) {
                        chooseRoleFunctionDialog?.dismiss()
                        mDataBinding?.chooseRoleLayout?.setVisibility(View.GONE)
                        roleFunctionChooseAdapter?.setNewInstance(ArrayList())
                        mDataBinding?.showContentLayout?.setVisibility(View.VISIBLE)

                        if (!TextUtils.isEmpty(selectedRolesBean?.key)) {
                            currentRoleKey = selectedRolesBean?.key
                        }
                        if (!TextUtils.isEmpty(selectedRolesBean?.name)) {
                            currentRoleName = selectedRolesBean?.name
                            MMKVHelper.putString("UserInfoRoleName", selectedRolesBean?.name)
                        }
                        // isCheckTab false means refreshRollHomeData applies whatever tab data
                        // returns, with no check against a pending tab label.
                        hasRoleContinue(false)
                    } else {
                        if ("-000002" == it?.errorCodeLocal) {
                            ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(mActivity, it?.msg)
                        }
                    }
                })
        }
    }


    /**
     * Converts 15dp to pixels for the grid spacing; if the conversion throws, it falls back to a
     * raw 15 pixels.
     */
    private fun getSpaceValue15(context: Context): Int {
        return try {
            DpAndPxUtils.dp2px(context, 15.0f).toInt()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            15
        }
    }


    /**
     * Keeps the grid single-select: it clears isLocalChecked on every non-null item, marks the
     * tapped one and redraws. selectedRolesBean only changes when the adapter holds data.
     * checkSelectedResult runs in every case, so the button colour always follows
     * selectedRolesBean.
     */
    private fun changeRoleFunctionItem(listItem: CheckRoleFunctionResult.RolesBean?) {
        try {
            if (roleFunctionChooseAdapter != null && roleFunctionChooseAdapter?.data != null && roleFunctionChooseAdapter?.data!!
                    .isNotEmpty()
            ) {
                for (bean in roleFunctionChooseAdapter?.data!!) {
                    if (bean == null) continue
                    bean.isLocalChecked = false
                }
                listItem?.isLocalChecked = true
                roleFunctionChooseAdapter?.notifyDataSetChanged()
                selectedRolesBean = listItem
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        checkSelectedResult()
    }

    /**
     * Picks the blue478eff background when a role key is selected and the bluec9deff one
     * otherwise; confirmRoleAction applies the same key check.
     */
    private fun checkSelectedResult() {
        if (!TextUtils.isEmpty(selectedRolesBean?.key)) {
            mDataBinding?.confirmRoleTextView?.setBackground(
                ContextCompat.getDrawable(
                    mContext,
                    com.fenbevex.baseresmodule.R.drawable.shape_corner_24_blue478eff
                )
            )
        } else {
            mDataBinding?.confirmRoleTextView?.setBackground(
                ContextCompat.getDrawable(
                    mContext,
                    com.fenbevex.baseresmodule.R.drawable.shape_corner_24_bluec9deff
                )
            )
        }
    }


    /**
     * Refreshes the role shown in the header from home page info; only the success code updates
     * anything, and failures are silent.
     */
    private fun getUserRoleInfo() {
        mainTabViewModel?.getHomePageResultNew()?.observe(viewLifecycleOwner, Observer {
            if (!isAdded) return@Observer

            if ("000000" == it?.code) {
                setUserRoleInfo(it)
            }
        })
    }

    /**
     * Copies the display name into roleTextView and MMKV "UserInfoRoleName", and the key into
     * roleTextValue and "UserInfoRole". Empty values are written as blanks so a previous role does
     * not linger in either place.
     */
    private fun setUserRoleInfo(result: HomePageInfoResult?) {
        if (!TextUtils.isEmpty(result?.info?.role?.user_role_ch)) {
            mDataBinding?.roleTextView?.setText(result?.info?.role?.user_role_ch)
            MMKVHelper.putString("UserInfoRoleName", result?.info?.role?.user_role_ch)
        } else {
            mDataBinding?.roleTextView?.setText("")
            MMKVHelper.putString("UserInfoRoleName", "")
        }

        if (!TextUtils.isEmpty(result?.info?.role?.user_role)) {
            roleTextValue = result?.info?.role?.user_role
            MMKVHelper.putString("UserInfoRole", result?.info?.role?.user_role)
        } else {
            roleTextValue = ""
            MMKVHelper.putString("UserInfoRole", "")
        }
        LogDebug.d("setUserRoleInfo1:" + mDataBinding?.roleTextView?.getText()?.toString())
        LogDebug.d("setUserRoleInfo2:$roleTextValue")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exercisesViewModel =
            ViewModelProvider.AndroidViewModelFactory(mActivity.application)
                .create(ExercisesViewModel::class.java)
        mainTabViewModel =
            ViewModelProvider.AndroidViewModelFactory(mActivity.application)
                .create(MainTabViewModel::class.java)

        mineViewModel =
            ViewModelProvider.AndroidViewModelFactory(mActivity.application)
                .create(MineViewModel::class.java)

        // Paired with unregisterEventBus in onDestroy, so events can arrive after the view is gone
        // but before the fragment is destroyed.
        registerEventBus()
    }


    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }


    //刷新首页数据
    private fun refreshRollHomeData(showProgressDialog: Boolean, isCheckTab: Boolean) {
        // The same flag both shows and dismisses the dialog, so a caller passing false never
        // leaves one open.
        if (showProgressDialog) {
            showProgressDialog()
        }
        // When isCheckTab is set and content tabs already exist, a response without the pending
        // label clears selectedTabKey and returns without rebuilding. For example, pending
        // "simulation" against labels [practice, yearstrials] keeps the current tabs. With no tabs
        // yet, the check is skipped and the data is always applied.
        exercisesViewModel?.getRollHomeTabData()?.observe(viewLifecycleOwner, Observer { it ->
            if (!isAdded) return@Observer
            if (showProgressDialog) {
                dismissProgressDialog()
            }

            if ("000000" == it?.code) {
                if (isCheckTab) {
                    if (!listFragments.isEmpty()) {
                        if (!checkDataHasTabKey(it, selectedTabKey)) {
                            selectedTabKey = ""
                            return@Observer
                        }
                    }
                }
                setShowData(it)
            } else {
                // On a failed load the strip is hidden and its fragments are removed, leaving only
                // the tappable empty layout, which restarts the full load.
                mDataBinding?.emptyLayout?.setVisibility(View.VISIBLE)
                mDataBinding?.emptyShowTextView?.setText("网络异常，点击刷新")
                mDataBinding?.tabLayoutLinearLayout?.setVisibility(View.GONE)
                clearFragmentCache()

                if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(mActivity, it?.msg)
                }
            }
        })
    }


    /**
     * Returns true only when some non-empty label equals the key exactly, so an empty or null key
     * never matches; any exception while scanning counts as no match.
     */
    private fun checkDataHasTabKey(
        it: ExercisesTabTagResult?,
        selectedTabKey: String?
    ): Boolean {
        try {
            if (it != null && it.info != null && !it.info!!.isEmpty()) {
                for (item in it.info!!) {
                    if (!TextUtils.isEmpty(item?.label) && TextUtils.equals(
                            selectedTabKey,
                            item?.label
                        )
                    ) {
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Guards again with isAdded, because setTabLayout commits fragment transactions on
     * childFragmentManager.
     */
    private fun setShowData(it: ExercisesTabTagResult?) {
        if (!isAdded) return
        setTabLayout(it?.info)
    }


    /**
     * Rebuilds the content tabs from scratch. A null or empty menu shows the empty state;
     * otherwise items without a name are dropped, and a fragment is made only for named items that
     * also have an id. The strip, pager adapter, listeners and pending selection are then set in
     * that order.
     */
    private fun setTabLayout(trialsMenu: List<ExercisesTabTag>?) {
        // Reset first so that, if no tabs get built, the selection helpers see null instead of the
        // old strip.
        slidingTabLayout = null
        if (trialsMenu == null || trialsMenu.isEmpty()) {
            mDataBinding?.emptyLayout?.setVisibility(View.VISIBLE)
            mDataBinding?.emptyShowTextView?.setText("暂无数据,点击刷新")
            mDataBinding?.tabLayoutLinearLayout?.setVisibility(View.GONE)
            clearFragmentCache()
            return
        }
        mDataBinding?.emptyLayout?.setVisibility(View.GONE)

        // All three views apply the same name filter, so their entries line up by index with each
        // other.
        val list = getTabList(trialsMenu)
        val titles = getTitles(trialsMenu)
        val tabTitlesArrayList = getTitlesArrayList(trialsMenu)

        if (list.isNotEmpty()) {
            // Old fragments are removed while listFragments still holds them, because
            // clearFragmentCache iterates that list; clearing the lists first would leave the old
            // fragments attached.
            clearFragmentCache()

            listFragments.clear()
            listFragmentsKey.clear()

            for (item in list) {
                LogDebug.d("item?.type:" + item?.type)
                LogDebug.d("item?.label:" + item?.label)
                if (!TextUtils.isEmpty(item?.id)) {
                    val topicCatalogueFragment: BaseLibFragment =
                        TopicCatalogueFragment().apply {

                            this.setCanRefresh(true)
                            this.setTypeIdValue(item?.id)
                            this.setTypeValue(item?.type)
                            this.setTypeKeyValue(item?.label)
                            this.setNameValue(item?.name)
                            this.setChildType(item?.child_type)
                        }
                    listFragmentsKey.add(item?.label)
                    listFragments.add(topicCatalogueFragment)
                }
            }
        }

        if (titles.isNotEmpty()) {
            if (listFragments.isNotEmpty()) {
                // The previous strip view is removed before the new one is added, so the container
                // never holds two strips.
                mDataBinding?.tabLayoutLinearLayout?.removeAllViews()

                val tabLayoutExercises =
                    View.inflate(mContext, R.layout.view_inclide_tablayout_exercises, null)

                slidingTabLayout =
                    tabLayoutExercises?.findViewById<SlidingTabLayout>(R.id.segmentTabLayout)
                provinceTextViewLayout =
                    tabLayoutExercises?.findViewById<LinearLayout>(R.id.provinceTextViewLayout)
                provinceTextView =
                    tabLayoutExercises?.findViewById<AppCompatTextView>(R.id.provinceTextView)

                // A 0.6 stroke with FILL_AND_STROKE draws the province name slightly heavier than
                // normal text.
                provinceTextView?.paint?.setStrokeWidth(0.6f)
                provinceTextView?.paint?.style = Paint.Style.FILL_AND_STROKE

                if (!TextUtils.isEmpty(provinceName)) {
                    provinceTextView?.setText(provinceName)
                } else {
                    provinceTextView?.setText("")
                }

                // The province selector is shown only for the role keys "nursingrec" and
                // "nursingorg".
                if (checkHasLocation(currentRoleKey)) {
                    provinceTextViewLayout?.setVisibility(View.VISIBLE)
                } else {
                    provinceTextViewLayout?.setVisibility(View.GONE)
                }

                provinceTextViewLayout?.setOnClickListener(object : OnMultiClickListener() {
                    override fun onMultiClick(v: View?) {
                        changeProvinceValue()
                    }
                })

                slidingTabLayout?.setTabSpaceEqual(false)
                slidingTabLayout?.setTabPadding(16F)


                mDataBinding?.tabLayoutLinearLayout?.setVisibility(View.VISIBLE)
                mDataBinding?.tabLayoutLinearLayout?.addView(tabLayoutExercises)


                mDataBinding?.tabViewPager?.setAdapter(
                    ExercisesFragmentAdapter(
                        childFragmentManager,
                        listFragments,
                        tabTitlesArrayList,
                        1
                    )
                )

                // Binding the strip to the pager must follow setAdapter, since the strip builds
                // its tabs from the titles and pages it is given.
                slidingTabLayout?.setViewPager(mDataBinding?.tabViewPager, titles);

                // Corner icons are set after setViewPager, because the tab views they attach to
                // exist only from then on.
                setTabCornerIcon(list)

                // Tapping a tab and swiping a page both re-apply the bold title, so the highlight
                // follows either kind of change.
                slidingTabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
                    override fun onTabSelect(position: Int) {
                        setTabSelectedTextBold(slidingTabLayout, position)
                    }

                    override fun onTabReselect(position: Int) {
                    }
                })
                mDataBinding?.tabViewPager?.addOnPageChangeListener(object :
                    ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        setTabSelectedTextBold(slidingTabLayout, position)
                    }

                    override fun onPageScrollStateChanged(state: Int) {

                    }
                })

                // A pending label is applied once and then cleared; selectedTab falls back to the
                // first tab when the label is not among the built tabs.
                if (TextUtils.isEmpty(selectedTabKey)) {
                    selectedTabDefault()
                } else {
                    selectedTab(selectedTabKey)
                }
                selectedTabKey = ""
                // Keeps pages alive well beyond the tab count, for example 3 titles give a limit
                // of 6, so switching tabs does not recreate the catalogue fragments.
                mDataBinding?.tabViewPager?.setOffscreenPageLimit(titles.size * 2)
            } else {

                slidingTabLayout = null
            }
        }
    }

    /**
     * Index i of the filtered list matches tab i, because the tabs were built from the same
     * name-filtered list. An empty small_icon hides that tab's badge; otherwise the image is
     * loaded into it.
     */
    private fun setTabCornerIcon(list: ArrayList<ExercisesTabTag>?) {
        try {
            if (list.isNullOrEmpty()) return
            for (i in 0 until list.size) {
                val imageView = slidingTabLayout?.getCornerIconView(i)
                if (imageView != null) {

                    val item = list[i]
                    val small_icon = item?.small_icon
                    if (TextUtils.isEmpty(small_icon)) {
                        imageView?.setVisibility(View.GONE)
                    } else {
                        imageView?.setVisibility(View.VISIBLE)
                        ImageLoaderUtils.loadImage(small_icon, null, mContext, imageView)
                    }
                }
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Selects and bolds tab 0; used when no pending label exists or the label is not found.
     */
    private fun selectedTabDefault() {
        try {
            slidingTabLayout?.setCurrentTab(0)
            setTabSelectedTextBold(slidingTabLayout, 0)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the province list on each tap of the selector; only a successful, non-empty list opens
     * the popup, and failures show a toast.
     */
    private fun changeProvinceValue() {
        showProgressDialog()
        mainTabViewModel?.getProvincesList()?.observe(viewLifecycleOwner, Observer {
            if (!isAdded) return@Observer
            dismissProgressDialog()
            if ("000000" == it?.code) {
                if (it != null && it.info != null && !it.info.isEmpty()) {
                    showPopupChooseProvince(it.info)
                }
            } else {
                if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(mActivity, it?.msg)
                }
            }
        })
    }

    /**
     * Opens a full-screen province picker over contentLayout. A pick needs both a name and an id.
     * It then updates the local fields, the visible text, the app-wide province and MMKV, posts
     * LOCATION_PROVINCE_CHANGE_EXERCISES and closes the popup. Exceptions here are swallowed
     * silently.
     */
    private fun showPopupChooseProvince(info: ArrayList<ProvinceListItem>?) {
        try {
            if (info == null || info.isEmpty()) return
            if (mDataBinding?.contentLayout == null) return

            val popupChooseProvince =
                PopupChooseProvince(mContext)
                    .setHeighFull(true)
                    .setWidthFull(true)
                    .setFocusable(false)
                    .setFocusAndOutsideEnable(false)
                    .createPopup() as PopupChooseProvince?

            popupChooseProvince?.showAtAnchorView(
                mDataBinding?.contentLayout!!,
                2,
                0,
                0,
                0
            )

            popupChooseProvince?.setContentViewBackgroundColor(mContext)
            popupChooseProvince?.setListData(info, mContext, provinceName)

            // Closing the province popup also unchecks the role checkbox used as an open
            // indicator.
            popupChooseProvince?.setOnDismissListener {
                mDataBinding?.roleCheckBox?.setChecked(false)
            }

            popupChooseProvince?.setOnItemSelectedCallBack(PopupChooseProvince.OnItemSelectedCallBack {
                if (!TextUtils.isEmpty(it?.name) && !TextUtils.isEmpty(it?.id)) {
                    provinceName = it?.name
                    provinceId = it?.id

                    provinceTextView?.setText(provinceName)
                    // The app-wide value is set before the event is posted, so subscribers reading
                    // getProvinceTopicCatalogue on that event already see the new name.
                    BaseLibApplication.getInstance().setProvinceTopicCatalogue(provinceName)
                    MMKVHelper.putString("KEY_SELECTED_LOCAL_PROVINCE_VALUE", it?.name)
                    val eventBean = EventBusMsg(ConstantValue.LOCATION_PROVINCE_CHANGE_EXERCISES)
                    EventBus.getDefault().post(eventBean);


                    popupChooseProvince.dismiss()
                }
            })
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Bolds only the title at position and clears bold on the others. Setting the same text back
     * makes each title view redraw with its changed paint flag. A null strip or one with no tabs
     * is ignored.
     */
    private fun setTabSelectedTextBold(slidingTabLayout: SlidingTabLayout?, position: Int) {
        try {
            if (slidingTabLayout == null || slidingTabLayout.getTabCount() <= 0) return

            for (i in 0 until slidingTabLayout.getTabCount()) {

                if (i == position) {
                    if (slidingTabLayout.getTitleView(i) != null) {
                        slidingTabLayout.getTitleView(i).paint.isFakeBoldText = true
                    }
                } else {
                    if (slidingTabLayout.getTitleView(i) != null) {
                        slidingTabLayout.getTitleView(i).paint.isFakeBoldText = false
                    }
                }

                if (!TextUtils.isEmpty(slidingTabLayout.getTitleView(i).text.toString())) {
                    slidingTabLayout.getTitleView(i).setText(
                        slidingTabLayout.getTitleView(i).text.toString())
                } else {
                    slidingTabLayout.getTitleView(i).setText("")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * Removes every fragment in listFragments from childFragmentManager in one transaction,
     * committed at once and allowed after state is saved. It is skipped while the content pager
     * has no adapter, and errors are swallowed.
     */
    private fun clearFragmentCache() {
        try {
            if (mDataBinding?.tabViewPager?.getAdapter() == null) {
                return
            }
            val fragmentManager = childFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            for (fragment in listFragments) {
                if (fragment != null) {
                    fragmentTransaction.remove(fragment)
                }
            }
            fragmentTransaction.commitNowAllowingStateLoss()
        } catch (e: java.lang.Exception) {
        }
    }



    /**
     * Keeps the items with a non-empty name, in their original order; a null or empty input gives
     * an empty list.
     */
    private fun getTabList(dataList: List<ExercisesTabTag>?): ArrayList<ExercisesTabTag> {
        val list = ArrayList<ExercisesTabTag>()
        try {
            if (dataList != null && dataList.isNotEmpty()) {
                for (item in dataList) {
                    if (!TextUtils.isEmpty(item?.name)) {
                        list?.add(item)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return list
    }

    /**
     * Returns the names in the same filtered order, used as the pager adapter's titles.
     */
    private fun getTitlesArrayList(dataList: List<ExercisesTabTag>?): ArrayList<String> {
        val list = ArrayList<String>()
        try {
            if (dataList != null && dataList.isNotEmpty()) {
                for (item in dataList) {
                    if (!TextUtils.isEmpty(item?.name)) {
                        list?.add(item?.name!!)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return list
    }

    /**
     * The same names as an array for SlidingTabLayout; it stays empty when no item has a name.
     */
    private fun getTitles(dataList: List<ExercisesTabTag>?): Array<String> {
        var result: Array<String> = arrayOf()
        try {
            if (dataList != null && dataList.isNotEmpty()) {
                val list = ArrayList<String>()
                for (item in dataList) {
                    if (!TextUtils.isEmpty(item?.name)) {
                        list?.add(item?.name!!)
                    }
                }
                if (list.isNotEmpty()) {
                    result = list.toTypedArray()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Fetches the top menu on each tap; a successful, non-empty list goes to checkShowTopMenu, and
     * failures show a toast.
     */
    private fun showTopMenuPopWindow() {
        showProgressDialog()
        mainTabViewModel?.getTopicBankTopMenu()?.observe(viewLifecycleOwner, Observer {
            if (!isAdded) return@Observer
            dismissProgressDialog()
            if ("000000" == it?.code) {
                if (it != null && it?.info != null && !it?.info!!.isEmpty()) {
                    checkShowTopMenu(it?.info!!)
                }
            } else {
                if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(mActivity, it?.msg)
                }
            }
        })
    }


    /**
     * Drops the comment and note entries only when the stored "keyshowcommentnote" flag is not "1"
     * and the stored version equals the current version name. For example, flag "0" with a
     * matching version gives the filtered list, while flag "1" or a different version shows
     * everything.
     */
    private fun checkShowTopMenu(infoList: java.util.ArrayList<TrialsMenuBean>) {
        try {
            val showVideoNote = MMKVHelper.getSting("keyshowcommentnote")
            val showVideoNoteVersion = MMKVHelper.getSting("keyshowcommentnoteversion")
            if ("1" != showVideoNote && TextUtils.equals(
                    getVersionName(),
                    showVideoNoteVersion
                )
            ) {
                sortTopMenu(infoList)
            } else {
                openTopMenuPopWindow(infoList)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Despite the name, it filters instead of sorting. It drops null entries, entries without a
     * tag, and tags "comments" or "notes", keeps the order of the rest, and opens nothing for a
     * null or empty input.
     */
    private fun sortTopMenu(infoList: java.util.ArrayList<TrialsMenuBean>?) {
        if (infoList != null && infoList.isNotEmpty()) {
            val sortedInfoList = java.util.ArrayList<TrialsMenuBean>()
            for (info in infoList) {
                if (info == null || TextUtils.isEmpty(info.tag)) continue
                if ("comments" == info.tag || "notes" == info.tag) continue
                sortedInfoList.add(info)
            }
            openTopMenuPopWindow(sortedInfoList)
        }
    }

    /**
     * Swaps the menu icon for the close icon, then anchors the popup below roleTextView. A picked
     * entry navigates by its tag through PathCheckUtil without closing the popup. Dismissal
     * restores the icons after 200 ms.
     */
    private fun openTopMenuPopWindow(info: java.util.ArrayList<TrialsMenuBean>) {
        try {
            if (info == null || info.isEmpty()) return
            if (mDataBinding?.topMenuImageView == null) return

            mDataBinding?.topMenuImageView?.setVisibility(View.GONE)
            mDataBinding?.topMenuCloseImageView?.setVisibility(View.VISIBLE)


            val popupChooseMenu = PopupChooseMenu(mContext)
                .setWidthFull(true)
                .setFocusable(false)
                .createPopup() as PopupChooseMenu?

            popupChooseMenu?.showAtAnchorView(
                mDataBinding?.roleTextView!!,
                2,
                0,
                0,
                0
            )

            popupChooseMenu?.setContentViewBackgroundColor(mContext)
            popupChooseMenu?.setRoleListData(info, mContext)

            popupChooseMenu?.setOnDismissListener {
                mDataBinding?.topMenuImageView?.postDelayed({
                    mDataBinding?.topMenuImageView?.setVisibility(View.VISIBLE)
                    mDataBinding?.topMenuCloseImageView?.setVisibility(View.GONE)
                }, 200)
            }


            popupChooseMenu?.setOnItemSelectedCallBack(PopupChooseMenu.OnItemSelectedCallBack { item: TrialsMenuBean? ->
                if (!TextUtils.isEmpty(item?.tag)) {
                    PathCheckUtil.navigationByKey(mContext, item?.tag)
                }
            })

        } catch (e: java.lang.Exception) {
        }
    }


    /**
     * Loads the roles on each tap of the role text, marks the current one and opens the role
     * popup; an empty list or a failure opens nothing.
     */
    private fun changeUserRole() {
        showProgressDialog()
        mainTabViewModel?.getUserRole()?.observe(viewLifecycleOwner, Observer {
            if (!isAdded) return@Observer
            dismissProgressDialog()
            if ("000000" == it?.code) {
                if (it != null && it.info != null && !it.info.isEmpty()) {
                    setSelectedRole(it.info)
                    showPopupChooseRole(it.info)
                }
            } else {
                if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(mActivity, it?.msg)
                }
            }
        })
    }

    /**
     * Only ever sets isSelected to true on entries whose key equals roleTextValue; the other
     * entries keep the flag the response gave them. An empty roleTextValue marks nothing.
     */
    private fun setSelectedRole(info: ArrayList<UserRole.InfoBean>?) {
        if (!TextUtils.isEmpty(roleTextValue) && info != null && info.isNotEmpty()) {
            for (item in info) {
                if (!TextUtils.isEmpty(item?.key)) {
                    if (TextUtils.equals(roleTextValue, item?.key) && item != null) {
                        item.isSelected = true
                    }
                }
            }
        }
    }

    /**
     * The role checkbox is checked while the popup is open and unchecked on dismiss. Picking an
     * entry with a key submits it, and the popup stays open until the server answers.
     */
    private fun showPopupChooseRole(info: ArrayList<UserRole.InfoBean>?) {
        try {
            if (info == null || info.isEmpty()) return
            if (mDataBinding?.roleTextView == null) return

            mDataBinding?.roleCheckBox?.setChecked(true)

            val popupChooseRole = PopupChooseRole(mContext)
                .setWidthFull(true)
                .setFocusable(false)
                .createPopup() as PopupChooseRole?

            popupChooseRole?.showAtAnchorView(
                mDataBinding?.roleTextView!!,
                2,
                0,
                0,
                0
            )

            popupChooseRole?.setContentViewBackgroundColor(mContext)
            popupChooseRole?.setRoleListData(info, mContext)

            popupChooseRole?.setOnDismissListener {
                mDataBinding?.roleCheckBox?.setChecked(false)
            }

            popupChooseRole?.setOnItemSelectedCallBack(PopupChooseRole.OnItemSelectedCallBack {
                if (!TextUtils.isEmpty(it?.key)) {
                    LogDebug.d("OnItemSelectedCallBack:" + it?.key + "--" + it?.name)
                    submitSelectedRoleInfo(it, popupChooseRole)
                }
            })

        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Closes the popup on any response. On the success code it stores the new name and key,
     * reloads the content tabs without a pending-label check, and posts
     * notifyUserRoleAlteredExercises. On failure it only shows a toast.
     */
    private fun submitSelectedRoleInfo(
        bean: UserRole.InfoBean?,
        popupChooseRole: PopupChooseRole?
    ) {
        showProgressDialog()
        mainTabViewModel?.changeRole(bean?.key)?.observe(viewLifecycleOwner, Observer {
            if (!isAdded) return@Observer
            dismissProgressDialog()
            checkedLocation = 0
            popupChooseRole?.dismiss()
            if ("000000" == it?.code) {
                if (!TextUtils.isEmpty(bean?.name)) {
                    mDataBinding?.roleTextView?.setText(bean?.name)
                    MMKVHelper.putString("UserInfoRoleName", bean?.name)
                } else {
                    mDataBinding?.roleTextView?.setText("")
                    MMKVHelper.putString("UserInfoRoleName", "")
                }

                if (!TextUtils.isEmpty(bean?.key)) {
                    roleTextValue = bean?.key
                    MMKVHelper.putString("UserInfoRole", bean?.key)
                } else {
                    roleTextValue = ""
                    MMKVHelper.putString("UserInfoRole", "")
                }

                refreshRollHomeData(true, false)
                notifyUserRoleAltered()
            } else {
                if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(mActivity, it?.msg)
                }
            }
        })
    }

    /**
     * Tells other subscribers that the role changed from this screen; this fragment reacts to
     * "notifyUserRoleAlteredHomePage" instead, so it does not react to its own message.
     */
    private fun notifyUserRoleAltered() {
        val eventBean = EventBusMsg("notifyUserRoleAlteredExercises")
        EventBus.getDefault().post(eventBean);
    }

    /**
     * The status bar is styled on every resume. The full load runs once; every later resume only
     * asks whether the role or a pending tab needs work.
     */
    override fun onResume() {
        super.onResume()
        setImmersionBar()
        if (!hasInitializeData) {
            hasInitializeData = true
            checkHasLocalProvinceValue()
            getRoleList()
        } else {
            checkRoleHasChanged()
        }
    }

    /**
     * Stores the roles and continues to the role check only when the list is non-empty; an empty
     * list ends the chain with no message.
     */
    private fun getRoleList() {
        showProgressDialog()
        mainTabViewModel?.getUserRole()?.observe(viewLifecycleOwner, Observer {
            if (!isAdded) return@Observer
            dismissProgressDialog()
            if ("000000" == it?.code) {
                if (it != null && it.info != null && !it.info.isEmpty()) {
                    userRoleResult = it
                    checkRoleFunction()
                }
            } else {
                if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(mActivity, it?.msg)
                }
            }
        })
    }


    /**
     * Public entry for re-checking the role. It asks with the pending tab label when one exists,
     * otherwise with "basisroll". A failure shows the chooser with an error view whose tap calls
     * this method again.
     */
    fun checkRoleHasChanged() {
        showProgressDialog()

        LogDebug.d("isFromSanJi_checkRoleHasChanged1:$selectedTabKey")

        var requestKey: String? = "basisroll"
        if (!TextUtils.isEmpty(selectedTabKey)) {
            requestKey = selectedTabKey
        }

        mainTabViewModel?.getCheckRoleFunctionResult(requestKey)
            ?.observe(viewLifecycleOwner, Observer {
                if (!isAdded) return@Observer
                mDataBinding?.contentLayout?.postDelayed({
                    dismissProgressDialog()
                }, 400)
                if ("000000" == it?.code) {
                    setCheckRoleChangedResult(it?.info)
                } else {
                    mDataBinding?.chooseRoleLayout?.setVisibility(View.VISIBLE)
                    mDataBinding?.showContentLayout?.setVisibility(View.GONE)

                    if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(mActivity, it?.msg)
                    }
                    val emptyRetryView = this.layoutInflater.inflate(
                        com.fenbevex.baseresmodule.R.layout.view_error1,
                        mDataBinding?.roleRecyclerView,
                        false
                    )
                    emptyRetryView.setOnClickListener(object : OnMultiClickListener() {
                        override fun onMultiClick(v: View?) {
                            checkRoleHasChanged()
                        }
                    })
                    roleFunctionChooseAdapter?.setNewInstance(ArrayList())
                    roleFunctionChooseAdapter?.setEmptyView(emptyRetryView)
                }
            })

    }

    /**
     * If a local role is known and the server reports a different one, the server's role is
     * adopted, then it goes to the "sanki" tab, the chooser, or a rebuild that checks the pending
     * label. If the role is unchanged, only the "sanki" switch, a keyed re-check or a province
     * refresh runs. Example: local "a", server "b", need_change_role "0" gives currentRoleKey "b"
     * and hasRoleContinue(true).
     */
    private fun setCheckRoleChangedResult(result: CheckRoleFunctionResult.InfoBean?) {
        if (!TextUtils.isEmpty(currentRoleKey) && !TextUtils.equals(
                currentRoleKey,
                result?.user_role?.key
            )
        ) {
            LogDebug.d("isFromSanJi:2_1")
            if (!TextUtils.isEmpty(result?.user_role?.key)) {
                currentRoleKey = result?.user_role?.key
            }
            if (!TextUtils.isEmpty(result?.user_role?.name)) {
                currentRoleName = result?.user_role?.name
                MMKVHelper.putString("UserInfoRoleName", result?.user_role?.name)
            }

            if (isFromSanJi) {
                isFromSanJi = false
                LogDebug.d("isFromSanJi_1:2_3_currentRoleKey:")
                // The role strip is moved first and changeToSanJi then issues the role change, so
                // the visible tab and the server role end up on "sanki".
                selectedTabFirst("sanki")
                changeToSanJi()
                return
            }

            if ("1" == result?.need_change_role) {
                // The pending label is dropped when the user must pick a role again, since the
                // chooser replaces the content.
                selectedTabKey = ""
                mDataBinding?.chooseRoleLayout?.setVisibility(View.VISIBLE)
                mDataBinding?.showContentLayout?.setVisibility(View.GONE)
                if (result?.roles != null && result.roles!!.isNotEmpty()) {
                    roleFunctionChooseAdapter?.setList(result?.roles)
                } else {
                    roleFunctionChooseAdapter?.setNewInstance(ArrayList())
                }
            } else {
                LogDebug.d("isFromSanJi:3_1_hasRoleContinue")
                // With isCheckTab true, a pending label missing from the reloaded data keeps the
                // existing content tabs instead of rebuilding them.
                hasRoleContinue(true)
                mDataBinding?.chooseRoleLayout?.setVisibility(View.GONE)
                roleFunctionChooseAdapter?.setNewInstance(ArrayList())
                mDataBinding?.showContentLayout?.setVisibility(View.VISIBLE)
            }
        } else {
            if (isFromSanJi) {
                isFromSanJi = false
                LogDebug.d("isFromSanJi:2_3")
                selectedTabFirst("sanki")
                changeToSanJi()
            } else {
                if (!TextUtils.isEmpty(selectedTabKey)) {
                    LogDebug.d("isFromSanJi:3")
                    checkRoleFunctionByKey()
                } else {
                    LogDebug.d("isFromSanJi:4")
                    // With the role unchanged and no pending label, the tabs stay as they are;
                    // only the province is re-resolved, which does nothing when one is already set
                    // app-wide.
                    checkHasLocalProvinceValue()
                    mDataBinding?.chooseRoleLayout?.setVisibility(View.GONE)
                    mDataBinding?.showContentLayout?.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    /**
     * Finds the "sanki" role among the named roles, the same indexing the role strip uses; the
     * last match wins, and no match means no role change.
     */
    private fun changeToSanJi() {
        try {
            if (userRoleResult == null || userRoleResult?.info == null || userRoleResult?.info!!.isEmpty()) return
            var position = -1
            val namedRoles = userRoleResult?.info!!.filter { !TextUtils.isEmpty(it?.name) }
            for (i in namedRoles.indices) {
                val bean = namedRoles[i]
                if (TextUtils.equals("sanki", bean?.key)) {
                    position = i
                }
            }
            if (position != -1) {
                checkRoleBySlidingTabLayout(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Public so it can be retried from the error view. It does nothing without a pending label,
     * and otherwise asks the role check for that label.
     */
    fun checkRoleFunctionByKey() {
        LogDebug.d("isFromSanJi:3_checkRoleFunctionByKey:$selectedTabKey")
        if (!TextUtils.isEmpty(selectedTabKey)) {
            showProgressDialog()
            mainTabViewModel?.getCheckRoleFunctionResult(selectedTabKey)
                ?.observe(viewLifecycleOwner, Observer {
                    if (!isAdded) return@Observer
                    mDataBinding?.contentLayout?.postDelayed({
                        dismissProgressDialog()
                    }, 400)
                    if ("000000" == it?.code) {
                        setCheckRoleFunctionResultByKey(it?.info)
                    } else {
                        mDataBinding?.chooseRoleLayout?.setVisibility(View.VISIBLE)
                        mDataBinding?.showContentLayout?.setVisibility(View.GONE)

                        if ("-000002" == it?.errorCodeLocal) {
                            ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(mActivity, it?.msg)
                        }
                        val emptyRetryView = this.layoutInflater.inflate(
                            com.fenbevex.baseresmodule.R.layout.view_error1,
                            mDataBinding?.roleRecyclerView,
                            false
                        )
                        emptyRetryView.setOnClickListener(object : OnMultiClickListener() {
                            override fun onMultiClick(v: View?) {
                                checkRoleFunctionByKey()
                            }
                        })
                        roleFunctionChooseAdapter?.setNewInstance(ArrayList())
                        roleFunctionChooseAdapter?.setEmptyView(emptyRetryView)
                    }
                })
        }
    }

    /**
     * Adopts the server's role, then shows the chooser when a change is required, or else builds
     * the role tabs. Here the pending label is applied without being checked against the loaded
     * data.
     */
    private fun setCheckRoleFunctionResultByKey(result: CheckRoleFunctionResult.InfoBean?) {
        if (!TextUtils.isEmpty(result?.user_role?.key)) {
            currentRoleKey = result?.user_role?.key
        }
        if (!TextUtils.isEmpty(result?.user_role?.name)) {
            currentRoleName = result?.user_role?.name
            MMKVHelper.putString("UserInfoRoleName", result?.user_role?.name)
        }

        if ("1" == result?.need_change_role) {
            mDataBinding?.chooseRoleLayout?.setVisibility(View.VISIBLE)
            mDataBinding?.showContentLayout?.setVisibility(View.GONE)
            if (result?.roles != null && result.roles!!.isNotEmpty()) {
                roleFunctionChooseAdapter?.setList(result?.roles)
            } else {
                roleFunctionChooseAdapter?.setNewInstance(ArrayList())
            }
        } else {
            hasRoleContinue(false)
            mDataBinding?.chooseRoleLayout?.setVisibility(View.GONE)
            roleFunctionChooseAdapter?.setNewInstance(ArrayList())
            mDataBinding?.showContentLayout?.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Runs only when no province is set app-wide. A cache saved more than 3 hours ago (10,800,000
     * ms) goes to an IP lookup. A fresher cache is used when both its id and name are non-empty;
     * otherwise the IP lookup runs as well. Example: a cache saved 2 hours ago with both values is
     * used directly.
     */
    private fun checkHasLocalProvinceValue() {
        if (TextUtils.isEmpty(BaseLibApplication.getInstance().getProvinceTopicCatalogue())) {
            val localProvinceId = MMKVHelper.getSting("LocalSaveProvinceId")
            val localProvinceName = MMKVHelper.getSting("LocalSaveProvinceName")
            val localTime = MMKVHelper.getLong("LocalSaveProvinceIdTime")

            val currentTime = System.currentTimeMillis()

            if (currentTime - localTime > (3L * 60L * 60L * 1000L)) {
                checkIpAddress()
            } else {
                if (!TextUtils.isEmpty(localProvinceId) && !TextUtils.isEmpty(localProvinceName)) {
                    setProvinceInfo(localProvinceId, localProvinceName)
                } else {
                    checkIpAddress()
                }
            }
        }
    }

    /**
     * Does not touch provinceTextView; the new name appears the next time setTabLayout inflates
     * the strip.
     */
    private fun setProvinceInfo(localProvinceId: String?, localProvinceName: String?) {
        provinceId = localProvinceId
        provinceName = localProvinceName
        BaseLibApplication.getInstance().setProvinceTopicCatalogue(provinceName)
    }

    /**
     * Reuses a stored IP address before asking for one, so the device IP is fetched at most until
     * one is stored.
     */
    private fun checkIpAddress() {
        val ipAddress = MMKVHelper.getSting("KEY_IP_VALUE")
        if (!TextUtils.isEmpty(ipAddress)) {
            getProvinceInfoByIp(ipAddress)
        } else {
            getDeviceIp()
        }
    }

    /**
     * Caches and applies the province only when both its name and id are present, and stamps the
     * time so the 3-hour window restarts from this lookup.
     */
    private fun getProvinceInfoByIp(ipValue: String?) {
        mainTabViewModel?.getIpLocationResult(ipValue)
            ?.observe(viewLifecycleOwner, Observer {
                if (!isAdded) return@Observer
                if (!TextUtils.isEmpty(it?.info?.province?.name)) {
                    if (!TextUtils.isEmpty(it?.info?.province?.id)) {
                        MMKVHelper.putString("LocalSaveProvinceName", it?.info?.province?.name)
                        MMKVHelper.putString("LocalSaveProvinceId", it?.info?.province?.id)
                        MMKVHelper.putLong("LocalSaveProvinceIdTime", System.currentTimeMillis())
                        setProvinceInfo(it?.info?.province?.id, it?.info?.province?.name)
                    }
                }
            })
    }


    /**
     * Stores a non-empty IP address for later lookups and goes straight on to the province query;
     * an empty result stops the chain silently.
     */
    private fun getDeviceIp() {
        mainTabViewModel?.getIpAddress()?.observe(viewLifecycleOwner, Observer {
            if (!isAdded) return@Observer
            if (!TextUtils.isEmpty(it?.ip_address)) {
                LogDebug.d("getDeviceIp:" + it?.ip_address)
                MMKVHelper.putString("KEY_IP_VALUE", it?.ip_address)
                getProvinceInfoByIp(it?.ip_address)
            }
        })
    }


    /**
     * Public so the error view can retry it. It always asks with "basisroll", and failures show
     * the chooser with a retry view.
     */
    fun checkRoleFunction() {
        showProgressDialog()
        mainTabViewModel?.getCheckRoleFunctionResult("basisroll")
            ?.observe(viewLifecycleOwner, Observer {
                if (!isAdded) return@Observer
                mDataBinding?.contentLayout?.postDelayed({
                    dismissProgressDialog()
                }, 400)
                if ("000000" == it?.code) {
                    setCheckRoleFunctionResult(it?.info)
                } else {
                    mDataBinding?.chooseRoleLayout?.setVisibility(View.VISIBLE)
                    mDataBinding?.showContentLayout?.setVisibility(View.GONE)
                    if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(mActivity, it?.msg)
                    }
                    val emptyRetryView = this.layoutInflater.inflate(
                        com.fenbevex.baseresmodule.R.layout.view_error1,
                        mDataBinding?.roleRecyclerView,
                        false
                    )
                    emptyRetryView.setOnClickListener(object : OnMultiClickListener() {
                        override fun onMultiClick(v: View?) {
                            checkRoleFunction()
                        }
                    })
                    roleFunctionChooseAdapter?.setNewInstance(ArrayList())
                    roleFunctionChooseAdapter?.setEmptyView(emptyRetryView)
                }
            })
    }

    /**
     * Adopts the server's role, then shows the chooser when a change is required. Otherwise a
     * pending label is handled by checkRoleFunctionByKey, and without one the role tabs are built
     * directly.
     */
    private fun setCheckRoleFunctionResult(result: CheckRoleFunctionResult.InfoBean?) {
        if (!TextUtils.isEmpty(result?.user_role?.key)) {
            currentRoleKey = result?.user_role?.key
        }
        if (!TextUtils.isEmpty(result?.user_role?.name)) {
            currentRoleName = result?.user_role?.name
            MMKVHelper.putString("UserInfoRoleName", result?.user_role?.name)
        }
        if ("1" == result?.need_change_role) {
            mDataBinding?.chooseRoleLayout?.setVisibility(View.VISIBLE)
            mDataBinding?.showContentLayout?.setVisibility(View.GONE)
            if (result?.roles != null && result.roles!!.isNotEmpty()) {
                roleFunctionChooseAdapter?.setList(result?.roles)
            } else {
                roleFunctionChooseAdapter?.setNewInstance(ArrayList())
            }
        } else {
            if (!TextUtils.isEmpty(selectedTabKey)) {
                LogDebug.d("isFromSanJi:6")
                checkRoleFunctionByKey()
            } else {
                LogDebug.d("isFromSanJi:7")
                hasRoleContinue(false)
                mDataBinding?.chooseRoleLayout?.setVisibility(View.GONE)
                roleFunctionChooseAdapter?.setNewInstance(ArrayList())
                mDataBinding?.showContentLayout?.setVisibility(View.VISIBLE)
            }
        }
    }


    /**
     * Needs userRoleResult. It builds one placeholder page and one title per named role, binds the
     * role strip, makes tab taps change the role, selects currentRoleKey, and asks the server to
     * switch to that role, which in turn loads the content tabs.
     */
    private fun hasRoleContinue(isCheckTab: Boolean) {

        if (userRoleResult == null || userRoleResult?.info.isNullOrEmpty()) return

        val result = getTitlesFirst(userRoleResult?.info)
        tabTitlesArrayListFirst.clear()
        tabTitlesArrayListFirst = getTitlesArrayListFirst(userRoleResult?.info)

        clearFragmentCacheFirst()
        firstListFragments.clear()

        for (item in userRoleResult?.info!!) {
            if (!TextUtils.isEmpty(item?.name)) {
                val tabFragment =
                    PlaceholderFragment()
                firstListFragments.add(tabFragment)
            }
        }

        if (result.isNotEmpty()) {
            // Four or fewer roles share the width equally with 5 padding; more roles get natural
            // widths with 12 padding. For example, 3 roles are spread out, while 6 roles scroll.
            mDataBinding?.slidingTabLayoutFirst?.setTabSpaceEqual(result.size <= 4)
            if (result.size <= 4) {
                mDataBinding?.slidingTabLayoutFirst?.setTabPadding(5F)
            } else {
                mDataBinding?.slidingTabLayoutFirst?.setTabPadding(12F)
            }
            mDataBinding?.viewPager?.setAdapter(
                BaseLibFragmentAdapter(
                    childFragmentManager,
                    firstListFragments,
                    tabTitlesArrayListFirst,
                    1
                )
            )
            mDataBinding?.slidingTabLayoutFirst?.setViewPager(mDataBinding?.viewPager, result)
            mDataBinding?.slidingTabLayoutFirst?.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    setTabSelectedTextBoldFirst(mDataBinding?.slidingTabLayoutFirst, position)
                    checkRoleBySlidingTabLayout(position)
                }

                override fun onTabReselect(position: Int) {
                }
            })

            selectedTabFirst(currentRoleKey)
            changeRoleBySlidingTabLayout(currentRoleKey, currentRoleName, isCheckTab)
            mDataBinding?.tabViewPager?.setOffscreenPageLimit(result.size * 2)
        }
    }


    /**
     * Returns true only for the keys "nursingrec" and "nursingorg".
     */
    private fun checkHasLocation(key: String?): Boolean {
        return if ("nursingrec" == key || "nursingorg" == key) {
            true
        } else false
    }


    /**
     * Maps a tapped role tab to its role and switches to it, with no pending-label check.
     */
    private fun checkRoleBySlidingTabLayout(position: Int) {
        try {
            if (userRoleResult == null || userRoleResult?.info == null || userRoleResult?.info!!.isEmpty()) return
            // Positions index the roles with a name, as unnamed roles get no tab. An index out of
            // range is absorbed by the catch.
            val bean = userRoleResult?.info!!.filter { !TextUtils.isEmpty(it?.name) }[position]
            if (!TextUtils.isEmpty(bean?.key) && !TextUtils.isEmpty(bean?.name)) {
                changeRoleBySlidingTabLayout(bean?.key, bean?.name, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Needs both a key and a name, otherwise nothing is sent. On the success code it records the
     * role and reloads the content tabs. The dialog closes 300 ms after the response, and
     * refreshRollHomeData opens its own.
     */
    private fun changeRoleBySlidingTabLayout(roleKey: String?, roleName: String?, isCheckTab: Boolean) {
        if (!TextUtils.isEmpty(roleKey) && !TextUtils.isEmpty(roleName)) {
            showProgressDialog()
            mainTabViewModel?.changeRole(roleKey)?.observe(viewLifecycleOwner, Observer {
                if (!isAdded) return@Observer
                mDataBinding?.contentLayout?.postDelayed({
                    dismissProgressDialog()
                }, 300)
                if ("000000" == it?.code) {
                    if (!TextUtils.isEmpty(roleKey)) {
                        currentRoleKey = roleKey
                    }
                    if (!TextUtils.isEmpty(roleName)) {
                        currentRoleName = roleName
                        MMKVHelper.putString("UserInfoRoleName", roleName)
                    }

                    refreshRollHomeData(true, isCheckTab)
                } else {
                    if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(mActivity, it?.msg)
                    }
                }
            })
        }
    }


    /**
     * Selects the role tab whose key matches, counting only named roles. For example, named roles
     * [x, sanki, y] with key "sanki" select tab 1. An empty or unknown key selects tab 0.
     */
    private fun selectedTabFirst(key: String?) {
        try {
            if (!TextUtils.isEmpty(key)) {
                if (userRoleResult == null || userRoleResult?.info == null || userRoleResult?.info!!.isEmpty()) return
                var position = -1
                val namedRoles = userRoleResult!!.info.filter { !TextUtils.isEmpty(it?.name) }
                for (i in namedRoles.indices) {
                    val item = namedRoles[i]
                    if (TextUtils.equals(key, item?.key)) {
                        position = i
                    }
                }

                if (position != -1) {
                    mDataBinding?.slidingTabLayoutFirst?.setCurrentTab(position)
                    setTabSelectedTextBoldFirst(mDataBinding?.slidingTabLayoutFirst, position)
                } else {
                    mDataBinding?.slidingTabLayoutFirst?.setCurrentTab(0)
                    setTabSelectedTextBoldFirst(mDataBinding?.slidingTabLayoutFirst, 0)
                }

            } else {
                mDataBinding?.slidingTabLayoutFirst?.setCurrentTab(0)
                setTabSelectedTextBoldFirst(mDataBinding?.slidingTabLayoutFirst, 0)
            }

        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Like setTabSelectedTextBold, but it also sizes the selected role title at 17dp and the
     * others at 15dp.
     */
    private fun setTabSelectedTextBoldFirst(slidingTabLayout: SlidingTabLayout?, position: Int) {
        try {
            if (slidingTabLayout == null || slidingTabLayout.getTabCount() <= 0) return

            for (i in 0 until slidingTabLayout.getTabCount()) {

                if (i == position) {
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

                if (!TextUtils.isEmpty(slidingTabLayout.getTitleView(i).text.toString())) {
                    slidingTabLayout.getTitleView(i).setText(
                        slidingTabLayout.getTitleView(i).text.toString())
                } else {
                    slidingTabLayout.getTitleView(i).setText("")
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Removes the role placeholder pages before firstListFragments is refilled. It is skipped
     * while the role pager has no adapter, and errors are swallowed.
     */
    private fun clearFragmentCacheFirst() {
        try {
            if (mDataBinding?.viewPager?.getAdapter() == null) {
                return
            }
            val fragmentManager = childFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            for (fragment in firstListFragments) {
                if (fragment != null) {
                    fragmentTransaction.remove(fragment)
                }
            }
            fragmentTransaction.commitNowAllowingStateLoss()
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Names of the roles that have one, in order; these line up with the placeholder pages and
     * with getTitlesFirst.
     */
    private fun getTitlesArrayListFirst(dataList: List<UserRole.InfoBean>?): ArrayList<String> {
        val list = ArrayList<String>()
        try {
            if (dataList != null && dataList.isNotEmpty()) {
                for (item in dataList) {
                    if (!TextUtils.isEmpty(item?.name)) {
                        list?.add(item?.name!!)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return list
    }

    /**
     * The same named-role titles as an array for the role strip; it stays empty when no role has a
     * name.
     */
    private fun getTitlesFirst(dataList: List<UserRole.InfoBean>?): Array<String> {
        var result: Array<String> = arrayOf()
        try {
            if (dataList != null && dataList.isNotEmpty()) {
                var i = 0
                val list = ArrayList<String>()
                while (i < dataList.size) {
                    if (!TextUtils.isEmpty(dataList[i]?.name)) {
                        list?.add(dataList[i]?.name!!)
                    }
                    i++
                }
                if (list.isNotEmpty()) {
                    result = list.toTypedArray()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return result
    }






    /**
     * Runs on the main thread. The two flag checks are independent of the else-if chain that
     * follows. A tab label selects at once when data is loaded; otherwise it waits in
     * selectedTabKey for setTabLayout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: EventBusMsg?) {
        if (!isAdded) return

        if (ConstantValue.LOCATION_SUCCEED_MESSAGE == msg?.message) {
            roleChanged = true
        }

        if (ConstantValue.LOCATION_PROVINCE_CHANGE == msg?.message) {
            selectedProvinceChanged = true
        }

        if ("notifyUserRoleAlteredHomePage" == msg?.message) {
            // Refreshes the header role and reloads the content tabs without a progress dialog.
            getUserRoleInfo()
            refreshRollHomeData(false, false)
        } else if ("practice" == msg?.message) {
            if (hasInitializeData) {
                selectedTab("practice")
            } else {
                selectedTabKey = "practice"
            }
        } else if ("simulation" == msg?.message) {
            if (hasInitializeData) {
                selectedTab("simulation")
            } else {
                selectedTabKey = "simulation"
            }
        } else if ("yearstrials" == msg?.message) {
            if (hasInitializeData) {
                selectedTab("yearstrials")
            } else {
                selectedTabKey = "yearstrials"
            }
        } else if ("hfmistakes" == msg?.message) {
            if (hasInitializeData) {
                selectedTab("hfmistakes")
            } else {
                selectedTabKey = "hfmistakes"
            }
        } else if ("hospitalexam" == msg?.message) {
            if (hasInitializeData) {
                selectedTab("hospitalexam")
            } else {
                selectedTabKey = "hospitalexam"
            }
        } else if ("tab_exercises" == msg?.message) {
            // msg cannot be null here because its message matched. The label and flag take effect
            // on the next onResume through checkRoleHasChanged.
            isFromSanJi = msg!!.isFromSanJi
            selectedTabKey = msg.dataInfo
        } else if ("notifyUserRoleMayChanged" == msg?.message) {
            roleChanged = true
        }
    }


    /**
     * Selects the last content tab whose label equals keyTab, or tab 0 when none matches. With no
     * tabs built nothing is selected. The pending label is cleared in either case.
     */
    private fun selectedTab(keyTab: String?) {
        try {
            if (!TextUtils.isEmpty(keyTab)) {
                if (listFragmentsKey != null && !listFragmentsKey.isEmpty() && listFragmentsKey.size > 0) {
                    var position = -1
                    for (j in listFragmentsKey.indices) {
                        if (TextUtils.equals(keyTab, listFragmentsKey.get(j))) {
                            position = j
                        }
                    }
                    if (position != -1) {
                        slidingTabLayout?.setCurrentTab(position)
                        setTabSelectedTextBold(slidingTabLayout, position)
                    } else {
                        selectedTabDefault()
                    }
                }
            }
            selectedTabKey = ""
        } catch (e: java.lang.Exception) {
        }
    }


    /**
     * Shows the top spacer and asks ImmersionBar for dark status bar text; any failure is only
     * printed.
     */
    private fun setImmersionBar() {
        try {
            mDataBinding?.topHeightView?.setVisibility(View.VISIBLE)
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


}

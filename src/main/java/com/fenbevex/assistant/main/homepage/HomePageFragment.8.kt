package com.fenbevex.assistant.main.homepage

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.fenbevex.answerpracticemodule.ui.fragment.TopicCatalogueFragment
import com.fenbevex.assistant.R
import com.fenbevex.assistant.databinding.FragmentHomepageBinding
import com.fenbevex.assistant.main.exercises.ExercisesFragmentAdapter
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.javabeen.UserRole
import com.fenbevex.baselibmodule.javabeen.common.ExerciseInfoBean
import com.fenbevex.baselibmodule.javabeen.common.UserInfoBean
import com.fenbevex.baselibmodule.javabeen.homepage.HomePageCountDown
import com.fenbevex.baselibmodule.javabeen.homepage.HomePageStudy
import com.fenbevex.baselibmodule.utils.DpAndPxUtils
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.html.HtmlUtils
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper

class HomePageFragment : BaseLibFragment() {

    private var mDataBinding: FragmentHomepageBinding? = null
    private var mainTabViewModel: MainTabViewModel? = null

    private var listFragments: ArrayList<BaseLibFragment> = ArrayList()
    private var slidingTabLayout: SlidingTabLayout? = null

    private fun setTabLayout(trialsMenu: ArrayList<HomePageStudy>?) {
        if (trialsMenu.isNullOrEmpty()) {
            return
        }
        val tabList: ArrayList<HomePageStudy> = getTabList(trialsMenu)
        listFragments.clear()
        val titles: Array<String> = getTitles(trialsMenu)
        val titlesArrayList:ArrayList<String> = getTitlesArrayList(trialsMenu)
        // Every entry with an empty name is dropped from tabList, titles and titlesArrayList
        // alike, so the three lists line up one to one as long as no named entry lacks an id.
        if (tabList.isNullOrEmpty()) {
            return
        }

        // Removes every fragment the child manager still holds before new pages are built; without
        // this, pages from an earlier menu stay attached beside the new ones. It does nothing on
        // the first call, when the pager has no adapter yet.
        clearFragmentCache()

        for (item in tabList) {
            LogDebug.d("item?.show_type:${item?.label}")

            // An entry with a name but no id gets a title and no page, so titles can then be
            // longer than listFragments.
            if (!TextUtils.isEmpty(item?.id)) {
                val fragment = TopicCatalogueFragment()
                fragment.run {
                    setHomePageStudy(item)

                    setIsAddMoreFooter(true)
                    /** 直接跳章节目录 **/
                    setMoveToCatalogue(true)
                    setCanRefresh(false)
                    setTypeIdValue(item?.id)
                    setTypeValue(item?.type)
                    setTypeKeyValue(item?.label)
                    setNameValue(item?.name)
                    setChildType(item?.child_type)
                }
                listFragments.add(fragment)
            }
        }

        if (titles.isNullOrEmpty()) {
            return
        }

        // With no pages the old tab layout reference is dropped, but the views and adapter already
        // on screen are left as they are.
        if (listFragments.isNullOrEmpty()) {
            slidingTabLayout = null
            return
        }

        val contentView = View.inflate(
            mContext,
            R.layout.view_inclide_tablayout_homepage,
            null
        )

        slidingTabLayout =
            contentView.findViewById(R.id.segmentTabLayout)

        // Four tabs or fewer share the width evenly with no padding; five or more keep their
        // natural width with 15 padding each side and scroll.
        slidingTabLayout?.setTabSpaceEqual(titles.size <= 4)

        if (titles.size <= 4) {
            slidingTabLayout?.setTabPadding(0f)
        } else {
            slidingTabLayout?.setTabPadding(15f)
        }
        // Only one tab strip may sit in the container, so the old one is removed before the newly
        // inflated one is added.
        mDataBinding?.tabLayoutLinearLayout?.removeAllViews()
        mDataBinding?.tabLayoutLinearLayout?.addView(contentView)

        mDataBinding?.tabViewPager?.adapter = ExercisesFragmentAdapter(
            childFragmentManager,
            listFragments,
            titlesArrayList,
            1
        )
        slidingTabLayout?.setViewPager(mDataBinding?.tabViewPager, titles)

        mDataBinding?.tabViewPager?.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Asks the pager to lay out again whenever a page is selected, so its height can
                // follow the page now shown.
                mDataBinding?.tabViewPager?.requestLayout()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // 预加载全部页面
        mDataBinding?.tabViewPager?.offscreenPageLimit = titles.size * 2
        slidingTabLayout?.currentTab = 0
        setTabSelectedTextBold(slidingTabLayout, 0)
    }

    private fun setTabSelectedTextBold(slidingTabLayout: SlidingTabLayout?, position: Int) {
        try {
            if (slidingTabLayout == null || slidingTabLayout.tabCount <= 0) {
                return
            }
            // Bolds only the tab at position and clears bold on every other tab, so calling it
            // again after a tab change leaves exactly one bold title.
            val tabCount = slidingTabLayout.tabCount
            for (i in 0 until tabCount) {
                if (i == position) {
                    slidingTabLayout.getTitleView(i)?.paint?.isFakeBoldText = true
                } else {
                    slidingTabLayout.getTitleView(i)?.paint?.isFakeBoldText = false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun clearFragmentCache() {
        try {
            val adapter = mDataBinding?.tabViewPager?.adapter ?: return

            val fragmentManager = childFragmentManager
            //把已经初始化的fragment都从内存中清除掉
            val transaction = fragmentManager.beginTransaction()
            for (i in fragmentManager.fragments) {
                if (i != null) {
                    transaction.remove(i)
                }
            }
            // Commits at once, not queued, so the removals are done before the new adapter is set
            // further down.
            transaction.commitNowAllowingStateLoss()
        } catch (e: Exception) {
        }
    }

    private fun getTabList(dataList: List<HomePageStudy?>?): ArrayList<HomePageStudy> {
        var tabList: ArrayList<HomePageStudy> = arrayListOf()
        try {
            if (dataList.isNullOrEmpty()) {
                return tabList
            }
            dataList?.forEach {
                if (!TextUtils.isEmpty(it?.name)) {
                    tabList.add(it!!)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return tabList
    }
    private fun getTitlesArrayList(dataList: List<HomePageStudy?>?):ArrayList<String> {
        var titlesList: java.util.ArrayList<String> = arrayListOf()
        try {
            if (dataList.isNullOrEmpty()) {
                return titlesList
            }
            dataList?.forEach {
                if (!TextUtils.isEmpty(it?.name)) {
                    titlesList.add(it?.name!!)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return titlesList
    }

    private fun getTitles(dataList: List<HomePageStudy?>?): Array<String> {
        var titlesArray: Array<String> = arrayOf()
        try {
            if (dataList.isNullOrEmpty()) {
                return titlesArray
            }

            var untiList: java.util.ArrayList<String> = arrayListOf()
            dataList?.forEach {
                if (!TextUtils.isEmpty(it?.name)) {
                    untiList.add(it?.name!!)
                }
            }


            if (untiList.isNullOrEmpty()) {
                return titlesArray
            }
            // The array is built at the list's size and every slot is filled straight after, so no
            // null is left in it.
            titlesArray = arrayOfNulls<String>(untiList!!.size) as Array<String>
            untiList.forEachIndexed { index, s -> titlesArray[index] = s }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return titlesArray
    }

    private var topCountDownAdapter: TopCountDownAdapter? = null
    private fun setCountdownInfo(countdown: HomePageCountDown?) {


        if (countdown == null) {
            changeProvinceTextViewMaxWidth(false)
            mDataBinding?.topCountDownLayout?.visibility = View.GONE
            return
        }
        // Shown only when left_time still holds something once every "天" is removed; "天" by itself
        // hides the countdown.
        if (checkShowCountdown(countdown?.left_time)) {
            mDataBinding?.topCountDownLayout?.visibility = View.VISIBLE

            val leftTimeValue = countdown?.left_time?.replace("天", "")
            // Each character becomes one item, so "15天" gives ["1", "5"], one cell per digit in
            // the adapter.
            val leftTimeValues = getLeftTimeValues(leftTimeValue)

            // Once checkShowCountdown has passed this list cannot be empty, but the layout is
            // hidden and the adapter emptied in case it is.
            if (leftTimeValues.isNullOrEmpty()) {
                changeProvinceTextViewMaxWidth(false)
                mDataBinding?.topCountDownLayout?.visibility = View.GONE
                topCountDownAdapter?.setNewInstance(arrayListOf())
                return
            }

            topCountDownAdapter?.setList(leftTimeValues)
            if (!TextUtils.isEmpty(countdown?.set_words)) {
                mDataBinding?.countDownTextView?.text = countdown?.set_words
            } else {
                mDataBinding?.countDownTextView?.text = ""
            }

            // While the countdown shows, the province text is held to 72 dp so both fit; when
            // hidden the cap is lifted to Integer.MAX_VALUE.
            changeProvinceTextViewMaxWidth(true)
        } else {
            changeProvinceTextViewMaxWidth(false)
            mDataBinding?.topCountDownLayout?.visibility = View.GONE
        }
    }

    private fun changeProvinceTextViewMaxWidth(isChange: Boolean) {
        if (isChange) {
            mDataBinding?.provinceTextView?.maxWidth = DpAndPxUtils.dp2pxInt(mContext, 72.0f)
        } else {
            mDataBinding?.provinceTextView?.maxWidth = Integer.MAX_VALUE
        }
    }

    private fun getLeftTimeValues(leftTimeValue: String?): ArrayList<String> {
        var tempList = arrayListOf<String>()
        try {
            if (TextUtils.isEmpty(leftTimeValue)) {
                return tempList
            }

            val oldList = leftTimeValue?.toCharArray()
            oldList?.forEach {
                val itemValue = it.toString()

                if (!TextUtils.isEmpty(itemValue)) {
                    tempList.add(itemValue)
                }
            }
        } catch (e: Exception) {

        }
        return tempList
    }

    private fun checkShowCountdown(leftTime: String?): Boolean {
        return !TextUtils.isEmpty(leftTime) && !TextUtils.isEmpty(leftTime?.replace("天", ""))
    }

    private fun setExerciseInfo(exerciseInfo: ExerciseInfoBean?) {
        mDataBinding?.keepDailyTotalDayTextView.setAppCompatTextViewTextValue(exerciseInfo?.total_day)
        // An empty total_number or right_rate still shows its label, just with no value after it.
        if (!TextUtils.isEmpty(exerciseInfo?.total_number)) {
            mDataBinding?.dailyTotalNumberTextView?.text = HtmlUtils.getHtmlText(
                "做题数 <font color='#333333'>" + exerciseInfo?.total_number + "</font>"
            )
        } else {
            mDataBinding?.dailyTotalNumberTextView?.text = "做题数 "
        }


        if (!TextUtils.isEmpty(exerciseInfo?.right_rate)) {
            mDataBinding?.dailyAccuracyTextView?.text = HtmlUtils.getHtmlText(
                "正确率 <font color='#333333'>" + exerciseInfo?.right_rate + "</font>"
            )
        } else {
            mDataBinding?.dailyAccuracyTextView?.text = "正确率 "
        }
    }

    private var roleTextValue: String? = ""
    private fun setUserInfo(userInfo: UserInfoBean?) {

        if (!TextUtils.isEmpty(userInfo?.user_role_ch)) {
            mDataBinding?.roleTextView?.text = userInfo?.user_role_ch
            // The role name and role are written to MMKV even when empty, so a value stored for an
            // earlier user is always overwritten.
            MMKVHelper.putString("UserInfoRoleName", userInfo?.user_role_ch)
        } else {
            mDataBinding?.roleTextView?.text = ""
            MMKVHelper.putString("UserInfoRoleName", "")
        }


        if (!TextUtils.isEmpty(userInfo?.user_role)) {
            roleTextValue = userInfo?.user_role
            MMKVHelper.putString("UserInfoRole", userInfo?.user_role)
        } else {
            roleTextValue = ""
            MMKVHelper.putString("UserInfoRole", "")

            // The role list is fetched only when the user has no role yet.
            checkUserRole()
        }
        // Runs whether or not a role was found, before the role request started above has
        // returned.
        showChooseLocation()
    }

    private fun checkUserRole() {
        showProgressDialog()
        mainTabViewModel?.getUserRole()?.observe(viewLifecycleOwner, Observer {

            // The progress dialog is closed before any check below, so it never stays open on a
            // failed or empty answer.
            dismissProgressDialog()
            // The answer can arrive after the fragment is detached, so the dialog is only opened
            // while it is still added.
            if (!isAdded) {
                return@Observer
            }

            // Only a non-null answer with code "000000" and a non-empty info list opens the role
            // dialog; any other answer just closes the progress dialog.
            if ("000000" != it?.code || it == null) {
                return@Observer
            }

            val infoList = it.info
            if (infoList.isNullOrEmpty()) {
                return@Observer
            }

            showUserRoleDialog(infoList)
        })
    }

}

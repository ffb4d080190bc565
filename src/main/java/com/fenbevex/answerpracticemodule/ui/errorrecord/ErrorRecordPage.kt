/*
 * Activity that loads wrong-question tags through ExercisesViewModel and shows one tab page per
 * named tag. Creation binds the layout, builds the view model, wires the title bar and retry tap,
 * then fetches tags with a progress dialog. On a success code it shows the content and builds
 * fragments: ErrorDailyPracticeFragment for key "exercise" and ErrorExamTopicFragment for any
 * other key. A ViewPager pages these fragments under a SlidingTabLayout. On a failure code it
 * shows the error layout and a toast. On a reload, fragments left from the previous adapter are
 * removed before the new adapter is attached.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider

import com.flyco.tablayout.SlidingTabLayout
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.ActivityRecordErrorBinding
import com.fenbevex.answerpracticemodule.javabeen.WrongSetTopTags
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.errorrecord.fragment.ErrorDailyPracticeFragment
import com.fenbevex.answerpracticemodule.ui.errorrecord.fragment.ErrorExamTopicFragment
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.javabeen.common.TrialsMenuBean
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils

@Deprecated(message = "Please use ErrorRecordSummaryPage", ReplaceWith("ErrorRecordSummaryPage"))
class ErrorRecordPage : BaseLibActivity() {

    private var mDataBinding: ActivityRecordErrorBinding? = null

    private var exercisesViewModel: ExercisesViewModel? = null

    private val listFragments = ArrayList<BaseLibFragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_record_error)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)

        // The factory's create just builds an instance, so nothing keeps this view model across
        // recreation; every onCreate gets a new one.
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(
            ExercisesViewModel::class.java
        )

        initView()
    }

    private fun initView() {
        val backLayout = findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)
        backLayout?.setOnClickListener { finish() }

        val titleCenterName = findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
        titleCenterName?.text = "错题本"

        // Tapping the error layout repeats the same request with the progress dialog.
        mDataBinding?.errorLayout?.setOnClickListener { refreshWrongSetTopTags(true) }

        refreshWrongSetTopTags(true)
    }

    private fun refreshWrongSetTopTags(showProgressDialog: Boolean) {
        if (showProgressDialog) {
            showProgressDialog()
        }
        // The observer is bound to this activity's lifecycle, and the isFinishing check skips UI
        // work once the activity is closing.
        exercisesViewModel?.getWrongSetTopTags()?.observe(this) {
            if (!isFinishing) {
                if (showProgressDialog) {
                    dismissProgressDialog()
                }
                // "000000" is the success code; any other code, or a null result, goes to the
                // error branch.
                if ("000000" == it?.code) {

                    mDataBinding?.contentLayout?.visibility = View.VISIBLE
                    mDataBinding?.errorLayout?.visibility = View.GONE

                    setShowData(it)
                } else {

                    mDataBinding?.contentLayout?.visibility = View.GONE
                    mDataBinding?.errorLayout?.visibility = View.VISIBLE

                    // A local error code of "-000002" gets a fixed server-busy toast; other
                    // failures show the msg that came back.
                    if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, it?.msg)
                    }
                }
            }
        }
    }

    private fun setShowData(result: WrongSetTopTags?) {

        if (isFinishing) return

        setTabLayout(result?.info)
    }

    private fun setTabLayout(trialsMenu: List<TrialsMenuBean?>?) {
        // Null or empty info returns here, leaving any tabs from an earlier load in place.
        if (trialsMenu.isNullOrEmpty()) {
            return
        }
        val tabList = getTabList(trialsMenu)
        // listFragments is emptied so a reload does not append to the previous pages.
        listFragments.clear()
        val titles: Array<String> = getTitles(trialsMenu)
        val titlesArrayList: ArrayList<String> = getTitlesArrayList(trialsMenu)

        if (!tabList.isNullOrEmpty()) {

            // This call does nothing on the first load because no adapter exists yet.
            clearFragmentCache()

            for (bean: TrialsMenuBean? in tabList) {

                // Only entries with both a name and an id get a fragment, while titles need only a
                // name.
                if (!TextUtils.isEmpty(bean?.id)) {
                    if ("exercise" == bean?.key) {
                        val fragment = ErrorDailyPracticeFragment()
                        fragment.setTypeKeyValue(bean?.key ?: "")
                        fragment.setTypeIdValue(bean?.id ?: "")
                        fragment.setNameValue(bean?.name ?: "")
                        listFragments.add(fragment)
                    } else {
                        val fragment = ErrorExamTopicFragment()
                        fragment.setTypeKeyValue(bean?.key ?: "")
                        fragment.setTypeIdValue(bean?.id ?: "")
                        fragment.setNameValue(bean?.name ?: "")
                        listFragments.add(fragment)
                    }
                }
            }
        }

        // The adapter is attached only when there is at least one title and one fragment.
        if (titles.isNotEmpty() && listFragments.isNotEmpty()) {
            mDataBinding?.tabViewPager?.adapter = ErrorFragmentAdapter(
                supportFragmentManager, listFragments,
                titlesArrayList, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            )

            // Four or fewer tabs share the width equally with no padding. For example, five titles
            // switch to 18 padding per tab and no equal spacing.
            mDataBinding?.segmentTabLayout?.setTabSpaceEqual(titles.size <= 4)

            if (titles.size <= 4) {
                mDataBinding?.segmentTabLayout?.setTabPadding(0f)
            } else {
                mDataBinding?.segmentTabLayout?.setTabPadding(18f)
            }
            mDataBinding?.segmentTabLayout?.setViewPager(mDataBinding?.tabViewPager, titles)
            setTabSelectedTextBold(mDataBinding?.segmentTabLayout, 0);
            // The limit is twice the tab count, so with 3 tabs it is 6 and every page stays alive
            // once created.
            mDataBinding?.tabViewPager?.offscreenPageLimit = titles.size * 2
        }

    }

    /**
     * Sets fake-bold paint on the title at currentTab and clears it on every other title, skipping
     * null title views. Any exception is printed and ignored. Here it is called only for tab 0
     * after the pager is set.
     */
    private fun setTabSelectedTextBold(
        segmentTabLayout: SlidingTabLayout?, currentTab: Int
    ) {
        try {
            if (segmentTabLayout != null) {
                if (segmentTabLayout.tabCount > 0) {
                    val tabCount = segmentTabLayout.tabCount
                    for (i in 0 until tabCount) {
                        if (i == currentTab) {
                            if (segmentTabLayout.getTitleView(i) != null) {
                                segmentTabLayout.getTitleView(i).paint.isFakeBoldText = true
                            }
                        } else {
                            if (segmentTabLayout.getTitleView(i) != null) {
                                segmentTabLayout.getTitleView(i).paint.isFakeBoldText = false
                            }
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Returns at once when no adapter is attached. Otherwise it removes every fragment held by
     * supportFragmentManager in one transaction. The commit runs synchronously and allows state
     * loss, so the removal is finished before setTabLayout attaches the new adapter.
     */
    private fun clearFragmentCache() {
        try {
            val adapter = mDataBinding?.tabViewPager?.adapter ?: return
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            for (fragment in fragmentManager.fragments) {
                fragment?.let { fragmentTransaction?.remove(it) }
            }
            fragmentTransaction?.commitNowAllowingStateLoss()
        } catch (exception: java.lang.Exception) {
            //ignore
        }
    }

    /*
    * 将 List<TrialsMenuBean> 中名称不为空的条目放入ArrayList集合中返回
    * 用于创建Fragment
    */
    private fun getTabList(dataList: List<TrialsMenuBean?>?): ArrayList<TrialsMenuBean?>? {
        // Null or empty input gives an empty list, never null, so the later null check in
        // setTabLayout always passes.
        val tempList = ArrayList<TrialsMenuBean?>()
        try {
            if (dataList != null && dataList.isNotEmpty()) {
                for (bean: TrialsMenuBean? in dataList) {

                    if (!TextUtils.isEmpty(bean?.name)) {
                        tempList.add(bean)
                    }
                }
            }
        } catch (exception: java.lang.Exception) {
            exception.printStackTrace()
        }
        return tempList
    }

    /*
    * 将 List<TrialsMenuBean> 中不为空的名称放入ArrayList集合中返回
    * 用于创建Fragment时候的标题集合
    */
    private fun getTitlesArrayList(dataList: List<TrialsMenuBean?>?): java.util.ArrayList<String> {
        val tempList = ArrayList<String>()
        try {
            if (dataList != null && dataList.isNotEmpty()) {
                for (bean: TrialsMenuBean? in dataList) {

                    if (!TextUtils.isEmpty(bean?.name)) {
                        // The name was just found non-empty, so the !! does not throw here.
                        tempList.add(bean?.name!!)
                    }
                }
            }
        } catch (exception: java.lang.Exception) {
            exception.printStackTrace()
        }
        return tempList;
    }

    /*
  * 将 List<TrialsMenuBean> 中不为空的名称放入List集合中，并将list.toTypedArray()返回
  * 用于显示tab 标签的文字
  */
    private fun getTitles(dataList: List<TrialsMenuBean?>?): Array<String> {
        // When no entry has a name, the code falls through to the empty array. That empty array
        // stops setTabLayout from attaching an adapter.
        try {
            if (dataList != null && dataList.isNotEmpty()) {
                val tempList = ArrayList<String>()
                for (bean: TrialsMenuBean? in dataList) {

                    if (!TextUtils.isEmpty(bean?.name)) {
                        tempList.add(bean?.name!!)
                    }
                }
                if (tempList.isNotEmpty()) {
                    return tempList.toTypedArray()
                }
            }
        } catch (exception: java.lang.Exception) {
            exception.printStackTrace()
        }
        return arrayOf()
    }

}

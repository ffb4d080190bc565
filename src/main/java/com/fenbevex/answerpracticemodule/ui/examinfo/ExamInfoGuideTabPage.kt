/*
 * Builds a tabbed pager of exam-guide sections from one request. onCreate sets up the title bar
 * and calls getGuideTypes, whose LiveData reply goes to setUpFragment. setUpFragment rebuilds
 * titles and listFragments side by side, so index i in one always matches index i in the other,
 * and then binds both to the pager and the tab strip. tabData from the intent is used only to
 * choose which tab is selected.
 */
package com.fenbevex.answerpracticemodule.ui.examinfo

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.ActivityExaminfoGuidetabBinding
import com.fenbevex.answerpracticemodule.javabeen.examinfo.ExamGuideItem
import com.fenbevex.answerpracticemodule.javabeen.examinfo.ExamGuideTabData
import com.fenbevex.answerpracticemodule.ui.examinfo.adapter.ExamInfoFragmentAdapter
import com.fenbevex.answerpracticemodule.ui.examinfo.fragment.ExamInfoGuideDetailsFragment
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils

/**
 * Description:考试指导（报名、考试、成绩等）分栏页
 *
 * Opened from the exam info entrance with KEY_DATA (ExamGuideTabData): one tab per guide type from
 * v3/examinfo/guidetype, each an ExamInfoGuideDetailsFragment; the tab of currentType is shown
 * first.
 */
class ExamInfoGuideTabPage : BaseLibActivity() {

    private var mDataBinding: ActivityExaminfoGuidetabBinding? = null
    /**
     * A plain create() instance, not stored in the activity's ViewModelStore, so a recreated
     * activity fetches the guide types again.
     */
    private var examInfoViewModel: ExamInfoViewModel? = null
    private var tabData: ExamGuideTabData? = null

    /**
     * Kept in step with titles: both are cleared and appended together in setUpFragment and handed
     * to the pager adapter together.
     */
    private val listFragments: ArrayList<BaseLibFragment> = arrayListOf()
    private val titles: ArrayList<String> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        examInfoViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(ExamInfoViewModel::class.java)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_examinfo_guidetab)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        findViewById<AppCompatImageView?>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener {
            finish()
        }
        findViewById<AppCompatTextView?>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "考试指导"
        getGuideTypes()
    }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        try {
            // as? leaves tabData null for a missing or different extra; then the first tab is
            // selected, unless some item's type is also null, because TextUtils.equals treats two
            // nulls as equal.
            tabData = getIntent()?.getSerializableExtra("KEY_DATA") as? ExamGuideTabData
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getGuideTypes() {
        showProgressDialog()
        // Runs once from onCreate and observes the LiveData returned by this call.
        examInfoViewModel?.getExamInfoGuideType()?.observe(this) {
            if (!isFinishing) {
                dismissProgressDialog()
                when {
                    "000000" == it?.code -> setUpFragment(it?.info)
                    "-000002" == it?.errorCodeLocal -> ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    else -> ToastUtils.show(this, it?.msg)
                }
            }
        }
    }

    /**
     * Guide types without an id are left out; the tab whose type equals currentType is selected,
     * else the first one.
     */
    private fun setUpFragment(list: ArrayList<ExamGuideItem>?) {
        titles.clear()
        listFragments.clear()
        var selected = 0
        // Items with a null or empty id are dropped before indexing, so titles.size is the index
        // among kept items. For example, if the second of three items lacks an id and the third
        // matches, selected is 1. If several items match, the last one wins.
        list?.filter { !TextUtils.isEmpty(it?.id) }?.forEach { item ->
            if (TextUtils.equals(item.type, tabData?.currentType)) selected = titles.size
            // A null title becomes an empty tab label.
            titles.add(item.title ?: "")
            listFragments.add(ExamInfoGuideDetailsFragment().apply {
                typeKeyValue = item.type ?: ""
                // Both the type and the id are set on the fragment object before it is handed to
                // the adapter.
                setTypeIdValue(item.id)
            })
        }
        // With no usable items the pager gets no adapter, so the page shows no tabs and no
        // message.
        if (titles.isEmpty()) return
        mDataBinding?.tabViewPager?.adapter = ExamInfoFragmentAdapter(supportFragmentManager, listFragments, titles, 1)
        // A limit equal to the tab count keeps every tab's fragment alive off screen, so switching
        // tabs does not rebuild them.
        mDataBinding?.tabViewPager?.offscreenPageLimit = titles.size
        // Gets the same titles as an array and is attached after the adapter is set.
        mDataBinding?.slidingTabLayout?.setViewPager(mDataBinding?.tabViewPager, titles.toTypedArray())
        // Set after the strip is bound, so the index refers to an existing tab.
        mDataBinding?.slidingTabLayout?.currentTab = selected
    }
}

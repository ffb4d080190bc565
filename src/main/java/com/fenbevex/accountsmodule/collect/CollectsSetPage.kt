/*
 * Shows the favourites screen as a ViewPager of fragments linked to a SlidingTabLayout. onCreate
 * binds the layout, sets a light status bar and calls initView. initView wires the title bar,
 * fills the parallel title and fragment lists, and hands them to the adapter and the tab strip.
 * When isShowCommentNote() returns true there are two pages, answers and employment; otherwise
 * only the answers page is shown.
 */
package com.fenbevex.accountsmodule.collect

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil

import com.flyco.tablayout.SlidingTabLayout
import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.databinding.ActivityCollectsSetBinding
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils

class CollectsSetPage : BaseLibActivity(){

    private var mDataBinding : ActivityCollectsSetBinding? = null
    /**
     * titles feeds the adapter and titlesTab the tab strip; both must match listFragments in
     * length and order so tab i shows fragment i.
     */
    private val titles : ArrayList<String> = ArrayList()
    private val listFragments : ArrayList<BaseLibFragment> = ArrayList()
    private val titlesTab = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_collects_set)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        initView()
    }

    private fun initView(){
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener {
            finish()
        }
        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "我的收藏"

        // Cleared first so that a repeated initView does not append duplicate tabs.
        titles.clear()
        titlesTab.clear()
        listFragments.clear()
        if (isShowCommentNote()){
            mDataBinding?.segmentTabLayout?.visibility = View.VISIBLE
            titles.add(resources.getString(R.string.collects_answer))
            titles.add(resources.getString(R.string.collects_employment))
            titlesTab.add(resources.getString(R.string.collects_answer))
            titlesTab.add(resources.getString(R.string.collects_employment))
            val collectAnswerFragment = CollectAnswerFragment()
            listFragments.add(collectAnswerFragment)
            val collectEmploymentInfoFragment = CollectEmploymentInfoFragment()
            listFragments.add(collectEmploymentInfoFragment)
        }else{
            mDataBinding?.segmentTabLayout?.visibility = View.VISIBLE
            titles.add(resources.getString(R.string.collects_answer))
            titlesTab.add(resources.getString(R.string.collects_answer))
            val collectAnswerFragment = CollectAnswerFragment()
            listFragments.add(collectAnswerFragment)
        }

        // The adapter must be set before setViewPager links the tab strip to the pager.
        mDataBinding?.tabViewPager?.adapter = CollectFragmentAdapter(supportFragmentManager, listFragments, titles, 1)
        //将TabLayout与ViewPager关联
        mDataBinding?.segmentTabLayout?.setViewPager(mDataBinding?.tabViewPager,titlesTab.toTypedArray())
        // Example: two titles give a limit of 4 and one title gives 2, which is at least the page
        // count either way, so swiping never destroys a page.
        mDataBinding?.tabViewPager?.offscreenPageLimit = titles.size * 2 // 缓存全部页面
        // The first tab starts bold, matching the pager's initial page 0.
        setTabSelectedTextBold(mDataBinding?.segmentTabLayout,0)
    }

    private fun setTabSelectedTextBold(slidingTabLayout: SlidingTabLayout?,selectPosition : Int) {
        try {
            // Returns early on a null layout or no tabs; exceptions from the tab views are caught
            // and printed.
            if(slidingTabLayout == null || slidingTabLayout.tabCount <= 0){
                return
            }
            // Sets fake-bold on each title's Paint, true only at selectPosition, so calling again
            // with another index moves the bold.
            for (i in 0 until slidingTabLayout.tabCount) {
                if (i == selectPosition){ //选中
                    if (slidingTabLayout.getTitleView(i) != null){
                        slidingTabLayout.getTitleView(i).paint.isFakeBoldText = true
                    }
                }else{  //未选中
                    if (slidingTabLayout.getTitleView(i) != null){
                        slidingTabLayout.getTitleView(i).paint.isFakeBoldText = false
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

}

/*
 * Shows two order pages in a ViewPager linked to a SlidingTabLayout, under a title bar whose back
 * button closes the screen. onCreate binds the layout and calls initView. initView fills the title
 * lists and the fragment list, builds the adapter, connects the tab strip to the pager and
 * registers listeners. Tab taps and page swipes both go to setTabSelectedTextBold, so only the
 * current tab title is bold. The starting tab comes from the checked_position extra, which
 * getIntentData reads.
 */
package com.fenbevex.accountsmodule.order

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.databinding.ActivityOrderSetBinding
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils

class OrderSetPage:BaseLibActivity(){

    private var mDataBinding: ActivityOrderSetBinding? = null
    /**
     * Page titles handed to the adapter; its size also limits which checkedPosition values are
     * accepted.
     */
    private val titles: ArrayList<String> = ArrayList()
    private val listFragments: ArrayList<BaseLibFragment> = ArrayList()
    /**
     * Holds the same titles as an array for setViewPager. It has a fixed size of two, so adding a
     * third page means enlarging it along with titles and listFragments.
     */
    private val titlesTab = arrayOfNulls<String>(2)
    /**
     * Index of the tab to open on. It stays 0 when the extra is absent or the intent is null.
     */
    private var checkedPosition:Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_set)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        initView()
    }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        checkedPosition = intent?.getIntExtra("checked_position",0)?:0
    }

    private fun initView(){
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener { finish() }
        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "已购订单"
        // The lists are cleared first so that a repeated call does not append duplicate titles or
        // fragments.
        titles.clear()
        titles.add(resources.getString(R.string.order_information))
        titles.add(resources.getString(R.string.order_credits))

        titlesTab[0] = resources.getString(R.string.order_information)
        titlesTab[1] = resources.getString(R.string.order_credits)

        // Fragment order must match the title order: index 0 is the information page and index 1
        // is the credits page.
        listFragments.clear()
        val orderInformationFragment = OrderInformationFragment()
        listFragments.add(orderInformationFragment)
        val orderCreditsFragment = OrderCreditsFragment()
        listFragments.add(orderCreditsFragment)

        mDataBinding?.tabViewPager?.adapter = OrderFragmentAdapter(supportFragmentManager,listFragments,titles,1)
        mDataBinding?.segmentTabLayout?.setViewPager(mDataBinding?.tabViewPager,titlesTab)
        // With two titles the limit is 4, which is more than the single neighbouring page, so both
        // fragments stay alive when the user switches between them.
        mDataBinding?.tabViewPager?.offscreenPageLimit = titles.size*2

        // Both listeners call the same helper, so the bold tab follows the selection whether the
        // user taps a tab or swipes the pager.
        mDataBinding?.segmentTabLayout?.setOnTabSelectListener(object: OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                setTabSelectedTextBold(mDataBinding?.segmentTabLayout,position)
            }
            override fun onTabReselect(position: Int) {
            }
        })

        mDataBinding?.tabViewPager?.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                setTabSelectedTextBold(mDataBinding?.segmentTabLayout,position)
            }
            override fun onPageScrollStateChanged(state: Int) {

            }
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
        })

        // A position is applied only when it lies between 1 and titles.size - 1. For example, 1
        // bolds the credits tab and moves to it. Values of 0, below 0 or 5 only bold tab 0 and do
        // not move the pager, which already starts there. Any exception here is swallowed
        // silently.
        try {
            //0--资料  1--积分
            if ((checkedPosition > 0) && (checkedPosition < titles.size)) {
                setTabSelectedTextBold(mDataBinding?.segmentTabLayout, checkedPosition)
                mDataBinding?.segmentTabLayout?.setCurrentTab(checkedPosition,true)
            } else {
                setTabSelectedTextBold(mDataBinding?.segmentTabLayout,0)
            }
        }catch (e:Exception){
        }

    }

    /**
     * 设置tab字体加粗
     */
    private fun setTabSelectedTextBold(slidingTabLayout: SlidingTabLayout?, currentIndex: Int) {
        try {
            if (null != slidingTabLayout) {
                val tabCount = slidingTabLayout.tabCount
                if (tabCount > 0) {
                    // Walks every tab, setting fake bold on the title at currentIndex and clearing
                    // it on all others. An index outside 0 until tabCount leaves every title
                    // regular.
                    for (i in 0 until tabCount) {
                        if (i == currentIndex) {
                            slidingTabLayout.getTitleView(i)?.paint?.isFakeBoldText = true
                        } else {
                            slidingTabLayout.getTitleView(i)?.paint?.isFakeBoldText = false
                        }
                        // Assigning the text again, even the same value, makes the TextView
                        // re-measure and redraw with the changed paint. Empty text is reset to an
                        // empty string. Exceptions are printed by the catch below.
                        if (!TextUtils.isEmpty(slidingTabLayout.getTitleView(i).text.toString())) {
                            slidingTabLayout.getTitleView(i).text = slidingTabLayout.getTitleView(i).text.toString()
                        } else {
                            slidingTabLayout.getTitleView(i).text = ""
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}

/*
 * Bottom tab bar that keeps its selected tab and a ViewPager in step in both directions. The init
 * block installs the only listener on the parent tab layout. The public setOnTabSelectListener
 * just stores the caller's listener, and the internal listener forwards to it after turning the
 * pager.
 */
package com.fenbevex.assistant.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * 首页底部导航：带图标的 CommonTabLayout，和内容 ViewPager 联动（点 tab 翻到对应页，翻页时选中对应 tab）。
 * tab 的数据可以是 CustomTabEntity 的任何子类列表（如 TabEntity）。
 */
class PagerCommonTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CommonTabLayout(context, attrs, defStyleAttr) {

    private var viewPager: ViewPager? = null
    private var tabSelectListener: OnTabSelectListener? = null

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // Skips pages beyond the tab list and a tab that is already selected, so a page change
            // never reselects a tab or indexes past the tabs.
            if (position < tabCount && currentTab != position) {
                currentTab = position
            }
        }
    }

    init {
        super.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                viewPager?.currentItem = position
                tabSelectListener?.onTabSelect(position)
            }

            override fun onTabReselect(position: Int) {
                tabSelectListener?.onTabReselect(position)
            }
        })
    }

    @JvmName("setTabEntities")
    fun setTabData(tabEntities: ArrayList<out CustomTabEntity>?) {
        // Copies into a new ArrayList<CustomTabEntity> because the parent takes that exact type;
        // null becomes an empty tab list.
        super.setTabData(ArrayList<CustomTabEntity>(tabEntities ?: emptyList()))
    }

    /**
     * 设置 tab 并跟 ViewPager 联动，当前 tab 取 ViewPager 的当前页
     */
    fun setViewPager(viewPager: ViewPager?, tabEntities: ArrayList<out CustomTabEntity>?) {
        // Detaches from the previous pager first, so the old pager no longer moves the tabs.
        this.viewPager?.removeOnPageChangeListener(pageChangeListener)
        this.viewPager = viewPager
        setTabData(tabEntities)
        viewPager?.addOnPageChangeListener(pageChangeListener)
        val current = viewPager?.currentItem ?: 0
        if (current < tabCount) {
            currentTab = current
        }
    }

    override fun setOnTabSelectListener(listener: OnTabSelectListener?) {
        tabSelectListener = listener
    }
}

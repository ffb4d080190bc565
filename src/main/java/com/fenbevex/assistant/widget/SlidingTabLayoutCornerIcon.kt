/*
 * Adds a SlidingTabLayout lookup for a hidden 14 dp ImageView pinned to the top and end of a tab's
 * title. The view is created on first request and cached in the tab view's tag, so later calls
 * return the same one, and the result is null when there is no title view or its parent isn't a
 * RelativeLayout.
 */
package com.fenbevex.assistant.widget

import android.widget.ImageView
import android.widget.RelativeLayout
import com.flyco.tablayout.SlidingTabLayout

/**
 * 题库二级 tab 右上角的角标图片：SlidingTabLayout 的 tab（标题居中的 RelativeLayout）里贴在标题右上方的
 * ImageView，第一次取时加上，默认隐藏；位置超出 tab 数时为 null
 */
fun SlidingTabLayout.getCornerIconView(position: Int): ImageView? {
    val titleView = getTitleView(position) ?: return null
    val tabView = titleView.parent as? RelativeLayout ?: return null
    (tabView.getTag(com.flyco.tablayout.R.id.tv_tab_title) as? ImageView)?.let { return it }
    // Converts 14 dp to pixels, so a density of 3 gives 42 px.
    val size = (14 * resources.displayMetrics.density).toInt()
    val iconView = ImageView(context)
    iconView.visibility = android.view.View.GONE
    val params = RelativeLayout.LayoutParams(size, size)
    params.addRule(RelativeLayout.ALIGN_TOP, titleView.id)
    params.addRule(RelativeLayout.END_OF, titleView.id)
    // A negative top margin of half the size lifts the icon so its centre sits on the title's top
    // edge.
    params.topMargin = -size / 2
    tabView.addView(iconView, params)
    // Caching by tag on this tab keeps repeated calls from stacking more icons.
    tabView.setTag(com.flyco.tablayout.R.id.tv_tab_title, iconView)
    return iconView
}

package com.fenbevex.answerpracticemodule.ui.practice

import com.flyco.tablayout.SegmentTabLayout

/**
 * The answer page recolours the segment bar's fill and stroke for dark mode. The served
 * FlycoTabLayout reads both colours (mBarColor, mBarStrokeColor) when it draws but offers no setter
 * for them, so these set the fields and redraw.
 */
internal fun SegmentTabLayout.setBarColorColor(color: Int) = setBarColorField("mBarColor", color)

internal fun SegmentTabLayout.setBarStrokeColor(color: Int) = setBarColorField("mBarStrokeColor", color)

/**
 * getDeclaredField throws NoSuchFieldException if the library has no field by this name.
 * invalidate() is needed because setting the field alone does not redraw.
 */
private fun SegmentTabLayout.setBarColorField(name: String, color: Int) {
    val field = SegmentTabLayout::class.java.getDeclaredField(name)
    field.isAccessible = true
    field.setInt(this, color)
    invalidate()
}

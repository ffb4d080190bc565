/*
 * Supplies one home page guide step's settings as a lambda that builds a new HighlightParameter on
 * each call.
 */
package com.fenbevex.assistant.main.homepage

import com.quarotra.highlightpro.parameter.HighlightParameter
import com.quarotra.highlightpro.parameter.MarginOffset
import com.quarotra.highlightpro.shape.RectShape
import com.fenbevex.assistant.R

/**
 * Highlights roleTextLeftLayout with tip layout guide_homepage_layout1a, padding 2 on both axes,
 * no margin offset.
 */
internal val HomePageGuideFirst1 = {
    HighlightParameter.Builder()
        .setHighlightViewId(R.id.roleTextLeftLayout)
        .setTipsViewId(R.layout.guide_homepage_layout1a)
        .setHighlightShape(RectShape(0.0F, 0.0F, 10.0F))
        .setHighlightVerticalPadding(2.0F)
        .setHighlightHorizontalPadding(2.0F)
        .setMarginOffset(MarginOffset(0, 0, 0, 0))
        .build()
}

/*
 * Supplies, as a lambda, a home page guide step highlighting dailyPracticeLayout with tip layout
 * guide_homepage_layout2; each call builds a new HighlightParameter.
 */
package com.fenbevex.assistant.main.homepage

import com.quarotra.highlightpro.parameter.HighlightParameter
import com.quarotra.highlightpro.parameter.MarginOffset
import com.quarotra.highlightpro.shape.RectShape
import com.fenbevex.assistant.R

/**
 * Its settings match HomePageGuideFirst2 exactly.
 */
internal val HomePageGuideFirst5 = {
    HighlightParameter.Builder()
        .setHighlightViewId(R.id.dailyPracticeLayout)
        .setTipsViewId(R.layout.guide_homepage_layout2)
        .setHighlightShape(RectShape(6.0F, 6.0F, 10.0F))
        .setHighlightVerticalPadding(12.0F)
        .setHighlightHorizontalPadding(12.0F)
        .setMarginOffset(MarginOffset(6, 6, 6, 6))
        .build()
}

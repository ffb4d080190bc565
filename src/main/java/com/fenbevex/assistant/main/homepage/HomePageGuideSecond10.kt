/*
 * Turns a TranslateAnimation into a lambda giving a guide step that highlights
 * trialsMenuRecyclerView, shows tip layout guide_homepage_layout3 and plays that animation on the
 * tip.
 */
package com.fenbevex.assistant.main.homepage

import android.view.animation.TranslateAnimation
import com.quarotra.highlightpro.parameter.HighlightParameter
import com.quarotra.highlightpro.parameter.MarginOffset
import com.quarotra.highlightpro.shape.RectShape
import com.fenbevex.assistant.R

/**
 * Every parameter built by the returned lambda shares the one animation instance passed in here.
 */
internal fun HomePageGuideSecond10(translateAnimation: TranslateAnimation): () -> HighlightParameter = {
    HighlightParameter.Builder()
        .setHighlightViewId(R.id.trialsMenuRecyclerView)
        .setTipsViewId(R.layout.guide_homepage_layout3)
        .setHighlightShape(RectShape(6.0F, 6.0F, 10.0F))
        .setHighlightVerticalPadding(12.0F)
        .setHighlightHorizontalPadding(12.0F)
        .setMarginOffset(MarginOffset(6, 6, 6, 6))
        .setTipViewDisplayAnimation(translateAnimation)
        .build()
}

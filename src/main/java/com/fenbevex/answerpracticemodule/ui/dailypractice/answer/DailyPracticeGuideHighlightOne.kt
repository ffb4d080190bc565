/*
 * Builds the highlight parameters for the first guide step on the daily practice screen: the view
 * dailyPracticeBottomLayout is highlighted and guide_daily_practice1 is shown as its tips layout.
 * Each call creates a new HighlightParameter from a fresh builder.
 */
package com.fenbevex.answerpracticemodule.ui.dailypractice.answer

import com.quarotra.highlightpro.parameter.Constraints
import com.quarotra.highlightpro.parameter.HighlightParameter
import com.quarotra.highlightpro.parameter.MarginOffset
import com.quarotra.highlightpro.shape.RectShape
import com.fenbevex.answerpracticemodule.R

object DailyPracticeGuideHighlightOne : () -> HighlightParameter {
    override fun invoke(): HighlightParameter {
        // The constraints place the tips view with its start aligned to the highlight's start and
        // its bottom against the highlight's top, so the tip sits above the bottom layout.
        return HighlightParameter.Builder()
            .setHighlightViewId(R.id.dailyPracticeBottomLayout)
            .setTipsViewId(R.layout.guide_daily_practice1)
            .setHighlightShape(RectShape(4f, 4f, 6f))
            .setHighlightVerticalPadding(12f)
            .setHighlightHorizontalPadding(12f)
            .setMarginOffset(MarginOffset(4, 4, 4, 4))
            .setConstraints(Constraints.StartToStartOfHighlight + Constraints.BottomToTopOfHighlight)
            .build()
    }
}

/*
 * Builds the highlight parameters for the second guide step on the daily practice screen. It uses
 * the guide_daily_practice2 tips layout, and each call returns a new instance.
 */
package com.fenbevex.answerpracticemodule.ui.dailypractice.answer

import com.quarotra.highlightpro.parameter.Constraints
import com.quarotra.highlightpro.parameter.HighlightParameter
import com.quarotra.highlightpro.parameter.MarginOffset
import com.quarotra.highlightpro.shape.RectShape
import com.fenbevex.answerpracticemodule.R

object DailyPracticeGuideHighlightTwo : () -> HighlightParameter {
    override fun invoke(): HighlightParameter {

        // Shape, padding, margins and constraints match DailyPracticeGuideHighlightOne value for
        // value, and only the tips layout differs, so a change meant for both steps must be made
        // in both objects.
        return HighlightParameter.Builder()
            .setHighlightViewId(R.id.dailyPracticeBottomLayout)
            .setTipsViewId(R.layout.guide_daily_practice2)
            .setHighlightShape(RectShape(4f, 4f, 6f))
            .setHighlightVerticalPadding(12f)
            .setHighlightHorizontalPadding(12f)
            .setMarginOffset(MarginOffset(4, 4, 4, 4))
            .setConstraints(Constraints.StartToStartOfHighlight + Constraints.BottomToTopOfHighlight)
            .build()
    }
}

/*
 * Supplies the settings for a second guide step: each call builds a new HighlightParameter around
 * the same bottom layout, with the same shape, padding and margins as the first step, but shows
 * the guide_daily_practice2 tips layout.
 */
package com.fenbevex.answerpracticemodule.ui.exam

import com.quarotra.highlightpro.parameter.Constraints
import com.quarotra.highlightpro.parameter.HighlightParameter
import com.quarotra.highlightpro.parameter.MarginOffset
import com.quarotra.highlightpro.shape.RectShape
import com.fenbevex.answerpracticemodule.R

internal object AnswerExamPageGuideHighlightPro2 : () -> HighlightParameter {
    override fun invoke(): HighlightParameter {
        // The two constraints are joined with +, so both apply to the tips view at once.
        return HighlightParameter.Builder()
            .setHighlightViewId(R.id.answerExamBottomLayout)
            .setTipsViewId(R.layout.guide_daily_practice2)
            .setHighlightShape(RectShape(4f, 4f, 6f))
            .setHighlightVerticalPadding(12f)
            .setHighlightHorizontalPadding(12f)
            .setMarginOffset(MarginOffset(4, 4, 4, 4))
            .setConstraints(Constraints.StartToStartOfHighlight + Constraints.BottomToTopOfHighlight)
            .build()
    }
}

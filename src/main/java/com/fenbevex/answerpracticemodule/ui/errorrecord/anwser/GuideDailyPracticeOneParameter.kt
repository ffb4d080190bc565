/*
 * Builds a fresh highlight parameter on each call. It spotlights answerBottomLayout with a
 * RectShape padded 12 on both axes and places the guide_daily_practice1 tip layout at the
 * highlight's start edge and top, with margins of 4. Only the tip layout differs from the other
 * two guide parameters.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord.anwser

import com.quarotra.highlightpro.parameter.Constraints
import com.quarotra.highlightpro.parameter.HighlightParameter
import com.quarotra.highlightpro.parameter.MarginOffset
import com.quarotra.highlightpro.shape.RectShape
import com.fenbevex.answerpracticemodule.R

object GuideDailyPracticeOneParameter : () -> HighlightParameter {
    override fun invoke(): HighlightParameter = HighlightParameter.Builder()
        .setHighlightViewId(R.id.answerBottomLayout)
        .setTipsViewId(R.layout.guide_daily_practice1)
        .setHighlightShape(RectShape(4f, 4f, 6f))
        .setHighlightVerticalPadding(12f)
        .setHighlightHorizontalPadding(12f)
        .setMarginOffset(MarginOffset(4, 4, 4, 4))
        .setConstraints(Constraints.StartToStartOfHighlight + Constraints.BottomToTopOfHighlight)
        .build()
}

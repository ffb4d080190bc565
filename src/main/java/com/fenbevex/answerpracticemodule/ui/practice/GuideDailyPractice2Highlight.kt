/*
 * Builds the highlight settings for the second daily practice guide. A new parameter is built on
 * each invoke. The answer bottom layout is outlined with a rectangle shape, 12 padding on each
 * axis and 4 margin on every side. The guide_daily_practice2 tip layout is constrained to the
 * highlight's start edge and above it.
 */
package com.fenbevex.answerpracticemodule.ui.practice

import com.quarotra.highlightpro.parameter.Constraints
import com.quarotra.highlightpro.parameter.HighlightParameter
import com.quarotra.highlightpro.parameter.MarginOffset
import com.quarotra.highlightpro.shape.RectShape
import com.fenbevex.answerpracticemodule.R

internal object GuideDailyPractice2Highlight : () -> HighlightParameter {
  override fun invoke(): HighlightParameter {
    return HighlightParameter.Builder()
            .setHighlightViewId(R.id.answerBottomLayout)
            .setTipsViewId(R.layout.guide_daily_practice2)
            .setHighlightShape(RectShape(4f, 4f, 6f))
            .setHighlightVerticalPadding(12f)
            .setHighlightHorizontalPadding(12f)
            .setMarginOffset(MarginOffset(4, 4, 4, 4))
            .setConstraints(Constraints.StartToStartOfHighlight + Constraints.BottomToTopOfHighlight)
            .build()
  }

}

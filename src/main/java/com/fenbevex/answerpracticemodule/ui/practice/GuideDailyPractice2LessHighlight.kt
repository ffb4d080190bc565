/*
 * Builds a fresh highlight parameter on each invoke, with the same settings as
 * GuideDailyPractice2Highlight. It outlines the answer bottom layout with a rectangle shape, 12
 * padding and 4 margin on every side. It places the guide_daily_practice2 tip layout above the
 * highlight, aligned to its start edge.
 */
package com.fenbevex.answerpracticemodule.ui.practice

import com.quarotra.highlightpro.parameter.Constraints
import com.quarotra.highlightpro.parameter.HighlightParameter
import com.quarotra.highlightpro.parameter.MarginOffset
import com.quarotra.highlightpro.shape.RectShape
import com.fenbevex.answerpracticemodule.R

internal object GuideDailyPractice2LessHighlight : () -> HighlightParameter {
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

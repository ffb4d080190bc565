/*
 * Builds, on each invoke, HighlightPro settings identical to GuideHighlightProLess:
 * answerBottomLayout is highlighted with a padded rectangle and guide_daily_practice2 is shown as
 * the tip. The tip is aligned to the highlight's start edge and sits above its top, with a margin
 * offset of 4 on every side.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord.removedtopic

import com.quarotra.highlightpro.parameter.Constraints
import com.quarotra.highlightpro.parameter.HighlightParameter
import com.quarotra.highlightpro.parameter.MarginOffset
import com.quarotra.highlightpro.shape.RectShape
import com.fenbevex.answerpracticemodule.R

internal object GuideHighlightProSecond : () -> HighlightParameter {
  override fun invoke(): HighlightParameter {
    return run {
      val shape = RectShape(4f, 4f, 6f)

      HighlightParameter.Builder()
        .setHighlightViewId(R.id.answerBottomLayout)
        .setTipsViewId(R.layout.guide_daily_practice2)
        .setHighlightShape(shape)
        .setHighlightVerticalPadding(12f)
        .setHighlightHorizontalPadding(12f)
        .setMarginOffset(MarginOffset(4, 4, 4, 4))
        .setConstraints(Constraints.StartToStartOfHighlight + Constraints.BottomToTopOfHighlight)
        .build()
    }
  }
}

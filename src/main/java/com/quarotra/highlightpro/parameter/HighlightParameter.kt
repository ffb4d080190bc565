package com.quarotra.highlightpro.parameter

import android.view.View
import android.view.animation.Animation
import com.quarotra.highlightpro.shape.RectShape

/**
 * One guide step: the view to highlight (by id, looked up when the step shows, or the view itself),
 * the shape of the hole and the padding around it, and the tip layout placed by [constraints]
 * against the highlighted area.
 */
class HighlightParameter private constructor(
    val highlightViewId: Int,
    val highlightView: View?,
    val tipsViewId: Int,
    val highlightShape: RectShape,
    val highlightVerticalPadding: Float,
    val highlightHorizontalPadding: Float,
    val marginOffset: MarginOffset,
    val constraints: List<Constraints>,
    val tipViewDisplayAnimation: Animation?
) {

    class Builder {
        /**
         * NO_ID finds no view, so without setHighlightView the step shows no hole.
         */
        private var highlightViewId = View.NO_ID
        private var highlightView: View? = null
        /**
         * 0 shows no tip; the overlay still dims and takes taps.
         */
        private var tipsViewId = 0
        /**
         * Each Builder gets its own RectShape with square, sharp corners.
         */
        private var highlightShape = RectShape()
        private var highlightVerticalPadding = 0f
        private var highlightHorizontalPadding = 0f
        private var marginOffset = MarginOffset()
        /**
         * By default the tip sits below the highlight with its left edge on the highlight's,
         * matching onLayout's starting position.
         */
        private var constraints: List<Constraints> = Constraints.TopToBottomOfHighlight + Constraints.StartToStartOfHighlight
        private var tipViewDisplayAnimation: Animation? = null

        fun setHighlightViewId(id: Int) = apply { highlightViewId = id }

        /**
         * Takes precedence over the id. The parameter keeps a reference to this view for as long
         * as the parameter lives.
         */
        fun setHighlightView(view: View) = apply { highlightView = view }

        /** Layout resource of the tip shown next to the highlight; 0 shows none. */
        fun setTipsViewId(layoutId: Int) = apply { tipsViewId = layoutId }

        fun setHighlightShape(shape: RectShape) = apply { highlightShape = shape }

        /** dp added above and below the highlighted view. */
        fun setHighlightVerticalPadding(padding: Float) = apply { highlightVerticalPadding = padding }

        /** dp added left and right of the highlighted view. */
        fun setHighlightHorizontalPadding(padding: Float) = apply { highlightHorizontalPadding = padding }

        fun setMarginOffset(offset: MarginOffset) = apply { marginOffset = offset }

        fun setConstraints(constraints: List<Constraints>) = apply { this.constraints = constraints }

        fun setTipViewDisplayAnimation(animation: Animation) = apply { tipViewDisplayAnimation = animation }

        /**
         * Each build takes the Builder's current values, so one Builder can make several steps;
         * the constraints list is passed as is, not copied.
         */
        fun build() = HighlightParameter(
            highlightViewId, highlightView, tipsViewId, highlightShape, highlightVerticalPadding,
            highlightHorizontalPadding, marginOffset, constraints, tipViewDisplayAnimation
        )
    }
}

/*
 * Runs a step-by-step guide over a screen. Steps are stored as factories and built only when they
 * show. show adds one full-size overlay to the container's root view, and next advances the shared
 * current index and has the overlay draw each step's hole and place its tip. Going past the last
 * step runs dismiss, which removes the overlay and calls the callback; overlay doubles as the flag
 * that the guide is on screen.
 */
package com.quarotra.highlightpro

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.quarotra.highlightpro.parameter.Constraints
import com.quarotra.highlightpro.parameter.HighlightParameter

/**
 * Guide overlay: dims the whole window except a hole around the highlighted view and shows a tip
 * layout next to it. Each [setHighlightParameter] adds one step; a tap (or back, when
 * [interceptBackPressed] is on) moves to the next step and after the last one the overlay goes and
 * the dismiss callback runs. Views are looked up in the activity, or in the container given to
 * [with], when their step shows.
 */
class HighlightPro private constructor(private val container: ViewGroup) {

    /**
     * Each factory runs in next when its step comes up, so a parameter can refer to views that
     * exist by then.
     */
    private val steps = mutableListOf<() -> HighlightParameter>()
    private var onDismissCallback: (() -> Unit)? = null
    private var interceptBackPressed = false
    private var overlay: HighlightOverlay? = null
    /**
     * Index of the step on screen; -1 before the first, since next increments before it reads.
     */
    private var current = -1

    companion object {
        @JvmStatic
        fun with(activity: Activity): HighlightPro = HighlightPro(activity.window.decorView as ViewGroup)

        @JvmStatic
        fun with(container: ViewGroup): HighlightPro = HighlightPro(container)
    }

    fun setHighlightParameter(parameter: () -> HighlightParameter): HighlightPro {
        steps.add(parameter)
        return this
    }

    fun setOnDismissCallback(callback: () -> Unit): HighlightPro {
        onDismissCallback = callback
        return this
    }

    /** With true, the back key moves the guide on instead of reaching the page. */
    fun interceptBackPressed(intercept: Boolean): HighlightPro {
        interceptBackPressed = intercept
        return this
    }

    /** Shows the first step once the container has been laid out. */
    fun show() {
        if (steps.isEmpty() || overlay != null) return
        container.post {
            // If the root is not a ViewGroup, nothing is shown and overlay stays null.
            val decor = container.rootView as? ViewGroup ?: return@post
            val view = HighlightOverlay(container.context)
            // The listener makes the overlay clickable, so it takes every tap, inside the hole as
            // well, and views beneath get none.
            view.setOnClickListener { next() }
            if (interceptBackPressed) {
                view.isFocusableInTouchMode = true
                view.setOnKeyListener { _, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Only the key's release advances; the press is consumed too, so one press
                        // moves exactly one step.
                        if (event.action == KeyEvent.ACTION_UP) next()
                        true
                    } else false
                }
            }
            decor.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // The overlay must hold focus for its key listener to see back presses, and it can
            // take focus only once attached.
            if (interceptBackPressed) view.requestFocus()
            overlay = view
            next()
        }
    }

    /** Removes the overlay at once; the dismiss callback runs as after the last step. */
    fun dismiss() {
        val view = overlay ?: return
        // Cleared first, so a dismiss or next called from the callback finds no overlay and
        // returns.
        overlay = null
        (view.parent as? ViewGroup)?.removeView(view)
        onDismissCallback?.invoke()
    }

    private fun next() {
        val view = overlay ?: return
        current++
        if (current >= steps.size) {
            dismiss()
            return
        }
        view.showStep(steps[current](), container)
    }

    @SuppressLint("ViewConstructor")
    private class HighlightOverlay(context: Context) : FrameLayout(context) {
        private val density = context.resources.displayMetrics.density
        private val dimPaint = Paint().apply { color = Color.parseColor("#B3000000") }
        private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
        private var hole: RectF? = null
        private var parameter: HighlightParameter? = null

        init {
            setWillNotDraw(false)
            // The hole is cut into this view's own layer, so it clears only the dim colour.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        fun showStep(step: HighlightParameter, container: ViewGroup) {
            parameter = step
            // Drops the previous step's tip, so onLayout's child 0 is this step's tip.
            removeAllViews()
            // An explicit view wins over the id; with the default View.NO_ID, findViewById returns
            // null and no hole is cut.
            val target = step.highlightView ?: container.findViewById<View>(step.highlightViewId)
            // A missing or hidden target leaves hole null, so the whole overlay stays dim and
            // onLayout places the tip against the centre.
            hole = target?.takeIf { it.isShown }?.let { holeRect(it, step) }
            if (step.tipsViewId != 0) {
                val tip = LayoutInflater.from(context).inflate(step.tipsViewId, this, false)
                addView(tip)
                step.tipViewDisplayAnimation?.let { tip.startAnimation(it) }
            }
            requestLayout()
            invalidate()
        }

        private fun holeRect(target: View, step: HighlightParameter): RectF {
            val at = IntArray(2)
            val me = IntArray(2)
            target.getLocationInWindow(at)
            getLocationInWindow(me)
            // Example: a 200 by 80 px target at window (100, 300), the overlay at (0, 0), 4 dp
            // across and 8 dp up and down at density 2 give RectF(92, 284, 308, 396).
            val h = step.highlightHorizontalPadding * density
            val v = step.highlightVerticalPadding * density
            val left = (at[0] - me[0]).toFloat()
            val top = (at[1] - me[1]).toFloat()
            return RectF(left - h, top - v, left + target.width + h, top + target.height + v)
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            super.onLayout(changed, left, top, right, bottom)
            val tip = if (childCount > 0) getChildAt(0) else return
            val step = parameter ?: return
            // With no hole the area is a zero-size rect at the centre, so the constraints measure
            // from there.
            val area = hole ?: RectF(width / 2f, height / 2f, width / 2f, height / 2f)
            val m = step.marginOffset
            var x = area.left + m.start * density
            var y = area.bottom + m.top * density
            // Constraints apply in list order and a later one on the same axis overrides an
            // earlier one; e.g. BottomToTopOfHighlight with area top 284, tip height 100 and
            // m.bottom 10 at density 2 gives y = 164.
            for (c in step.constraints) {
                when (c) {
                    Constraints.TopToTopOfHighlight -> y = area.top + m.top * density
                    Constraints.BottomToTopOfHighlight -> y = area.top - tip.measuredHeight - m.bottom * density
                    Constraints.BottomToBottomOfHighlight -> y = area.bottom - tip.measuredHeight - m.bottom * density
                    Constraints.TopToBottomOfHighlight -> y = area.bottom + m.top * density
                    Constraints.StartToStartOfHighlight -> x = area.left + m.start * density
                    Constraints.StartToEndOfHighlight -> x = area.right + m.start * density
                    Constraints.EndToEndOfHighlight -> x = area.right - tip.measuredWidth - m.end * density
                    Constraints.EndToStartOfHighlight -> x = area.left - tip.measuredWidth - m.end * density
                }
            }
            tip.layout(x.toInt(), y.toInt(), x.toInt() + tip.measuredWidth, y.toInt() + tip.measuredHeight)
        }

        override fun dispatchDraw(canvas: Canvas) {
            // Dim first, then clear the hole, then draw the children, so the hole never clears the
            // tip.
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dimPaint)
            val rect = hole
            val step = parameter
            if (rect != null && step != null) step.highlightShape.draw(canvas, rect, holePaint, density)
            super.dispatchDraw(canvas)
        }
    }
}

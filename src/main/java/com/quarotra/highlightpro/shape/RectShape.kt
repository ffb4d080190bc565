package com.quarotra.highlightpro.shape

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

/**
 * Rounded-rectangle hole cut around the highlighted view: [rx] and [ry] are the corner radii and
 * [blurRadius] softens the hole's edge (0 for a sharp edge), all in dp.
 */
class RectShape(
    val rx: Float = 0f,
    val ry: Float = 0f,
    val blurRadius: Float = 0f
) {

    /**
     * Clears [rect] out of what is already drawn on [canvas] with [paint] (a CLEAR paint), so the
     * dimmed layer shows the view beneath. [density] turns the dp values into pixels.
     */
    fun draw(canvas: Canvas, rect: RectF, paint: Paint, density: Float) {
        // The paint is shared by every step, so the mask filter is set on each draw; null clears a
        // blur left from an earlier step.
        paint.maskFilter = if (blurRadius > 0f) BlurMaskFilter(blurRadius * density, BlurMaskFilter.Blur.NORMAL) else null
        // rx and ry of 0 give square corners.
        canvas.drawRoundRect(rect, rx * density, ry * density, paint)
    }
}

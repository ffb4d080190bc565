/*
 * Draws one dashed line through the middle of the view, horizontally or vertically, with styling
 * read once from XML attributes when the view is built. The constructor sets up a single Paint
 * that onDraw reuses, and setBgColor changes only that Paint's color before redrawing.
 */
package com.fenbevex.baselibmodule.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fenbevex.baselibmodule.R;

/**
 * custom DividerView to draw dash line
 **/
public class DividerView extends View {

    /**
     * onDraw checks only for ORIENTATION_HORIZONTAL, so any other orientation value draws a
     * vertical line.
     */
    public static int ORIENTATION_HORIZONTAL = 0;
    public static int ORIENTATION_VERTICAL = 1;

    private Paint mPaint;
    private int orientation;

    public DividerView(Context context) {
        this(context, null);
    }

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.DividerView, 0, 0);
        int dashLength = 0;
        int dashGap = 0;
        int dashThickness = 0;
        int dashColor = Color.BLACK;
        try {
            // Fallbacks are raw pixels, not dp: 5px dashes, 5px gaps and 3px thickness when an
            // attribute is absent.
            dashGap = typedArray.getDimensionPixelSize(R.styleable.DividerView_dashGap, 5);
            dashLength = typedArray.getDimensionPixelSize(R.styleable.DividerView_dashLength, 5);
            dashThickness = typedArray.getDimensionPixelSize(R.styleable.DividerView_dashThickness, 3);
            dashColor = typedArray.getColor(R.styleable.DividerView_divider_line_color, Color.BLACK);
            orientation = typedArray.getInt(R.styleable.DividerView_divider_orientation, ORIENTATION_HORIZONTAL);
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            typedArray.recycle();
        }
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(dashColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dashThickness);
        // The intervals alternate drawn and skipped lengths, starting at phase 0.
        mPaint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashGap}, 0));
    }

    // 虚线颜色
    public void setBgColor(int color) {
        // Dash pattern and thickness keep their XML values.
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (orientation == ORIENTATION_HORIZONTAL) {
            // The line spans the full width at half the height, so y is 10 for a 20px tall view.
            float centerY = getHeight() * 0.5f;
            canvas.drawLine(0, centerY, getWidth(), centerY, mPaint);
        } else {
            float centerX = getWidth() * 0.5f;
            canvas.drawLine(centerX, 0, centerX, getHeight(), mPaint);
        }
    }
}

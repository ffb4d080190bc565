/*
 * Draws the span's text on a filled rounded rectangle, padded on each side by the corner radius.
 */
package com.fenbevex.baselibmodule.widget.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * 带背景色的招聘帖子 title 前标签
 */
public class BackgroundSpanEmployment extends ReplacementSpan {
    /**
     * Width worked out in getSize and reused by draw for the same text.
     */
    private int size;
    private int textColor;
    private int radius;
    private int bgColor;

    public BackgroundSpanEmployment(int textColor, int bgColor) {
        this(textColor, bgColor, 0);
    }

    public BackgroundSpanEmployment(int textColor, int bgColor, int radius) {
        this.textColor = textColor;
        this.bgColor = bgColor;
        this.radius = radius;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // e.g. text 40 px wide with radius 6 gives 40 + 12 = 52 px; with the two-argument
        // constructor the radius is 0, giving square corners and no padding.
        size = (int) paint.measureText(text, start, end) + radius * 2;  //  左右各加一个radius
        return size;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        paint.setColor(bgColor);
        paint.setAntiAlias(true);
        //  x:绘制span的左边的位置；top:该行文本的top；y:文本的baseline，不考虑字母变形是文本的底部位置；bottom:该行文本的bottom
        RectF rect = new RectF(x, y + paint.ascent() - 4, x + size, y + paint.descent() + 4);
        // The box runs from 4 px above the font ascent to 4 px below the descent around baseline
        // y; fm is left alone, so the line height does not grow.
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + radius, y, paint);  //  绘图起始位置要加一个radius
    }
}

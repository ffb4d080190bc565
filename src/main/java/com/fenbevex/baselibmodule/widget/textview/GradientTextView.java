/*
 * Draws text filled with a linear gradient, with an optional outline pass beneath it. Colours,
 * angles and stroke width are read once from XML attributes. When a stroke width is set, onDraw
 * runs the parent's onDraw twice: first in stroke style with the stroke shader or colour, then in
 * fill style with the fill shader. createShader builds each gradient from the current size and
 * returns null, which leaves the plain text colour, when colours are missing or the view is
 * unmeasured.
 */
package com.fenbevex.baselibmodule.widget.textview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenbevex.baselibmodule.R;

/**
 * 渐变色文字：文字用起始色、中间色、结束色按角度渐变填充；设置了描边宽度时先画一层（可渐变的）描边
 */
public class GradientTextView extends AppCompatTextView {

    private static final int NO_COLOR = 0;

    private final float angle;
    private final float rtlAngle;
    private final int startColor;
    private final int centerColor;
    private final int endColor;

    private final float strokeAngle;
    private final float strokeRtlAngle;
    private final int strokeStartColor;
    private final int strokeCenterColor;
    private final int strokeEndColor;
    private final float strokeWidth;
    private final int strokeTextColor;

    public GradientTextView(Context context) {
        this(context, null);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView);
        try {
            angle = a.getFloat(R.styleable.GradientTextView_gradient_angle, 0f);
            // Angles fall back in a chain (rtl to angle, stroke to angle, stroke rtl to stroke),
            // so gradient_angle alone drives all four.
            rtlAngle = a.getFloat(R.styleable.GradientTextView_gradient_rtl_angle, angle);
            startColor = a.getColor(R.styleable.GradientTextView_gradient_startColor, NO_COLOR);
            centerColor = a.getColor(R.styleable.GradientTextView_gradient_centerColor, NO_COLOR);
            endColor = a.getColor(R.styleable.GradientTextView_gradient_endColor, NO_COLOR);
            strokeAngle = a.getFloat(R.styleable.GradientTextView_gradient_stroke_angle, angle);
            strokeRtlAngle = a.getFloat(R.styleable.GradientTextView_gradient_stroke_rtl_angle, strokeAngle);
            strokeStartColor = a.getColor(R.styleable.GradientTextView_gradient_stroke_startColor, NO_COLOR);
            strokeCenterColor = a.getColor(R.styleable.GradientTextView_gradient_stroke_centerColor, NO_COLOR);
            strokeEndColor = a.getColor(R.styleable.GradientTextView_gradient_stroke_endColor, NO_COLOR);
            strokeWidth = a.getDimension(R.styleable.GradientTextView_gradient_stroke_strokeWidth, 0f);
            strokeTextColor = a.getColor(R.styleable.GradientTextView_gradient_stroke_textColor, NO_COLOR);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        boolean rtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        if (strokeWidth > 0) {
            // Outline pass: the stroke gradient, or the plain stroke colour, drawn under the text.
            ColorStateList textColors = getTextColors();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            Shader strokeShader = createShader(rtl ? strokeRtlAngle : strokeAngle, strokeStartColor, strokeCenterColor, strokeEndColor);
            paint.setShader(strokeShader);
            // A plain stroke colour replaces the text colours only when no stroke gradient exists.
            // The colours saved above are restored after this pass.
            if (strokeShader == null && strokeTextColor != NO_COLOR) {
                setTextColor(strokeTextColor);
            }
            super.onDraw(canvas);
            // The paint is shared with the fill pass, so its style and width are reset here; left
            // in stroke style, the fill would draw outlines only.
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
            if (strokeShader == null && strokeTextColor != NO_COLOR) {
                setTextColor(textColors);
            }
        }
        paint.setShader(createShader(rtl ? rtlAngle : angle, startColor, centerColor, endColor));
        super.onDraw(canvas);
        // Clearing the shader leaves no gradient on the paint between draws.
        paint.setShader(null);
    }

    /**
     * A linear gradient across the view at the given angle (0 = left to right, 90 = top to
     * bottom); null when no start or end colour is set.
     */
    private Shader createShader(float degrees, int start, int center, int end) {
        // Zero width or height means there is no layout yet, so no gradient is built for that
        // draw.
        if (start == NO_COLOR || end == NO_COLOR || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        double radians = Math.toRadians(degrees);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The gradient line runs through the centre, scaled by half the width and half the height.
        // A 200x100 view at 45 degrees gives dx 70.7 and dy 35.4, so the line goes from (29.3,
        // 14.6) to (170.7, 85.4).
        float dx = (float) (Math.cos(radians) * getWidth() / 2f);
        float dy = (float) (Math.sin(radians) * getHeight() / 2f);
        // Null positions spread the colours evenly, which puts a centre colour at the midpoint;
        // CLAMP extends the end colours past the ends of the line.
        int[] colors = center != NO_COLOR ? new int[]{start, center, end} : new int[]{start, end};
        return new LinearGradient(cx - dx, cy - dy, cx + dx, cy + dy, colors, null, Shader.TileMode.CLAMP);
    }
}

/*
 * A circular countdown view that draws a full background ring, a gradient arc that grows clockwise
 * from the top as seconds pass, and the remaining seconds in the centre. start() runs the inner
 * main-looper handler. Each second the handler reports the current value to the ITimerCallback,
 * decrements progress and redraws. Once progress reaches zero, or ticking has been turned off, it
 * calls end(). progress is the state shared between the handler and onDraw, and stroke width,
 * colours and text size come from XML attributes, with the class defaults as fallbacks.
 */
package com.fenbevex.baselibmodule.widget.checkcode;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.fenbevex.baselibmodule.R;

/**
 * 圆形倒计时进度视图
 *
 */
public class CircleProgressView extends View {

    private Paint mForePaint;
    private Paint mBgPaint;
    private Paint mTextPaint;

    /**
     * Fallback size in pixels, not dp, that measure() uses when the parent does not fix the size.
     */
    public static final int DEFAULT_MIN_SIZE = 28;
    public static final int DEFAULT_MAX = 60;

    /**
     * Default ring stroke width in dp, converted to pixels in the constructor.
     */
    public static final int DEFAULT_SIZE = 2;

    public static final int DEFAULT_START_COLOR = 0xff5198f9;
    public static final int DEFAULT_BOTTOM_COLOR = 0xffeeeeee;
    public static final int DEFAULT_END_COLOR = 0xff1999fe;


    /**
     * Default text size in sp, converted to pixels in the constructor.
     */
    public static final int DEFAULT_TEXTSIZE = 15;
    public static final int DEFAULT_TEXTCOLOR = 0xff1999fe;



    /**
     * Stroke width in pixels for both rings; onDraw also subtracts it from the diameter so the
     * stroke fits.
     */
    private int size;
    private int startColor = DEFAULT_START_COLOR;
    private int bottomColor = DEFAULT_BOTTOM_COLOR;
    private int endColor = DEFAULT_END_COLOR;



    private int textSize;       //文字大小
    private int textColor = DEFAULT_TEXTCOLOR;  //文字颜色
    // 倒计时进度
    private int progress = DEFAULT_MAX;


    private Rect textRect = new Rect();
    private RectF mRectF = new RectF();

    private ITimerCallback mCallback;
    /**
     * Built on the first draw from that draw's centre and then reused.
     */
    private SweepGradient mSweepGradient;
    private TimerHandler mHandler = new TimerHandler(Looper.getMainLooper());
    /**
     * Set from the constructor's context; the handler stops queueing ticks once this activity is
     * finishing.
     */
    private Activity mActivity;

    private class TimerHandler extends Handler {

        public static final int ONE_SECOND = 1000;

        public TimerHandler(Looper looper) {
            super(looper);
        }

        private boolean isEnable = true;

        //暂停倒计时
        private void cancel() {
            isEnable = false;
        }

        //重新倒计时
        private void reset() {
            isEnable = true;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Collapses duplicate chains: if start() is called while a tick is queued, the extra
            // message is dropped, so the count still moves once per second.
            removeMessages(0);

            if (mCallback != null) {
                // Reports the value before the decrement, so listeners get 60, 59, ... 1, and
                // finally 0 on the tick that calls end().
                mCallback.progress(progress);
            }
            if (progress > 0 && isEnable) {
                progress--;
                //主线程更新界面
                invalidateView();
                if (isEnable) {
                    // When the activity is finishing, no further tick is queued, so end() is not
                    // called for that run.
                    if (mActivity != null && !mActivity.isFinishing()) {
                        sendEmptyMessageDelayed(0, ONE_SECOND);
                    }
                }
            } else {
                //倒计时完成
                if (mCallback != null) {
                    mCallback.end();
                }
            }
        }

        //开始倒计时
        public void startTime() {
            isEnable = true;
            progress = DEFAULT_MAX;
            // Redraws at once, so the full 60s and an empty arc show before the first tick.
            invalidateView();
            if (mCallback != null) {
                mCallback.start();
            }
            sendEmptyMessageDelayed(0, ONE_SECOND);
        }
    }


    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cast needs an Activity context; any other context throws ClassCastException here.
        mActivity = (Activity) context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        // getDimension returns pixels; at density 2 the default 2 dp becomes 4 px.
        size = (int) typedArray.getDimension(R.styleable.CircleProgressView_width, dpTopx(context, DEFAULT_SIZE));
        startColor = typedArray.getColor(R.styleable.CircleProgressView_start_color, DEFAULT_START_COLOR);
        bottomColor = typedArray.getColor(R.styleable.CircleProgressView_bottom_color, DEFAULT_BOTTOM_COLOR);
        endColor = typedArray.getColor(R.styleable.CircleProgressView_end_color, DEFAULT_END_COLOR);

        textSize = (int) typedArray.getDimension(R.styleable.CircleProgressView_text_size, spTopx(context, DEFAULT_TEXTSIZE));
        textColor = typedArray.getColor(R.styleable.CircleProgressView_text_color, DEFAULT_TEXTCOLOR);
        typedArray.recycle();


        // Padding is forced to zero because onDraw lays out from the full measured size and
        // ignores padding.
        setPadding(0, 0, 0, 0);
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setDither(true);
        mTextPaint.setColor(textColor);
        mTextPaint.setTextSize(textSize);


        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
        mBgPaint.setDither(true);
        mBgPaint.setColor(bottomColor);
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(size);

        mForePaint = new Paint();
        mForePaint.setAntiAlias(true);
        mForePaint.setDither(true);
        mForePaint.setStyle(Paint.Style.STROKE);
        mForePaint.setStrokeWidth(size);
        // BUTT caps end the arc exactly at the swept angle, with no rounded overhang past the top.
        mForePaint.setStrokeCap(Paint.Cap.BUTT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measure(widthMeasureSpec);
        int height = measure(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private int measure(int measureSpec) {
        int result;
        int specSize = View.MeasureSpec.getSize(measureSpec);
        int specMode = View.MeasureSpec.getMode(measureSpec);

        // EXACTLY uses the given size; AT_MOST takes at most 28 px, so a 100 px limit gives
        // min(28, 100) = 28; UNSPECIFIED takes 28.
        if (specMode == View.MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == View.MeasureSpec.AT_MOST) {
            result = Math.min(DEFAULT_MIN_SIZE, specSize);
        } else {
            result = DEFAULT_MIN_SIZE;
        }
        return result;
    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width = getMeasuredWidth();
        float height = getMeasuredHeight();

        float centerX = width / 2;
        float centerY = height / 2;

        // Subtracting the stroke width keeps the stroke, which is centred on the path, inside the
        // view: a 28 px view with a 4 px stroke gives radius 12, so the stroke spans 10 to 14 px
        // from centre.
        float radius = (Math.min(width, height) - size) / 2;
        // 画底色弧
        canvas.drawArc(centerX - radius, centerY - radius, centerX + radius, centerY + radius, 0, 360, false, mBgPaint);

        // 画前景弧
        canvas.save();
        // Rotating by -90 moves angle 0 from three o'clock to twelve, so the arc starts at the
        // top.
        canvas.rotate(-90,centerX,centerY);

        // The elapsed share of the full count times 360: progress 45 gives (1 - 45/60) * 360 = 90
        // degrees, 60 gives 0, and 0 gives a full ring.
        float sweepAngle = (1 - (float) progress / DEFAULT_MAX) * 360;

        if(mSweepGradient == null){
            mSweepGradient = new SweepGradient(centerX, centerY, startColor, endColor);
            mForePaint.setShader(mSweepGradient);
        }
        canvas.drawArc(centerX - radius, centerY - radius, centerX + radius, centerY + radius, 0,  sweepAngle, false, mForePaint);
        canvas.restore();

        // draw text
        mTextPaint.getTextBounds(progress + "", 0, (progress + "").length(), textRect);
        // ascent is negative, so subtracting the average of descent and ascent from centerY puts
        // the text's vertical middle on the centre.
        float baseY = centerY - (mTextPaint.getFontMetrics().descent + mTextPaint.getFontMetrics().ascent) / 2;
        // Only the digits are measured, so the number is centred and the trailing s reaches past
        // it to the right.
        canvas.drawText(progress + "s", centerX - textRect.width() / 2, baseY, mTextPaint);
    }


    /**
     * Interpolates each RGB channel linearly between the two colours that bracket fraction, with
     * the colours spaced evenly over 0 to 1. Alpha is dropped, so the result is opaque. For
     * 0x000000 and 0x0000ff at fraction 0.5, blue is 0 - (0 - 255) * 0.5 * 1 = 127.5, truncated to
     * 127.
     */
    public int getCurrentColor(float fraction, int[] colors) {
        float[][] rgbs = new float[colors.length][3];
        for (int i = 0; i < rgbs.length; i++) {
            float[] rgb = rgbs[i];
            rgb[0] = (0xff0000 & colors[i]) >> 16;
            rgb[1] = (0xff00 & colors[i]) >> 8;
            rgb[2] = (0xff & colors[i]);
        }

        float[] dstRGB = new float[3];
        for (int i = 0; i < dstRGB.length; i++) {
            for (int j = 0; j < rgbs.length; j++) {
                if (rgbs.length == 1) {
                    dstRGB = rgbs[j];
                } else if (fraction == (float) j / (rgbs.length - 1)) {
                    dstRGB = rgbs[j];
                } else if (fraction > (float) j / (rgbs.length - 1) && fraction < (float) (j + 1) / (rgbs.length - 1)) {
                    dstRGB[i] = rgbs[j][i] - (rgbs[j][i] - (rgbs[j + 1][i])) * (fraction - (float) (j) / (rgbs.length - 1)) * (rgbs.length - 1);
                }
            }
        }
        return Color.rgb((int) dstRGB[0], (int) dstRGB[1], (int) dstRGB[2]);
    }


    public void start() {
        mHandler.startTime();
    }

    private int dpTopx(Context context, int dpValue) {
        // The cast truncates toward zero, so fractional pixel results round down.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
        return px;
    }

    private int spTopx(Context context, float spValue) {
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
        return px;
    }


    public void setCallback(ITimerCallback callback) {
        mCallback = callback;
    }


    public interface ITimerCallback {
        /**
         * 倒计时数值
         *
         * @param progress 剩余秒数
         */
        void progress(int progress);

        /**
         * 倒计时开始
         */
        void start();

        /**
         * 倒计时结束
         */
        void end();
    }


    private void invalidateView() {
        // Ticks run on the main looper, so the handler takes this branch; postInvalidate covers
        // calls from other threads.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    /**
     * Only stops further ticks. The next pending tick then calls end(). The flag stays off until
     * reset() or start().
     */
    public void cancel() {
        mHandler.cancel();

    }

    /**
     * Only turns ticking back on; it neither resets progress nor queues a tick, so start() is
     * still needed to run again.
     */
    public void reset() {
        mHandler.reset();
    }
}

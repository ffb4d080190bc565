/*
 * A verification-code button that, once tapped, hides itself behind a text countdown and comes
 * back when the count ends. A tap runs startStatus(), which disables the button, sets isCountDown
 * and starts the inner main-looper handler. Each one-second tick shows the remaining seconds in
 * downTextView and hides the button. The tick that finds zero, or a tick after a cancel, runs
 * endStatus() to restore the button. progress and isCountDown are shared by the view and the
 * handler, and both are touched only on the main thread.
 */
package com.fenbevex.baselibmodule.widget.checkcode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenbevex.baselibmodule.R;

public class CheckCodeTextView extends RelativeLayout {

    private TextView mButtonGet;
    /**
     * Fallback label that setCheckCodeButtonText uses when given null or empty text.
     */
    private String btnText = "获取验证码";//获取验证码

    private onCheckCodeClick onCheckCodeClick;

    private boolean enabledClick = true;//是否可点击

    // 倒计时进度
    private int progress = DEFAULT_MAX;
    // 下部分颜色
    private int downTextColor = DEFAULT_COLOR;
    // 默认颜色
    private int defaultTextColor = DEFAULT_COLOR;

    public static final int DEFAULT_MAX = 60;
    public static final int DEFAULT_COLOR = 0xff478eff;

    private TextView downTextView;

    /**
     * Read by every tick; when false the tick ends the countdown instead of showing a number, so
     * endStatus() clearing it stops the display at the next tick.
     */
    boolean isCountDown = false;//当前是否为倒计时状态

    /**
     * Bound to the main looper, so ticks and the view changes they make run on the UI thread.
     */
    private TimerHandler mHandler = new TimerHandler(Looper.getMainLooper());
    private class TimerHandler extends Handler {

        public static final int ONE_SECOND = 1000;

        public TimerHandler(Looper looper) {
            super(looper);
        }

        /**
         * Once cleared by cancel(), it stays false until reset() or startTime().
         */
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
            // Drops any other pending tick, so calling startTime() while a tick is queued still
            // gives one tick per second rather than two chains.
            removeMessages(0);

            if (isCountDown) {
                //倒计时状态
                if (progress > 0 && isEnable) {
                    // The value shown is read before the decrement: from 60 the display runs 60
                    // down to 1, and the tick that finds 0 calls endStatus(), about 61 seconds
                    // after start.
                    setTextValue(progress);
                    progress--;
                    if (isEnable) {
                        sendEmptyMessageDelayed(0, ONE_SECOND);
                    }
                } else {
                    //倒计时完成
                    endStatus();
                }
            } else {
                // Reached when a pending tick fires after endStatus() or pauseStatus() has already
                // cleared isCountDown; running endStatus() again leaves the same state.
                endStatus();
            }
        }

        //开始倒计时
        public void startTime() {
            isEnable = true;
            // Resets to the full count, so a restart always begins at DEFAULT_MAX whatever value a
            // cancelled run stopped at.
            progress = DEFAULT_MAX;
            // The first tick is a second away, so for that first second the button stays visible
            // but disabled.
            sendEmptyMessageDelayed(0, ONE_SECOND);
        }
    }


    public interface onCheckCodeClick {
        void onCheckCodeClick();
    }

    public CheckCodeTextView(Context context) {
        this(context, null);
    }

    public CheckCodeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckCodeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_checkcodetext_layout, this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckCodeTextView);
        downTextColor = typedArray.getColor(R.styleable.CheckCodeTextView_down_text_color, DEFAULT_COLOR);
        defaultTextColor = typedArray.getColor(R.styleable.CheckCodeTextView_default_text_color, DEFAULT_COLOR);
        typedArray.recycle();

        downTextView = (TextView) findViewById(R.id.downTextView);
        mButtonGet = (TextView) findViewById(R.id.get_checkcode_button);
        mButtonGet.setTextColor(defaultTextColor);
        downTextView.setTextColor(downTextColor);

        mButtonGet.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks must pass: with no registered listener, a tap neither starts the
                // countdown nor calls back.
                if (enabledClick && onCheckCodeClick != null) {
                    // The countdown starts before the callback, so the button is already disabled
                    // when the callback runs.
                    startStatus();
                    //do callback
                    onCheckCodeClick.onCheckCodeClick();
                }

            }
        });
    }

    public void startStatus() {
        // Disabling the button blocks repeat taps until endStatus() enables it again.
        setViewClickable(false);
        isCountDown = true;
        mHandler.startTime();
    }

    public void setViewClickable(boolean clickable) {
        if (mButtonGet != null) {
            mButtonGet.setClickable(clickable);
            mButtonGet.setEnabled(clickable);
            mButtonGet.setFocusable(clickable);
        }
    }

    public void performClickSelf() {
        if (mButtonGet != null) {
            mButtonGet.performClick();
        }
    }


    //设置按钮背景
    public void setCheckCodeButtonBackground(Drawable background) {
        if (mButtonGet != null && background != null) {
            mButtonGet.setBackground(background);
        }
    }

    //设置按钮可点击状态
    public void setCheckCodeButtonEnabledClick(boolean enabled) {
        enabledClick = enabled;
    }

    //设置按钮文字
    public void setCheckCodeButtonText(String text) {
        if (mButtonGet != null) {
            if (!TextUtils.isEmpty(text)) {
                mButtonGet.setText(text);
            } else {
                mButtonGet.setText(btnText);
            }
        }
    }

    /**
     * Restores the idle look: the button is shown and enabled and the countdown text is hidden. It
     * leaves queued ticks in place, and those then end through the !isCountDown branch.
     */
    public void endStatus() {
        isCountDown = false;
        if (mButtonGet != null) {
            mButtonGet.setVisibility(View.VISIBLE);
        }
        if (downTextView != null) {
            downTextView.setVisibility(View.GONE);
        }
        setViewClickable(true);
    }

    //异常状态下，重置倒计时
    public void resetStatus() {
        try {
            // cancelStatus() turns ticking off, endStatus() restores the idle look, and reset()
            // turns the flag back on; a tick still pending then sees isCountDown false and only
            // calls endStatus().
            cancelStatus();
            endStatus();
            mHandler.reset();
            isCountDown = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //暂停倒计时
    public void pauseStatus() {
        // Same as resetStatus() except that the handler flag stays off; the next startTime() turns
        // it on again.
        cancelStatus();
        endStatus();
    }

    public void cancelStatus() {
        mHandler.cancel();
    }


    public onCheckCodeClick getOnCheckCodeClick() {
        return onCheckCodeClick;
    }

    public void setOnCheckCodeClick(onCheckCodeClick onCheckCodeClick) {
        this.onCheckCodeClick = onCheckCodeClick;
    }

    private void setTextValue(int progress) {
        if (downTextView != null) {
            if (downTextView.getVisibility() != View.VISIBLE) {
                downTextView.setVisibility(View.VISIBLE);
            }

            // For example, with 42 seconds left the text reads "(42s)重新获取".
            downTextView.setText("("+progress+"s)重新获取");
        }

        // Hides the button while the countdown text shows, so the two never appear together during
        // a count.
        if (mButtonGet != null && View.GONE != mButtonGet.getVisibility()) {
            mButtonGet.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            // Removes all queued ticks so none fire against a detached view; isCountDown and
            // progress keep their last values.
            mHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * A verification-code button that hands its countdown to a CircleProgressView and listens to it
 * through ITimerCallback. A tap that enabledClick permits notifies the listener, starts the ring
 * and makes it visible. The ring's start() callback hides the button, and its end() callback shows
 * the button again and hides the ring. reset(), pause() and cancel() pass through to the ring's
 * cancel and reset.
 */
package com.fenbevex.baselibmodule.widget.checkcode;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenbevex.baselibmodule.R;

/**
 * 验证码自定义
 *
 */
public class CheckCodeView extends RelativeLayout implements CircleProgressView.ITimerCallback {

    private CircleProgressView mProgressView;
    private TextView mButtonGet;
    private String btnText = "获取验证码";//获取验证码

    private onCheckCodeClick onCheckCodeClick;
    private OnStartListener startListener;
    private boolean enabledClick = true;//是否可点击

    public interface onCheckCodeClick {
        void onCheckCodeClick();
    }

    public interface OnStartListener{
        void onGetCheckcode();
    }

    public void setStartListener(OnStartListener startListener) {
    }

    public CheckCodeView(Context context) {
        this(context, null);
    }

    public CheckCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_checkcode_layout, this);
        mButtonGet = (TextView) findViewById(R.id.get_checkcode_button);
        mProgressView = (CircleProgressView) findViewById(R.id.get_checkcode_progress);

        mButtonGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike CheckCodeTextView, the countdown starts even when no listener is
                // registered; only enabledClick gates the tap.
                if (enabledClick) {
                    if (onCheckCodeClick != null) {
                        onCheckCodeClick.onCheckCodeClick();
                    }
                        // The ring's start() calls back into start() here synchronously, so the
                        // button is hidden before the ring becomes visible.
                        mProgressView.start();
                        mProgressView.setVisibility(View.VISIBLE);
                }
            }
        });

        // Registering this view as the callback is what lets the ring hide and restore the button;
        // without it the button stays visible during the count.
        mProgressView.setCallback(this);
    }


    public void setViewClickable(boolean clickable) {
        if (mButtonGet != null) {
            mButtonGet.setClickable(clickable);
            mButtonGet.setEnabled(clickable);
            mButtonGet.setEnabled(clickable);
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
     * Per-second values are not used here, because the ring draws its own number.
     */
    @Override
    public void progress(int progress) {

    }

    @Override
    public void start() {
        mButtonGet.setVisibility(View.GONE);
    }

    @Override
    public void end() {
        mButtonGet.setVisibility(View.VISIBLE);
        mProgressView.setVisibility(View.GONE);
    }

    //异常状态下，重置倒计时
    public void reset() {
        // cancel() stops further ticks and end() restores the button at once;
        // mProgressView.reset() then turns the ring's tick flag back on.
        cancel();
        end();
        if (mProgressView != null) {
            mProgressView.reset();
        }
    }

    //暂停倒计时
    public void pause() {
        // The ring's tick flag stays off here; the next start() turns it back on.
        cancel();
        end();
    }

    public void cancel() {
        if (mProgressView != null) {
            mProgressView.cancel();
        }
    }


    public onCheckCodeClick getOnCheckCodeClick() {
        return onCheckCodeClick;
    }

    public void setOnCheckCodeClick(onCheckCodeClick onCheckCodeClick) {
        this.onCheckCodeClick = onCheckCodeClick;
    }
}

/*
 * Shows a bottom share sheet with WeChat friend and Moments entries and a hint text, and the
 * caller supplies the share actions. Each constructor inflates the layout and finds all views, so
 * the setters can be called before show(). On the first show(), onCreate widens the window to full
 * width, wraps its height and pins it to the bottom. The cancel text, the back key and outside
 * touches close it, and detaching the window dismisses it.
 */
package com.fenbevex.baselibmodule.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baseresmodule.R;

/**
 * 分享到微信的弹出框（底部）：微信好友、朋友圈，可以设置提示文字
 */
public class ShareWechatDialog extends BaseLibDialog {

    private Context mContext;
    private AppCompatTextView shareHintTextView;
    private LinearLayout shareWechatLayout;
    private LinearLayout shareFriendsCircleLayout;
    private AppCompatTextView cancelTextView;


    public ShareWechatDialog(@NonNull Context context) {
        super(context, R.style.ChoosePicBottomDialog);
        this.mContext = context;
        initView();
    }

    /**
     * themeResId is ignored: R.style.ChoosePicBottomDialog is always used, the same as the one-argument form.
     */
    public ShareWechatDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.ChoosePicBottomDialog);
        this.mContext = context;
        initView();
    }

    /**
     * Does not pass R.style.ChoosePicBottomDialog to the superclass. initView's
     * setCancelable(true) replaces the cancelable argument.
     */
    protected ShareWechatDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        initView();
    }

    private void initView() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(com.fenbevex.baselibmodule.R.layout.dialog_share_wechat);
        shareHintTextView = findViewById(com.fenbevex.baselibmodule.R.id.shareHintTextView);
        shareWechatLayout = findViewById(com.fenbevex.baselibmodule.R.id.shareWechatLayout);
        shareFriendsCircleLayout = findViewById(com.fenbevex.baselibmodule.R.id.shareFriendsCircleLayout);
        cancelTextView = findViewById(com.fenbevex.baselibmodule.R.id.cancelTextView);
        // The cancel text closes the sheet without any callback to the caller.
        cancelTextView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 点击"微信好友"
     */
    public void setShareWechatClickListener(View.OnClickListener onClickListener) {
        // Null is ignored, so an earlier listener cannot be cleared. The sheet stays open after
        // the click unless the caller's listener dismisses it.
        if (onClickListener != null && shareWechatLayout != null) {
            shareWechatLayout.setOnClickListener(onClickListener);
        }
    }

    /**
     * 点击"朋友圈"
     */
    public void setShareFriendsCircleClickListener(View.OnClickListener onClickListener) {
        // Follows the same null rule, with no automatic dismiss after the click.
        if (onClickListener != null && shareFriendsCircleLayout != null) {
            shareFriendsCircleLayout.setOnClickListener(onClickListener);
        }
    }

    /**
     * 设置提示文字（null或空字符串时保持布局里的文字）
     */
    public void setShareHintText(String text) {
        if (shareHintTextView != null && !TextUtils.isEmpty(text)) {
            shareHintTextView.setText(text);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindowProperty();
    }

    private void setWindowProperty() {
        try {
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Full width, content height and bottom gravity together place the sheet along the
            // bottom edge.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            // Detaching the window dismisses the sheet. Exceptions from either call are printed
            // and not rethrown.
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

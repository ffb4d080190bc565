/*
 * Shows a bottom share sheet with WeChat friend, Moments and QQ entries, a title and a top image.
 * The caller supplies the click actions and chooses which entries and whether the image are
 * visible. Each constructor inflates the layout and finds every view, so all setters can run
 * before show(). On the first show(), onCreate stretches the window to full width with content
 * height and pins it to the bottom. The cancel text, the back key and outside touches close it,
 * and detaching the window also dismisses it.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baseresmodule.R;

/**
 * 分享弹出框（底部）：微信好友、朋友圈、QQ，标题与图片可以设置
 */
public class SharePracticeDialog extends BaseLibDialog {

    private Context mContext;
    private AppCompatTextView shareTitleTextView;
    private AppCompatImageView shareImageView;
    private LinearLayout shareWechatLayout;
    /**
     * Label of the WeChat friend entry, changed only through setWechatFriendText; it has no
     * listener of its own.
     */
    private AppCompatTextView wechatFriendText;
    private LinearLayout shareFriendsCircleLayout;
    private LinearLayout shareQQLayout;
    private AppCompatTextView cancelTextView;


    public SharePracticeDialog(@NonNull Context context) {
        super(context, R.style.ChoosePicBottomDialog);
        this.mContext = context;
        initView();
    }

    /**
     * themeResId is ignored: R.style.ChoosePicBottomDialog is always used, the same as the one-argument form.
     */
    public SharePracticeDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.ChoosePicBottomDialog);
        this.mContext = context;
        initView();
    }

    /**
     * Does not pass R.style.ChoosePicBottomDialog to the superclass. initView's
     * setCancelable(true) replaces the cancelable argument.
     */
    protected SharePracticeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        initView();
    }

    private void initView() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(com.fenbevex.baselibmodule.R.layout.dialog_share_practice);
        shareTitleTextView = findViewById(com.fenbevex.baselibmodule.R.id.shareTitleTextView);
        shareImageView = findViewById(com.fenbevex.baselibmodule.R.id.shareImageView);
        shareWechatLayout = findViewById(com.fenbevex.baselibmodule.R.id.shareWechatLayout);
        wechatFriendText = findViewById(com.fenbevex.baselibmodule.R.id.wechatFriendText);
        shareFriendsCircleLayout = findViewById(com.fenbevex.baselibmodule.R.id.shareFriendsCircleLayout);
        shareQQLayout = findViewById(com.fenbevex.baselibmodule.R.id.shareQQLayout);
        cancelTextView = findViewById(com.fenbevex.baselibmodule.R.id.cancelTextView);
        // The cancel text closes the sheet without calling back to the caller.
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
        // Null is ignored. The sheet stays open after the click unless the caller's listener
        // dismisses it.
        if (onClickListener != null && shareWechatLayout != null) {
            shareWechatLayout.setOnClickListener(onClickListener);
        }
    }

    /**
     * 点击"朋友圈"
     */
    public void setShareFriendsCircleClickListener(View.OnClickListener onClickListener) {
        // Same rule as the WeChat friend entry: null is ignored and no automatic dismiss follows
        // the click.
        if (onClickListener != null && shareFriendsCircleLayout != null) {
            shareFriendsCircleLayout.setOnClickListener(onClickListener);
        }
    }

    /**
     * 显示/隐藏QQ
     */
    public void setQQLayoutVisibility(boolean visible) {
        if (shareQQLayout != null) {
            // Uses GONE rather than INVISIBLE, so a hidden entry takes no space in the layout; the
            // same holds for the other visibility setters below.
            shareQQLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 显示/隐藏微信好友
     */
    public void setWechatLayoutVisibility(boolean visible) {
        if (shareWechatLayout != null) {
            shareWechatLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 显示/隐藏朋友圈
     */
    public void setFriendsCircleLayoutVisibility(boolean visible) {
        if (shareFriendsCircleLayout != null) {
            shareFriendsCircleLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 显示/隐藏顶部图片
     */
    public void setShareImageViewVisibility(boolean visible) {
        // Hiding the image with GONE lets the content height shrink, because the window height
        // wraps the content.
        if (shareImageView != null) {
            shareImageView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置标题（null或空字符串时保持布局里的文字）
     */
    public void setShareTitleText(String text) {
        if (shareTitleTextView != null && !TextUtils.isEmpty(text)) {
            shareTitleTextView.setText(text);
        }
    }

    /**
     * 设置"微信好友"的文字（null或空字符串时保持布局里的文字）
     */
    public void setWechatFriendText(String text) {
        if (wechatFriendText != null && !TextUtils.isEmpty(text)) {
            wechatFriendText.setText(text);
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
            // MATCH_PARENT width with BOTTOM gravity makes the window span the full available
            // width along the bottom edge, and the height wraps the content.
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

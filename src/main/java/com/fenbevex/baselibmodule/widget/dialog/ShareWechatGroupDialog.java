/*
 * Shows a centered prompt with a share button, a text stating what sharing yields and a close
 * icon. Each constructor finds the views, so setShareClickListener and setShareRightText work
 * before show(). The close icon, the back key and outside touches close it, while the share button
 * does only what the caller attaches. Window width and centering are applied in onCreate on the
 * first show(), and detaching the window dismisses the dialog.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenbevex.baselibmodule.utils.DpAndPxUtils;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baseresmodule.R;

/**
 * 分享到微信群的提示框：分享后获得右侧文字说明的内容
 */
public class ShareWechatGroupDialog extends BaseLibDialog {

    private Context mContext;
    private AppCompatTextView shareRightTextView;
    private AppCompatTextView shareButton;
    private AppCompatImageView closeImageView;


    public ShareWechatGroupDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        initView();
    }

    /**
     * themeResId is ignored: R.style.CustomDialog is always used, the same as the one-argument form.
     */
    public ShareWechatGroupDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        initView();
    }

    /**
     * Does not pass R.style.CustomDialog to the superclass. initView's setCancelable(true)
     * replaces the cancelable argument.
     */
    protected ShareWechatGroupDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        initView();
    }

    private void initView() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(com.fenbevex.baselibmodule.R.layout.dialog_share_wechat_group);
        shareRightTextView = findViewById(com.fenbevex.baselibmodule.R.id.shareRightTextView);
        shareButton = findViewById(com.fenbevex.baselibmodule.R.id.shareButton);
        closeImageView = findViewById(com.fenbevex.baselibmodule.R.id.closeImageView);
        // The close icon dismisses the prompt without calling back to the caller.
        closeImageView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 点击"分享"
     */
    public void setShareClickListener(View.OnClickListener onClickListener) {
        // Null is ignored. The prompt stays open after a share tap unless the caller's listener
        // dismisses it.
        if (onClickListener != null && shareButton != null) {
            shareButton.setOnClickListener(onClickListener);
        }
    }

    /**
     * 设置分享后得到的内容（null或空字符串时保持布局里的文字）
     */
    public void setShareRightText(String text) {
        if (shareRightTextView != null && !TextUtils.isEmpty(text)) {
            shareRightTextView.setText(text);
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
            // The width comes from DpAndPxUtils.dp2pxInt for 300 with this context, and the height
            // wraps the content.
            params.width = DpAndPxUtils.dp2pxInt(mContext, 300f);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setGravity(Gravity.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            // Detaching the window dismisses the prompt. Exceptions are printed and not rethrown.
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

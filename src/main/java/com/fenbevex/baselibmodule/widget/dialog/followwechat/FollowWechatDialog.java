/*
 * Shows a centered dialog with a QR code image loaded from a URL, a confirm text whose action
 * comes from the caller, and a close icon. Each constructor inflates the layout and finds the
 * views, so setWechatNumberQrCodeUrl and setOnConfirmClick can be called before show(). The close
 * icon, the back key and outside touches close it. Window width and centering are set in onCreate
 * on the first show(), and detaching the window dismisses it.
 */
package com.fenbevex.baselibmodule.widget.dialog.followwechat;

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
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baseresmodule.R;

/**
 * 关注公众号的弹出框：显示公众号二维码，确认后由调用者打开微信
 */
public class FollowWechatDialog extends BaseLibDialog {

    /**
     * Kept for the image load and for the width conversion in setWindowProperty.
     */
    private Context mContext;
    private AppCompatImageView qrImageView;
    private AppCompatTextView confirmTextView;
    private AppCompatImageView closeImageView;


    public FollowWechatDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        initView();
    }

    /**
     * themeResId is ignored: R.style.CustomDialog is always used, the same as the one-argument form.
     */
    public FollowWechatDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        initView();
    }

    /**
     * Does not pass R.style.CustomDialog to the superclass. initView's setCancelable(true)
     * replaces the cancelable argument.
     */
    protected FollowWechatDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        initView();
    }

    private void initView() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(com.fenbevex.baselibmodule.R.layout.dialog_follow_wechat);
        qrImageView = findViewById(com.fenbevex.baselibmodule.R.id.qrImageView);
        confirmTextView = findViewById(com.fenbevex.baselibmodule.R.id.confirmTextView);
        closeImageView = findViewById(com.fenbevex.baselibmodule.R.id.closeImageView);
        // The close icon dismisses the dialog without calling back to the caller.
        closeImageView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 点击"去微信"
     */
    public void setOnConfirmClick(View.OnClickListener onClickListener) {
        // Null is ignored. The dialog stays open after the tap unless the caller's listener
        // dismisses it.
        if (onClickListener != null && confirmTextView != null) {
            confirmTextView.setOnClickListener(onClickListener);
        }
    }

    /**
     * 显示公众号二维码图片
     */
    public void setWechatNumberQrCodeUrl(String url) {
        // A null or empty URL loads nothing, so the image view keeps whatever it showed before.
        // Otherwise the load is handed to ImageLoaderUtils with this dialog's context.
        if (qrImageView != null && !TextUtils.isEmpty(url)) {
            ImageLoaderUtils.loadImage(url, null, mContext, qrImageView);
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
            // The width comes from DpAndPxUtils.dp2pxInt for 300, and the height wraps the content
            // around the QR image.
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
            // Detaching the window dismisses the dialog. Exceptions from either call are printed
            // and not rethrown.
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Shows a save-confirmation dialog whose confirm and cancel buttons are its only exits, since the
 * back key and outside taps are disabled. Every constructor runs initView to inflate the layout
 * and find both buttons before any listener can be set. Unlike the delete dialog, neither button
 * has a default action. The caller supplies both handlers through setConfirmListener and
 * setCancelListener, and those handlers decide whether the dialog closes.
 */
package com.fenbevex.accountsmodule.creditsmall.addrinfo.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baseresmodule.R;

/**
 * 保存收货地址弹框
 */
public class SaveAddressDialog extends BaseLibDialog {

    /**
     * Stored here but not read anywhere in this class.
     */
    private Context context;
    private AppCompatTextView confirmTextView;//确认按钮
    private AppCompatTextView cancelButton;//取消按钮

    public SaveAddressDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
        initView();
    }

    public SaveAddressDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CustomDialog);
        this.context = context;
        initView();
    }

    protected SaveAddressDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    private void initView() {
        // With these off and no default button actions, a dialog shown without listeners stays
        // open until it is detached from its window.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(com.fenbevex.accountsmodule.R.layout.dialog_save_address);
        confirmTextView = findViewById(com.fenbevex.accountsmodule.R.id.confirmTextView);
        // No click handler is attached here, so cancel does nothing until setCancelListener is
        // called.
        cancelButton = findViewById(com.fenbevex.accountsmodule.R.id.cancelButton);
    }

    /**
     * 监听
     */
    public void setConfirmListener(View.OnClickListener confirmListener) {
        if (null != confirmTextView && null != confirmListener) {
            confirmTextView.setOnClickListener(confirmListener);
        }
    }

    /**
     * 监听取消接口
     */
    public void setCancelListener(View.OnClickListener cancelListener) {
        // A null handler is ignored, so an earlier handler stays in place.
        if (null != cancelButton && null != cancelListener) {
            cancelButton.setOnClickListener(cancelListener);
        }
    }

    /**
     * Detaching from the window also dismisses the dialog. Exceptions from either call are printed
     * and swallowed.
     */
    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

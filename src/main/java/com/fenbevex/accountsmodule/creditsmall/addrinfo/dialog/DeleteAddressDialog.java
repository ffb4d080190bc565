/*
 * Shows a delete-confirmation dialog that cannot be closed by the back key or by tapping outside
 * it. Every constructor calls initView, which inflates the layout and finds both buttons, so
 * setConfirmListener works right after construction. Cancel dismisses the dialog on its own. The
 * delete button does nothing until a listener is set, and that listener alone decides whether the
 * dialog closes.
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
 * 删除收货地址弹框
 */

public class DeleteAddressDialog extends BaseLibDialog {

    /**
     * Stored here but not read anywhere in this class.
     */
    private Context context;
    private AppCompatTextView confirmTextView;//删除按钮
    private AppCompatTextView cancelButton;//取消按钮

    public DeleteAddressDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
        initView();
    }

    public DeleteAddressDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CustomDialog);
        this.context = context;
        initView();
    }

    protected DeleteAddressDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    private void initView() {
        // With both of these off, the two buttons are the only way for the user to leave the
        // dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(com.fenbevex.accountsmodule.R.layout.dialog_delete_address);
        confirmTextView = findViewById(com.fenbevex.accountsmodule.R.id.confirmTextView);
        cancelButton = findViewById(com.fenbevex.accountsmodule.R.id.cancelButton);
        // Cancel needs no caller code; it always just dismisses.
        cancelButton.setOnClickListener(view -> dismiss());
    }

    /**
     * 监听
     */
    public void setConfirmListener(View.OnClickListener confirmListener) {
        // A null listener is ignored, so this cannot be used to remove a listener set earlier.
        if (null != confirmTextView && null != confirmListener) {
            confirmTextView.setOnClickListener(confirmListener);
        }
    }

    /**
     * Detaching from the window also dismisses the dialog. Any exception from either call is
     * printed and swallowed, so teardown does not crash.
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

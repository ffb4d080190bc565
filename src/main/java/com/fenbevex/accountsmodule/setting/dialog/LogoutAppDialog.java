/*
 * Builds a non-cancelable logout confirmation dialog from its own layout during construction. The
 * cancel control dismisses the dialog, and the logout control does nothing until a caller supplies
 * a listener. Every constructor calls initView, so the views and the cancel handler are ready
 * before the dialog is shown. When the window detaches, the dialog dismisses itself and swallows
 * any exception this raises.
 */
package com.fenbevex.accountsmodule.setting.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baseresmodule.R;

public class LogoutAppDialog extends BaseLibDialog {

    /**
     * Both views are found once in initView, and they are null only if the layout lacks those ids.
     */
    private AppCompatTextView cancelButton, logoutAppButton;

    public LogoutAppDialog(Context context) {
        super(context, R.style.CustomDialog);
        initView();
    }

    public LogoutAppDialog(Context context, int themeResId) {
        super(context, R.style.CustomDialog);
        initView();
    }

    protected LogoutAppDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        // Back presses and outside taps are blocked, so the user has to answer through one of the
        // two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(com.fenbevex.accountsmodule.R.layout.dialog_app_logout);
        cancelButton = findViewById(com.fenbevex.accountsmodule.R.id.cancelButton);
        logoutAppButton = findViewById(com.fenbevex.accountsmodule.R.id.logoutAppButton);

        cancelButton.setOnClickListener(view -> dismiss());
    }


    /**
     * Despite its name, this sets the handler for logoutAppButton, and a null listener leaves the
     * existing one untouched.
     */
    public void setExitAppClickListener(View.OnClickListener mOnClickListener) {
        if(logoutAppButton != null && mOnClickListener != null) {
            logoutAppButton.setOnClickListener(mOnClickListener);
        }
    }


    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            // Any failure from the superclass detach or from dismiss is printed rather than
            // thrown.
            dismiss();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}

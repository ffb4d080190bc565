/*
 * Builds a modal confirmation dialog from the exit layout as soon as it is constructed. The cancel
 * control closes the dialog, and the confirm control's action is left to the caller. Every
 * constructor runs initView, so the views exist before show() and setExitAppClickListener can be
 * called at any point after construction. Back presses and outside taps are ignored, and the
 * dialog dismisses itself when its window detaches.
 */
package com.fenbevex.accountsmodule.setting.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baseresmodule.R;

public class ExitAppDialog extends BaseLibDialog {

    /**
     * Both views are looked up once in initView, and exitAppButton has no handler until
     * setExitAppClickListener gives it one.
     */
    private AppCompatTextView cancelButton, exitAppButton;

    public ExitAppDialog(Context context) {
        super(context, R.style.CustomDialog);
        initView();
    }

    public ExitAppDialog(Context context, int themeResId) {
        super(context, R.style.CustomDialog);
        initView();
    }

    protected ExitAppDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        // With both flags off, the only way out is a button or a dismiss() call from code.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(com.fenbevex.accountsmodule.R.layout.dialog_app_exit);
        cancelButton = findViewById(com.fenbevex.accountsmodule.R.id.cancelButton);
        exitAppButton = findViewById(com.fenbevex.accountsmodule.R.id.exitAppButton);

        cancelButton.setOnClickListener(view -> dismiss());
    }


    /**
     * A null listener is ignored and any listener already set stays in place; closing the dialog
     * after the exit action is up to the supplied listener.
     */
    public void setExitAppClickListener(View.OnClickListener mOnClickListener) {
        if(exitAppButton != null && mOnClickListener != null) {
            exitAppButton.setOnClickListener(mOnClickListener);
        }
    }


    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            // The exception from the superclass or from dismiss is caught and printed, so
            // detaching the window never throws.
            dismiss();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}

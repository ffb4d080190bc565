/*
 * Shows a full-screen, cancelable dialog built from the layout dialog_guide_homepage_employ and
 * passes taps on that layout's root FrameLayout to a caller's listener. Each constructor calls
 * initView, which inflates the layout and caches the root, so setClosetClickListener may be called
 * before show().
 */
package com.fenbevex.assistant.main.homepage.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baseresmodule.R;

public class EmploymentGuideDialog extends BaseLibDialog {
    private FrameLayout dialogRootLayout;

    public EmploymentGuideDialog(Context context) {
        super(context, R.style.CustomDialog);
        initView();
    }

    public EmploymentGuideDialog(Context context, int themeResId) {
        super(context, R.style.CustomDialog);
        initView();
    }

    /**
     * initView runs after super and calls setCancelable(true), so the dialog is cancelable
     * whatever flag is passed here.
     */
    protected EmploymentGuideDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDialogWindow();
    }

    private void setDialogWindow(){
        try {
            if (getWindow() != null) {
                // Width and height MATCH_PARENT make the window fill the screen; the changed
                // attributes take effect only once passed back to setAttributes.
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.CENTER;
                getWindow().setAttributes(params);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initView(){
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(com.fenbevex.assistant.R.layout.dialog_guide_homepage_employ);
        dialogRootLayout = (FrameLayout) findViewById(com.fenbevex.assistant.R.id.dialogRootLayout);
    }

    public void setClosetClickListener(View.OnClickListener listener) {
        // A null listener is ignored, leaving any earlier handler attached.
        if (dialogRootLayout != null && listener != null) {
            dialogRootLayout.setOnClickListener(listener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            // Dismissing when the window detaches clears the dialog's showing state; an exception
            // from either call is printed, not thrown.
            dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

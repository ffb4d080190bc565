/*
 * Shows a full-screen, cancelable guide overlay for daily practice. The constructor inflates the
 * layout and finds the root frame. onCreate then sizes the window to fill the screen and centres
 * it. Back presses or outside taps close it. setClosetClickListener lets a caller react to a tap
 * anywhere on the root layout, and detaching from the window dismisses it.
 */
package com.fenbevex.answerpracticemodule.ui.dailypractice.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baseresmodule.R;

public class DailyPracticeGuideDialog extends BaseLibDialog {
    // 内容根布局
    private FrameLayout dialogRootLayout;
    public DailyPracticeGuideDialog(Context context) {
        super(context, R.style.CustomDialog);
        initView();
    }

    public DailyPracticeGuideDialog(Context context, int themeResId) {
        super(context, R.style.CustomDialog);
        initView();
    }

    protected DailyPracticeGuideDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDialogWindow();
    }
    /**
     * Runs from onCreate, once the window exists. MATCH_PARENT in both directions with CENTER
     * gravity makes the guide layout cover the whole screen. A null window is skipped, and any
     * error is printed instead of thrown so that showing the dialog is not aborted.
     */
    private void setDialogWindow() {
        try {
            if(getWindow() != null) {
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.CENTER;
                getWindow().setAttributes(layoutParams);
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    private void initView() {
        // Unlike the other dialogs in this package, back presses and outside taps close this one.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(com.fenbevex.answerpracticemodule.R.layout.dialog_guide_daily_practice);
        dialogRootLayout = (FrameLayout) findViewById(com.fenbevex.answerpracticemodule.R.id.dialogRootLayout);
    }

    /**
     * The root layout has no click handler until this is called. The handler does not dismiss the
     * dialog unless it does so itself, and a null listener is ignored.
     */
    public void setClosetClickListener(View.OnClickListener onClickListener) {
        if(dialogRootLayout != null && onClickListener != null) {
            dialogRootLayout.setOnClickListener(onClickListener);
        }
    }

    /**
     * Dismisses on detach and swallows any exception, as the other dialogs here do.
     */
    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            this.dismiss();
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

/*
 * Shows a non-cancelable prompt with save and cancel actions for a customised daily plan. The
 * constructor inflates the layout and sets cancel to dismiss the dialog. Save does nothing until
 * saveButtonListener is called. cancelButtonListener replaces the default dismiss handler, so a
 * cancel listener passed in must dismiss the dialog itself if it should close. Detaching from the
 * window dismisses the dialog.
 */
package com.fenbevex.answerpracticemodule.ui.dailypractice.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baseresmodule.R;

/**
 * 定制每日一练
 */
public class SaveDailyPlanDialog extends BaseLibDialog {
    private Context context;
    private AppCompatTextView saveTextView;
    private AppCompatTextView cancelButton;
    public SaveDailyPlanDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
        initView();
    }

    public SaveDailyPlanDialog(Context context, int themeResId) {
        super(context, R.style.CustomDialog);
        this.context = context;
        initView();
    }

    protected SaveDailyPlanDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        initView();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    private void initView() {
        // Back presses and outside taps are ignored, so the dialog closes only through its
        // buttons, a dismiss call or detachment.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(com.fenbevex.answerpracticemodule.R.layout.dialog_save_dailyplan);
        this.saveTextView = (AppCompatTextView) findViewById(com.fenbevex.answerpracticemodule.R.id.saveTextView);
        this.cancelButton = (AppCompatTextView) findViewById(com.fenbevex.answerpracticemodule.R.id.cancelButton);
        this.cancelButton.setOnClickListener(v -> {
            this.dismiss();
        });
    }

    /**
     * Save has no default action. A null listener is ignored and keeps any earlier one.
     */
    public void saveButtonListener(View.OnClickListener onClickListener) {
        if (this.saveTextView != null && onClickListener != null) {
            this.saveTextView.setOnClickListener(onClickListener);
        }
    }

    /**
     * A view holds only one click listener, so this drops the dismiss handler set in initView.
     * Passing null keeps that handler.
     */
    public void cancelButtonListener(View.OnClickListener onClickListener) {
        if (this.cancelButton != null && onClickListener != null) {
            this.cancelButton.setOnClickListener(onClickListener);
        }
    }

    /**
     * Dismisses on detach. Exceptions are printed, not rethrown.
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

/*
 * Builds a cancelable confirmation dialog for submitting answers. Every constructor calls
 * initView, which sets the content layout and looks up the views, so the setters below work as
 * soon as the object exists, before show is called. Cancel dismisses the dialog, while the submit
 * action comes from the caller through setSubmitClickListener and the title through
 * setTitleTextViewValue. When AppSettingUtils.isSettingDarkMode reports dark mode, initView swaps
 * in darker background, text colour and submit button resources.
 */
package com.fenbevex.answerpracticemodule.ui.estimatescore.operate;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.fenbevex.baselibmodule.utils.AppSettingUtils;
import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baseresmodule.R;

/**
 * 提交答題
 */
public class EstimateScoreSubmitAnswerDialog extends BaseLibDialog {
    private Context mContext;
    private LinearLayout allLayout;
    private AppCompatTextView cancelButton;
    private AppCompatTextView submitButton;
    private AppCompatTextView titleTextView;

    public EstimateScoreSubmitAnswerDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        initView();
    }

    public EstimateScoreSubmitAnswerDialog(Context context, int themeResId) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        initView();
    }

    protected EstimateScoreSubmitAnswerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        // Both the back key and a touch outside the dialog close it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(com.fenbevex.answerpracticemodule.R.layout.dialog_submit_answer_estimate_score);
        allLayout = findViewById(com.fenbevex.answerpracticemodule.R.id.allLayout);
        cancelButton = findViewById(com.fenbevex.answerpracticemodule.R.id.cancelButton);
        submitButton = findViewById(com.fenbevex.answerpracticemodule.R.id.submitButton);
        titleTextView = findViewById(com.fenbevex.answerpracticemodule.R.id.titleTextView);
        cancelButton.setOnClickListener(v -> {
            dismiss();
        });
        // The dark-mode check runs once, at construction, so a setting changed while the dialog
        // exists is not reflected.
        if (AppSettingUtils.isSettingDarkMode()) {
            allLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_5_black33));
            titleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.greyColour999999));
            cancelButton.setTextColor(ContextCompat.getColor(mContext, R.color.greyColour999999));
            submitButton.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack1A1A1A));
            submitButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_25_blue3878dd));
        }
    }

    /**
     * A null listener is ignored, leaving any earlier listener in place; a non-null one replaces
     * the previous listener.
     */
    public void setSubmitClickListener(View.OnClickListener listener) {
        if (submitButton != null) {
            if (listener != null) {
                submitButton.setOnClickListener(listener);
            }
        }
    }

    /**
     * Null or empty values clear the title instead of leaving the layout's default text.
     */
    public void setTitleTextViewValue(String value) {
        if (titleTextView != null) {
            if (!TextUtils.isEmpty(value)) {
                titleTextView.setText(value);
            } else {
                titleTextView.setText("");
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // dismiss runs when the window detaches; any exception from the base call or from dismiss
        // is printed and not rethrown.
        try {
            super.onDetachedFromWindow();
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Presents a non-cancelable prompt to submit exam answers: a title, a cancel button that dismisses
 * it, and a submit button whose action the caller wires through setSubmitClickListener. The
 * constructors inflate dialog_submit_exam_answer and bind the views at once, so the setters can
 * run before show(). In dark mode the card background, text colours and submit button are swapped
 * once, at construction. Detaching from the window dismisses it.
 */
package com.fenbevex.answerpracticemodule.ui.exam.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.fenbevex.baselibmodule.utils.AppSettingUtils;
import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baseresmodule.R;

public class SubmitExamAnswerDialog extends BaseLibDialog {
    private Context mContext;
    private LinearLayout allLayout;

    private AppCompatTextView cancelButton;
    private AppCompatTextView submitButton;
    private AppCompatTextView titleTextView;

    public SubmitExamAnswerDialog(Context context) {
        super(context, com.fenbevex.baseresmodule.R.style.CustomDialog);
        this.mContext = context;
        initView();
    }

    public SubmitExamAnswerDialog(Context context, int themeResId) {
        super(context, com.fenbevex.baseresmodule.R.style.CustomDialog);
        this.mContext = context;
        initView();
    }

    /**
     * The cancelable flag passed to the superclass is overridden by initView's
     * setCancelable(false).
     */
    protected SubmitExamAnswerDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Leaves window size to the layout and theme; unlike the rest dialog, nothing is stretched
        // to full screen.
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        // Only cancel, the caller's submit listener or a direct dismiss call can close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setContentView(com.fenbevex.answerpracticemodule.R.layout.dialog_submit_exam_answer);

        allLayout = findViewById(com.fenbevex.answerpracticemodule.R.id.allLayout);
        cancelButton = findViewById(com.fenbevex.answerpracticemodule.R.id.cancelButton);
        submitButton = findViewById(com.fenbevex.answerpracticemodule.R.id.submitButton);
        titleTextView = findViewById(com.fenbevex.answerpracticemodule.R.id.titleTextView);

        cancelButton.setOnClickListener(view -> {
            dismiss();
        });

        // Checked once; the dark look is not removed or applied later if the setting changes.
        if (AppSettingUtils.isSettingDarkMode()) {
            allLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_5_black33));
            titleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.greyColour999999));
            cancelButton.setTextColor(ContextCompat.getColor(mContext, R.color.greyColour999999));
            submitButton.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack1A1A1A));
            submitButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_25_blue3878dd));
        }
    }

    /**
     * Submit has no listener from this class until a non-null one is passed here; null leaves the
     * current listener in place.
     */
    public void setSubmitClickListener(View.OnClickListener onClickListener) {
        if (submitButton != null && onClickListener != null) {
            submitButton.setOnClickListener(onClickListener);
        }
    }

    /**
     * Null or empty text clears the title.
     */
    public void setTitleTextViewValue(String textValue) {
        if (titleTextView != null) {
            if (!TextUtils.isEmpty(textValue)) {
                titleTextView.setText(textValue);
            } else {
                titleTextView.setText("");
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            // Detaching also dismisses the dialog; exceptions from either call are printed and
            // swallowed.
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

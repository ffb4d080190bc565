/*
 * Presents a non-cancelable confirmation with a title, a cancel button that dismisses it, and an
 * exit button whose action the caller supplies through setExitClickListener. The views are
 * inflated and wired in the constructors, so the setters may be called before show(). Dark mode is
 * checked once at construction and restyles the background, the texts and the exit button.
 * Detaching from the window dismisses it.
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

public class ExamSaveAlterDialog extends BaseLibDialog {
    private Context mContext;
    private LinearLayout allLayout;
    private AppCompatTextView cancelButton;
    private AppCompatTextView exitButton;
    private AppCompatTextView titleTextView;

    public ExamSaveAlterDialog(Context context) {
        super(context, com.fenbevex.baseresmodule.R.style.CustomDialog);
        this.mContext = context;
        initView();
    }

    public ExamSaveAlterDialog(Context context, int themeResId) {
        super(context, com.fenbevex.baseresmodule.R.style.CustomDialog);
        this.mContext = context;
        initView();
    }

    /**
     * The cancelable flag passed to the superclass is overridden by initView, which makes the
     * dialog non-cancelable.
     */
    protected ExamSaveAlterDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No window sizing happens here, so the dialog takes the size given by its layout and
        // theme.
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        // Back and outside touches do not close it; cancel always dismisses, while exit dismisses
        // only if the supplied listener does so.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setContentView(com.fenbevex.answerpracticemodule.R.layout.dialog_exam_save_alter);

        allLayout = findViewById(com.fenbevex.answerpracticemodule.R.id.allLayout);
        cancelButton = findViewById(com.fenbevex.answerpracticemodule.R.id.cancelButton);
        exitButton = findViewById(com.fenbevex.answerpracticemodule.R.id.exitButton);
        titleTextView = findViewById(com.fenbevex.answerpracticemodule.R.id.titleTextView);

        cancelButton.setOnClickListener(view -> {
            dismiss();
        });

        // Applied once; a dialog built in light mode stays light even if the setting changes while
        // it is open.
        if (AppSettingUtils.isSettingDarkMode()) {
            allLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_5_black33));
            titleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.greyColour999999));
            cancelButton.setTextColor(ContextCompat.getColor(mContext, R.color.greyColour999999));
            exitButton.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack1A1A1A));
            exitButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_25_blue3e5373));
        }
    }

    /**
     * Exit gets no listener from this class until this is called with a non-null one; passing null
     * keeps the previous listener.
     */
    public void setExitClickListener(View.OnClickListener onClickListener) {
        if (exitButton != null && onClickListener != null) {
            exitButton.setOnClickListener(onClickListener);
        }
    }

    /**
     * Null or empty text clears the title rather than leaving the layout's default.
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
            // Detaching also dismisses the dialog; an exception from either call is printed and
            // ignored.
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

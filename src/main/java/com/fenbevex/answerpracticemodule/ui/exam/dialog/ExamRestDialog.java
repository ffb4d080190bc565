/*
 * Shows a full-screen, non-cancelable rest notice during an exam whose only close action in this
 * class is a click listener on the root layout. The constructors inflate dialog_exam_rest and look
 * up the views right away, so the title and listener setters work before show(). onCreate then
 * stretches the window to fill the screen. Dark mode is checked once, at construction, and turns
 * the three text views grey; detaching from the window also dismisses the dialog.
 */
package com.fenbevex.answerpracticemodule.ui.exam.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.fenbevex.baselibmodule.utils.AppSettingUtils;
import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baseresmodule.R;

public class ExamRestDialog extends BaseLibDialog {
    private Context mContext;

    private AppCompatTextView titleTextView;
    private AppCompatTextView title1TextView;
    private AppCompatTextView title2TextView;

    private LinearLayout examRestDialogRootLayout;  //根布局

    public ExamRestDialog(Context context) {
        super(context, com.fenbevex.baseresmodule.R.style.CustomDialog);
        this.mContext = context;
        initView();
    }

    public ExamRestDialog(Context context, int themeResId) {
        super(context, com.fenbevex.baseresmodule.R.style.CustomDialog);
        this.mContext = context;
        initView();
    }

    /**
     * The cancelable flag given to the superclass is overridden by initView, which makes the
     * dialog non-cancelable.
     */
    protected ExamRestDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the window exists; the parameters set here make the dialog
        // cover the whole screen, centred.
        setDialogWindow();
    }

    /**
     * 设置LayoutParams 参数
     */
    private void setDialogWindow() {
        try {
            if (getWindow() != null) {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT; // 全屏
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT; // 全屏
                attributes.gravity = Gravity.CENTER; // 居中
                // Edits to the object from getAttributes only take effect once passed back through
                // setAttributes.
                getWindow().setAttributes(attributes); // 一定要重新设置, 才能生效
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        // Back presses and outside touches never close it, so callers need setClosetClickListener
        // or their own dismiss call.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setContentView(com.fenbevex.answerpracticemodule.R.layout.dialog_exam_rest);

        titleTextView = findViewById(com.fenbevex.answerpracticemodule.R.id.titleTextView);
        title1TextView = findViewById(com.fenbevex.answerpracticemodule.R.id.title1TextView);
        title2TextView = findViewById(com.fenbevex.answerpracticemodule.R.id.title2TextView);
        examRestDialogRootLayout = findViewById(com.fenbevex.answerpracticemodule.R.id.examRestDialogRootLayout);

        // Read once; changing the setting later does not restyle a dialog that already exists.
        if (AppSettingUtils.isSettingDarkMode()) {
            titleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.greyColour999999));
            title1TextView.setTextColor(ContextCompat.getColor(mContext, R.color.greyColour999999));
            title2TextView.setTextColor(ContextCompat.getColor(mContext, R.color.greyColour999999));
        }
    }

    /**
     * The whole root layout becomes the click target; a null listener is ignored and any earlier
     * one stays.
     */
    public void setClosetClickListener(View.OnClickListener onClickListener) {
        if (examRestDialogRootLayout != null && onClickListener != null) {
            examRestDialogRootLayout.setOnClickListener(onClickListener);
        }
    }

    /**
     * Null or empty text clears the title, while title1 and title2 keep the text from the layout.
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
            // Detaching from the window also dismisses the dialog; an exception from either call
            // is printed and swallowed.
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Shows a confirmation dialog with a title, a cancel button and a re-answer button, all built in
 * the constructors through initView. Callers can therefore attach a re-answer listener right after
 * creating the dialog. The cancel button only dismisses, and neither back presses nor outside
 * touches close the dialog. Dark mode restyles the views once, at construction.
 */
package com.fenbevex.answerpracticemodule.ui.practice.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.fenbevex.baselibmodule.utils.AppSettingUtils;
import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baseresmodule.R;

public class ReAnswerDialog extends BaseLibDialog {
    private LinearLayout allLayout;
    private AppCompatTextView cancelButton;
    private AppCompatTextView reAnswerButton;
    private AppCompatTextView titleTextView;
    private Context mContext;

    public ReAnswerDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        initView();
    }

    protected ReAnswerDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        initView();
    }


    public ReAnswerDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called from every constructor, so the views and the cancel handler exist before a caller can
     * reach setReAnswerClickListener.
     */
    private void initView() {
        // With both flags off, the dialog closes only through the cancel button, the caller's
        // re-answer listener or detachment from the window.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(com.fenbevex.answerpracticemodule.R.layout.dialog_reanswer);
        titleTextView = findViewById(com.fenbevex.answerpracticemodule.R.id.titleTextView);
        allLayout = findViewById(com.fenbevex.answerpracticemodule.R.id.allLayout);
        cancelButton = findViewById(com.fenbevex.answerpracticemodule.R.id.cancelButton);
        reAnswerButton = findViewById(com.fenbevex.answerpracticemodule.R.id.reAnswerButton);
        cancelButton.setOnClickListener(v -> ReAnswerDialog.this.dismiss());
        // The dark-mode setting is read only here, so switching it while the dialog is alive does
        // not restyle it.
        if (AppSettingUtils.isSettingDarkMode()) {
            allLayout.setBackground(ContextCompat.getDrawable(mContext ,R.drawable.shape_corner_5_black33));
            titleTextView.setTextColor(ContextCompat.getColor(mContext,  R.color.greyColour999999 ));
            cancelButton.setTextColor(ContextCompat.getColor(mContext,  R.color.greyColour999999 ));
            reAnswerButton.setTextColor(ContextCompat.getColor(mContext,  R.color.colorBlack1A1A1A ));
            reAnswerButton.setBackground(ContextCompat.getDrawable(mContext , R.drawable.shape_corner_25_blue3878dd ));
        }


    }


    /**
     * The listener is attached as given, so it must dismiss the dialog itself if the dialog should
     * close; a null listener is ignored and keeps any earlier one.
     */
    public void setReAnswerClickListener(View.OnClickListener onClickListener) {
        if (null != reAnswerButton && null != onClickListener) {
            reAnswerButton.setOnClickListener(onClickListener);
        }
    }

    /**
     * Dismisses when the window detaches; any exception from the super call or from dismiss is
     * printed and swallowed.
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

/*
 * A confirmation dialog that cannot be cancelled by the user. Construction inflates its layout and
 * makes the cancel button dismiss, and the caller supplies the confirm action through
 * setConfirmClickListener. Nothing here dismisses on confirm, so the caller's listener must close
 * the dialog if it should go away.
 */
package com.fenbevex.answerpracticemodule.ui.dailypractice.team.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baseresmodule.R;

/**
 * 退队二次确认弹窗
 */
public class QuitTeamDailyPracticeConfirmDialog extends BaseLibDialog {
    private AppCompatTextView titleTextView;
    private AppCompatTextView cancelButton;
    private AppCompatTextView confirmButton;

    public QuitTeamDailyPracticeConfirmDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        initView();
    }

    public QuitTeamDailyPracticeConfirmDialog(@NonNull Context context, int style) {
        super(context, R.style.CustomDialog);
        initView();
    }

    protected QuitTeamDailyPracticeConfirmDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        // The cancelable argument is overridden, because initView always calls
        // setCancelable(false).
        super(context, cancelable, cancelListener);
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        // Back presses and outside taps are ignored, so the buttons are the only way out for the
        // user.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The layout has to be set before the views below can be looked up.
        setContentView(com.fenbevex.answerpracticemodule.R.layout.dialog_quitteam_dailypractice_confirm);
        titleTextView = findViewById(com.fenbevex.answerpracticemodule.R.id.titleTextView);
        cancelButton = findViewById(com.fenbevex.answerpracticemodule.R.id.cancelButton);
        confirmButton = findViewById(com.fenbevex.answerpracticemodule.R.id.confirmButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 点击确认按钮事件
     */
    public void setConfirmClickListener(View.OnClickListener onClickLister) {
        // A null listener is ignored, which leaves any earlier confirm listener in place.
        if (null != confirmButton && null != onClickLister) {
            confirmButton.setOnClickListener(onClickLister);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            // The dialog is dismissed whenever its window detaches, and any exception is only
            // logged.
            super.onDetachedFromWindow();
            dismiss();
        } catch (Exception E) {
            E.printStackTrace();
        }
    }
}

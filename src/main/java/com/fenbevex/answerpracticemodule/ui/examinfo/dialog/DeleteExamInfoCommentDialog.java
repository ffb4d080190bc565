/*
 * Builds a non-cancelable confirmation dialog with a cancel button and a delete button. Cancel
 * only dismisses. The delete action comes from the caller through setDeleteClickListener. Every
 * constructor inflates the views at once, so the listener can be set before show().
 */
package com.fenbevex.answerpracticemodule.ui.examinfo.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baseresmodule.R;

public class DeleteExamInfoCommentDialog extends BaseLibDialog {


    private AppCompatTextView cancelButton;
    private AppCompatTextView deleteButton;

    public DeleteExamInfoCommentDialog(Context context) {
        super(context, R.style.CustomDialog);
        initView();
    }

    public DeleteExamInfoCommentDialog(Context context, int z) {
        super(context, R.style.CustomDialog);
        initView();
    }

    /**
     * The cancel flag and listener go to the base class, but initView then turns cancelation off
     * again. The dialog stays non-cancelable whatever flag is passed.
     */
    protected DeleteExamInfoCommentDialog(Context context, boolean flag, DialogInterface.OnCancelListener onCancelListener) {
        super(context, flag, onCancelListener);
        initView();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private void initView() {
        // Back presses and outside taps cannot close the dialog. Only the buttons, or detaching
        // from the window, dismiss it.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        this.setContentView(com.fenbevex.answerpracticemodule.R.layout.dialog_delete_examinfo_comment);
        this.cancelButton = findViewById(com.fenbevex.answerpracticemodule.R.id.cancelButton);
        this.deleteButton = findViewById(com.fenbevex.answerpracticemodule.R.id.deleteButton);

        this.cancelButton.setOnClickListener((v) -> {
            this.dismiss();
        });

    }

    /**
     * A null listener is ignored, so any listener set earlier stays in place. Tapping delete does
     * not dismiss the dialog, so the listener must call dismiss() if that is wanted.
     */
    public void setDeleteClickListener(View.OnClickListener deleteClickListener) {
        if (this.deleteButton != null) {
            if (deleteClickListener != null) {
                this.deleteButton.setOnClickListener(deleteClickListener);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // The dialog is dismissed whenever its window detaches. Any exception from the base call
        // or from dismiss is printed and swallowed.
        try {
            super.onDetachedFromWindow();
            this.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

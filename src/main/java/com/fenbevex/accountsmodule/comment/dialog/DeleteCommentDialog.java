/*
 * Confirmation dialog for deleting a comment or reply. The cancel button closes it, and the delete
 * action is whatever listener the caller passes to setDeleteClickListener.
 */
package com.fenbevex.accountsmodule.comment.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baseresmodule.R;

//删除评论/回复
public class DeleteCommentDialog extends BaseLibDialog {

    private AppCompatTextView cancelButton, deleteButton;

    public DeleteCommentDialog(Context context) {
        super(context, R.style.CustomDialog);
        initView();
    }

    public DeleteCommentDialog(Context context, int themeResId) {
        super(context, R.style.CustomDialog);
        initView();
    }

    protected DeleteCommentDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs from every constructor, so the buttons exist before setDeleteClickListener can be
     * called. The dialog ignores the back key and outside taps, which leaves the two buttons and
     * the caller as the only ways to close it.
     */
    private void initView() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(com.fenbevex.accountsmodule.R.layout.dialog_delete_comment);

        cancelButton = findViewById(com.fenbevex.accountsmodule.R.id.cancelButton);
        deleteButton = findViewById(com.fenbevex.accountsmodule.R.id.deleteButton);

        cancelButton.setOnClickListener(view -> {
            dismiss();
        });

    }

    /**
     * A null listener is ignored and any earlier one stays. The dialog does not dismiss itself on
     * delete, so the listener must do that.
     */
    public void setDeleteClickListener(View.OnClickListener onClickListener) {
        if (deleteButton != null) {
            if (onClickListener != null) {
                deleteButton.setOnClickListener(onClickListener);
            }
        }

    }

    /**
     * Dismisses when the window detaches; any exception raised here is caught and printed.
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

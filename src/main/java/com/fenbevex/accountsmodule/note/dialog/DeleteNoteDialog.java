/*
 * Shows a two-button confirmation dialog built from the dialog_delete_note layout that cannot be
 * dismissed with the back key or an outside touch. Every constructor runs initView, which sets the
 * content view and looks up its views at once, so setDarkMode and setDeleteClickListener work
 * straight after construction. The cancel button only dismisses, while the delete button does
 * whatever listener the caller supplies.
 */
package com.fenbevex.accountsmodule.note.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.fenbevex.baselibmodule.utils.AppSettingUtils;
import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baseresmodule.R;

public class DeleteNoteDialog extends BaseLibDialog {
    /**
     * Kept so setDarkMode can resolve colours and drawables after construction.
     */
    private Context mContext;

    private LinearLayout allLayout;
    private AppCompatTextView cancelButton;
    private AppCompatTextView deleteButton;
    private AppCompatTextView titleTextView;

    public DeleteNoteDialog(Context context) {
        super(context, com.fenbevex.baseresmodule.R.style.CustomDialog);
        mContext = context;
        initView();
    }

    public DeleteNoteDialog(Context context, int themeResId) {
        super(context, com.fenbevex.baseresmodule.R.style.CustomDialog);
        mContext = context;
        initView();
    }

    protected DeleteNoteDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        // Both flags are off, so the cancel button, a caller's listener or a window detach are the
        // only ways out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(com.fenbevex.accountsmodule.R.layout.dialog_delete_note);

        allLayout=(LinearLayout)findViewById(com.fenbevex.accountsmodule.R.id.allLayout);

        cancelButton = (AppCompatTextView) findViewById(com.fenbevex.accountsmodule.R.id.cancelButton);
        deleteButton = (AppCompatTextView) findViewById(com.fenbevex.accountsmodule.R.id.deleteButton);
        titleTextView=(AppCompatTextView)findViewById(com.fenbevex.accountsmodule.R.id.titleTextView);

        // Dismisses without notifying anyone; the caller learns nothing when the user cancels.
        cancelButton.setOnClickListener(v->DeleteNoteDialog.this.dismiss());
    }

    /**
     * Applies dark colours only when the dark-mode setting is on; the else case changes nothing,
     * so light colours come from the layout itself, and any failure is printed rather than thrown.
     */
    public void setDarkMode() {
        try {
            if (AppSettingUtils.isSettingDarkMode()) {
                allLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_5_black33));
                titleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.greyColour999999));
                cancelButton.setTextColor(ContextCompat.getColor(mContext, R.color.greyColour999999));
                deleteButton.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack1A1A1A));
                deleteButton.setBackground(ContextCompat.getDrawable(mContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue3878dd));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignored when either the button or the listener is null; the dialog does not dismiss itself
     * on delete, so the listener must do so.
     */
    public void setDeleteClickListener(View.OnClickListener listener) {
        if (deleteButton != null && listener != null) {
            deleteButton.setOnClickListener(listener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            // Dismissing here keeps the dialog's showing state in step once its window is gone;
            // any exception is printed.
            DeleteNoteDialog.this.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

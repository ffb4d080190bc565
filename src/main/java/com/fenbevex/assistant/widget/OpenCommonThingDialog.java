/*
 * Shows a confirmation dialog with a title and a cancel/confirm pair that cannot be dismissed by
 * back press or by touching outside. Each constructor calls initView, which inflates the layout
 * and binds the three views at once, so the setters work right after construction. Cancel only
 * dismisses. Confirm does nothing until setConfirmClickListener supplies a listener. The dialog
 * also dismisses itself when its window detaches.
 */
package com.fenbevex.assistant.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baseresmodule.R;

public class OpenCommonThingDialog extends BaseLibDialog {
    private AppCompatTextView titleTextView;
    private AppCompatTextView cancelButton, confirmButton;

    public OpenCommonThingDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        initView();
    }

    public OpenCommonThingDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CustomDialog);
        initView();
    }

    /**
     * The cancelable argument reaches the base class, but initView runs afterwards and sets
     * cancelable to false.
     */
    protected OpenCommonThingDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        // With back press and outside touch disabled, the dialog closes only through the buttons
        // or a dismiss call from code.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The content view is set in the constructor rather than in onCreate, so the findViewById
        // calls resolve now and the fields are non-null before show.
        setContentView(com.fenbevex.assistant.R.layout.dialog_open_commonthing);
        titleTextView = findViewById(com.fenbevex.assistant.R.id.titleTextView);
        cancelButton = findViewById(com.fenbevex.assistant.R.id.cancelButton);
        confirmButton = findViewById(com.fenbevex.assistant.R.id.confirmButton);
        cancelButton.setOnClickListener(view -> {
            dismiss();
        });
    }

    public void setTitleTextViewValue(String appName) {
        if (titleTextView != null) {
            if (!TextUtils.isEmpty(appName)) {
                // Example: appName "Foo" gives 即将打开“Foo”小程序; a null or empty name gives the
                // generic text below.
                titleTextView.setText("即将打开“" + appName + "”小程序");
            } else {
                titleTextView.setText("即将打开小程序");
            }
        }
    }

    /**
     * Both title setters write the same view, so whichever is called last decides the text.
     */
    public void setShowTitleTextValue(String value) {
        if (titleTextView != null) {
            if (!TextUtils.isEmpty(value)) {
                titleTextView.setText(value);
            } else {
                titleTextView.setText("即将前往");
            }
        }
    }

    public void setConfirmClickListener(View.OnClickListener onClickListener) {
        // A null listener is ignored, so any listener already set stays in place.
        if (confirmButton != null && onClickListener != null) {
            confirmButton.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Exceptions from the base detach handling or from dismiss are printed and swallowed.
        try {
            super.onDetachedFromWindow();
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Shows a non-cancelable dialog whose only wired control is an open button. The caller supplies
 * what the button does through setOpenClickListener. Every constructor inflates the layout, so the
 * listener can be attached before show(). The dialog dismisses itself when its window is detached.
 */
package com.fenbevex.accountsmodule.credits.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baseresmodule.R;

public class ShowCreditsSignedDaysDialog extends BaseLibDialog {

    private Context     mContext;

    private AppCompatTextView openButton;

    public ShowCreditsSignedDaysDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        initView();
    }

    public ShowCreditsSignedDaysDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        initView();
    }

    protected ShowCreditsSignedDaysDialog(@NonNull Context context, boolean cancelable, @Nullable
            DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        // The dialog installs no close handler of its own, and the back key and outside taps are
        // ignored. Closing it is left to code such as the caller's listener.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(com.fenbevex.accountsmodule.R.layout.dialog_show_credits_signindays);
        openButton = findViewById(com.fenbevex.accountsmodule.R.id.openButton);
    }

    /**
     * A null listener is ignored, which leaves any listener set earlier in place.
     */
    public void setOpenClickListener(View.OnClickListener clickListener) {
        if(openButton != null && clickListener != null) {
            openButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            dismiss();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}

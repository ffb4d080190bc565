/*
 * Shows a non-cancelable dialog that reports the credits granted on opening, in two text views fed
 * from the same value. Each constructor inflates the layout and finds the views at once, so
 * setCreditsDaysValue works before show(). The close button and window detachment both dismiss the
 * dialog.
 */
package com.fenbevex.accountsmodule.credits.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baseresmodule.R;

public class ShowCreditsSignedDaysOpenDialog extends BaseLibDialog {

    private Context     mContext;
    private AppCompatTextView closeItButton;
    private AppCompatTextView creditsTextView;
    private AppCompatTextView creditsShowTextView;

    public ShowCreditsSignedDaysOpenDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        initView();
    }

    public ShowCreditsSignedDaysOpenDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        initView();
    }

    protected ShowCreditsSignedDaysOpenDialog(@NonNull Context context, boolean cancelable, @Nullable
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
        // The back key and taps outside the dialog do not close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setContentView(com.fenbevex.accountsmodule.R.layout.dialog_show_credits_signindays_open);

        closeItButton = findViewById(com.fenbevex.accountsmodule.R.id.closeItButton);

        closeItButton.setOnClickListener(v -> dismiss());

        creditsTextView = findViewById(com.fenbevex.accountsmodule.R.id.creditsTextView);
        creditsShowTextView = findViewById(com.fenbevex.accountsmodule.R.id.creditsShowTextView);
    }

    /**
     * The same string fills both views. creditsTextView gets it unchanged and creditsShowTextView
     * gets it with the points suffix, so "50" becomes "50积分". Null or empty input clears both.
     * Each view is null-checked on its own, so one can still be filled when the other is absent.
     */
    public void setCreditsDaysValue(String credits) {
        if(creditsTextView != null) {
            if(!TextUtils.isEmpty(credits)) {
                creditsTextView.setText(credits);
            }else {
                creditsTextView.setText("");
            }
        }
        if(creditsShowTextView != null) {
            if(!TextUtils.isEmpty(credits)) {
                creditsShowTextView.setText(credits + "积分");
            }else {
                creditsShowTextView.setText("");
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Detachment also dismisses the dialog. Exceptions are printed and swallowed.
        try {
            super.onDetachedFromWindow();
            dismiss();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}

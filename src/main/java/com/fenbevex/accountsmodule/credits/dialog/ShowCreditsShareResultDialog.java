/*
 * Shows a non-cancelable result dialog with a single credits figure and a close button. Every
 * constructor inflates the layout and looks up its views at once, so setCreditsDaysValue can be
 * called before or after show(). The figure is shown with its plus signs removed. The dialog
 * dismisses itself from the close button and also when its window is detached.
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

public class ShowCreditsShareResultDialog extends BaseLibDialog {

    private Context     mContext;
    private AppCompatTextView closeItButton;
    private AppCompatTextView creditsTextView;

    public ShowCreditsShareResultDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        initView();
    }

    public ShowCreditsShareResultDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        initView();
    }

    protected ShowCreditsShareResultDialog(@NonNull Context context, boolean cancelable, @Nullable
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
        // The back key and taps outside the dialog do not close it, so the close button or a call
        // to dismiss() is needed.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setContentView(com.fenbevex.accountsmodule.R.layout.dialog_show_credits_shareresult);

        closeItButton = findViewById(com.fenbevex.accountsmodule.R.id.closeItButton);

        closeItButton.setOnClickListener(v -> dismiss());

        creditsTextView = findViewById(com.fenbevex.accountsmodule.R.id.creditsTextView);
    }

    /**
     * Writes the credits text with every '+' removed, so "+20" shows as "20". Null or empty input
     * clears the text instead of leaving an earlier value. Any exception is printed and swallowed.
     */
    public void setCreditsDaysValue(String credits) {
        try {
            if(creditsTextView != null) {
                if(!TextUtils.isEmpty(credits)) {
                    credits = credits.replace("+", "");
                    creditsTextView.setText(credits);
                }else {
                    creditsTextView.setText("");
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // When the window is detached the dialog is also dismissed. An exception from either call
        // is printed and not rethrown.
        try {
            super.onDetachedFromWindow();
            dismiss();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Shows a non-cancelable prompt with a credits amount, a cancel button and a confirm button.
 * Cancel only dismisses. The caller supplies the confirm action and the amount text after
 * construction. All views are looked up in the constructors, so the setters work before show().
 */
package com.fenbevex.answerpracticemodule.ui.examknowledgepoint.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baseresmodule.R;

public class CreditsUnlockShowDialog extends BaseLibDialog {


    private AppCompatTextView cancelButton;
    private AppCompatTextView confirmButton;
    private AppCompatTextView creditsNumberTextView;



    public CreditsUnlockShowDialog(Context context) {
        super(context, R.style.CustomDialog);
        initView();
    }

    public CreditsUnlockShowDialog(Context context, int z) {
        super(context, R.style.CustomDialog);
        initView();
    }

    /**
     * The flag and listener go to the base class, but initView then sets the dialog non-cancelable
     * regardless.
     */
    protected CreditsUnlockShowDialog(Context context, boolean flag, DialogInterface.OnCancelListener onCancelListener) {
        super(context, flag, onCancelListener);
        initView();

    }



    private void initView() {
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        this.setContentView(com.fenbevex.answerpracticemodule.R.layout.dialog_credits_unlock_hint);
        this.cancelButton = findViewById(com.fenbevex.answerpracticemodule.R.id.cancelButton);
        this.confirmButton = findViewById(com.fenbevex.answerpracticemodule.R.id.confirmButton);
        this.creditsNumberTextView=findViewById(com.fenbevex.answerpracticemodule.R.id.creditsNumberTextView);
        this.cancelButton.setOnClickListener((v) -> {
            this.dismiss();
        });

    }

    /**
     * The amount is shown with a fixed unit suffix, so "30" displays as 30 followed by the unit. A
     * null or empty amount shows the unit alone.
     */
    public void setCreditNumberValue(String creditNumber){
        if (this.creditsNumberTextView!=null){
            if (!TextUtils.isEmpty(creditNumber)){
                this.creditsNumberTextView.setText(creditNumber+"积分");
            }else {
                this.creditsNumberTextView.setText("积分");
            }
        }
    }


    /**
     * A null listener is ignored and leaves any earlier one in place. Confirm does not dismiss the
     * dialog, so the listener must do that if needed.
     */
    public void setConfirmClickListener(View.OnClickListener clickListener) {
        if (this.confirmButton != null) {
            if (clickListener != null) {
                this.confirmButton.setOnClickListener(clickListener);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            // The dialog is dismissed when the window detaches, and any exception is printed and
            // swallowed.
            super.onDetachedFromWindow();
            this.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

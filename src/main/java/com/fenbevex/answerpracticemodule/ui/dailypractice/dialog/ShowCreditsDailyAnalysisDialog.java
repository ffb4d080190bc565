/*
 * Shows a non-cancelable dialog about points for daily analysis, with an invite action and a
 * cancel button that only dismisses. The constructor inflates the layout and finds the views.
 * setCreditsValue fills two text views from one string, and setInviteButtonClickListener attaches
 * the invite action. Detaching from the window dismisses the dialog.
 */
package com.fenbevex.answerpracticemodule.ui.dailypractice.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baseresmodule.R;

public class ShowCreditsDailyAnalysisDialog extends BaseLibDialog {
    private AppCompatTextView inviteButton;
    private AppCompatTextView cancelButton;
    private AppCompatTextView creditsTextView;
    private AppCompatTextView creditsValueTextView;
    public ShowCreditsDailyAnalysisDialog(Context context) {
        super(context, R.style.CustomDialog);
        initView();
    }

    public ShowCreditsDailyAnalysisDialog(Context context, int themeResId) {
        super(context, R.style.CustomDialog);
        initView();
    }

    protected ShowCreditsDailyAnalysisDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    private void initView() {
        // Back presses and outside taps are ignored, so the dialog closes only through cancel, a
        // dismiss call or detachment.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(com.fenbevex.answerpracticemodule.R.layout.dialog_show_credits_dailyanalysis);
        this.cancelButton = (AppCompatTextView) findViewById(com.fenbevex.answerpracticemodule.R.id.cancelButton);
        // Cancel always dismisses the dialog, and no method here replaces this listener.
        this.cancelButton.setOnClickListener(v -> {
            this.dismiss();
        });
        this.inviteButton = (AppCompatTextView) findViewById(com.fenbevex.answerpracticemodule.R.id.inviteButton);
        creditsTextView = (AppCompatTextView) findViewById(com.fenbevex.answerpracticemodule.R.id.creditsTextView);
        creditsValueTextView = (AppCompatTextView) findViewById(com.fenbevex.answerpracticemodule.R.id.creditsValueTextView);
    }

    /**
     * Invite has no default action, so the listener must dismiss the dialog if it should close. A
     * null listener is ignored.
     */
    public void setInviteButtonClickListener(View.OnClickListener onClickListener) {
        if(inviteButton != null && onClickListener != null) {
            inviteButton.setOnClickListener(onClickListener);
        }
    }

    /**
     * Writes one value into two views: the plain number into creditsTextView and the number with
     * the 积分 suffix into creditsValueTextView. For example, "20" gives 20 and 20积分. Null or empty
     * input clears both views, and a view whose lookup returned null is skipped.
     */
    public void setCreditsValue(String credits) {
        if(creditsTextView != null) {
            if(!TextUtils.isEmpty(credits)) {
                creditsTextView.setText(credits);
            }else {
                creditsTextView.setText("");
            }
        }
        if(creditsValueTextView != null) {
            if(!TextUtils.isEmpty(credits)) {
                creditsValueTextView.setText(credits+"积分");
            }else {
                creditsValueTextView.setText("");
            }
        }
    }

    /**
     * Dismisses on detach and swallows any exception from the parent call or from dismiss.
     */
    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            this.dismiss();
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

/*
 * Builds a confirmation dialog that cannot be cancelled by the user, and sets up its layout and
 * three clickable views inside every constructor, so callers can attach listeners as soon as the
 * dialog is constructed. Callers wire the confirm, cancel and close views through the three setter
 * methods. This class itself calls dismiss only when its window is detached, so in normal use
 * those listeners decide when the dialog closes.
 */
package com.fenbevex.employmentmodule.choose;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baseresmodule.R;

/**
 * Dialog asking the user to confirm the chosen city.
 */
public class ChooseCityAffirmDialog extends BaseLibDialog {

    private Context context;

    private AppCompatTextView affirmButton;
    private AppCompatTextView cancelButton;
    private AppCompatImageView closeImageView;

    public ChooseCityAffirmDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
        initView();
    }

    public ChooseCityAffirmDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CustomDialog);
        this.context = context;
        initView();
    }

    protected ChooseCityAffirmDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Init UI
     */
    private void initView() {
        // The back key and touches outside the window are both ignored. The dialog therefore
        // leaves the screen only through a click handler that dismisses it, or through detachment
        // from the window.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The layout and view ids come from the employment module's R, while the dialog style used
        // by the constructors comes from the imported base resource module's R. That is why these
        // references are fully qualified.
        setContentView(com.fenbevex.employmentmodule.R.layout.dialog_choose_city_affirm);

        cancelButton = findViewById(com.fenbevex.employmentmodule.R.id.cancelButton);
        affirmButton = findViewById(com.fenbevex.employmentmodule.R.id.affirmButton);
        closeImageView = findViewById(com.fenbevex.employmentmodule.R.id.closeImageView);
    }

    public void setAffirmButtonClickListener(View.OnClickListener onClickListener) {
        // A null listener is ignored rather than clearing one set earlier. If the view is missing
        // from the layout, the field is null and the call does nothing. The other two setters
        // follow the same rule.
        if (onClickListener != null && affirmButton != null) {
            affirmButton.setOnClickListener(onClickListener);
        }
    }

    public void setCancelButtonClickListener(View.OnClickListener onClickListener) {
        if (onClickListener != null && cancelButton != null) {
            cancelButton.setOnClickListener(onClickListener);
        }
    }

    public void setCloseImageViewClickListener(View.OnClickListener onClickListener) {
        if (onClickListener != null && closeImageView != null) {
            closeImageView.setOnClickListener(onClickListener);
        }
    }

    //    记得在Dialog的OnDetachedFromWindow方法中执行Dialog的dismiss方法，否则会发生窗体泄露。 因为：当Activity finish时，Dialog可能show正在，它没有机会执行dismiss
    @Override
    public void onDetachedFromWindow() {
        // super runs first, then dismiss. Any exception from either call is printed and swallowed,
        // so a failure during teardown does not propagate to the caller of the detach callback.
        try {
            super.onDetachedFromWindow();
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

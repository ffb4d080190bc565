/*
 * Shows a centered confirmation dialog with a phone number, a cancel button and a call button, and
 * the caller supplies both buttons' click actions. Each constructor inflates the layout and finds
 * the three text views right away, so setPhoneNumber and the listener setters can be called before
 * show(). Window width and centering are applied in onCreate, which runs on the first show(). The
 * dialog dismisses itself when its window is detached.
 */
package com.fenbevex.baselibmodule.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenbevex.baselibmodule.utils.DpAndPxUtils;
import com.fenbevex.baseresmodule.R;

/**
 * 拨打电话确认框：显示电话号码，确认后由调用者拨号
 */
public class DialDialog extends BaseLibDialog {

    /**
     * Kept for the width conversion in setWindowProperty, which runs after construction.
     */
    private Context mContext;
    private AppCompatTextView phoneNumberTextView;
    private AppCompatTextView cancelButton;
    private AppCompatTextView affirmButton;


    public DialDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        initView();
    }

    /**
     * themeResId is ignored: R.style.CustomDialog is always used, the same as the one-argument form.
     */
    public DialDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        initView();
    }

    /**
     * Does not pass R.style.CustomDialog to the superclass. Because initView runs after super, its
     * setCancelable(true) call replaces the cancelable argument.
     */
    protected DialDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // The back key and touches outside the window both close the dialog. Neither button closes
        // it unless the caller's listener calls dismiss().
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(com.fenbevex.baselibmodule.R.layout.dialog_dial);
        phoneNumberTextView = findViewById(com.fenbevex.baselibmodule.R.id.phoneNumberTextView);
        cancelButton = findViewById(com.fenbevex.baselibmodule.R.id.cancelButton);
        affirmButton = findViewById(com.fenbevex.baselibmodule.R.id.affirmButton);
    }

    /**
     * 点击"呼叫"
     */
    public void setAffirmButtonClickListener(View.OnClickListener onClickListener) {
        // A null listener is ignored, so this method cannot clear a listener that was set earlier.
        if (onClickListener != null && affirmButton != null) {
            affirmButton.setOnClickListener(onClickListener);
        }
    }

    /**
     * 点击"取消"
     */
    public void setCancelButtonClickListener(View.OnClickListener onClickListener) {
        if (onClickListener != null && cancelButton != null) {
            cancelButton.setOnClickListener(onClickListener);
        }
    }

    /**
     * 设置显示的电话号码
     */
    public void setPhoneNumber(String phoneNumber) {
        if (phoneNumberTextView != null) {
            // Null is turned into an empty string before it reaches setText.
            phoneNumberTextView.setText(phoneNumber != null ? phoneNumber : "");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindowProperty();
    }

    /**
     * Any exception here is printed and swallowed, so the window keeps the size and gravity from
     * its theme.
     */
    private void setWindowProperty() {
        try {
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // The fixed width comes from DpAndPxUtils.dp2pxInt for 300 with this dialog's context,
            // and the height follows the content.
            params.width = DpAndPxUtils.dp2pxInt(mContext, 300f);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setGravity(Gravity.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            // Detaching the window dismisses the dialog. An exception from either call is printed
            // and not rethrown.
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

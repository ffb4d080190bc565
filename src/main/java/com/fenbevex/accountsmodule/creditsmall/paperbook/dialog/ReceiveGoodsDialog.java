/*
 * Shows a confirmation dialog built from a fixed layout that cannot be closed with the back key or
 * an outside touch. Every constructor calls initView, which inflates the content, looks up the
 * views and wires the cancel view to dismiss. Callers then supply the submit action and the title
 * text. The dialog also dismisses itself when it is detached from its window.
 */
package com.fenbevex.accountsmodule.creditsmall.paperbook.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baseresmodule.R;

public class ReceiveGoodsDialog extends BaseLibDialog {

    private Context mContext;


    private AppCompatTextView titleTextView;

    private AppCompatTextView submitTextView;

    private AppCompatTextView cancelButton;

    private LinearLayout allLayout;

    public ReceiveGoodsDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;
        initView();
    }

    public ReceiveGoodsDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CustomDialog);
        mContext = context;
        initView();
    }

    protected ReceiveGoodsDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        // Turning off cancel and outside-touch dismissal means the cancel view, the caller's
        // submit listener or an explicit dismiss must close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The content view has to be set before the findViewById calls below; looked up earlier,
        // those views would be null.
        setContentView(com.fenbevex.accountsmodule.R.layout.dialog_receiving_goods);
        allLayout = findViewById(com.fenbevex.accountsmodule.R.id.allLayout);
        cancelButton = findViewById(com.fenbevex.accountsmodule.R.id.cancelButton);
        submitTextView = findViewById(com.fenbevex.accountsmodule.R.id.submitTextView);
        titleTextView = findViewById(com.fenbevex.accountsmodule.R.id.titleTextView);
        cancelButton.setOnClickListener(v -> dismiss());
    }






    /**
     * A null listener is ignored, so any earlier listener stays in place; nothing here dismisses
     * the dialog on submit, so the listener has to do it if needed.
     */
    public void setSubmitClickListener(View.OnClickListener onClickListener){
        if (submitTextView != null && onClickListener != null){
            submitTextView.setOnClickListener(onClickListener);
        }

    }


    /**
     * Null and empty titles both clear the text view to an empty string rather than leaving the
     * previous title.
     */
    public void setTitleTextViewValue(String titleValue) {
        if (titleTextView != null) {
            if (!TextUtils.isEmpty(titleValue)) {
                titleTextView.setText(titleValue);
            } else {
                titleTextView.setText("");
            }

        }
    }
    @Override
    public void onDetachedFromWindow() {
        // Dismissing on detach closes the dialog when its window goes away; any exception from
        // either call is printed and swallowed.
        try {
            super.onDetachedFromWindow();
            dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}

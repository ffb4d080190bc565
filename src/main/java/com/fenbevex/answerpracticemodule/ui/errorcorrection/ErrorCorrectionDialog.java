/*
 * A bottom-anchored dialog that collects a correction text and reports two actions, record and
 * confirm, through one callback. Every constructor calls initView, which sets the content layout,
 * finds the views and wires all listeners. onCreate then sizes and places the window. The confirm
 * button's background switches between two drawables as the input goes from empty to non-empty.
 * The callback field is read only when a click happens, so it can be set at any time after
 * construction.
 */
package com.fenbevex.answerpracticemodule.ui.errorcorrection;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baselibmodule.widget.inputbox.ClearEditText;
import com.fenbevex.baseresmodule.R;

/**
 * Describe：自定义弹出框
 */
public class ErrorCorrectionDialog extends BaseLibDialog {

    private AppCompatTextView cancelTextView;

    private AppCompatTextView recordTextView;

    private ClearEditText clearEditText;

    private AppCompatTextView confirmTextView;

    /**
     * Listener for the record and confirm buttons; while null, clicks on those two buttons do
     * nothing.
     */
    private OnConfirmClickCallBack onConfirmClickCallBack;

    /**
     * Kept so the text listener can load drawables for the confirm button.
     */
    private Context mContext;

    public ErrorCorrectionDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        initView();
    }

    public ErrorCorrectionDialog(Context context, int theme) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        initView();
    }

    protected ErrorCorrectionDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window sizing runs here, not in initView, so it applies once the dialog is being created
        // and its window attributes are in use.
        setDialogWindow();
    }

    private void initView() {
        // Back presses and outside taps do not close the dialog; the cancel button calls dismiss
        // instead.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Must run before the findViewById calls below, which search this layout and would
        // otherwise find nothing.
        setContentView(com.fenbevex.answerpracticemodule.R.layout.dialog_error_correction);
        cancelTextView = (AppCompatTextView) findViewById(com.fenbevex.answerpracticemodule.R.id.cancelTextView);
        cancelTextView.setOnClickListener(view -> dismiss());

        recordTextView = (AppCompatTextView) findViewById(com.fenbevex.answerpracticemodule.R.id.recordTextView);
        recordTextView.setOnClickListener(view -> {
            if (onConfirmClickCallBack != null) {
                onConfirmClickCallBack.openRecord();
            }
        });


        clearEditText = (ClearEditText) findViewById(com.fenbevex.answerpracticemodule.R.id.clearEditText);

        confirmTextView =  (AppCompatTextView) findViewById(com.fenbevex.answerpracticemodule.R.id.confirmTextView);
        // The confirm click is not blocked when the input is empty; the background change below is
        // only visual.
        confirmTextView.setOnClickListener(view -> {
            if (onConfirmClickCallBack != null) {
                // Reads the text at click time, so the callback gets whatever is in the box when
                // confirm is pressed, possibly an empty string.
                String checkedText = clearEditText.getCheckedText();
                onConfirmClickCallBack.confirmResult(checkedText);
            }
        });

        clearEditText.setAfterEditTextChanged(new ClearEditText.AfterEditTextChanged() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, for example typing "a" into an empty box gives the 478eff
                // background and deleting it again gives the c2daff background.
                if (!TextUtils.isEmpty(clearEditText.getCheckedText())) {
                    confirmTextView.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_25_blue478eff));
                } else {
                    confirmTextView.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_25_bluec2daff));
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    /**
     * 设置dialog
     */
    private void setDialogWindow() {
        try {
            Window window = getWindow();
            if (null != window) {
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                // Full width and content height, anchored to the bottom of the screen.
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.BOTTOM; // 设置重力
                getWindow().setAttributes(layoutParams);
                // Pans the window when the soft keyboard opens so the focused input stays visible.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }
        } catch (Exception e) {
            // A failure while setting up the window is only logged, and the dialog keeps its
            // default placement.
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            // Dismisses when the dialog's view leaves the window; any exception from either call
            // is caught and logged.
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置回调
     */
    public interface OnConfirmClickCallBack {
        /**
         * 打开录音
         */
        void openRecord();

        /**
         * 发送结果
         * @param result
         */
        void confirmResult(String result);
    }

    public OnConfirmClickCallBack getOnConfirmClickCallBack() {
        return onConfirmClickCallBack;
    }

    public void setOnConfirmClickCallBack(OnConfirmClickCallBack onConfirmClickCallBack) {
        this.onConfirmClickCallBack = onConfirmClickCallBack;
    }
}

/*
 * Bottom dialog with three text rows. initView, which each constructor calls, sets the layout,
 * finds the rows and wires cancel to dismiss. The take-photo and gallery rows do nothing until a
 * caller passes listeners through the two setters. The setters work at any time after
 * construction, because the row views exist from then on. onCreate stretches the window to full
 * width, wraps its height and pins it to the bottom.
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

import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baseresmodule.R;

/**
 * 选择图片的弹出框（底部）：拍照、从相册选择、取消
 */
public class ChoosePicBottomDialog extends BaseLibDialog {

    private Context mContext;
    private AppCompatTextView takePhotosTextView;
    private AppCompatTextView openPhotosTextView;
    private AppCompatTextView cancelTextView;


    public ChoosePicBottomDialog(@NonNull Context context) {
        super(context, R.style.ChoosePicBottomDialog);
        this.mContext = context;
        initView();
    }

    /**
     * themeResId is ignored: R.style.ChoosePicBottomDialog is always used, the same as the one-argument form.
     */
    public ChoosePicBottomDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.ChoosePicBottomDialog);
        this.mContext = context;
        initView();
    }

    protected ChoosePicBottomDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        // This form passes no theme, and initView afterwards sets cancelable to true whatever
        // value was passed in.
        super(context, cancelable, cancelListener);
        this.mContext = context;
        initView();
    }

    private void initView() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(com.fenbevex.baselibmodule.R.layout.dialog_choose_pic);
        takePhotosTextView = findViewById(com.fenbevex.baselibmodule.R.id.takePhotosTextView);
        openPhotosTextView = findViewById(com.fenbevex.baselibmodule.R.id.openPhotosTextView);
        cancelTextView = findViewById(com.fenbevex.baselibmodule.R.id.cancelTextView);
        // Only cancel is wired here. The other two rows get their actions from the setters below.
        cancelTextView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 点击"拍照"
     */
    public void setOnTakePhotosClickListener(View.OnClickListener onClickListener) {
        // A null listener is ignored, so a listener set earlier stays in place and cannot be
        // cleared by passing null.
        if (onClickListener != null && takePhotosTextView != null) {
            // The given listener alone handles the click, and the dialog is not dismissed here, so
            // the caller must dismiss it if needed.
            takePhotosTextView.setOnClickListener(onClickListener);
        }
    }

    /**
     * 点击"从相册选择"
     */
    public void setOnOpenPhotosClickListener(View.OnClickListener onClickListener) {
        if (onClickListener != null && openPhotosTextView != null) {
            openPhotosTextView.setOnClickListener(onClickListener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindowProperty();
    }

    private void setWindowProperty() {
        try {
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Full width, wrapped height and BOTTOM gravity together lay the dialog across the
            // bottom edge of the screen.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            // Dismisses the dialog when its window goes away. Exceptions are printed and not
            // passed on.
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Small centred dialog that shows the collection-success layout. Every constructor sets the
 * content view at once through initView. onCreate then sizes the window to wrap its content and
 * centres it. The dialog can be closed with back or an outside touch, and it dismisses itself when
 * detached from its window.
 */
package com.fenbevex.baselibmodule.widget.collect;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baseresmodule.R;

/**
 * 收藏成功的提示框：居中显示"收藏成功"，不拦截操作，由调用者延时关闭
 */
public class CollectionSuccessTipDialog extends BaseLibDialog {

    private Context mContext;


    public CollectionSuccessTipDialog(@NonNull Context context) {
        // The theme comes from the imported baseresmodule R, while initView names the layout
        // through the fully qualified baselibmodule R.
        super(context, R.style.CustomDialogDimFalse);
        this.mContext = context;
        initView();
    }

    /**
     * themeResId is ignored: R.style.CustomDialogDimFalse is always used, the same as the one-argument form.
     */
    public CollectionSuccessTipDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CustomDialogDimFalse);
        this.mContext = context;
        initView();
    }

    protected CollectionSuccessTipDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        // initView runs after super and sets cancelable to true, so the cancelable argument has no
        // lasting effect.
        super(context, cancelable, cancelListener);
        this.mContext = context;
        initView();
    }

    private void initView() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(com.fenbevex.baselibmodule.R.layout.dialog_tip_collection_success);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs each time the dialog is created, once the content view set in the constructor is in
        // place.
        setWindowProperty();
    }

    private void setWindowProperty() {
        try {
            Window window = getWindow();
            // getAttributes returns the window's params, and setAttributes is still needed to
            // apply the changes.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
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
            // Dismisses the dialog when its window goes away. Exceptions are printed and not
            // passed on.
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Shows a centered prompt that cannot be cancelled, with a confirm text that only dismisses it and
 * a close text whose action comes from the caller. Each constructor inflates the layout and finds
 * the views, so setCloseOnClickListener can be called before show(). Window size and gravity are
 * set in onCreate on the first show(). The dialog dismisses itself when its window is detached.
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
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baseresmodule.R;

/**
 * 证件照还没有保存时，返回前的确认框：继续保存（关闭提示框）或者离开
 */
public class SaveIdPhotoHintDialog extends BaseLibDialog {

    private Context mContext;
    private AppCompatTextView contentTextView;
    private AppCompatTextView confirmTextView;
    private AppCompatTextView closeTextView;


    public SaveIdPhotoHintDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        initView();
    }

    /**
     * themeResId is ignored: R.style.CustomDialog is always used, the same as the one-argument form.
     */
    public SaveIdPhotoHintDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        initView();
    }

    /**
     * Does not pass R.style.CustomDialog to the superclass. initView's setCancelable(false)
     * replaces the cancelable argument.
     */
    protected SaveIdPhotoHintDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Neither the back key nor an outside touch closes it, so the only ways out are the
        // confirm text and whatever the caller attaches to the close text.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(com.fenbevex.baselibmodule.R.layout.dialog_save_idphoto_hint);
        contentTextView = findViewById(com.fenbevex.baselibmodule.R.id.contentTextView);
        confirmTextView = findViewById(com.fenbevex.baselibmodule.R.id.confirmTextView);
        closeTextView = findViewById(com.fenbevex.baselibmodule.R.id.closeTextView);
        // Confirm only closes the prompt and gives the caller no callback.
        confirmTextView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 点击"离开"
     */
    public void setCloseOnClickListener(View.OnClickListener onClickListener) {
        // Null is ignored. Until a listener is set, tapping the close text does nothing.
        if (onClickListener != null && closeTextView != null) {
            closeTextView.setOnClickListener(onClickListener);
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
            // The width comes from DpAndPxUtils.dp2pxInt for 300, the window is centered and its
            // height wraps the content. A failure is printed, and the theme's layout is kept.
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
            // Detaching the window dismisses the dialog. Exceptions are printed and swallowed.
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Presents a non-cancelable payment prompt. Its pay area forwards clicks to a callback the caller
 * supplies, and its close icon dismisses it. The constructors inflate the layout and wire both
 * click handlers at once. When the dialog is created, the window is stretched to full width and
 * centred. The caller sets an OnClickPayCallBack through the setter, and the field is read at
 * click time, so a callback set after construction still takes effect.
 */
package com.fenbevex.baselibmodule.widget.dialog.pay;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenbevex.baselibmodule.javabeen.pocketbook.CourseBookInfo;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baseresmodule.R;

public class CoursePayDialog extends BaseLibDialog {

    private ConstraintLayout payLayout;
    private AppCompatImageView closeImageView;
    private AppCompatTextView discountsTextView,priceTextView;
    private Context mContext;
    private OnClickPayCallBack onClickPayCallBack;
    public CoursePayDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        initView();
    }

    public CoursePayDialog(Context context, int themeResId) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        initView();
    }

    protected CoursePayDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        initView();
    }

    /**
     * Both handlers are attached here, before any callback exists. The pay handler reads
     * onClickPayCallBack on each click instead of capturing it when it is built.
     */
    private void initView() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(com.fenbevex.baselibmodule.R.layout.dialog_course_pay);
        closeImageView = findViewById(com.fenbevex.baselibmodule.R.id.closeImageView);
        // The close icon always dismisses the dialog; it does not notify any callback.
        closeImageView.setOnClickListener(v -> dismiss());
        discountsTextView = findViewById(com.fenbevex.baselibmodule.R.id.discountsTextView);
        priceTextView = findViewById(com.fenbevex.baselibmodule.R.id.priceTextView);
        payLayout = findViewById(com.fenbevex.baselibmodule.R.id.payLayout);
        payLayout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // If no callback is set, a tap on the pay area does nothing.
                if(onClickPayCallBack != null) {
                    onClickPayCallBack.clickPayCallBack();
                }
            }
        });
    }

    private String getShowPrice(CourseBookInfo pocketBookInfo){
        String result = "";
        try {
            result = pocketBookInfo.getPrice() + "元";
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 设置弹窗显示布局
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        // Window sizing is applied on creation, after the content view set in the constructor is
        // already in place.
        setWindowProperty();
    }

    /**
     * Makes the window span the full width, wrap its content height and sit centred. If
     * getWindow() returns null, the dereference throws, the exception is printed, and the default
     * size stays.
     */
    private void setWindowProperty() {
        try {
            Window window = getWindow();
            WindowManager.LayoutParams windowParams = getWindow().getAttributes();
            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(windowParams);
            window.setGravity(Gravity.CENTER);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Detaching from the window also dismisses the dialog. Exceptions are printed, not rethrown.
     */
    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The caller implements this to start payment; the pay area's click handler invokes it.
     */
    public interface OnClickPayCallBack{
        void clickPayCallBack();
    }

    public OnClickPayCallBack getOnClickPayCallBack() {
        return onClickPayCallBack;
    }

    /**
     * Passing null here turns pay-area taps into no-ops again.
     */
    public void setOnClickPayCallBack(OnClickPayCallBack onClickPayCallBack) {
        this.onClickPayCallBack = onClickPayCallBack;
    }

}

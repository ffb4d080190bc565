/*
 * A dialog shown after a redeem code is activated. It fills in the goods name, an optional expiry
 * line, a paper book name and course info. The data comes from a RedeemCodeResult plus two strings
 * passed in by the caller. initView runs in every constructor and wires the close button and the
 * "check out" button, whose click goes to OnCheckOutTheMaterialClickCallBack. setShowContent can
 * be called more than once, and it resets the course and validity lines each time so old values do
 * not stay on screen. The window is 310 dp wide with wrap-content height and is centred. The
 * dialog dismisses itself when it is detached from its window.
 */
package com.fenbevex.baselibmodule.redeemcode.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenbevex.baselibmodule.javabeen.redeemcode.RedeemCodeResult;
import com.fenbevex.baselibmodule.utils.DpAndPxUtils;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baseresmodule.R;

/**
 * 兑换码 激活成功弹出框
 */
public class RedeemCodeActivateSuccessfulDialog extends BaseLibDialog {
    private Context mContext;
    private AppCompatImageView closeImageView;
    private AppCompatTextView checkOutTheMaterialTextView;
    private String showReadText;
    /**
     * This callback is invoked by the check-out button. While it is null, clicks on that button do
     * nothing.
     */
    private OnCheckOutTheMaterialClickCallBack onCheckOutTheMaterialClickCallBack;
    private AppCompatTextView recordLayout;
    /**
     * These four text views are filled only by setShowContent. Until it is called they show
     * whatever the layout defines.
     */
    private AppCompatTextView nameTextView, courseInfoTextView, validityPeriodTextView, paperBookNameTextView;


    public RedeemCodeActivateSuccessfulDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;
        initView();
    }

    public RedeemCodeActivateSuccessfulDialog(Context context, int themeResId) {
        super(context, R.style.CustomDialog);
        mContext = context;
        initView();
    }

    protected RedeemCodeActivateSuccessfulDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        initView();
    }


    private void initView() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The layout must be inflated before the findViewById calls that follow.
        setContentView(com.fenbevex.baselibmodule.R.layout.dialog_redeem_code_activate_successful);

        closeImageView = findViewById(com.fenbevex.baselibmodule.R.id.closeImageView);
        closeImageView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
        checkOutTheMaterialTextView = findViewById(com.fenbevex.baselibmodule.R.id.checkOutTheMaterialTextView);
        checkOutTheMaterialTextView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onCheckOutTheMaterialClickCallBack != null) {
                    onCheckOutTheMaterialClickCallBack.onClickCheckOut();
                }
            }
        });
        recordLayout = findViewById(com.fenbevex.baselibmodule.R.id.recordLayout);
        nameTextView = findViewById(com.fenbevex.baselibmodule.R.id.nameTextView);
        courseInfoTextView = findViewById(com.fenbevex.baselibmodule.R.id.courseInfoTextView);
        validityPeriodTextView = findViewById(com.fenbevex.baselibmodule.R.id.validityPeriodTextView);
        paperBookNameTextView = findViewById(com.fenbevex.baselibmodule.R.id.paperBookNameTextView);
    }


    /**
     * 设置显示内容
     */
    public void setShowContent(RedeemCodeResult redeemCodeResult, String courseInfo, String paperBookName) {
        // A null result, or a result with null info, leaves every view exactly as it was,
        // including content from an earlier call.
        if (redeemCodeResult != null) {
            if (redeemCodeResult.getInfo() != null) {
                if (!TextUtils.isEmpty(redeemCodeResult.getInfo().getGoods_name())) {
                    nameTextView.setText(redeemCodeResult.getInfo().getGoods_name());
                } else {
                    nameTextView.setText("");
                }
                // The course and validity lines start hidden and empty on every call. The steps
                // below only show them again when they have data.
                courseInfoTextView.setVisibility(View.GONE);
                courseInfoTextView.setText("");
                validityPeriodTextView.setVisibility(View.GONE);
                validityPeriodTextView.setText("");
                // A non-empty expire value X produces the visible text "有效期至" followed by X.
                if (!TextUtils.isEmpty(redeemCodeResult.getInfo().getExpire())) {
                    validityPeriodTextView.setText("有效期至" + redeemCodeResult.getInfo().getExpire());
                    validityPeriodTextView.setVisibility(View.VISIBLE);
                } else {
                    // This only clears the text. The view stays GONE because of the reset above.
                    validityPeriodTextView.setText("");
                }
                // The paper book line depends only on paperBookName and is shown for any order
                // type.
                if (!TextUtils.isEmpty(paperBookName)) {
                    paperBookNameTextView.setText(paperBookName);
                    paperBookNameTextView.setVisibility(View.VISIBLE);
                } else {
                    paperBookNameTextView.setText("");
                    paperBookNameTextView.setVisibility(View.GONE);
                }
                // equals is called on the constant, so a null order type is simply no match. For
                // any type other than "course_video", the course line stays hidden even when
                // courseInfo is given.
                if ("course_video".equals(redeemCodeResult.getInfo().getOrder_type())) {
                    if (!TextUtils.isEmpty(courseInfo)) {
                        courseInfoTextView.setText(courseInfo);
                        courseInfoTextView.setVisibility(View.VISIBLE);
                    } else {
                        courseInfoTextView.setText("");
                        courseInfoTextView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * 设置兑换记录点击事件
     */
    public void setExchangeRecordClickListener(View.OnClickListener listener) {
        // A null listener is ignored, so an existing record listener cannot be cleared this way.
        if (recordLayout != null) {
            if (listener != null) {
                recordLayout.setOnClickListener(listener);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window attributes are set after super.onCreate, once the window exists.
        setWindowProperty();
    }


    /**
     * 设置窗口的属性
     */
    private void setWindowProperty() {
        try {
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = DpAndPxUtils.dp2pxInt(mContext, 310f);
            // The height wraps the content, so the dialog grows or shrinks as lines are shown or
            // hidden. The activate dialog, by contrast, uses full height.
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            // The dialog is dismissed once its window is detached. Any error from doing so is
            // caught and printed.
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public OnCheckOutTheMaterialClickCallBack getOnCheckOutTheMaterialClickCallBack() {
        return onCheckOutTheMaterialClickCallBack;
    }

    public void setOnCheckOutTheMaterialClickCallBack(OnCheckOutTheMaterialClickCallBack onCheckOutTheMaterialClickCallBack) {
        this.onCheckOutTheMaterialClickCallBack = onCheckOutTheMaterialClickCallBack;
    }

    /**
     * This is implemented by callers to react to the check-out button. It carries no data.
     */
    public interface OnCheckOutTheMaterialClickCallBack {
        void onClickCheckOut();
    }
}

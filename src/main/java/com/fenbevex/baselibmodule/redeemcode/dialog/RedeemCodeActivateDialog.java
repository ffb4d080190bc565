/*
 * A dialog where the user types a redeem code and confirms it. Each constructor inflates the
 * layout and wires the close button, the text watcher and the confirm button, so the setters work
 * before the dialog is shown. Every text change swaps the confirm button's background between two
 * drawables, depending on whether getCheckedText is empty. Confirming passes the non-empty checked
 * text to OnAffirmClickCallBack. onCreate sizes the window, and onStart posts a 200 ms delayed
 * focus and soft-keyboard request through a main-looper Handler. Detaching from the window clears
 * that Handler and dismisses the dialog.
 */
package com.fenbevex.baselibmodule.redeemcode.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.fenbevex.baselibmodule.utils.DpAndPxUtils;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baselibmodule.widget.inputbox.ClearEditText;
import com.fenbevex.baseresmodule.R;

/**
 * 兑换码 弹出框
 * <p>
 * -- 去激活界面显示
 */
public class RedeemCodeActivateDialog extends BaseLibDialog {
    /**
     * This context is used to load the button drawables and to convert dp to pixels for the window
     * width.
     */
    private Context mContext;
    private AppCompatImageView closeImageView;
    private ClearEditText redeemCodeEditText;
    private AppCompatTextView affirmTextView;
    private String showReadText;
    private OnAffirmClickCallBack onAffirmClickCallBack;
    /**
     * The handler is created lazily in onStart on the main looper and reused on later shows.
     * removeHandler clears its pending callbacks.
     */
    private Handler handler;
    private AppCompatTextView recordLayout;


    /**
     * The constructors only differ in the super call. Each one runs initView, so the views exist
     * as soon as the object is built.
     */
    public RedeemCodeActivateDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;
        initView();
    }

    public RedeemCodeActivateDialog(Context context, int themeResId) {
        super(context, R.style.CustomDialog);
        mContext = context;
        initView();
    }

    protected RedeemCodeActivateDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        initView();
    }


    private void initView() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The layout must be set before the findViewById calls below, otherwise they would return
        // null.
        setContentView(com.fenbevex.baselibmodule.R.layout.dialog_redeem_code_activate);

        closeImageView = findViewById(com.fenbevex.baselibmodule.R.id.closeImageView);
        closeImageView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
        redeemCodeEditText = findViewById(com.fenbevex.baselibmodule.R.id.redeemCodeEditText);
        // Only afterTextChanged does anything. The button look is refreshed after every edit,
        // including clears.
        redeemCodeEditText.setAfterEditTextChanged(new ClearEditText.AfterEditTextChanged() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkInputText();
            }
        });
        affirmTextView = findViewById(com.fenbevex.baselibmodule.R.id.affirmTextView);
        affirmTextView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Nothing happens when the checked text is empty, or when no callback has been
                // set.
                String checkedText = redeemCodeEditText.getCheckedText();
                if (!TextUtils.isEmpty(checkedText)) {
                    if (onAffirmClickCallBack != null) {
                        onAffirmClickCallBack.onAffirmClick(checkedText);
                    }
                }
            }
        });
        recordLayout = findViewById(com.fenbevex.baselibmodule.R.id.recordLayout);
    }


    /**
     * Only the background changes, and the button stays clickable. The emptiness check in the
     * click handler is what stops an empty code from being sent.
     */
    private void checkInputText() {
        String checkedText = redeemCodeEditText.getCheckedText();
        if (!TextUtils.isEmpty(checkedText)) {
            affirmTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_25_blue478eff));
        } else {
            affirmTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_25_bluec9deff));
        }
    }


    public OnAffirmClickCallBack getOnAffirmClickCallBack() {
        return onAffirmClickCallBack;
    }

    public void setOnAffirmClickCallBack(OnAffirmClickCallBack onAffirmClickCallBack) {
        this.onAffirmClickCallBack = onAffirmClickCallBack;
    }


    /**
     * 设置兑换记录点击事件
     */
    public void setExchangeRecordClickListener(View.OnClickListener listener) {
        // A null listener is ignored, so passing null cannot remove a listener that was set
        // earlier.
        if (recordLayout != null) {
            if (listener != null) {
                recordLayout.setOnClickListener(listener);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is called after super.onCreate so that getWindow returns the dialog's window and
        // its attributes can be changed.
        setWindowProperty();
    }


    /**
     * 设置窗口的属性
     */
    private void setWindowProperty() {
        try {
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // The dialog is a fixed 300 dp wide and takes the full screen height, centred below.
            lp.width = DpAndPxUtils.dp2pxInt(mContext, 300f);
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onStart() {
        try {
            super.onStart();
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            // The 200 ms delay runs the focus request after the dialog starts. Focusable is set
            // before requestFocus so that the request can succeed, and only then is the soft
            // keyboard asked to show.
            handler.postDelayed(() -> {
                if (redeemCodeEditText != null) {
                    redeemCodeEditText.setFocusable(true);
                    redeemCodeEditText.setFocusableInTouchMode(true);
                    redeemCodeEditText.requestFocus();
                    InputMethodManager inputManager = (InputMethodManager) redeemCodeEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(redeemCodeEditText, 0);
                }
            }, 200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This runs the same focus-and-keyboard steps as onStart, so callers can bring the keyboard
     * back later. It posts on the edit text itself rather than on the handler, so removeHandler
     * does not cancel it.
     */
    public void showKeyboardAction() {
        try {
            redeemCodeEditText.postDelayed(() -> {
                if (redeemCodeEditText != null) {
                    redeemCodeEditText.setFocusable(true);
                    redeemCodeEditText.setFocusableInTouchMode(true);
                    redeemCodeEditText.requestFocus();
                    InputMethodManager inputManager = (InputMethodManager) redeemCodeEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(redeemCodeEditText, 0);
                }
            }, 200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭所有Handler消息，防止内存泄漏。
     */
    private void removeHandler() {
        try {
            if (handler != null) {
                // A null token removes every pending callback and message on this handler,
                // including a focus request that has not run yet.
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            // Pending callbacks are removed first, so the delayed focus code cannot run after the
            // dialog is dismissed.
            removeHandler();
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This callback receives the non-empty checked text when the confirm button is clicked.
     */
    public interface OnAffirmClickCallBack {
        void onAffirmClick(String checkedText);
    }
}

/*
 * Builds a non-cancelable confirmation dialog for leaving daily practice. The constructor inflates
 * the layout, finds the title, cancel and exit views, and applies the dark-mode colours once.
 * Cancel only dismisses the dialog. The exit button does nothing until a caller passes a listener
 * to setExitClickListener. The views are found inside the constructor, so the setters work at any
 * time after construction. Detaching the dialog from its window dismisses it.
 */
package com.fenbevex.answerpracticemodule.ui.dailypractice.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.fenbevex.baselibmodule.utils.AppSettingUtils;
import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baseresmodule.R;

public class DailyPracticeCloseDialog extends BaseLibDialog {
    private Context mContext;
    private LinearLayout allLayout;
    private AppCompatTextView cancelButton;
    private AppCompatTextView exitButton;
    private AppCompatTextView titleTextView;

    public DailyPracticeCloseDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;
        initView();
    }

    public DailyPracticeCloseDialog(Context context, int themeResId) {
        super(context, R.style.CustomDialog);
        mContext = context;
        initView();
    }

    /**
     * Applies cancelable and cancelListener through the parent first. initView then calls
     * setCancelable(false), which replaces the cancelable value passed here.
     */
    protected DailyPracticeCloseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        initView();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    private void initView() {
        // Back presses and outside taps cannot close the dialog, so it closes only through its
        // buttons, a dismiss call or detachment.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Layout and view ids come from this module's R, while style, drawable and colour ids come
        // from the imported base resource R, hence the fully qualified names.
        setContentView(com.fenbevex.answerpracticemodule.R.layout.dialog_dailypractice_close_alter);
        allLayout = (LinearLayout) findViewById(com.fenbevex.answerpracticemodule.R.id.allLayout);
        this.cancelButton = (AppCompatTextView) findViewById(com.fenbevex.answerpracticemodule.R.id.cancelButton);
        this.exitButton = (AppCompatTextView) findViewById(com.fenbevex.answerpracticemodule.R.id.exitButton);
        this.titleTextView = (AppCompatTextView) findViewById(com.fenbevex.answerpracticemodule.R.id.titleTextView);
        // Cancel only closes the dialog, and no method here replaces this listener.
        cancelButton.setOnClickListener(v -> {
            this.dismiss();
        });
        // Dark mode is read once, at construction. Otherwise the layout's own light colours stay,
        // and a dialog that already exists keeps its colours if the setting changes later.
        if(AppSettingUtils.isSettingDarkMode()) {
            allLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_5_black1a));
            titleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.greyColour999999));
            exitButton.setTextColor(ContextCompat.getColor(mContext, R.color.greyColour999999));
            cancelButton.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack1A1A1A));
            cancelButton.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_25_blue3878dd));
        }
    }

    /**
     * The exit button has no default handler, so the listener must dismiss the dialog itself if it
     * should close. A null listener is ignored and leaves any earlier one in place.
     */
    public void setExitClickListener(View.OnClickListener onClickListener) {
        if(exitButton != null && onClickListener != null) {
            exitButton.setOnClickListener(onClickListener);
        }
    }

    /**
     * Null or empty text clears the title to an empty string rather than leaving the previous text
     * showing.
     */
    public void setTitleTextViewValue(String value) {
        if (titleTextView != null) {
            if(!TextUtils.isEmpty(value)) {
                titleTextView.setText(value);
            }else {
                titleTextView.setText("");
            }
        }
    }

    /**
     * Dismisses on detach. Any exception from the parent call or from dismiss is printed and
     * swallowed, so detachment never throws from here.
     */
    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            this.dismiss();
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

/*
 * Shows a dialog that cannot be cancelled by back press or outside taps, with a settable title, a
 * close icon and an action button. initView runs in every constructor, so the views exist before
 * show() and showTitleText can be called at once. The action button dismisses the dialog first and
 * then calls the OnOpenTopicClick callback, if one is set.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baseresmodule.R;

public class EstimateScoreNotStartedDialog extends BaseLibDialog {

    private Context context;
    private AppCompatImageView closeImageView;
    //显示自定义文本
    private AppCompatTextView showTitleTextView;
    private AppCompatTextView openTopicTextView;
    /**
     * Read when the button is tapped, so it may be set any time before that.
     */
    private OnOpenTopicClick onOpenTopicClick;

    public EstimateScoreNotStartedDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
        initView();
    }

    public EstimateScoreNotStartedDialog(Context context, int themeResId) {
        super(context, R.style.CustomDialog);
        this.context = context;
        initView();
    }

    protected EstimateScoreNotStartedDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context,cancelable,cancelListener);
        this.context = context;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化界面设置
     */
    private void initView(){
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(com.fenbevex.answerpracticemodule.R.layout.dialog_estimatescore_notstarted);
        closeImageView = findViewById(com.fenbevex.answerpracticemodule.R.id.closeImageView);
        closeImageView.setOnClickListener(view -> {
            dismiss();
        });
        showTitleTextView = findViewById(com.fenbevex.answerpracticemodule.R.id.showTitleTextView);
        openTopicTextView = findViewById(com.fenbevex.answerpracticemodule.R.id.openTopicTextView);
        // Dismissing before the callback means the dialog is already closing when the callback
        // starts, for example to open another screen.
        openTopicTextView.setOnClickListener(view -> {
            dismiss();
            if (onOpenTopicClick != null) {
                onOpenTopicClick.openTopicClick();
            }
        });
    }

    /**
     * Null or empty text clears the title instead of keeping the layout's default text. Nothing
     * happens if the view was not found.
     */
    public void showTitleText(String str){
        if(showTitleTextView != null){
            if(!TextUtils.isEmpty(str)){
                showTitleTextView.setText(str);
            } else {
                showTitleTextView.setText("");
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            // Dismisses itself once its window is detached and prints any exception instead of
            // throwing it.
            super.onDetachedFromWindow();
            dismiss();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public OnOpenTopicClick getOnOpenTopicClick() {
        return onOpenTopicClick;
    }

    public void setOnOpenTopicClick(OnOpenTopicClick onOpenTopicClick) {
        this.onOpenTopicClick = onOpenTopicClick;
    }

    public interface OnOpenTopicClick{
        void openTopicClick();
    }

}

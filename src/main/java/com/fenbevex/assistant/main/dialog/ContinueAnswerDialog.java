/*
 * Shows a dialog that cannot be cancelled, offering to continue answering or to cancel. The
 * constructors inflate the layout and make cancel dismiss it. The caller attaches the continue
 * action through continueAnswerListener, and the dialog does not dismiss itself on that path.
 */
package com.fenbevex.assistant.main.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baseresmodule.R;

public class ContinueAnswerDialog extends BaseLibDialog {

    //view
    private AppCompatTextView continueAnswerButton = null;
    private AppCompatTextView cancelButton = null;

    //data
    private Context context = null;

    public ContinueAnswerDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
        initView();
    }

    public ContinueAnswerDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CustomDialog);
        this.context = context;
        initView();
    }

    /**
     * cancelable is overridden to false by initView, which runs after the super call.
     */
    protected ContinueAnswerDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //TODO init

    /**
     * 初始化view
     */
    private void initView() {
        // Back and outside taps are ignored, so only the cancel button, the caller's code or
        // detaching closes it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(com.fenbevex.assistant.R.layout.dialog_continue_answer);
        //继续作答
        continueAnswerButton = findViewById(com.fenbevex.assistant.R.id.continueAnswerButton);
        //取消
        cancelButton = findViewById(com.fenbevex.assistant.R.id.cancelButton);
        cancelButton.setOnClickListener(view -> dismiss());
    }

    //TODO public

    public void continueAnswerListener(View.OnClickListener onClickListener) {
        // A null listener or missing button leaves any earlier listener in place; a new listener
        // replaces the previous one.
        if (continueAnswerButton != null && onClickListener != null) {
            continueAnswerButton.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            // Dismisses when detached, with exceptions printed and swallowed.
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}

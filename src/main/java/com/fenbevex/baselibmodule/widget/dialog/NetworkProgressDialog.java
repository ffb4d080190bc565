/*
 * Shows a progress dialog with an optional message line, which setMessageValue sets or hides; the
 * layout is inflated in the constructor, so the message can be set before show().
 */
package com.fenbevex.baselibmodule.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenbevex.baselibmodule.R;

/**
 * 网络请求进度框; 消息为空时只显示进度条
 */
public class NetworkProgressDialog extends BaseLibDialog {

    private AppCompatTextView progressTextView;

    public NetworkProgressDialog(Context context) {
        super(context, com.fenbevex.baseresmodule.R.style.NetProgressdialog);
        // Outside touches do not close it; the back key follows whatever cancelable state the
        // superclass leaves.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.view_dialog_progress);
        progressTextView = findViewById(R.id.progressTextView);
    }

    public void setMessageValue(String messageValue) {
        if (progressTextView == null) {
            return;
        }
        if (TextUtils.isEmpty(messageValue)) {
            progressTextView.setText("");
            progressTextView.setVisibility(View.GONE);
        } else {
            progressTextView.setText(messageValue);
            progressTextView.setVisibility(View.VISIBLE);
        }
    }

}

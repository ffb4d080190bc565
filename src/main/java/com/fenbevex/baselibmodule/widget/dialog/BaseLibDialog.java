/*
 * Parent of the dialogs here. It passes both constructor forms straight to AppCompatDialog and
 * adds no behaviour.
 */
package com.fenbevex.baselibmodule.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatDialog;

/**
 * 弹窗基类
 */
public class BaseLibDialog extends AppCompatDialog {

    public BaseLibDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BaseLibDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}

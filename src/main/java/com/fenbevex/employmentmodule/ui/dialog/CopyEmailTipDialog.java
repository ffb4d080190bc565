package com.fenbevex.employmentmodule.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baseresmodule.R;

/**
 * 邮箱已复制的提示; the job details page closes it a moment after it shows.
 */
public class CopyEmailTipDialog extends BaseLibDialog {

    public CopyEmailTipDialog(@NonNull Context context) {
        // The style comes from the base res module's R; the layout from this module's own R, hence
        // its full name.
        super(context, R.style.CustomDialogDimFalse);
        setContentView(com.fenbevex.employmentmodule.R.layout.dialog_tip_copy_email);
    }
}

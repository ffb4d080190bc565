/*
 * Shows one image in a full-screen dialog that only its close button or code can close. Each
 * constructor builds the views right away, so setPicImageView can be called before show().
 * onCreate then stretches the window to fill the screen. The image is loaded through
 * ImageLoaderUtils, with a grey shape drawable as both placeholder and error image. The dialog
 * also dismisses itself when it is detached from its window.
 */
package com.fenbevex.answerpracticemodule.ui.practice.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.fenbevex.baseresmodule.R;

public class ShowOnePicDialog extends AppCompatDialog {

    /**
     * 上下文对象
     */
    private Context context;
    /**
     * 关闭按钮
     */
    private AppCompatImageView closeImageView;
    /**
     * 图片
     */
    private AppCompatImageView picImageView;

    public ShowOnePicDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
        initView();
    }

    public ShowOnePicDialog(Context context, int themeResId) {
        super(context, R.style.CustomDialog);
        this.context = context;
        initView();
    }

    protected ShowOnePicDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is sized here, after super.onCreate, rather than in the constructors; any
        // exception from the sizing is only printed.
        setDialogWindow();
    }

    private void initView() {
        // The back key and outside touches are both disabled, so the close icon wired below is the
        // user's only way to close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(com.fenbevex.answerpracticemodule.R.layout.dialog_show_onepic);
        closeImageView=findViewById(com.fenbevex.answerpracticemodule.R.id.closeImageView);
        picImageView=findViewById(com.fenbevex.answerpracticemodule.R.id.picImageView);
        closeImageView.setOnClickListener(v -> dismiss());
    }

    private void setDialogWindow() {
        try {
            if (getWindow() != null) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.CENTER;
                getWindow().setAttributes(lp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPicImageView(String url){
        // A null view or an empty url leaves whatever image or placeholder is already showing
        // untouched.
        if (picImageView!=null && !TextUtils.isEmpty(url)){
            ImageLoaderUtils.loadImage(url, new RequestOptions().placeholder(R.drawable.shape_dddddd)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).error(R.drawable.shape_dddddd), context, picImageView);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            // Dismissing on detach keeps the dialog's showing state in step when its window goes
            // away; an exception from either call is only printed.
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

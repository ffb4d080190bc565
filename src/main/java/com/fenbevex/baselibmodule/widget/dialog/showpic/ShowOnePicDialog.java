/*
 * Displays a single image from a URL in a full-screen, non-cancelable dialog whose only built-in
 * way out is the close icon. Construction inflates the layout and wires the close icon to dismiss.
 * When the dialog is created, the window is sized to fill the screen. setPicImageView then loads
 * the image through ImageLoaderUtils, using shape_dddddd as both placeholder and error image.
 */
package com.fenbevex.baselibmodule.widget.dialog.showpic;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baseresmodule.R;

public class ShowOnePicDialog extends BaseLibDialog {

    private Context context;
    private AppCompatImageView closeImageView,picImageView;

    public ShowOnePicDialog(Context context) {
        super( context, R.style.CustomDialog );
        this.context = context;
        initView();
    }

    public ShowOnePicDialog(Context context, int themeResId) {
        super( context, R.style.CustomDialog );
        this.context = context;
        initView();
    }

    protected ShowOnePicDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super( context, cancelable, cancelListener );
        this.context = context;
        initView();
    }

    /**
     * 设置弹窗显示布局
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        // Window attributes are applied here, once the layout from the constructor is already set.
        setDialogWindow();
    }

    private void initView() {
        setCancelable( false );
        setCanceledOnTouchOutside( false );
        setContentView( com.fenbevex.baselibmodule.R.layout.dialog_show_onepic );
        closeImageView = findViewById( com.fenbevex.baselibmodule.R.id.closeImageView );
        picImageView = findViewById( com.fenbevex.baselibmodule.R.id.picImageView );
        // The close icon is the only built-in dismiss path, since back and outside taps are
        // disabled above.
        closeImageView.setOnClickListener( v -> dismiss());
    }

    /**
     * Sets both dimensions to MATCH_PARENT and centres the window. It is skipped when there is no
     * window, and any other failure is only printed.
     */
    private void setDialogWindow() {
        try {
            if(getWindow() != null) {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.gravity = Gravity.CENTER;
                getWindow().setAttributes( attributes );
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A null or empty URL, or a missing image view, leaves the current image untouched. Otherwise
     * the request uses Glide's AUTOMATIC disk cache strategy.
     */
    public void setPicImageView(String imageUrl){
        if(picImageView != null && !TextUtils.isEmpty( imageUrl )) {
            ImageLoaderUtils.loadImage( imageUrl, new RequestOptions()
                    .placeholder( R.drawable.shape_dddddd )
                    .diskCacheStrategy( DiskCacheStrategy.AUTOMATIC ).error( R.drawable.shape_dddddd ), context,picImageView);
        }
    }

    /**
     * Dismisses itself when detached from the window, printing any exception rather than
     * rethrowing it.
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
}

/*
 * Shows a non-cancelable dialog with a text number and a QR code image, loaded through
 * ImageLoaderUtils with Glide request options. The views are found in the constructors, so
 * setWechatNumberText and setWechatNumberQrCodeUrl can be called in either order, before or after
 * show(). The close image and window detachment both dismiss the dialog.
 */
package com.fenbevex.accountsmodule.credits.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baseresmodule.R;

public class TaskCopyWechatNumberDialog extends BaseLibDialog {

    private Context     mContext;
    private AppCompatImageView closeImageView;
    private AppCompatTextView wechatNumberTextView;
    private AppCompatImageView qrImageView;
    /**
     * Glide options for the QR load. The gray shape shows while the image loads, and the white
     * shape replaces a failed load. No disk cache is used, so each load goes back to the source
     * rather than to a copy saved on disk.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.shape_gray_view)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .error(R.drawable.shape_white_view);

    public TaskCopyWechatNumberDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        initView();
    }

    public TaskCopyWechatNumberDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        initView();
    }

    protected TaskCopyWechatNumberDialog(@NonNull Context context, boolean cancelable, @Nullable
            DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        // The back key and outside taps do not close the dialog; the close image does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(com.fenbevex.accountsmodule.R.layout.dialog_copy_wechatnumber);
        closeImageView = findViewById(com.fenbevex.accountsmodule.R.id.closeImageView);
        closeImageView.setOnClickListener(v -> dismiss());
        wechatNumberTextView = findViewById(com.fenbevex.accountsmodule.R.id.wechatNumberTextView);
        qrImageView = findViewById(com.fenbevex.accountsmodule.R.id.qrImageView);
    }

    /**
     * Null or empty input clears the text instead of leaving an earlier value.
     */
    public void setWechatNumberText(String wechatNumber) {
        if(wechatNumberTextView != null) {
            if(!TextUtils.isEmpty(wechatNumber)) {
                wechatNumberTextView.setText(wechatNumber);
            }else {
                wechatNumberTextView.setText("");
            }
        }
    }

    /**
     * A non-empty URL is loaded with the options above. Null or empty input shows the rounded
     * white shape instead, passed with null options. Exceptions from either path are printed and
     * not rethrown.
     */
    public void setWechatNumberQrCodeUrl(String qrCodeUrl) {
        try {
            if(qrImageView != null) {
                if(!TextUtils.isEmpty(qrCodeUrl)) {
                    ImageLoaderUtils.loadImage(qrCodeUrl,options,mContext,qrImageView);
                }else {
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.shape_corner_5_white);
                    ImageLoaderUtils.loadImageDrawable(drawable,null,mContext,qrImageView);
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Detachment also dismisses the dialog. Exceptions are printed, not thrown.
        try {
            super.onDetachedFromWindow();
            dismiss();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}

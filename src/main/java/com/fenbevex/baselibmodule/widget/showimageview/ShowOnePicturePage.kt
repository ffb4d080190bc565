/*
 * Full-screen viewer for a single picture: it loads the value in pictureUrl into a zoomable photo
 * view with fixed Glide options and closes on the back button. The options are built in the init
 * block at construction, before onCreate runs. onCreate binds the layout, starts the load in
 * initView and posts a KEY_SHOW_PICTURE_OPEN message on the default EventBus.
 */
package com.fenbevex.baselibmodule.widget.showimageview

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.databinding.ActivityShowOnePictureBinding
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils
import com.fenbevex.baseresmodule.R
import org.greenrobot.eventbus.EventBus

/**
 * 图片查看界面 单张
 */
class ShowOnePicturePage : BaseLibActivity() {
    private var pictureUrl: String? = ""
    var options: RequestOptions
    private var mDataBinding: ActivityShowOnePictureBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(
            this,
            com.fenbevex.baselibmodule.R.layout.activity_show_one_picture
        )
        initView()
        sendEventBusMsg()
    }
    private fun sendEventBusMsg() {
        val msg =
            EventBusMsg("KEY_SHOW_PICTURE_OPEN")
        EventBus.getDefault()
            .post(msg)
    }
    init {
        // SIZE_ORIGINAL loads the full-resolution bitmap so zooming stays sharp, and
        // PREFER_RGB_565 uses 2 bytes per pixel instead of 4, with no alpha, to offset that size;
        // the same gray shape serves as placeholder and error image.
        options = RequestOptions()
            .placeholder(R.drawable.shape_gray_view)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .format(DecodeFormat.PREFER_RGB_565)
            .priority(Priority.HIGH)
            .error(R.drawable.shape_gray_view)
    }
    private fun initView() {
        ImageLoaderUtils.loadImageZoom(
            pictureUrl, options, this
            , mDataBinding?.photoView
        )
        mDataBinding?.backImageView?.setOnClickListener {
            if (!this.isFinishing)
                finish()
        }
    }
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // Fills pictureUrl from the KEY_PIC_URL extra; initView loads whatever pictureUrl holds
        // when it runs, so this value is used only if it is set before onCreate reaches initView.
        pictureUrl = intent?.getStringExtra("KEY_PIC_URL")
    }
}

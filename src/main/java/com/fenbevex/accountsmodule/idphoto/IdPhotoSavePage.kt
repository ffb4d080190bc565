/*
 * Shows a finished ID photo from a local path and saves it to the album only after the user shares
 * a tool page to WeChat or Moments. A tap on save calls checkSaveImage. Before any share, that
 * requests share copy for the "photo_tool" scene and the user's role, then opens
 * ShareWechatDialog. Picking a target sets hasShared and launches the share. When the activity
 * resumes, onResume saves the photo once, and later taps save directly. The back arrow asks for
 * confirmation through SaveIdPhotoHintDialog, which onDestroy dismisses.
 */
package com.fenbevex.accountsmodule.idphoto

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.databinding.ActivityIdphotoSaveBinding
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.common.CopyWritingPicsViewModel
import com.fenbevex.baselibmodule.javabeen.common.ComCopyWritings
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.file.FileUtil
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.dialog.SaveIdPhotoHintDialog
import com.fenbevex.baselibmodule.widget.dialog.ShareWechatDialog
import com.fenbevex.baseresmodule.R as BaseResR
import com.fenbevex.baselibmodule.R as BaseLibR
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import java.io.File

/**
 * @desc : 保存证件照
 */
public class IdPhotoSavePage : BaseLibActivity() {

    /**
     * Glide options for the preview: center-cropped, with the same gray shape as placeholder and
     * on error, and automatic disk caching.
     */
    private val options: RequestOptions = RequestOptions()
        .centerCrop()
        .placeholder(BaseResR.drawable.shape_gray_view)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .error(BaseResR.drawable.shape_gray_view)
    private var idPhotoViewModel: IdPhotoViewModel? = null
    /**
     * Supplies the share copy requested in startShareAction.
     */
    private var copyWritingPicsViewModel: CopyWritingPicsViewModel? = null
    private var mDataBinding: ActivityIdphotoSaveBinding? = null

    /**
     * 图片路径
     */
    private var pictureUrl: String? = ""
    private var hintDialog: SaveIdPhotoHintDialog? = null
    /**
     * Role sent with the share-copy request; it stays empty unless the KEY_USER_ROLE extra is
     * non-empty.
     */
    private var userRoleValue: String? = ""

    override fun getIntentData(intent: Intent?){
        super.getIntentData(intent)
        // KEY_PIC_URL holds a local file path: it is loaded as the preview and later opened as a
        // File in saveImage.
        pictureUrl = intent?.getStringExtra("KEY_PIC_URL")
        // The role extra is read from the activity's own intent rather than from the parameter.
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_USER_ROLE"))){
            userRoleValue = this.intent?.getStringExtra("KEY_USER_ROLE")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_idphoto_save)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        // Both view models come straight from the factory's create, so each onCreate gets new
        // instances instead of ones held in a ViewModelStore.
        idPhotoViewModel =  ViewModelProvider.AndroidViewModelFactory(application).create(IdPhotoViewModel::class.java)
        copyWritingPicsViewModel =  ViewModelProvider.AndroidViewModelFactory(application).create(CopyWritingPicsViewModel::class.java)
        initView()
    }

    private fun initView(){
        val title = findViewById<AppCompatImageView>(BaseLibR.id.titleBackImageView)
        // The back arrow does not finish directly; it opens the confirmation dialog, whose close
        // button finishes the activity.
        title?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                showHintDialog()
            }
        })
        val titleText = findViewById<AppCompatTextView>(BaseLibR.id.titleCenterTextView)
        titleText?.text = "证件照制作工具"

        mDataBinding?.savePhotoTextView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                checkSaveImage()
            }
        })

        // No preview is loaded when no path was passed; saveImage makes the same check.
        if (!TextUtils.isEmpty(pictureUrl)){
            ImageLoaderUtils.loadImage(pictureUrl, options, this, mDataBinding?.showImageView)
        }
    }

    /**
     * 保存图片
     */
    private fun checkSaveImage(){
        // Example: on the first tap hasShared is false, so startShareAction runs; once a share
        // target was picked, every later tap saves at once.
        if (hasShared){
            saveImage()
        } else {
            startShareAction()
        }
    }

    /**
     * 微信分享功能
     */
    private fun startShareAction(){
        // The progress dialog is dismissed inside the observer, so it stays up until the LiveData
        // delivers a result.
        showProgressDialog()
        copyWritingPicsViewModel?.getCommonCopyWritingsByRole("", "photo_tool", userRoleValue)?.observe(this, Observer { result ->
            if (!isFinishing) {
                dismissProgressDialog()
                // Only a code equal to "000000" opens the share dialog. A local error code of
                // "-000002" gives a fixed retry toast, and any other result shows the server
                // message.
                if ("000000" == result?.code) {
                    result?.let {
                        shareContent(it)
                    }
                } else if ("-000002" == result?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, result?.msg)
                }
            }
        })
    }

    /**
     * 判断是否点击过分享
     */
    var hasShared: Boolean = false

    /**
     *分享内容
     */
    private fun shareContent(result: ComCopyWritings) {
        val dialog = ShareWechatDialog(this)
        dialog.setShareHintText("分享照片制作工具后，自动保存到相册")
        dialog.setShareWechatClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                dialog.dismiss()
                // The flag is set before sharing, so onResume still saves even when the share
                // sends nothing, for example when info.url is empty.
                hasShared = true
                shareWechat(result)
            }
        })
        dialog.setShareFriendsCircleClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                dialog.dismiss()
                hasShared = true
                shareFriendsCircle(result)
            }
        })
        dialog.show()
    }

    /**
     * 微信分享
     */
    fun shareWechat(result: ComCopyWritings?) {
        try {
            // Without a url nothing is shared. When their fields are empty, the title and
            // description fall back to the fixed app name and the thumbnail to the default mipmap.
            if (!TextUtils.isEmpty(result?.info?.url)) {
                val web = UMWeb(result?.info?.url)
                if (!TextUtils.isEmpty(result?.info?.title)) {
                    web.title = result?.info?.title
                } else {
                    web.title = "小护帮手"
                }
                val thumb: UMImage
                if (!TextUtils.isEmpty(result?.info?.h5_image)) {
                    thumb = UMImage(this, result?.info?.h5_image)
                } else {
                    thumb = UMImage(this, BaseResR.mipmap.ic_share_default)
                }
                //分享的压缩格式
                thumb.compressFormat = Bitmap.CompressFormat.PNG
                web.setThumb(thumb)
                if (!TextUtils.isEmpty(result?.info?.words)) {
                    web.setDescription(result?.info?.words)
                } else {
                    web.setDescription("小护帮手")
                }
                // Sends the web link card to a WeChat chat.
                ShareAction(this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).share()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * 朋友圈分享
     */
    fun shareFriendsCircle(result: ComCopyWritings?) {
        try {
            if (!TextUtils.isEmpty(result?.info?.url)) {
                val web = UMWeb(result?.info?.url)
                if (!TextUtils.isEmpty(result?.info?.title)) {
                    web.title = result?.info?.title
                } else {
                    web.title = "小护帮手"
                }
                val thumb: UMImage
                // Moments prefers h5_image_pyq, then h5_image, then the default mipmap.
                if (!TextUtils.isEmpty(result?.info?.h5_image_pyq)) {
                    thumb = UMImage(this, result?.info?.h5_image_pyq)
                } else if (!TextUtils.isEmpty(result?.info?.h5_image)) {
                    thumb = UMImage(this, result?.info?.h5_image)
                } else {
                    thumb = UMImage(this, BaseResR.mipmap.ic_share_default)
                }
                //分享的压缩格式
                thumb.compressFormat = Bitmap.CompressFormat.PNG
                web.setThumb(thumb)
                if (!TextUtils.isEmpty(result?.info?.words)) {
                    web.setDescription(result?.info?.words)
                } else {
                    web.setDescription("小护帮手")
                }
                // The same card as in shareWechat, sent to WeChat Moments instead.
                ShareAction(this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * 判断是否保存过分享
     */
    private var hasSaveShared: Boolean = false
    override fun onResume(){
        super.onResume()
        // Runs only once per activity instance after a share was chosen: hasSaveShared blocks
        // repeat saves on later resumes. The save is posted on contentLayout to run 200 ms after
        // the screen resumes.
        if (hasShared && !hasSaveShared){
            hasSaveShared = true
            mDataBinding?.contentLayout?.postDelayed(this::saveImage, 200)
        }
    }

    /**
     * 保存图片
     */
    private fun saveImage(){
        // Saves only when the path names an existing file; FileUtil.saveFileToLocal gets false as
        // its third argument and returns a boolean result.
        if (!TextUtils.isEmpty(pictureUrl)){
            val showFile = File(pictureUrl)
            if (showFile != null && showFile.exists()){
                val isSuccess = FileUtil.saveFileToLocal(this, showFile, false)
                if (!isSuccess){
                    ToastUtils.show(this, "保存成功")
                }
            }
        }
    }

    /**
     * 弹出提示框,后退时进行二次确认
     */
    private fun showHintDialog() {
        // A new dialog is built on each back tap and kept in hintDialog, so onDestroy can dismiss
        // the latest one.
        hintDialog = SaveIdPhotoHintDialog(this)
        hintDialog?.setCloseOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                finish()
            }
        })
        hintDialog?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog window from outliving the activity; errors from dismiss
        // are printed, not rethrown.
        closeHintDialog()
    }

    private fun closeHintDialog() {
        try {
            hintDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

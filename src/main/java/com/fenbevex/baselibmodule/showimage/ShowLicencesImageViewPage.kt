/*
 * Displays one licence image chosen by a key string passed as the "KEY_DATA" intent extra.
 * getIntentData stores that key in keyValue. initView uses it to pick the title, and the LiveData
 * observer uses it to pick which URL of the result to load. onCreate builds the view model and
 * binding, sets up the title bar, then starts observing while a progress dialog shows.
 * loadLicencesImage hands the URL to Glide with caching off, and its custom target drives the
 * progress dialog and sets the drawable on photoView itself.
 */
package com.fenbevex.baselibmodule.showimage

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.fenbevex.baselibmodule.R
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.databinding.ActivityLicencesImageviewShowBinding
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.image.imageloader.GlideApp
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils

class ShowLicencesImageViewPage : BaseLibActivity() {

    var mDataBinding: ActivityLicencesImageviewShowBinding? = null
    private var mainTabViewModel: MainTabViewModel? = null

    private var titleCenterTextView: AppCompatTextView? = null

    //是否需要裁剪 和压缩
    var options = RequestOptions()
        .centerInside()
        .placeholder(com.fenbevex.baseresmodule.R.drawable.shape_gray_view)
        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        .format(DecodeFormat.PREFER_RGB_565)
        .priority(Priority.HIGH)
        .error(com.fenbevex.baseresmodule.R.drawable.shape_gray_view)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)

    /**
     * Stays "" unless getIntentData finds a non-empty "KEY_DATA" extra; any value other than the
     * three known keys gives the generic title and loads no image.
     */
    private var keyValue:String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made directly by the factory's create, so this activity holds its own instance rather
        // than one kept in its ViewModelStore.
        mainTabViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(MainTabViewModel::class.java)
        mDataBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_licences_imageview_show)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        // initView reads keyValue, so the key must already be set by getIntentData at this point;
        // otherwise the generic title is shown.
        initView()
        getShowLicencesImage()
    }

    /**
     * 获取图片
     */
    private fun getShowLicencesImage() {
        // The dialog opened here is closed by the first result the observer handles, whatever its
        // code.
        showProgressDialog()
        mainTabViewModel?.getShowLicencesImageResult()?.observe(this,
            { showLicencesImageResult ->
                if (!isFinishing) {
                    dismissProgressDialog()
                    // Only a code of "000000" leads to an image load; the key picks which of the
                    // three info fields holds the URL, e.g. "KEY_LICENCES_ZZDX" loads info.zzdx.
                    if ("000000" == showLicencesImageResult?.code) {
                        if ("KEY_LICENCES_YYZZ" == keyValue) {
                            loadLicencesImage(showLicencesImageResult?.info?.yyzz)
                        } else if("KEY_LICENCES_ZZDX" == keyValue){
                            loadLicencesImage(showLicencesImageResult?.info?.zzdx)
                        } else if("KEY_LICENCES_RLZY" == keyValue){
                            loadLicencesImage(showLicencesImageResult?.info?.rlzy)
                        }
                    } else {
                        // A local error code of "-000002" gets a fixed message instead of the
                        // server's msg.
                        if ("-000002" == showLicencesImageResult?.errorCodeLocal) {
                            ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this, showLicencesImageResult?.msg)
                        }
                    }
                }
            })
    }

    /**
     * 加载图片
     */
    @Suppress("OverridingDeprecatedMember", "DEPRECATION")
    private fun loadLicencesImage(imageUrl:String?) {
        try {
            // Both caches are bypassed, so every opening of the page fetches the image again. The
            // try only catches errors thrown while starting the request, such as Glide rejecting a
            // destroyed activity; failures of the load itself come back through onLoadFailed.
            GlideApp.with(this)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(object : ImageViewTarget<Drawable?>(mDataBinding?.photoView) {

                    override fun onLoadStarted(placeholder: Drawable?) {
                        super.onLoadStarted(placeholder)
                        LogDebug.d("loadLicencesImage:onLoadStarted")
                        // Reopens the progress dialog, since the observer closed it just before
                        // this load began.
                        showProgressDialog()
                    }

                    // Also reached when imageUrl is null, as Glide treats a null model as a failed
                    // load.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        LogDebug.d("loadLicencesImage:onLoadFailed")
                        ToastUtils.show(this@ShowLicencesImageViewPage, "获取图片,请稍后再试！")
                        dismissProgressDialog()
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable?>?
                    ) {
                        // When no transition applies, the super call hands the drawable to
                        // setResource, which here only logs, so the explicit setImageDrawable
                        // below is what shows the image.
                        super.onResourceReady(resource, transition)
                        LogDebug.d("loadLicencesImage:onResourceReady")
                        dismissProgressDialog()
                        mDataBinding?.photoView?.setImageDrawable(resource)
                    }

                    // Does not touch the view, so photoView only receives the loaded image through
                    // onResourceReady.
                    override fun setResource(resource: Drawable?) {
                        LogDebug.d("loadLicencesImage:setResource")
                    }
                })
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * 加载界面
     */
    private fun initView() {
        // Title-bar views are looked up by id in the inflated layout rather than through the
        // binding.
        findViewById<AppCompatImageView>(R.id.titleBackImageView)?.setOnClickListener {
            finish()
        }
        titleCenterTextView = findViewById(R.id.titleCenterTextView)
        if("KEY_LICENCES_YYZZ" == keyValue){
            titleCenterTextView?.text = "营业执照"
        } else if("KEY_LICENCES_ZZDX" == keyValue){
            titleCenterTextView?.text = "增值电信业务许可证"
        } else if("KEY_LICENCES_RLZY" == keyValue){
            titleCenterTextView?.text = "人力资源服务许可证"
        } else{
            titleCenterTextView?.text = "相关许可证"
        }
    }


    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_DATA"))) {
            // Reads the activity's own intent and overwrites keyValue only for a non-empty extra.
            keyValue = getIntent()?.getStringExtra("KEY_DATA")
        }
    }
}

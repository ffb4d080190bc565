/*
 * Displays an after-sales screen built from a ShowAfterSaleInfoResultInfo passed in the launching
 * intent, with a service section whose QR code image can be saved to the photo album and a refund
 * section that opens a refund page. Data is read from the intent in onCreate and in getIntentData,
 * and is then bound to the views by initView and setShowInfo. Saving runs in this order: a click,
 * a storage permission check or request, an RxHttp download, then a media scan so the album shows
 * the file. An event bus message sets isSubmitRefundOver, and the next onResume reads it and
 * closes the screen.
 */
package com.fenbevex.accountsmodule.aftersales

import android.Manifest
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.fenbevex.accountsmodule.databinding.ActivityApplySalesServiceBinding
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.aftersales.ShowAfterSaleInfoResultInfo
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.http.Android10DownloadFactory
import com.fenbevex.baselibmodule.utils.file.FileUtil
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baseresmodule.R
import com.rxjava.rxlife.life
import java.io.File
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import rxhttp.RxHttp

/**
 * 申请售后
 */
class ApplyAfterSalesServicePage : BaseLibActivity(), EasyPermissions.PermissionCallbacks {

    /**
     * Set in onCreate; every view access goes through ?. so the calls stay null-tolerant.
     */
    private var mDataBinding: ActivityApplySalesServiceBinding? = null

    /**
     * Stays null when the intent has no "KEY_DATA" extra of this type; every display and action
     * path then skips itself or shows empty values.
     */
    private var showAfterSaleInfoResultInfo: ShowAfterSaleInfoResultInfo? = null

    /**
     * Holds the URL between the permission request and its granted callback, which takes no
     * arguments and must read it from here.
     */
    private var downloadPictureUrl = ""

    //二维码图片配置
    private val qrCodeOptions = RequestOptions()
        .placeholder(R.drawable.shape_white_view)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .error(R.drawable.shape_white_view)

    //申请退款订单被当次成功
    private var isSubmitRefundOver = false

    /**
     * Reads the intent data again whenever the base class hands over an intent, so the cached info
     * follows the newest one.
     */
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        getShowAfterSaleInfoResultInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(
            this@ApplyAfterSalesServicePage,
            com.fenbevex.accountsmodule.R.layout.activity_apply_sales_service
        )
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this@ApplyAfterSalesServicePage)
        registerEventBus()
        // Must run before initView, because setShowInfo reads the field this sets.
        getShowAfterSaleInfoResultInfo()
        initView()
    }

    override fun onResume() {
        super.onResume()
        // The flag is set while the refund page is on top; resetting it before finish means one
        // success closes this screen only once.
        if (isSubmitRefundOver) {
            isSubmitRefundOver = false
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    override fun onMessageEvent(msg: EventBusMsg?) {
        super.onMessageEvent(msg)
        if (isFinishing) {
            return
        }
        msg?.let {
            // Only "REFUND_SUBMIT_OVER" has an effect here; any other message is ignored.
            when (it.message) {
                "REFUND_SUBMIT_OVER" -> {
                    //申请退款订单被当次成功
                    isSubmitRefundOver = true
                }
            }
        }
    }

    /**
     * Wires the shared title bar views, which may not exist in the layout, hence the nullable
     * lookups, and then fills in the content.
     */
    private fun initView() {
        //返回键
        val titleBackImageView =
            findViewById<AppCompatImageView?>(com.fenbevex.baselibmodule.R.id.titleBackImageView)
        titleBackImageView?.setOnClickListener {
            finish()
        }
        //标题
        val titleCenterTextView =
            findViewById<AppCompatTextView?>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
        titleCenterTextView?.text = "申请售后"
        //保存二维码图片
        mDataBinding?.saveQrcodeTextView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                saveQrcodeImage()
            }
        })
        //点击售后整体
        mDataBinding?.refundLayout?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                openApplySalesRefundPage()
            }
        })
        setShowInfo()
    }

    //打开申请退款界面
    private fun openApplySalesRefundPage() {
        //打开申请退款界面
        if (!TextUtils.isEmpty(showAfterSaleInfoResultInfo?.nidLocal)) {
            // The refund page receives only the local id, under "KEY_ID"; with an empty id the
            // click does nothing.
            val bundle = Bundle()
            bundle.putString("KEY_ID", showAfterSaleInfoResultInfo?.nidLocal)
            RouteUtils.navigation(
                "/needLoginAfterSales/ApplySalesRefundPage",
                this@ApplyAfterSalesServicePage,
                bundle,
                false
            )
        }
    }

    //保存二维码图片
    private fun saveQrcodeImage() {
        // Without a QR image URL there is nothing to download, so no permission is asked.
        if (!TextUtils.isEmpty(showAfterSaleInfoResultInfo?.service?.qr_image)) {
            checkStoragePermissions(showAfterSaleInfoResultInfo?.service?.qr_image)
        }
    }

    //请求图片读写权限
    private fun checkStoragePermissions(pictureUrl: String?) {
        downloadPictureUrl = pictureUrl ?: ""
        // Below API 29 (Android 10) writing to shared storage needs WRITE_EXTERNAL_STORAGE as
        // well; from 29 on only read access is requested.
        val perms = if (Build.VERSION.SDK_INT < 29) {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        // If the permissions are already held, the download starts at once; otherwise it waits for
        // onPhotosPermissionSuccess.
        if (EasyPermissions.hasPermissions(this, *perms)) {
            downloadPicture(downloadPictureUrl)
        } else {
            // Request code 1001 must match the @AfterPermissionGranted annotation below, or the
            // download is never resumed after the user grants access.
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(this, 1001, *perms)
                    .setRationale("保存图片需要访问存储权限，是否允许?")
                    .setPositiveButtonText("确定")
                    .setNegativeButtonText("取消")
                    .build()
            )
        }
    }

    /**
     * EasyPermissions calls this once all permissions for code 1001 are granted, either right away
     * or from onRequestPermissionsResult.
     */
    @AfterPermissionGranted(1001)
    fun onPhotosPermissionSuccess() {
        if (isFinishing) {
            return
        }
        //请求图片读写权限成功
        downloadPicture(downloadPictureUrl)
    }

    /**
     * Downloads the image to a randomly named file, then posts the UI result 600 ms later if the
     * screen is still open: a scan and toast on success, a failure toast on error.
     */
    private fun downloadPicture(url: String?) {
        try {
            try {
                if (!TextUtils.isEmpty(url)) {
                    // The name is a random value followed by the current millis; only below API 29
                    // is a ".png" suffix appended.
                    val displayName = if (Build.VERSION.SDK_INT >= 29) {
                        FileUtil.getRandom100() + System.currentTimeMillis()
                    } else {
                        FileUtil.getRandom100() + System.currentTimeMillis() + ".png"
                    }

                    val downloadFactory =
                        Android10DownloadFactory(this, displayName)
                    // The dialog is shown even when url is null, so the finally block below is
                    // what dismisses it in that case.
                    showProgressDialog()
                    url?.let {
                        RxHttp.get(it)
                            .addHeader("KEY_WITHOUT_APPEND_PARAMETER", "KEY_WITHOUT_APPEND_PARAMETER")
                            .toDownloadObservable(downloadFactory)
                            .life(this)
                            .subscribe({
                                if (!isFinishing) {
                                    // The posted delay keeps the progress dialog up for at least
                                    // 600 ms after the download finishes.
                                    mDataBinding?.contentLayout?.postDelayed({
                                        LogDebug.d("throwable1:")
                                        dismissProgressDialog()
                                        notifyAlbumUpdate(it)
                                        ToastUtils.show(this, "已保存到相册")
                                    }, 600)
                                }
                            }, {
                                if (!isFinishing) {
                                    mDataBinding?.contentLayout?.postDelayed({
                                        LogDebug.d("throwable2:$it")
                                        dismissProgressDialog()
                                        ToastUtils.show(this, "下载失败！")
                                    }, 600)
                                }
                            })
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LogDebug.d("throwable3:")
            }
        } finally {
            try {
                // Runs on every call, whether the download succeeded, failed, is still running or
                // never started, and dismisses the dialog after 2500 ms as a fallback.
                mDataBinding?.contentLayout?.postDelayed({
                    dismissProgressDialog()
                    LogDebug.d("throwable4:")
                }, 2500)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //保存图片后，使图片及时更新至相册
    private fun notifyAlbumUpdate(sourceUri: Uri?) {
        // Broadcasts a scan for the URI first, then also scans the resolved File; if the file
        // lookup returns null, that null is passed on.
        try {
            FileUtil.scanFileBySendBroadcast(this, sourceUri)
            val imageFile = getImageFileFromUri(sourceUri)
            FileUtil.scanFile(this, imageFile)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resolves a file path in two steps: the MediaStore DATA column of the content URI, or failing
     * that the URI path itself, where a leading "/external_path" is replaced by the external
     * storage directory. For example "/external_path/Pictures/a.png" becomes "<external
     * dir>/Pictures/a.png".
     */
    private fun getImageFileFromUri(imageFileUri: Uri?): File? {
        try {
            if (imageFileUri != null) {
                var imagePath: String? = null
                var cursor: Cursor? = null
                try {
                    cursor = contentResolver.query(
                        imageFileUri, null,
                        null,
                        null,
                        null, null
                    )
                    // A null DATA column gives an empty path, which falls through to the URI path
                    // parsing below.
                    if (null != cursor && cursor.moveToFirst()) {
                        val pathCol = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                        imagePath =
                            if (cursor.isNull(pathCol)) "" else cursor.getString(pathCol)
                    }
                    if (!TextUtils.isEmpty(imagePath)) {
                        return File(imagePath)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    cursor?.close()
                }
                //查询不到路径时，按 Uri 路径解析
                val path = imageFileUri.path
                // Returns null when the URI has neither a DATA path nor a path of its own.
                if (!TextUtils.isEmpty(path)) {
                    var imageFile: String? = path
                    if (path != null && path.startsWith("/external_path")) {
                        imageFile = path.replace(
                            "/external_path",
                            Environment.getExternalStorageDirectory().path
                        )
                    }
                    return File(imageFile!!)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Each text view keeps its layout text when the matching field is empty or missing.
     */
    private fun setShowInfo() {
        if (!TextUtils.isEmpty(showAfterSaleInfoResultInfo?.service?.title)) {
            mDataBinding?.titleTextView?.text = showAfterSaleInfoResultInfo?.service?.title
        }
        if (!TextUtils.isEmpty(showAfterSaleInfoResultInfo?.service?.description)) {
            mDataBinding?.descriptionTextView?.text =
                showAfterSaleInfoResultInfo?.service?.description
        }
        if (!TextUtils.isEmpty(showAfterSaleInfoResultInfo?.refund?.title)) {
            mDataBinding?.refundTitleTextView?.text =
                showAfterSaleInfoResultInfo?.refund?.title
        }
        if (!TextUtils.isEmpty(showAfterSaleInfoResultInfo?.refund?.description)) {
            mDataBinding?.refundDescriptionTextView?.text =
                showAfterSaleInfoResultInfo?.refund?.description
        }
        //二维码
        val qrCodeImage =
            if (!TextUtils.isEmpty(showAfterSaleInfoResultInfo?.service?.qr_image)) showAfterSaleInfoResultInfo?.service?.qr_image else ""
        // An empty URL still goes to the loader, so the placeholder or error drawable fills the QR
        // slot.
        ImageLoaderUtils.loadImage(
            qrCodeImage,
            qrCodeOptions, this@ApplyAfterSalesServicePage,
            mDataBinding?.qrCodeImageView
        )
    }

    /**
     * 获取 申请售后信息
     */
    private fun getShowAfterSaleInfoResultInfo() {
        try {
            // Returns without change when the extra is missing, so an earlier value is kept; an
            // extra of another type is ignored by the check below.
            val `object` = intent?.getSerializableExtra("KEY_DATA") ?: return
            if (`object` is ShowAfterSaleInfoResultInfo) {
                showAfterSaleInfoResultInfo = `object`
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the results so EasyPermissions can invoke the @AfterPermissionGranted method
        // and the callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * A denial does nothing, so no download starts and the stored URL waits for the next save
     * click.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {}
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        //请求图片读写权限成功
    }
}

/*
 * Builds an ID photo from a camera shot or a gallery pick and offers a share of server-supplied
 * text and images. Both photo buttons record a source in chooseImageType and go through the
 * permission check; the chosen launcher then hands a URI to handledPhoto, which re-encodes the
 * image as a cached JPEG off the main thread. makeIdPhoto and addIdPhotoBackground then run two
 * chained IdPhotoViewModel requests, and saveBase64Image writes the final base64 image to a file
 * whose path checkResultFile routes to a save page. photoFileUri, chooseImageType and outPutFile
 * are shared between a request and its later callback, so each must be set before the launch that
 * reads it.
 */
package com.fenbevex.accountsmodule.idphoto

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.view.View

import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.databinding.ActivityIdphotoBinding
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.common.CopyWritingPicsViewModel
import com.fenbevex.baselibmodule.javabeen.common.ComCopyWritings
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.file.FileUtil
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.dialog.ShareWechatDialog
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.yalantis.ucrop.UCrop

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

class IdPhotoPage : BaseLibActivity(), EasyPermissions.PermissionCallbacks {
    /**
     * Assigned in onCreate; until then every view access through it is a safe call that does
     * nothing.
     */
    private var mDataBinding: ActivityIdphotoBinding? = null
    /**
     * Calling the factory's create directly builds a new instance on every onCreate instead of
     * fetching one kept by the activity's ViewModelStore, so a rotation gives a fresh view model.
     */
    private var idPhotoViewModel: IdPhotoViewModel? = null
    private var copyWritingPicsViewModel: CopyWritingPicsViewModel? = null

    /**
     * Crop target file and its FileProvider URI; makeIdPhotoImageCrop resets and fills both, and
     * getUCropOutUri reads outPutFile rather than the URI UCrop returns.
     */
    private var outPutFile: File? = null
    private var outPutFileUri: Uri? = null
    /**
     * Camera output location; it is written to the bundle and restored in onCreate so that
     * launcherTakePhotoResult can still find the shot if the activity was recreated while the
     * camera was open.
     */
    private var photoFileUri: Uri? = null

    /**
     * "1" means camera and any other value means the gallery; the buttons set it before
     * checkPermissions, and it is read later, possibly after the permission round-trip, by
     * checkChooseImageType.
     */
    private var chooseImageType = "1"

    private var titleValue: String? = ""
    /**
     * Forwarded to the copywriting request and, only when non-empty, to the save page.
     */
    private var userRoleValue: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before anything else so the camera callback sees the URI from before
        // recreation.
        photoFileUri = savedInstanceState?.getParcelable("photoFileUri")
        mDataBinding = DataBindingUtil.setContentView<ActivityIdphotoBinding>(this, R.layout.activity_idphoto)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        idPhotoViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(IdPhotoViewModel::class.java)
        copyWritingPicsViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(CopyWritingPicsViewModel::class.java)
        initView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("photoFileUri", photoFileUri)
    }

    /**
     * Both values come from the activity's getIntent(), not from the parameter, and each is
     * replaced only when its extra is non-empty, so a missing or empty extra keeps the "" default.
     */
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_TITLE"))) {
            titleValue = getIntent()?.getStringExtra("KEY_TITLE")
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_USER_ROLE"))) {
            userRoleValue = getIntent()?.getStringExtra("KEY_USER_ROLE")
        }
    }

    private fun initView() {
        findViewById<AppCompatImageView?>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                finish()
            }
        })
        // An empty title falls back to the fixed label, which the title bar centre text below is
        // always given.
        if (!TextUtils.isEmpty(titleValue)) {
            mDataBinding?.toolsTextView?.text = titleValue
        } else {
            mDataBinding?.toolsTextView?.text = "证件照制作工具"
        }
        findViewById<AppCompatTextView?>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.let {
            it.text = "证件照制作工具"
        }

        mDataBinding?.shareLayout?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                startShareAction()
            }
        })


        mDataBinding?.takePhotoTextView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // The source must be stored before checkPermissions, because the grant may arrive
                // asynchronously and checkChooseImageType reads it then.
                chooseImageType = "1"
                checkPermissions()
            }
        })
        mDataBinding?.openPhotoAlbumTextView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                chooseImageType = "2"
                checkPermissions()
            }
        })
    }

    private fun startShareAction() {
        showProgressDialog()
        // Requests copywriting for the "photo_tool" key and the current role; the progress dialog
        // stays up until the first result arrives, and results after the activity starts finishing
        // are ignored.
        copyWritingPicsViewModel?.getCommonCopyWritingsByRole("", "photo_tool", userRoleValue)?.observe(this as LifecycleOwner) { result ->
            if (!isFinishing) {
                dismissProgressDialog()
                // Only code "000000" leads to the share dialog; errorCodeLocal "-000002" gives a
                // generic toast, and anything else shows the server's msg.
                if ("000000" == result?.code) {
                    if (result != null) {
                        shareContent(result)
                    }
                } else if ("-000002" == result?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, result?.msg)
                }
            }
        }
    }

    /**
     * Each dialog button dismisses the dialog before sharing, and both share handlers receive the
     * same result captured here.
     */
    private fun shareContent(result: ComCopyWritings) {
        val shareWechatDialog = ShareWechatDialog(this)
        shareWechatDialog?.setShareWechatClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                if (shareWechatDialog != null) shareWechatDialog!!.dismiss()
                shareWechat(result)
            }
        })
        shareWechatDialog?.setShareFriendsCircleClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                if (shareWechatDialog != null) shareWechatDialog!!.dismiss()
                shareFriendsCircle(result)
            }
        })
        shareWechatDialog?.show()
    }


    /**
     * Nothing is shared when info.url is empty; title and description fall back to a fixed string,
     * and the thumbnail falls back to the bundled default image when h5_image is empty. An
     * exception anywhere ends the method without any message.
     */
    internal fun shareWechat(result: ComCopyWritings?) {
        try {
            val shareUrl = result?.info?.url
            if (!TextUtils.isEmpty(shareUrl)) {
                val web = UMWeb(shareUrl)
                val shareTitle = result?.info?.title
                if (!TextUtils.isEmpty(shareTitle)) {
                    web.setTitle(shareTitle)//标题
                } else {
                    web.setTitle("小护帮手")//标题
                }
                val shareImageUrl = result?.info?.h5_image

                var imageLocal: UMImage? = null
                if (!TextUtils.isEmpty(shareImageUrl)) {
                    imageLocal = UMImage(this, shareImageUrl)
                } else {
                    imageLocal = UMImage(this, com.fenbevex.baseresmodule.R.mipmap.ic_share_default)
                }
                imageLocal?.compressFormat = Bitmap.CompressFormat.PNG
                web.setThumb(imageLocal)//缩略图


                val shareWords = result?.info?.words
                if (!TextUtils.isEmpty(shareWords)) {
                    web.setDescription(shareWords)//描述
                } else {
                    web.setDescription("小护帮手")//描述
                }
                ShareAction(this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).share()
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Same as shareWechat except for the target platform and the thumbnail choice, which tries
     * h5_image_pyq, then h5_image, then the bundled default.
     */
    internal fun shareFriendsCircle(result: ComCopyWritings?) {
        try {
            val shareUrl = result?.info?.url
            if (!TextUtils.isEmpty(shareUrl)) {
                val web = UMWeb(shareUrl)
                val shareTitle = result?.info?.title
                if (!TextUtils.isEmpty(shareTitle)) {
                    web.setTitle(shareTitle)//标题
                } else {
                    web.setTitle("小护帮手")//标题
                }
                var imageLocal: UMImage? = null
                // For example, an empty h5_image_pyq with a non-empty h5_image uses h5_image; if
                // both are empty the default mipmap is used.
                val shareImageUrl = result?.info?.h5_image_pyq
                if (!TextUtils.isEmpty(shareImageUrl)) {
                    imageLocal = UMImage(this, shareImageUrl)
                } else {
                    val shareImageUrlOne = result?.info?.h5_image
                    if (!TextUtils.isEmpty(shareImageUrlOne)) {
                        imageLocal = UMImage(this, shareImageUrlOne)
                    } else {
                        imageLocal = UMImage(this, com.fenbevex.baseresmodule.R.mipmap.ic_share_default)
                    }
                }
                imageLocal?.compressFormat = Bitmap.CompressFormat.PNG
                web.setThumb(imageLocal)  //缩略图
                val shareWords = result?.info?.words
                if (!TextUtils.isEmpty(shareWords)) {
                    web.setDescription(shareWords)//描述
                } else {
                    web.setDescription("小护帮手")//描述
                }
                ShareAction(this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share()
            }
        } catch (e: Exception) {
        }
    }

    private fun checkPermissions() {
        var perms: Array<String>? = null
        // Below Q the write-storage permission is also needed, because takePhotosAction writes
        // through a FileProvider file there; from Q on it inserts into MediaStore, so only camera
        // and read access are asked.
        perms = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            arrayOf<String>(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            arrayOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        }
        // If everything is already held the picker opens at once; otherwise a local dialog
        // explains first, and only its confirm button starts the system request, while cancel
        // simply does nothing.
        if (EasyPermissions.hasPermissions(this, *perms)) {
            checkChooseImageType()
        } else {
            val permissionDialog = AlertDialog.Builder(this)
            permissionDialog.setMessage("制作证件照需要拍摄照片、访问存储权限，是否允许?")
            permissionDialog.setNegativeButton("取消", null)
            permissionDialog.setPositiveButton("确认") { dialog, which -> requestPermissions(perms) }
            permissionDialog.show()
        }
    }

    private fun requestPermissions(perms: Array<String>) {
        // Request code 1001 matches the @AfterPermissionGranted value, so EasyPermissions calls
        // onPhotosPermissionSuccess once every permission in perms is granted.
        EasyPermissions.requestPermissions(
                PermissionRequest.Builder(this, 1001, *perms)
                        .setRationale("制作证件照需要拍摄照片、访问存储权限，是否允许?")
                        .setPositiveButtonText("确定")
                        .setNegativeButtonText("取消")
                        .build()
        )
    }


    private fun checkChooseImageType() {
        if ("1" == chooseImageType) {
            // Cleared first so that a failed URI creation in takePhotosAction cannot relaunch the
            // camera with the previous shot's URI, since the launch happens only when photoFileUri
            // is non-null.
            photoFileUri = null
            takePhotosAction()
        } else {
            openPhotosAction()
        }
    }

    //打开相册
    private fun openPhotosAction() {
        try {
            // The input is ignored by PickUpResultContract, so an empty string is enough.
            launcherPickUpPhotoResult.launch("")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //相册选择后回调
    class PickUpResultContract : ActivityResultContract<String?, Intent?>() {
        /**
         * Opens a picker for any image type.
         */
        override fun createIntent(context: Context, input: String?)
                : Intent = Intent(Intent.ACTION_PICK).apply {
            type = "image/*"
        }

        /**
         * The result code is ignored, so the callback decides only from whether the returned
         * intent carries a data URI.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Intent? = intent
    }

    /**
     * Processing continues only when a URI is returned and its path is non-empty.
     */
    private val launcherPickUpPhotoResult = registerForActivityResult(PickUpResultContract()) { data ->
        if (data?.data != null) {
            val chooseImagePath = data.data?.path
            if (!TextUtils.isEmpty(chooseImagePath)) {
                if (data?.data != null) {
                    LogDebug.d("launcherPickUpPhotoResult1:" + data.data)
                    handledPhoto(data.data)
                }
            }
        }
    }


    /**
     * The file descriptor is opened on the main thread, so a bad URI fails into the catch at once;
     * decoding, the full-quality JPEG write and closing the descriptor happen on the io scheduler,
     * and the new file reaches makeIdPhoto on the main thread. The progress dialog stays open on
     * success, because makeIdPhoto continues the same flow.
     */
    private fun handledPhoto(filePathUriSource: Uri?) {
        if (filePathUriSource != null) {
            showProgressDialog("证件照生成中...", false)
            try {
                val parcelFileDescriptor = contentResolver.openFileDescriptor(filePathUriSource, "r")
                val fileDescriptor: FileDescriptor? = parcelFileDescriptor?.fileDescriptor
                // decode and re-save the picked image off the main thread
                Observable.create<File> { observableEmitterSource ->
                    val bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor)
                    val savePhotoFile = FileUtil.createImageFileCacheCheck(this)
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, FileOutputStream(savePhotoFile))
                    parcelFileDescriptor?.close()
                    observableEmitterSource.onNext(savePhotoFile)
                    observableEmitterSource.onComplete()
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                    makeIdPhoto(it)
                }, {
                    dismissProgressDialog()
                    showDownloadFail()
                })
            } catch (e: Exception) {
                dismissProgressDialog()
                showDownloadFail()
            }
        }
    }

    /**
     * The dismiss and the toast are posted 600 ms later on contentLayout, and are skipped if the
     * activity is already finishing.
     */
    private fun showDownloadFail() {
        try {
            if (!isFinishing) {
                mDataBinding?.contentLayout?.postDelayed(
                        {
                            dismissProgressDialog()
                            ToastUtils.show(this, "制作失败,请稍后再试")
                        }, 600
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both crop fields are cleared first, so a failure below leaves no stale target for
     * getUCropOutUri. The crop is locked to a 5:7 ratio with freestyle disabled, so a 500 px wide
     * selection is 700 px tall; the JPEG is written at quality 100, and the result returns through
     * onActivityResult with UCrop.REQUEST_CROP.
     */
    private fun makeIdPhotoImageCrop(sourceUri: Uri?) {
        try {
            outPutFileUri = null
            outPutFile = null
            if (sourceUri != null) {
                outPutFile = FileUtil.createPngFileByMillis("headImageCache")
                // A URI is created only for an existing file, and the crop starts only when both
                // file and URI are present.
                if (outPutFile != null && outPutFile!!.exists()) {
                    outPutFileUri = FileProvider.getUriForFile(this, "com.fenbevex.assistant.nursefileprovider", outPutFile!!)
                }
                if (outPutFile != null && outPutFileUri != null) {
                    val options = UCrop.Options()
                    options.setToolbarColor(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.blackColour))
                    options.setStatusBarColor(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.blackColour))
                    options.setToolbarWidgetColor(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.whiteColour))
                    options.setHideBottomControls(false)
                    options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
                    options.setCompressionQuality(100)
                    options.setFreeStyleCropEnabled(false)
                    options.setCircleDimmedLayer(false)
                    options.setShowCropGrid(true)
                    options.setShowCropFrame(true)
                    UCrop.of(sourceUri, outPutFileUri!!)
                            .withOptions(options)
                            .withAspectRatio(5F, 7F)
                            .start(this)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful UCrop result is handled; a cancelled crop or any other request code is
        // dropped.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == UCrop.REQUEST_CROP) {
                getUCropOutUri(data)
            }
        }
    }


    /**
     * UCrop's returned URI is only checked for null; the image is read from outPutFile, so that
     * field must still hold the target set when the crop started.
     */
    private fun getUCropOutUri(data: Intent?) {
        if (data != null) {
            val resultOutUri = UCrop.getOutput(data)
            if (outPutFile != null && resultOutUri != null) {
                makeIdPhoto(outPutFile)
            }
        }
    }

    /**
     * First server step: a missing or non-existent file does nothing. A true status with a
     * non-empty image_base64_hd passes on to addIdPhotoBackground with the dialog still open;
     * every other branch closes the dialog.
     */
    private fun makeIdPhoto(imageFile: File?) {
        if (imageFile != null && imageFile.exists()) {
            LogDebug.d("makeIdPhoto1:" + imageFile.length())
            showProgressDialog("证件照生成中...", false)
            idPhotoViewModel?.getMakeIdPhoneResult(imageFile)?.observe(this as LifecycleOwner) { result ->
                if (!isFinishing) {
                    if (result != null && result.isStatus) {
                        if (!TextUtils.isEmpty(result?.image_base64_hd)) {
                            addIdPhotoBackground(result?.image_base64_hd)
                        } else {
                            dismissProgressDialog()
                            ToastUtils.show(this, "未检测到人脸，请调整后重试")
                        }
                    } else {
                        // A false status, or a null result with errorCodeLocal "-000002", shows
                        // the no-face toast; a null result with any other code only closes the
                        // dialog.
                        if (result != null && !result.isStatus) {
                            dismissProgressDialog()
                            ToastUtils.show(this, "未检测到人脸，请调整后重试")
                        } else {
                            dismissProgressDialog()
                            if ("-000002" == result?.errorCodeLocal) {
                                ToastUtils.show(this, "未检测到人脸，请调整后重试")
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Second server step on the first step's HD image; the dialog closes on any result, and only a
     * true status with a non-empty image_base64 continues to saving.
     */
    private fun addIdPhotoBackground(imageBase64: String?) {
        if (!TextUtils.isEmpty(imageBase64)) {
            idPhotoViewModel?.getSetIdPhoneBackgroundResult(imageBase64)?.observe(this as LifecycleOwner) { result ->
                if (!isFinishing) {
                    dismissProgressDialog()
                    if (result != null && result.isStatus) {
                        if (!TextUtils.isEmpty(result?.image_base64)
                        ) {
                            saveBase64Image(result?.image_base64)
                        } else {
                            ToastUtils.show(this, "未检测到人脸，请调整后重试")
                        }
                    } else {
                        // Failure toasts mirror makeIdPhoto: a false status or errorCodeLocal
                        // "-000002" shows the message, and a null result with any other code stays
                        // silent.
                        if (result != null && !result.isStatus) {
                            ToastUtils.show(this, "未检测到人脸，请调整后重试")
                        } else if ("-000002" == result?.errorCodeLocal) {
                            ToastUtils.show(this, "未检测到人脸，请调整后重试")
                        }
                    }
                }
            }

        }
    }

    private fun saveBase64Image(imageBase64Hd: String?) {
        if (!TextUtils.isEmpty(imageBase64Hd)) {
            var bitmap: Bitmap? = null
            var imageFileSave: File? = null
            var fos: FileOutputStream? = null
            try {
                var imageBase64Data: ByteArray? = null
                // a data URI carries its payload after the first comma
                if (imageBase64Hd!!.startsWith("data")) {
                    // For "data:image/png;base64,<payload>" the split gives
                    // ["data:image/png;base64", "<payload>"] and index 1 is decoded; dropLastWhile
                    // only removes empty trailing pieces.
                    val split = imageBase64Hd.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    imageBase64Data = Base64.decode(split[1], Base64.DEFAULT)
                } else {
                    imageBase64Data = Base64.decode(imageBase64Hd, Base64.DEFAULT)
                }
                // The bitmap is written as a JPEG at quality 100 to a new cache file, and the
                // stream is closed here and again in finally, where a second close has no effect.
                bitmap = BitmapFactory.decodeByteArray(imageBase64Data, 0, imageBase64Data.size)
                imageFileSave = FileUtil.createImageFileCacheJpeg(this)
                fos = FileOutputStream(imageFileSave)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    // Recycling is done only after compress has written the bytes, so the saved
                    // file is not affected.
                    bitmap?.recycle()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    fos?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Runs even after an exception, so navigation depends only on whether the file
                // exists, not on whether decoding or writing succeeded.
                checkResultFile(imageFileSave)
            }
        }
    }

    /**
     * The save page receives the absolute path as KEY_PIC_URL and the role only when it is
     * non-empty.
     */
    private fun checkResultFile(imageFileSave: File?) {
        if (imageFileSave != null && imageFileSave!!.exists()) {
            if (!TextUtils.isEmpty(imageFileSave!!.absolutePath)) {
                val bundle = Bundle()
                bundle.putString("KEY_PIC_URL", imageFileSave!!.absolutePath)
                if (!TextUtils.isEmpty(userRoleValue)) {
                    bundle.putString("KEY_USER_ROLE", userRoleValue)
                }
                RouteUtils.navigation("/needLoginIdPhoto/idPhotoSavePage", this, bundle, false)
            }
        }
    }

    private fun takePhotosAction() {
        try {
            // below Android Q use a FileProvider uri, otherwise insert into MediaStore
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Below Q the camera writes into an app file exposed through the FileProvider
                // authority that makeIdPhotoImageCrop also uses.
                val photosCaCheFile = FileUtil.createPngFileByMillis("headImageCache")
                photoFileUri = FileProvider.getUriForFile(this, "com.fenbevex.assistant.nursefileprovider", photosCaCheFile)
            } else {
                val imageDetails = ContentValues()
                // The display name is the current millisecond count followed by "idphoto.png", for
                // example "12345idphoto.png", filed under a subfolder of Pictures.
                imageDetails.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis().toString() + "idphoto.png")
                imageDetails.put(MediaStore.Images.Media.DESCRIPTION, "This is an image from XiaoHuAssistant" + System.currentTimeMillis())
                imageDetails.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                imageDetails.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "com.fenbevex.assistant")
                val imageExternalUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                // insert can return null, and in that case the camera is not launched.
                photoFileUri = this.contentResolver.insert(imageExternalUri, imageDetails)
            }
            if (photoFileUri != null) {
                launcherTakePhotoResult.launch(photoFileUri)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //拍照回调
    class TakePhotosResultContract : ActivityResultContract<Uri, Intent?>() {
        /**
         * The read/write grant flags let the camera app write into the content URI; the image goes
         * to EXTRA_OUTPUT and is not returned in the result intent, and the CAMERA_FACING extra of
         * 1 is only a hint to the camera app.
         */
        override fun createIntent(context: Context, input: Uri)
                : Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            putExtra("android.intent.extras.CAMERA_FACING", 1)
            putExtra(MediaStore.EXTRA_OUTPUT, input)
        }

        /**
         * A camera writing to EXTRA_OUTPUT may return no intent, so an empty one is made and the
         * result code is stored in it, letting the callback check RESULT_OK, which the raw intent
         * alone would not show.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
            val resultDataIntent = intent ?: Intent()
            resultDataIntent.putExtra("TakePhotosResultCode", resultCode)
            return resultDataIntent
        }
    }

    private val launcherTakePhotoResult = registerForActivityResult(TakePhotosResultContract()) { data ->
        if (data != null) {
            // The default -1010 can never equal RESULT_OK (-1), so an intent without the extra is
            // treated as a failure.
            val resultCode = data.getIntExtra("TakePhotosResultCode", -1010)
            if (resultCode == Activity.RESULT_OK) {
                // The image is read from the photoFileUri field, which onCreate restores if the
                // activity was recreated while the camera was open.
                if (photoFileUri != null) {
                    LogDebug.d("launcherPickUpPhotoResult2:" + photoFileUri)
                    handledPhoto(photoFileUri)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * A denial has no follow-up; the user must tap a photo button again, which shows the
     * explanation dialog once more.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    /**
     * Runs once request 1001 is fully granted and continues with the source chosen before the
     * request; it is skipped if the activity is finishing.
     */
    @AfterPermissionGranted(1001)
    fun onPhotosPermissionSuccess() {
        if (!isFinishing) {
            checkChooseImageType()
        }
    }
}

/*
 * Shows a bottom-anchored window where the user writes a comment, optionally attaches one image,
 * and publishes it under the topic id from the intent. On create it requests an upload token.
 * Picking an image checks storage permission, opens the system picker, resolves the returned Uri
 * to a File, then uploads through QiNiuUtils with that token and keeps the first returned URL. The
 * send button is enabled while either the text or that URL is non-empty. Sending calls the view
 * model's publish method; on success it posts an EventBus message and finishes after a short
 * delay, while the close button and touches outside the content layout hide the keyboard and
 * finish.
 */
package com.fenbevex.answerpracticemodule.ui.examinfo.send

import android.Manifest
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.ActivityExaminfoArticleSendCommentBinding
import com.fenbevex.answerpracticemodule.ui.examinfo.ExamInfoViewModel
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.common.QiNiuToken
import com.fenbevex.baselibmodule.utils.QiNiuUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import java.io.File
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 *
 * 发送考试资讯文章评论
 */

class SendExamInfoArticleCommentPage : BaseLibActivity(), EasyPermissions.PermissionCallbacks {

    /**
     * Glide options for the attached-image preview: centre-cropped, with the same gray shape used
     * as both placeholder and error image.
     */
    private var options = RequestOptions()
        .centerCrop()
        .placeholder(com.fenbevex.baseresmodule.R.drawable.shape_gray_view)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .error(com.fenbevex.baseresmodule.R.drawable.shape_gray_view)
    private var mDataBinding: ActivityExaminfoArticleSendCommentBinding?=null
    /**
     * Filled only from a non-empty "KEY_ID" extra; while it is null or empty, sendNoteInfo returns
     * without sending anything.
     */
    private var topicId: String? = null

    //已上传图片的网络地址
    private var imageFileNetPath: String? = null
    private var examInfoViewModel: ExamInfoViewModel? = null
    /**
     * Cleared by getUploadToken and set only when the token response has code "000000"; if it is
     * still null when an image is picked, null token, path and host are passed on to the upload.
     */
    private var qiNiuToken: QiNiuToken? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        examInfoViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(ExamInfoViewModel::class.java)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        // The binding must exist before setWindowLayoutParams and initView run, because initView
        // attaches listeners to views reached through it.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_examinfo_article_send_comment)
        setWindowLayoutParams()
        initView()
        // Requested at startup so the token has time to arrive before the user picks an image.
        getUploadToken()
    }

    /**
     * Reads from the activity's own intent rather than the parameter, and only a non-empty
     * "KEY_ID" overwrites topicId.
     */
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_ID"))) {
            topicId = this.intent?.getStringExtra("KEY_ID")
        }
    }

    private fun initView() {
        mDataBinding?.closeImageView?.setOnClickListener {
            closeSoftInputAction()
            finish()
        }
        // Only afterTextChanged does work: every edit re-evaluates whether the send button may be
        // enabled.
        mDataBinding?.contentEditText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkSendStatus()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        mDataBinding?.addImageView?.setOnClickListener {
            requirePicturePermission()
        }
        // Tapping the preview removes the attachment, the same as tapping the delete icon.
        mDataBinding?.showImageView?.setOnClickListener {
            deleteImageView()
        }
        mDataBinding?.deleteImageView?.setOnClickListener {
            deleteImageView()
        }
        mDataBinding?.sendTextView?.setOnClickListener {
            sendNoteInfo()
        }
        // Starts disabled because both the text and the image URL are empty when the page opens.
        setSendButtonEnabled(false)

        // The keyboard is raised 350 ms after setup rather than immediately, and not at all if the
        // activity is already finishing.
        mDataBinding?.contentLayout?.postDelayed(
            {
                if (!isFinishing) {
                    showSoftInputAction()
                }
            }, 350
        )
    }
    /**
     * Sends the text and the uploaded image URL, if any; there is no local length or content check
     * beyond the button's enabled state.
     */
    private fun sendNoteInfo() {
        if (TextUtils.isEmpty(topicId)) {
            return
        }
        val content = mDataBinding?.contentEditText?.text?.toString()
        showProgressDialog()
        // The second argument is always an empty string; the image URL is null if nothing was
        // uploaded, or "" after an attachment was deleted.
        examInfoViewModel?.getPublishExamInfoResult(
            topicId, "", content,
            imageFileNetPath
        )?.observe(
            this
        ) {
            if (!isFinishing) {
                // "000000" is the success code; the same value is checked for the upload token
                // response.
                if ("000000" == it?.code) {
                    val eventBusMsg = EventBusMsg("sendCommentSucceedExamInfo")
                    EventBus.getDefault()
                        .post(eventBusMsg)
                    ToastUtils.show(this, "发送成功")
                    // The progress dialog stays up while the success toast shows, and is dismissed
                    // only together with finish after 1200 ms.
                    mDataBinding?.commentLayout?.postDelayed(
                        {
                            dismissProgressDialog()
                            finish()
                        }, 1200
                    )
                } else {
                    // A local error code "-000002" gets a generic retry message; any other failure
                    // shows the server's msg text.
                    if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, it?.msg)
                    }
                    dismissProgressDialog()
                }
            }
        }
    }
    /**
     * Focuses the edit text and asks the input method to show the keyboard; any exception is
     * swallowed.
     */
    private fun showSoftInputAction() {
        try {
            mDataBinding?.contentEditText?.isFocusable = true
            mDataBinding?.contentEditText?.requestFocus()
            val minputManager =
                ( mDataBinding?.contentEditText?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            minputManager?.showSoftInput(mDataBinding?.contentEditText, 2)
        } catch (ignored: Exception) {
        }
    }
    /**
     * Restores the default drawable, sets the image URL to "" (not null) and hides both image
     * views, then rechecks the send button, which becomes disabled if the text is also empty.
     */
    private fun deleteImageView() {
        val defaultDrawable = ContextCompat.getDrawable(this, com.fenbevex.baseresmodule.R.mipmap.icon_pl_img)
        ImageLoaderUtils.loadImageDrawable(defaultDrawable, options, this,  mDataBinding?.showImageView)
        imageFileNetPath = ""
        mDataBinding?.showImageView?.visibility = View.GONE
        mDataBinding?.deleteImageView?.visibility = View.GONE
        checkSendStatus()
    }
    /**
     * For example, empty text with an uploaded URL enables the button, while empty text after
     * deleteImageView (URL "") disables it.
     */
    private fun checkSendStatus() {
        val content = mDataBinding?.contentEditText?.text?.toString()
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(imageFileNetPath)) {
            setSendButtonEnabled(false)
        } else {
            setSendButtonEnabled(true)
        }
    }
    private fun setSendButtonEnabled(isEnabled: Boolean) {
        // isEnabled switches the button on or off along with its text colour and background, so an
        // empty comment cannot be sent.
        mDataBinding?.sendTextView?.isEnabled = isEnabled
        // Clickable and focusable stay true in both states, so only isEnabled blocks the click.
        mDataBinding?.sendTextView?.isClickable = true
        mDataBinding?.sendTextView?.isFocusable = true
        if (isEnabled) {
            mDataBinding?.sendTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.whiteColour
                )
            )
            mDataBinding?.sendTextView?.setBackground(
                ContextCompat.getDrawable(
                    this,
                    com.fenbevex.baseresmodule.R.drawable.shape_corner_16_blue478eff
                )
            )
        } else {
            // The text colour is white in both states; only the background drawable differs
            // between enabled and disabled.
            mDataBinding?.sendTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.whiteColour
                )
            )
            mDataBinding?.sendTextView?.setBackground(
                ContextCompat.getDrawable(
                    this,
                    com.fenbevex.baseresmodule.R.drawable.shape_corner_16_bluec9deff
                )
            )
        }
    }

    //获取图片
    private fun requirePicturePermission() {
        // Below API level 29 both read and write storage permissions are requested.
        var strings = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        //高版本手机只申请读取权限
        if (Build.VERSION.SDK_INT >= 29) {
            strings = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        // If the permissions are already held the picker opens at once; otherwise request code
        // 1001 links the grant to onPicturePermissionSuccess.
        if (EasyPermissions.hasPermissions(this, *strings)) {
            openPhotosAction()
        } else {
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(this, 1001, *strings)
                    .setRationale("选择图片需要访问存储权限，是否允许?")
                    .setPositiveButtonText("确定")
                    .setNegativeButtonText("取消")
                    .build()
            )
        }
    }
    private fun openPhotosAction() {
        try {
            closeSoftInputAction()
            // The keyboard is hidden before the picker opens; the empty input string is ignored by
            // PickUpResultContract.createIntent.
            launcherPickUpPhotoResult.launch("")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //选择图片的结果
    private val launcherPickUpPhotoResult = registerForActivityResult(PickUpResultContract()) { result ->
        if (result?.data == null) {
            // A null result Intent or null data Uri, as when the picker is cancelled, ends the
            // flow with nothing attached.
            return@registerForActivityResult
        }
        // Continues only when the Uri also has a non-empty path.
        val path = result?.data?.path
        if (!TextUtils.isEmpty(path)) {
            if (result?.data != null) {
                pickUpImageAction(result?.data)
            }
        }
    }
    /**
     * Uploads only the single picked Uri; the File resolved from it serves only as a check that a
     * regular file exists.
     */
    private fun pickUpImageAction(sourceUri: Uri?) {
        sourceUri?.let {
            try {
                val sourceImageFile = getImageFileFromUri(it)
                // If the Uri cannot be resolved to an existing regular file, nothing is uploaded
                // and no message is shown, but the keyboard is still re-shown below.
                if (sourceImageFile != null && sourceImageFile.exists() && sourceImageFile.isFile) {
                    val sourceUriList = ArrayList<Uri>()
                    sourceUriList.add(it)
                    val configuration = Configuration.Builder()
                        .useHttps(true)                           // 是否使用https上传域名
                        .useConcurrentResumeUpload(true)          // 使用并发上传
                        .resumeUploadVersion(Configuration.RESUME_UPLOAD_VERSION_V2)  // 使用分片上传2.0版本
                        .concurrentTaskCount(5)                   // 并发上传线程数量为5
                        .build()
                    // A new UploadManager is built for each picked image.
                    val uploadManager = UploadManager(configuration)
                    showProgressDialog()
                    QiNiuUtils.uploadImageList(
                        sourceUriList,
                        object : QiNiuUtils.QiNiuCallback {
                            override fun onError(msg: String?) {
                                dismissProgressDialog()
                                ToastUtils.show(this@SendExamInfoArticleCommentPage, "图片上传失败,请稍后再试！")
                            }

                            // Only the first URL is used; if it is empty the preview is left
                            // unchanged, though the send state is still rechecked.
                            override fun onSuccess(picUrls: MutableList<String>?) {
                                dismissProgressDialog()
                                picUrls?.let { pathList ->
                                    if (pathList.isNotEmpty()) {
                                        if (!TextUtils.isEmpty(pathList[0])) {
                                            imageFileNetPath = pathList[0]
                                            mDataBinding?.showImageView?.visibility = View.VISIBLE
                                            mDataBinding?.deleteImageView?.visibility = View.VISIBLE
                                            ImageLoaderUtils.loadImage(
                                                imageFileNetPath,
                                                options,
                                                this@SendExamInfoArticleCommentPage,
                                                mDataBinding?.showImageView
                                            )
                                        }
                                        checkSendStatus()
                                    }
                                }
                            }
                        },
                        contentResolver, uploadManager,
                        qiNiuToken?.info?.token, qiNiuToken?.info?.path, qiNiuToken?.info?.host
                    )
                }
                // Re-shows the keyboard closed by openPhotosAction; this runs right after the
                // upload starts, not after it finishes.
                showSoftInputAction()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * EasyPermissions calls this annotated method once every permission requested with code 1001
     * is granted, provided results are forwarded in onRequestPermissionsResult.
     */
    @AfterPermissionGranted(1001)
    fun onPicturePermissionSuccess() {
        if (!isFinishing) {
            openPhotosAction()
        }
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding is required for EasyPermissions to run the callbacks and the
        // @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
    /**
     * Grant handling happens in onPicturePermissionSuccess instead.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }
    /**
     * A denial does nothing: no message and no retry.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

    }
    /**
     * Opens an ACTION_PICK chooser for any image type; parseResult ignores resultCode and returns
     * the raw Intent, so cancellation is detected only by missing data in the callback.
     */
    class PickUpResultContract : ActivityResultContract<String, Intent?>() {
        override fun createIntent(context: Context, input: String): Intent {
            return Intent(Intent.ACTION_PICK).apply {
                type = "image/*"
            }
        }
        override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
            return intent
        }
    }
    /**
     * First asks the content resolver for the Uri's MediaStore DATA column and returns that path
     * if non-empty. Otherwise it falls back to the Uri's own path, mapping a leading
     * "/external_path" to the external storage directory, e.g. "/external_path/Pictures/a.jpg"
     * becomes "<external storage>/Pictures/a.jpg". It returns null only for a null Uri, an empty
     * path, or an exception outside the query block.
     */
    private fun getImageFileFromUri(imageFileUri: Uri?): File? {
        if (imageFileUri != null) {
            try {
                var cursor: Cursor? = null
                try {
                    cursor = contentResolver.query(imageFileUri, null, null, null, null, null)
                    if (cursor != null && cursor.moveToFirst()) {
                        val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                        // getColumnIndex returns -1 when the column is absent; any exception
                        // thrown from this lookup is caught below and the path fallback is used.
                        if (!cursor.isNull(columnIndex)) {
                            val imgPath = cursor.getString(columnIndex)
                            if (!TextUtils.isEmpty(imgPath)) {
                                // Closed here because returning early skips the close after the if
                                // block.
                                cursor.close()
                                return File(imgPath)
                            }
                        }
                    }
                    // Reached when the query found no usable path; the cursor is closed before
                    // trying the Uri path.
                    cursor?.close()
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                    cursor?.close()
                }
                var columnPath = imageFileUri.path
                if (!TextUtils.isEmpty(columnPath)) {
                    if (columnPath?.startsWith("/external_path") == true) {
                        columnPath = columnPath.replace(
                            "/external_path",
                            Environment.getExternalStorageDirectory().path
                        )
                    }
                    return File(columnPath)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the keyboard so it does not stay open after the window is gone.
        closeSoftInputAction()
    }
    private fun closeSoftInputAction() {
        try {
            val imm =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.apply {
                val windowToken = mDataBinding?.contentEditText?.windowToken
                hideSoftInputFromWindow(windowToken, 0)
            }
        } catch (ignored: Exception) {
        }

    }
    /**
     * The activity only receives touches that no view consumed. On ACTION_UP, the event's x and y
     * are compared with the content layout's hit rectangle, and a release outside it closes the
     * keyboard and finishes, making taps outside the panel dismiss it.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        try {
            if (event?.action == MotionEvent.ACTION_UP) {
                val inRect = Rect()
                val x: Int = event.x.toInt()
                val y: Int = event.y.toInt()
                mDataBinding?.contentLayout?.getHitRect(inRect)
                if (!inRect.contains(x, y)) {
                    if (!isFinishing) {
                        closeSoftInputAction()
                        finish()
                    }
                }
            }
        } catch (ignored: Exception) {
        }
        return super.onTouchEvent(event)
    }
    /**
     * Pins the window to the bottom of the screen at full width with content height, so the page
     * appears as a panel over whatever lies behind it.
     */
    private fun setWindowLayoutParams() {
        try {
            val window = window
            window?.setGravity(Gravity.BOTTOM)
            val attributes = window?.attributes
            attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
            window?.attributes = attributes
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    //获取七牛上传Token
    private fun getUploadToken() {
        // Cleared first so a token from an earlier request is never reused, and set again only if
        // the new response reports success.
        qiNiuToken = null
        examInfoViewModel?.getUploadToken()?.observe(this) {
            if (!isFinishing && "000000" == it?.code) {
                qiNiuToken = it
            }
        }
    }
}

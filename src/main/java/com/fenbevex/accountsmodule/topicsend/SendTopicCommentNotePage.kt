/*
 * A bottom-anchored screen where the user writes text, can attach one image, and publishes it to a
 * topic as a comment, a note, or both. onCreate builds the ViewModel and binding, sizes the
 * window, wires the views, applies dark styling and starts fetching the upload token. Picking an
 * image goes through a storage permission check, the system picker, a check that the chosen file
 * exists locally, and an upload with the fetched token, which sets imageFileNetPath. Every change
 * to the text, the two checkboxes or the image runs checkSendStatus to restyle the send button.
 * sendNoteInfo picks the endpoint and type from the checkboxes and observes the request's result.
 */
package com.fenbevex.accountsmodule.topicsend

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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.fenbevex.accountsmodule.databinding.ActivityTopicSendCommentnoteBinding
import com.fenbevex.accountsmodule.note.NotesViewModel
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.javabeen.BaseResultInfoString
import com.fenbevex.baselibmodule.javabeen.common.QiNiuToken
import com.fenbevex.baselibmodule.utils.AppSettingUtils
import com.fenbevex.baselibmodule.utils.QiNiuUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baseresmodule.R
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import java.io.File
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * 发布页面
 */
class SendTopicCommentNotePage : BaseLibActivity(), EasyPermissions.PermissionCallbacks {

    /**
     * Set once in onCreate; every view access goes through it with safe calls, so calls made
     * before setContentView do nothing.
     */
    private var mDataBinding: ActivityTopicSendCommentnoteBinding ?= null
    /**
     * Created with the application factory rather than through the activity's store. It supplies
     * the LiveData for the upload token, the file upload and the publish request.
     */
    private var notesViewModel: NotesViewModel ?= null
    //处理图片路径
    private val launcherPickUpPhotoResult: ActivityResultLauncher<String> = registerForActivityResult(PickUpResultContract()) {
        intent ->
        if (intent?.data != null) {
            val contentString = intent.data?.path
            if (!TextUtils.isEmpty(contentString)) {
                if (intent.data != null) {
                    if (intent.data != null) {
                        pickUpImageAction(intent.data)
                    }
                }
            }
        }
    }
    //当前主题ID
    private var topicId:String ?= null
    //七牛云Token
    private var qiNiuToken: QiNiuToken ?= null
    /**
     * Only the exact string "1" turns on dark styling, in checkDarkMode and in
     * setSendButtonEnabled; any other value or null gives the light look.
     */
    private var isDarkMode:String ?= null
    /**
     * Shared by the preview load after upload and by deleteImageView, so the placeholder and error
     * drawables match in both cases.
     */
    private val options: RequestOptions = RequestOptions()
        .centerCrop()
        .placeholder(R.drawable.shape_gray_view)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .error(R.drawable.shape_gray_view)
    //当前显示的图片
    private var imageFileNetPath :String ?= null

    /**
     * Launches the system picker for any image type. The String input is never used, so launch("")
     * is enough.
     */
    class PickUpResultContract : ActivityResultContract<String, Intent>() {
        override fun createIntent(context: Context, input: String): Intent {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            return intent
        }

        /**
         * Returns the intent whatever the result code is; a result with no data is skipped by the
         * null check in the launcher's lambda.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
            return intent
        }
    }
    
    //初始化
    override fun onCreate(savedInstanceState: Bundle?) {
        // The window is sized only after setContentView, and the views are wired before
        // checkDarkMode runs. In dark mode, checkDarkMode therefore overrides the send button
        // colours that initView's setSendButtonEnabled(false) just set.
        super.onCreate(savedInstanceState)
        // A fresh ViewModel comes from the factory on every onCreate, so it does not outlive this
        // activity instance.
        notesViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(NotesViewModel::class.java)
        //沉浸式状态栏
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        mDataBinding = DataBindingUtil.setContentView(this, com.fenbevex.accountsmodule.R.layout.activity_topic_send_commentnote)
        setWindowLayoutParams()
        initView()
        checkDarkMode()
        // The token is fetched at start, so a pick made before its reply arrives uploads with null
        // token fields.
        getUploadToken()
    }

    /**
     * Styles the panel, hint, text, labels, send button and checkbox drawables for the dark look
     * when isDarkMode is "1". Nothing is reset otherwise, so the layout's own look stays.
     */
    private fun checkDarkMode() {
        if ("1" == isDarkMode){
           mDataBinding?.contentLayout?.background = ContextCompat.getDrawable(this,R.drawable.shape_corner_5_black1a_top)
            mDataBinding?.titleTextView?.setTextColor(ContextCompat.getColor(this,R.color.greyColour999999))
            mDataBinding?.addShowImageView?.setImageResource(R.mipmap.iconnt_pl_img)
            mDataBinding?.contentEditTextLayout?.background = ContextCompat.getDrawable(this,R.drawable.shape_corner_5_black33)
            mDataBinding?.contentEditText?.setHintTextColor(ContextCompat.getColor(this,R.color.greyColour999999))
            mDataBinding?.contentEditText?.setTextColor(ContextCompat.getColor(this,R.color.greyColour999999))
            mDataBinding?.commentLayout?.background = ContextCompat.getDrawable(this,R.drawable.shape_corner_5_black1a)
            mDataBinding?.addCommentTextView?.setTextColor(ContextCompat.getColor(this,R.color.greyColour999999))
            mDataBinding?.addNoteTextView?.setTextColor(ContextCompat.getColor(this,R.color.greyColour999999))
            mDataBinding?.sendTextView?.setTextColor(ContextCompat.getColor(this,R.color.greyColour999999))
            mDataBinding?.sendTextView?.background = ContextCompat.getDrawable(this,R.drawable.shape_corner_16_blue3e5373)
            mDataBinding?.addCommentCheckBox?.setButtonDrawable(ContextCompat.getDrawable(this,R.drawable.checkbox_style_16_blue_dark))
            mDataBinding?.addNoteCheckBox?.setButtonDrawable(ContextCompat.getDrawable(this,R.drawable.checkbox_style_16_blue_dark))
        }
    }

    /**
     * Reads the extras from the activity's own intent. An empty or missing extra leaves the field
     * as it was, so topicId stays null and sendNoteInfo then sends nothing.
     */
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID"))) {
            topicId = getIntent()?.getStringExtra("KEY_ID")
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_IS_DARK"))) {
            isDarkMode = getIntent()?.getStringExtra("KEY_IS_DARK")
        }
    }

    //初始化View
    private fun initView() {
        //关闭
        mDataBinding?.closeImageView?.setOnClickListener {
            // The keyboard is hidden before finish so it does not stay on screen over the screen
            // underneath.
            closeSoftInputAction()
            finish()
        }
        //监听输入框变量
        mDataBinding?.contentEditText?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit reruns the button check, so clearing the text with no image switches
                // the button back to its disabled colours.
                checkSendStatus()
            }
        })
        //添加图片
        mDataBinding?.addImageView?.setOnClickListener {
            requirePicturePermission()
        }
        //图片展示
        mDataBinding?.showImageView?.setOnClickListener {
            // Tapping the preview removes the image, the same as the delete icon does.
            deleteImageView()
        }
        //删除图片
        mDataBinding?.deleteImageView?.setOnClickListener {
            deleteImageView()
        }
        //发送
        mDataBinding?.sendTextView?.setOnClickListener {
            sendNoteInfo()
        }
        //发布评论
        mDataBinding?.addCommentTextView?.setOnClickListener {
            // Toggles the box from its label. Setting isChecked also fires the checkbox listener
            // below, so checkSendStatus runs twice; the result is the same.
            mDataBinding?.addCommentCheckBox?.isChecked = !(mDataBinding?.addCommentCheckBox?.isChecked == true)
            checkSendStatus()
        }
        //监听CheckBox
        mDataBinding?.addCommentCheckBox?.setOnCheckedChangeListener { _, _ ->
            checkSendStatus()
        }
        mDataBinding?.addNoteTextView?.setOnClickListener {
            mDataBinding?.addNoteCheckBox?.isChecked = !(mDataBinding?.addNoteCheckBox?.isChecked == true)
            checkSendStatus()
        }
        mDataBinding?.addNoteCheckBox?.setOnCheckedChangeListener { _, _ ->
            checkSendStatus()
        }

        // Starts with the disabled colours, since the text, the image and both boxes begin empty.
        setSendButtonEnabled(false)

        //弹出输入法
        showSoftInputAction()
    }

    //发布笔记或评论
    private fun sendNoteInfo() {
        // Both boxes unchecked shows a toast and stops. The button's colour alone would not tell
        // the user which choice is missing.
        if (mDataBinding?.addCommentCheckBox?.isChecked != true) {
            if (mDataBinding?.addNoteCheckBox?.isChecked != true) {
                ToastUtils.showError(this,"请至少选择一种发布方式")
                return
            }
        }
        // The button stays tappable to tell of a missing way to publish, so an empty comment or
        // note is stopped here.
        if (TextUtils.isEmpty(mDataBinding?.contentEditText?.text?.toString()) && TextUtils.isEmpty(imageFileNetPath)) {
            return
        }
        // With no topicId nothing is sent and no dialog appears.
        if (!TextUtils.isEmpty(topicId)) {
            val contentString = mDataBinding?.contentEditText?.text?.toString()
            showProgressDialog()
            var url = ""
            // Example: both boxes checked gives the comment URL with type "note"; comment only
            // gives the comment URL with ""; note only gives the note URL with "". The final else
            // cannot be reached, because of the check above.
            val type: String = if (mDataBinding?.addCommentCheckBox?.isChecked == true && mDataBinding?.addNoteCheckBox?.isChecked == true) {
                url = NetworkUrl.URL_COMMENT_PUBLISH
                "note"
            } else if (mDataBinding?.addCommentCheckBox?.isChecked == true) {
                url = NetworkUrl.URL_COMMENT_PUBLISH
                ""
            }else if (mDataBinding?.addNoteCheckBox?.isChecked == true) {
                url = NetworkUrl.URL_NOTE_PUBLISH
                ""
            } else {
                ""
            }
            // The content may be empty when only an image is attached, and imageFileNetPath may be
            // "" after an image was deleted. Both are passed through unchanged.
            notesViewModel?.getPublishCommentOrNoteResult(url,topicId,type,contentString,imageFileNetPath)?.observe(this) { result: BaseResult? ->
                if (!isFinishing) {
                    // A code of "000000" is the only case treated as published; any other code, or
                    // a null result, takes the error branch.
                    if ("000000" == result?.code) {
                        // The event is posted only when the comment URL was used, that is for
                        // comment-only or comment-plus-note, not for note-only.
                        if (NetworkUrl.URL_COMMENT_PUBLISH.equals(url)) {
                            //评论刷新的回调
                            EventBus.getDefault().post(EventBusMsg("sendCommentSucceed"))
                        }
                        ToastUtils.show(this, "发送成功")
                        // The progress dialog stays up for 1200 ms after the toast, then closes,
                        // and the page finishes. The delay is posted on commentLayout, so it runs
                        // only while that view is attached.
                        mDataBinding?.commentLayout?.postDelayed({
                            dismissProgressDialog()
                            finish()
                        }, 1200)
                    } else {
                        // A local error code of "-000002" gets a fixed message; any other failure
                        // shows the server's msg. The dialog is closed and the page stays open for
                        // a retry.
                        if ("-000002" == result?.errorCodeLocal) {
                            ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this, result?.msg)
                        }
                        dismissProgressDialog()
                    }
                }
            }
        }
    }

    //键盘弹出
    private fun showSoftInputAction() {
        // Focus is requested before asking for the keyboard, because the input method shows for
        // the focused view. Failures are swallowed, so a missing service just means no keyboard.
        try {
            mDataBinding?.contentEditText?.isFocusable = true
            mDataBinding?.contentEditText?.requestFocus()
            val inputManager = mDataBinding?.contentEditText?.context?.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
            inputManager?.showSoftInput(mDataBinding?.contentEditText, 2)
        }catch (_:Exception){}
    }

    /**
     * Resets the preview to the placeholder and clears the uploaded URL to "" rather than null;
     * both count as empty for the send checks.
     */
    private fun deleteImageView() {
        ImageLoaderUtils.loadImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_pl_img), options, this, mDataBinding?.showImageView)
        imageFileNetPath = ""
        mDataBinding?.showImageView?.visibility = View.GONE
        mDataBinding?.deleteImageView?.visibility = View.GONE
        checkSendStatus()
    }


    /**
     * The button looks enabled only if at least one box is checked and there is text or an
     * uploaded image. Example: note checked, empty text, no image gives disabled; after an upload
     * sets imageFileNetPath it gives enabled.
     */
    private fun checkSendStatus() {
        val contentString = mDataBinding?.contentEditText?.text?.toString()
        if (mDataBinding?.addCommentCheckBox?.isChecked != true) {
            if (mDataBinding?.addNoteCheckBox?.isChecked != true) {
                setSendButtonEnabled(false)
                return
            }
        }
        if (TextUtils.isEmpty(contentString) && TextUtils.isEmpty(imageFileNetPath)) {
            setSendButtonEnabled(false)
        } else {
            setSendButtonEnabled(true)
        }
    }


    /**
     * Only the colours depend on isEnabled; the view itself is always left enabled and clickable,
     * so sendNoteInfo repeats the same checks.
     */
    private fun setSendButtonEnabled(isEnabled: Boolean) {
        mDataBinding?.sendTextView?.isEnabled = true
        mDataBinding?.sendTextView?.isClickable = true
        mDataBinding?.sendTextView?.isFocusable = true
        if (isEnabled) {
            // Dark colours are used only when isDarkMode is "1" and the app setting is also dark.
            // A "1" with the setting off falls back to the same light colours as the plain case.
            if ("1" == isDarkMode){
                if (AppSettingUtils.isSettingDarkMode()){
                    mDataBinding?.sendTextView?.setTextColor(ContextCompat.getColor(this,R.color.colorBlack1A1A1A))
                    mDataBinding?.sendTextView?.background = ContextCompat.getDrawable(this,R.drawable.shape_corner_16_blue3878dd)
                }else{
                    mDataBinding?.sendTextView?.setTextColor(ContextCompat.getColor(this,R.color.whiteColour))
                    mDataBinding?.sendTextView?.background = ContextCompat.getDrawable(this,R.drawable.shape_corner_16_blue478eff)
                }
            } else {
                mDataBinding?.sendTextView?.setTextColor(ContextCompat.getColor(this,R.color.whiteColour))
                mDataBinding?.sendTextView?.background = ContextCompat.getDrawable(this,R.drawable.shape_corner_16_blue478eff)
            }
        }else{
            if ("1" == isDarkMode){
                if (AppSettingUtils.isSettingDarkMode()){
                    mDataBinding?.sendTextView?.setTextColor(ContextCompat.getColor(this,R.color.greyColour999999))
                    mDataBinding?.sendTextView?.background = ContextCompat.getDrawable(this,R.drawable.shape_corner_16_blue3e5373)
                }else{
                    mDataBinding?.sendTextView?.setTextColor(ContextCompat.getColor(this,R.color.whiteColour))
                    mDataBinding?.sendTextView?.background = ContextCompat.getDrawable(this,R.drawable.shape_corner_16_bluec9deff)
                }
            } else {
                mDataBinding?.sendTextView?.setTextColor(ContextCompat.getColor(this,R.color.whiteColour))
                mDataBinding?.sendTextView?.background = ContextCompat.getDrawable(this,R.drawable.shape_corner_16_bluec9deff)
            }
        }
    }

    /**
     * Below Android Q both read and write storage are asked for; from Q only read. With the
     * permissions already granted the picker opens at once.
     */
    private fun requirePicturePermission() {
        val perms : Array<String> = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }else{
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (EasyPermissions.hasPermissions(this, *perms)) {
            openPhotosAction()
        }else{
            // The request code 1001 must match the @AfterPermissionGranted value below, or the
            // picker will not open after the user grants the permission.
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(this, 1001, *perms)
                    .setRationale("选择图片需要访问存储权限，是否允许?")
                    .setPositiveButtonText("确定")
                    .setNegativeButtonText("取消")
                    .build()
            )
        }
    }

    /*
     * 选择图片
     */
    private fun openPhotosAction() {
        try {
            closeSoftInputAction()
            // The keyboard is closed before the picker covers the screen. pickUpImageAction
            // reopens it when the result comes back.
            launcherPickUpPhotoResult.launch("")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Uploads only when the picked item resolves to an existing regular file. The upload itself
     * reads the Uri through contentResolver, not the File.
     */
    private fun pickUpImageAction(sourceUri: Uri?) {
        if (sourceUri != null) {
            try {
                val imageFileLocalPath = getImageFileFromUri(sourceUri)
                if (imageFileLocalPath != null && imageFileLocalPath.exists() && imageFileLocalPath.isFile) {
                    val pathList: MutableList<Uri> = ArrayList()
                    pathList.add(sourceUri)
                    // HTTPS, concurrent resumable upload of the V2 kind, with up to 5 parallel
                    // tasks.
                    val configuration = Configuration.Builder()
                        .useHttps(true)
                        .useConcurrentResumeUpload(true)
                        .resumeUploadVersion(Configuration.RESUME_UPLOAD_VERSION_V2)
                        .concurrentTaskCount(5)
                        .build()
                    val uploadManager = UploadManager(configuration)
                    showProgressDialog()
                    // The token, path and host come from the last successful getUploadToken. If
                    // that fetch has not succeeded yet they are null.
                    QiNiuUtils.uploadImageList(pathList, object : QiNiuUtils.QiNiuCallback {
                        override fun onSuccess(picUrls: MutableList<String>?) {
                            dismissProgressDialog()
                            // Only the first URL is used, since one Uri was sent. An empty list
                            // closes the dialog and changes nothing else.
                            if (picUrls != null && picUrls.isNotEmpty()) {
                                if (!TextUtils.isEmpty(picUrls[0])) {
                                    imageFileNetPath = picUrls[0]
                                    mDataBinding?.showImageView?.visibility = View.VISIBLE
                                    mDataBinding?.deleteImageView?.visibility = View.VISIBLE
                                    ImageLoaderUtils.loadImage(imageFileNetPath, options, this@SendTopicCommentNotePage, mDataBinding?.showImageView)
                                }
                                checkSendStatus()
                            }
                        }

                        // On failure the previous image, if any, stays, and imageFileNetPath keeps
                        // its value.
                        override fun onError(msg: String?) {
                            dismissProgressDialog()
                            ToastUtils.show(this@SendTopicCommentNotePage, "图片上传失败,请稍后再试！")
                        }
                    }, contentResolver, uploadManager, qiNiuToken?.info?.token, qiNiuToken?.info?.path, qiNiuToken?.info?.host)
                }
                // Runs whether or not the file check passed, so the keyboard comes back after any
                // pick, while the upload goes on in the background.
                showSoftInputAction()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Called by EasyPermissions when request 1001 is granted. It is skipped while finishing, so
     * the picker does not launch on a closing screen.
     */
    @AfterPermissionGranted(1001)
    fun onPicturePermissionSuccess() {
        if (!isFinishing) {
            openPhotosAction()
        }
    }

    /**
     * Passes the result to EasyPermissions, which then calls the annotated method or the two
     * callbacks below.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        //固定写法
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Left empty: on grant the annotated method opens the picker, and on denial nothing happens.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {}

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {}

    /**
     * 根据Uri获取图片文件
     */
    private fun getImageFileFromUri(imageFileUri: Uri): File? {
        // First asks the content resolver for the DATA column of the Uri and, if it is not empty,
        // returns that file. Any query error is printed, the cursor is closed, and the Uri's own
        // path is used instead.
        try {
            val path = imageFileUri.path
            //获取文件uri
            var imageFilePath: String? = ""
            var cursor: Cursor? = null
            try {
                cursor = contentResolver.query(imageFileUri, null, null, null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    if (!cursor.isNull(index)) {
                        imageFilePath = cursor.getString(index)
                        if (!TextUtils.isEmpty(imageFilePath)) {
                            val file = File(imageFilePath!!)
                            // The cursor is closed before the early return, since the close calls
                            // below are not reached on that path.
                            cursor.close()
                            return file
                        }
                    }
                }
                if (cursor != null) {
                    cursor.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if (cursor != null) {
                    cursor.close()
                }
            }
            //如果获取本地图片为空，根据路径获取图片
            if (!TextUtils.isEmpty(imageFilePath)) {
                val file = File(imageFilePath!!)
                return file
            } else {
                // Fallback: example, a path "/external_path/DCIM/a.jpg" becomes the external
                // storage root followed by "/DCIM/a.jpg". Other paths are used as they are.
                var imageFilePath = path

                if (!TextUtils.isEmpty(imageFilePath)) {
                    // 将 /external_path 前缀替换为外部存储根目录
                    if (imageFilePath!!.startsWith("/external_path")) {
                        val externalStorage = Environment.getExternalStorageDirectory().path
                        imageFilePath = imageFilePath.replace("/external_path", externalStorage)
                    }
                    val file = File(imageFilePath)
                    return file
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Null only when both the column value and the Uri path are empty, or when an outer
        // exception occurs.
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The keyboard is hidden here too, covering exits other than the close button and the
        // outside tap.
        closeSoftInputAction()
    }

    /**
     * The activity gets only touches that no view took. A lift outside contentLayout's hit rect
     * closes the keyboard and finishes the page, as a tap on the dimmed area does.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        try {
            if (event?.action == MotionEvent.ACTION_UP) {
                val rect = Rect()
                val x = event.x.toInt()
                val y = event.y.toInt()
                mDataBinding?.contentLayout?.getHitRect(rect)
                if (!rect.contains(x, y)) {
                    if (!isFinishing) {
                        closeSoftInputAction()
                        finish()
                    }
                }
            }
        }catch (_:Exception){}

        // The event is always passed on to the base class, whether or not the page finished.
        return super.onTouchEvent(event)
    }

    /**
     * 关闭键盘事件
     */
    private fun closeSoftInputAction() {
        // Uses the edit text's window token; with no binding the token is null, and any error is
        // swallowed.
        try {
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager?.hideSoftInputFromWindow(mDataBinding?.contentEditText?.windowToken, 0)
        }catch (_:Exception){}
    }

    /**
     * Uploads a File through the ViewModel instead of Qiniu. A "000000" code with non-empty info
     * becomes the image URL and is shown, and the keyboard is reopened in every case unless the
     * page is finishing.
     */
    private fun uploadImageFileAction(imageFile: File) {
        notesViewModel?.getUploadFileResult(imageFile)?.observe(this) { baseResultInfoString: BaseResultInfoString? ->
            if (!isFinishing) {
                if ("000000" == baseResultInfoString?.code) {
                    if (!TextUtils.isEmpty(baseResultInfoString?.info)) {
                        imageFileNetPath = baseResultInfoString?.info
                        //展示图片
                        mDataBinding?.showImageView?.visibility = View.VISIBLE
                        mDataBinding?.deleteImageView?.visibility = View.VISIBLE
                        ImageLoaderUtils.loadImage(imageFileNetPath, options, this@SendTopicCommentNotePage, mDataBinding?.showImageView)
                    }
                    checkSendStatus()
                } else {
                    if ("-000002" == baseResultInfoString?.errorCodeLocal) {
                        ToastUtils.show(this, "上传失败,请稍后再试！")
                    } else {
                        ToastUtils.show(this, baseResultInfoString?.msg)
                    }
                }
                showSoftInputAction()
            }
        }
    }


    /**
     * 设置Window格式
     */
    private fun setWindowLayoutParams() {
        // Pins the window to the bottom at full width and content height, so the page shows as a
        // bottom panel over the previous screen.
        try{
            val window = getWindow()
            window?.setGravity(Gravity.BOTTOM)
            val lp = window?.getAttributes()
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT
            lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
            window?.setAttributes(lp)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * 获取七牛云上传token
     */
    private fun getUploadToken() {
        // Cleared first, so a token from an earlier fetch is not kept after a failed one. Only a
        // reply with code "000000" is stored.
        qiNiuToken = null
        notesViewModel?.getUploadToken()?.observe(this) { qiNiuToken ->
            if (!isFinishing) {
                if ("000000" == qiNiuToken?.code) {
                    this.qiNiuToken = qiNiuToken
                }
            }
        }
    }
}

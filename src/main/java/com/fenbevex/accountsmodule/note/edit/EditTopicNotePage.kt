/*
 * Runs a bottom-anchored sheet for editing a topic note: it shows the note's text and image, lets
 * the user swap the image for one picked from the gallery and uploaded to Qiniu, then saves the
 * text, image URL and an optional comment flag through NotesViewModel. onCreate gets the view
 * model, binds the layout, sizes the window, applies dark styling, wires the views and starts
 * fetching the Qiniu upload token. checkDarkMode and initView read isDarkMode and topicNoteItem,
 * which only getIntentData fills. topicNoteItem.localImageFilePath holds the current image URL:
 * the upload paths set it, delete clears it, checkSendStatus tests it and sendNoteInfo sends it.
 */
package com.fenbevex.accountsmodule.note.edit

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
import com.fenbevex.accountsmodule.databinding.ActivityNoteTopicEditnoteBinding
import com.fenbevex.accountsmodule.note.NotesViewModel
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.common.QiNiuToken
import com.fenbevex.baselibmodule.javabeen.note.TopicNoteItem
import com.fenbevex.baselibmodule.utils.AppSettingUtils
import com.fenbevex.baselibmodule.utils.QiNiuUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baseresmodule.R
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager

import java.io.File
import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * Also acts as EasyPermissions.PermissionCallbacks, so storage permission results for request code
 * 1001 come back here.
 */
class EditTopicNotePage : BaseLibActivity(), EasyPermissions.PermissionCallbacks {

    private var mDataBinding: ActivityNoteTopicEditnoteBinding? = null

    /**
     * The note being edited. Its localImageFilePath starts as a copy of images and then changes,
     * while images keeps the value that came in the intent.
     */
    private var topicNoteItem: TopicNoteItem? = null

    /**
     * Only the value "1" turns on dark styling. Any other value, or null, keeps the layout's light
     * look.
     */
    private var isDarkMode: String? = null

    private var notesViewModel: NotesViewModel? = null

    /**
     * Stays null until getUploadToken gets a "000000" response. An upload started before that
     * passes null token, path and host to QiNiuUtils.
     */
    private var qiNiuToken: QiNiuToken? = null

    /**
     * Shared Glide options for the preview image: center crop, with the gray shape drawable shown
     * both while loading and on error.
     */
    private val options = RequestOptions().centerCrop()
        .placeholder(R.drawable.shape_gray_view)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .error(R.drawable.shape_gray_view)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is built directly by the factory, so this instance is not kept in the
        // activity's ViewModelStore.
        notesViewModel = ViewModelProvider.AndroidViewModelFactory(this.application).create(
            NotesViewModel::class.java)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        mDataBinding = DataBindingUtil.setContentView(this,
            com.fenbevex.accountsmodule.R.layout.activity_note_topic_editnote)

        setWindowLayoutParams()

        // This must run after the binding is set, because it writes straight into the bound views.
        checkDarkMode()

        initView()

        // The token arrives asynchronously. Picking an image before it arrives still starts an
        // upload, but without token data.
        getUploadToken()

    }

    /**
     * Only recolors views when isDarkMode is "1". The light look comes from the layout itself, so
     * nothing is reset otherwise.
     */
    private fun checkDarkMode() {
        if ("1" == isDarkMode) {
            //黑夜模式
            mDataBinding?.contentLayout?.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_corner_5_black1a_top))
            mDataBinding?.titleTextView?.setTextColor(ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.addShowImageView?.setImageResource(R.mipmap.iconnt_pl_img)
            mDataBinding?.contentEditTextLayout?.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_corner_5_black33))
            mDataBinding?.contentEditText?.setHintTextColor(ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.contentEditText?.setTextColor(ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.commentLayout?.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_corner_5_black1a))
            mDataBinding?.addCommentTextView?.setTextColor(ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.sendTextView?.setTextColor(ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.sendTextView?.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_corner_16_blue3e5373))
            mDataBinding?.addCommentCheckBox?.buttonDrawable = ContextCompat.getDrawable(this, R.drawable.checkbox_style_16_blue_dark)
        }
    }

    /**
     * The cast runs only when the KEY_DATA extra is a TopicNoteItem; with any other type
     * topicNoteItem stays null. localImageFilePath is seeded from images, so saving without
     * touching the image resends the existing one.
     */
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        if (null != getIntent()?.getSerializableExtra("KEY_DATA")) {
            if (getIntent()?.getSerializableExtra("KEY_DATA") == null || getIntent()?.getSerializableExtra(
                    "KEY_DATA") is TopicNoteItem
            ) {
                topicNoteItem = (getIntent()?.getSerializableExtra("KEY_DATA") as TopicNoteItem?)
                topicNoteItem?.localImageFilePath = topicNoteItem?.images
            }
        }
        // An empty or missing KEY_IS_DARK leaves isDarkMode unchanged.
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_IS_DARK"))) {
            isDarkMode = getIntent()?.getStringExtra("KEY_IS_DARK")
        }
    }

    private fun initView() {
        mDataBinding?.closeImageView?.setOnClickListener {
            closeSoftInputAction()
            finish()
        }
        // Every text change re-evaluates whether Send is allowed. Because the watcher is attached
        // before the prefill below, the setText calls there also set the initial button state.
        mDataBinding?.contentEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                checkSendStatus()
            }

        })

        mDataBinding?.addImageView?.setOnClickListener {
            requirePicturePermission()
        }

        // Tapping the preview removes the image, the same as the delete icon.
        mDataBinding?.showImageView?.setOnClickListener {
            deleteImageView()
        }

        mDataBinding?.deleteImageView?.setOnClickListener {
            deleteImageView()
        }

        mDataBinding?.sendTextView?.setOnClickListener {
            sendNoteInfo()
        }

        // The label toggles the checkbox. When checked, sendNoteInfo sends the type "comment".
        mDataBinding?.addCommentTextView?.setOnClickListener {
            mDataBinding?.addCommentCheckBox?.isChecked = !(mDataBinding?.addCommentCheckBox?.isChecked == true)
        }

        // With no topicNoteItem nothing is prefilled and setText is never called, so the send
        // button keeps its layout default until the first edit.
        topicNoteItem?.let {
            if (!TextUtils.isEmpty(it.content)) {
                mDataBinding?.contentEditText?.setText(it.content)
                // Puts the cursor at the end of the text. For content "abc" the selection is 3.
                mDataBinding?.contentEditText?.setSelection(it.content!!.length)
            } else {
                mDataBinding?.contentEditText?.setText("")
            }

            // Uses the original images value to decide whether the preview and delete icon show.
            if (!TextUtils.isEmpty(topicNoteItem?.images)) {
                mDataBinding?.showImageView?.visibility = View.VISIBLE
                mDataBinding?.deleteImageView?.visibility = View.VISIBLE
                ImageLoaderUtils.loadImage(topicNoteItem?.images, options, this, mDataBinding?.showImageView)
            } else {
                mDataBinding?.showImageView?.visibility = View.GONE
                mDataBinding?.deleteImageView?.visibility = View.GONE
            }
        }

        showSoftInputAction()

    }

    /**
     * Does nothing unless the note has a non-empty id. On code "000000" it posts the
     * "editNoteSucceed" EventBus message and shows a toast, then keeps the progress dialog up for
     * 1500 ms before finishing. On failure, errorCodeLocal "-000002" gets a fixed message and
     * anything else shows the server msg.
     */
    private fun sendNoteInfo() {
        if (!TextUtils.isEmpty(topicNoteItem?.id)) {
            val content = mDataBinding?.contentEditText?.text?.toString()
            // An unchecked box sends an empty string as the type, not null.
            val type = if (mDataBinding?.addCommentCheckBox?.isChecked == true) "comment" else ""
            showProgressDialog()
            notesViewModel?.getSaveNoteResult(topicNoteItem?.id, content, topicNoteItem?.localImageFilePath, type)
                ?.observe(this, {
                    // Skips the result once the activity is finishing, so no toast or dialog work
                    // runs on a closing page.
                    if (!isFinishing) {
                        if ("000000" == it?.code) {
                            EventBus.getDefault().post(EventBusMsg("editNoteSucceed"))
                            ToastUtils.show(this, "发送成功")
                            mDataBinding?.commentLayout?.postDelayed({
                                dismissProgressDialog()
                                finish()
                            }, 1500)
                        } else {
                            if ("-000002" == it?.errorCodeLocal) {
                                ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                            } else {
                                ToastUtils.show(this, it?.msg)
                            }
                            dismissProgressDialog()
                        }
                    }
                })
        }
    }

    /**
     * Focuses the editor and asks for the keyboard with SHOW_FORCED. Any exception is swallowed,
     * so a failure just leaves the keyboard hidden.
     */
    private fun showSoftInputAction() {
        try {
            mDataBinding?.contentEditText?.isFocusable = true
            mDataBinding?.contentEditText?.requestFocus()
            val inputManager = mDataBinding?.contentEditText?.context
                ?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputManager?.showSoftInput(mDataBinding?.contentEditText, InputMethodManager.SHOW_FORCED)
        } catch (e: Exception) {
        }
    }

    /**
     * Shows the placeholder drawable in the preview and sets localImageFilePath to "", which
     * checkSendStatus treats as no image. When topicNoteItem is null only the send state is
     * rechecked.
     */
    private fun deleteImageView() {
        if (topicNoteItem != null) {
            ImageLoaderUtils.loadImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_pl_img),
                options,
                this,
                mDataBinding?.showImageView)
            topicNoteItem?.localImageFilePath = ""
            mDataBinding?.showImageView?.visibility = View.GONE
            mDataBinding?.deleteImageView?.visibility = View.GONE
        }
        checkSendStatus()
    }

    /**
     * Send is disabled only when both the text and the image URL are empty. For example, empty
     * text plus an uploaded image still enables it.
     */
    private fun checkSendStatus() {
        val content = mDataBinding?.contentEditText?.text?.toString()
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(topicNoteItem?.localImageFilePath)) {
            setSendButtonEnabled(false)
        } else {
            setSendButtonEnabled(true)
        }
    }

    /**
     * The button's colors use dark styling only when isDarkMode is "1" and the app setting is also
     * dark. With "1" but the setting off, the light colors apply, even though checkDarkMode styled
     * the rest of the sheet dark.
     */
    private fun setSendButtonEnabled(isEnabled: Boolean) {
        mDataBinding?.sendTextView?.isEnabled = isEnabled
        mDataBinding?.sendTextView?.isClickable = isEnabled
        mDataBinding?.sendTextView?.isFocusable = isEnabled
        val isDark = "1" == isDarkMode && AppSettingUtils.isSettingDarkMode()
        if (isEnabled) {
            if (isDark) {
                mDataBinding?.sendTextView?.setTextColor(ContextCompat.getColor(this, R.color.colorBlack1A1A1A))
                mDataBinding?.sendTextView?.setBackground(ContextCompat.getDrawable(this,
                    R.drawable.shape_corner_16_blue3878dd))
            } else {
                mDataBinding?.sendTextView?.setTextColor(ContextCompat.getColor(this, R.color.whiteColour))
                mDataBinding?.sendTextView?.setBackground(ContextCompat.getDrawable(this,
                    R.drawable.shape_corner_16_blue478eff))
            }
        } else {
            if (isDark) {
                mDataBinding?.sendTextView?.setTextColor(ContextCompat.getColor(this, R.color.greyColour999999))
                mDataBinding?.sendTextView?.setBackground(ContextCompat.getDrawable(this,
                    R.drawable.shape_corner_16_blue3e5373))
            } else {
                mDataBinding?.sendTextView?.setTextColor(ContextCompat.getColor(this, R.color.whiteColour))
                mDataBinding?.sendTextView?.setBackground(ContextCompat.getDrawable(this,
                    R.drawable.shape_corner_16_bluec9deff))
            }
        }
    }

    private fun requirePicturePermission() {
        val perms: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (EasyPermissions.hasPermissions(this, *perms)) {
            openPhotosAction()
        } else {
            val request = PermissionRequest.Builder(this, 1001, *perms)
                .setRationale("选择图片需要访问存储权限，是否允许?")
                .setPositiveButtonText("确定")
                .setNegativeButtonText("取消")
                .build()
            EasyPermissions.requestPermissions(request)
        }
    }

    /**
     * Registered in a property initializer, which is before the activity starts, as
     * registerForActivityResult requires. It goes on only when the returned intent has a data Uri
     * whose path is non-empty.
     */
    private val launcherPickUpPhotoResult = registerForActivityResult(PickUpResultContract()) {
        if (null != it?.data) {
            val imageFileUri = it.data?.path
            if (!TextUtils.isEmpty(imageFileUri) && it.data != null && it.data != null) {
                pickUpImageAction(it.data)
            }
        }
    }

    /**
     * Hides the keyboard before the picker opens. The input string is ignored by
     * PickUpResultContract.
     */
    private fun openPhotosAction() {
        try {
            closeSoftInputAction()
            launcherPickUpPhotoResult.launch("")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The Uri is resolved to a File only to check that it exists. The Uri itself is what gets
     * uploaded, as a one-item list read through contentResolver. The client uses HTTPS, concurrent
     * resumable upload version 2 and 5 concurrent tasks.
     */
    private fun pickUpImageAction(sourceUri: Uri?) {
        if (sourceUri != null) {
            try {
                val imageFile: File? = getImageFileFromUri(sourceUri)
                if (null != imageFile && imageFile.exists() && imageFile.isFile) {
                    //上传七牛
                    val qiNiuImageUrls: MutableList<Uri?> = ArrayList()
                    qiNiuImageUrls.add(sourceUri)
                    val config: Configuration = Configuration.Builder()
                        .useHttps(true)
                        .useConcurrentResumeUpload(true)
                        .resumeUploadVersion(Configuration.RESUME_UPLOAD_VERSION_V2)
                        .concurrentTaskCount(5)
                        .build()
                    val uploadManager = UploadManager(config)
                    showProgressDialog()
                    QiNiuUtils.uploadImageList(qiNiuImageUrls,
                        object : QiNiuUtils.QiNiuCallback {
                            // Only the first returned URL is used. A null or empty list hides the
                            // dialog and changes nothing else, without rechecking the send state.
                            override fun onSuccess(picUrls: MutableList<String>?) {
                                dismissProgressDialog()
                                if (!picUrls.isNullOrEmpty()) {
                                    if (!TextUtils.isEmpty(picUrls[0])) {
                                        topicNoteItem?.localImageFilePath = picUrls[0]
                                        mDataBinding?.showImageView?.visibility = View.VISIBLE
                                        mDataBinding?.deleteImageView?.visibility = View.VISIBLE
                                        ImageLoaderUtils.loadImage(topicNoteItem?.localImageFilePath,
                                            options,
                                            this@EditTopicNotePage,
                                            mDataBinding?.showImageView)
                                    }
                                    checkSendStatus()
                                }
                            }

                            // A failed upload keeps the previous image URL.
                            override fun onError(msg: String?) {
                                dismissProgressDialog()
                                ToastUtils.show(this@EditTopicNotePage, "图片上传失败,请稍后再试！")
                            }

                        },
                        contentResolver,
                        uploadManager,
                        qiNiuToken?.info?.token,
                        qiNiuToken?.info?.path,
                        qiNiuToken?.info?.host)
                }
                // Runs whether or not the file check passed, so the keyboard comes back after any
                // pick.
                showSoftInputAction()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * EasyPermissions calls this once every permission in request 1001 is granted. The isFinishing
     * check stops the picker from opening on a closing page.
     */
    @AfterPermissionGranted(1001)
    fun onPicturePermissionSuccess() {
        if (!isFinishing()) {
            openPhotosAction()
        }
    }

    /**
     * Hands the results to EasyPermissions, which then calls the callbacks below and the annotated
     * method above.
     */
    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Left empty, because a grant is handled by onPicturePermissionSuccess.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    /**
     * Left empty, so a denial just leaves the image unchanged.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

    }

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
     * First reads the MediaStore DATA column from the first row of a query on the Uri. If the
     * query fails or gives no usable path, it falls back to the Uri's own path, swapping a leading
     * "/external_path" for the external storage root: "/external_path/DCIM/a.jpg" becomes
     * "<root>/DCIM/a.jpg". It returns null for a null Uri or an empty path.
     */
    private fun getImageFileFromUri(imageFileUri: Uri?): File? {
        if (imageFileUri != null) {
            try {
                var path = ""
                var cursor: Cursor? = null
                try {
                    cursor = contentResolver.query(imageFileUri,
                        null,  // all columns
                        null,  // WHERE clause; which rows to return (all rows)
                        null,  // WHERE clause selection arguments (none)
                        null
                    ) // default sort order

                    if (null != cursor && cursor.moveToFirst()) {
                        // If the column is absent the index is -1, isNull throws, and the catch
                        // below moves on to the Uri-path fallback.
                        val column_index: Int = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                        if (!cursor.isNull(column_index)) {
                            path = cursor.getString(column_index)
                            if (!TextUtils.isEmpty(path)) {
                                // Closed here because the return skips the close further down.
                                cursor.close()
                                return File(path)
                            }
                        }
                    }
                    cursor?.close()
                } catch (e: Exception) {
                    path = ""
                    e.printStackTrace()
                    cursor?.close()
                }

                if (!TextUtils.isEmpty(path)) {
                    return File(path)
                } else {
                    // fall back to the uri path, mapping the external storage alias
                    val temp = imageFileUri.path
                    if (!TextUtils.isEmpty(temp)) {
                        path = temp ?: ""
                        if (null != temp && temp.startsWith(
                                "/external_path")
                        ) {
                            path = temp.replace("/external_path",
                                Environment.getExternalStorageDirectory().path)
                        }
                        return File(path)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * Hides the keyboard so it does not stay open after the sheet is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        closeSoftInputAction()
    }

    /**
     * Hides the keyboard tied to the editor's window token. Exceptions are swallowed.
     */
    private fun closeSoftInputAction() {
        try {
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(mDataBinding?.contentEditText?.windowToken, 0)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Uploads through the view model instead of Qiniu and handles a "000000" result as Qiniu
     * success is handled: it stores info as the image URL, shows the preview and rechecks Send. On
     * failure, errorCodeLocal "-000002" gets a fixed message and anything else shows msg.
     */
    private fun uploadImageFileAction(imageFile: File?) {
        notesViewModel?.getUploadFileResult(imageFile)?.observe(this, {
            if (!isFinishing) {
                if ("000000" == it?.code) {
                    if (!TextUtils.isEmpty(it?.info)) {
                        topicNoteItem?.localImageFilePath = it?.info
                        mDataBinding?.showImageView?.visibility = View.VISIBLE
                        mDataBinding?.deleteImageView?.visibility = View.VISIBLE
                        ImageLoaderUtils.loadImage(topicNoteItem?.localImageFilePath,
                            options,
                            this,
                            mDataBinding?.showImageView)
                    }
                    checkSendStatus()
                } else {
                    if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(this, "上传失败,请稍后再试！")
                    } else {
                        ToastUtils.show(this, it?.msg)
                    }
                }
                showSoftInputAction()
            }
        })
    }

    /**
     * Receives only touches that no view consumed. On finger-up outside contentLayout's hit rect
     * it hides the keyboard and closes. For example, a tap above the sheet has y below rect.top,
     * so the page finishes.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        try {
            if (event?.action == MotionEvent.ACTION_UP) {
                val rect = Rect()
                val x = event.x.toInt()
                val y = event.y.toInt()
                mDataBinding?.contentLayout?.getHitRect(rect) //得到弹窗位置
                if (!rect.contains(x, y)) { //判断手指是否在弹框之外
                    if (!isFinishing) {
                        closeSoftInputAction()
                        finish()
                    }
                }
            }
        } catch (e: Exception) {
        }
        return super.onTouchEvent(event)
    }

    /**
     * Anchors the window to the bottom at full width and content height, so it looks like a sheet
     * over the previous screen.
     */
    private fun setWindowLayoutParams() {
        try {
            val dialogWindow = getWindow()
            dialogWindow?.setGravity(Gravity.BOTTOM)
            val lp = dialogWindow?.getAttributes()
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT
            lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialogWindow?.setAttributes(lp)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears the old token first, so a failed or non-"000000" response leaves it null rather than
     * stale.
     */
    private fun getUploadToken() {
        qiNiuToken = null
        notesViewModel?.getUploadToken()?.observe(this, {
            if (!isFinishing && "000000" == it?.code) {
                qiNiuToken = it
            }
        })
    }

}

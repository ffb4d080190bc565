/*
 * Bottom-anchored screen for writing a note on one question, with optional text, one uploaded
 * image and a choice to also post the note as a comment. onCreate builds the view model, sizes the
 * window, applies dark styling, wires the controls and fetches a Qiniu upload token, in that
 * order. Adding an image goes through a storage permission check, the system picker via
 * PickUpResultContract, and an upload whose URL is stored in imageFileNetPath. checkSendStatus
 * enables sending only while text or an image URL exists. sendNoteInfo posts both through
 * NotesViewModel and announces success on EventBus before closing.
 */
package com.fenbevex.accountsmodule.note.send

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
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
import com.fenbevex.accountsmodule.databinding.ActivityNoteTopicSendnoteBinding
import com.fenbevex.accountsmodule.note.NotesViewModel
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.common.QiNiuToken
import com.fenbevex.baselibmodule.utils.AppSettingUtils
import com.fenbevex.baselibmodule.utils.QiNiuUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baseresmodule.R
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * 试题中的发布笔记: KEY_ID 为试题ID, KEY_IS_DARK 为 "1" 时用黑夜模式
 */
class SendTopicNotePage : BaseLibActivity(), EasyPermissions.PermissionCallbacks {

    /**
     * Null until setContentView in onCreate. Every access uses ?., so a call made before then does
     * nothing.
     */
    private var mDataBinding: ActivityNoteTopicSendnoteBinding? = null
    private var notesViewModel: NotesViewModel? = null
    /**
     * Null until a successful getUploadToken response arrives. pickUpImageAction passes its token,
     * path and host as they stand at the moment of the pick.
     */
    private var qiNiuToken: QiNiuToken? = null

    //当前主题ID
    private var topicId: String? = null
    /**
     * Only the exact string "1" turns on dark styling; any other value, or a missing extra, keeps
     * the light look.
     */
    private var isDarkMode: String? = null
    //已上传的图片地址
    private var imageFileNetPath: String? = ""

    /**
     * Shared image-loading options for the preview: centre-cropped, a grey shape shown while
     * loading and on error, and disk caching left to the loader.
     */
    private val options = RequestOptions().centerCrop()
        .placeholder(R.drawable.shape_gray_view)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .error(R.drawable.shape_gray_view)

    /**
     * Registered as a property initializer so that it exists before the activity starts, which
     * registerForActivityResult requires. A null result intent, or one without a data Uri, is
     * ignored.
     */
    private val launcherPickUpPhotoResult = registerForActivityResult(PickUpResultContract()) {
        if (it?.data != null) {
            pickUpImageAction(it.data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is created straight from the factory rather than through a
        // ViewModelProvider store, so it lives only as long as this activity instance.
        notesViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(NotesViewModel::class.java)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        // Inflates the layout and sets mDataBinding; every later step in onCreate reaches its
        // views through it.
        mDataBinding = DataBindingUtil.setContentView(this, com.fenbevex.accountsmodule.R.layout.activity_note_topic_sendnote)
        setWindowLayoutParams()
        checkDarkMode()
        initView()
        // Fetched at once so that the token is ready before an image is picked. An upload started
        // before the response arrives gets null token values.
        getUploadToken()
    }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // Reads getIntent() rather than the intent parameter, and only overwrites a field when the
        // extra is non-empty. A missing KEY_ID therefore leaves topicId null, and sendNoteInfo
        // then returns without sending.
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID"))) {
            topicId = getIntent()?.getStringExtra("KEY_ID")
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_IS_DARK"))) {
            isDarkMode = getIntent()?.getStringExtra("KEY_IS_DARK")
        }
    }

    private fun checkDarkMode() {
        // Only the intent flag is checked here. setSendButtonEnabled also needs the app-wide dark
        // setting, so with KEY_IS_DARK "1" and that setting off, the panel is dark while the send
        // button keeps its light colours.
        if ("1" == isDarkMode) {
            //黑夜模式
            mDataBinding?.contentLayout?.background = ContextCompat.getDrawable(this, R.drawable.shape_corner_5_black1a_top)
            mDataBinding?.titleTextView?.setTextColor(ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.addShowImageView?.setImageResource(R.mipmap.iconnt_pl_img)
            mDataBinding?.contentEditTextLayout?.background = ContextCompat.getDrawable(this, R.drawable.shape_corner_5_black33)
            mDataBinding?.contentEditText?.setHintTextColor(ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.contentEditText?.setTextColor(ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.commentLayout?.background = ContextCompat.getDrawable(this, R.drawable.shape_corner_5_black1a)
            mDataBinding?.addCommentTextView?.setTextColor(ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.addCommentCheckBox?.buttonDrawable = ContextCompat.getDrawable(this, R.drawable.checkbox_style_16_blue_dark)
        }
    }

    private fun initView() {
        mDataBinding?.closeImageView?.setOnClickListener {
            // Hides the keyboard first, while the edit text still has a window token to hide it
            // from.
            closeSoftInputAction()
            finish()
        }
        mDataBinding?.contentEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, so clearing the text disables sending unless an image is
                // attached.
                checkSendStatus()
            }
        })
        mDataBinding?.addImageView?.setOnClickListener {
            // Goes through the permission check; the picker opens either at once or from the grant
            // callback.
            requirePicturePermission()
        }
        mDataBinding?.showImageView?.setOnClickListener {
            // Tapping the preview itself removes the image, just as the delete icon does.
            deleteImageView()
        }
        mDataBinding?.deleteImageView?.setOnClickListener {
            deleteImageView()
        }
        mDataBinding?.sendTextView?.setOnClickListener {
            sendNoteInfo()
        }
        //同步到评论
        mDataBinding?.addCommentTextView?.setOnClickListener {
            // The == true treats a missing checkbox as unchecked. The label works as a second tap
            // target that flips the checkbox.
            mDataBinding?.addCommentCheckBox?.isChecked = !(mDataBinding?.addCommentCheckBox?.isChecked == true)
        }
        // Sets the initial button state; with no text and no image yet, the button starts
        // disabled.
        checkSendStatus()
        // Focuses the text field and forces the keyboard up as soon as the page opens.
        showSoftInputAction()
    }

    /**
     * 发布笔记; 勾选同步到评论时 syn_type 为 "comment"
     */
    private fun sendNoteInfo() {
        // A note needs a question id. Without one, the tap does nothing and no dialog appears.
        if (TextUtils.isEmpty(topicId)) {
            return
        }
        val content = mDataBinding?.contentEditText?.text?.toString()
        // Repeats the rule behind the button state: a send needs text or an uploaded image URL.
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(imageFileNetPath)) {
            return
        }
        // When unchecked, the sync type is an empty string, not null.
        val synType = if (mDataBinding?.addCommentCheckBox?.isChecked == true) "comment" else ""
        showProgressDialog()
        // Observed with this activity as the lifecycle owner. The isFinishing check also drops
        // results that arrive while the page is already closing.
        notesViewModel?.getPublishNoteResult(topicId, synType, content, imageFileNetPath)?.observe(this) {
            if (!isFinishing) {
                // "000000" marks success; any other code, or a null response, takes the error
                // branch.
                if ("000000" == it?.code) {
                    // Lets EventBus subscribers learn that a note was sent; they must match the
                    // exact text "editSendNoteSucceed".
                    EventBus.getDefault().post(EventBusMsg("editSendNoteSucceed"))
                    ToastUtils.show(this, "发送成功")
                    // Keeps the progress dialog up for 1500 ms after the toast, then closes the
                    // page. Posting on a view runs the delayed step on the UI thread.
                    mDataBinding?.commentLayout?.postDelayed({
                        dismissProgressDialog()
                        finish()
                    }, 1500)
                } else {
                    // errorCodeLocal "-000002" gets a fixed message instead of the server text.
                    // Every other failure shows msg, which may be null.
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

    private fun showSoftInputAction() {
        try {
            mDataBinding?.contentEditText?.isFocusable = true
            // Focus comes first because showSoftInput only acts on the view that holds input
            // focus. Any exception in this block is swallowed.
            mDataBinding?.contentEditText?.requestFocus()
            val inputManager = mDataBinding?.contentEditText?.context
                ?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputManager?.showSoftInput(mDataBinding?.contentEditText, InputMethodManager.SHOW_FORCED)
        } catch (e: Exception) {
        }
    }

    private fun closeSoftInputAction() {
        try {
            // Hides the keyboard using the edit text's window token; if the binding is gone, the
            // token is null and nothing is hidden.
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputManager?.hideSoftInputFromWindow(mDataBinding?.contentEditText?.windowToken, 0)
        } catch (e: Exception) {
        }
    }

    private fun deleteImageView() {
        // An empty string is the no-image state that checkSendStatus and sendNoteInfo test for.
        // Only the local reference is cleared.
        imageFileNetPath = ""
        mDataBinding?.showImageView?.visibility = View.GONE
        mDataBinding?.deleteImageView?.visibility = View.GONE
        checkSendStatus()
    }

    /**
     * 文字和图片都没有时不能发送
     */
    private fun checkSendStatus() {
        val content = mDataBinding?.contentEditText?.text?.toString()
        // Worked case: empty text and an empty image path make both isEmpty checks true, so false
        // is passed. Typing one character, or finishing an upload, flips the result to true.
        setSendButtonEnabled(!(TextUtils.isEmpty(content) && TextUtils.isEmpty(imageFileNetPath)))
    }

    private fun setSendButtonEnabled(isEnabled: Boolean) {
        // Enabled, clickable and focusable change together, so a disabled button takes neither
        // taps nor focus.
        mDataBinding?.sendTextView?.isEnabled = isEnabled
        mDataBinding?.sendTextView?.isClickable = isEnabled
        mDataBinding?.sendTextView?.isFocusable = isEnabled
        // The dark button colours need both the intent flag and the app setting to be on.
        val isDark = "1" == isDarkMode && AppSettingUtils.isSettingDarkMode()
        if (isEnabled) {
            mDataBinding?.sendTextView?.setTextColor(ContextCompat.getColor(this, if (isDark) R.color.colorBlack1A1A1A else R.color.whiteColour))
            mDataBinding?.sendTextView?.background = ContextCompat.getDrawable(this,
                if (isDark) R.drawable.shape_corner_16_blue3878dd else R.drawable.shape_corner_16_blue478eff)
        } else {
            mDataBinding?.sendTextView?.setTextColor(ContextCompat.getColor(this, if (isDark) R.color.greyColour999999 else R.color.whiteColour))
            mDataBinding?.sendTextView?.background = ContextCompat.getDrawable(this,
                if (isDark) R.drawable.shape_corner_16_blue3e5373 else R.drawable.shape_corner_16_bluec9deff)
        }
    }

    private fun requirePicturePermission() {
        // From Android 10 only read access is requested; below that, write access is requested as
        // well.
        val perms: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (EasyPermissions.hasPermissions(this, *perms)) {
            openPhotosAction()
        } else {
            // Request code 1001 must match @AfterPermissionGranted(1001), so that EasyPermissions
            // calls onPicturePermissionSuccess once every permission is granted.
            EasyPermissions.requestPermissions(PermissionRequest.Builder(this, 1001, *perms)
                .setRationale("选择图片需要访问存储权限，是否允许?")
                .setPositiveButtonText("确定")
                .setNegativeButtonText("取消")
                .build())
        }
    }

    @AfterPermissionGranted(1001)
    fun onPicturePermissionSuccess() {
        // The grant can arrive while the page is closing, and then the picker is not opened.
        if (!isFinishing) {
            openPhotosAction()
        }
    }

    private fun openPhotosAction() {
        try {
            closeSoftInputAction()
            // The keyboard is hidden before the picker covers the page. PickUpResultContract
            // ignores the empty input string.
            launcherPickUpPhotoResult.launch("")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 选中的图片上传七牛, 成功后显示并记下地址
     */
    private fun pickUpImageAction(sourceUri: Uri?) {
        if (sourceUri == null) {
            return
        }
        // HTTPS with concurrent resumable upload (version 2) across 5 tasks, built anew for each
        // pick.
        val config: Configuration = Configuration.Builder()
            .useHttps(true)
            .useConcurrentResumeUpload(true)
            .resumeUploadVersion(Configuration.RESUME_UPLOAD_VERSION_V2)
            .concurrentTaskCount(5)
            .build()
        showProgressDialog()
        // Only the one picked Uri is uploaded, read through contentResolver. The token, path and
        // host come from qiNiuToken and are null if the token request has not yet succeeded.
        QiNiuUtils.uploadImageList(mutableListOf<Uri?>(sourceUri),
            object : QiNiuUtils.QiNiuCallback {
                override fun onSuccess(picUrls: MutableList<String>?) {
                    dismissProgressDialog()
                    // Only the first URL is used. An empty list or a blank first URL leaves the
                    // earlier image state unchanged, and the dialog is already closed by then.
                    if (!picUrls.isNullOrEmpty() && !TextUtils.isEmpty(picUrls[0])) {
                        imageFileNetPath = picUrls[0]
                        mDataBinding?.showImageView?.visibility = View.VISIBLE
                        mDataBinding?.deleteImageView?.visibility = View.VISIBLE
                        ImageLoaderUtils.loadImage(imageFileNetPath, options, this@SendTopicNotePage, mDataBinding?.showImageView)
                        checkSendStatus()
                    }
                }

                override fun onError(msg: String?) {
                    dismissProgressDialog()
                    // Any image attached earlier stays attached after a failed upload.
                    ToastUtils.show(this@SendTopicNotePage, "图片上传失败,请稍后再试！")
                }
            },
            contentResolver,
            UploadManager(config),
            qiNiuToken?.info?.token,
            qiNiuToken?.info?.path,
            qiNiuToken?.info?.host)
        // Runs right after the upload starts, not after it finishes, so the keyboard comes back
        // while the dialog is still showing.
        showSoftInputAction()
    }

    private fun getUploadToken() {
        // Cleared first so that no earlier token remains if this request fails; only a "000000"
        // response is stored.
        qiNiuToken = null
        notesViewModel?.getUploadToken()?.observe(this) {
            if (!isFinishing && "000000" == it?.code) {
                qiNiuToken = it
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result here lets EasyPermissions run the method annotated for request
        // 1001 and the callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Left empty: a grant is handled by onPicturePermissionSuccess, and a denial leaves the picker
     * closed.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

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
     * 点击弹窗以外的区域关闭页面
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        try {
            // Only a finger lift is tested. The activity receives only touches that no child view
            // consumed, and a lift outside contentLayout's hit rectangle closes the page.
            if (event?.action == MotionEvent.ACTION_UP) {
                val rect = Rect()
                mDataBinding?.contentLayout?.getHitRect(rect)
                if (!rect.contains(event.x.toInt(), event.y.toInt()) && !isFinishing) {
                    closeSoftInputAction()
                    finish()
                }
            }
        } catch (e: Exception) {
        }
        return super.onTouchEvent(event)
    }

    private fun setWindowLayoutParams() {
        try {
            // Pins the window to the bottom edge at full width and content height. This gives the
            // panel shape that onTouchEvent uses to detect taps outside it.
            window?.setGravity(Gravity.BOTTOM)
            val lp = window?.attributes
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT
            lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
            window?.attributes = lp
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the keyboard as the page goes away, in case it is still showing.
        closeSoftInputAction()
    }
}

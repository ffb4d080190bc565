/*
 * Shows a reply editor in a full-width window pinned to the bottom of the screen, where the user
 * writes a reply to a topic comment, may attach one image, and publishes it. Intent extras supply
 * the topic id, the id of the comment being replied to, and the hint text. The image path runs
 * from a storage permission check, to the system picker, to resolving the returned Uri into a
 * File, to an upload through NotesViewModel. The upload stores the returned network address in
 * imageFileNetPath, which the publish request then sends. A result that posts the EventBus message
 * also closes the page, as do the close button and a tap outside the content layout.
 */
package com.fenbevex.accountsmodule.topicsend

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.databinding.ActivityTopicSendCommentreplyBinding
import com.fenbevex.accountsmodule.note.NotesViewModel
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import java.io.File
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

class SendTopicCommentReplyPage : BaseLibActivity(), EasyPermissions.PermissionCallbacks {
    private var topicId: String? = null //话题Id
    private var commentedId: String? = null //被评论的评论id
    private var imageFileNetPath: String? = null //图片文件上传服务器后返回的上传成功的网络地址
    /**
     * One option set shared by both image loads: center-cropped, a gray shape as placeholder and
     * on error, and automatic disk caching.
     */
    private var options: RequestOptions = RequestOptions().centerCrop() //图片配置
        .placeholder(com.fenbevex.baseresmodule.R.drawable.shape_gray_view)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .error(com.fenbevex.baseresmodule.R.drawable.shape_gray_view)
    private var mDataBinding: ActivityTopicSendCommentreplyBinding? = null
    private var hintText: String? = "回复" //内容输入框提示文字
    private var notesViewModel: NotesViewModel? = null

    /**
     * 自定义实现从相册选择图片
     */
    class PickUpResultContract : ActivityResultContract<String, Intent?>() {
        /**
         * The input string is ignored; openPhotosAction launches with an empty string only to
         * satisfy the contract type.
         */
        override fun createIntent(context: Context, input: String): Intent {
            return Intent(Intent.ACTION_PICK).apply {
                type = "image/*" //相片类型
            }
        }

        /**
         * Passes the intent back whatever the result code is, so the launcher callback must filter
         * out a missing intent or Uri itself.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
            return intent
        }
    }

    /**
     * Registered in a property initializer so registration happens while the activity is
     * constructed, before it reaches STARTED, as the Activity Result API requires; only a result
     * whose Uri has a non-empty path reaches pickUpImageAction.
     */
    private val launcherPickUpPhotoResult =
        registerForActivityResult(PickUpResultContract()) { intent: Intent? ->
            if (intent != null && intent.data != null && !TextUtils.isEmpty(intent.data?.path)) {
                pickUpImageAction(intent.data)
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created straight from the factory rather than through a ViewModelProvider bound to this
        // activity, so the instance lives only as long as this activity object.
        notesViewModel = ViewModelProvider.AndroidViewModelFactory(application)
            .create(NotesViewModel::class.java)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        // Must run before setWindowLayoutParams and initView, since both read mDataBinding and
        // would do nothing while it is null.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_topic_send_commentreply)
        setWindowLayoutParams()
        initView()
    }

    /**
     * Reads the extras from the activity's own intent rather than the parameter, and overwrites a
     * field only when its extra is non-empty, so missing keys keep the defaults; for example
     * KEY_HINT_TEXT "Tom" later yields the hint "回复@Tom".
     */
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID"))) {
            topicId = getIntent()?.getStringExtra("KEY_ID") //话题Id
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_COMMENT_ID"))) {
            commentedId = getIntent()?.getStringExtra("KEY_COMMENT_ID") //被评论的评论Id
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_HINT_TEXT"))) {
            hintText = getIntent()?.getStringExtra("KEY_HINT_TEXT") //内容输入框提示文字
        }
    }

    private fun initView() {
        mDataBinding?.closeImageView?.setOnClickListener {//...关闭页面
            closeSoftInputAction()
            finish()
        }
        mDataBinding?.contentEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {//...更改了输入框的内容
                checkSendStatus() //检测发布按钮的状态是否正常
            }
        })
        mDataBinding?.addImageView?.setOnClickListener {//...添加图片
            requirePicturePermission() //图片权限申请
        }
        // Tapping the attached image removes it, the same as the delete button.
        mDataBinding?.showImageView?.setOnClickListener {//...点击图片
            deleteImageView()
        }
        mDataBinding?.deleteImageView?.setOnClickListener {//...删除图片
            deleteImageView()
        }
        mDataBinding?.sendTextView?.setOnClickListener {//...发布提交
            sendNoteInfo()
        }
        //设置输入框提示文字
        if (!TextUtils.isEmpty(hintText)) {
            mDataBinding?.contentEditText?.hint = "回复@$hintText"
        }
        //设置发布按钮的状态
        setSendButtonEnabled(false)
        //弹起软键盘
        showSoftInputAction()
    }

    /**
     * 发布评论回复内容到服务器
     */
    private fun sendNoteInfo() {
        // Does nothing without a topic id. The content is read at tap time, and imageFileNetPath
        // is null when no image was ever attached or "" after one was deleted.
        if (!TextUtils.isEmpty(topicId)) {
            val content = mDataBinding?.contentEditText?.text?.toString()
            showProgressDialog()
            notesViewModel?.getPublishCommentReplyResult(topicId, content, commentedId, imageFileNetPath)?.observe(this) {
                // The isFinishing check skips UI work if the page is already closing when the
                // result arrives.
                if (!isFinishing) {
                    dismissProgressDialog()
                    when {
                        "000000" == it?.code -> {
                            //发送成功通知
                            val eventBusMsg = EventBusMsg("sendCommentReplySucceed")
                            // Other screens listen for this message to learn that a reply was
                            // published; the page then toasts the server message and finishes.
                            EventBus.getDefault().post(eventBusMsg)
                            ToastUtils.show(this@SendTopicCommentReplyPage, it?.msg)
                            finish()
                        }
                        "-000002" == it?.errorCodeLocal -> {
                            ToastUtils.show(this@SendTopicCommentReplyPage, "服务器开小差了,请稍后再试！")
                        }
                        else -> {
                            ToastUtils.show(this@SendTopicCommentReplyPage, it?.msg)
                        }
                    }
                    // Runs after every result so the user can keep typing after a failure.
                    showSoftInputAction()
                }
            }
        }
    }

    /**
     * 唤起软键盘
     */
    private fun showSoftInputAction() {
        //弹起软键盘
        try {
            // The view must be focusable and focused before showSoftInput, because the input
            // method attaches only to the focused view; any exception is swallowed so a keyboard
            // problem cannot crash the page.
            mDataBinding?.contentEditText?.isFocusable = true
            mDataBinding?.contentEditText?.requestFocus()//获取焦点 光标出现
            val inputMethodManager =
                mDataBinding?.contentEditText?.context?.getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.showSoftInput(mDataBinding?.contentEditText, InputMethodManager.SHOW_FORCED)
        } catch (e: Exception) {
        }
    }


    /**
     * 删除图片
     */
    private fun deleteImageView() {
        // Puts the add-image icon back into the preview view before hiding it, so a later upload
        // starts from the placeholder.
        ImageLoaderUtils.loadImageDrawable(
            ContextCompat.getDrawable(this, com.fenbevex.baseresmodule.R.mipmap.icon_pl_img),
            options,
            this,
            mDataBinding?.showImageView
        )
        // Cleared to an empty string, so a later publish sends "" as the image address.
        imageFileNetPath = ""
        mDataBinding?.showImageView?.visibility = View.GONE
        mDataBinding?.deleteImageView?.visibility = View.GONE
        checkSendStatus() //检测发布按钮的状态是否正常
    }

    /**
     * 检测发布按钮的状态是否正确
     */
    private fun checkSendStatus() {
        // Only the text decides: an attached image alone leaves the button disabled.
        // TextUtils.isEmpty checks length only, so a single space " " enables it.
        if (!TextUtils.isEmpty(mDataBinding?.contentEditText?.text?.toString())) {
            setSendButtonEnabled(true)
        } else {
            setSendButtonEnabled(false)
        }
    }

    /**
     * 设置发布按钮的状态
     */
    private fun setSendButtonEnabled(buttonEnabled: Boolean) {
        // Enabled, clickable and focusable are switched together so a disabled button ignores taps
        // and focus; the background swaps between two blue shapes to show the state.
        mDataBinding?.sendTextView?.isEnabled = buttonEnabled
        mDataBinding?.sendTextView?.isClickable = buttonEnabled
        mDataBinding?.sendTextView?.isFocusable = buttonEnabled
        if (buttonEnabled) {
            mDataBinding?.sendTextView?.background =
                ContextCompat.getDrawable(this, com.fenbevex.baseresmodule.R.drawable.shape_corner_16_blue478eff)
        } else {
            mDataBinding?.sendTextView?.background =
                ContextCompat.getDrawable(this, com.fenbevex.baseresmodule.R.drawable.shape_corner_16_bluec9deff)
        }
    }

    /**
     * 申请图片权限
     */
    private fun requirePicturePermission() {
        // From Android Q onward only read access is requested; older versions also ask for write
        // access.
        val perPictures = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            arrayOf<String>(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
            )
        } else {
            arrayOf<String>(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        // When already granted the picker opens at once; otherwise EasyPermissions shows the
        // rationale dialog, and request code 1001 must match the @AfterPermissionGranted value on
        // onPicturePermissionSuccess.
        if (EasyPermissions.hasPermissions(this, *perPictures)) {
            //有权限
            openPhotosAction()
        } else {
            //没有权限
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(
                    this,
                    1001,
                    *perPictures
                ).setRationale("选择图片需要访问存储权限，是否允许?")
                    .setPositiveButtonText("确定")
                    .setNegativeButtonText("取消")
                    .build()
            )
        }
    }

    /**
     * 打开相册
     */
    private fun openPhotosAction() {
        try {
            // 系统相册
            // 先关闭软键盘
            closeSoftInputAction()
            launcherPickUpPhotoResult.launch("")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 选择图片Url之后的操作
     */
    private fun pickUpImageAction(sourceUri: Uri?) {
        sourceUri?.let {
            try {
                //...通过返回的uri找到图片文件
                val picFile = getImageFileFromUri(sourceUri)
                // Uploads only when the resolved path names an existing regular file; any other
                // result, or an exception, is dropped silently.
                if (picFile != null && picFile.exists() && picFile.isFile) {
                    //...上传图片文件
                    uploadImageFileAction(picFile)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * EasyPermissions calls this method by reflection once every permission for request 1001 is
     * granted, which also covers the case where the user grants them from the dialog.
     */
    @AfterPermissionGranted(1001)
    fun onPicturePermissionSuccess() {
        if (!isFinishing) {
            //对应的权限申请成功
            openPhotosAction() //打开相册
        }
    }

    /**
     * Nothing is done here; the annotated method above handles a successful grant.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    /**
     * 返回结果回调
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        //...EasyPermissions通过注解回调方法
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * 通过uri得到相应的文件
     */
    private fun getImageFileFromUri(imageFileUri: Uri?): File? {
        // First asks the content resolver for the MediaStore DATA column of the Uri and returns
        // that path when it is present.
        if (imageFileUri == null) {
            return null
        }
        var returnFilePathStr = ""
        try {
            var actuallyUriFilePath = ""
            var cursor: Cursor? = null
            try {
                // 查询uri对应的媒体数据
                cursor = contentResolver.query(imageFileUri, null, null, null, null, null)
                // 将光标移至开头
                if (cursor != null && cursor.moveToFirst()) {
                    // 返回 _data 列的索引
                    val index = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                    if (!cursor.isNull(index)) {
                        actuallyUriFilePath = cursor.getString(index)
                        if (!TextUtils.isEmpty(actuallyUriFilePath)) {
                            //...获取到真正的文件路径返回文件
                            return File(actuallyUriFilePath)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // 如果获取不到，抛出了异常
                returnFilePathStr = actuallyUriFilePath
            } finally {
                cursor?.close()
            }
            if (!TextUtils.isEmpty(returnFilePathStr)) {
                return File(returnFilePathStr)
            }
            // 如果上面算法失效 ，直接获取Uri的真实地址
            val uriStr = imageFileUri.path
            if (!TextUtils.isEmpty(uriStr)) {
                //将 /external_path 替换为外部存储根目录
                return if (uriStr!!.startsWith("/external_path")) {
                    val pathPrefix = Environment.getExternalStorageDirectory().path
                    val ralPath = uriStr.replace("/external_path", pathPrefix)
                    File(ralPath)
                } else {
                    File(uriStr)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the keyboard so it does not stay visible after the page is gone.
        closeSoftInputAction()
    }

    /**
     * 关闭软键盘
     */
    private fun closeSoftInputAction() {
        try {
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.hideSoftInputFromWindow(mDataBinding?.contentEditText?.windowToken, 0)
        } catch (e: Exception) {
        }
    }

    /**
     * 上传图片文件到服务器
     */
    private fun uploadImageFileAction(imageFile: File) {
        // The LiveData is observed with this activity as owner, so the callback stops once the
        // activity is destroyed.
        notesViewModel?.getUploadFileResult(imageFile)?.observe(this@SendTopicCommentReplyPage) {
            if (!isFinishing) {
                when {
                    "000000" == it?.code -> {
                        // Only a non-empty info value is taken as the image address; it then
                        // reveals the preview and delete views and loads the image from that
                        // network address.
                        if (!TextUtils.isEmpty(it?.info)) {
                            imageFileNetPath = it?.info
                            mDataBinding?.showImageView?.visibility = View.VISIBLE
                            mDataBinding?.deleteImageView?.visibility = View.VISIBLE
                            ImageLoaderUtils.loadImage(imageFileNetPath, options, this, mDataBinding?.showImageView)
                        }
                        // Called on every successful upload, even when info was empty, so the
                        // button keeps matching the text.
                        checkSendStatus() //检测发布按钮的状态是否正常
                    }
                    "-000002" == it?.errorCodeLocal -> {
                        // On failure the previous imageFileNetPath is left unchanged, so an image
                        // attached earlier stays attached.
                        ToastUtils.show(this, "上传失败,请稍后再试！")
                    }
                    else -> {
                        ToastUtils.show(this, it?.msg)
                    }
                }
                showSoftInputAction()
            }
        }
    }

    /**
     * Activity.onTouchEvent receives only touches that no view consumed. On ACTION_UP the touch
     * point is tested against the content layout's hit rect, which getHitRect gives in its
     * parent's coordinates, and a tap outside it hides the keyboard and closes the page.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        try {
            if (event != null) {
                //....触摸屏幕时候的操作
                if (event.action == MotionEvent.ACTION_UP) {
                    //点击空白处退出Activity
                    val rowRect = Rect()
                    val touchX = event.x.toInt()
                    val touchY = event.y.toInt()
                    mDataBinding?.contentLayout?.getHitRect(rowRect)
                    //如果点击不在Rect内
                    if (!rowRect.contains(touchX, touchY)) {
                        if (isFinishing.not()) {
                            closeSoftInputAction()
                            finish()
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
        // The event is still passed to the base class, whether or not the page is closing.
        return super.onTouchEvent(event)
    }

    /**
     * 设置窗口布局参数
     */
    private fun setWindowLayoutParams() {
        try {
            // 设置弹窗尺寸
            val dialogWindow: Window? = window
            // 设置弹出位置
            dialogWindow?.setGravity(Gravity.BOTTOM)
            // The attributes are changed and then assigned back, because the window applies new
            // layout parameters only when they are set again: full width, content height, bottom
            // gravity.
            val layoutParams = dialogWindow?.attributes
            layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialogWindow?.attributes = layoutParams
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

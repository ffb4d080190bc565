/*
 * Bottom-anchored activity for writing a text reply to an exam-info comment. It reads the topic
 * id, commented id, hint and nickname from the launching intent, opens the keyboard shortly after
 * creation, and enables the send button only while the text field is non-empty. Sending calls
 * ExamInfoViewModel's publish method and observes the LiveData it returns; on code "000000" it
 * posts an EventBus message carrying the nickname and sent text, then finishes. The image button
 * asks for storage permission through EasyPermissions, then launches an ACTION_PICK picker whose
 * returned Uri is resolved to a File.
 */
package com.fenbevex.answerpracticemodule.ui.examinfo.send

import android.Manifest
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
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.ActivityExaminfoSendCommentreplyBinding
import com.fenbevex.answerpracticemodule.ui.examinfo.ExamInfoViewModel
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

/**
 * 考试信息评论回复页面
 */
class SendExamInfoCommentReplyPage: BaseLibActivity(), EasyPermissions.PermissionCallbacks {

  /**
   * Set in onCreate; every use goes through safe calls, so any access before setContentView
   * silently does nothing.
   */
  private var mDataBinding: ActivityExaminfoSendCommentreplyBinding? = null

  /**
   * Built with AndroidViewModelFactory.create rather than ViewModelProvider.get, so each onCreate
   * gets a new instance and nothing is retained across configuration changes.
   */
  private var examInfoViewModel: ExamInfoViewModel? = null

  /**
   * sendNoteInfo does nothing while this is null or empty, so a page opened without KEY_ID can
   * never send.
   */
  private var topicId: String? = null

  /**
   * Passed as the second publish argument and may stay null when KEY_COMMENT_ID is missing.
   */
  private var commentedId: String? = null

  private var imageFileNetPath: String? =  null

  /**
   * Shared by image loads on this page: a gray shape is shown both while loading and on error.
   */
  private val options: RequestOptions = RequestOptions()
    .centerCrop()
    .placeholder(com.fenbevex.baseresmodule.R.drawable.shape_gray_view)
    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
    .error(com.fenbevex.baseresmodule.R.drawable.shape_gray_view)

  /**
   * 提示文字
   */
  private var hintText: String? = "回复"

  /**
   * 昵称
   */
  private var nickName: String? = ""


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The view model is created before the layout is inflated, and the window is resized only
    // after setContentView.
    examInfoViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(ExamInfoViewModel::class.java)
    BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
    mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_examinfo_send_commentreply)
    setWindowLayoutParams()
    initView()
  }

  /**
   * Reads this.intent rather than the parameter; each extra replaces its default only when
   * non-empty, so a missing KEY_HINT_TEXT keeps "回复" and a missing KEY_USER_NICK keeps "".
   */
  override fun getIntentData(intent: Intent?) {
    super.getIntentData(intent)
    if(!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_ID"))){
      topicId = this.intent?.getStringExtra("KEY_ID")
    }
    if(!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_COMMENT_ID"))){
      commentedId = this.intent?.getStringExtra("KEY_COMMENT_ID")
    }
    if(!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_HINT_TEXT"))){
      hintText = this.intent?.getStringExtra("KEY_HINT_TEXT")
    }
    if(!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_USER_NICK"))){
      nickName = this.intent?.getStringExtra("KEY_USER_NICK")
    }
  }

  private fun initView() {
    mDataBinding?.closeImageView?.setOnClickListener {
      closeSoftInputAction()
      finish()
    }
    mDataBinding?.contentEditText?.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }
      override fun afterTextChanged(editable: Editable?) {
        checkSendStatus()
      }
    })
    mDataBinding?.addImageView?.setOnClickListener {
      requirePicturePermission()
    }
    mDataBinding?.showImageView?.setOnClickListener {
      deleteImageView()
    }
    mDataBinding?.deleteImageView?.setOnClickListener {
      deleteImageView()
    }
    mDataBinding?.sendTextView?.setOnClickListener {
      sendNoteInfo()
    }

    if(!TextUtils.isEmpty(hintText)){
      // With the default hint the text becomes "回复@回复"; with hint "Tom" it becomes "回复@Tom".
      mDataBinding?.contentEditText?.hint = "回复@${hintText}"
    }

    // Starts disabled because the field is empty; afterTextChanged re-evaluates the button after
    // every edit.
    setSendButtonEnabled(false)

    mDataBinding?.contentLayout?.postDelayed({
      // Skips focusing and opening the keyboard if the page started closing during the 350 ms
      // delay.
      if(!isFinishing){
        showSoftInputAction()
      }
    }, 350)

  }

  private fun sendNoteInfo() {
    if(!TextUtils.isEmpty(topicId)){
      // Captured before the request so the posted event carries exactly the text that was sent.
      val contentValue = mDataBinding?.contentEditText?.text?.toString()
      showProgressDialog()
      examInfoViewModel?.getPublishExamInfoResult(topicId, commentedId, contentValue, "")?.observe(
        this,
        Observer { result ->
          if(!isFinishing){
            dismissProgressDialog()
            // On the matching code the event is posted before finish(); errorCodeLocal "-000002"
            // gets a fixed message, and any other result shows the server's msg.
            if (result?.code == "000000") {
              val msg = EventBusMsg("sendCommentReplySucceedExamInfo")
              msg.user_nick = nickName
              msg.content = contentValue
              EventBus.getDefault().post(msg)
              ToastUtils.show(this, result?.msg)
              finish()
            } else if("-000002" == result?.errorCodeLocal){
              ToastUtils.show(this, "服务器开小差了,请稍后再试！")
            } else {
              ToastUtils.show(this, result?.msg)
            }
            // Runs after every result, including right after finish() in the first branch.
            showSoftInputAction()
          }
        }
      )
    }
  }

  private fun showSoftInputAction() {
    try {
      mDataBinding?.contentEditText?.setFocusable(true)
      mDataBinding?.contentEditText?.requestFocus()
      //打开软键盘
      val imm = mDataBinding?.contentEditText?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm.showSoftInput(mDataBinding?.contentEditText, InputMethodManager.SHOW_FORCED)
    } catch (e: Exception) {
    }
  }

  private fun deleteImageView() {
    // Restores the placeholder icon before hiding both image views, then re-runs the send check,
    // which depends only on the text.
    val drawable = ContextCompat.getDrawable(this, com.fenbevex.baseresmodule.R.mipmap.icon_pl_img)
    ImageLoaderUtils.loadImageDrawable(drawable, options, this, mDataBinding?.showImageView)
    imageFileNetPath = ""
    mDataBinding?.showImageView?.visibility = View.GONE
    mDataBinding?.deleteImageView?.visibility = View.GONE
    checkSendStatus()
  }

  private fun checkSendStatus() {
    val contentValue = mDataBinding?.contentEditText?.text?.toString()
    // TextUtils.isEmpty checks length only, so whitespace such as "  " still enables sending.
    if (!TextUtils.isEmpty(contentValue) ) {
      setSendButtonEnabled(true)
    } else {
      setSendButtonEnabled(false)
    }
  }

  /**
   * Besides toggling enabled, clickable and focusable, it swaps between two rounded backgrounds to
   * show the state.
   */
  private fun setSendButtonEnabled(isEnabled: Boolean) {
    mDataBinding?.sendTextView?.setEnabled(isEnabled)
    mDataBinding?.sendTextView?.isClickable = isEnabled
    mDataBinding?.sendTextView?.isFocusable = isEnabled
    if(isEnabled){
      mDataBinding?.sendTextView?.background = ContextCompat.getDrawable(this, com.fenbevex.baseresmodule.R.drawable.shape_corner_16_blue478eff)
    } else {
      mDataBinding?.sendTextView?.background = ContextCompat.getDrawable(this, com.fenbevex.baseresmodule.R.drawable.shape_corner_16_bluec9deff)
    }
  }

  private fun requirePicturePermission() {
    // Below Android Q both read and write storage are requested; from Q on, only read.
    val perms = if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
      arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
      )
    } else {
      arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE
      )
    }
    if (EasyPermissions.hasPermissions(this, *perms)) {
      openPhotosAction()
    } else {
      EasyPermissions.requestPermissions(
        PermissionRequest.Builder(this, 1001, *perms)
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
      // The input string is ignored by PickUpResultContract.createIntent.
      launcherPickUpPhotoResult.launch("")
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Registered as a property initializer, during construction, before the activity starts, as
   * registerForActivityResult requires. The contract hands back the raw intent whatever the result
   * code, so a cancelled pick with no intent is dropped by the null-Uri check.
   */
  private val launcherPickUpPhotoResult = registerForActivityResult(PickUpResultContract()) { intent ->
    val uri = intent?.data
    if (uri != null && !TextUtils.isEmpty(uri.path)) {
      pickUpImageAction(uri)
    }
  }

  private fun pickUpImageAction(sourceUri: Uri) {
    try {
      val imageFile = getImageFileFromUri(sourceUri)
      // Only an existing regular file goes on to the upload step.
      if (imageFile != null && imageFile.exists() && imageFile.isFile) {
        uploadImageFileAction(imageFile)
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  private fun uploadImageFileAction(imageFile: File) {

  }

  @AfterPermissionGranted(1001)
  fun onPicturePermissionSuccess() {
    if(!isFinishing){
      openPhotosAction()
    }
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Forwarding lets EasyPermissions dispatch to the callbacks and the annotated method.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
  }

  override fun onPermissionsGranted(requestCode: Int, perms: List<String?>) {
  }

  override fun onPermissionsDenied(requestCode: Int, perms: List<String?>) {
  }

  /**
   * 返回图片的File
   */
  private fun getImageFileFromUri(imageFileUri: Uri?): File? {
    // First looks up the MediaStore DATA column. Because run is inline, the return inside it exits
    // the whole method, after finally closes the cursor. A missing column gives index -1, which
    // makes isNull throw; the exception is printed and the path fallback runs.
    var imageFile: File? = null
    try {
      if (imageFileUri != null) {
        run {
          var cursor: Cursor? = null
          try {
            cursor = contentResolver.query(imageFileUri, null, null, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
              val columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
              if (!cursor.isNull(columnIndex)) {
                val imageFilePath = cursor.getString(columnIndex)
                if (!TextUtils.isEmpty(imageFilePath)) {
                  imageFile = File(imageFilePath)
                  return imageFile
                }
              }
            }
          } catch (e: Exception) {
            e.printStackTrace()
          } finally {
            cursor?.close()
          }
        }
        // Fallback uses the Uri path and swaps a "/external_path" prefix for the external storage
        // root: with root /storage/emulated/0, "/external_path/DCIM/a.jpg" becomes
        // "/storage/emulated/0/DCIM/a.jpg".
        var imgFilePath = imageFileUri.path
        if (!TextUtils.isEmpty(imgFilePath)) {
          if (imgFilePath != null && imgFilePath.startsWith("/external_path")) {
            val externalPath = Environment.getExternalStorageDirectory().path
            imgFilePath = imgFilePath.replace("/external_path", externalPath)
          }
          imageFile = File(imgFilePath)
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return imageFile
  }

  class PickUpResultContract : ActivityResultContract<String, Intent?>() {
    override fun createIntent(context: Context, input: String): Intent {
      val intent = Intent(Intent.ACTION_PICK)
      intent.type = "image/*"
      return intent
    }
    /**
     * Ignores resultCode, so cancellation is detected only through a missing intent or Uri.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
      return intent
    }
  }


  override fun onDestroy() {
    super.onDestroy()
    // Hides the keyboard when the page is destroyed, whichever path closed it.
    closeSoftInputAction()
  }

  private fun closeSoftInputAction() {
    try {
      val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
      if (imm != null) {
        // Flag 0 applies no hide restrictions; a null window token after detach makes the call do
        // nothing.
        imm.hideSoftInputFromWindow(mDataBinding?.contentEditText?.windowToken, 0) //强制隐藏键盘
      }
    } catch (e: Exception) {
    }
  }


  /**
   * Activity.onTouchEvent sees only touches that no view consumed. On ACTION_UP it compares the
   * window coordinates with contentLayout's hit rect, which is in its parent's coordinates, and
   * closes the page when the touch falls outside.
   */
  override fun onTouchEvent(event: MotionEvent?): Boolean {
    try {
      if (event?.action == MotionEvent.ACTION_UP) {
        val touchRect = Rect()
        val touchX = event.x.toInt()
        val touchY = event.y.toInt()
        mDataBinding?.contentLayout?.getHitRect(touchRect)
        if(!touchRect.contains(touchX, touchY) && !isFinishing){
          closeSoftInputAction()
          finish()
        }
      }
    } catch (e: Exception) {
    }
    return super.onTouchEvent(event)
  }

  /**
   * Bottom gravity, full width and wrap-content height make the window sit along the screen
   * bottom, sized to its content.
   */
  private fun setWindowLayoutParams() {
    try {
      val window = window
      window?.setGravity(Gravity.BOTTOM)
      val layoutParams = window?.attributes
      layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
      layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
      window?.attributes = layoutParams
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}

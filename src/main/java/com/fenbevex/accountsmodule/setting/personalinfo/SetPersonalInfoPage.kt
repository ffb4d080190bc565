/*
 * Runs the profile editing screen. It loads the user's info through SettingViewModel on every
 * resume, opens search and nickname pages, saves a chosen education, and replaces the head image.
 * The head image path goes in this order: permission check, chooser, then either camera capture
 * into photoFileUri or gallery pick, then a square UCrop into outPutFile, then onActivityResult.
 * From there the file is uploaded with UploadManager using qiNiuToken, the resulting URL is saved,
 * and the info is reloaded. The token is prefetched in onCreate and fetched again only if it is
 * still null when an upload starts. photoFileUri is kept across recreation through the saved
 * instance state.
 */
package com.fenbevex.accountsmodule.setting.personalinfo

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.fenbevex.accountsmodule.databinding.ActivitySettingPersonalinfoBinding
import com.fenbevex.accountsmodule.javabeen.personalinfo.EducationListItem
import com.fenbevex.accountsmodule.javabeen.personalinfo.EducationListResult
import com.fenbevex.accountsmodule.javabeen.personalinfo.PersonalInfo
import com.fenbevex.accountsmodule.setting.SettingViewModel
import com.fenbevex.accountsmodule.setting.personalinfo.dialog.ChooseEducationDialog
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.common.QiNiuToken
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.file.FileUtil
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils
import com.fenbevex.baselibmodule.utils.image.urcop.UCropUtil
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.dialog.ChoosePicBottomDialog
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import java.io.File
import org.json.JSONObject
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

class SetPersonalInfoPage : BaseLibActivity(), EasyPermissions.PermissionCallbacks {

    /**
     * Set in onCreate. Every view access below goes through ?., so a call made before
     * setContentView does nothing instead of throwing.
     */
    private var mDataBinding: ActivitySettingPersonalinfoBinding? = null

    /**
     * Built with AndroidViewModelFactory.create, not fetched from the activity's ViewModelStore,
     * so each onCreate gets a fresh instance that does not survive recreation.
     */
    private var settingViewModel: SettingViewModel? = null

    /**
     * Registered in a property initializer so registration happens before the activity is STARTED.
     * parseResult always returns an intent that carries the result code, and only RESULT_OK moves
     * on. The crop source is photoFileUri, because the camera writes the image into the URI given
     * as EXTRA_OUTPUT.
     */
    private var launcherTakePhotoResult: ActivityResultLauncher<Uri> =
        registerForActivityResult(TakePhotosResultContract()) { intent ->
            if (intent != null && RESULT_OK == intent.getIntExtra("TakePhotosResultCode", -1010)) {
                photoFileUri?.let { pickUpImageCrop(it) }
            }
        }
    /**
     * A pick that returns no data URI, or one with an empty path, is ignored. Otherwise the picked
     * URI goes straight to cropping.
     */
    private var launcherPickUpPhotoResult: ActivityResultLauncher<String> =
        registerForActivityResult(PickUpResultContract()) { intent ->
            if (intent?.data != null) {
                val path = intent?.data?.path
                if (!TextUtils.isEmpty(path) && intent?.data != null) {
                    pickUpImageCrop(intent?.data)
                }
            }
        }

    /**
     * Camera output target. It is cleared before each capture, set by takePhotosAction, saved in
     * onSaveInstanceState and restored in onCreate, so the capture callback still finds it if the
     * activity was recreated while the camera app was in front.
     */
    private var photoFileUri: Uri? = null

    /**
     * Crop destination, reset at the start of each pickUpImageCrop. getUCropOutUri uploads this
     * file, not the URI that UCrop reports.
     */
    private var outPutFile: File? = null
    private var outPutFileUri: Uri? = null

    /**
     * Null until getUploadToken succeeds. Its info supplies the key prefix (path), the upload
     * token and the host used to build the public URL.
     */
    private var qiNiuToken: QiNiuToken? = null

    /**
     * Glide options for the head image: centre crop, a white placeholder while loading, and the
     * icon_mrtx mipmap on error.
     */
    val options: RequestOptions = RequestOptions()
        .centerCrop()
        .placeholder(com.fenbevex.baseresmodule.R.drawable.shape_white_view)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .error(com.fenbevex.baseresmodule.R.mipmap.icon_mrtx)

    /**
     * Ids from the last loaded info. educationId preselects the dialog entry and changes only
     * after a save succeeds; the department ids are passed to the department search page.
     */
    var educationId: String? = ""
    private var departmentPid: String? = ""
    private var departmentId: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before the views are built, so a capture result that arrives after recreation
        // can still use the URI.
        photoFileUri = savedInstanceState?.getParcelable("photoFileUri")
        mDataBinding = DataBindingUtil.setContentView(this, com.fenbevex.accountsmodule.R.layout.activity_setting_personalinfo)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        settingViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(
            SettingViewModel::class.java)
        initView()
        // Silent prefetch with isCheck false: a failure shows nothing and leaves qiNiuToken null,
        // so checkQiNiuToken fetches it again later.
        getUploadToken(false,null)
    }

    private fun initView() {
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener { finish() }
        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "编辑资料"
        mDataBinding?.apply {
            // No result is read back from these pages; onResume reloads the info, so changes made
            // there appear on return.
            universityLayout.setOnClickListener { RouteUtils.navigation("/needLoginAccounts/universitySearchPage", this@SetPersonalInfoPage, false) }
            hospitalLayout.setOnClickListener { RouteUtils.navigation("/needLoginAccounts/hospitalSearchPage", this@SetPersonalInfoPage, false) }
            departmentLayout.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("KEY_ID", departmentId)
                bundle.putString("KEY_PID", departmentPid)
                // Passes the current department ids under KEY_ID and KEY_PID, as read by the last
                // setPersonalInfo.
                RouteUtils.navigation("/needLoginAccounts/departmentSearchPage", this@SetPersonalInfoPage, bundle, false)
            }
            nickNameLayout.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    // The current nickname is passed under KEY_KEY only when it is not blank after
                    // trimming.
                    val nickName = mDataBinding?.nickNameTextView?.text?.toString()?.trim()
                    val bundle = Bundle()
                    if (!TextUtils.isEmpty(nickName)) {
                        bundle.putString("KEY_KEY", nickName)
                    }
                    RouteUtils.navigation("/needLoginAccounts/setNickNamePage", this@SetPersonalInfoPage, bundle, false)
                }
            })
            chooseEducationLayout.setOnClickListener {
                showChooseEducationDialog()
            }
            headImageLayout.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    chooseHeadImage()
                }
            })
        }
    }

    private fun chooseHeadImage() {
        checkPermissions()
    }

    /**
     * Below Q the set also includes WRITE_EXTERNAL_STORAGE. If every permission is already held
     * the chooser opens at once; otherwise an explanation dialog comes first, only its confirm
     * button requests the permissions, and cancel does nothing.
     */
    private fun checkPermissions() {
        val storagePermission: Array<String>
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            storagePermission = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            storagePermission = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
        }
        if (EasyPermissions.hasPermissions(this, *storagePermission)) {
            showChoosePicDialog()
        } else {
            val builder =
                AlertDialog.Builder(this)
            builder.setMessage("更换头像需要拍摄照片、访问存储权限，是否允许?")
            builder.setNegativeButton("取消", null)
            builder.setPositiveButton("确认") { _, _ -> requestItPermissions(storagePermission) }
            builder.show()
        }
    }

    private fun requestItPermissions(storagePermission: Array<String>) {
        EasyPermissions.requestPermissions(PermissionRequest.Builder(this, 1001, *storagePermission)
            .setRationale("更换头像需要拍摄照片、访问存储权限，是否允许?")
            .setPositiveButtonText("确定")
            .setNegativeButtonText("取消")
            .build())
    }

    @AfterPermissionGranted(value = 1001)
    fun onPhotosPermissionSuccess() {
        // The grant can arrive while the activity is finishing; showing a dialog then is skipped.
        if (isFinishing) return
        showChoosePicDialog()
    }

    private fun showChoosePicDialog() {
        ChoosePicBottomDialog(this).apply {
            setOnTakePhotosClickListener {
                dismiss()
                // Cleared first so that a failed insert or file creation cannot launch the camera
                // with the previous URI; the let before launch then does nothing.
                photoFileUri = null
                takePhotosAction() }
            setOnOpenPhotosClickListener {
                dismiss()
                openPhotosAction() }
        }.show()
    }

    private fun takePhotosAction() {
        try {
            // Below Q a cache PNG is shared through FileProvider. From Q on, a MediaStore row
            // under Pictures/com.fenbevex.assistant is inserted and its URI is used as the
            // output.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val file = FileUtil.createPngFileByMillis("headImageCache")
                // The same provider authority is used for the crop output in pickUpImageCrop. Any
                // exception here, or in the insert, is caught and printed, and the camera simply
                // does not open.
                photoFileUri = FileProvider.getUriForFile(this, "com.fenbevex.assistant.nursefileprovider", file)
            } else {
                //创建图片的插入对象
                val contentValues = ContentValues()
                // Display name is the current millis followed by xhHeadImage.png, so repeated
                // captures get distinct names.
                contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, System.currentTimeMillis().toString() + "xhHeadImage.png")
                contentValues.put(MediaStore.Images.ImageColumns.DESCRIPTION, "This is an image from XiaoHuAssistant" + System.currentTimeMillis())
                contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png")
                contentValues.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "com.fenbevex.assistant")
                //插入
                photoFileUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            }
            photoFileUri?.let { launcherTakePhotoResult.launch(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openPhotosAction() {
        // PickUpResultContract.createIntent ignores its input, so the string passed here has no
        // effect.
        launcherPickUpPhotoResult.launch("")
    }

    /**
     * Both outputs are reset before any early return, so a failed attempt cannot leave an earlier
     * file to upload later. The crop output URI is created only if the new file exists. The crop
     * is fixed 1:1, capped at 320x320, saved as JPEG at quality 100, with a circular dimmed
     * overlay and no grid or frame.
     */
    private fun pickUpImageCrop(sourceUri: Uri?) {
        try {
            outPutFile = null
            outPutFileUri = null
            if (null == sourceUri) return
            outPutFile = FileUtil.createPngFileByMillis("headImageCache")
            if (outPutFile != null && outPutFile!!.exists()) {
                outPutFileUri = FileProvider.getUriForFile(this, "com.fenbevex.assistant.nursefileprovider", outPutFile!!)
            }
            if (null == outPutFile) return
            if (outPutFileUri == null) return
            val options: UCropUtil.Options = UCropUtil.Options()
            options.setToolbarColor(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.blackColour))
            options.setStatusBarColor(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.blackColour))
            options.setToolbarWidgetColor(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.whiteColour))
            options.setHideBottomControls(false)
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
            options.setCompressionQuality(100)
            options.setFreeStyleCropEnabled(false)
            options.setCircleDimmedLayer(true)
            options.setShowCropGrid(false)
            options.setShowCropFrame(false)
            // outPutFileUri was checked non-null just above. start(this) returns the crop result
            // through onActivityResult, not through an ActivityResultLauncher.
            UCropUtil.of(sourceUri, outPutFileUri!!)
                .withOptions(options)
                .withAspectRatio(1f, 1f)
                .withMaxResultSize(320, 320)
                .start(this)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 69: crop request code
        if (resultCode == RESULT_OK && requestCode == 69) {
            getUCropOutUri(data)
        }
    }

    /**
     * The returned URI is only checked for null; the file uploaded is outPutFile, which UCrop
     * wrote through outPutFileUri.
     */
    private fun getUCropOutUri(data: Intent?) {
        if (data == null) return
        val resultUri = UCropUtil.getOutput(data)
        if (outPutFile == null) return
        if (null != resultUri && null != outPutFile) {
            checkQiNiuToken(outPutFile)
        }
    }

    /**
     * With a cached token the upload starts right away. Otherwise getUploadToken(true, file)
     * fetches one, and on success calls back here with the same file, now taking the upload
     * branch.
     */
    private fun checkQiNiuToken(outPutFile: File?) {
        if (null != qiNiuToken) {
            uploadImageFileQiNiu(outPutFile)
        } else {
            getUploadToken(true,outPutFile)
        }
    }

    /**
     * The object key is path plus file name, and the saved URL is host plus that key; for example,
     * path "a/" with file "b.png" gives key "a/b.png". Any exception is swallowed without a
     * message.
     */
    private fun uploadImageFileQiNiu(outPutFile: File?) {
        try {
            if (outPutFile == null || !outPutFile.exists() || null == qiNiuToken) return
            // HTTPS, concurrent resumable upload version 2, three parallel tasks.
            val configuration = Configuration.Builder()
                .useHttps(true)
                .useConcurrentResumeUpload(true)
                .resumeUploadVersion(Configuration.RESUME_UPLOAD_VERSION_V2)
                .concurrentTaskCount(3)
                .build()
            val uploadManager = UploadManager(configuration)
            val fileName: String = qiNiuToken?.info?.path + outPutFile.name
            val token = qiNiuToken?.info?.token
            uploadManager.put(
                outPutFile, fileName, token,
                { _: String?, info: ResponseInfo?, _: JSONObject? ->
                    if (null != info && info.isOK) {
                        val urlPath = qiNiuToken?.info?.host + fileName
                        if (!TextUtils.isEmpty(urlPath)) {
                            updateUserInfo(urlPath)
                        }
                    } else {
                        ToastUtils.show(this@SetPersonalInfoPage, "上传失败,请稍后再试！")
                    }
                }, null)
        } catch (_: Exception) {
        }
    }

    /**
     * Sends only the headimage field. On success it shows the server message and reloads the info
     * with a progress dialog, so the new image is displayed.
     */
    private fun updateUserInfo(urlValue: String) {
        showProgressDialog()
        val params = HashMap<String, String>()
        params["headimage"] = urlValue
        // Each call observes a new LiveData from the view model, bound to this activity's
        // lifecycle.
        settingViewModel?.getSavePersonalBaseInfoResult(params)
            ?.observe(this) { baseResult ->
                if (isFinishing) return@observe
                dismissProgressDialog()
                // Both "000000" and "0" count as success here and in getUploadToken, while the
                // info and education requests accept only "000000". The errorCodeLocal value
                // "-000002" gets a fixed message; other failures show the server msg.
                if ("000000" == baseResult?.code || ("0" == baseResult?.code)) {
                    ToastUtils.show(this, baseResult?.msg)
                    getShowPersonalInfo(true)
                } else {
                    if ("-000002" == baseResult?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, baseResult?.msg)
                    }
                }
            }
    }

    /**
     * isCheck separates the silent prefetch from a fetch driven by an upload. Only the upload case
     * shows progress, shows errors, and continues to checkQiNiuToken with the file.
     */
    private fun getUploadToken(isCheck: Boolean,outPutFile: File?) {
        if (isCheck) {
            showProgressDialog()
        }
        settingViewModel?.getUploadToken("avatar")
            ?.observe(this) { uploadToken ->
                if (isFinishing) return@observe
                if (isCheck) {
                    dismissProgressDialog()
                }
                if ("000000" == uploadToken?.code || ("0" == uploadToken?.code)) {
                    qiNiuToken = uploadToken
                    if (isCheck) {
                        checkQiNiuToken(outPutFile)
                    }
                } else {
                    if (isCheck) {
                        if ("-000002" == uploadToken?.errorCodeLocal) {
                            ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this, uploadToken?.msg)
                        }
                    }
                }
            }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("photoFileUri", photoFileUri)
    }

    /**
     * Runs on every resume without a dialog, which also refreshes fields edited on the search and
     * nickname pages.
     */
    override fun onResume() {
        super.onResume()
        getShowPersonalInfo(false)
    }

    private fun getShowPersonalInfo(isShowDialog: Boolean) {
        if (isShowDialog) {
            showProgressDialog()
        }
        settingViewModel?.getPersonalInfoResult()
            ?.observe(this) { personlResult ->
                if (isShowDialog) {
                    dismissProgressDialog()
                }
                if (isFinishing) return@observe
                if ("000000" == personlResult?.code) {
                    setPersonalInfo(personlResult?.info)
                } else if ("-000002" == personlResult?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, personlResult?.msg)
                }
            }
    }

    /**
     * Each label falls back to "" when its value is blank, so text from an earlier load is
     * cleared. educationId and the department ids are overwritten even with null.
     */
    fun setPersonalInfo(info: PersonalInfo?) {
        val university = info?.school?.name
        if (!TextUtils.isEmpty(university)) {
            mDataBinding?.universityTextView?.text = university
        } else {
            mDataBinding?.universityTextView?.text = ""
        }
        educationId = info?.education?.id
        val educationName = info?.education?.name
        if (!TextUtils.isEmpty(educationName)) {
            mDataBinding?.educationTextView?.text = educationName
        } else {
            mDataBinding?.educationTextView?.text = ""
        }
        val hospitalName = info?.hospital?.name
        if (!TextUtils.isEmpty(hospitalName)) {
            mDataBinding?.hospitalTextView?.text = hospitalName
        } else {
            mDataBinding?.hospitalTextView?.text = ""
        }
        departmentPid = info?.office?.pid
        departmentId = info?.office?.id
        val departmentName = info?.office?.name
        if (!TextUtils.isEmpty(departmentName)) {
            mDataBinding?.departmentTextView?.text = departmentName
        } else {
            mDataBinding?.departmentTextView?.text = ""
        }
        val nickName = info?.nickname
        if (!TextUtils.isEmpty(nickName)) {
            mDataBinding?.nickNameTextView?.text = nickName
        } else {
            mDataBinding?.nickNameTextView?.text = ""
        }
        val headImage = info?.headimage
        ImageLoaderUtils.loadImageZoom(headImage,options,this,mDataBinding?.headImageView)
    }

    /**
     * The list is fetched every time the row is tapped. The dialog opens only for "000000" with a
     * non-empty list.
     */
    private fun showChooseEducationDialog() {
        showProgressDialog()
        settingViewModel?.getEducationListResult()
            ?.observe(this) { educationListResult ->
                dismissProgressDialog()
                if (isFinishing) return@observe
                if ("000000" == educationListResult?.code) {
                    chooseEducationDialog(educationListResult)
                } else {
                    if ("-000002" == educationListResult?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, educationListResult?.msg)
                    }
                }
            }
    }

    /**
     * A selection with an empty id is ignored. Otherwise the dialog marks it and closes, and the
     * save request starts before the server has confirmed it.
     */
    private fun chooseEducationDialog(result: EducationListResult?) {
        if (null == result) return
        val data = result.info
        if (null != data && data.isNotEmpty()) {
            ChooseEducationDialog(this, educationId).apply {
                setEducationListData(result.info)
                setOnItemSelectedCallBack {
                    if (!TextUtils.isEmpty(it?.id)) {
                        setSelectedEducationId(it?.id)
                        notifyAdapterChanged()
                        saveEducation(true, it)
                        this.dismiss()
                    }
                }
            }.show()
        }
    }

    /**
     * educationId and the label change only after the server returns "000000", so a failed save
     * keeps the old values. A blank name keeps the old label even after a successful save.
     */
    private fun saveEducation(isShowDialog: Boolean, chooseEducation: EducationListItem?) {
        if (TextUtils.isEmpty(chooseEducation?.id)) return
        if (isShowDialog) {
            showProgressDialog()
        }
        val params = HashMap<String, String?>()
        params["education"] = chooseEducation?.id
        val result = settingViewModel?.getSavePersonalInfoResult(params)
        result?.observe(this) { saveResult ->
            if (isShowDialog) {
                dismissProgressDialog()
            }
            if (isFinishing) return@observe
            if ("000000" == saveResult?.code) {
                educationId = chooseEducation?.id
                if (!TextUtils.isEmpty(chooseEducation?.name)) {
                    mDataBinding?.educationTextView?.text = chooseEducation?.name
                }
            } else {
                if ("-000002" == saveResult?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, saveResult?.msg)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Denial needs no action here; tapping the head image again runs the permission check again.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    /**
     * Passes the output URI as EXTRA_OUTPUT with read and write grant flags. The result intent may
     * be null, so parseResult substitutes an empty Intent and stores resultCode under
     * TakePhotosResultCode, which the launcher reads back with -1010 as its default.
     */
    class TakePhotosResultContract : ActivityResultContract<Uri, Intent?>() {
        override fun createIntent(context: Context, outUri: Uri): Intent {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri)
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
            val resultIntent = intent ?: Intent()
            resultIntent.putExtra(
                "TakePhotosResultCode",
                resultCode
            )
            return resultIntent
        }
    }

    class PickUpResultContract : ActivityResultContract<String, Intent?>() {
        override fun createIntent(context: Context, input: String): Intent {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
            return intent
        }
    }

}

/*
 * Collects a phone number, a refund reason and up to two evidence images, then submits a refund
 * request for the order key passed in the KEY_ID extra. An image goes through several steps: a tap
 * on the list footer, a permission check, the system picker, an upload token from
 * SettingViewModel, then a Qiniu upload whose remote URL is appended to the adapter. The adapter's
 * item count controls the add-image footer, which is shown below two images and removed at two.
 * Submission validates the fields, joins the image URLs with commas, calls AfterSaleViewModel, and
 * then routes to a result page. keyId, qiNiuToken and the adapter are the state these steps share.
 */
package com.fenbevex.accountsmodule.aftersales

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.aftersales.adapter.EditEvidenceAdapter
import com.fenbevex.accountsmodule.aftersales.data.AfterSaleViewModel
import com.fenbevex.accountsmodule.databinding.ActivityApplySalesRefundBinding
import com.fenbevex.accountsmodule.setting.SettingViewModel
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.aftersales.EvidenceImageItem
import com.fenbevex.baselibmodule.javabeen.common.QiNiuToken
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.inputbox.ClearEditText
import com.fenbevex.baselibmodule.widget.layoutmanager.NoScrollLinearlayoutFocusableManager
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * Implements EasyPermissions callbacks so permission results can be routed back here; the grant
 * path actually continues through the method annotated with request code 1001, since both callback
 * overrides are empty.
 */
class ApplySalesRefundPage : BaseLibActivity(), EasyPermissions.PermissionCallbacks {

    /**
     * Order key read from the launching intent; while it stays empty, checkSubmitInfo returns
     * before any validation message or network call.
     */
    private var keyId: String = ""

    private var mDataBinding: ActivityApplySalesRefundBinding? = null
    private var afterSaleViewModel: AfterSaleViewModel? = null
    private var settingViewModel: SettingViewModel? = null

    /**
     * Cached upload token; null means the next picked image fetches a token first, and a failed
     * upload sets it back to null so a fresh one is requested.
     */
    private var qiNiuToken: QiNiuToken? = null
    private var editEvidenceAdapter: EditEvidenceAdapter? = null

    /**
     * Reads the activity's own intent rather than the parameter, and leaves keyId empty unless the
     * KEY_ID extra is non-empty.
     */
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_ID"))) {
            this.keyId = this.intent?.getStringExtra("KEY_ID") ?: ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calling the factory's create directly builds new instances on every onCreate instead of
        // ones retained by a ViewModelStore.
        afterSaleViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(AfterSaleViewModel::class.java)
        settingViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(SettingViewModel::class.java)
        // The layout must be bound before initView, because initView looks up title-bar views and
        // binding children that exist only after inflation.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_apply_sales_refund)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        initView()
    }

    /**
     * Wires the title bar, the reason counter, the submit button and the evidence list, then
     * prefetches a token silently: with isCheckFile false there is no progress dialog and no toast
     * on failure.
     */
    private fun initView() {
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener {
            finish()
        }
        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "退款"
        mDataBinding?.reasonEditText?.setAfterEditTextChanged(object : ClearEditText.AfterEditTextChanged {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                checkCountTextValue()
            }
        })
        /**
         * 注意：获取焦点
         */
        mDataBinding?.phoneEditText?.requestFocus()
        mDataBinding?.submitTextView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                checkSubmitInfo()
            }
        })
        editEvidenceAdapter = EditEvidenceAdapter(this)
        // The adapter reports an item tap through this callback, and the tap removes that image.
        editEvidenceAdapter?.setOnItemClickCallBack { evidenceImageItem, position ->
            deleteItem(evidenceImageItem, position)
        }
        mDataBinding?.picRecyclerView?.setAdapter(editEvidenceAdapter)
        // Horizontal row of thumbnails, with the add-image footer at its end.
        val managerLayout = NoScrollLinearlayoutFocusableManager(this)
        managerLayout.orientation = LinearLayoutManager.HORIZONTAL
        mDataBinding?.picRecyclerView?.setLayoutManager(managerLayout)
        // The list starts empty, so the add button is shown immediately.
        setAddImageFooterView()
        getUploadToken(false, null)
    }

    /**
     * After removing the item, the footer is rechecked so the add button returns once there is
     * room again.
     */
    private fun deleteItem(evidenceImageItem: EvidenceImageItem?, position: Int) {
        try {
            editEvidenceAdapter?.remove(evidenceImageItem)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        checkShowFooter()
    }

    /**
     * Re-adds the footer only when one image remains. For example, two images means no footer, and
     * deleting one leaves one, so the footer is added back. Deleting the last image leaves the
     * footer that was already present.
     */
    private fun checkShowFooter() {
        try {
            val adapter = editEvidenceAdapter
            if (adapter != null) {
                val dataList = adapter.data
                if (!dataList.isNullOrEmpty() && adapter.data.size < 2) {
                    setAddImageFooterView()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * isCheckFile true means the user is waiting on a picked image: a progress dialog is shown,
     * failures are toasted, and a successful token continues straight into the upload.
     */
    private fun getUploadToken(isCheckFile: Boolean, outUri: Uri?) {
        if (isCheckFile) {
            showProgressDialog()
        }
        settingViewModel?.getUploadToken("refund")?.observe(this) { token ->
            if (!this.isFinishing) {
                if (isCheckFile) {
                    dismissProgressDialog()
                }
                // Both "000000" and "0" count as success for the token, which is looser than the
                // single code the submit result accepts.
                if (token?.code == "000000" || token?.code == "0") {
                    //获取token成功
                    qiNiuToken = token
                    if (isCheckFile) {
                        //选择文件成功后
                        checkQiNiuToken(outUri)
                    }
                } else {
                    if (isCheckFile) {
                        // This local error code gets a generic server-busy message; any other
                        // failure shows the server's message.
                        if (token?.errorCodeLocal == "-000002") {
                            ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this, token?.msg)
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the cached token when present; otherwise the upload resumes from getUploadToken's
     * observer once a token arrives.
     */
    private fun checkQiNiuToken(outUri: Uri?) {
        if (this.qiNiuToken != null) {
            uploadImageFileQiNiu(outUri)
        } else {
            getUploadToken(true, outUri)
        }
    }

    /**
     * Uploads the picked content Uri to Qiniu under the token's path prefix. The completion
     * handler dismisses the progress dialog on normal completion, while isError covers the case
     * where setup or put throws synchronously and the handler never runs.
     */
    private fun uploadImageFileQiNiu(outUri: Uri?) {
        //判断异常捕获
        val isError = AtomicBoolean(false)
        try {
            if (outUri != null && null != qiNiuToken) {

                showProgressDialog()

                // HTTPS, resumable upload version 2, with up to three concurrent tasks per file.
                val config = Configuration.Builder()
                        .useHttps(true)
                        .useConcurrentResumeUpload(true)
                        .resumeUploadVersion(Configuration.RESUME_UPLOAD_VERSION_V2)
                        .concurrentTaskCount(3)
                        .build()
                val uploadManager = UploadManager(config)

                //保存的文件名
                val fileName = "${System.currentTimeMillis()}xhqImage.png"
                //保存到七牛的文件名
                val saveFileQiNiuKey = "${this.qiNiuToken?.info?.path}${fileName}"
                uploadManager.put(outUri, contentResolver, saveFileQiNiuKey, this.qiNiuToken?.info?.token,
                        UpCompletionHandler { key, info, response ->
                            dismissProgressDialog()
                            if (null != info && info.isOK) {
                                // The public URL is the token's host joined to the same key used
                                // for the upload.
                                val netUrlValue = "${this.qiNiuToken?.info?.host}${saveFileQiNiuKey}"
                                if (!TextUtils.isEmpty(netUrlValue)) {
                                    //上传成功
                                    setUploadImageResult(netUrlValue)
                                }
                            } else {
                                //上传失败,token需要刷新
                                this.qiNiuToken = null
                                ToastUtils.show(this, "上传失败,请稍后再试！")
                            }
                        }, null)

            }
        } catch (e: Exception) {
            e.printStackTrace()
            isError.set(true)
        } finally {
            if (isError.get()) {
                dismissProgressDialog()
            }
        }
    }

    /**
     * Appends the uploaded URL as a new item. When the list reaches two, for example on the second
     * successful upload, the add footer is removed, which caps evidence at two images.
     */
    private fun setUploadImageResult(netUrlValue: String?) {
        if (!TextUtils.isEmpty(netUrlValue)) {
            val evidenceImageItem = EvidenceImageItem()
            evidenceImageItem.path = netUrlValue
            editEvidenceAdapter?.addData(evidenceImageItem)

            LogDebug.d("setUploadImageResult:${editEvidenceAdapter?.data?.size}")
            LogDebug.d("setUploadImageResult:${editEvidenceAdapter?.itemCount}")

            if (!editEvidenceAdapter?.data.isNullOrEmpty() && (editEvidenceAdapter?.data?.size ?: 0) >= 2) {
                removeAddImageFooterView()
            }
        }
    }

    private fun removeAddImageFooterView() {
        try {
            editEvidenceAdapter?.removeAllFooterView()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears any existing footer first, so repeated calls from initView and checkShowFooter never
     * stack two add buttons.
     */
    private fun setAddImageFooterView() {
        try {
            editEvidenceAdapter?.removeAllFooterView()
            val footerView = layoutInflater.inflate(R.layout.list_item_add_evidence_image, mDataBinding?.picRecyclerView, false)
            footerView.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    addPictureAction()
                }
            })
            editEvidenceAdapter?.addFooterView(footerView, 0)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Below Android Q both read and write storage are requested; from Q on, only read is
     * requested. An explanatory dialog is shown before the system request starts.
     */
    private fun addPictureAction() {
        var needPermission: Array<String>
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            needPermission = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            needPermission = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (EasyPermissions.hasPermissions(this, *needPermission)) {
            choosePicAction()
        } else {
            val mBuilder: AlertDialog.Builder = AlertDialog.Builder(this)
            mBuilder.setMessage("上传图片，需要访问相册、存储权限，是否允许?")
            mBuilder.setNegativeButton("取消", null)
            mBuilder.setPositiveButton("确认", DialogInterface.OnClickListener { _, _ ->
                requestItPermissions(needPermission)
            })
            mBuilder.show()
        }
    }

    /**
     * The request code must match the one used in requestItPermissions, because EasyPermissions
     * calls this method once every permission requested under that code is granted.
     */
    @AfterPermissionGranted(1001)
    fun onPhotosPermissionSuccess() {
        if (!this.isFinishing) {
            choosePicAction()
        }
    }

    private fun choosePicAction() {
        // The input string is ignored by PickUpResultContract.createIntent, so an empty string is
        // passed.
        launcherPickUpPhotoResult.launch("")
    }

    private fun requestItPermissions(needPermission: Array<String>) {
        EasyPermissions.requestPermissions(
                PermissionRequest.Builder(this, 1001, *needPermission)
                        .setRationale("上传图片，需要访问相册、存储权限，是否允许?")
                        .setPositiveButtonText("确定")
                        .setNegativeButtonText("取消").build()
        )
    }

    /**
     * Checks run in order and stop at the first failure: key, phone presence, phone length, then
     * reason. A 10-character phone entry is rejected, while exactly 11 characters passes.
     */
    private fun checkSubmitInfo() {
        val phoneNumber = mDataBinding?.phoneEditText?.getCheckedText()
        val reason = mDataBinding?.reasonEditText?.text?.toString()
        if (TextUtils.isEmpty(keyId)) {
            return
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.show(this, "请输入手机号")
            return
        }
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber?.length != 11) {
            ToastUtils.show(this, "请输入正确的手机号")
            return
        }
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.show(this, "请填写退款原因...")
            return
        }

        // Joins non-empty image paths with a trailing comma and drops the last character; for
        // example, paths u1 and u2 become "u1,u2", and no images give "".
        val builder = StringBuilder()
        val mDataList = editEvidenceAdapter?.data
        if (!mDataList.isNullOrEmpty()) {
            for (itemEvent in mDataList) {
                if (!TextUtils.isEmpty(itemEvent?.path)) {
                    builder.append(itemEvent?.path).append(",")
                }
            }
        }
        val picturesValue = if (builder.isNotEmpty()) {
            builder.toString().dropLast(1)
        } else {
            ""
        }

        showProgressDialog()

        afterSaleViewModel?.getSubmitAfterSaleRefundInfoResult(keyId, reason, picturesValue, phoneNumber)?.observe(this) { result ->
            if (!this.isFinishing) {
                // Only "000000" is treated as success for the submission.
                if (result?.code == "000000") {
                    // Broadcasts the completion message to any EventBus subscribers before leaving
                    // this screen.
                    val eventBusMsg = EventBusMsg("REFUND_SUBMIT_OVER")
                    EventBus.getDefault().post(eventBusMsg)
                    ToastUtils.show(this, result?.msg)
                    // The progress dialog stays up for one second while the toast shows; then the
                    // result page is opened with the same KEY_ID and this activity finishes.
                    mDataBinding?.contentLayout?.postDelayed({
                        dismissProgressDialog()
                        if (!TextUtils.isEmpty(keyId)) {
                            val bundle = Bundle()
                            bundle.putString("KEY_ID", keyId)
                            RouteUtils.navigation("/needLoginAfterSales/ApplySalesRefundResultPage", this, bundle, false)
                        }
                        finish()
                    }, 1000L)
                } else {
                    dismissProgressDialog()
                    if (result?.errorCodeLocal == "-000002") {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, result?.msg)
                    }
                }
            }
        }
    }

    /**
     * Shows the current reason length against 200; for example, "abc" gives "3/200" in the dark
     * color, and empty text gives "0/200" in grey. It only displays the count and does not trim
     * the text.
     */
    private fun checkCountTextValue() {
        val valueText = mDataBinding?.reasonEditText?.text?.toString()
        if (!TextUtils.isEmpty(valueText)) {
            mDataBinding?.countTextView?.text = "${valueText?.length}/200"
            mDataBinding?.countTextView?.setTextColor(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.blackColor333333))
        } else {
            mDataBinding?.countTextView?.text = "0/200"
            mDataBinding?.countTextView?.setTextColor(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.greyColour999999))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires. The flow continues only when the returned intent carries a
     * data Uri with a non-empty path.
     */
    private var launcherPickUpPhotoResult: ActivityResultLauncher<String> = registerForActivityResult(PickUpResultContract()) {
        if (it?.data != null) {
            var path = it.data?.path
            if (!TextUtils.isEmpty(path) && it.data != null && it.data != null) {
                //文件路径：获取到文件路径后,上传到七牛
                checkQiNiuToken(it.data)
            }
        }
    }

    /**
     * Opens the system picker filtered to images. The result code is not checked, so a cancelled
     * pick returns whatever intent arrives, and a null intent or one without data is dropped by
     * the launcher callback.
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

}

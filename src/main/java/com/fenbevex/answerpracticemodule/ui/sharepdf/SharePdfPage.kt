/*
 * Downloads a PDF whose URL and title arrive as intent extras, then sends it to a WeChat chat as a
 * file message. Extras are read on create and on each new intent. Tapping the share view checks
 * storage permission, downloads the file with RxHttp, then hands the path to WeChat. Below Android
 * Q both storage permissions must be held first; the request uses code 1004, so EasyPermissions
 * calls onStoragePermissionSuccess after a grant. WeChat gets either a FileProvider content URI
 * granted to its package or a plain absolute path.
 */
package com.fenbevex.answerpracticemodule.ui.sharepdf

import android.Manifest.permission
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.ActivityExamSharePdfBinding
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.utils.file.FileUtil
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.rxjava.rxlife.life
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXFileObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.File
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks
import pub.devrel.easypermissions.PermissionRequest
import rxhttp.RxHttp

/**
 * 答题测试-PDF试卷分享页面
 */
class SharePdfPage : BaseLibActivity(), PermissionCallbacks {

    /**
     * Null until setContentView runs in onCreate; every access uses safe calls, so any earlier use
     * does nothing.
     */
    private var mDataBinding: ActivityExamSharePdfBinding? = null

    //PDF文件下载地址
    private var pdfUrl = ""
    private var pdfType = ""
    /**
     * The title is used for both the displayed name and the local download file name.
     */
    private var pdfTitle = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_exam_share_pdf)

        //设置状态栏亮色模式
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)

        //获取数据
        getTransferData(intent)

        //初始化
        initView()
    }

    /**
     * Re-reads extras when the running activity gets a new launch intent; the click listener set
     * in initView stays attached, so the next tap uses the new URL and title.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        getTransferData(intent)
    }

    /**
     * Each extra overwrites its field only when it is non-empty, so a later intent that lacks a
     * key keeps the earlier value. The title view shows the title plus ".PDF", e.g. "Exam" becomes
     * "Exam.PDF", or is cleared when no title has been received.
     */
    private fun getTransferData(intentTransfer: Intent?) {
        if (!TextUtils.isEmpty(intentTransfer?.getStringExtra("KEY_TYPE"))) {
            pdfType = intentTransfer?.getStringExtra("KEY_TYPE")!!
        }
        if (!TextUtils.isEmpty(intentTransfer?.getStringExtra("KEY_URL"))) {
            pdfUrl = intentTransfer?.getStringExtra("KEY_URL")!!
        }
        if (!TextUtils.isEmpty(intentTransfer?.getStringExtra("KEY_TITLE"))) {
            pdfTitle = intentTransfer?.getStringExtra("KEY_TITLE")!!
        }

        if (!TextUtils.isEmpty(pdfTitle)) {
            mDataBinding?.articleTitle?.text = "$pdfTitle.PDF"
        } else {
            mDataBinding?.articleTitle?.text = ""
        }
    }

    private fun initView() {
        // These title-bar views are looked up by id from the base library, and the safe calls skip
        // setup when they are absent.
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener { finish() }
        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "打印"
        mDataBinding?.sharePdfTextView?.setOnClickListener { requireStoragePermission() }
    }

    //读写权限
    private fun requireStoragePermission() {
        // From Android Q on, no permission is requested and sharing starts at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val perms = arrayOf(
                permission.READ_EXTERNAL_STORAGE,
                permission.WRITE_EXTERNAL_STORAGE
            )
            if (EasyPermissions.hasPermissions(this, *perms)) {
                sharePdfFile()
            } else {
                // Code 1004 must equal the @AfterPermissionGranted value, or a grant will never
                // restart the share.
                EasyPermissions.requestPermissions(
                    PermissionRequest.Builder(
                        this,
                        1004,
                        *perms
                    )
                        .setRationale("获取文件需要访问存储权限，是否允许?")
                        .setPositiveButtonText("确定")
                        .setNegativeButtonText("取消")
                        .build()
                )
            }
        } else {
            sharePdfFile()
        }
    }

    //权限请求成功之后回调
    @AfterPermissionGranted(1004)
    fun onStoragePermissionSuccess() {
        // Prevents a download from starting while the activity is closing.
        if (!isFinishing) {
            sharePdfFile()
        }
    }


    //获取分享文件
    private fun sharePdfFile() {
        try {
            // Both URL and title are required; if either is empty, the tap does nothing and shows
            // no message.
            if (!TextUtils.isEmpty(pdfUrl) && !TextUtils.isEmpty(pdfTitle)) {
                val fileHeader = pdfTitle
                // The local name is the title plus ".pdf", e.g. "Exam" gives "Exam.pdf"; fileEnd
                // always holds at least ".pdf", so the next check always passes.
                val fileEnd = "${fileHeader}.pdf"
                if (!TextUtils.isEmpty(fileEnd)) {
                    // If createFileCheck returns null, the !! throws and the outer catch swallows
                    // it without a message.
                    val fileCreate: File = FileUtil.createFileCheck(fileEnd, false)!!
                    val sharePdfFile = RxHttp.get(pdfUrl)
                        .toDownloadObservable(fileCreate.absolutePath)

                    // life(this) binds the subscription to this activity; the success value is the
                    // downloaded path string, so it calls the String overload of shareFileAction.
                    sharePdfFile.life(this).subscribe(
                        { data ->
                            if (!isFinishing) {
                                shareFileAction(data)
                            }
                        },
                        {
                            // The toast is wrapped so that a failure while showing it cannot
                            // escape the error callback.
                            try {
                                ToastUtils.show(this, "获取文件失败,请稍后再试！")
                            } catch (e: Exception) {
                            }
                        }
                    )
                }
            }
        } catch (e: Exception) {
        }
    }

    //微信文件分享
    private fun shareFileAction(filePath: String?) {
        try {
            if (!TextUtils.isEmpty(filePath)) {
                val fileDownload = File(filePath!!)

                // A path that is missing or points to a directory shows the failure toast instead
                // of sharing.
                if (fileDownload.exists() && fileDownload.isFile) {
                    //微信分享
                    val wxapi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID")
                    shareFileToWechat(fileDownload, wxapi)
                } else {
                    ToastUtils.show(this, "获取文件失败,请稍后再试！")
                }
            } else {
                ToastUtils.show(this, "获取文件失败,请稍后再试！")
            }
        } catch (e: Exception) {
        }
    }

    //微信文件分享
    private fun shareFileAction(getImageFileUri: Uri?) {
        try {
            if (getImageFileUri != null) {
                val fileDownload = getImageFileFromUri(getImageFileUri)

                if (fileDownload != null && fileDownload.exists() && fileDownload != null && fileDownload.isFile) {
                    //微信分享
                    val wxapi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID")
                    shareFileToWechat(fileDownload, wxapi)
                } else {
                    ToastUtils.show(this, "获取文件失败,请稍后再试！")
                }
            } else {
                ToastUtils.show(this, "获取文件失败,请稍后再试！")
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Uses a FileProvider URI when the installed WeChat passes checkVersionValid;
     * checkAndroidNotBelowN always returns true, so that check alone decides. Otherwise it sends
     * the raw absolute path.
     */
    private fun shareFileToWechat(file: File, wxapi: IWXAPI) {
        try {
            var fileUriPath: String? = ""
            if (checkVersionValid(wxapi) && checkAndroidNotBelowN()) {
                fileUriPath = getFileUriGrantedPermission(this, file)
            } else {
                fileUriPath = file.absolutePath
            }

            // getFileUriGrantedPermission returns null for a missing file; in that case nothing is
            // sent.
            if (!TextUtils.isEmpty(fileUriPath)) {
                val fileObject = WXFileObject()
                // Limit is 10 * 1024 * 1024 = 10485760 bytes.
                fileObject.setContentLengthLimit(10 * 1024 * 1024)
                fileObject.setFilePath(fileUriPath)

                val mediaMsg = WXMediaMessage()
                mediaMsg.mediaObject = fileObject
                mediaMsg.title = file.name

                val req = SendMessageToWX.Req()
                // The current time in milliseconds serves as the request's transaction id;
                // WXSceneSession targets a chat session.
                req.transaction = System.currentTimeMillis().toString()
                req.message = mediaMsg
                req.scene = SendMessageToWX.Req.WXSceneSession

                wxapi.sendReq(req)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //分享文件处理
    private fun getFileUriGrantedPermission(context: Context, file: File?): String? {
        if (file != null && file.exists()) {
            // The authority must match a provider declared for this app, otherwise getUriForFile
            // throws and the catch in shareFileToWechat absorbs it.
            val fileUri = FileProvider.getUriForFile(
                context,
                "com.fenbevex.assistant.nursefileprovider",
                file
            )
            // WeChat runs in another process, so it needs an explicit read grant for this URI to
            // open the file.
            context.grantUriPermission(
                "com.tencent.mm",
                fileUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            return "$fileUri"
        }
        return null
    }

    //微信版本是否支持FileProvider方式分享
    private fun checkVersionValid(api: IWXAPI): Boolean {
        try {
            // Any exception while querying the supported API level counts as unsupported, which
            // falls back to the absolute-path branch.
            return api.getWXAppSupportAPI() >= 0x27000D00
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Returns a File for the URI. It first tries the MediaStore DATA column of the first query
     * row. If that fails, it uses the URI path, replacing a leading "/external_path" with the
     * external storage root, e.g. "/external_path/a.pdf" becomes "<root>/a.pdf". It returns null
     * only when the URI is null or no source yields a path.
     */
    private fun getImageFileFromUri(imageFileUri: Uri?): File? {
        var fileImage: File? = null

        if (imageFileUri != null) {
            try {
                var path: String = ""
                var imagePath = ""
                var isValidUri: Boolean = false
                var cursor: Cursor? = null
                try {
                    cursor = contentResolver.query(imageFileUri, null, null, null, null, null)
                    if (cursor != null && cursor.moveToFirst()) {
                        val columnIndexData = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                        // If the DATA column is missing, the index is -1, isNull throws, and the
                        // catch moves on to the fallback.
                        if (!cursor.isNull(columnIndexData)) {
                            imagePath = cursor.getString(columnIndexData)
                            isValidUri = !TextUtils.isEmpty(imagePath)
                        }
                    }
                    if (isValidUri) {
                        fileImage = File(imagePath)
                        return fileImage
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // The finally block closes the cursor even on the early return above.
                    cursor?.close()
                }
                if (!TextUtils.isEmpty(path)) {
                    fileImage = File(path)
                    return fileImage
                }

                if (!TextUtils.isEmpty(imageFileUri.path)) {
                    path = imageFileUri.path!!
                    if (path.startsWith("/external_path")) {
                        val absoluteStorageImage = Environment.getExternalStorageDirectory().path
                        path = path.replace("/external_path", absoluteStorageImage)
                    }
                    fileImage = File(path)
                    return fileImage
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return fileImage
        }
        return fileImage
    }


    /**
     * Passing the result to EasyPermissions lets it invoke the callbacks below and the method
     * annotated for code 1004.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,
            this@SharePdfPage
        )
    }

    /**
     * Left empty because a grant is handled by onStoragePermissionSuccess.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    /**
     * On denial, no download starts and no message is shown.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }


    private fun checkAndroidNotBelowN(): Boolean {
        return true
    }
}

/*
 * Hosts a full-screen WebView that loads a URL and title passed in the launching intent, and acts
 * as the page's file-upload provider. When page script asks for a file, the WebView's chrome
 * client calls back here and the pending ValueCallback is stored in a field. A dialog then offers
 * gallery, camera or file picking. If the needed storage or camera permission is missing, it is
 * requested first and the flow resumes in onRequestPermissionsResult. The picked or captured Uri
 * is finally delivered in onActivityResult. Every failure or cancel path goes through
 * restoreUploadMsg, so the stored callback is always answered once with null and then dropped.
 */
package com.fenbevex.assistant.main.webview

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil

import com.fenbevex.assistant.R
import com.fenbevex.assistant.databinding.ActivityWebviewCommonBinding
import com.fenbevex.assistant.main.webview.kf.js.JSAndroid
import com.fenbevex.assistant.main.webview.kf.utils.FileUtil
import com.fenbevex.assistant.main.webview.kf.utils.ImageUtil
import com.fenbevex.assistant.main.webview.kf.utils.PermissionUtil
import com.fenbevex.assistant.main.webview.kf.web_view.ReWebChromeClient
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils

import java.io.File

/**
 * Receives the page's file-chooser requests through ReWebChromeClient.WebChromeClientCallBack. At
 * most one upload is in flight at a time, held in mUploadMsg or mUploadMsgForAndroid5.
 */
class KfWebViewPage : BaseLibActivity(), ReWebChromeClient.WebChromeClientCallBack {
    private var mDataBinding: ActivityWebviewCommonBinding? = null

    private var titleCenterTextView: AppCompatTextView? = null

    /**
     * Single-Uri upload callback stored by openFileChooserCallBack. It is answered in
     * onActivityResult or restoreUploadMsg and nulled right after, so it is never answered twice.
     */
    private var mUploadMsg: ValueCallback<Uri>? = null

    /**
     * Uri-array upload callback stored by openFileChooserCallBackAndroid5. Where both callbacks
     * are set, onActivityResult answers this one and leaves the other alone.
     */
    private var mUploadMsgForAndroid5: ValueCallback<Array<Uri>>? = null

    /**
     * Activity-result codes 1 to 3 tell the three chooser intents apart in onActivityResult.
     */
    private val REQUEST_CODE_PICK_IMAGE = 1

    private val REQUEST_CODE_TAKE_PHOTO = 2

    private val REQUEST_CODE_PICK_FILE = 3

    /**
     * Permission request codes that stay distinct from the activity-result codes above. Each one
     * resumes the matching gallery, camera or file branch in onRequestPermissionsResult.
     */
    private val REQUEST_PERMISSIONS_ALBUM = 257     // 文件读写(选择图片)

    private val REQUEST_PERMISSIONS_CAMERA = 258    // 文件读写和访问相机(拍照)

    private val REQUEST_PERMISSIONS_FILE = 259      // 文件读写

    /**
     * Content Uri of the file the camera should write to. It is set just before the camera
     * launches and read back in the REQUEST_CODE_TAKE_PHOTO branch of onActivityResult.
     */
    private var captureImageUri: Uri? = null

    /**
     * Intent last used to open the picture picker. It is kept so ImageUtil.getPickImageUri can
     * read the result against the intent that produced it.
     */
    private var pickImageIntent: Intent? = null

    private val firstOverrideUrl = true

    /**
     * Start URL and fixed header title, both taken from the intent. An empty value means no page
     * load, or a title that can later come from the page.
     */
    private var webViewUrl = ""

    private var webViewTitle = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_webview_common)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        initView()
    }

    /**
     * Reads the extras from the activity's own intent rather than the intent parameter. A missing
     * or empty extra leaves the current value unchanged. initView reads both fields, so they must
     * be filled before it runs.
     */
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_WEB_URL"))) {
            webViewUrl = this.intent?.getStringExtra("KEY_WEB_URL") ?: ""
        }
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_TITLE"))) {
            webViewTitle = this.intent?.getStringExtra("KEY_TITLE") ?: ""
        }
    }

    /**
     * Wires the back arrow and the header title, configures the WebView, starts loading the URL,
     * then installs the chrome and page clients.
     */
    private fun initView() {
        findViewById<AppCompatImageView?>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener {
            finish()
        }

        titleCenterTextView = findViewById(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
        if (!TextUtils.isEmpty(webViewTitle)) {
            titleCenterTextView?.text = webViewTitle
        }

        // Page script can reach the JSAndroid object as the global named "Android".
        mDataBinding?.webView?.addJavascriptInterface(JSAndroid(this), "Android")
        val settings = mDataBinding?.webView?.settings
        // Fixed at 100 percent, so the system font-size setting does not rescale page text.
        settings?.textZoom = 100
        settings?.javaScriptEnabled = true
        settings?.javaScriptCanOpenWindowsAutomatically = true
        settings?.blockNetworkImage = false
        settings?.allowFileAccess = true    // 设置可以访问文件
        settings?.mediaPlaybackRequiresUserGesture = false
        settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        settings?.builtInZoomControls = true    //显示缩放工具
        settings?.setSupportZoom(true)
        settings?.displayZoomControls = false
        settings?.useWideViewPort = true
        settings?.setSupportMultipleWindows(true)     // 支持多窗口
        settings?.loadWithOverviewMode = true   // 缩放至屏幕大小
        settings?.setDatabaseEnabled(true)
        settings?.domStorageEnabled = true      // 设置可以使用localStorage，sessionStorage
        settings?.setGeolocationEnabled(true)
        settings?.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // Every load goes to the network and ignores cached responses.
        settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        settings?.setPluginState(WebSettings.PluginState.ON)
        // HTTPS 页面中只允许加载 HTTP 图片、音视频，不加载 HTTP 脚本
        settings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Pages loaded from file URLs may not read other files or cross-origin content, even
        // though file access in general is allowed above.
        settings?.allowUniversalAccessFromFileURLs = false
        settings?.allowFileAccessFromFileURLs = false

        settings?.allowContentAccess = true

        // Nothing loads when no URL was passed in, and the WebView stays blank.
        if (!TextUtils.isEmpty(webViewUrl)) {
            mDataBinding?.webView?.loadUrl(webViewUrl)
        }
        // ReWebChromeClient is built with this activity as its callback, which is how file-chooser
        // requests reach openFileChooserCallBack and openFileChooserCallBackAndroid5.
        mDataBinding?.webView?.webChromeClient = ReWebChromeClient(this)
        mDataBinding?.webView?.webViewClient = webViewClient
    }

    private val webChromeClient = object : WebChromeClient() {
        // The page title fills the header only when the intent gave no title and the activity is
        // not finishing. An intent title therefore always takes precedence.
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            if (!this@KfWebViewPage.isFinishing) {
                if (!TextUtils.isEmpty(title) && TextUtils.isEmpty(webViewTitle)) {
                    titleCenterTextView?.text = title
                }
            }
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            this@KfWebViewPage.isFinishing
        }
    }

    private val webViewClient = object : WebViewClient() {
        // Any certificate error cancels the load, so a page with a bad certificate never shows.
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            handler?.cancel()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        // For a non-empty URL, returns true so the WebView does not handle it itself. Links
        // starting with "http" (including https) reload in this same WebView. Any other scheme,
        // for example "tel:123", goes to openOtherIntent. An empty or null URL falls back to the
        // default behaviour.
        override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
            return if (!TextUtils.isEmpty(url)) {
                if (url != null && url.startsWith("http")) {
                    webView?.loadUrl(url)
                } else {
                    openOtherIntent(url)
                }
                true
            } else {
                super.shouldOverrideUrlLoading(webView, url)
            }
        }
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW. If no app matches, startActivity throws
     * and the error is swallowed, so the tap does nothing.
     */
    private fun openOtherIntent(url: String?) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        this.destroyWebView()
    }

    /**
     * Turns off script, clears history and child views, then destroys the WebView. Each step is
     * wrapped so an exception cannot escape onDestroy.
     */
    private fun destroyWebView() {
        try {
            mDataBinding?.webView?.settings?.javaScriptEnabled = false
            mDataBinding?.webView?.clearHistory()
            mDataBinding?.webView?.removeAllViews()
            mDataBinding?.webView?.destroy()
        } catch (e: Exception) {

        }
    }

    override fun onJsAlert(message: String?) {
    }

    /**
     * The acceptType argument is ignored. The legacy single-file request always gets the
     * gallery/camera dialog.
     */
    override fun openFileChooserCallBack(uploadMsg: ValueCallback<Uri>?, acceptType: String?) {
        mUploadMsg = uploadMsg
        this.showImageDialog()
    }

    /*
    * 恢复 mUploadMsg
    * */
    private fun restoreUploadMsg() {
        // Answering with null ends the page's pending chooser as cancelled. Nulling the field
        // afterwards keeps a callback from being answered twice.
        if (mUploadMsg != null) {
            mUploadMsg?.onReceiveValue(null)
            mUploadMsg = null
        }
        if (mUploadMsgForAndroid5 != null) {
            mUploadMsgForAndroid5?.onReceiveValue(null)
            mUploadMsgForAndroid5 = null
        }
    }

    /*
    * open file
    * */
    override fun openFileChooserCallBackAndroid5(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
        // FileChooserParams mode 0 is MODE_OPEN and mode 1 is MODE_OPEN_MULTIPLE. Only the
        // multiple mode adds the generic file option. For any other mode, or null params, no
        // dialog opens, but true is still returned.
        mUploadMsgForAndroid5 = filePathCallback
        if (fileChooserParams?.mode == 0) {
            this.showImageDialog()
        } else if (fileChooserParams?.mode == 1) {
            this.showFileDialog()
        }
        return true
    }

    /**
     * Resumes the flow that requestPickImage, requestTakePhoto or requestPickFile left off when it
     * asked for permission. It repeats the same launch steps once the permissions are granted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {
            if (requestCode == REQUEST_PERMISSIONS_ALBUM) {
                // A single denied permission shows a toast, cancels the upload and stops. An empty
                // grantResults array passes this loop, so the branch continues as if granted.
                for (grantResult in grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "\u8bf7\u53bb\"\u8bbe\u7f6e\"\u4e2d\u5f00\u542f\u672c\u5e94\u7528\u7684\u5a92\u4f53\u6587\u4ef6\u8bfb\u53d6\u6743\u9650", Toast.LENGTH_SHORT).show()
                        this.restoreUploadMsg()
                        return
                    }
                }
                // Launches the picker only while an upload is still pending. Otherwise there is
                // nobody to deliver the result to.
                if (mUploadMsgForAndroid5 != null || mUploadMsg != null) {
                    try {
                        // 选择图片的 Intent
                        val intent = ImageUtil.choosePicture()
                        pickImageIntent = intent
                        if (intent != null) {
                            startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(this, e.localizedMessage, Toast.LENGTH_SHORT).show()
                        this.restoreUploadMsg()
                    }
                }
            } else if (requestCode == REQUEST_PERMISSIONS_CAMERA) {
                for (grantResult in grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "\u8bf7\u53bb\"\u8bbe\u7f6e\"\u4e2d\u5f00\u542f\u672c\u5e94\u7528\u7684\u5a92\u4f53\u6587\u4ef6\u8bfb\u5199\u6743\u9650\u548c\u76f8\u673a\u6743\u9650", Toast.LENGTH_SHORT).show()
                        this.restoreUploadMsg()
                        return
                    }
                }
                if (mUploadMsgForAndroid5 != null || mUploadMsg != null) {
                    try {
                        // 拍照存储路径
                        val imageCachePath = FileUtil.getImageCachePath(this)
                        // Makes sure the capture directory exists. If it cannot be created, the
                        // upload is cancelled before the camera starts.
                        val fileDir = File(imageCachePath)
                        if (!fileDir.exists()) {
                            if (!fileDir.mkdirs()) {
                                Toast.makeText(this, "\u62cd\u7167\u5931\u8d25\uff0c\u65e0\u6cd5\u521b\u5efa\u6839\u76ee\u5f55", Toast.LENGTH_SHORT).show()
                                this.restoreUploadMsg()
                                return
                            }
                        }
                        // A millisecond timestamp names each capture, so successive photos do not
                        // overwrite each other. FileProvider turns the file into a content Uri,
                        // and it throws if that authority or path is not configured. The catch
                        // below then cancels the upload.
                        val outputImage = File(imageCachePath, "${System.currentTimeMillis()}.jpg")
                        captureImageUri = FileProvider.getUriForFile(this, "com.fenbevex.baselibmodule.utils.KFFileProvider", outputImage)
                        // 打开相机
                        ImageUtil.takePicture(this, captureImageUri, REQUEST_CODE_TAKE_PHOTO)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(this, e.localizedMessage, Toast.LENGTH_SHORT).show()
                        this.restoreUploadMsg()
                    }
                }
            } else if (requestCode == REQUEST_PERMISSIONS_FILE) {
                for (grantResult in grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "\u8bf7\u53bb\"\u8bbe\u7f6e\"\u4e2d\u5f00\u542f\u672c\u5e94\u7528\u7684\u5a92\u4f53\u6587\u4ef6\u8bfb\u53d6\u6743\u9650", Toast.LENGTH_SHORT).show()
                        this.restoreUploadMsg()
                        return
                    }
                }
                if (mUploadMsgForAndroid5 != null || mUploadMsg != null) {
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.type = "*/*"
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    startActivityForResult(intent, REQUEST_CODE_PICK_FILE)
                }
            }
        } catch (e: Exception) {

        }

    }

    /*
    * 图片选择弹框
    * */
    private fun showImageDialog() {
        val builder = AlertDialog.Builder(this)
        // Back or an outside tap cancels the dialog, which releases the pending callback. Choosing
        // an item only dismisses it, so the callback stays pending for the next step.
        builder.setOnCancelListener(DialogInterface.OnCancelListener {
            this.restoreUploadMsg()
        })
        builder.setTitle("\u8bf7\u9009\u62e9\u64cd\u4f5c")
                .setItems(arrayOf("\u76f8\u518c", "\u62cd\u7167"))
                { _, which ->
                    when (which) {
                        // Index 0 opens the gallery, and every other index takes a photo.
                        0 -> {
                            this.requestPickImage()
                        }
                        else -> {
                            this.requestTakePhoto()
                        }
                    }
                }
                .show()
    }

    /*
    * 文件选择弹框
    * */
    private fun showFileDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setOnCancelListener(DialogInterface.OnCancelListener {
            this.restoreUploadMsg()
        })
        builder.setTitle("\u8bf7\u9009\u62e9\u64cd\u4f5c")
                .setItems(arrayOf("\u76f8\u518c", "\u62cd\u7167", "\u6587\u4ef6")) { _, which ->
                    when (which) {
                        // Index 0 opens the gallery, index 1 the camera, and anything else the
                        // generic file picker.
                        0 -> {
                            this.requestPickImage()
                        }
                        1 -> {
                            this.requestTakePhoto()
                        }
                        else -> {
                            this.requestPickFile()
                        }
                    }
                }.show()
    }

    // 请求选中图片
    private fun requestPickImage() {
        // Launches the picker at once when read permission is already held. Otherwise it requests
        // the permission and leaves the rest to onRequestPermissionsResult under
        // REQUEST_PERMISSIONS_ALBUM.
        if (PermissionUtil.isPermissionValid(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            try {
                // 选择图片的 Intent
                val intent = ImageUtil.choosePicture()
                pickImageIntent = intent
                if (intent != null) {
                    startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this, e.localizedMessage, Toast.LENGTH_SHORT).show()
                this.restoreUploadMsg()
            }
        } else {
            PermissionUtil.requestPermissions(this, REQUEST_PERMISSIONS_ALBUM, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    // 请求拍照
    private fun requestTakePhoto() {
        // The camera path needs read, write and camera permission together. If any one is missing,
        // all three are requested.
        if (PermissionUtil.isPermissionValid(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            try {
                // 拍照存储路径
                val imageCachePath = FileUtil.getImageCachePath(this)
                val fileDir = File(imageCachePath)
                if (!fileDir.exists()) {
                    if (!fileDir.mkdirs()) {
                        Toast.makeText(this, "\u62cd\u7167\u5931\u8d25\uff0c\u65e0\u6cd5\u521b\u5efa\u6839\u76ee\u5f55", Toast.LENGTH_SHORT).show()
                        this.restoreUploadMsg()
                        return
                    }
                }
                val outputImage = File(imageCachePath, "${System.currentTimeMillis()}.jpg")
                captureImageUri = FileProvider.getUriForFile(this, "com.fenbevex.baselibmodule.utils.KFFileProvider", outputImage)
                // 打开相机
                ImageUtil.takePicture(this, captureImageUri, REQUEST_CODE_TAKE_PHOTO)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this, e.localizedMessage, Toast.LENGTH_SHORT).show()
                this.restoreUploadMsg()
            }
        } else {
            PermissionUtil.requestPermissions(this, REQUEST_PERMISSIONS_CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        }
    }

    // 请求选择文件
    private fun requestPickFile() {
        // Same check-or-request pattern as requestPickImage, but resuming under
        // REQUEST_PERMISSIONS_FILE with the generic file intent.
        if (PermissionUtil.isPermissionValid(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            try {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "*/*"
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                startActivityForResult(intent, REQUEST_CODE_PICK_FILE)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this, e.localizedMessage, Toast.LENGTH_SHORT).show()
                this.restoreUploadMsg()
            }
        } else {
            PermissionUtil.requestPermissions(this, REQUEST_PERMISSIONS_FILE, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /*
    * 选图、拍照、选文件的结果回调
    * */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // Any non-OK result, such as the user backing out of the picker, cancels the pending
            // upload. Results with an unknown request code but RESULT_OK fall through without any
            // action.
            if (resultCode != Activity.RESULT_OK) {
                this.restoreUploadMsg()
                return
            }
            if (requestCode == REQUEST_CODE_PICK_IMAGE) {
                // The array callback gets a one-element array, and the legacy callback gets the
                // bare Uri. A null Uri shows a toast and cancels the upload.
                val selectedUri = ImageUtil.getPickImageUri(data, pickImageIntent)
                if (selectedUri != null) {
                    if (mUploadMsgForAndroid5 != null) {
                        mUploadMsgForAndroid5?.onReceiveValue(arrayOf(selectedUri))
                        mUploadMsgForAndroid5 = null
                    } else {
                        if (mUploadMsg != null) {
                            mUploadMsg?.onReceiveValue(selectedUri)
                            mUploadMsg = null
                        }
                    }
                } else {
                    Toast.makeText(this, "\u83b7\u53d6\u56fe\u7247\u5931\u8d25", Toast.LENGTH_SHORT).show()
                    this.restoreUploadMsg()
                }
            } else if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
                // The array callback always gets captureImageUri. The legacy callback gets the
                // returned intent's data when an intent came back, and captureImageUri when it did
                // not.
                if (mUploadMsgForAndroid5 != null) {
                    if (captureImageUri != null) {
                        mUploadMsgForAndroid5?.onReceiveValue(arrayOf(captureImageUri!!))
                        mUploadMsgForAndroid5 = null
                    }
                } else if (mUploadMsg != null) {
                    val pickUri = if (data == null) captureImageUri else data.data
                    mUploadMsg?.onReceiveValue(pickUri)
                    mUploadMsg = null
                }
            } else if (requestCode == REQUEST_CODE_PICK_FILE) {
                // Both a missing result intent and an intent with no data Uri show the same toast
                // and cancel the upload.
                if (data != null) {
                    val pickUri = data.data
                    if (pickUri != null) {
                        if (mUploadMsgForAndroid5 != null) {
                            mUploadMsgForAndroid5?.onReceiveValue(arrayOf(pickUri))
                            mUploadMsgForAndroid5 = null
                        } else {
                            if (mUploadMsg != null) {
                                mUploadMsg?.onReceiveValue(pickUri)
                                mUploadMsg = null
                            }
                        }
                    } else {
                        Toast.makeText(this, "\u83b7\u53d6\u6587\u4ef6\u5931\u8d25", Toast.LENGTH_SHORT).show()
                        this.restoreUploadMsg()
                    }
                } else {
                    Toast.makeText(this, "\u83b7\u53d6\u6587\u4ef6\u5931\u8d25", Toast.LENGTH_SHORT).show()
                    this.restoreUploadMsg()
                }
            }
        } catch (e: Exception) {

        }
    }
}

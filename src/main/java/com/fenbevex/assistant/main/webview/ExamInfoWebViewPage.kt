/*
 * Hosts a WebView that loads a URL handed over in the launching intent and lets the page call
 * native actions through a JavaScript bridge registered as NurseWebView. Each bridge callback
 * checks that the activity is not finishing and then hands off to a private action method. Most of
 * those methods drop repeat calls inside a short window, using their own timestamp field, and do
 * their work on the UI thread. Actions include opening pages, dialing, saving a picture after a
 * storage permission check, sharing to WeChat through Umeng, starting a WeChat app payment,
 * recolouring the toolbar and opening a mini program. The WebViewClient sorts every navigation URL
 * into Alipay SDK payment, WeChat or Alipay schemes, tel links, http loads with a Referer header,
 * or hand-off to another app.
 */
package com.fenbevex.assistant.main.webview

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.WindowInsetsController
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.alipay.sdk.app.PayTask
import com.fenbevex.assistant.R
import com.fenbevex.assistant.base.NurseAssistantApplication
import com.fenbevex.assistant.databinding.ActivityWebviewExaminfoBinding
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.common.CopyWritingPicsViewModel
import com.fenbevex.baselibmodule.common.OpenWechatMinParameter
import com.fenbevex.baselibmodule.javabeen.common.ComCopyWritings
import com.fenbevex.baselibmodule.javabeen.pay.WechatPayAppInfo
import com.fenbevex.baselibmodule.push.JPushMessageInfo
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.file.FileUtil
import com.fenbevex.baselibmodule.utils.gson.GsonUtils
import com.fenbevex.baselibmodule.utils.http.Android10DownloadFactory
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.utils.webview.WebViewInterface
import com.fenbevex.baselibmodule.widget.dialog.ShareWechatDialog
import com.rxjava.rxlife.life
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

import java.io.File
import java.util.HashMap

import org.greenrobot.eventbus.EventBus

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

import rxhttp.RxHttp

class ExamInfoWebViewPage : BaseLibActivity(), EasyPermissions.PermissionCallbacks {
    /**
     * Set to true whenever shouldOverrideUrlLoading diverts a payment URL, and reset to false by
     * checkHasPayIntent on every onResume.
     */
    private var hasPayIntent = false
    /**
     * Time in milliseconds of the last accepted call for each action. An action returns early when
     * less than its window (300 or 400 ms) has passed since then. For example, a call accepted at
     * t=1000 stores 1000, and a second call at t=1250 in a 300 ms window is dropped because 250 <
     * 300.
     */
    private var keyTimeCallPhone = 0L
    private var keyTimeCloseWebViewPage = 0L
    private var keyTimeOpenBrowserUrl = 0L
    private var keyTimeOpenWechatAppPay = 0L
    private var keyTimeOpenWechatMin = 0L
    private var keyTimeSavePictureToAlbum = 0L
    private var keyTimeShareWechat = 0L
    private var keyTimeShareWechatCircle = 0L
    /**
     * Null until setContentView runs in onCreate, so every access goes through safe calls and does
     * nothing before then.
     */
    private var mDataBinding: ActivityWebviewExaminfoBinding? = null
    private var toolBarLayout: ConstraintLayout? = null
    /**
     * Sent as the Referer header on every http(s) navigation that shouldOverrideUrlLoading reloads
     * itself.
     */
    private var mReferer = "https://www.referer-site.example"

    /**
     * Stays empty unless getIntentData finds a non-empty KEY_WEB_URL extra. initView loads a page
     * only when this is non-empty.
     */
    private var webViewUrl = ""

    private var copyWritingPicsViewModel: CopyWritingPicsViewModel? = null

    /**
     * Holds the picture URL across the asynchronous permission request, so
     * onPhotosPermissionSuccess can download it after the user grants access.
     */
    private var downloadPictureUrl = ""

    /**
     * Assigned in initView before loadUrl is called. onPageStarted in webViewClient reads it, so
     * it has to exist before any page starts loading.
     */
    private lateinit var webViewInterface: WebViewInterface

    /**
     * Sets the binding before initView because initView wires listeners and the WebView through
     * mDataBinding. The view model is created before initView so the share button can use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_webview_examinfo)
        copyWritingPicsViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(
            CopyWritingPicsViewModel::class.java
        )
        initView()
    }

    /**
     * Reads KEY_WEB_URL from the activity's own intent via getIntent(), not from the argument. It
     * only overwrites webViewUrl when the extra is non-empty, so a missing extra keeps the empty
     * default.
     */
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_WEB_URL"))) {
            webViewUrl = getIntent()?.getStringExtra("KEY_WEB_URL") ?: ""
        }
    }

    /**
     * Wires the back and share buttons, builds the JavaScript bridge, configures WebView settings,
     * loads webViewUrl if it is set, and installs the Chrome and page clients.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        mDataBinding?.titleBackImageView?.setOnClickListener {
            finish()
        }
        // The share button first fetches share copywriting from the server (startShareAction); the
        // share dialog opens only after that result arrives.
        mDataBinding?.shareLayout?.setOnClickListener(object :
            OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                startShareAction()
            }
        })

        // Every callback below skips work once the activity is finishing. Several also ignore
        // empty arguments before delegating. The action methods themselves move UI work onto the
        // main thread with runOnUiThread.
        webViewInterface = WebViewInterface(this)
        webViewInterface.setWebViewInterfaceCallBack(object :
            WebViewInterface.WebViewInterfaceCallBack {
            override fun openLocalPage(localPageInfo: String?) {
                if (!isFinishing) {
                    checkLocalPageInfo(localPageInfo)
                }
            }

            override fun openWebViewH5(url: String?, title: String?, closeWebViewPage: String?) {
                if (!isFinishing) {
                    checkOpenWebViewH5(url, title, closeWebViewPage)
                }
            }

            override fun openWebViewH5(url: String?, title: String?) {
                if (!isFinishing) {
                    checkOpenWebViewH5(url, title)
                }
            }

            override fun callPhone(phoneNumber: String?) {
                if (!isFinishing) {
                    callPhoneNumber(phoneNumber)
                }
            }

            override fun savePictureToAlbum(pictureUrl: String?) {
                if (!isFinishing && !TextUtils.isEmpty(pictureUrl)) {
                    savePictureToAlbumAction(pictureUrl)
                }
            }

            override fun closeWebViewPage() {
                if (!isFinishing) {
                    closeWebViewPageAction()
                }
            }

            override fun openWechatAppPay(payJsonInfo: String?) {
                if (!isFinishing) {
                    openWechatAppPayAction(payJsonInfo)
                }
            }

            override fun setToolBarColor(colorString: String?) {
                if (!isFinishing && !TextUtils.isEmpty(colorString)) {
                    setToolBarColorAction(colorString)
                }
            }

            override fun openBrowser(webUrl: String?) {
                if (!isFinishing && !TextUtils.isEmpty(webUrl)) {
                    openBrowserUrl(webUrl)
                }
            }

            override fun openImages(currentImgUrl: String?) {
            }

            override fun shareWechatWeb(content: String?) {
                if (!isFinishing && !TextUtils.isEmpty(content)) {
                    shareWechatActionWeb(content)
                }
            }

            override fun shareWechatCircleWeb(content: String?) {
                if (!isFinishing && !TextUtils.isEmpty(content)) {
                    shareWechatCircleActionWeb(content)
                }
            }

            override fun openWechatMin(data: String?) {
                if (!isFinishing && !TextUtils.isEmpty(data)) {
                    openWechatMinAction(data)
                }
            }
        })

        // Page scripts reach the bridge as window.NurseWebView, for example
        // NurseWebView.closeWebViewPage().
        mDataBinding?.webView?.addJavascriptInterface(
            webViewInterface,
            "NurseWebView"
        )
        val webSettings = mDataBinding?.webView?.settings
        // A textZoom of 100 keeps page text at its own size whatever font scale the system uses.
        webSettings?.textZoom = 100
        webSettings?.javaScriptEnabled = true
        webSettings?.javaScriptCanOpenWindowsAutomatically = true
        webSettings?.allowFileAccess = true
        webSettings?.mediaPlaybackRequiresUserGesture = false
        webSettings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        webSettings?.builtInZoomControls = true
        webSettings?.setSupportZoom(true)
        webSettings?.displayZoomControls = false
        webSettings?.useWideViewPort = true
        webSettings?.setSupportMultipleWindows(true)
        webSettings?.loadWithOverviewMode = true
        webSettings?.databaseEnabled = true
        webSettings?.domStorageEnabled = true
        webSettings?.setGeolocationEnabled(true)
        webSettings?.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // LOAD_NO_CACHE makes each load fetch from the network instead of reusing cached
        // responses.
        webSettings?.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings?.pluginState = WebSettings.PluginState.ON
        // Compatibility mode lets an https page load some http subresources, such as images, which
        // the strict mode would block.
        webSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webSettings?.allowUniversalAccessFromFileURLs = false
        webSettings?.allowFileAccessFromFileURLs = false
        webSettings?.allowContentAccess = true

        // The bridge records the opened URL first, then the page load starts. With an empty URL
        // the WebView stays blank.
        if (!TextUtils.isEmpty(webViewUrl)) {
            webViewInterface.setOpenedUrl(webViewUrl)
            mDataBinding?.webView?.loadUrl(webViewUrl)
        }
        mDataBinding?.webView?.webChromeClient = webChromeClient

        mDataBinding?.webView?.webViewClient = webViewClient
    }

    /**
     * Shows a progress dialog and observes the view model's LiveData for the "photo_guide"
     * copywriting. Every press attaches another observer to whatever LiveData the view model
     * returns.
     */
    private fun startShareAction() {
        showProgressDialog()
        val commonCopyWritingLiveData =
            copyWritingPicsViewModel?.getCommonCopyWritings("", "photo_guide")
        commonCopyWritingLiveData?.observe(this) { commonCopyWritingResult: ComCopyWritings? ->
            if (!isFinishing) {
                dismissProgressDialog()
                // Only a code equal to "000000" leads to sharing. A local error code of "-000002"
                // shows a fixed server-busy toast, and any other result shows the server's msg.
                if ("000000" == commonCopyWritingResult?.code) {
                    if (commonCopyWritingResult != null) {
                        shareContent(commonCopyWritingResult)
                    }
                } else {
                    if ("-000002" == commonCopyWritingResult?.errorCodeLocal) {
                        ToastUtils.show(
                            this@ExamInfoWebViewPage,
                            "服务器开小差了,请稍后再试！"
                        )
                    } else {
                        ToastUtils.show(this@ExamInfoWebViewPage, commonCopyWritingResult?.msg)
                    }
                }
            }
        }
    }

    /**
     * Each dialog button dismisses the dialog before starting its share, so the dialog is gone
     * when the share UI appears.
     */
    private fun shareContent(result: ComCopyWritings?) {
        val shareWechatDialog = ShareWechatDialog(this)
        shareWechatDialog.setShareWechatClickListener(
            View.OnClickListener {
                shareWechatDialog.dismiss()
                shareWechat(result)
            }
        )
        shareWechatDialog.setShareFriendsCircleClickListener(
            View.OnClickListener {
                shareWechatDialog.dismiss()
                shareFriendsCircle(result)
            }
        )
        shareWechatDialog.show()
    }

    /**
     * Builds a Umeng web share for the WeChat chat target from result.info. An empty url shares
     * nothing. A missing title or words falls back to the fixed app name, and a missing h5_image
     * falls back to the default share icon. Any exception is swallowed silently.
     */
    fun shareWechat(result: ComCopyWritings?) {
        try {
            val shareUrl = result?.info?.url
            if (!TextUtils.isEmpty(shareUrl)) {
                val web = UMWeb(result?.info?.url)
                if (!TextUtils.isEmpty(result?.info?.title)) {
                    web.title = result?.info?.title
                } else {
                    web.title = "小护帮手"
                }
                val h5Image = result?.info?.h5_image
                val umImage: UMImage
                if (!TextUtils.isEmpty(h5Image)) {
                    umImage = UMImage(this, result?.info?.h5_image)
                } else {
                    umImage = UMImage(this, com.fenbevex.baseresmodule.R.mipmap.ic_share_default)
                }
                // The thumbnail is compressed as PNG whichever image source was chosen.
                umImage.compressFormat = Bitmap.CompressFormat.PNG
                web.setThumb(umImage)
                if (!TextUtils.isEmpty(result?.info?.words)) {
                    web.description = result?.info?.words
                } else {
                    web.description = "小护帮手"
                }
                ShareAction(this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).share()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Same as shareWechat but targets WeChat Moments. The thumbnail prefers h5_image_pyq, then
     * h5_image, then the default icon. For example, with an empty h5_image_pyq and a non-empty
     * h5_image, the second is used.
     */
    fun shareFriendsCircle(result: ComCopyWritings?) {
        try {
            val shareUrl = result?.info?.url
            if (!TextUtils.isEmpty(shareUrl)) {
                val web = UMWeb(result?.info?.url)
                if (!TextUtils.isEmpty(result?.info?.title)) {
                    web.title = result?.info?.title
                } else {
                    web.title = "小护帮手"
                }
                val h5ImageCircle = result?.info?.h5_image_pyq
                val umImage: UMImage
                if (!TextUtils.isEmpty(h5ImageCircle)) {
                    umImage = UMImage(this, result?.info?.h5_image_pyq)
                } else {
                    val h5Image = result?.info?.h5_image
                    if (!TextUtils.isEmpty(h5Image)) {
                        umImage = UMImage(this, result?.info?.h5_image)
                    } else {
                        umImage = UMImage(this, com.fenbevex.baseresmodule.R.mipmap.ic_share_default)
                    }
                }
                umImage.compressFormat = Bitmap.CompressFormat.PNG
                web.setThumb(umImage)
                if (!TextUtils.isEmpty(result?.info?.words)) {
                    web.description = result?.info?.words
                } else {
                    web.description = "小护帮手"
                }
                ShareAction(this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share()
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Bridge handler that parses the JSON into OpenWechatMinParameter and passes its userName and
     * path to openWechatMini. Repeat calls within 300 ms are dropped, and parse failures inside
     * the UI-thread block are not caught here.
     */
    private fun openWechatMinAction(data: String?) {
        try {
            // Ignore repeated calls arriving within a short interval
            if ((System.currentTimeMillis() - keyTimeOpenWechatMin) < 300L) {
                return
            }
            keyTimeOpenWechatMin = System.currentTimeMillis()
            runOnUiThread {
                if (!TextUtils.isEmpty(data)) {
                    val result =
                        data?.let { GsonUtils.jsonToClassGsonBuilder(it, OpenWechatMinParameter::class.java) }
                    openWechatMini(result?.userName, result?.path)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Parses the JSON straight into ComCopyWritings.InfoBean, not the wrapping ComCopyWritings, so
     * the page sends the info object itself. It then shares to Moments. Repeat calls within 300 ms
     * are dropped.
     */
    private fun shareWechatCircleActionWeb(content: String?) {
        try {
            if ((System.currentTimeMillis() - keyTimeShareWechatCircle) < 300L) {
                return
            }
            keyTimeShareWechatCircle = System.currentTimeMillis()
            runOnUiThread {
                if (!TextUtils.isEmpty(content)) {
                    val commonResult = content?.let {
                        GsonUtils.jsonToClassGsonBuilder(
                            it,
                            ComCopyWritings.InfoBean::class.java
                        )
                    }
                    shareFriendsCircleWeb(commonResult)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Chat-target twin of shareWechatCircleActionWeb, with its own 300 ms timestamp, so a chat
     * share and a Moments share do not block each other.
     */
    private fun shareWechatActionWeb(content: String?) {
        try {
            if ((System.currentTimeMillis() - keyTimeShareWechat) < 300L) {
                return
            }
            keyTimeShareWechat = System.currentTimeMillis()
            runOnUiThread {
                if (!TextUtils.isEmpty(content)) {
                    val commonResult = content?.let {
                        GsonUtils.jsonToClassGsonBuilder(
                            it,
                            ComCopyWritings.InfoBean::class.java
                        )
                    }
                    shareWechatWeb(commonResult)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same field fallbacks as shareWechat, but it reads an InfoBean that came from page JSON
     * instead of a server response.
     */
    private fun shareWechatWeb(result: ComCopyWritings.InfoBean?) {
        try {
            val shareUrl = result?.url
            if (!TextUtils.isEmpty(shareUrl)) {
                val web = UMWeb(result?.url)
                if (!TextUtils.isEmpty(result?.title)) {
                    web.title = result?.title
                } else {
                    web.title = "小护帮手"
                }
                val umImage: UMImage
                if (!TextUtils.isEmpty(result?.h5_image)) {
                    umImage = UMImage(this, result?.h5_image)
                } else {
                    umImage = UMImage(this, com.fenbevex.baseresmodule.R.mipmap.ic_share_default)
                }
                umImage.compressFormat = Bitmap.CompressFormat.PNG
                web.setThumb(umImage)
                if (!TextUtils.isEmpty(result?.words)) {
                    web.description = result?.words
                } else {
                    web.description = "小护帮手"
                }
                ShareAction(this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).share()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Same image preference order as shareFriendsCircle: h5_image_pyq, then h5_image, then the
     * default icon.
     */
    private fun shareFriendsCircleWeb(result: ComCopyWritings.InfoBean?) {
        try {
            val shareUrl = result?.url
            if (!TextUtils.isEmpty(shareUrl)) {
                val web = UMWeb(result?.url)
                if (!TextUtils.isEmpty(result?.title)) {
                    web.title = result?.title
                } else {
                    web.title = "小护帮手"
                }
                val umImage: UMImage
                if (!TextUtils.isEmpty(result?.h5_image_pyq)) {
                    umImage = UMImage(this, result?.h5_image_pyq)
                } else {
                    if (!TextUtils.isEmpty(result?.h5_image)) {
                        umImage = UMImage(this, result?.h5_image)
                    } else {
                        umImage = UMImage(this, com.fenbevex.baseresmodule.R.mipmap.ic_share_default)
                    }
                }

                umImage.compressFormat = Bitmap.CompressFormat.PNG
                web.setThumb(umImage)
                if (!TextUtils.isEmpty(result?.words)) {
                    web.description = result?.words
                } else {
                    web.description = "小护帮手"
                }
                ShareAction(this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Opens the URL with ACTION_VIEW so another app, usually a browser, handles it. The timestamp
     * is stored before the UI-thread work, so a failed start still blocks a retry for 300 ms.
     */
    private fun openBrowserUrl(webUrl: String?) {
        try {
            if ((System.currentTimeMillis() - keyTimeOpenBrowserUrl) < 300L) {
                return
            }
            keyTimeOpenBrowserUrl = System.currentTimeMillis()
            runOnUiThread {
                if (!TextUtils.isEmpty(webUrl)) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(webUrl))
                    startActivity(intent)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Parses the colour string; an unparseable value aborts the whole update. The RGB parts go to
     * WebViewInterface.isDark. When it reports dark, toolbar text and icons turn white and
     * status-bar icons turn light; otherwise they use the dark grey colour and dark status-bar
     * icons. For example, "#FF8800" passes 255.0, 136.0 and 0.0.
     */
    private fun setToolBarColorAction(colorString: String?) {
        try {
            runOnUiThread {
                val color = try {
                    Color.parseColor(colorString)
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                    return@runOnUiThread
                }
                val isBlack = WebViewInterface.isDark(
                    Color.red(color).toDouble(),
                    Color.green(color).toDouble(),
                    Color.blue(color).toDouble()
                )
                if (isBlack) {
                    changeFontColor(false)
                    if (toolBarLayout != null) {
                        // Only direct children of toolBarLayout are recoloured; views nested
                        // inside a child ViewGroup keep their colours.
                        for (i in 0 until toolBarLayout!!.childCount) {
                            val v = toolBarLayout?.getChildAt(i)
                            if (v is TextView) {
                                v.setTextColor(
                                    ContextCompat.getColor(
                                        NurseAssistantApplication
                                            .getNurseApplication(), com.fenbevex.baseresmodule.R.color.whiteColour
                                    )
                                )
                            }
                            // AppCompatTextView is a TextView, so the check above has already set
                            // the same colour. A plain TextView moves on to the ImageView check,
                            // which does not match.
                            if (v is AppCompatTextView) {
                                v.setTextColor(
                                    ContextCompat.getColor(
                                        NurseAssistantApplication
                                            .getNurseApplication(), com.fenbevex.baseresmodule.R.color.whiteColour
                                    )
                                )
                            } else if (v is ImageView) {
                                v.setColorFilter(
                                    ContextCompat.getColor(
                                        NurseAssistantApplication
                                            .getNurseApplication(), com.fenbevex.baseresmodule.R.color.whiteColour
                                    )
                                )
                            } else if (v is AppCompatImageView) {
                                v.setColorFilter(
                                    ContextCompat.getColor(
                                        NurseAssistantApplication
                                            .getNurseApplication(), com.fenbevex.baseresmodule.R.color.whiteColour
                                    )
                                )
                            }
                        }
                    }
                } else {
                    if (toolBarLayout != null) {
                        for (i in 0 until toolBarLayout!!.childCount) {
                            val v = toolBarLayout?.getChildAt(i)
                            if (v is TextView) {
                                v.setTextColor(
                                    ContextCompat.getColor(
                                        NurseAssistantApplication
                                            .getNurseApplication(), com.fenbevex.baseresmodule.R.color.blackColor333333
                                    )
                                )
                            }
                            if (v is AppCompatTextView) {
                                v.setTextColor(
                                    ContextCompat.getColor(
                                        NurseAssistantApplication
                                            .getNurseApplication(), com.fenbevex.baseresmodule.R.color.blackColor333333
                                    )
                                )
                            } else if (v is ImageView) {
                                v.setColorFilter(
                                    ContextCompat.getColor(
                                        NurseAssistantApplication
                                            .getNurseApplication(), com.fenbevex.baseresmodule.R.color.blackColor333333
                                    )
                                )
                            } else if (v is AppCompatImageView) {
                                v.setColorFilter(
                                    ContextCompat.getColor(
                                        NurseAssistantApplication
                                            .getNurseApplication(), com.fenbevex.baseresmodule.R.color.blackColor333333
                                    )
                                )
                            }
                        }
                    }

                    changeFontColor(true)
                }
                // Background and status bar get the parsed colour in both branches. The status bar
                // write has its own try, so a failure there does not undo the toolbar changes.
                toolBarLayout?.setBackgroundColor(color)
                try {
                    window?.statusBarColor = color
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * isLight=true asks for dark status-bar icons, meant for a light background. On API 30+ the
     * platform controller is used with only the light-status-bar flag as the mask, so other
     * appearance flags stay as they are. Older versions use the compat controller on the content
     * view.
     */
    private fun changeFontColor(isLight: Boolean) {
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                window?.insetsController?.setSystemBarsAppearance(
                    if (isLight) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                val windowInsetsController: WindowInsetsControllerCompat? =
                    ViewCompat.getWindowInsetsController(findViewById(android.R.id.content))
                windowInsetsController?.isAppearanceLightStatusBars = isLight
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each return to the foreground clears the payment flag through checkHasPayIntent.
     */
    override fun onResume() {
        super.onResume()

        checkHasPayIntent()
    }

    private fun checkHasPayIntent() {
        if (hasPayIntent) {
            hasPayIntent = false
        }
    }

    /**
     * Drops repeat calls within 400 ms, then emits once on the main thread. The emission is tied
     * to ON_DESTROY through AutoDispose, so nothing runs once the activity is destroyed. Errors
     * from the emission are ignored.
     */
    private fun openWechatAppPayAction(payJsonInfo: String?) {
        try {
            if ((System.currentTimeMillis() - keyTimeOpenWechatAppPay) < 400L) {
                return
            }
            keyTimeOpenWechatAppPay = System.currentTimeMillis()
            runOnUiThread {
                Observable.just("1")
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(
                        AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(
                                this@ExamInfoWebViewPage,
                                Lifecycle.Event.ON_DESTROY
                            )
                        )
                    )
                    .subscribe(
                        { wechatAppPayAction(payJsonInfo) },
                        { }
                    )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Parses the page's JSON into WechatPayAppInfo.InfoBean and copies each pay_info field into a
     * PayReq. It registers the API with appId and sends the request. A null parse result sends
     * nothing, and exceptions are only printed.
     */
    fun wechatAppPayAction(payJsonInfo: String?) {
        try {
            val payResult = GsonUtils.jsonToClassGsonBuilder(
                payJsonInfo,
                WechatPayAppInfo.InfoBean::class.java
            )
            if (payResult != null) {
                val appId = "YOUR_WECHAT_APP_ID"
                val api = WXAPIFactory.createWXAPI(this@ExamInfoWebViewPage, appId)

                api?.registerApp(appId)

                val request = PayReq()

                request.appId = payResult?.pay_info?.appId

                request.partnerId = payResult?.pay_info?.partnerid

                request.prepayId = payResult?.pay_info?.prepay_id

                request.packageValue = payResult?.pay_info?.packageX

                request.nonceStr = payResult?.pay_info?.nonceStr

                request.timeStamp = payResult?.pay_info?.timeStamp

                request.sign = payResult?.pay_info?.paySign

                api?.sendReq(request)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Finishes the activity at most once per 400 ms window, and only if it is not already
     * finishing.
     */
    private fun closeWebViewPageAction() {
        try {
            if ((System.currentTimeMillis() - keyTimeCloseWebViewPage) < 400L) {
                return
            }
            keyTimeCloseWebViewPage = System.currentTimeMillis()
            runOnUiThread {
                if (!isFinishing) {
                    finish()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Drops repeat calls within 400 ms, then runs the permission check on the main thread under
     * the same ON_DESTROY-bound AutoDispose pattern as the payment action.
     */
    private fun savePictureToAlbumAction(pictureUrl: String?) {
        try {
            if ((System.currentTimeMillis() - keyTimeSavePictureToAlbum) < 400L) {
                return
            }
            keyTimeSavePictureToAlbum = System.currentTimeMillis()
            runOnUiThread {
                if (!TextUtils.isEmpty(pictureUrl)) {
                    Observable.just("1")
                        .observeOn(AndroidSchedulers.mainThread())
                        .to(
                            AutoDispose.autoDisposable(
                                AndroidLifecycleScopeProvider.from(
                                    this@ExamInfoWebViewPage,
                                    Lifecycle.Event.ON_DESTROY
                                )
                            )
                        )
                        .subscribe(
                            { checkStoragePermissions(pictureUrl) },
                            { }
                        )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun checkStoragePermissions(pictureUrl: String?) {
        downloadPictureUrl = pictureUrl ?: ""
        val perms: Array<String> = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            arrayOf<String>(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            arrayOf<String>(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        if (EasyPermissions.hasPermissions(this@ExamInfoWebViewPage, *perms)) {
            downloadPicture(downloadPictureUrl)
        } else {
            // On grant, onPhotosPermissionSuccess is invoked via @AfterPermissionGranted
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(
                    this@ExamInfoWebViewPage,
                    1001,
                    *perms
                )
                    .setRationale("保存图片需要访问存储权限，是否允许?")
                    .setPositiveButtonText("确定")
                    .setNegativeButtonText("取消")
                    .build()
            )
        }
    }

    /**
     * EasyPermissions calls this when request 1001 is fully granted. It downloads the URL saved by
     * checkStoragePermissions.
     */
    @AfterPermissionGranted(1001)
    fun onPhotosPermissionSuccess() {
        if (!isFinishing) {
            downloadPicture(downloadPictureUrl)
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {

    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {

    }

    /**
     * Builds a file name from FileUtil.getRandom100 plus the current millis, adding ".png" only
     * below Android Q. It then streams the URL through Android10DownloadFactory, and the
     * subscription ends with the activity via life(this). Both outcomes wait 600 ms before
     * dismissing the dialog and showing a toast. On success the returned Uri is also announced to
     * the gallery.
     */
    private fun downloadPicture(downloadPictureUrl: String) {
        try {
            if (!TextUtils.isEmpty(downloadPictureUrl)) {
                var fileName = ""
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    fileName = FileUtil.getRandom100() + System.currentTimeMillis()
                } else {
                    fileName =
                        FileUtil.getRandom100() + System.currentTimeMillis() + ".png"
                }
                val factory = Android10DownloadFactory(this, fileName)
                showProgressDialog()
                // This header is set on the download request only; what RxHttp does with it
                // happens outside this class.
                RxHttp.get(downloadPictureUrl)
                    .addHeader(
                        "KEY_WITHOUT_APPEND_PARAMETER",
                        "KEY_WITHOUT_APPEND_PARAMETER"
                    )
                    .toDownloadObservable(factory)
                    .life(this)
                    .subscribe({ data ->
                        if (!isFinishing) {
                            mDataBinding?.webView?.postDelayed({
                                LogDebug.d("throwable1:")
                                dismissProgressDialog()
                                notifyAlbumUpdate(data)
                                ToastUtils.show(
                                    this@ExamInfoWebViewPage,
                                    "已保存到相册"
                                )
                            }, 600L)
                        }
                    }, { throwable ->
                        if (!isFinishing) {
                            mDataBinding?.webView?.postDelayed({
                                LogDebug.d("throwable2:$throwable")
                                dismissProgressDialog()
                                ToastUtils.show(
                                    this@ExamInfoWebViewPage,
                                    "下载失败！"
                                )
                            }, 600L)
                        }
                    })
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogDebug.d("throwable3:")
        } finally {
            // Runs on every path, including an empty URL, so a dismiss is always posted 2500 ms
            // after the call, even if the download is still in progress.
            try {
                mDataBinding?.webView?.postDelayed({
                    dismissProgressDialog()
                    LogDebug.d("throwable4:")
                }, 2500L)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Announces the new picture twice: once by its content Uri through a broadcast, then as the
     * File resolved by getImageFileFromUri.
     */
    private fun notifyAlbumUpdate(sourceUri: Uri?) {
        try {
            FileUtil.scanFileBySendBroadcast(this@ExamInfoWebViewPage, sourceUri)
            val file = getImageFileFromUri(sourceUri)
            FileUtil.scanFile(this@ExamInfoWebViewPage, file)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resolves a Uri to a File by reading the MediaStore DATA column. If that yields nothing, it
     * uses the Uri path and swaps a leading "/external_path" for the external storage root. For
     * example, "/external_path/Pictures/a.png" becomes "<external root>/Pictures/a.png". It
     * returns null for a null Uri or an empty path.
     */
    private fun getImageFileFromUri(imageFileUri: Uri?): File? {
        try {
            if (null != imageFileUri) {
                var imageFilePath = ""
                var cursor: Cursor? = null
                try {
                    cursor =
                        contentResolver.query(imageFileUri, null, null, null, null, null)
                    if (cursor != null && cursor.moveToFirst()) {
                        // getColumnIndex returns -1 when DATA is absent. isNull(-1) then throws,
                        // and the catch below closes the cursor and falls through to the Uri path.
                        val columnIndex =
                            cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                        if (!cursor.isNull(columnIndex)) {
                            imageFilePath = cursor.getString(columnIndex)
                            if (!TextUtils.isEmpty(imageFilePath)) {
                                cursor.close()
                                return File(imageFilePath)
                            }
                        }
                    }
                    cursor?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                    cursor?.close()
                }
                if (!TextUtils.isEmpty(imageFilePath)) {
                    return File(imageFilePath)
                }

                var uriString = imageFileUri.path
                if (!TextUtils.isEmpty(uriString)) {
                    // Map the provider's "/external_path" prefix onto external storage
                    if (uriString!!.startsWith("/external_path")) {
                        val external = Environment.getExternalStorageDirectory()
                        val externalPath = external?.path
                        uriString = uriString.replace(
                            "/external_path",
                            externalPath ?: ""
                        )
                    }
                    return File(uriString)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this@ExamInfoWebViewPage
        )
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
     * Repeat calls within 400 ms are dropped.
     */
    private fun callPhoneNumber(phoneNumber: String?) {
        try {
            if ((System.currentTimeMillis() - keyTimeCallPhone) < 400L) {
                return
            }
            keyTimeCallPhone = System.currentTimeMillis()
            val uri = Uri.parse("tel:$phoneNumber")
            val intent = Intent(Intent.ACTION_DIAL, uri)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A separate timestamp from the three-argument overload, so the two bridge methods do not
     * block each other.
     */
    private var keyTimeOpenWebViewH5 = 0L
    /**
     * Routes to the common WebView page with KEY_WEB_URL and, when present, KEY_TITLE. This page
     * stays open. Errors are swallowed.
     */
    private fun checkOpenWebViewH5(url: String?, title: String?) {
        try {
            if ((System.currentTimeMillis() - keyTimeOpenWebViewH5) < 400L) {
                return
            }

            keyTimeOpenWebViewH5 = System.currentTimeMillis()

            runOnUiThread {
                if (!TextUtils.isEmpty(url)) {
                    val bundle = Bundle()
                    bundle.putString("KEY_WEB_URL", url)
                    if (!TextUtils.isEmpty(title)) {
                        bundle.putString("KEY_TITLE", title)
                    }
                    RouteUtils.navigation(
                        "/withoutLoginMainTab/commonWebViewPage"
                        , this, bundle, false
                    )
                }
            }
        } catch (e: Exception) {
        }
    }

    private var keyTimeOpenWebViewH5Over = 0L
    /**
     * Opens the same route as the two-argument overload, then finishes this page when
     * closeWebViewPage is "1". It finishes even if url is empty and nothing was opened.
     */
    private fun checkOpenWebViewH5(url: String?, title: String?, closeWebViewPage: String?) {
        try {
            if ((System.currentTimeMillis() - keyTimeOpenWebViewH5Over) < 400L) {
                return
            }

            keyTimeOpenWebViewH5Over = System.currentTimeMillis()

            runOnUiThread {
                if (!TextUtils.isEmpty(url)) {
                    val bundle = Bundle()
                    bundle.putString("KEY_WEB_URL", url)
                    if (!TextUtils.isEmpty(title)) {
                        bundle.putString("KEY_TITLE", title)
                    }
                    RouteUtils.navigation(
                        "/withoutLoginMainTab/commonWebViewPage"
                        , this, bundle, false
                    )
                }
                if (!isFinishing && "1" == closeWebViewPage) {
                    finish()
                }
            }
        } catch (e: Exception) {
        }
    }

    private var keyTimeOpenLocalPage = 0L
    /**
     * Drops repeat calls within 400 ms. It posts the raw page string on the default EventBus as an
     * "H5_DATA_INFO" message for subscribers elsewhere, then decides whether to close this page.
     */
    private fun checkLocalPageInfo(localPageInfo: String?) {
        try {
            if ((System.currentTimeMillis() - keyTimeOpenLocalPage) < 400L) {
                return
            }
            keyTimeOpenLocalPage = System.currentTimeMillis()

            if (!TextUtils.isEmpty(localPageInfo)) {
                runOnUiThread {
                    val eventBusMsg = EventBusMsg("H5_DATA_INFO")
                    eventBusMsg.dataInfo = localPageInfo
                    EventBus.getDefault().post(eventBusMsg)
                    checkIsClosePage(localPageInfo)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Parses the same string as JPushMessageInfo and finishes only when closeWebViewPage is "1".
     * Parse failures are swallowed, so the page then stays open.
     */
    private fun checkIsClosePage(localPageInfo: String?) {
        try {
            if (!isFinishing && !TextUtils.isEmpty(localPageInfo)) {
                val messageInfo = GsonUtils.jsonToClassGsonBuilder(
                    localPageInfo,
                    JPushMessageInfo::class.java
                )
                if ("1" == messageInfo?.closeWebViewPage) {
                    finish()
                }
            }
        } catch (e: Exception) {
        }
    }

    private val webViewClient: WebViewClient = object : WebViewClient() {

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // Cancelling aborts the load on any certificate error; the page gets no way to
            // proceed.
            handler?.cancel()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Reports every page that starts loading, including redirects, to the bridge.
            webViewInterface.setShownUrl(url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val url = request?.url?.toString()
            if (!url.isNullOrEmpty() && !TextUtils.isEmpty(url)) {
                val isAliSdkPay = payWithAliSdk(url)
                if (isAliSdkPay) {
                    hasPayIntent = true
                    return true
                }
                if (url.startsWith("weixin://wap/pay?")) {
                    hasPayIntent = true
                    payWithWX(url)
                    return true
                } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    hasPayIntent = true
                    payWithAli(url)
                    return true
                } else if (url.startsWith("tel://")) {
                    return parseTelScheme(url)
                } else if (url.startsWith("http")) {
                    val header: MutableMap<String, String> =
                        HashMap()
                    header["Referer"] = mReferer
                    // Reloading inside the WebView, rather than letting it follow the link, is
                    // what lets the Referer header be attached.
                    view?.loadUrl(url, header)
                    return true
                } else {
                    startOtherApplication(url)
                    return true
                }
            }
            return super.shouldOverrideUrlLoading(view, request)
        }

    }


    private fun startOtherApplication(url: String?) {
        try {
            if (!url.isNullOrEmpty() && !TextUtils.isEmpty(url) && !url.startsWith("daqt3s://")) {
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun parseTelScheme(uri: String?): Boolean {
        try {
            val parsedUri = Uri.parse(uri?.replace("//", ""))
            val intent = Intent(Intent.ACTION_DIAL, parsedUri)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * Opens the Alipay scheme URL with ACTION_VIEW. If no app handles it, the exception is printed
     * and nothing else happens.
     */
    private fun payWithAli(uri: String?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the WeChat wap-pay URL with ACTION_VIEW. A missing handler only prints the exception.
     */
    private fun payWithWX(uri: String?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the Boolean from PayTask.payInterceptorWithUrl, whose result callback here does
     * nothing. An exception also returns true, which makes shouldOverrideUrlLoading consume the
     * URL without loading it.
     */
    private fun payWithAliSdk(url: String?): Boolean {
        return try {
            val aliPayTask = PayTask(this)
            aliPayTask.payInterceptorWithUrl(
                url,
                true,
            ) { result ->
            }
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is torn down after the base class's onDestroy has run.
        destroyWebView()
    }

    /**
     * Turns off JavaScript, clears history and child views, then destroys the WebView. Exceptions
     * are swallowed, so teardown never crashes onDestroy.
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

    /**
     * A plain WebChromeClient with no overrides, installed in initView.
     */
    private val webChromeClient: WebChromeClient =
        object : WebChromeClient() {}


}

/*
 * Hosts a web page in a WebView and carries out native actions its JavaScript asks for: opening
 * pages, sharing, paying, saving pictures, dialling, tinting the toolbar and closing. The page URL
 * and title come from intent extras. initView registers a WebViewInterface whose callback hands
 * each request to a private action method. Most actions ignore repeats through per-action
 * timestamp fields and do their UI work through runOnUiThread. webViewClient sends payment, tel
 * and other non-http links out to other apps and reloads http links in place with a Referer
 * header. Saving a picture may wait on a permission request, so the URL is parked in
 * downloadPictureUrl until it finishes.
 */
package com.fenbevex.assistant.main.webview

import android.Manifest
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
import android.webkit.ConsoleMessage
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
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.alipay.sdk.app.PayTask
import com.fenbevex.assistant.R
import com.fenbevex.assistant.base.NurseAssistantApplication
import com.fenbevex.assistant.databinding.ActivityWebviewCommonBinding
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.common.OpenWechatMinParameter
import com.fenbevex.baselibmodule.javabeen.common.ComCopyWritings
import com.fenbevex.baselibmodule.javabeen.pay.WechatPayAppInfo
import com.fenbevex.baselibmodule.push.JPushMessageInfo
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.file.FileUtil
import com.fenbevex.baselibmodule.utils.gson.GsonUtils
import com.fenbevex.baselibmodule.utils.http.Android10DownloadFactory
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.utils.webview.WebViewInterface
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
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import rxhttp.RxHttp

/**
 * Implements EasyPermissions.PermissionCallbacks so onRequestPermissionsResult can forward results
 * back to this page. Both callbacks are empty; a grant is acted on by the method annotated with
 * request code 1001.
 */
class CommonWebViewPage : BaseLibActivity(), EasyPermissions.PermissionCallbacks {

    /**
     * Set in onCreate and used to reach the WebView. Every access goes through ?., so a call made
     * before the layout is set does nothing.
     */
    private var mDataBinding: ActivityWebviewCommonBinding? = null

    /**
     * Shows the title. It comes from the intent, or from the loaded page when the intent gives
     * none.
     */
    private var titleCenterTextView: AppCompatTextView? = null

    /**
     * setToolBarColorAction recolours this layout and tints its text and image children.
     */
    private var toolBarLayout: ConstraintLayout? = null

    /**
     * Set true in shouldOverrideUrlLoading when a payment URL is sent out of the page, and cleared
     * in onResume by checkHasPayIntent.
     */
    private var hasPayIntent: Boolean = false

    /**
     * Each keyTime field holds the time in ms when its action last ran, and is used to drop calls
     * that come too soon after it. Because they start at 0, the first call of each action always
     * passes.
     */
    private var keyTimeCloseWebViewPage: Long = 0
    private var keyTimeOpenWebViewH5: Long = 0
    private var keyTimeOpenWebViewH5Over: Long = 0
    private var keyTimeOpenLocalPage: Long = 0
    private var keyTimeOpenWechatMin: Long = 0
    private var keyTimeShareWechatCircle: Long = 0
    private var keyTimeShareWechat: Long = 0
    private var keyTimeOpenBrowserUrl: Long = 0
    private var keyTimeOpenWechatAppPay: Long = 0
    private var keyTimeSavePictureToAlbum: Long = 0
    private var keyTimeCallPhone: Long = 0

    /**
     * Sent as the Referer header whenever webViewClient reloads an http link in place.
     */
    private var mReferer = "https://www.referer.example"
    /**
     * Empty by default and replaced in getIntentData only by a non-empty extra, so a missing extra
     * leaves it empty and initView loads nothing.
     */
    private var webViewUrl: String? = ""
    private var webViewTitle: String? = ""
    /**
     * Holds the URL across the storage permission request, so onPhotosPermissionSuccess can still
     * download it after the dialog.
     */
    private var downloadPictureUrl = ""

    /**
     * Assigned in initView before loadUrl. webViewClient.onPageStarted uses it, so it must be set
     * before any page starts loading.
     */
    private lateinit var wvi: WebViewInterface

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before initView, which looks up the toolbar views and
        // reaches the WebView through the binding.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_webview_common)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        initView()
    }

    /**
     * Reads KEY_WEB_URL and KEY_TITLE from the activity's own intent, not from the parameter.
     * initView relies on both fields already being filled when it runs.
     */
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_WEB_URL"))) {
            webViewUrl = getIntent()?.getStringExtra("KEY_WEB_URL")
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_TITLE"))) {
            webViewTitle = getIntent()?.getStringExtra("KEY_TITLE")
        }
    }

    /**
     * Wires the toolbar and the JavaScript bridge, applies the WebView settings and loads the
     * start URL. The web clients are attached as its last step.
     */
    private fun initView() {
        toolBarLayout = findViewById(com.fenbevex.baselibmodule.R.id.titleLayout)
        findViewById<AppCompatImageView?>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener(
            View.OnClickListener {
                finish()
            }
        )
        titleCenterTextView = findViewById(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
        // An empty title leaves the view alone, so webChromeClient.onReceivedTitle can fill it
        // with the page's own title later.
        if (!TextUtils.isEmpty(webViewTitle)) {
            titleCenterTextView?.text = webViewTitle
        }
        wvi = WebViewInterface(this)
        wvi.setWebViewInterfaceCallBack(object : WebViewInterface.WebViewInterfaceCallBack {

            // Every callback returns at once when the activity is finishing. The nullable variants
            // also drop null or empty input before the !! that follows.
            override fun openLocalPage(localPageInfo: String) {
                if (isFinishing) {
                    return
                }
                checkLocalPageInfo(localPageInfo)
            }

            override fun openWebViewH5(url: String, title: String, closeWebViewPage: String) {
                if (isFinishing) {
                    return
                }
                checkOpenWebViewH5(url, title, closeWebViewPage)
            }

            override fun openWebViewH5(url: String, title: String) {
                if (isFinishing) {
                    return
                }
                checkOpenWebViewH5(url, title)
            }

            override fun callPhone(phoneNumber: String) {
                if (isFinishing) {
                    return
                }
                callPhoneNumber(phoneNumber)
            }

            override fun savePictureToAlbum(pictureUrl: String?) {
                if (isFinishing) {
                    return
                }
                if (TextUtils.isEmpty(pictureUrl)) {
                    return
                }
                savePictureToAlbumAction(pictureUrl!!)
            }

            override fun closeWebViewPage() {
                if (isFinishing) {
                    return
                }
                closeWebViewPageAction()
            }

            override fun openWechatAppPay(payJsonInfo: String) {
                if (isFinishing) {
                    return
                }
                openWechatAppPayAction(payJsonInfo)
            }

            override fun setToolBarColor(colorString: String?) {
                if (isFinishing) {
                    return
                }
                if (TextUtils.isEmpty(colorString)) {
                    return
                }
                setToolBarColorAction(colorString!!)
            }

            override fun openImages(currentImgUrl: String) {

            }

            override fun openBrowser(webUrl: String?) {
                if (isFinishing) {
                    return
                }
                if (TextUtils.isEmpty(webUrl)) {
                    return
                }
                openBrowserUrl(webUrl!!)
            }

            override fun shareWechatWeb(content: String?) {
                if (isFinishing) {
                    return
                }
                if (TextUtils.isEmpty(content)) {
                    return
                }
                shareWechatActionWeb(content!!)
            }

            override fun shareWechatCircleWeb(content: String?) {
                if (isFinishing) {
                    return
                }
                if (TextUtils.isEmpty(content)) {
                    return
                }
                shareWechatCircleActionWeb(content!!)
            }

            override fun openWechatMin(data: String?) {
                if (isFinishing) {
                    return
                }
                if (TextUtils.isEmpty(data)) {
                    return
                }
                openWechatMinAction(data!!)
            }
        })

        // Exposes wvi to the page's scripts under this name. The scripts reach the callbacks above
        // through it.
        mDataBinding?.webView?.addJavascriptInterface(wvi, "NurseWebView")

        val webSettings = mDataBinding?.webView?.settings
        // Fixes text at 100 percent, so the system font-size setting does not rescale the page.
        webSettings?.textZoom = 100
        webSettings?.javaScriptEnabled = true
        // JS通过window.open打开页面生效
        webSettings?.javaScriptCanOpenWindowsAutomatically = true
        // 允许访问文件
        webSettings?.allowFileAccess = true
        // 播放音频，多媒体需要用户手动? 设置为false为可自动播放
        webSettings?.mediaPlaybackRequiresUserGesture = false
        webSettings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        //是否使用缩放功能
        webSettings?.builtInZoomControls = true
        //是否支持用户手势缩放
        webSettings?.setSupportZoom(true)
        //是否显示缩放按钮
        webSettings?.displayZoomControls = false
        webSettings?.useWideViewPort = true
        webSettings?.setSupportMultipleWindows(true)
        webSettings?.loadWithOverviewMode = true
        webSettings?.databaseEnabled = true
        webSettings?.domStorageEnabled = true
        webSettings?.setGeolocationEnabled(true)
        webSettings?.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // LOAD_NO_CACHE makes every load go to the network instead of the HTTP cache.
        webSettings?.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings?.pluginState = WebSettings.PluginState.ON
        // Compatibility mode lets an https page load some http sub-resources, as the WebView
        // decides.
        webSettings?.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        // These two lines stop file: URLs from reading other files or origins, while
        // allowFileAccess above still allows file: URLs themselves.
        webSettings?.setAllowUniversalAccessFromFileURLs(false)
        webSettings?.allowFileAccessFromFileURLs = false
        webSettings?.setAllowContentAccess(true)
        if (!TextUtils.isEmpty(webViewUrl)) {
            // Gives the interface the first URL before loading. Later URLs reach it through
            // onPageStarted.
            wvi.setOpenedUrl(webViewUrl)
            mDataBinding?.webView?.loadUrl(webViewUrl!!)
        }
        mDataBinding?.webView?.webChromeClient = webChromeClient
        mDataBinding?.webView?.webViewClient = webViewClient
    }

    /**
     * Opens a WeChat mini program described by a JSON string. It uses the userName and path fields
     * of OpenWechatMinParameter and passes them to the inherited openWechatMini.
     */
    private fun openWechatMinAction(data: String) {
        try {
            // Throttle trace: an accepted call at 1000 ms stores 1000. A call at 1250 is dropped
            // because 250 < 300, and a call at 1400 passes because 400 ≥ 300. The stamp changes
            // only on accepted calls.
            if (System.currentTimeMillis() - keyTimeOpenWechatMin < 300L) {
                return
            }
            keyTimeOpenWechatMin = System.currentTimeMillis()
            runOnUiThread {
                if (TextUtils.isEmpty(data)) {
                    return@runOnUiThread
                }
                val commonMinInfo = GsonUtils.jsonToClassGsonBuilder(data, OpenWechatMinParameter::class.java)
                // A failed parse gives null, so both arguments are passed as null.
                openWechatMini(commonMinInfo?.userName, commonMinInfo?.path)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Throttled like the other share action with its own timestamp. It parses the JSON into
     * ComCopyWritings.InfoBean and hands it to shareFriendsCircleWeb on the main thread.
     */
    private fun shareWechatCircleActionWeb(content: String) {
        try {
            if (System.currentTimeMillis() - keyTimeShareWechatCircle < 300L) {
                return
            }
            keyTimeShareWechatCircle = System.currentTimeMillis()
            runOnUiThread {
                if (TextUtils.isEmpty(content)) {
                    return@runOnUiThread
                }
                shareFriendsCircleWeb(
                    GsonUtils.jsonToClassGsonBuilder(
                        content,
                        ComCopyWritings.InfoBean::class.java
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same flow as shareWechatCircleActionWeb, but it ends in shareWechatWeb and uses
     * keyTimeShareWechat.
     */
    private fun shareWechatActionWeb(content: String) {
        try {
            if (System.currentTimeMillis() - keyTimeShareWechat < 300L) {
                return
            }
            keyTimeShareWechat = System.currentTimeMillis()
            runOnUiThread {
                if (TextUtils.isEmpty(content)) {
                    return@runOnUiThread
                }
                shareWechatWeb(
                    GsonUtils.jsonToClassGsonBuilder(
                        content,
                        ComCopyWritings.InfoBean::class.java
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a UMWeb share card from the bean and sends it to the WEIXIN platform. It only does so
     * when url is non-empty, and any exception is swallowed.
     */
    private fun shareWechatWeb(result: ComCopyWritings.InfoBean?) {
        try {
            if (!TextUtils.isEmpty(result?.url)) {
                val web = UMWeb(result?.url)
                if (!TextUtils.isEmpty(result?.title)) {
                    web.title = result?.title
                } else {
                    // A missing title or description falls back to the same fixed text.
                    web.title = "\u5c0f\u62a4\u5e2e\u624b"
                }
                var umImage: UMImage? = null
                // The thumbnail is the remote h5_image when given, otherwise the bundled default
                // drawable.
                umImage = if (!TextUtils.isEmpty(result?.h5_image)) {
                    UMImage(this, result?.h5_image)
                } else {
                    UMImage(
                        this,
                        com.fenbevex.baseresmodule.R.mipmap.ic_share_default
                    )
                }
                // The thumbnail is compressed as PNG, whichever source it came from.
                umImage.compressFormat = Bitmap.CompressFormat.PNG
                web.thumb = umImage
                if (!TextUtils.isEmpty(result?.words)) {
                    web.description = result?.words
                } else {
                    web.description = "\u5c0f\u62a4\u5e2e\u624b"
                }
                ShareAction(this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).share()
            }
        } catch (e: Exception) {

        }

    }

    /**
     * Like shareWechatWeb, but it targets WEIXIN_CIRCLE and prefers the circle-specific image.
     */
    private fun shareFriendsCircleWeb(result: ComCopyWritings.InfoBean?) {
        try {
            if (!TextUtils.isEmpty(result?.url)) {
                val web = UMWeb(result?.url)
                if (!TextUtils.isEmpty(result?.title)) {
                    web.title = result?.title
                } else {
                    web.title = "\u5c0f\u62a4\u5e2e\u624b"
                }
                var umImage: UMImage? = null
                // The image is chosen in order: h5_image_pyq, then h5_image, then the bundled
                // default.
                umImage = if (!TextUtils.isEmpty(result?.h5_image_pyq)) {
                    UMImage(this, result?.h5_image_pyq)
                } else if (!TextUtils.isEmpty(result?.h5_image)) {
                    UMImage(this, result?.h5_image)
                } else {
                    UMImage(
                        this,
                        com.fenbevex.baseresmodule.R.mipmap.ic_share_default
                    )
                }
                umImage.compressFormat = Bitmap.CompressFormat.PNG
                web.thumb = umImage
                if (!TextUtils.isEmpty(result?.words)) {
                    web.description = result?.words
                } else {
                    web.description = "\u5c0f\u62a4\u5e2e\u624b"
                }
                ShareAction(this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .share()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Throttled at 300 ms. It hands the URL to whichever external app handles ACTION_VIEW, and a
     * missing handler ends in the catch.
     */
    private fun openBrowserUrl(webUrl: String) {
        try {
            if (System.currentTimeMillis() - keyTimeOpenBrowserUrl < 300L) {
                return
            }
            keyTimeOpenBrowserUrl = System.currentTimeMillis()
            runOnUiThread {
                if (TextUtils.isEmpty(webUrl)) {
                    return@runOnUiThread
                }
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Applies a colour string from the page to the toolbar and status bar. It picks white or dark
     * foreground tints from the brightness WebViewInterface.isDark reports.
     */
    private fun setToolBarColorAction(colorString: String) {
        try {
            runOnUiThread {
                // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB". An unparseable
                // string leaves the toolbar unchanged.
                val parseColor = try {
                    Color.parseColor(colorString)
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                    return@runOnUiThread
                }
                val isDark = WebViewInterface.isDark(
                    Color.red(parseColor).toDouble(),
                    Color.green(parseColor).toDouble(),
                    Color.blue(parseColor).toDouble()
                )
                // On a dark background, the status bar icons switch to light and every TextView
                // child gets white text.
                if (isDark) {
                    changeFontColor(false)
                    var childRed: View?
                    toolBarLayout?.childCount?.let {
                        for (i in 0 until it) {
                            childRed = toolBarLayout?.getChildAt(i)
                            // AppCompatTextView is a TextView, so such children pass both checks
                            // and get the same colour twice. ImageView children get a colour
                            // filter instead.
                            if (childRed is TextView) {
                                (childRed as TextView).setTextColor(
                                    ContextCompat.getColor(
                                        NurseAssistantApplication.getNurseApplication(),
                                        com.fenbevex.baseresmodule.R.color.whiteColour
                                    )
                                )
                            }
                            if (childRed is AppCompatTextView) {
                                (childRed as AppCompatTextView).setTextColor(
                                    ContextCompat.getColor(
                                        NurseAssistantApplication.getNurseApplication(),
                                        com.fenbevex.baseresmodule.R.color.whiteColour
                                    )
                                )
                            } else if (childRed is ImageView) {
                                (childRed as ImageView).setColorFilter(
                                    ContextCompat.getColor(
                                        NurseAssistantApplication.getNurseApplication(),
                                        com.fenbevex.baseresmodule.R.color.whiteColour
                                    )
                                )
                            } else if (childRed is AppCompatImageView) {
                                (childRed as AppCompatImageView).setColorFilter(
                                    ContextCompat.getColor(
                                        NurseAssistantApplication.getNurseApplication(),
                                        com.fenbevex.baseresmodule.R.color.whiteColour
                                    )
                                )
                            }
                        }
                    }
                } else {
                    // On a light background the same children get the dark colour, and the status
                    // bar icons are then set to dark.
                    toolBarLayout?.childCount?.let { it ->
                        var childBlack: View?
                        for (j in 0 until it) {
                            childBlack = toolBarLayout?.getChildAt(j)
                            if (childBlack is TextView) {
                                (childBlack as TextView).setTextColor(
                                    ContextCompat.getColor(
                                        NurseAssistantApplication.getNurseApplication(),
                                        com.fenbevex.baseresmodule.R.color.blackColor333333
                                    )
                                )
                            }
                            if (childBlack is AppCompatTextView) {
                                (childBlack as AppCompatTextView).setTextColor(
                                    ContextCompat.getColor(
                                        NurseAssistantApplication.getNurseApplication(),
                                        com.fenbevex.baseresmodule.R.color.blackColor333333
                                    )
                                )
                            } else if (childBlack is ImageView) {
                                (childBlack as ImageView).setColorFilter(
                                    ContextCompat.getColor(
                                        NurseAssistantApplication.getNurseApplication(),
                                        com.fenbevex.baseresmodule.R.color.blackColor333333
                                    )
                                )
                            } else if (childBlack is AppCompatImageView) {
                                (childBlack as AppCompatImageView).setColorFilter(
                                    ContextCompat.getColor(
                                        NurseAssistantApplication.getNurseApplication(),
                                        com.fenbevex.baseresmodule.R.color.blackColor333333
                                    )
                                )
                            }
                        }
                    }
                    changeFontColor(true)
                }
                // Both colour cases end here: the toolbar background and the status bar take the
                // parsed colour.
                toolBarLayout?.setBackgroundColor(parseColor)
                try {
                    window?.statusBarColor = parseColor
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 状态栏
     *
     * @param open true 文字是黑色 false 白色
     */
    private fun changeFontColor(open: Boolean) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val appearance = if (open) {
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                } else {
                    0
                }
                // The mask limits the change to the light-status-bar flag. An appearance of 0
                // clears it and APPEARANCE_LIGHT_STATUS_BARS sets it.
                window?.insetsController?.setSystemBarsAppearance(
                    appearance,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                // Below Android R, the AndroidX controller for the content view sets the same
                // flag.
                val windowInsetsController =
                    ViewCompat.getWindowInsetsController(findViewById(android.R.id.content))
                windowInsetsController?.isAppearanceLightStatusBars = open
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 重新进入当前界面的时候执行该方法
     */
    override fun onResume() {
        super.onResume()
        checkHasPayIntent()
    }

    /**
     * 检查我们是否进行了支付
     */
    private fun checkHasPayIntent() {
        // Only clears the flag that shouldOverrideUrlLoading set before handing off to a payment
        // app.
        if (hasPayIntent) {
            hasPayIntent = false
        }
    }

    /**
     * Throttled at 400 ms. Observable.just with observeOn queues the pay call on the main thread,
     * and AutoDispose disposes it at ON_DESTROY, so the call is skipped if the page is destroyed
     * first.
     */
    private fun openWechatAppPayAction(payJsonInfo: String) {
        try {
            if (System.currentTimeMillis() - keyTimeOpenWechatAppPay < 400L) {
                return
            }
            keyTimeOpenWechatAppPay = System.currentTimeMillis()
            val page = this
            runOnUiThread {
                Observable.just("1")
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(
                        AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(
                                page,
                                Lifecycle.Event.ON_DESTROY
                            )
                        )
                    )
                    .subscribe(
                        { page.wechatAppPayAction(payJsonInfo) },
                        { throwable -> throwable.printStackTrace() }
                    )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Parses the pay JSON into WechatPayAppInfo.InfoBean and copies its pay_info fields into a
     * PayReq, which it sends through the WeChat SDK. A null bean sends nothing, and a null
     * pay_info leaves all fields null.
     */
    fun wechatAppPayAction(payJsonInfo: String) {
        try {
            val payInfoBean =
                GsonUtils.jsonToClassGsonBuilder(payJsonInfo, WechatPayAppInfo.InfoBean::class.java)
            if (payInfoBean != null) {
                // 微信开放平台创建APP时申请得到的appID
                val msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
                msgApi?.registerApp("YOUR_WECHAT_APP_ID")
                val request = PayReq()
                request.appId = payInfoBean.pay_info?.appId
                request.partnerId = payInfoBean.pay_info?.partnerid
                request.prepayId = payInfoBean.pay_info?.prepay_id
                request.packageValue = payInfoBean.pay_info?.packageX
                request.nonceStr = payInfoBean.pay_info?.nonceStr
                request.timeStamp = payInfoBean.pay_info?.timeStamp
                request.sign = payInfoBean.pay_info?.paySign
                msgApi?.sendReq(request)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Throttled at 400 ms. It finishes the page on the main thread unless the page is already
     * finishing.
     */
    private fun closeWebViewPageAction() {
        try {
            if (System.currentTimeMillis() - keyTimeCloseWebViewPage < 400L) {
                return
            }
            keyTimeCloseWebViewPage = System.currentTimeMillis()
            val page = this
            runOnUiThread {
                if (!page.isFinishing) {
                    page.finish()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Throttled at 400 ms. It defers to checkStoragePermissions through a main-thread Observable
     * that is disposed at ON_DESTROY.
     */
    private fun savePictureToAlbumAction(pictureUrl: String) {
        try {
            if (System.currentTimeMillis() - keyTimeSavePictureToAlbum < 400L) {
                return
            }
            keyTimeSavePictureToAlbum = System.currentTimeMillis()
            runOnUiThread {
                if (TextUtils.isEmpty(pictureUrl)) {
                    return@runOnUiThread
                }
                Observable.just("1")
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(
                        AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(
                                this,
                                Lifecycle.Event.ON_DESTROY
                            )
                        )
                    )
                    .subscribe(
                        { checkStoragePermissions(pictureUrl) },
                        { throwable -> throwable.printStackTrace() }
                    )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the URL first, then downloads at once if storage permission is held. Otherwise it
     * asks for permission with request code 1001.
     */
    fun checkStoragePermissions(pictureUrl: String) {
        downloadPictureUrl = pictureUrl
        // Below Android Q both read and write storage are required. From Q on only read is asked
        // for.
        val perms: Array<String> = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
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
            // Already have permission, do the thing
            downloadPicture(downloadPictureUrl)
        } else {
            // 没有权限进行申请
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(this, 1001, *perms)
                    .setRationale("\u4fdd\u5b58\u56fe\u7247\u9700\u8981\u8bbf\u95ee\u5b58\u50a8\u6743\u9650\uff0c\u662f\u5426\u5141\u8bb8?")
                    .setPositiveButtonText("\u786e\u5b9a")
                    .setNegativeButtonText("\u53d6\u6d88")
                    .build()
            )
        }
    }

    /**
     * EasyPermissions calls this once every permission for code 1001 is granted. The code must
     * match the request in checkStoragePermissions.
     */
    @AfterPermissionGranted(1001)
    fun onPhotosPermissionSuccess() {
        if (isFinishing) {
            return
        }
        downloadPicture(downloadPictureUrl)
    }

    /**
     * Downloads the picture while a progress dialog is shown. The file name is a FileUtil random
     * value followed by the current time in ms.
     */
    private fun downloadPicture(downloadPictureUrl: String) {
        try {
            if (!TextUtils.isEmpty(downloadPictureUrl)) {
                var downloadFileName = ""
                // Only below Q does the name get a ".png" suffix. From Q on it is passed bare.
                downloadFileName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    FileUtil.getRandom100()+System.currentTimeMillis()
                } else {
                    FileUtil.getRandom100()+System.currentTimeMillis() + ".png"
                }
                val factory = Android10DownloadFactory(this, downloadFileName)
                showProgressDialog()
                // The download is bound to this activity's lifecycle through life(this). Both
                // result handlers return early if the page is finishing.
                RxHttp.get(downloadPictureUrl)
                    .addHeader("KEY_WITHOUT_APPEND_PARAMETER", "KEY_WITHOUT_APPEND_PARAMETER")
                    .toDownloadObservable(factory)
                    .life(this)
                    .subscribe(
                        { uri ->
                            if (isFinishing) {
                                return@subscribe
                            }
                            // On success, after 600 ms the dialog is dismissed, the album is told
                            // about the new uri and a toast is shown.
                            mDataBinding?.webView?.postDelayed({
                                LogDebug.d("throwable1:")
                                dismissProgressDialog()
                                notifyAlbumUpdate(uri)
                                ToastUtils.show(this, "\u5df2\u4fdd\u5b58\u5230\u76f8\u518c")
                            }, 600)
                        }
                    ) { throwable3 ->
                        if (isFinishing) {
                            return@subscribe
                        }
                        // On failure, after 600 ms the dialog is dismissed and a failure toast is
                        // shown.
                        mDataBinding?.webView?.postDelayed({
                            LogDebug.d("throwable2:${throwable3}")
                            dismissProgressDialog()
                            ToastUtils.show(this, "\u4e0b\u8f7d\u5931\u8d25\uff01")
                        }, 600)
                    }
            }
        } catch (throwable: Exception) {
            throwable.printStackTrace()
            LogDebug.d("throwable3:")
        } finally {
            // The finally block runs right after subscribe returns, so this extra dismiss fires
            // 2500 ms after the request is issued, whatever the outcome.
            try {
                mDataBinding?.webView?.postDelayed({
                    dismissProgressDialog()
                    LogDebug.d("throwable4:")
                }, 2500)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 通知相册刷新界面
     */
    private fun notifyAlbumUpdate(sourceUri: Uri) {
        // Passes the saved uri to both FileUtil scan helpers. The second gets the file that
        // getImageFileFromUri resolves, which may be null.
        try {
            FileUtil.scanFileBySendBroadcast(this, sourceUri)
            FileUtil.scanFile(this, getImageFileFromUri(sourceUri))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resolves a uri to a File. It first tries the DATA column from the content resolver, then
     * falls back to the uri path. It returns null for a null uri or an empty path.
     */
    private fun getImageFileFromUri(imageFileUri: Uri?): File? {
        if (imageFileUri != null) {
            try {
                var resultImageFilePath = ""
                var cursor: Cursor? = null
                try {
                    // Any failure while querying is caught, which leads to the path fallback
                    // below.
                    cursor = contentResolver.query(imageFileUri, null, null, null, null, null)
                    if (cursor != null && cursor.moveToFirst()) {
                        val columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                        if (!cursor.isNull(columnIndex)) {
                            resultImageFilePath = cursor.getString(columnIndex)
                            if (!TextUtils.isEmpty(resultImageFilePath)) {
                                val file = File(resultImageFilePath)
                                cursor.close()
                                return file
                            }
                        }
                    }
                    cursor?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                    cursor?.close()
                } finally {
                    cursor?.close()
                }
                if (!TextUtils.isEmpty(resultImageFilePath)) {
                    return File(resultImageFilePath)
                }
                // Fallback trace: a path "/external_path/Pictures/a.png" becomes the external
                // storage root followed by "/Pictures/a.png". Any other path is used as it is.
                var imageFilePath = imageFileUri.path
                if (!TextUtils.isEmpty(imageFilePath)) {
                    if (imageFilePath != null && imageFilePath.startsWith("/external_path")) {
                        imageFilePath = imageFilePath.replace(
                            "/external_path",
                            Environment.getExternalStorageDirectory().path
                        )
                    }
                    return File(imageFilePath)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {

    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {

    }

    /**
     * Throttled at 400 ms. ACTION_DIAL opens the dialer with "tel:" plus the number filled in and
     * does not place the call, so no call permission is needed.
     */
    private fun callPhoneNumber(phoneNumber: String) {
        try {
            if (System.currentTimeMillis() - keyTimeCallPhone < 400L) {
                return
            }
            keyTimeCallPhone = System.currentTimeMillis()
            val uri = Uri.parse("tel:" + phoneNumber)
            val it = Intent(Intent.ACTION_DIAL, uri)
            startActivity(it)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Throttled at 400 ms. It routes to the common web view page path with KEY_WEB_URL and
     * KEY_TITLE, the same keys getIntentData reads. An empty url does nothing, and an empty title
     * is left out.
     */
    private fun checkOpenWebViewH5(url: String, title: String) {
        try {
            if (System.currentTimeMillis() - keyTimeOpenWebViewH5 < 400L) {
                return
            }
            keyTimeOpenWebViewH5 = System.currentTimeMillis()
            runOnUiThread {
                if (!TextUtils.isEmpty(url)) {
                    val extras = Bundle()
                    extras.putString("KEY_WEB_URL", url)
                    if (!TextUtils.isEmpty(title)) {
                        extras.putString(
                            "KEY_TITLE",
                            title
                        )
                    }
                    RouteUtils.navigation(
                        "/withoutLoginMainTab/commonWebViewPage",
                        this,
                        extras,
                        false
                    )
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Uses its own timestamp. After routing, it finishes this page when closeWebViewPage is "1",
     * even if url was empty and nothing was opened.
     */
    private fun checkOpenWebViewH5(url: String, title: String, closeWebViewPage: String) {
        try {
            if (System.currentTimeMillis() - keyTimeOpenWebViewH5Over < 400L) {
                return
            }
            keyTimeOpenWebViewH5Over = System.currentTimeMillis()
            val page = this
            runOnUiThread {
                if (!TextUtils.isEmpty(url)) {
                    val extras = Bundle()
                    extras.putString("KEY_WEB_URL", url)
                    if (!TextUtils.isEmpty(title)) {
                        extras.putString(
                            "KEY_TITLE",
                            title
                        )
                    }
                    RouteUtils.navigation(
                        "/withoutLoginMainTab/commonWebViewPage",
                        page,
                        extras,
                        false
                    )
                }
                if (!page.isFinishing && "1" == closeWebViewPage) {
                    page.finish()
                }

            }
        } catch (e: Exception) {

        }
    }

    /**
     * The timestamp is updated before the empty check, so an empty call still blocks the next 400
     * ms.
     */
    private fun checkLocalPageInfo(localPageInfo: String) {
        try {
            if (System.currentTimeMillis() - keyTimeOpenLocalPage < 400L) {
                return
            }
            keyTimeOpenLocalPage = System.currentTimeMillis()
            if (TextUtils.isEmpty(localPageInfo)) {
                return
            }
            runOnUiThread {
                // Broadcasts the raw string on the default EventBus as an "H5_DATA_INFO" message
                // for whatever subscribes. Closing is decided only after the post.
                val dataMessageEvent = EventBusMsg("H5_DATA_INFO")
                dataMessageEvent.setDataInfo(localPageInfo)
                EventBus.getDefault().post(dataMessageEvent)
                checkIsClosePage(localPageInfo)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Parses the same string as JPushMessageInfo and finishes the page when its closeWebViewPage
     * is "1". Parse failures are swallowed.
     */
    private fun checkIsClosePage(localPageInfo: String) {
        try {
            if (isFinishing) {
                return
            }
            if (TextUtils.isEmpty(localPageInfo)) {
                return
            }
            val jPushMessageInfo =
                GsonUtils.jsonToClassGsonBuilder(localPageInfo, JPushMessageInfo::class.java)
            if ("1" == jPushMessageInfo?.closeWebViewPage) {
                finish()
            }
        } catch (e: Exception) {

        }
    }

    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
        // Returning false leaves console messages to the WebView's default handling.
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            return false
        }

        // The page title fills the toolbar only when the intent gave no title. An empty page title
        // is ignored.
        override fun onReceivedTitle(view: WebView?, titleValue: String?) {
            super.onReceivedTitle(view, titleValue)
            if (isFinishing) {
                return
            }
            if (TextUtils.isEmpty(titleValue)) {
                return
            }
            if (TextUtils.isEmpty(webViewTitle)) {
                titleCenterTextView?.text = titleValue
            }
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }
    }

    private fun startOtherApplication(url: String) {
        try {
            if (!TextUtils.isEmpty(url)) {
                if (!url.startsWith("daqt3s://")) {
                    val uri = Uri.parse(url)
                    val it = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 需要特殊的标识将我们原有的特殊符号过滤掉（如：//）
     */
    private fun parseTelScheme(url: String): Boolean {
        try {
            val uri = Uri.parse(url.replace("//", ""))
            val it = Intent(Intent.ACTION_DIAL, uri)
            startActivity(it)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * 跳转支付宝客户端
     */
    private fun payWithAli(url: String) {
        try {
            val uri = Uri.parse(url)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 跳转微信客户端
     */
    private fun payWithWX(url: String) {
        // Hands a weixin pay link to the app that handles it through ACTION_VIEW.
        try {
            val uri = Uri.parse(url)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 继续支付宝APP进行支付
     */
    private fun payWithAliSdk(url: String): Boolean {
        // Asks the Alipay PayTask whether it takes over this URL and returns that answer. An
        // exception also returns true, which makes shouldOverrideUrlLoading treat the URL as
        // handled.
        try {
            val alipay = PayTask(this)
            val result = alipay.payInterceptorWithUrl(url, true) { }
            return result
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    private val webViewClient: WebViewClient = object : WebViewClient() {
        // Cancelling stops the load on any certificate error, instead of showing the page.
        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // 证书校验失败时不继续加载
            handler?.cancel()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Tells the interface which page is now loading.
            wvi.setShownUrl(url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        // Checks in a fixed order: Alipay SDK interception, weixin pay, alipay schemes, tel,
        // http(s) and then any other scheme. Returning true stops the WebView's own load. Null or
        // empty URLs get the default handling.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url?.toString()
            if (!url.isNullOrEmpty()) {
                if (payWithAliSdk(url)) {
                    hasPayIntent = true
                    return true
                }
                // Each payment branch sets hasPayIntent before leaving the page.
                if (url.startsWith("weixin://wap/pay?")) {
                    //唤起微信客户端
                    hasPayIntent = true
                    payWithWX(url)
                    return true
                }
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    //唤起支付宝客户端
                    hasPayIntent = true
                    payWithAli(url)
                    return true
                }
                if (url.startsWith("tel://")) {
                    return parseTelScheme(url)
                }
                // The prefix also matches https. The link is reloaded in this WebView so the
                // Referer header can be attached.
                if (url.startsWith("http")) {
                    view?.loadUrl(url, mapOf(Pair("Referer", mReferer)))
                    return true
                }
                startOtherApplication(url)
                return true
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    override fun onDestroy() {
        // Runs after super.onDestroy. It disables JavaScript, clears history and removes child
        // views before destroy, because the WebView must not be used after destroy.
        super.onDestroy()
        destroyWebView()
    }

    private fun destroyWebView() {
        try {
            val webSettings = mDataBinding?.webView?.settings
            webSettings?.javaScriptEnabled = false
            mDataBinding?.webView?.clearHistory()
            mDataBinding?.webView?.removeAllViews()
            mDataBinding?.webView?.destroy()
        } catch (e: Exception) {

        }
    }
}

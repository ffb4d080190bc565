/*
 * Shows one knowledge point as HTML in a WebView. The reader can step to the previous or next
 * point, pick a point from a catalogue dialog, tap an image to enlarge it, and share a
 * mini-program card that carries a screenshot. On create, the page builds its views, configures
 * the WebView and observes the point list from MainTabViewModel. Each list result triggers a
 * detail request for the id taken from the KEY_ID extra. Each successful detail response is kept
 * in bookInfoNodeDetails: its prev and next ids drive the paging buttons, and its title, path and
 * program_id feed sharing. When a page finishes loading, injected scripts zero margins and attach
 * image click handlers that call back through the androidWebView interface.
 */
package com.fenbevex.baselibmodule.nursingbasicskills

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.fenbevex.baselibmodule.R
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.databinding.ActivityKnowledgePointDetailsSanjiBinding
import com.fenbevex.baselibmodule.javabeen.nursingbasicskills.KnowledgePointListSanJiResult
import com.fenbevex.baselibmodule.javabeen.nursingbasicskills.KnowledgePointSanJiDetailsResult
import com.fenbevex.baselibmodule.nursingbasicskills.dialog.ReaderCatalogueDialog
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.file.FileUtil
import com.fenbevex.baselibmodule.utils.html.HtmlContentAdapterSanJi
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.utils.webview.WebViewInterface
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import java.io.File
import java.io.FileOutputStream
import org.greenrobot.eventbus.EventBus

/**
 * 知识点详情展示
 */
class ShowKnowledgePointDetailsSanJiPage : BaseLibActivity() {
    /**
     * Assigned once in onCreate; every later view access goes through safe calls, so a null
     * binding turns them into no-ops rather than crashes.
     */
    private var mDataBinding: ActivityKnowledgePointDetailsSanjiBinding? = null
    private var mainTabViewModel: MainTabViewModel? = null
    /**
     * 必备知识点传过来的级别id
     */
    private var keyId: String? = ""

    /**
     * The list last received, either from the initial observation or from the catalogue; it is
     * handed to getNodeDetails so that setDetailsInfo can work out the displayed position number.
     */
    private var knowledgePointListSanJiResult: KnowledgePointListSanJiResult? = null

    /**
     * The latest detail response whose code equals "000000". It is null until the first such
     * response, so until then both paging buttons take their boundary-toast branch and sharing
     * does nothing.
     */
    private var bookInfoNodeDetails: KnowledgePointSanJiDetailsResult? = null
    /**
     * Id of the most recently requested node, written before the empty check, so an empty request
     * also clears it; the detail observer reads this field when its response arrives.
     */
    private var showDateId: String? = ""

    /**
     * Created on the first catalogue open and reused afterwards; dismissed in onDestroy through
     * clearDialog.
     */
    private var readerCatalogueDialog: ReaderCatalogueDialog? = null

    /**
     * Assigned in initWebView before the WebView clients are attached, which is what lets
     * webViewClient.onPageStarted read it.
     */
    private lateinit var wvi: WebViewInterface

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_knowledge_point_details_sanji)

        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        // Calling the factory's create directly builds a new instance each time rather than one
        // held by the activity's ViewModelStore.
        mainTabViewModel = ViewModelProvider.AndroidViewModelFactory(this.application)
            .create(MainTabViewModel::class.java)
        // Must run after the ViewModel is created, because initView starts the list observation
        // through mainTabViewModel; with a null ViewModel, the safe calls would skip loading
        // silently.
        initView()
        // Posts an EventBus message with this key to any subscribers once setup is done.
        val msg = EventBusMsg("REFRESH_SANJI__DATA")
        EventBus.getDefault().post(msg)
    }

    /**
     * Reads the activity's own intent, not the parameter, and overwrites keyId only for a
     * non-empty KEY_ID. A missing extra leaves keyId as "", and getNodeDetails then returns
     * without a request.
     */
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_ID"))) {
            keyId = this.intent?.getStringExtra("KEY_ID")
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initView() {
        val titleBackImageView = findViewById<AppCompatImageView>(R.id.titleBackImageView)
        titleBackImageView?.setOnClickListener {
            finish()
        }
        //设置标题
        mDataBinding?.titleCenterTextView?.text = "详情"

        // An empty prev id, including the state before any detail has loaded, shows a first-page
        // toast instead of a request. Otherwise the previous point is loaded with the progress
        // dialog.
        mDataBinding?.scrollPrevPage?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                if (TextUtils.isEmpty(bookInfoNodeDetails?.info?.prev?.id)) {
                    ToastUtils.show(this@ShowKnowledgePointDetailsSanJiPage, "已是第一页")
                } else {
                    getNodeDetails(
                        true,
                        bookInfoNodeDetails?.info?.prev?.id,
                        knowledgePointListSanJiResult
                    )
                }
            }
        })
        // Mirrors the previous-page handler, using the next id and a last-page toast.
        mDataBinding?.scrollNextPage?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                if (TextUtils.isEmpty(bookInfoNodeDetails?.info?.next?.id)) {
                    ToastUtils.show(this@ShowKnowledgePointDetailsSanJiPage, "已是最后一页")
                } else {
                    getNodeDetails(
                        true,
                        bookInfoNodeDetails?.info?.next?.id,
                        knowledgePointListSanJiResult
                    )
                }
            }
        })
        mDataBinding?.openCatalogueTextView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                showCatalogue()
            }
        })

        mDataBinding?.sharedTextView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                sharedAction()
            }
        })
        // WebView setup is wrapped so that a failure there does not stop the list load on the next
        // statement.
        try {
            initWebView()
        } catch (e: Exception) {
        }


        getKnowledgeListContinue()
    }

    /**
     * Requests the list again on every open and shows the dialog only for a non-empty list.
     * Choosing an entry dismisses the dialog and loads that entry's id through getNodeDetails.
     */
    private fun showCatalogue() {
        showProgressDialog()
        // Each call registers one more observer, tied to this activity's lifecycle.
        mainTabViewModel?.getKnowledgePointListSanJi()?.observe(this, {
            if (!isFinishing) {
                dismissProgressDialog()
                // The dialog is dismissed before this check, so an empty result closes the spinner
                // and keeps the previously stored list.
                if (it?.info?.list.isNullOrEmpty()) return@observe
                this.knowledgePointListSanJiResult = it
                if (readerCatalogueDialog == null) {
                    readerCatalogueDialog = ReaderCatalogueDialog(this)
                }
                // The history value from the same response is handed to the dialog alongside the
                // entries; the callback's second argument is unused.
                readerCatalogueDialog?.setListData(
                    it?.info?.list,
                    it?.info?.history
                ) { catalogueNodeChildBean, _ ->
                    readerCatalogueDialog?.dismiss()
                    getNodeDetails(true, catalogueNodeChildBean?.id, knowledgePointListSanJiResult)
                }
                readerCatalogueDialog?.show()
            }
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        clearDialog()
    }

    /**
     * Any exception from dismissing during teardown is printed and swallowed, so onDestroy still
     * completes.
     */
    private fun clearDialog() {
        try {
            readerCatalogueDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every emission of the list, not just the first, goes to setKnowledgePointList, which reloads
     * the keyId detail.
     */
    private fun getKnowledgeListContinue() {
        mainTabViewModel?.getKnowledgePointListSanJi()?.observe(this, {
            if (!isFinishing) {
                setKnowledgePointList(it)
            }
        })
    }

    /**
     * Unlike showCatalogue, this stores the list even when it is null or empty, and then always
     * requests the keyId node.
     */
    private fun setKnowledgePointList(knowledgePointList: KnowledgePointListSanJiResult?) {
        knowledgePointListSanJiResult = knowledgePointList
        getNodeDetails(true, keyId, knowledgePointList)
    }

    /**
     * 获取节点具体详情
     */
    private fun getNodeDetails(
        showProgressDialog: Boolean,
        showId: String?,
        knowledgePointList: KnowledgePointListSanJiResult?
    ) {
        // Records the requested id, shows the spinner if asked, and observes the detail request.
        // On the "000000" code, it stores the response, renders it and saves history. On
        // errorCodeLocal "-000002", it shows a fixed server-busy toast. Any other code shows the
        // server's msg. Exceptions are only printed.
        try {
            showDateId = showId
            // An empty id returns before the spinner appears, so no dialog is left open.
            if (showId.isNullOrEmpty()) {
                return
            }

            if (showProgressDialog) {
                showProgressDialog()
            }
            mainTabViewModel?.getKnowledgeDetailSanJi(showId)?.observe(this, {
                if (!isFinishing) {
                    // The dismissal is posted on the WebView 300 ms later, so it happens only when
                    // the binding and its WebView exist.
                    if (showProgressDialog && mDataBinding != null && mDataBinding?.webView != null) {
                        mDataBinding?.webView?.postDelayed({
                            dismissProgressDialog()
                        }, 300)
                    }
                    if ("000000" == it?.code) {
                        bookInfoNodeDetails = it
                        setDetailsInfo(it, knowledgePointList, showDateId)
                        // History is saved only after a successful load, never for failed or empty
                        // requests.
                        saveHistoryNode(showId)
                    } else if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(this@ShowKnowledgePointDetailsSanJiPage, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this@ShowKnowledgePointDetailsSanJiPage, it?.msg)
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 保存历史阅读记录
     */
    private fun saveHistoryNode(showId: String?) {
        // The observer body is empty, so the request's result is ignored.
        mainTabViewModel?.getKnowledgeSaveHistoryResult(showId)?.observe(this, {
        })
    }




    /**
     * Renders the HTML and fills the header. The position number is the 1-based index of the list
     * item whose id equals showDateId: for example, a match at index 2 shows "3". No match shows
     * an empty number. total is shown as sent, and a non-empty title replaces the "详情"
     * placeholder; otherwise the previous title stays.
     */
    private fun setDetailsInfo(
        result: KnowledgePointSanJiDetailsResult?,
        knowledgePointList: KnowledgePointListSanJiResult?,
        showDateId: String?
    ) {

        setWebViewContent(result)

        var showNumber = ""
        try {
            if (!knowledgePointList?.info?.list.isNullOrEmpty()) {
                knowledgePointList?.info?.list?.let {
                    // The loop does not stop at the first match, so if ids repeat, the last
                    // matching position wins.
                    for ((index, value) in it.withIndex()) {
                        if (TextUtils.equals(value?.id, showDateId)) {
                            // An empty showDateId never yields a number, even if some list item
                            // also has an empty id.
                            if (!TextUtils.isEmpty(showDateId)) {
                                showNumber = (index + 1).toString()
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!TextUtils.isEmpty(showNumber)) {
            mDataBinding?.numberTextView?.text = showNumber
        } else {
            mDataBinding?.numberTextView?.text = ""
        }
        if (!TextUtils.isEmpty(result?.info?.total)) {
            mDataBinding?.allNumberTextView?.text = result?.info?.total
        } else {
            mDataBinding?.allNumberTextView?.text = ""
        }
        if (!TextUtils.isEmpty(result?.info?.title)) {
            mDataBinding?.titleCenterTextView?.text = result?.info?.title
        }
    }

    /**
     * Non-empty content shows the WebView, blanks it, and loads the prepared HTML 50 ms later.
     * Empty content hides the WebView.
     */
    private fun setWebViewContent(result: KnowledgePointSanJiDetailsResult?) {
        try {
            if (!TextUtils.isEmpty(result?.info?.content)) {
                mDataBinding?.webView?.visibility = View.VISIBLE
                // Loading about:blank first clears the previous point's page before the delayed
                // HTML load replaces it.
                mDataBinding?.webView?.loadUrl("about:blank")
                mDataBinding?.webView?.postDelayed({
                    //添加图片的适配代码,添加样式代码
                    var htmlContent = (result?.info?.content?.replace("<img", "<img style=max-width:100%;height:auto"))
                    if (htmlContent != null) {
                        htmlContent = htmlContent
                            .replace("<p><br></p>", "<div style=\"height: 10px;\"></div>")
                    } else {
                        htmlContent = null
                    }
                    // Appends a 30px spacer at the bottom before the adapter pass.
                    htmlContent += "<div style=\"height: 30px;\"></div>"
                    htmlContent = HtmlContentAdapterSanJi.adaptHtmlForWebView(htmlContent)
                    if (!TextUtils.isEmpty(htmlContent)) {
                        // The page is loaded only if the adapted HTML is non-empty, as text/html
                        // in utf-8 with no base URL.
                        mDataBinding?.webView?.loadDataWithBaseURL(
                            null,
                            htmlContent!!,
                            "text/html",
                            "utf-8",
                            null
                        )
                    }
                }, 50)
            } else {
                mDataBinding?.webView?.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun buildCss(): String {
        return "<style> body {\n" +
                "                                margin: 0;\n" +
                "                                padding-left: 20px;\n" +
                "                                padding-right: 20px;\n" +
                "                            }p {\n" +
                "    margin: 4px;\n" +
                "    padding: 0;\n" +
                "}</style>"
    }


    /**
     * Registers wvi under the name androidWebView, which the injected image script calls, and
     * configures the WebView settings and clients. Of the callbacks, only openImages does
     * anything; every other one has an empty body.
     */
    private fun initWebView() {
        //提供给JS调用的接口
        wvi = WebViewInterface(this)
        wvi.setWebViewInterfaceCallBack(object : WebViewInterface.WebViewInterfaceCallBack {
            override fun openWechatAppPay(payJsonInfo: String?) {
            }

            override fun openWebViewH5(url: String?, title: String?) {
            }

            override fun closeWebViewPage() {
            }

            override fun callPhone(url: String?) {
            }

            override fun openWechatMin(url: String?) {
            }

            override fun openWebViewH5(url: String?, title: String?, closeWebViewPage: String?) {
            }

            override fun savePictureToAlbum(url: String?) {
            }

            override fun shareWechatWeb(content: String?) {
            }

            override fun shareWechatCircleWeb(content: String?) {
            }

            override fun openLocalPage(url: String?) {
            }

            override fun openImages(currentImgUrl: String?) {
                // Taps that arrive while the activity is finishing are ignored.
                if (isFinishing) return
                showImageInWebView(currentImgUrl)
            }

            override fun openBrowser(url: String?) {
            }

            override fun setToolBarColor(url: String?) {
            }

        })
        // the page's own HTML loads without a base URL (about:blank); a page it links to gets no answers
        wvi.setOpenedUrl("about:blank")
        //添加js交互接口类
        mDataBinding?.webView
            ?.addJavascriptInterface(wvi, "androidWebView")
        val webSetting = mDataBinding?.webView?.settings
        webSetting?.apply {
            // JavaScript must stay on, because both injected scripts and the androidWebView bridge
            // depend on it.
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            useWideViewPort = true
            loadWithOverviewMode = true
            builtInZoomControls = true
            displayZoomControls = false
            // 支持缩放
            setSupportZoom(true)
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            domStorageEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // Cross-origin and same-origin access from file URLs is off, while content-provider
            // access stays on.
            allowUniversalAccessFromFileURLs = false//File协议跨域问题
            allowFileAccessFromFileURLs = false
            allowContentAccess = true //允许访问Content Provider资源
            loadsImagesAutomatically = true //支持自动加载图片
            // With LOAD_NO_CACHE, resources are fetched from the network on every load instead of
            // from the cache.
            cacheMode = WebSettings.LOAD_NO_CACHE//不使用缓存
            databaseEnabled = true //开启数据库存储
        }
        mDataBinding?.webView?.webChromeClient = webChromeClient
        mDataBinding?.webView?.webViewClient = webViewClient
    }

    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Every page start, including the about:blank reset, reports its URL to wvi.
            wvi.setShownUrl(url)
        }
    }

    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Each time a load reaches 100 percent, including the about:blank load, the click
            // script and margin script are scheduled again. Because the click script assigns
            // onclick rather than adding listeners, repeats replace the handlers instead of
            // stacking them.
            if (newProgress == 100 && !this@ShowKnowledgePointDetailsSanJiPage.isFinishing) {
                setClickEvent()
                //去除页面元素的左侧缩进
                injectAdaptationScripts(mDataBinding?.webView)
            }
        }

        override fun onReceivedTitle(view: WebView?, titleValue: String?) {
            super.onReceivedTitle(view, titleValue)
        }

    }


    /**
     * After 300 ms, runs a script that sets margin-left, margin-right and text-indent to 0px on
     * every element, then strips margin-left and text-indent declarations from inline styles. For
     * example, style "margin-left: 2em; color: red" ends up keeping color: red and margin-right:
     * 0px, with no margin-left or text-indent declaration left.
     */
    private fun injectAdaptationScripts(webView: WebView?) {
        try {
            // The delay is posted on the binding's WebView, but the script runs on the webView
            // argument.
            mDataBinding?.webView?.postDelayed({
                webView?.evaluateJavascript("""
(function() {
    // 强制重置所有元素的margin-left
    var allElements = document.getElementsByTagName('*');
    for (var i = 0; i < allElements.length; i++) {
        var element = allElements[i];
        element.style.marginLeft = '0px';
        element.style.marginRight = '0px';
        element.style.textIndent = '0px';
        
        // 处理内联样式
        var inlineStyle = element.getAttribute('style');
        if (inlineStyle) {
            // 使用正则表达式移除margin-left相关样式
            inlineStyle = inlineStyle.replace(/margin-left\s*:\s*[^;!]*[;!]?/g, '');
            inlineStyle = inlineStyle.replace(/text-indent\s*:\s*[^;!]*[;!]?/g, '');
            inlineStyle = inlineStyle.replace(/margin-left\s*!important/g, '');
            element.setAttribute('style', inlineStyle);
        }
    }
    
    // 特别处理包含margin-left样式的元素
    var elementsWithMargin = document.querySelectorAll('[style*="margin-left"], [style*="text-indent"]');
    for (var j = 0; j < elementsWithMargin.length; j++) {
        var el = elementsWithMargin[j];
        el.style.marginLeft = '0px';
        el.style.textIndent = '0px';
    }
})()
""".trimIndent(), null)
            }, 300)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置图片点击事件
     */
    private fun setClickEvent() {
        // Scheduled 350 ms after load completes, which is just after the margin script's 300 ms
        // delay.
        try {
            if (isFinishing) return
            mDataBinding?.webView?.postDelayed({
                //添加点击图片监听（点击后查看大图）
                addImageClickListener()
            }, 350)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addImageClickListener() {
        try {
            // Collects every img src into imgUrls and gives each image an onclick that calls
            // androidWebView.openImages with its own src and that array. On this page, the handler
            // receives the single URL.
            mDataBinding?.webView?.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); var imgUrls = [];" +
                    "for(var i=0;i<objs.length;i++)  "+
                    "{   " +
                    "imgUrls[i] =objs[i].src;    "+
                    "objs[i].onclick=function()  "+
                    "    {          "+
                    "window.androidWebView.openImages(this.src,imgUrls);  " +
                    "    }  "+
                    "}" +
                    "})()")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showImageInWebView(picUrl: String?) {
        try {
            // A null or empty URL, or one of 200 characters or more, opens nothing.
            if (picUrl.isNullOrEmpty()) {
                return
            }
            if (picUrl.length < 200) {
                // After a 200 ms delay posted on contentLayout, routes to the single-picture page
                // with the URL under KEY_PIC_URL.
                mDataBinding?.contentLayout?.postDelayed(Runnable {
                    if (!TextUtils.isEmpty(picUrl)) {
                        val bundle = Bundle()
                        bundle.putString("KEY_PIC_URL", picUrl)
                        RouteUtils.navigation("/needLoginShowImages/showOnePicturePage", this, bundle, false)
                    }
                }, 200)
            }
        } catch (e: Exception) {
        }
    }


    private fun sharedAction() {
        // Any exception raised while building or sending the share is printed and swallowed.
        try {
            shareWechatMini()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun shareWechatMini() {
        // Shares only when the current detail has both a path and a program_id; otherwise the
        // share button does nothing.
        if (!TextUtils.isEmpty(bookInfoNodeDetails?.info?.path)
            && !TextUtils.isEmpty(bookInfoNodeDetails?.info?.program_id)
        ) {
            // 资源URL的网页版地址，如果分享图片则可不填
            val umMin = UMMin("http://wap.sample-site.example")
            // 图片，可以是Bitmap、网络图片、resId、UM图片等类型
            val screenshotImageFile: File? = getScreenshotImageFile()
            var umImage: UMImage? = null
            // The thumbnail is optional. Without a screenshot file, umImage stays null, the
            // compressFormat assignment is skipped by the safe call, and the thumb is set to null.
            if (screenshotImageFile != null && screenshotImageFile.exists()) {
                umImage = UMImage(this, screenshotImageFile)
            }
            umImage?.compressFormat = Bitmap.CompressFormat.PNG
            umMin.thumb = umImage
            // 小程序消息标题
            if (!TextUtils.isEmpty(bookInfoNodeDetails?.info?.title)) {
                umMin.title = bookInfoNodeDetails?.info?.title
            } else {
                // A missing title falls back to a fixed book name.
                umMin.title = "必备知识点1000条"
            }
            // 小程序消息描述
            umMin.description = "知识分享"
            // 小程序页面路径
            umMin.path = bookInfoNodeDetails?.info?.path
            // 小程序原始id,在微信平台查询
            umMin.userName = bookInfoNodeDetails?.info?.program_id

            ShareAction(this)
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .share()
        }
    }

    /**
     * Draws the WebView at its current size into an ARGB_8888 bitmap, then scales it to exactly
     * 450×560 regardless of aspect ratio, and writes it as a PNG to a new file. For example, a
     * 1080×1920 view scales by about 0.4167 horizontally and 0.2917 vertically. Any exception is
     * printed, and the file reference at that point is returned, which may be null.
     */
    private fun getScreenshotImageFile(): File? {
        var savedFile: File? = null
        try {
            // Build bitmap
            val bitMapSource = mDataBinding?.webView
            // A null binding or WebView throws here and is caught below, so the method returns
            // null before any file is created.
            checkNotNull(bitMapSource)
            // A view that has not been laid out has width or height 0, which makes createBitmap
            // throw; that case also returns null.
            val bitmap = Bitmap.createBitmap(
                bitMapSource.width,
                bitMapSource.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            bitMapSource.draw(canvas)
            savedFile = FileUtil.createPngFileByMillis()
            val ivWidth = 450.0f
            val ivHeight = 560.0f
            val scaleWidth: Float = ivWidth / bitmap.width
            val scaleHeight: Float = ivHeight / bitmap.height
            val matrix = Matrix()
            matrix.postScale(scaleWidth, scaleHeight)
            val bitmap2 =
                Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    matrix,
                    true
                )
            // PNG is lossless, so the quality value of 100 is ignored by the encoder.
            bitmap2.compress(Bitmap.CompressFormat.PNG, 100, FileOutputStream(savedFile))
            bitmap2.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return savedFile
    }
}

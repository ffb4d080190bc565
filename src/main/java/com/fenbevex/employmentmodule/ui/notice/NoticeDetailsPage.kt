/*
 * Shows a notice's original web page inside a WebView, using the URL passed to the activity under
 * the "KEY_WEB_URL" extra, and can hand the same URL to an external browser. getIntentData stores
 * the URL in webViewUrl. onCreate binds the layout and calls initView, which configures the
 * WebView, loads webViewUrl if it is not empty and attaches the two clients. The clients show a
 * progress dialog when a page starts and hide it once loading passes 70 percent. onDestroy tears
 * the WebView down.
 */
package com.fenbevex.employmentmodule.ui.notice

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil

import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.employmentmodule.R
import com.fenbevex.employmentmodule.databinding.ActivityWebviewNoticeBinding

/**
 * 公告原文详情
 */
class NoticeDetailsPage : BaseLibActivity() {

    /**
     * Set in onCreate; every access uses safe calls, so calls made while it is null do nothing.
     */
    private var mDataBinding: ActivityWebviewNoticeBinding? = null

    /**
     * Starts as an empty string and is only replaced by a non-empty extra; loading and openBrowser
     * both skip when it is empty.
     */
    private var webViewUrl: String? = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_webview_notice)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        initView()
    }

    /**
     * A missing or empty extra leaves webViewUrl at its default, so the page stays blank.
     */
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)

        // 读取的是Activity自身的intent，而不是参数
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_WEB_URL"))) {
            webViewUrl = this.intent?.getStringExtra("KEY_WEB_URL")
        }

    }

    private fun initView() {

        // These views come from the base library's title bar; safe calls keep a layout without
        // them from crashing.
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener {
            finish()
        }

        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.apply {
            text = "公告原文"
        }


        mDataBinding?.openBrowserTextView?.setOnClickListener {
            openBrowser()
        }

        // 设置默认字体大小 禁止修改
        mDataBinding?.webView?.settings?.apply {
            // 100 fixes text scaling at 100 percent, so the system font-size setting does not
            // enlarge the page text.
            setTextZoom(100)
        }


        mDataBinding?.webView?.settings?.apply {
            this.javaScriptEnabled = true
            // 支持通过JS打开新窗口
            javaScriptCanOpenWindowsAutomatically = true

            // 设置是否允许webview使用File协议
            allowFileAccess = true
            // 设置html中的video可以自动播放
            mediaPlaybackRequiresUserGesture = false
            // 加载H5布局方式
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            // 支持缩放
            builtInZoomControls = true
            // 设置可以支持缩放按钮（非必须）
            setSupportZoom(true)
            // 不显示缩放按钮
            displayZoomControls = false
            // 自适应屏幕
            useWideViewPort = true
            //支持多窗口
            setSupportMultipleWindows(true)
            // 自适应屏幕
            loadWithOverviewMode = true
            //设置是否开启数据库存储
            databaseEnabled = true
            //设置是否开启DOM存储
            domStorageEnabled = true

            //设置是否开启定位
            setGeolocationEnabled(true)
            // 提高渲染优先级
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            // Every load goes to the network and ignores any cached copy.
            cacheMode = WebSettings.LOAD_NO_CACHE
            pluginState = WebSettings.PluginState.ON
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            allowUniversalAccessFromFileURLs = false
            allowFileAccessFromFileURLs = false
            allowContentAccess = true

        }

        // TextUtils.isEmpty is true for both null and "", so webViewUrl is non-null inside this
        // branch, which the !! relies on.
        if (!TextUtils.isEmpty(webViewUrl)) {
            //加载网络
            mDataBinding?.webView?.loadUrl(webViewUrl!!)
        }


        //这个方法主要是用来监听处理网页上的一些JavaScript事件，比如alert对话框，confirm对话框，web页面JS事件的监听，网页面加载进度条等
        mDataBinding?.webView?.webChromeClient = webChromeClient
        ///WebViewClient就是帮助WebView去处理各种通知事件。
        mDataBinding?.webView?.webViewClient = webViewClient


    }

    /**
     * Initialized when the activity is constructed, so it already exists when initView assigns it.
     */
    private val webChromeClient = object : WebChromeClient() {

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)

            if (!isFinishing) {
                // The dialog closes at 71 percent or more; a page stuck at 70 keeps it open,
                // because onPageFinished does not dismiss it.
                if (newProgress > 70) {
                    dismissProgressDialog()
                }
            }
        }
    }

    /**
     * WebViewClient就是帮助WebView去处理各种通知事件
     */
    private val webViewClient = object : WebViewClient() {

        // Any certificate error cancels the request, and the error page is never shown.
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // 证书校验失败时终止加载
            handler?.cancel()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Runs for every page start, including later navigations, so the dialog reappears
            // until progress passes 70 again.
            showProgressDialog()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)


        }


        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

            // Returns the default, so links keep loading inside this WebView.
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * 打开第三方浏览器
     */
    private fun openBrowser() {
        // If no app can handle ACTION_VIEW, startActivity throws ActivityNotFoundException; the
        // catch swallows it and the tap does nothing.
        try {
            if (!TextUtils.isEmpty(webViewUrl)) {
                val uri = Uri.parse(webViewUrl!!)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }

        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        destroyWebView()
    }

    /**
     * 销毁WebView
     */
    private fun destroyWebView() {
        // destroy() comes last because the WebView cannot be used after it; any exception during
        // teardown is ignored.
        try {

            mDataBinding?.webView?.settings?.javaScriptEnabled = false


            mDataBinding?.webView?.clearHistory()
            mDataBinding?.webView?.removeAllViews()
            mDataBinding?.webView?.destroy()
        } catch (e: Exception) {
        }
    }


}

/*
 * Hosts a web payment page in a WebView and hands off to WeChat or Alipay when the page navigates
 * to them, then asks the server for the order's pay state. getPayInfo reads the page URL, order
 * id, optional Referer and paper-book flags from the launch intent and loads the page with a
 * Referer header. WeChat is opened by an intent and checked on the next onResume, while Alipay
 * URLs are taken over by PayTask, whose callback runs the same check. Page titles, read by the
 * WebChromeClient and by injected script, close the screen when they contain known error phrases.
 * checkPayState shows a toast, posts an event on success, may open a paper-book result page, and
 * then finishes.
 */
package com.fenbevex.baselibmodule.pay

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alipay.sdk.app.PayTask
import com.fenbevex.baselibmodule.R
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.databinding.ActivityPayH5Binding
import com.fenbevex.baselibmodule.javabeen.pay.status.PayStatusResult
import com.fenbevex.baselibmodule.pay.h5.PayWebInterface
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils

import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

import org.greenrobot.eventbus.EventBus

class H5PayWebViewPage : BaseLibActivity() {

    /**
     * Its contentLayout serves as the main-thread poster for every delayed step, so if the binding
     * is null those steps are skipped without error.
     */
    var mDataBinding: ActivityPayH5Binding? = null

    /**
     * Source of the getOrderPayStateNew LiveData that checkPayState observes.
     */
    private var payViewModel: PayViewModel? = null

    //界面是否可见，可见时才查询微信支付结果
    private var isItVisible = false

    //跳转过微信H5，为true，需要检测微信支付回调
    private var mIsOpenedWX = false
    /**
     * Read only when isPaperBook is true, and then only passed on as an extra to the result page.
     */
    private var isShowPaperBookResult = false

    //是否是纸质书
    private var isPaperBook = false
    private var selectedPayType: String? = ""
    /**
     * Kept when the intent's referer extra is empty, so a later onNewIntent without one reuses the
     * earlier value.
     */
    private var mReferer: String? = "http://pay-referer.example"
    private var payUrl: String? = ""
    /**
     * Order id for the pay-state query; checkPayState finishes at once without querying when it is
     * empty.
     */
    private var nid: String? = ""

    private var webView: WebView? = null
    /**
     * Main-looper handler for the delayed WeChat check; clearView empties it so no check runs
     * after destroy.
     */
    private val checkWechatPayHandle = Handler(Looper.getMainLooper())
    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            if (!isFinishing && !TextUtils.isEmpty(title)) {
                LogDebug.d("H5PayWebViewPage_title:$title")
                //商家参数格式有误，直接finish
                if (title != null && title.contains("商家参数格式有误")) {
                    closeDialogAndFinish()
                }
            }
        }
    }

    private val webViewClient: WebViewClient = object : WebViewClient() {
        // Cancels the load instead of proceeding past the certificate error, then closes the
        // screen.
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            handler?.cancel()
            closeDialogAndFinish()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            LogDebug.d("H5PayWebViewPage_onPageStarted")
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            LogDebug.d("H5PayWebViewPage_onPageFinished")
            // Runs after every page finish, so each loaded page gets its title scanned by the
            // injected script.
            getPageTitle()
        }

        // This older overload closes on any reported error without checking the frame, unlike the
        // request-based overload below.
        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            closeDialogAndFinish()
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Returning true for every URL stops the WebView from loading on its own; non-payment
            // URLs are reloaded here so the Referer header goes with them. An empty URL loads
            // nothing.
            if (!TextUtils.isEmpty(url)) {
                //跳转微信
                if (url!!.startsWith("weixin://wap/pay?")) {
                    payWithWX(url)
                    return true
                } else if (payWithAli(url)) {
                    //跳转支付宝
                    return true
                } else if (!TextUtils.isEmpty(mReferer)) {
                    val extraHeaders: MutableMap<String, String> = HashMap()
                    extraHeaders["Referer"] = mReferer!!
                    view?.loadUrl(url, extraHeaders)
                } else {
                    view?.loadUrl(url)
                }
            }
            return true
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            // Failures of subresources such as images or scripts are ignored; only a failed main
            // page closes the screen.
            if (request.isForMainFrame) {
                closeDialogAndFinish()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_pay_h5)
        payViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(PayViewModel::class.java)
        //状态栏字体置黑
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        // Stays visible until closeDialogAndFinish or the pay-state result dismisses it.
        showProgressDialog()
        // Must run before getPayInfo, which loads into webView; in the other order the null-safe
        // loadUrl would silently load nothing.
        initView()
        getPayInfo()
        LogDebug.d("H5PayWebViewPage_payUrl:$payUrl")
        LogDebug.d("H5PayWebViewPage_mReferer:$mReferer")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        getPayInfo()
    }

    /**
     * 获取参数
     */
    private fun getPayInfo() {
        if (intent != null) {
            payUrl = intent?.getStringExtra("keypayurl")
            nid = intent?.getStringExtra("keypayid")
            if (!TextUtils.isEmpty(intent?.getStringExtra("keypayurlreferer"))) {
                mReferer = intent?.getStringExtra("keypayurlreferer")
            }
            // Both flags default to false when the extras are missing.
            isShowPaperBookResult = intent != null && intent.getBooleanExtra("KEY_IS_SHOW_PAPER_BOOK_RESULT", false)
            isPaperBook = intent != null && intent.getBooleanExtra("KEY_IS_PAPER_BOOK", false)
            selectedPayType = intent?.getStringExtra("keyselectedpaytype")
        }
        // With no URL nothing is loaded and the progress dialog stays up.
        if (!TextUtils.isEmpty(payUrl)) {
            if (!TextUtils.isEmpty(mReferer)) {
                val extraHeaders: MutableMap<String, String> = HashMap()
                extraHeaders["Referer"] = mReferer!!
                webView?.loadUrl(payUrl!!, extraHeaders)
            } else {
                webView?.loadUrl(payUrl!!)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isItVisible = true
        //如果支付中调起微信，进行回调检验
        if (mIsOpenedWX) {
            // Cleared before checking, so only the first resume after opening WeChat triggers a
            // query.
            mIsOpenedWX = false
            checkWechatPayResult()
        }
    }

    /**
     * 查询微信支付结果
     */
    private fun checkWechatPayResult() {
        // After 300 ms the visibility flag is checked again; if onStop ran in between, no query is
        // made.
        checkWechatPayHandle.postDelayed({
            if (isItVisible) {
                checkPayState()
            }
        }, 300)
    }

    override fun onStop() {
        super.onStop()
        isItVisible = false
    }


    private fun initView() {
        webView = WebView(this)
        webView?.settings?.apply {
            // A text zoom of 100 keeps page text at its designed size whatever the system font
            // scale is.
            textZoom = 100
            // JavaScript is needed both by the payment page and by the title script injected in
            // getPageTitle.
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            builtInZoomControls = true
            setSupportZoom(true)
            displayZoomControls = false
            cacheMode = WebSettings.LOAD_NO_CACHE
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            allowUniversalAccessFromFileURLs = false
            allowFileAccessFromFileURLs = false
            allowContentAccess = true
        }
        webView?.webChromeClient = webChromeClient
        webView?.webViewClient = webViewClient
        val webInterface = PayWebInterface()
        // The script from getPageTitle delivers the page's title element text through
        // backWechatH5Title.
        webInterface.setWebAppInterfaceCallback(object : PayWebInterface.WebAppInterfaceCallback {
            override fun backWechatH5Title(title: String) {
                if (!isFinishing) {
                    checkWechatH5Title(title)
                }
            }
        })
        // This name must match window.androidWebView in the script that getPageTitle injects.
        webView?.addJavascriptInterface(webInterface, "androidWebView")
    }

    private fun checkWechatH5Title(title: String) {
        try {
            // JavaScript interface calls arrive on a WebView background thread, so the work is
            // posted to the main thread before toasting or finishing.
            mDataBinding?.contentLayout?.postDelayed({
                if (!isFinishing && !TextUtils.isEmpty(title)) {
                    showWechatErrorTitle(title)
                    LogDebug.d("H5PayWebViewPage_title:$title")
                    // Any of these phrases in the page title means the payment cannot continue, so
                    // the screen closes after the toast.
                    if (title.contains("已失效") || title.contains("商家存在未配置的参数") || title.contains("商家参数格式有误")) {
                        closeDialogAndFinish()
                    }
                }
            }, 300)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示微信error弹窗
     */
    private fun showWechatErrorTitle(title: String?) {
        try {
            if (!TextUtils.isEmpty(title)) {
                ToastUtils.show(this, title)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 解析微信H5，获取title
     */
    private fun getPageTitle() {
        try {
            if (!isFinishing) {
                mDataBinding?.contentLayout?.postDelayed({
                    // Reads the text of the first element with class "title"; if there is none, no
                    // callback is made.
                    webView?.loadUrl("javascript:(function(){var elements = document.getElementsByClassName(\"title\"); if (elements.length > 0) { var value = elements[0].textContent; window.androidWebView.backWechatH5Title(value);  } })()")
                }, 300)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 结束界面
     */
    private fun closeDialogAndFinish() {
        // The isFinishing guard means repeated error callbacks dismiss and finish only once.
        if (!isFinishing) {
            dismissProgressDialog()
            finish()
        }
    }

    private fun isInstalledByAppName(pkgName: String?): Boolean {
        if (!TextUtils.isEmpty(pkgName)) {
            try {
                val packageManager = packageManager
                // Throws when the package is absent, which the catch turns into false.
                packageManager.getPackageInfo(pkgName!!, 256)
                return true
            } catch (ignore: Exception) {
            }
        }
        return false
    }

    private fun payWithWX(url: String?): Boolean {
        //跳转微信
        if (!isInstalledByAppName("com.tencent.mm")) {
            // Without WeChat installed, the toast is shown, the screen closes and the method
            // returns false.
            ToastUtils.show(this, "请先安装微信！")
            finish()
        } else {
            val finished = AtomicBoolean()
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                // Set only after a successful launch, so onResume knows to query the pay state
                // when the user returns.
                mIsOpenedWX = true
            } catch (e: Exception) {
                e.printStackTrace()
                // Set only when startActivity throws, for example when no app handles the weixin
                // scheme.
                finished.set(true)
            } finally {
                if (finished.get()) {
                    if (!isFinishing) {
                        finish()
                    }
                }
            }
            if (!finished.get()) {
                return true
            }
        }
        return false
    }

    private fun payWithAli(url: String?): Boolean {
        // Returns whether PayTask took over the URL; after payment its callback calls
        // checkPayState, which posts itself to the main thread, so the thread the callback runs on
        // does not matter.
        return PayTask(this)
            .payInterceptorWithUrl(
                url,
                true
            ) { payH5Result -> checkPayState() }
    }

    private fun checkPayState() {
        // LiveData.observe must be called on the main thread, hence the post.
        mDataBinding?.contentLayout?.post {
            if (TextUtils.isEmpty(nid)) {
                finish()
                return@post
            }
            //开启弹窗
            showProgressDialog()
            // Each call adds a new observer tied to this activity's lifecycle, so results are not
            // delivered after it is destroyed.
            val payStateResult = payViewModel?.getOrderPayStateNew(nid)
            payStateResult?.observe(this@H5PayWebViewPage, Observer { result ->
                if (!isFinishing) {
                    dismissProgressDialog()
                    // "000000" is the only code that shows a success toast (the server msg, or a
                    // default text) and posts H5_PAY_SUCCEED; "-000002" in errorCodeLocal shows a
                    // generic retry message, and any other result shows msg.
                    if ("000000" == result?.code) {
                        if (!TextUtils.isEmpty(result?.msg)) {
                            ToastUtils.show(this@H5PayWebViewPage, result?.msg.toString() + "")
                        } else {
                            ToastUtils.show(this@H5PayWebViewPage, "支付成功")
                        }
                        //发送支付成功事件
                        EventBus.getDefault().post(EventBusMsg("H5_PAY_SUCCEED"))
                    } else if ("-000002" == result?.errorCodeLocal) {
                        ToastUtils.show(this@H5PayWebViewPage, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this@H5PayWebViewPage, result?.msg)
                    }
                    // The 500 ms delay leaves the toast on screen before the activity closes; the
                    // paper-book route is opened before finish.
                    mDataBinding?.contentLayout?.postDelayed({
                        if (!isFinishing) {
                            checkIsOpenPaperBookResult(result)
                            finish()
                        }
                    }, 500)
                }
            })
        }
    }

    //是否跳转纸质书提交结果页
    private fun checkIsOpenPaperBookResult(result: PayStatusResult?) {
        if (isPaperBook) {
            // Navigates only for paper-book orders whose result carries a non-empty order_id;
            // otherwise the screen just finishes.
            if (!TextUtils.isEmpty(result?.info?.order_id)) {
                val bundle = Bundle()
                bundle.putString(
                    "KEY_ID",
                    result?.info?.order_id
                )
                if (isShowPaperBookResult) {
                    // Added only when true, so the target page sees the key absent rather than
                    // false.
                    bundle.putBoolean(
                        "KEY_IS_SHOW_PAPER_BOOK_RESULT",
                        true
                    )
                }
                RouteUtils.navigation(
                    "/needLoginCreditsMall/buyCreditMallGoodsPaperBookSucceedPage",
                    this,
                    bundle,
                    false
                )
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        clearView()
    }

    private fun clearView() {
        try {
            if (webView != null) {
                webView?.destroy()
            }
            // Removes the pending WeChat check, and any exception during teardown is swallowed.
            checkWechatPayHandle.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
        }

    }
}

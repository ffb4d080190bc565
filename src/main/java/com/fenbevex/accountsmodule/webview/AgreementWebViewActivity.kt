/*
 * Shows one agreement document in a WebView. getIntentData fills webViewUrlId and webViewTitle
 * from intent extras. initView puts the title in the shared title bar and sets up the WebView.
 * requestAgreement observes SettingViewModel's agreement result and loads the URL picked by the
 * id, and onDestroy tears the WebView down.
 */
package com.fenbevex.accountsmodule.webview

import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.databinding.ActivityWebviewAgreementBinding
import com.fenbevex.accountsmodule.setting.SettingViewModel
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.agreement.AgreementResult
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils

/**
 * 协议页面: 用户协议、隐私政策、注销协议
 * keywebviewurlid: "1" 隐私政策, "2" 用户协议, "3" 注销协议; keywebviewtitle: 标题
 */
class AgreementWebViewActivity : BaseLibActivity() {

    private var mDataBinding: ActivityWebviewAgreementBinding? = null
    private var settingViewModel: SettingViewModel? = null

    /**
     * Empty by default. An id other than "1", "2" or "3" falls through the when to an empty URL,
     * so the page stays blank.
     */
    private var webViewUrlId: String? = ""
    private var webViewTitle: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_webview_agreement)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        settingViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(SettingViewModel::class.java)
        initView()
        requestAgreement()
    }

    /**
     * Only non-empty extras replace the current values, so a missing or empty extra keeps the
     * earlier value, which starts as an empty string.
     */
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("keywebviewurlid"))) {
            webViewUrlId = getIntent()?.getStringExtra("keywebviewurlid")
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("keywebviewtitle"))) {
            webViewTitle = getIntent()?.getStringExtra("keywebviewtitle")
        }
    }

    private fun initView() {
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener {
            finish()
        }
        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = webViewTitle
        // A fixed text zoom of 100 keeps the page size apart from the system font scale. File
        // access is off while JavaScript stays on, and with no cache each load fetches the page
        // again.
        mDataBinding?.webView?.settings?.run {
            textZoom = 100
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            allowFileAccess = false
            allowUniversalAccessFromFileURLs = false
            allowFileAccessFromFileURLs = false
        }
        mDataBinding?.webView?.webViewClient = object : WebViewClient() {
            // Any certificate error cancels the load, so the page stays empty instead of showing
            // content.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                handler?.cancel()
            }
        }
    }

    /**
     * 拉取协议地址, 按 keywebviewurlid 选出要打开的那一份
     */
    private fun requestAgreement() {
        showProgressDialog()
        settingViewModel?.getAgreementResult()?.observe(this) { result: AgreementResult? ->
            dismissProgressDialog()
            // The dialog is dismissed first so it closes even when the result arrives after the
            // user has left. The return then skips loading and toasts on a finishing activity.
            if (isFinishing) return@observe
            if ("000000" == result?.code) {
                val url = when (webViewUrlId) {
                    "1" -> result?.info?.priv_agreement
                    "2" -> result?.info?.user_agreement
                    "3" -> result?.info?.canc_agreement
                    else -> ""
                }
                // The else branch and a missing field both give an empty or null url, which is
                // skipped, so the !! only ever sees a non-empty string.
                if (!TextUtils.isEmpty(url)) {
                    mDataBinding?.webView?.loadUrl(url!!)
                }
            } else if ("-000002" == result?.errorCodeLocal) {
                ToastUtils.show(this, "服务器开小差了,请稍后再试！")
            } else {
                ToastUtils.show(this, result?.msg)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Teardown runs after super.onDestroy. JavaScript is switched off and history and child
        // views are cleared before destroy, and any exception thrown here is ignored.
        try {
            mDataBinding?.webView?.settings?.javaScriptEnabled = false
            mDataBinding?.webView?.clearHistory()
            mDataBinding?.webView?.removeAllViews()
            mDataBinding?.webView?.destroy()
        } catch (e: Exception) {
        }
    }
}

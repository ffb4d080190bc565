/*
 * Shows the splash layout and, until the user has agreed once, an in-page privacy panel whose two
 * link spans open the agreement pages. A stored boolean skips the panel on later launches. After
 * agreement, startApp fires three fetches that save their results to MMKV for the main tab and
 * schedules the jump to the main tab on a main-thread Handler. onDestroy clears that Handler and
 * goMainTab checks isFinishing, so a closed splash does not open the main tab. A push payload read
 * in getIntentData is carried over in the route bundle.
 */
package com.fenbevex.assistant.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.fenbevex.assistant.R
import com.fenbevex.assistant.databinding.ActivitySplashBinding
import com.fenbevex.assistant.splash.dialog.DialogPrivacyPolicyExit
import com.fenbevex.assistant.splash.dialog.PrivacyDialogCallBack
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.javabeen.BaseResultInfoString
import com.fenbevex.baselibmodule.javabeen.navigation.NavigationLabelResult
import com.fenbevex.baselibmodule.utils.AppExitBase
import com.fenbevex.baselibmodule.utils.advertising.AdvertisingViewModel
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.gson.GsonUtils
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rxhttp.RxHttp

/**
 * 启动页：首次启动先同意隐私政策，之后保存版本检查、导航配置和评论开关，再进入主页
 * （主页路由需要登录，未登录时由登录拦截器转到验证码登录页）
 */
class SplashPage : BaseLibActivity() {

    private var mDataBinding: ActivitySplashBinding? = null
    private var advertisingViewModel: AdvertisingViewModel? = null
    //推送点击带过来的消息内容，进入主页后由主页处理
    private var pushDataInfo: String? = null
    /**
     * Bound to the main looper so goMainTab runs on the UI thread; onDestroy removes everything
     * posted here.
     */
    private val splashHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置状态栏字体暗黑色
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        advertisingViewModel = ViewModelProvider.AndroidViewModelFactory(application)
            .create(AdvertisingViewModel::class.java)
        // The key is written true only in agreePrivacyPolicy, so a user who agreed once goes
        // straight to startApp on later launches.
        if (MMKVHelper.getBoolean("PrivacyProtocolKey")) {
            mDataBinding?.layoutPrivacyPolicy?.root?.visibility = View.GONE
            startApp()
        } else {
            showPrivacyPolicy()
        }
    }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // Forwarded to the main tab in goMainTab; null when the intent has no such extra.
        pushDataInfo = intent?.getStringExtra("PUSH_DATA_INFO")
    }

    override fun onDestroy() {
        // Drops the pending goMainTab so it cannot fire after the activity is gone.
        splashHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    //隐私政策弹框
    private fun showPrivacyPolicy() {
        mDataBinding?.layoutPrivacyPolicy?.let { policyLayout ->
            policyLayout.root.visibility = View.VISIBLE
            policyLayout.policyContentTextView.text = getPolicyContent("欢迎使用！请您仔细阅读并充分理解", "，我们将严格按照政策内容使用和保护您的个人信息。点击“同意”即表示您已阅读并同意全部条款。")
            // Without LinkMovementMethod, the ClickableSpans in the text would not receive taps.
            // The transparent highlight keeps a tapped link from being shaded.
            policyLayout.policyContentTextView.movementMethod = LinkMovementMethod.getInstance()
            policyLayout.policyContentTextView.highlightColor = ContextCompat.getColor(this, android.R.color.transparent)
            policyLayout.agreeTextView.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    agreePrivacyPolicy()
                }
            })
            policyLayout.disagreeTextView.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    // Declining does not exit at once; in this code, the app ends only from the
                    // dialog's onClickExit, and the panel stays visible underneath.
                    showPrivacyPolicyExit()
                }
            })
        }
    }

    private fun agreePrivacyPolicy() {
        // Saved before the panel hides and startApp runs, so the panel is skipped on the next
        // launch even if this one is cut short.
        MMKVHelper.putBoolean("PrivacyProtocolKey", true)
        mDataBinding?.layoutPrivacyPolicy?.root?.visibility = View.GONE
        startApp()
    }

    //不同意时提示，可再次查看政策或退出应用
    private fun showPrivacyPolicyExit() {
        DialogPrivacyPolicyExit(this, getPolicyContent("您需要同意", "后才能继续使用，若不同意将退出应用。"), object : PrivacyDialogCallBack {
            override fun onClickExit() {
                AppExitBase.exitAppAll()
            }
        }).show()
    }

    /**
     * Joins before, the two bracketed titles with "和" between them, and after, recording each
     * title's range. With before = "您需要同意" (5 chars), the agreement title spans 5 to 11, "和" sits
     * at 11, the privacy title spans 12 to 18 and after starts at 18. End offsets are exclusive.
     */
    private fun getPolicyContent(before: String, after: String): SpannableStringBuilder {
        val policyStringBuilder = SpannableStringBuilder()
        policyStringBuilder.append(before)
        val agreementStart = policyStringBuilder.length
        policyStringBuilder.append("《用户协议》")
        val agreementEnd = policyStringBuilder.length
        policyStringBuilder.append("和")
        val privacyStart = policyStringBuilder.length
        policyStringBuilder.append("《隐私政策》")
        val privacyEnd = policyStringBuilder.length
        policyStringBuilder.append(after)
        // "2" and "1" reach the agreement page as "keywebviewurlid", and the title goes in as
        // "keywebviewtitle".
        setPolicySpan(policyStringBuilder, agreementStart, agreementEnd, "2", "用户协议")
        setPolicySpan(policyStringBuilder, privacyStart, privacyEnd, "1", "隐私政策")
        return policyStringBuilder
    }

    private fun setPolicySpan(builder: SpannableStringBuilder, start: Int, end: Int, urlId: String, title: String) {
        // Both spans use SPAN_INCLUSIVE_EXCLUSIVE, so text inserted at a title's start would take
        // the span but text at its end would not.
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.blueColour478EFF)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("keywebviewurlid", urlId)
                bundle.putString("keywebviewtitle", title)
                RouteUtils.navigation("/withoutLogin/agreementWebView", this@SplashPage, bundle, false)
            }

            // Left empty so the default link styling (link colour and underline) is not applied,
            // and the title keeps the blue from the ForegroundColorSpan.
            override fun updateDrawState(ds: TextPaint) {
            }
        }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    /**
     * The three fetches start together and are not awaited. The jump happens after
     * SPLASH_SHOW_TIME (1500 ms) whether or not they have answered, so the main tab may read
     * values saved on an earlier launch.
     */
    private fun startApp() {
        getCheckUpdateInfo()
        getNavigationLabel()
        getCommentNoteShow()
        splashHandler.postDelayed({ goMainTab() }, SPLASH_SHOW_TIME)
    }

    //版本检查结果保存到本地，主页据此提示升级
    @Suppress("UNCHECKED_CAST")
    private fun getCheckUpdateInfo() {
        // observe gets this activity as the lifecycle owner; the cast adapts the handler to the
        // observer's function type.
        advertisingViewModel?.getCheckUpdateInfo()?.observe(this,
            SplashPageLifecycleObserver(SplashPageCheckVersionInfoHandler(this) as Function1<Any?, Unit>))
    }

    //底部导航配置，主页按配置显示tab
    private fun getNavigationLabel() {
        // The user token is sent in the form, the response is handled on the main thread, and
        // errors go to NavigationLabelErrorConsumer.
        RxHttp.postForm(NetworkUrl.URL_COMMON_NAV)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(NavigationLabelResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result: NavigationLabelResult? ->
                if (result?.code == "000000") {
                    // Written only when code is "000000"; a null result or any other code leaves
                    // the stored value as it was.
                    MMKVHelper.putString("keyshownavigationlabel", GsonUtils.classToJsonGsonBuilder(result))
                }
            }, NavigationLabelErrorConsumer)
    }

    //评论、笔记入口开关，"0"时当前版本不显示
    private fun getCommentNoteShow() {
        RxHttp.postForm(NetworkUrl.URL_COMMON_SYSCOM)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(BaseResultInfoString::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result: BaseResultInfoString? ->
                if (result?.code == "000000") {
                    // The switch and the app's version name are saved together, and only on code
                    // "000000".
                    MMKVHelper.putString("keyshowcommentnote", result.info)
                    MMKVHelper.putString("keyshowcommentnoteversion", versionName)
                }
            }, CommentNoteShowErrorConsumer)
    }

    private fun goMainTab() {
        // Skips navigation when the activity is already finishing, for example after the user
        // backed out during the delay.
        if (isFinishing) {
            return
        }
        val bundle = Bundle()
        // The bundle carries the push payload only when one arrived; otherwise it goes out empty.
        pushDataInfo?.let { bundle.putString("PUSH_DATA_INFO", it) }
        RouteUtils.navigation("/needLoginMainTab/mainTab", this, bundle, false)
        // Finishing takes the splash off the back stack, so Back from the main tab does not return
        // here.
        finish()
    }

    companion object {
        //启动页停留时间
        private const val SPLASH_SHOW_TIME = 1500L
    }
}

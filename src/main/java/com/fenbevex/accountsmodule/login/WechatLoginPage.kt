/*
 * Signs a user in through WeChat authorization from the U-Share SDK and then exchanges the
 * returned unionid with the backend through LoginViewModel. onCreate clears any earlier WeChat
 * authorization, configures U-Share and wires the views. A login tap (only with the policy box
 * checked) calls getPlatformInfo, whose listener feeds getWechatInfo, then
 * verificationCodeLoginPage, then checkUserUnionId. The server's result code decides the next
 * step: store the token and route to the intent's transmitPostcardPath, or forward the WeChat data
 * to the phone-binding page. The launching intent's extras carry the target path through each hop,
 * and an EventBus message from the auth-code login closes this page.
 */
package com.fenbevex.accountsmodule.login

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.fenbevex.accountsmodule.databinding.ActivityWechatLoginBinding
import com.fenbevex.accountsmodule.javabeen.LoginResult
import com.fenbevex.accountsmodule.login.mvvm.LoginViewModel
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA

import org.greenrobot.eventbus.EventBus

/**
 * Both fields below are set in onCreate and are nullable, so each access uses ?. and does nothing
 * if they are still null.
 */
@Deprecated(message = "Deprecated")
class WechatLoginPage: BaseLibActivity() {

    /**
     * Built with AndroidViewModelFactory.create directly rather than through a ViewModelProvider
     * store, so each onCreate makes a new instance.
     */
    private var loginViewModel: LoginViewModel? = null
    private var mDataBinding: ActivityWechatLoginBinding? = null

    // --------------------------------------------U-Share----------------------------------------------- //
    private val authListener: UMAuthListener = object : UMAuthListener {
        // Receives the WeChat profile as a string map; getWechatInfo reads its keys and ignores it
        // unless the platform is WEIXIN and the map is non-empty.
        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
            getWechatInfo(platform, data)
        }

        // Shows either an install prompt or the throwable's message; see showErrorMsg.
        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            showErrorMsg(platform, t)
        }

        // Cancel and start are ignored, so a cancelled authorization leaves the page unchanged
        // with no message.
        override fun onCancel(platform: SHARE_MEDIA, action: Int) {}
        override fun onStart(platform: SHARE_MEDIA) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initViews, which reads its views.
        mDataBinding = DataBindingUtil.setContentView(this, com.fenbevex.accountsmodule.R.layout.activity_wechat_login)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)

        // Removes any stored WeChat authorization so the next login asks again; if this reports
        // completion through the shared listener, getWechatInfo still needs a non-empty map and a
        // unionid before any request is sent.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, authListener)
        loginViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(LoginViewModel::class.java)

        registerEventBus()
        // Runs before any click, so the getPlatformInfo call in clickWechatLogin uses a config
        // that authorizes when fetching user info.
        setUMShareConfig()
        initViews()
    }

    private fun initViews() {
        mDataBinding?.policyCheckBoxText?.run { text = getPolicyContent() }
        // LinkMovementMethod is needed for the ClickableSpans in the policy text to receive taps;
        // the transparent highlight hides the pressed background.
        mDataBinding?.policyCheckBoxText?.movementMethod = LinkMovementMethod.getInstance()
        mDataBinding?.policyCheckBoxText?.highlightColor = ContextCompat.getColor(this, android.R.color.transparent)

        mDataBinding?.wechatLoginLayout?.setOnClickListener {
            // Login is blocked with a toast until the policy checkbox is checked.
            if (mDataBinding?.policyCheckBox?.isChecked == true) clickWechatLogin() else
                ToastUtils.show(this, "请同意服务条款")
        }
        mDataBinding?.mmsLoginLayout?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // Goes to the auth-code page only when extras exist and transmitPostcardPath is
                // non-empty and not this page's own route; otherwise the tap does nothing. All
                // extras are forwarded, so the target path travels on.
                if (intent?.extras != null) {
                    val transmitPostcardPath = intent?.getStringExtra("transmitPostcardPath")
                    if (!TextUtils.isEmpty(transmitPostcardPath)
                            && "/pathLoginAccounts/wechat" != transmitPostcardPath) {
                        // 跳转到发送验证码的页面
                        RouteUtils.navigation("/pathLoginAccounts/authCode", this@WechatLoginPage, intent?.extras, false)
                    }
                }
            }
        })
    }

    /* 点击微信登录 */
    private fun clickWechatLogin() {
        try {
            // Any exception is swallowed; results arrive only through authListener.
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener)
        } catch (e: Exception) {
        }
    }

    // 获取隐私协议内容
    private fun getPolicyContent(): SpannableStringBuilder {
        // Builds "《用户协议》和《隐私政策》": the first title covers indices 0 to 6, "和" sits at 6, and the
        // second title covers 7 to 13, which is why its offsets add 1.
        val stringBuilder = SpannableStringBuilder()
        val userAgreement = "《用户协议》"
        val privacyPolicy = "《隐私政策》"
        stringBuilder
                .append(userAgreement)
                .append("和")
                .append(privacyPolicy)

        // 用户协议
        stringBuilder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.blueColour478EFF)), 0,
                userAgreement.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Opens the agreement web view with id "2"; the empty updateDrawState keeps ClickableSpan
        // from applying its own link styling, so only the ForegroundColorSpan colour shows.
        stringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("keywebviewurlid", "2")
                bundle.putString("keywebviewtitle", "用户协议")
                RouteUtils.navigation("/withoutLogin/agreementWebView", this@WechatLoginPage, bundle, false)
            }
            override fun updateDrawState(ds: TextPaint) {}
        }, 0, userAgreement.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // 隐私政策
        stringBuilder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.blueColour478EFF)), userAgreement.length + 1,
                userAgreement.length + 1 + privacyPolicy.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Same as the user-agreement span, but with id "1" and the privacy-policy title.
        stringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("keywebviewurlid", "1")
                bundle.putString("keywebviewtitle", "隐私政策")
                RouteUtils.navigation("/withoutLogin/agreementWebView", this@WechatLoginPage, bundle, false)
            }
            override fun updateDrawState(ds: TextPaint) {}
        }, userAgreement.length + 1, userAgreement.length + 1 + privacyPolicy.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return stringBuilder
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerEventBus in onCreate.
        unregisterEventBus()
        releaseUMShare()
    }

    private fun releaseUMShare() {
        try {
            UMShareAPI.get(this).release()
        } catch (e: Exception) {
        }
    }

    private fun setUMShareConfig() {
        try {
            val config = UMShareConfig()
            config.isNeedAuthOnGetUserInfo(true)
            UMShareAPI.get(this).setShareConfig(config)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /* 显示错误信息 */
    private fun showErrorMsg(platform: SHARE_MEDIA?, t: Throwable?) {
        // No toast is shown once the activity is finishing.
        if (!isFinishing) {
            // 如果是微信，且微信没有安装
            if (platform != null && SHARE_MEDIA.WEIXIN == platform) {
                // When WeChat is missing, the install prompt replaces the throwable's message.
                if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    ToastUtils.show(this, "请安装微信！")
                    return
                }
            }
            ToastUtils.show(this, t?.message)
        }
    }

    // 获取微信信息
    private fun getWechatInfo(platform: SHARE_MEDIA?, data: Map<String, String>?) {
        if (!isFinishing && platform != null && SHARE_MEDIA.WEIXIN == platform
                && data != null && !data.isEmpty()) {
            // A missing unionid becomes "", and verificationCodeLoginPage then stops without a
            // request.
            val unionid = if (data.containsKey("unionid")) data["unionid"] else ""
            var userIcon = if (data.containsKey("iconurl")) data["iconurl"] else ""
            val savedImage = if (data.containsKey("profile_image_url")) data["profile_image_url"] else ""
            // iconurl is preferred; profile_image_url is used only when iconurl is empty.
            if (TextUtils.isEmpty(userIcon)) {
                userIcon = if (!TextUtils.isEmpty(savedImage)) savedImage else ""
            }
            val name = if (data.containsKey("name")) data["name"] else ""
            val screen_name = if (data.containsKey("screen_name")) data["screen_name"] else ""
            var wechatName: String? = ""
            // name wins over screen_name; for example, name "" and screen_name "Tom" gives "Tom",
            // and both empty leaves "".
            if (!TextUtils.isEmpty(name) || !TextUtils.isEmpty(screen_name)) {
                wechatName = if (!TextUtils.isEmpty(name)) name else screen_name
            }
            verificationCodeLoginPage(unionid, wechatName, userIcon)
        }
    }

    // 处理微信信息
    private fun verificationCodeLoginPage(unionId: String?, wechatName: String?, headImageUrl: String?) {
        // A null or empty unionid ends the flow silently.
        if (!TextUtils.isEmpty(unionId)) checkUserUnionId(unionId, wechatName, headImageUrl)
    }

    // 检验用户unionId
    private fun checkUserUnionId(unionId: String?, wechatName: String?, headImageUrl: String?) {
        // Request body for the unionid login; nickname and headimage may be empty strings.
        val hashMap: HashMap<String, Any?> = HashMap()
        hashMap["type"] = "unionid"
        hashMap["unionid"] = unionId
        hashMap["nickname"] = wechatName
        hashMap["headimage"] = headImageUrl
        hashMap["is_check"] = "1"
        // The dialog is shown before observing and is closed on the first emitted result, whatever
        // its code.
        showProgressDialog()
        // Observed with this activity as lifecycle owner, so results stop arriving once it is
        // destroyed.
        loginViewModel?.requestLogin(hashMap)?.observe(this) {
            dismissProgressDialog()
            if (!isFinishing) {
                when {
                    // 登录成功，更新RegId,并且关闭页面
                    "000000" == it?.code -> {
                        uploadRegId()
                        saveUserInfo(it)
                    }
                    // 未绑定手机号，跳转到绑定手机号页面
                    "009333" == it?.code -> bindingPhoneNumber(unionId, wechatName, headImageUrl)
                    "-000002" == it?.errorCodeLocal ->
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    else -> ToastUtils.show(this, it?.msg)
                }
            }
        }
    }
    // 保存用户信息
    private fun saveUserInfo(it: LoginResult?) {
        val token = it?.info?.token
        // With an empty token nothing is stored and the page stays open with no message.
        if (!TextUtils.isEmpty(token)) {
            MMKVHelper.putString("UserInfoToken", it?.info?.token)
            MMKVHelper.putString("UserInfoRole", it?.info?.role)
            MMKVHelper.putString("UserInfoPhone", it?.info?.phone)

            // Other screens are told about the login before navigation and finish.
            EventBus.getDefault().post(EventBusMsg("KEY_LOGIN_SUCCEED"))
            // 继续向下传递参数
            if (intent?.extras != null) {
                val transmitPostcardPath = intent?.getStringExtra("transmitPostcardPath")
                // Forwards to the requested target unless it is this page's own route.
                if (!TextUtils.isEmpty(transmitPostcardPath) && "/pathLoginAccounts/wechat" != transmitPostcardPath) {
                    // 跳转到传入的目标页面
                    RouteUtils.navigation(transmitPostcardPath, this@WechatLoginPage, intent?.extras, false)
                }
            }
            finish()
        }
    }
    //未绑定手机号
    private fun bindingPhoneNumber(unionId: String?, wechatName: String?, headImageUrl: String?) {
        // Without extras nothing happens and the page stays open.
        if (intent?.extras != null) {
            val transmitPostcardPath = intent?.getStringExtra("transmitPostcardPath")

            // The WeChat data is written into this activity's intent so the extras forwarded below
            // carry it along with the original ones.
            intent?.putExtra("unionid", unionId)
            intent?.putExtra("name", wechatName)
            intent?.putExtra("profile_image_url", headImageUrl)

            // The binding page opens and this page closes only for a valid target path; otherwise
            // the page stays open.
            if (!TextUtils.isEmpty(transmitPostcardPath) && "/pathLoginAccounts/wechat" != transmitPostcardPath) {
                // 跳转到绑定手机号的页面
                RouteUtils.navigation("/pathLoginAccounts/bindingPhone",this,intent?.extras,false)
                finish()
            }
        }
    }

    override fun onMessageEvent(msg: EventBusMsg?) {
        super.onMessageEvent(msg)
        // 如果快捷登录完成,关闭微信登录界面
        if (!isFinishing && "KEY_AUTH_CODE_LOGIN_COMPLETE" == msg?.message && !isFinishing) {
            finish()
        }
    }

    private fun uploadRegId() {
    }
}

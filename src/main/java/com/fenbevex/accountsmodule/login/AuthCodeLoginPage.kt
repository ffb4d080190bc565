/*
 * Runs a login screen that signs in either with a phone number plus SMS code or through WeChat
 * authorization, then stores the returned session. The SMS path runs from the checkCodeView click
 * through the image-code dialog, checkImageCode and requestAuthCode, then from the login button
 * into checkLoginParameter and requestLoginByAuthCode. The WeChat path goes through
 * UMShareAPI.getPlatformInfo into authListener, whose onComplete hands the profile to
 * getWechatInfo. There, loginType decides whether the profile goes to checkUserUnionId or is kept
 * in unionIdValue, wechatNameValue and headImageUrlValue and attached to a repeated phone login.
 * Every successful login ends in saveUserInfo, which writes the token to MMKV, posts an EventBus
 * message, may route on, and finishes the activity.
 */
package com.fenbevex.accountsmodule.login

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.databinding.ActivityAuthcodeLoginBinding
import com.fenbevex.accountsmodule.javabeen.LoginResult
import com.fenbevex.accountsmodule.login.mvvm.LoginViewModel
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.inputbox.ClearEditText
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA

import org.greenrobot.eventbus.EventBus

/**
 * 登录页面
 */
class AuthCodeLoginPage : BaseLibActivity() {

    /**
     * Set in onCreate by DataBindingUtil; all views are reached through it, so each access is
     * null-guarded.
     */
    private var mDataBinding: ActivityAuthcodeLoginBinding? = null
    /**
     * Built in onCreate straight from the factory's create call; every server request goes through
     * it and returns LiveData that is observed with this activity as owner.
     */
    private var loginViewModel: LoginViewModel? = null

    /**
     * Set to "1" by the login button and to "2" by the WeChat button, and read only in
     * getWechatInfo. After a phone login is answered with 009011 it is still "1", so the WeChat
     * profile that follows is attached to a repeated phone login instead of going to the union-id
     * check.
     */
    private var loginType = "1" //1：验证码登录 2：微信登录


    /**
     * Receives UMeng callbacks for both deleteOauth in onCreate and getPlatformInfo in
     * clickWechatLogin; only completion and error lead anywhere, while start and cancel are
     * ignored.
     */
    private val authListener = object : UMAuthListener {
        override fun onStart(p0: SHARE_MEDIA?) {
        }

        // data is the profile map from WeChat; getWechatInfo drops it unless the platform is
        // WeChat and the map is non-empty.
        override fun onComplete(platform: SHARE_MEDIA?, p1: Int, data: Map<String, String>?) {
            getWechatInfo(platform, data)
        }

        override fun onCancel(p0: SHARE_MEDIA?, p1: Int) {
        }

        override fun onError(platform: SHARE_MEDIA?, p1: Int, t: Throwable?) {
            showErrorMsg(platform, t)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_authcode_login)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        loginViewModel =
            ViewModelProvider.AndroidViewModelFactory(application)
                .create(LoginViewModel::class.java)
        // Drops any stored WeChat authorization before the page is used, so the next
        // getPlatformInfo has to authorize again; a completion from this call also passes through
        // getWechatInfo's checks on platform and data.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, authListener)
        // Applied before any click handler exists, so the first WeChat request already uses this
        // config.
        setUMShareConfig()
        initViews()
    }

    /**
     * @params platform 平台
     * @params t 错误信息
     */
    private fun showErrorMsg(platform: SHARE_MEDIA?, t: Throwable?) {
        // A callback can arrive after the activity began finishing; the toast is skipped then.
        if (!isFinishing) {
            // For WeChat, a missing app gets its own message instead of the throwable's text;
            // other platforms, or an installed WeChat, show t?.message.
            if (platform != null && SHARE_MEDIA.WEIXIN == platform) {
                if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    ToastUtils.show(this, "请安装微信！")
                    return
                }
            }
            ToastUtils.show(this, t?.message)
        }
    }

    /*
     *@param platform：平台
     *@param data: 微信返回的参数
     *@return
     */
    private fun getWechatInfo(platform: SHARE_MEDIA?, data: Map<String, String>?) {
        if (!isFinishing) {
            // Nothing happens for another platform or for an empty or null map, so a completion
            // that carries no profile starts no login.
            if (platform != null && SHARE_MEDIA.WEIXIN == platform && data != null && !data.isNullOrEmpty()) {
                var unionIdValue = if (data != null && data.containsKey("unionid")) {
                    data?.get("unionid")
                } else {
                    ""
                }
                // Missing keys become "", so TextUtils.isEmpty later treats absent and empty
                // values alike.
                var headImageUrl: String? = if (data != null && data.containsKey("iconurl")) {
                    data?.get("iconurl")
                } else {
                    ""
                }
                val profileImgUrl = if (data != null && data.containsKey("profile_image_url")) {
                    data?.get("profile_image_url")
                } else {
                    ""
                }
                // The avatar falls back from iconurl to profile_image_url; for example, iconurl
                // missing and profile_image_url "u" gives "u", and both missing gives "".
                if (TextUtils.isEmpty(headImageUrl)) {
                    headImageUrl = if (TextUtils.isEmpty(profileImgUrl)) {
                        ""
                    } else {
                        profileImgUrl
                    }
                }
                val wechatName1 = if (data != null && data.containsKey("name")) {
                    data?.get("name")
                } else {
                    ""
                }
                val wechatName2 = if (data != null && data.containsKey("screen_name")) {
                    data?.get("screen_name")
                } else {
                    ""
                }
                val wechatName = if (TextUtils.isEmpty(wechatName1) && TextUtils.isEmpty(wechatName2)) {
                    ""
                } else {
                    wechatName1
                }
                // "1" keeps the profile for a repeated phone login, "2" checks the union id with
                // the server, and any other value drops the profile.
                if (TextUtils.equals("1", loginType)) {//1、登录
                    continueLoginPage(unionIdValue, wechatName, headImageUrl)
                } else if (TextUtils.equals("2", loginType)) {//2、验证码平台检查用户是否用户
                    verificationCodeLoginPage(unionIdValue, wechatName, headImageUrl)
                }
            }
        }
    }


    /*//2、验证码平台检查用户是否用户
     *@param unionIdValue：微信唯一ID
     *@param wechatName: 微信名称
     *@param headImageUrl: 微信头像URL
     *@return
     */
    private fun verificationCodeLoginPage(
        unionIdValue: String?,
        wechatName: String?,
        headImageUrl: String?
    ) {
        // Without a union id the server check is skipped and the WeChat attempt ends with no
        // message.
        if (!TextUtils.isEmpty(unionIdValue)) {
            checkUserUnionId(unionIdValue, wechatName, headImageUrl)
        }
    }

    /*
     *@param unionIdValue：微信唯一ID
     *@param wechatName: 微信名称
     *@param headImageUrl: 微信头像URL
     *@return
     */
    private fun checkUserUnionId(
        unionIdValue: String?,
        wechatName: String?,
        headImageUrl: String?,
    ) {
        // The request carries type "unionid" together with the WeChat id, name and avatar, and
        // is_check "1", and goes to requestLogin rather than the phone-login call.
        val map = HashMap<String, String?>()
        map["type"] = "unionid"
        map["unionid"] = unionIdValue
        map["nickname"] = wechatName
        map["headimage"] = headImageUrl
        map["is_check"] = "1"
        // The dialog is dismissed as the first step of the observer, before the isFinishing check,
        // so it closes even when the result is then ignored.
        showProgressDialog()
        loginViewModel?.requestLogin(map)?.observe(this) { loginResult ->
            dismissProgressDialog()
            if (!isFinishing) {
                when {
                    // Branches are tested in order: the server code first, then errorCodeLocal
                    // -000002, so a response with a matching server code never reaches the local
                    // error branch. 000000 saves the session and finishes; 009013 moves to phone
                    // binding with the WeChat profile.
                    loginResult?.code == "000000" -> {//1、登录
                        uploadRegId()
                        saveUserInfo(loginResult)
                    }
                    loginResult?.code == "009013" -> {//绑定手机号
                        bindingPhoneNumber(unionIdValue, wechatName, headImageUrl)
                    }
                    loginResult?.errorCodeLocal == "-000002" -> {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    }
                    else -> {
                        ToastUtils.show(this, loginResult?.msg)
                    }
                }
            }
        }
    }

    /*
     *@param unionIdValue：微信唯一ID
     *@param wechatName: 微信名称
     *@param headImageUrl: 微信头像URL
     *@return
     */
    private fun continueLoginPage(
        unionIdValue: String?,
        wechatName: String?,
        headImageUrl: String?
    ) {
        // Only a non-empty union id is kept; the stored values are read by requestLoginByAuthCode,
        // which checkLoginParameter reaches only if the phone, code and policy checks pass.
        if (!TextUtils.isEmpty(unionIdValue)) {
            this.unionIdValue = unionIdValue
            this.wechatNameValue = wechatName
            this.headImageUrlValue = headImageUrl
            checkLoginParameter()
        }
    }

    /**
     * 友盟SDK 初始化配置设置
     */
    private fun setUMShareConfig() {
        try {
            val config = UMShareConfig()
            // Makes getPlatformInfo authorize with WeChat before returning user info; an exception
            // while setting the config is ignored.
            config.isNeedAuthOnGetUserInfo(true)
            UMShareAPI.get(this).setShareConfig(config)
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Keyboards are hidden through the base-class call and then for the phone field and the
        // code field, before the UMeng instance is released.
        closeKeyBoard()
        closeSoftInputAction1()
        closeSoftInputAction()
        releaseUMShare()
    }

    /**
     * 关闭输入法
     */
    private fun closeSoftInputAction() {
        try {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            if (imm != null)
                // The field's window token picks the window whose keyboard is hidden; exceptions
                // from the service lookup or the hide call are swallowed.
                imm.hideSoftInputFromWindow(mDataBinding?.authCodeEditText?.windowToken, 0)
        } catch (e: Exception) {
        }
    }

    /**
     * 关闭输入法
     */
    private fun closeSoftInputAction1() {
        try {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            if (imm != null)
                imm.hideSoftInputFromWindow(mDataBinding?.phoneEditText?.windowToken, 0)
        } catch (e: Exception) {
        }
    }


    /**
     * 释放友盟SDK资源
     */
    private fun releaseUMShare() {
        try {
            UMShareAPI.get(this).release()
        } catch (e: Exception) {
        }
    }

    private fun initViews() {

        mDataBinding?.let { mDataBinding ->
            mDataBinding.policyCheckBoxText.text = getPolicyContent()
            // LinkMovementMethod routes taps to the ClickableSpans built by getPolicyContent;
            // without it the links would not react.
            mDataBinding.policyCheckBoxText.movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight keeps a tapped link from showing a colored selection
            // background.
            mDataBinding.policyCheckBoxText.highlightColor = ContextCompat.getColor(this, android.R.color.transparent)
        }
        val titleBackImageView = findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)
        // INVISIBLE hides the shared title's back arrow while keeping its space in the layout.
        titleBackImageView?.visibility = View.INVISIBLE
        val titleCenterTextView = findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
        titleCenterTextView?.text = "登录"

        mDataBinding?.let { mDataBinding ->
            //手机号
            mDataBinding.phoneEditText.setAfterEditTextChanged(object : ClearEditText.AfterEditTextChanged {
                override fun afterTextChanged(s: Editable?) {
                    checkLoginButtonStatus()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            // Focus swaps the field border between the blue selected and gray unselected shapes;
            // gaining focus also calls setClearAllDrawable on the other field.
            mDataBinding.phoneEditText?.setOnFocusChangeListener { _, hasFocus ->
                val phoneEditText = mDataBinding.phoneEditText
                if (hasFocus) {
                    mDataBinding.authCodeEditText.setClearAllDrawable()
                    phoneEditText.background = ContextCompat.getDrawable(this, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_solid_white_stroke0_5_blue)//选中样式
                } else {
                    phoneEditText.background = ContextCompat.getDrawable(this, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_solid_white_stroke0_5_grayccc)//未选中样式
                }
            }

            //验证码
            mDataBinding.authCodeEditText?.setOnFocusChangeListener { _, hasFocus ->
                val authCodeLayout = mDataBinding.authCodeLayout
                if (hasFocus) {
                    mDataBinding.phoneEditText.setClearAllDrawable()
                    // The border here is set on authCodeLayout, the container, not on the code
                    // field itself.
                    authCodeLayout?.background = ContextCompat.getDrawable(this, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_solid_white_stroke0_5_blue)//选中样式
                } else {
                    authCodeLayout?.background = ContextCompat.getDrawable(this, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_solid_white_stroke0_5_grayccc)//未选中样式
                }
            }
            //验证码
            mDataBinding.authCodeEditText.setAfterEditTextChanged(object : ClearEditText.AfterEditTextChanged {
                override fun afterTextChanged(s: Editable?) {
                    checkLoginButtonStatus()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            //同意服务协议
            mDataBinding.policyCheckBox?.setOnCheckedChangeListener { _, _ ->
                checkLoginButtonStatus()
            }

            //点击登录
            mDataBinding.loginButton.setOnClickListener {
                // Starts the SMS login path; loginType "1" also tells getWechatInfo to resume this
                // login with the WeChat profile if the server answers 009011.
                loginType = "1"
                checkLoginParameter()
            }

            //微信登录
            mDataBinding.wechatLoginLayout.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(view: View?) {
                    // OnMultiClickListener wraps this handler; loginType "2" makes the WeChat
                    // profile go to checkUserUnionId.
                    loginType = "2"
                    checkWechatLoginParameter()
                }
            })

            mDataBinding.checkCodeView.setOnCheckCodeClick {
                val phoneValue = mDataBinding.phoneEditText.checkedText
                // An empty number or one under 11 characters resets the code button and shows a
                // toast; for example, a 10-character entry takes this branch.
                if (TextUtils.isEmpty(phoneValue) || (!TextUtils.isEmpty(phoneValue) && phoneValue!!.length < 11)) {
                    mDataBinding.checkCodeView.resetStatus()
                    ToastUtils.show(this, "请输入正确的手机号码！")
                }
                // Exactly 11 characters continue. setViewClickable(false) is called before the
                // image-code dialog opens, and resetStatus is called again after a failed image
                // check through resetAuthCodeDialog.
                if (!TextUtils.isEmpty(phoneValue) && phoneValue!!.length == 11) {
                    val policyCheck = mDataBinding.policyCheckBox.isChecked
                    if (policyCheck) {//弹出图形验证码
                        mDataBinding.checkCodeView.setViewClickable(false)
                        val dialogAuthCode = DialogAuthCode(this, phoneValue)
                        dialogAuthCode.setVerifyCodeCompleteListener { phoneNumber, imageCode ->
                            checkImageCode(phoneNumber, imageCode, dialogAuthCode)
                        }
                        dialogAuthCode.show()
                    } else {//请先勾选同意《用户协议》《隐私政策》
                        // Without policy consent, all keyboards close, the code button is reset
                        // and no dialog opens.
                        closeKeyBoardAll()
                        mDataBinding.checkCodeView.resetStatus()
                        ToastUtils.show(this, "请先勾选同意《用户协议》《隐私政策》")
                    }
                }
            }
        }
    }


    /**
     * 收起全部键盘
     */
    private fun closeKeyBoardAll() {
        closeKeyBoard()
        closeSoftInputAction1()
        closeSoftInputAction()
    }


    /**
     * 检查图形验证码
     * @param phoneNumber 手机号
     * @param imageCode 验证码
     */
    private fun checkImageCode(
        phoneNumber: String?,
        imageCode: String?,
        dialogAuthCode: DialogAuthCode?
    ) {
        // Each submitted image code observes a new LiveData; the dialog stays open until the code
        // is accepted.
        loginViewModel?.checkAuthImage(phoneNumber, imageCode)?.observe(this) { imageCodeResult ->
            run {
                if (!isFinishing) {
                    when {
                        // Acceptance closes the dialog and only then asks for the SMS code. Any
                        // failure clears the dialog input, reopens its keyboard and resets the
                        // code button so the user can retry.
                        imageCodeResult?.code == "000000" -> {
                            dismissAuthCodeDialog(dialogAuthCode)
                            requestAuthCode(phoneNumber)
                        }
                        imageCodeResult?.errorCodeLocal == "-000002" -> {
                            ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                            resetAuthCodeDialog(dialogAuthCode)
                        }
                        else -> {
                            ToastUtils.show(this, imageCodeResult?.msg)
                            resetAuthCodeDialog(dialogAuthCode)
                        }
                    }
                }
            }
        }
    }

    /**
     * 重置验证码弹窗状态
     */
    private fun resetAuthCodeDialog(dialogAuthCode: DialogAuthCode?) {
        dialogAuthCode?.resetInputBox()
        dialogAuthCode?.showKeyboardAction()
        mDataBinding?.checkCodeView?.resetStatus()
    }

    /**
     * 关闭图形验证码弹窗
     */
    private fun dismissAuthCodeDialog(dialogAuthCode: DialogAuthCode?) {
        // An exception from dismiss is printed and swallowed, so requestAuthCode still runs
        // afterwards.
        try {
            dialogAuthCode?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 请求验证码
     * @param phoneValue 手机号
     */
    private fun requestAuthCode(phoneValue: String?) {
        // On success the server's msg is shown and focus and the keyboard move to the code field;
        // failures only show a toast and leave checkCodeView as it is.
        loginViewModel?.getAuthCode(phoneValue)?.observe(this) { authCodeResult ->
            run {
                if (!isFinishing) {
                    when {
                        authCodeResult?.code == "000000" -> {
                            ToastUtils.show(this, authCodeResult?.msg)
                            showSoftInputInAuthCodeEditText()
                        }
                        authCodeResult?.errorCodeLocal == "-000002" -> {
                            ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                        }
                        else -> {
                            ToastUtils.show(this, authCodeResult?.msg)
                        }
                    }
                }
            }
        }
    }

    /**
     * 验证码EditText
     */
    private fun showSoftInputInAuthCodeEditText() {
        try {
            // The field is made focusable before requestFocus, and the keyboard is requested with
            // SHOW_FORCED.
            mDataBinding?.authCodeEditText?.isFocusable = true
            mDataBinding?.authCodeEditText?.requestFocus()
            val imm = mDataBinding?.authCodeEditText?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(mDataBinding?.authCodeEditText, InputMethodManager.SHOW_FORCED)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 微信第三方登录参数检查
     */
    private fun checkWechatLoginParameter() {
        val policyCheck = mDataBinding?.policyCheckBox?.isChecked
        // isChecked is read through nullable bindings, so only an explicit false stops here; a
        // null binding yields null and lets the request go on.
        if (policyCheck == false) {
            ToastUtils.show(this, "请同意服务条款")
            return
        }
        clickWechatLogin()
    }

    /**
     * Validates the fields before a phone login. Each failing check shows a toast and returns, in
     * the order phone, code, policy. Emptiness is the only test, so the 11-character rule from the
     * code button is not applied here.
     */
    private fun checkLoginParameter() {
        val phoneValue = mDataBinding?.phoneEditText?.checkedText
        val authCodeValue = mDataBinding?.authCodeEditText?.checkedText
        val policyCheck = mDataBinding?.policyCheckBox?.isChecked
        if (TextUtils.isEmpty(phoneValue)) {
            ToastUtils.show(this, "请输入您的手机号码")
            return
        }
        if (TextUtils.isEmpty(authCodeValue)) {
            ToastUtils.show(this, "请输入验证码")
            return
        }
        if (policyCheck == false) {
            ToastUtils.show(this, "请同意服务条款")
            return
        }
        requestLoginByAuthCode(phoneValue, authCodeValue)
    }

    private fun clickWechatLogin() {
        try {
            // Starts WeChat authorization; the profile or error arrives later in authListener, not
            // as a return value.
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /*
     *@param phoneValue：手机号
     *@param authCodeValue: 验证码
     *@return
     */
    private fun requestLoginByAuthCode(phoneValue: String?, authCodeValue: String?) {
        showProgressDialog()
        val map = HashMap<String, String?>()
        // These stay "" unless continueLoginPage stored a WeChat profile, so a plain phone login
        // sends empty WeChat fields.
        map["unionid"] = unionIdValue
        map["nickname"] = wechatNameValue
        map["headimage"] = headImageUrlValue
        map["type"] = "phone"
        map["sms_code"] = authCodeValue
        map["phone"] = phoneValue
        map["is_check"] = "1"
        loginViewModel?.requestLoginByAuthCode(map)?.observe(this) { authCodeLoginResult ->
            dismissProgressDialog()
            // The stored union id is cleared after every response, whatever the result, so a later
            // login does not send it again; the name and avatar are not cleared.
            unionIdValue = ""
            when {
                authCodeLoginResult?.code == "000000" -> {
                    EventBus.getDefault().post(EventBusMsg("KEY_AUTH_CODE_LOGIN_COMPLETE"))
                    uploadRegId()
                    saveUserInfo(authCodeLoginResult)
                }
                // 009011 starts WeChat authorization with loginType still "1", so the profile goes
                // to continueLoginPage, which stores it and runs checkLoginParameter again. For
                // example: phone plus code, answer 009011, WeChat authorization, then a second
                // request with the same phone and code plus the union id.
                authCodeLoginResult?.code == "009011" -> {//微信登录
                    clickWechatLogin()
                }
                authCodeLoginResult?.errorCodeLocal == "-000002" -> {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                }
                else -> {
                    ToastUtils.show(this, authCodeLoginResult?.msg)
                }
            }
        }
    }

    /*
     *@param authCodeLoginResult
     *@return
     */
    private fun saveUserInfo(authCodeLoginResult: LoginResult?) {
        // An empty or missing token stops everything here: nothing is stored, no event is posted,
        // and the page stays open without a message.
        val tokenValue = authCodeLoginResult?.info?.token
        if (!TextUtils.isEmpty(tokenValue)) {
            // Writes token, role and phone under fixed MMKV keys before KEY_LOGIN_SUCCEED is
            // posted.
            MMKVHelper.putString("UserInfoToken", authCodeLoginResult?.info?.token)
            MMKVHelper.putString("UserInfoRole", authCodeLoginResult?.info?.role)
            MMKVHelper.putString("UserInfoPhone", authCodeLoginResult?.info?.phone)
            EventBus.getDefault().post(EventBusMsg("KEY_LOGIN_SUCCEED"))//登录成功，
            if (intent?.extras != null) {
                val transmitPostcardPath = intent?.getStringExtra("transmitPostcardPath")
                // The caller's route in transmitPostcardPath is opened with the same extras,
                // unless it is empty or names this page's own route.
                if (!TextUtils.isEmpty(transmitPostcardPath) && "/pathLoginAccounts/authCode" != transmitPostcardPath) {//跳转路由
                    RouteUtils.navigation(transmitPostcardPath, this, intent?.extras, false)
                }
            }
            // The page finishes after every saved login, whether or not it routed on.
            finish()
        }
    }

    /*
     *绑定手机号
     *@param unionIdValue：微信唯一ID
     *@param wechatName: 微信名称
     *@param headImageUrl: 微信头像URL
     *@return
     */
    private fun bindingPhoneNumber(
        unionIdValue: String?,
        wechatName: String?,
        headImageUrl: String?
    ) {
        // The WeChat profile is put into the activity's intent before intent?.extras is read, so
        // the bundle passed to the binding route holds unionid, name and profile_image_url along
        // with the caller's extras.
        if (intent?.extras != null) {
            val transmitPostcardPath = intent?.getStringExtra("transmitPostcardPath")
            intent?.putExtra("unionid", unionIdValue)
            intent?.putExtra("name", wechatName)
            intent?.putExtra("profile_image_url", headImageUrl)
            // The binding page opens only when a caller route other than this page was passed; for
            // example, with no extras at all no binding page opens and the activity just finishes.
            if (!TextUtils.isEmpty(transmitPostcardPath) && "/pathLoginAccounts/authCode" != transmitPostcardPath) {//跳转路由
                RouteUtils.navigation("/pathLoginAccounts/bindingPhone", this, intent?.extras, false)
            }
        }
        // Finishing happens on every path, so a failed routing check still closes the login page.
        finish()
    }

    private fun getPolicyContent(): SpannableStringBuilder {
        val policyStringBuilder = SpannableStringBuilder()
                .append("《用户协议》")
                .append("和")
                .append("《隐私政策》")
        // 《用户协议》 is 6 characters, so it spans 0 to 6; 和 sits at index 6, and 《隐私政策》 spans 7 to 13
        // of the 13-character text. Each range gets a blue color span and a ClickableSpan.
        policyStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.blueColour478EFF)), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        policyStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Bundle()
                intent.putString("keywebviewurlid", "2")//用户服务协议
                intent.putString("keywebviewtitle", "用户协议")
                RouteUtils.navigation("/withoutLogin/agreementWebView", this@AuthCodeLoginPage, intent, false)
            }

            // The empty override stops ClickableSpan from applying its default link color and
            // underline, so the blue ForegroundColorSpan shows with no underline.
            override fun updateDrawState(ds: TextPaint) {
            }
        }, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        policyStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.blueColour478EFF)), 7, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        policyStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Bundle()
                intent.putString("keywebviewurlid", "1")//隐私政策
                intent.putString("keywebviewtitle", "隐私政策")
                RouteUtils.navigation("/withoutLogin/agreementWebView", this@AuthCodeLoginPage, intent, false)
            }

            override fun updateDrawState(ds: TextPaint) {
            }
        }, 7, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return policyStringBuilder
    }

    private fun checkLoginButtonStatus() {
    }

    /**
     * Filled by continueLoginPage and sent by requestLoginByAuthCode, which resets it to "" after
     * each response.
     */
    private var unionIdValue: String? = "" //微信授权成功后unionid的值

    /**
     * Kept from the last WeChat profile; unlike unionIdValue, it is not cleared after a phone
     * login response.
     */
    private var wechatNameValue: String? = "" //微信名称

    private var headImageUrlValue: String? = "" //头像
    private fun uploadRegId() {
    }
}

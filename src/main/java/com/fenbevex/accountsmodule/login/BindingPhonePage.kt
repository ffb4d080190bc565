/*
 * Binds a phone number to an account identified by a unionid passed in the launching intent, then
 * logs the user in. The code-request button checks the phone number and the policy checkbox, then
 * opens DialogAuthCode for an image code. When that code is entered, checkImageCode verifies it
 * and on success asks for an SMS code. The login button checks the fields and sends requestLogin;
 * success stores the token in MMKV, posts a login event, may route to a saved page and finishes.
 * Every server call goes through one LoginViewModel whose LiveData results are observed with this
 * activity as lifecycle owner, and all three callbacks treat "000000" as success and "-000002" as
 * a local server-error code.
 */
package com.fenbevex.accountsmodule.login

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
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
import com.fenbevex.accountsmodule.databinding.ActivityBindingPhoneBinding
import com.fenbevex.accountsmodule.javabeen.LoginResult
import com.fenbevex.accountsmodule.login.mvvm.LoginViewModel
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.inputbox.ClearEditText
import org.greenrobot.eventbus.EventBus

class BindingPhonePage : BaseLibActivity() {
    /**
     * Created in onCreate by DataBindingUtil, so every later access uses safe calls.
     */
    private var mDataBinding: ActivityBindingPhoneBinding? = null
    /**
     * Built straight from AndroidViewModelFactory.create rather than through
     * ViewModelProvider.get, so it is an instance this activity creates itself.
     */
    private var loginViewModel: LoginViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, com.fenbevex.accountsmodule.R.layout.activity_binding_phone)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        // Must be set before initViews, because the click handlers wired there call into it.
        loginViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(LoginViewModel::class.java)
        initViews()
    }

    private fun initViews() {
        // Setting the span text alone does not make the two ClickableSpans respond to taps; the
        // LinkMovementMethod on the next line is what delivers their onClick.
        mDataBinding?.policyCheckBoxText?.text = policyContent
        //setMovementMethod，点击之后有对应的方法回调出来，才能够拦截
        mDataBinding?.policyCheckBoxText?.movementMethod = LinkMovementMethod.getInstance()
        //这一行是去除点击时的背景色 如果不要背景色可以不写 在文字后面
        mDataBinding?.policyCheckBoxText?.highlightColor = ContextCompat.getColor(this, android.R.color.transparent)
        // The title views are looked up by id from the base library layout, so both lookups may
        // return null and are null-checked.
        val titleBackImageView = findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)
        titleBackImageView?.setOnClickListener {
            // Leaving this page routes back to the splash route instead of simply popping the
            // activity.
            RouteUtils.navigation("/appWithoutLogin/splashPage", this@BindingPhonePage, false)
            finish()
        }
        val titleCenterTextView = findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
        if (titleCenterTextView != null) {
            titleCenterTextView.text = "绑定手机号"
        }
        // On focus, setClearAllDrawable is called on the other field, and this field's border
        // switches between the blue and grey stroke drawables.
        mDataBinding?.phoneEditText?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) { // 此处为得到焦点时的处理内容
                mDataBinding?.authCodeEditText?.setClearAllDrawable()
                mDataBinding?.phoneEditText?.background = ContextCompat.getDrawable(this@BindingPhonePage, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_solid_white_stroke0_5_blue)
            } else { // 此处为失去焦点时的处理内容
                mDataBinding?.phoneEditText?.background = ContextCompat.getDrawable(this@BindingPhonePage, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_solid_white_stroke0_5_grayccc)
            }
        }
        // The code field styles its surrounding authCodeLayout rather than itself, so the border
        // wraps both the input and the check-code view.
        mDataBinding?.authCodeEditText?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) { // 此处为得到焦点时的处理内容
                mDataBinding?.phoneEditText?.setClearAllDrawable()
                mDataBinding?.authCodeLayout?.background = ContextCompat.getDrawable(this@BindingPhonePage, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_solid_white_stroke0_5_blue)
            } else { // 此处为失去焦点时的处理内容
                mDataBinding?.authCodeLayout?.background = ContextCompat.getDrawable(this@BindingPhonePage, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_solid_white_stroke0_5_grayccc)
            }
        }
        // Both text watchers and the checkbox listener funnel into checkLoginButtonStatus, the
        // single place to recompute the login button state.
        mDataBinding?.phoneEditText?.setAfterEditTextChanged(object : ClearEditText.AfterEditTextChanged {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                checkLoginButtonStatus()
            }
        })
        mDataBinding?.authCodeEditText?.setAfterEditTextChanged(object : ClearEditText.AfterEditTextChanged {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                checkLoginButtonStatus()
            }
        })
        mDataBinding?.policyCheckBox?.setOnCheckedChangeListener { _, _ ->
            checkLoginButtonStatus()
        }
        mDataBinding?.loginButton?.setOnClickListener { //登录
            checkLoginParameter()
        }
        // Gate for requesting an SMS code: first the phone number length, then the policy
        // checkbox, and only then the image-code dialog.
        mDataBinding?.checkCodeView?.setOnCheckCodeClick label@ {
            val phoneValue = mDataBinding?.phoneEditText?.checkedText
            // Both failure branches call resetStatus so checkCodeView returns to its idle state
            // after the click.
            if (TextUtils.isEmpty(phoneValue) || (!TextUtils.isEmpty(phoneValue) && phoneValue!!.length < 11)) {
                mDataBinding?.checkCodeView?.resetStatus()
                ToastUtils.show(this@BindingPhonePage, "请输入正确的手机号码！")
                return@label
            }
            // Only a value of exactly 11 characters reaches the dialog step.
            if (!TextUtils.isEmpty(phoneValue) && phoneValue!!.length == 11) {
                val isChecked = mDataBinding?.policyCheckBox?.isChecked
                if (isChecked == true) {
                    // Makes the view unclickable while the dialog is open, so repeated taps cannot
                    // open a second dialog.
                    mDataBinding?.checkCodeView?.setViewClickable(false)
                    val dialogAuthCode = DialogAuthCode(this@BindingPhonePage, phoneValue)
                    // The dialog reports the phone number it was given together with the typed
                    // image code, and keeps a reference to itself so checkImageCode can close or
                    // reset it.
                    dialogAuthCode.setVerifyCodeCompleteListener { phoneNumber: String?, imageCode: String? -> checkImageCode(phoneNumber, imageCode, dialogAuthCode) }
                    dialogAuthCode.show()
                } else {
                    mDataBinding?.checkCodeView?.resetStatus()
                    ToastUtils.show(this@BindingPhonePage, "请先勾选同意《用户协议》《隐私政策》")
                }
            }
        }
    }

    /**
     * First server step: verifies the image code for the phone number, and only on success moves
     * to the SMS request.
     */
    private fun checkImageCode(phoneNumber: String?, imageCode: String?, dialogAuthCode: DialogAuthCode?) {
        val checkAuthImage = loginViewModel?.checkAuthImage(phoneNumber, imageCode)
        checkAuthImage?.observe(this) { result ->
            //获取登录授权的回调
            if (this@BindingPhonePage.isFinishing) {
                return@observe
            }
            // Success order: start checkCodeView, close the dialog, then request the SMS code.
            if ("000000" == result?.code) {
                mDataBinding?.checkCodeView?.startStatus()
                dismissAuthCodeDialog(dialogAuthCode)
                //请求验证码的接口
                requestAuthCode(phoneNumber)
            } else {
                // "-000002" is read from errorCodeLocal, not code, and gets a fixed message; any
                // other failure shows the server's msg.
                if ("-000002" == result?.errorCodeLocal) { //服务器开小差了，请稍后再试
                    ToastUtils.show(this@BindingPhonePage, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this@BindingPhonePage, result?.msg)
                }
                // On failure the dialog stays open with its input cleared and the keyboard shown,
                // so the user can retry without reopening it.
                resetAuthCodeDialog(dialogAuthCode)
            }
        }
    }

    /**
     * Also returns checkCodeView to its idle state so the code button can be used again.
     */
    private fun resetAuthCodeDialog(dialogAuthCode: DialogAuthCode?) {
        dialogAuthCode?.resetInputBox()
        dialogAuthCode?.showKeyboardAction()
        mDataBinding?.checkCodeView?.resetStatus()
    }

    /**
     * Dismissal is wrapped in try/catch so an exception thrown by dismiss is printed rather than
     * crashing the callback.
     */
    private fun dismissAuthCodeDialog(dialogAuthCode: DialogAuthCode?) {
        if (dialogAuthCode != null) {
            try {
                dialogAuthCode.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Second server step: asks for the SMS code once the image code has passed.
     */
    private fun requestAuthCode(phoneValue: String?) {
        val authCode = loginViewModel?.getAuthCode(phoneValue)
        authCode?.observe(this) { result ->
            //获取发送验证码的回调
            if (this@BindingPhonePage.isFinishing) {
                return@observe
            }
            if ("000000" == result?.code) {
                ToastUtils.show(this@BindingPhonePage, result?.msg)
                // On success, focus moves to the code field and the keyboard opens so the user can
                // type the code straight away.
                showSoftInputInAuthCodeEditText()
            } else if ("-000002" == result?.errorCodeLocal) { //服务器开小差了，请稍后再试
                ToastUtils.show(this@BindingPhonePage, "服务器开小差了,请稍后再试！")
            } else {
                ToastUtils.show(this@BindingPhonePage, result?.msg)
            }
        }
    }

    private fun showSoftInputInAuthCodeEditText() {
        try {
            mDataBinding?.authCodeEditText?.setFocusable(true)
            mDataBinding?.authCodeEditText?.requestFocus()
            // The InputMethodManager is taken from the edit text's own context; a null context or
            // service simply skips showing the keyboard.
            val imm = mDataBinding?.authCodeEditText?.context?.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(mDataBinding?.authCodeEditText, InputMethodManager.SHOW_FORCED)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Checks run in order (phone, code, agreement) and the first failure shows its toast and
     * returns.
     */
    private fun checkLoginParameter() {
        val phoneValue = mDataBinding?.phoneEditText?.checkedText
        val authCodeValue = mDataBinding?.authCodeEditText?.checkedText
        val agreeProtocol = mDataBinding?.policyCheckBox?.isChecked
        if (TextUtils.isEmpty(phoneValue)) {
            ToastUtils.show(this@BindingPhonePage, "请输入您的手机号码")
            return
        }
        if (TextUtils.isEmpty(authCodeValue)) {
            ToastUtils.show(this@BindingPhonePage, "请输入验证码")
            return
        }
        // Only an explicit false stops the request here; a null result from a missing binding
        // passes this check.
        if (agreeProtocol == false) {
            ToastUtils.show(this@BindingPhonePage, "请同意服务条款")
            return
        }
        requestLogin(phoneValue, authCodeValue)
    }

    /**
     * The progress dialog shown here is dismissed in the observer for every outcome, success or
     * failure.
     */
    private fun requestLogin(phoneValue: String?, authCodeValue: String?) {
        showProgressDialog()
        // Third-party identity data comes from intent extras; a missing extra leaves its map entry
        // null.
        val unionId = intent?.getStringExtra("unionid")
        val userName = intent?.getStringExtra("name")
        val userHeaderIcon = intent?.getStringExtra("profile_image_url")
        LogDebug.logger("unionId:$unionId")
        val maps: MutableMap<String, String?> = HashMap()
        // "type" = "unionid" sends the unionid together with the phone number and SMS code in one
        // request.
        maps["type"] = "unionid"
        maps["unionid"] = unionId
        maps["sms_code"] = authCodeValue
        maps["phone"] = phoneValue
        maps["nickname"] = userName
        maps["headimage"] = userHeaderIcon
        maps["is_check"] = "1"
        val loginData = loginViewModel?.requestLogin(maps)
        loginData?.observe(this) { result -> //登录的回调
            dismissProgressDialog()
            if ("000000" == result?.code) {
                ToastUtils.show(this@BindingPhonePage, result?.msg)
                // uploadRegId runs before saveUserInfo, so it completes before saveUserInfo may
                // finish the activity.
                uploadRegId()
                saveUserInfo(result)
            } else if ("-000002" == result?.errorCodeLocal) { //服务器开小差了，请稍后再试
                ToastUtils.show(this@BindingPhonePage, "服务器开小差了,请稍后再试！")
            } else {
                ToastUtils.show(this@BindingPhonePage, result?.msg)
            }
        }
    }

    private fun uploadRegId() {

    }

    /**
     * Does nothing unless the result carries a non-empty token, so a success response without one
     * leaves the user on this page.
     */
    private fun saveUserInfo(result: LoginResult?) {
        val token = result?.info?.token
        if (!TextUtils.isEmpty(token)) {
            // Token, role and phone are stored under fixed MMKV keys that other code reading the
            // session must match.
            MMKVHelper.putString("UserInfoToken", result?.info?.token)
            MMKVHelper.putString("UserInfoRole", result?.info?.role)
            MMKVHelper.putString("UserInfoPhone", result?.info?.phone)
            // Posted before navigating, so subscribers learn of the login while this activity is
            // still alive.
            val eventBusMsg = EventBusMsg("KEY_LOGIN_SUCCEED")
            EventBus.getDefault().post(eventBusMsg)
            //获取之前记录的页面锚点，有就跳转
            if (intent?.extras != null) {
                val postcardPath = intent?.getStringExtra("transmitPostcardPath")
                //判断路由不为空时，从本栈所在的页面跳转
                if (!TextUtils.isEmpty(postcardPath) && "/pathLoginAccounts/authCode" != postcardPath) {
                    // Passes the full incoming extras along, so the target page receives the same
                    // bundle this page was started with.
                    RouteUtils.navigation(postcardPath, this@BindingPhonePage, intent?.extras, false)
                }
            }
            // Runs on every path with a token, with or without navigation, removing this page from
            // the stack.
            finish()
        }
    }

    /**
     * The keyboard is hidden for both edit texts before super.onDestroy, while their window tokens
     * are still set.
     */
    override fun onDestroy() { //调用系统隐藏输入法
        closeSoftInputAction1()
        closeSoftInputAction()
        closeKeyBoard()
        super.onDestroy()
    }

    /**
     * Hides the keyboard through the phone field's window token; any exception is swallowed.
     */
    private fun closeSoftInputAction1() {
        try {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
            if (imm != null) {
                imm.hideSoftInputFromWindow(mDataBinding?.phoneEditText?.windowToken, 0) //强制隐藏键盘
            }
        } catch (e: Exception) {
        }
    }

    private fun checkLoginButtonStatus() {}
    /**
     * Builds "《用户协议》和《隐私政策》": content occupies indices 0–6, "和" is index 6, and policy spans 7–13,
     * so the second range is content.length + 1 = 7 to 7 + 6 = 13.
     */
    private val policyContent: SpannableStringBuilder
        get() {
            val content = "《用户协议》"
            val policy = "《隐私政策》"
            val stringBuilder = SpannableStringBuilder()
                    .append(content)
                    .append("和")
                    .append(policy)
            // The blue colour and the ClickableSpan share each range, so the coloured text is
            // exactly the clickable text.
            stringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@BindingPhonePage, com.fenbevex.baseresmodule.R.color.blueColour478EFF)), 0, content.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            //内容部分的可点击事件
            stringBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val bundle = Bundle()
                    // Id "2" with its title opens the user agreement in the shared web view route;
                    // the privacy policy below uses id "1".
                    bundle.putString("keywebviewurlid", "2")
                    bundle.putString("keywebviewtitle", "用户协议")
                    RouteUtils.navigation("/withoutLogin/agreementWebView", this@BindingPhonePage, bundle, false)
                }

                // Overriding updateDrawState with an empty body keeps ClickableSpan's default
                // underline and link colour off, leaving the ForegroundColorSpan colour in place.
                override fun updateDrawState(ds: TextPaint) {}
            }, 0, content.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            stringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@BindingPhonePage, com.fenbevex.baseresmodule.R.color.blueColour478EFF)), content.length + 1, content.length + policy.length + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            //隐私政策可点击事件
            stringBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val bundle = Bundle()
                    bundle.putString("keywebviewurlid", "1")
                    bundle.putString("keywebviewtitle", "隐私政策")
                    RouteUtils.navigation("/withoutLogin/agreementWebView", this@BindingPhonePage, bundle, false)
                }

                override fun updateDrawState(ds: TextPaint) {}
            }, content.length + 1, content.length + policy.length + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            return stringBuilder
        }

    /**
     * Same as closeSoftInputAction1 but for the code field's window token.
     */
    private fun closeSoftInputAction() {
        try {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
            if (imm != null) {
                imm.hideSoftInputFromWindow(mDataBinding?.authCodeEditText?.windowToken, 0) //强制隐藏键盘
            }
        } catch (e: Exception) {
        }
    }


}

/*
 * Completes account cancellation: the user requests a verification code, types it, confirms in a
 * dialog, and the cancellation request goes through SettingViewModel. Both network calls return
 * LiveData observed with this activity as owner, and a progress dialog covers each call until its
 * result arrives. Typing only recolours the confirm button; the empty-code check runs on click,
 * and logoutAction runs only after the dialog's exit click. A cancellation result with code
 * "000000" shows its message and posts an EventBus message for subscribers elsewhere.
 */
package com.fenbevex.accountsmodule.setting.accountsecurity.logout

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.databinding.ActivityMineLogoutBinding
import com.fenbevex.accountsmodule.setting.SettingViewModel
import com.fenbevex.accountsmodule.setting.dialog.LogoutAppDialog
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.inputbox.ClearEditText
import org.greenrobot.eventbus.EventBus

class LogoutPage : BaseLibActivity(), View.OnClickListener {
    private var mDataBinding: ActivityMineLogoutBinding? = null

    private var settingViewModel: SettingViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_mine_logout)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        // create is called on the factory directly, so a new SettingViewModel is built on each
        // onCreate instead of being taken from the activity's ViewModelStore.
        settingViewModel = ViewModelProvider.AndroidViewModelFactory(application)
            .create(SettingViewModel::class.java)
        initView()
    }

    private fun initView() {
        val titleBackImageView =
            this.findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)
        if (titleBackImageView != null) {
            titleBackImageView.setOnClickListener {
                finish()
            }
        }
        val titleCenterTextView =
            this.findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
        if (titleCenterTextView != null) {
            titleCenterTextView.text = "注销账号"
        }

        if (TextUtils.isEmpty(BaseLibApplication.getLoggedOnDimPhone5())) {
            mDataBinding?.phoneTextView?.text = ""
        } else {
            mDataBinding?.phoneTextView?.text = BaseLibApplication.getLoggedOnDimPhone5()
        }

        mDataBinding?.authCodeEditText?.setAfterEditTextChanged(object :
            ClearEditText.AfterEditTextChanged {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs after every edit, clearing included, so the button colour tracks whether any
            // code is present.
            override fun afterTextChanged(s: Editable?) {
                checkAffirmButtonStatus()
            }
        })
        mDataBinding?.affirmButton?.setOnClickListener {
            checkRequestParameter()
        }
        // Each tap on the code view issues a new code request through requestAuthCode.
        mDataBinding?.checkCodeView?.setOnCheckCodeClick {
            requestAuthCode()
        }
    }

    /**
     * 获取验证码
     */
    private fun requestAuthCode() {
        showProgressDialog()
        settingViewModel?.getLogoutAuthCode()?.observe(this, Observer {
            // Dismissed before the isFinishing check, so the dialog closes even when the result
            // arrives while finishing, and in that case no toast is shown.
            dismissProgressDialog()
            if (isFinishing)
                return@Observer

            // A result whose errorCodeLocal is "-000002" gets a fixed message; every other result,
            // "000000" included, shows the message it carries.
            if ("000000" == it?.code) {
                ToastUtils.show(this, it?.msg)
            } else if ("-000002" == it?.errorCodeLocal) {
                ToastUtils.show(this, "服务器开小差了,请稍后再试！")
            } else {
                ToastUtils.show(this, it?.msg)
            }
        })
    }

    /**
     * 校验请求参数
     */
    private fun checkRequestParameter() {
        // A null or empty checkedText stops here with a prompt, so showLogoutDialog is reached
        // only with a non-empty code.
        val authCodeValue = mDataBinding?.authCodeEditText?.checkedText
        if (TextUtils.isEmpty(authCodeValue)) {
            ToastUtils.show(this, "请输入验证码")
            return
        }
        showLogoutDialog(authCodeValue)
    }

    /**
     * 显示确定注销Dialog
     */
    private fun showLogoutDialog(authCodeValue: String?) {
        val logoutAppDialog = LogoutAppDialog(this)
        // The code captured at click time is passed on, so edits made while the dialog is open are
        // not used.
        logoutAppDialog.setExitAppClickListener {
            logoutAppDialog.dismiss()
            logoutAction(authCodeValue)
        }
        logoutAppDialog.show()
    }

    /**
     * 注销请求
     */
    private fun logoutAction(authCodeValue: String?) {
        showProgressDialog()
        settingViewModel?.requestLogout(authCodeValue)?.observe(this, Observer {
            // Here the isFinishing check comes first, so a finishing activity returns before
            // dismissProgressDialog is called.
            if (isFinishing)
                return@Observer
            dismissProgressDialog()
            if ("000000" == it?.code) {
                ToastUtils.show(this, it?.msg)
                //退出App
                val eventBusMsg = EventBusMsg("exitApp0001")
                EventBus.getDefault().post(eventBusMsg)
            } else if ("-000002" == it?.errorCodeLocal) {
                ToastUtils.show(this, "服务器开小差了,请稍后再试！")
            } else {
                ToastUtils.show(this, it?.msg)
            }
        })
    }

    /**
     * 根据验证码是否已输入切换确认按钮背景
     */
    private fun checkAffirmButtonStatus() {
        // Only the background drawable changes; the button stays clickable either way and
        // checkRequestParameter does the validation.
        val authCode = mDataBinding?.authCodeEditText?.checkedText
        if (!TextUtils.isEmpty(authCode)) {
            mDataBinding?.affirmButton?.setBackgroundResource(com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue478eff)
        } else {
            mDataBinding?.affirmButton?.setBackgroundResource(com.fenbevex.baseresmodule.R.drawable.shape_corner_25_bluec2daff)
        }
    }

    override fun onClick(view: View?) {

    }
}

/*
 * Builds the account settings screen. onCreate inflates the data-bound layout, lightens the status
 * bar, creates a SettingViewModel and then wires click handlers in initView. Four rows go through
 * the activity's own onClick, which picks by view id among route navigation, the system
 * notification settings and the logout flow; the licences and upgrade rows use their own lambdas.
 * The logout flow is the one shown use of the view model: the dialog's confirm button requests the
 * quit LiveData, and its observer either posts an EventBus message or shows a toast.
 */
package com.fenbevex.accountsmodule.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.databinding.ActivityMineSettingBinding
import com.fenbevex.accountsmodule.setting.dialog.ExitAppDialog
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.atomic.AtomicBoolean

class SettingPage : BaseLibActivity(), View.OnClickListener {

    /**
     * Stays null until onCreate assigns it, which is why every use goes through a safe call.
     */
    private var settingViewModel: SettingViewModel? = null
    /**
     * Set by setContentView in onCreate; initView relies on it already being assigned.
     */
    private var mDataBinding: ActivityMineSettingBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_mine_setting)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        // Built straight from the factory rather than through a ViewModelProvider, so each
        // onCreate gets a new instance instead of one kept across configuration changes.
        settingViewModel = ViewModelProvider.AndroidViewModelFactory(application)
            .create(SettingViewModel::class.java)
        initView()
    }

    private fun initView() {
        // The back arrow and title belong to a shared title bar in the base library's resources,
        // so they are found by id rather than through the binding; the safe call skips them if the
        // layout lacks them.
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)
            ?.setOnClickListener {
                finish()
            }
        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
            ?.text = "设置"
        // 账户安全
        mDataBinding?.accountSecurityLayout?.setOnClickListener(this)
        // 隐私政策
        mDataBinding?.privacyPolicyLayout?.setOnClickListener(this)
        // 退出登录
        mDataBinding?.exitAppButton?.setOnClickListener(this)
        // 通知栏
        mDataBinding?.notificationLayout?.setOnClickListener(this)
        // 开源协议
        mDataBinding?.licencesLayout?.setOnClickListener {
            openLicencesView()
        }
        // 版本更新
        mDataBinding?.checkUpgradeLayout?.setOnClickListener {
            launchMarketAppDetail()
        }
    }

    /**
     * 到应用市场进行升级
     */
    private fun launchMarketAppDetail() {
        // Set only in the catch, so the finally block shows the toast only when launching the
        // market intent threw, for example when no installed app handles the market scheme.
        val error = AtomicBoolean(false)
        try {
            val uri = Uri.parse("market://details?id=com.fenbevex.assistant")
            val detail = Intent(Intent.ACTION_VIEW, uri)
            detail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(detail)
        } catch (e: Exception) {
            e.printStackTrace()
            error.set(true)
        } finally {
            if (error.get()) {
                ToastUtils.show(this@SettingPage, "请检查是否已安装应用市场!")
            }
        }
    }

    /**
     * 开源协议页面
     */
    private fun openLicencesView() {
        // Each route path here and below is a string key passed to RouteUtils, always with false
        // as the last argument.
        RouteUtils.navigation("/licences/pageView", this@SettingPage, false)
    }

    /**
     * Only the four views registered with this listener arrive here; a null view or any other id
     * matches no branch and does nothing.
     */
    override fun onClick(view: View?) {
        if (view != null && R.id.accountSecurityLayout == view.id) {
            openAccountSecurity()
        } else if (view != null && R.id.privacyPolicyLayout == view.id) {
            openPrivacyPolicy()
        } else if (view != null && R.id.exitAppButton == view.id) {
            exitAppAction()
        } else if (view != null && R.id.notificationLayout == view.id) {
            jumpSetting()
        }
    }

    /**
     * Opens the system notification settings for this package by action string and package extra;
     * any exception is swallowed, so the tap then does nothing.
     */
    private fun jumpSetting() {
        try {
            val intent = Intent()
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } catch (ignored: Exception) {
        }
    }

    private fun exitAppAction() {
        val exitAppDialog = ExitAppDialog(this)
        // The request starts only after the user confirms in the dialog; the progress dialog stays
        // up until the LiveData delivers a result.
        exitAppDialog.setExitAppClickListener { view: View? ->
            showProgressDialog()
            val mLiveData = settingViewModel?.requestQuitAction()
            // With the activity as lifecycle owner, the callback only runs while the activity is
            // at least started and is removed when it is destroyed.
            mLiveData?.observe(this@SettingPage, { baseResult: BaseResult? ->
                dismissProgressDialog()
                exitAppDialog.dismiss()
                // Both dialogs are closed before this check, so none outlive a finishing activity;
                // after it, no event or toast is issued.
                if (isFinishing) return@observe
                // A code of "000000" posts the event; otherwise an errorCodeLocal of "-000002"
                // gets a fixed message, and anything else, including a null result, shows the
                // result's msg.
                if ("000000" == baseResult?.code) {
                    val msg = EventBusMsg("exitApp0001")
                    EventBus.getDefault().post(msg)
                } else if ("-000002" == baseResult?.errorCodeLocal) {
                    ToastUtils.show(this@SettingPage, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this@SettingPage, baseResult?.msg)
                }
            })
        }
        exitAppDialog.show()
    }

    private fun openPrivacyPolicy() {
        RouteUtils.navigation("/withoutLoginAccounts/privacyPolicy", this@SettingPage, false)
    }

    private fun openAccountSecurity() {
        RouteUtils.navigation("/needLoginAccounts/mineAccountSecurity", this@SettingPage, false)
    }

}

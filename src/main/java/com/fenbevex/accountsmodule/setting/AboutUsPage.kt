/*
 * Shows an about screen with a title bar, the app version, a record-number row and introduction
 * fields loaded through SettingViewModel. onCreate binds the layout, creates the view model and
 * calls initView, which sets up pull-to-refresh and the record row and then starts the first load.
 * Every load, whether initial or from a pull, goes through requestAppIntroductionInfo. That method
 * shows a progress dialog and observes the LiveData returned by getAppIntroductionInfo. The
 * observer dismisses the dialog, ends any refresh, and then either fills the text views through
 * setAppIntroduction or shows a toast.
 */
package com.fenbevex.accountsmodule.setting

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.databinding.ActivitySettingAboutusBinding
import com.fenbevex.accountsmodule.javabeen.AppIntroductionResult
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.utils.ClipboardUtil
import com.fenbevex.baselibmodule.utils.html.HtmlUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils

/**
 * 关于我们
 * */
class AboutUsPage : BaseLibActivity(){

    private var settingViewModel: SettingViewModel? = null
    private var mDataBinding: ActivitySettingAboutusBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting_aboutus)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        // The factory creates the view model directly rather than through a ViewModelProvider
        // store. Each onCreate therefore gets a new instance, and it is not kept across
        // configuration changes.
        settingViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(
            SettingViewModel::class.java)
        initView()
    }

    private fun initView() {
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener { finish() }
        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "关于我们"

        // A pull reloads the same data; the observer in requestAppIntroductionInfo ends the
        // refresh animation.
        mDataBinding?.smartRefreshLayout?.setOnRefreshListener { requestAppIntroductionInfo() }

        // A blank version name gives an empty line instead of a bare version prefix.
        if (!TextUtils.isEmpty(getVersionName())){
            mDataBinding?.versionTextView?.text = "当前版本:V"+getVersionName()
        }else{
            mDataBinding?.versionTextView?.text = ""
        }

        // A tap shows a toast, copies the fixed record number to the clipboard and then opens the
        // fixed web address in a viewer. A failure, such as no app handling the view intent, is
        // caught and printed.
        mDataBinding?.recordNumberLayout?.setOnClickListener {
            try {
                ToastUtils.show(this, "已复制备案号")
                ClipboardUtil.getInstance(this).copyText("RecordNumberCopyNurse",
                    "蜀ICP备2022005932号-2A")
                val uri = Uri.parse("https://beian.miit.gov.cn")
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //备案号加下划线
        mDataBinding?.recordNumberTextView?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG

        requestAppIntroductionInfo()

    }


    private fun requestAppIntroductionInfo() {
        showProgressDialog()
        // Registers an observer on the returned LiveData, tied to this activity's lifecycle, so it
        // stops receiving once the activity is destroyed.
        settingViewModel?.getAppIntroductionInfo()?.observe(this, Observer { result ->
            if (!this.isFinishing) {
                dismissProgressDialog()
                // finishRefresh runs only when a pull started this load. The initial load from
                // initView leaves the layout idle.
                if ((null != mDataBinding) && (null != mDataBinding?.smartRefreshLayout) && (mDataBinding?.smartRefreshLayout?.isRefreshing == true)) {
                    mDataBinding?.smartRefreshLayout?.finishRefresh()
                }
                // A matching code fills the views. Otherwise, an errorCodeLocal equal to the
                // second constant shows a fixed toast, and any other result shows the returned
                // msg.
                if ("000000" == result?.code) {
                    setAppIntroduction(result?.info)
                } else if ("-000002" == result?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, result?.msg)
                }
            }

        })
    }

    /**
     * The words field is rendered as HTML through HtmlUtils, and an empty value clears the view.
     * The other four fields are passed unchanged, null included, to setAppCompatTextViewTextValue.
     */
    private fun setAppIntroduction(result: AppIntroductionResult.InfoBean?){
        if (!TextUtils.isEmpty(result?.words)){
            mDataBinding?.aboutUsTextView?.text = HtmlUtils.getHtmlText(result?.words)
        }else{
            setAppCompatTextViewTextValue(mDataBinding?.aboutUsTextView,"")
        }
        setAppCompatTextViewTextValue(mDataBinding?.webAddressTextView,result?.website)
        setAppCompatTextViewTextValue(mDataBinding?.wechatTextView,result?.weixin)
        setAppCompatTextViewTextValue(mDataBinding?.emailTextView,result?.email)
        setAppCompatTextViewTextValue(mDataBinding?.telTextView,result?.contact)
    }

    /**
     * Reads versionName from this package's PackageInfo. If the lookup throws, the initial empty
     * string is returned; a null versionName from the package is returned as null.
     */
    private fun getVersionNameNone(): String? {
        var versionName: String? = ""
        try {
            val packageManager: PackageManager = packageManager
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            versionName = packageInfo.versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //如果没有VersionName, 默认空
        return versionName
    }
}

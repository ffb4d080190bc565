/*
 * Shows an upgrade prompt as an activity laid out like a centered, full-width dialog, with close,
 * upgrade and ignore actions. The market channel comes from the launch intent extra KEY_MARKET.
 * The new version and download URL are read from MMKV under KEY_UPGRADE_VERSION and
 * KEY_UPGRADE_URL, which SplashPageCheckVersionInfoHandler also writes. Upgrade sends vivoMarket
 * users to the vivo store routine and everyone else to a browser, while ignore records the pending
 * version under KEY_UPGRADE_VERSION_IGNORE. Each of the three actions finishes the page.
 */
package com.fenbevex.assistant.main.upgrade

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import com.fenbevex.assistant.R
import com.fenbevex.assistant.databinding.ActivityUpgradeAppDialogBinding
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils

/**
 * 自定义方法更新 弹框
 */
class UpgradeDialogPage : BaseLibActivity() {
    private var mDataBinding: ActivityUpgradeAppDialogBinding? = null
    //三方市场渠道
    private var targetMarket: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置状态栏字体暗黑色
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        // The binding must be set before initView, because every listener is attached through it.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_upgrade_app_dialog)
        initView()
    }


    private fun initView() {
        // Finishes only if the page is not already finishing.
        mDataBinding?.closeUpgradeImageView?.setOnClickListener { if (!this@UpgradeDialogPage.isFinishing) finish() }
        mDataBinding?.upgradeTextView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                checkMarketChannel()
            }
        })

        mDataBinding?.ignoreTextView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // Writes the ignored version only when a pending version string exists, and closes
                // the page either way.
                val newVersionStr = MMKVHelper.getSting("KEY_UPGRADE_VERSION")
                if (!TextUtils.isEmpty(newVersionStr)) {
                    MMKVHelper.putString("KEY_UPGRADE_VERSION_IGNORE", newVersionStr)
                }
                finish()
            }
        })

        setWindowLayoutParams()
    }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // A missing or empty extra leaves targetMarket as an empty string rather than null.
        this.targetMarket = if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_MARKET"))) {
            getIntent()?.getStringExtra("KEY_MARKET")
        } else {
            ""
        }
    }

    //判断渠道
    private fun checkMarketChannel() {
        // This is an exact, case-sensitive match, so only "vivoMarket" opens the store; for
        // example, "VivoMarket" or an empty value takes the browser path.
        if(TextUtils.equals(targetMarket,"vivoMarket")){
            jumpToViVoAppStoreDetailUpdate()
        }else{
            val url = MMKVHelper.getSting("KEY_UPGRADE_URL")
            // An empty stored URL falls back to the fixed download page address.
            openBrowser(
                if (TextUtils.isEmpty(url)) {
                    "http://wap.upgrade-site.example/#/newdownload"
                } else {
                    url
                }
            )
        }
        // Runs after either branch, so the dialog closes even when no browser could be started.
        finish()
    }

    /**
     * 打开浏览器
     *
     * @param url
     */
    private fun openBrowser(url: String?) {
        try {
            // An empty URL does nothing; NEW_TASK starts the viewer in its own task, and a failure
            // such as no app handling the URL is only logged.
            if (!TextUtils.isEmpty(url)) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 设置弹窗宽高
     */
    private fun setWindowLayoutParams() {
        // Centers the window at full width and content height so the activity looks like a dialog
        // box; any error is only logged.
        try {
            val window = window
            window?.setGravity(Gravity.CENTER)
            val params = window?.attributes
            params?.width = WindowManager.LayoutParams.MATCH_PARENT
            params?.height = WindowManager.LayoutParams.WRAP_CONTENT
            window?.attributes = params
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

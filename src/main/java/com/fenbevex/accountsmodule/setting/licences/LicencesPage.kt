/*
 * Builds a licence settings screen with a title bar and four tappable rows. One row copies a
 * record number to the clipboard and opens a web page. The other three route to a shared
 * local-image screen, and each passes its own value under "KEY_DATA". onCreate must inflate the
 * binding before initView runs, because every row listener is attached through it.
 */
package com.fenbevex.accountsmodule.setting.licences

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil

import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.databinding.ActivityLicencesViewBinding
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.utils.ClipboardUtil
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils

class LicencesPage: BaseLibActivity() {
    /**
     * Set once in onCreate. Each row hookup goes through ?., so if this is null the rows simply
     * get no listener.
     */
    private var mDataBinding : ActivityLicencesViewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This inflates the layout, so it must come before initView. Otherwise the findViewById
        // calls for the title views would find nothing.
        mDataBinding = DataBindingUtil.setContentView(this@LicencesPage, R.layout.activity_licences_view)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this@LicencesPage)
        initView()
    }


    private fun initView() {
        // The title bar views use ids from the base library module's R class, not this module's.
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)
            ?.apply {
                setOnClickListener {
                    finish()
                }
            }

        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
            ?.apply {
                text = "相关许可证"
            }

        mDataBinding
            ?.apply {
                // This row uses a plain click listener, while the three image rows use
                // OnMultiClickListener.
                licencesLayout?.setOnClickListener {
                    openLicencesView()
                }
            }
        mDataBinding
            ?.apply {
                // The three image rows share the route path, the bundle key and the false flag.
                // Only the "KEY_DATA" value differs.
                yyzhLayout?.setOnClickListener(object : OnMultiClickListener(){
                    override fun onMultiClick(v: View) {
                        val bundle = Bundle()
                        // For example, tapping yyzhLayout sends KEY_DATA = "KEY_LICENCES_YYZZ" to
                        // the image screen.
                        bundle.putString("KEY_DATA", "KEY_LICENCES_YYZZ")
                        RouteUtils.navigation(
                            "/needLoginShowLocalImage/showLocalImage",
                            this@LicencesPage,
                            bundle,
                            false
                        )
                    }
                })
            }

        mDataBinding
            ?.apply {
                zzdxLayout?.setOnClickListener(object : OnMultiClickListener(){
                    override fun onMultiClick(v: View) {
                        val bundle = Bundle()
                        bundle.putString("KEY_DATA", "KEY_LICENCES_ZZDX")
                        RouteUtils.navigation(
                            "/needLoginShowLocalImage/showLocalImage",
                            this@LicencesPage,
                            bundle,
                            false
                        )
                    }
                })
            }

        mDataBinding
            ?.apply {
                rlzyLayout?.setOnClickListener(object : OnMultiClickListener(){
                    override fun onMultiClick(v: View) {
                        val bundle = Bundle()
                        bundle.putString("KEY_DATA", "KEY_LICENCES_RLZY")
                        RouteUtils.navigation(
                            "/needLoginShowLocalImage/showLocalImage",
                            this@LicencesPage,
                            bundle,
                            false
                        )
                    }
                })
            }
    }


    private fun openLicencesView() {
        try {
            // The toast is shown before the copy runs, so it appears even if the copy or the
            // browser launch throws.
            ToastUtils.show(this@LicencesPage, "已复制备案号")
            ClipboardUtil.getInstance(this@LicencesPage).copyText("RecordNumberCopyNurse", "蜀ICP备2022005932号-2A")
            val uri = Uri.parse("https://beian.miit.gov.cn")
            // If no installed app handles ACTION_VIEW, this throws. The catch below only prints
            // the stack trace, so the screen stays open.
            this.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

}

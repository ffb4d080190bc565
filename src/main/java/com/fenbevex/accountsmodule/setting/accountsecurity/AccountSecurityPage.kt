/*
 * Shows the logged-on phone value on the account-security screen and offers a route onward to
 * account cancellation. onCreate sets the bound layout and status bar before initView, which finds
 * the shared title views and attaches click handlers. The logout row navigates by route and then
 * finishes this activity, so leaving the next screen does not come back here.
 */
package com.fenbevex.accountsmodule.setting.accountsecurity

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.databinding.ActivityMineAccountSecurityBinding
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils

class AccountSecurityPage : BaseLibActivity(), View.OnClickListener {

    private var mDataBinding: ActivityMineAccountSecurityBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView, because the binding and the title views it looks up exist only
        // once this layout is set.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_mine_account_security)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        initView()
    }

    private fun initView() {
        // The title views come from base-library ids; findViewById yields null if the set layout
        // lacks them, hence the null checks.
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
            titleCenterTextView.text = "账户与安全"
        }

        mDataBinding?.phoneNumberTextView?.text = BaseLibApplication.getLoggedOnDimPhone5()
        val logoutLayout = mDataBinding?.logoutLayout
        logoutLayout?.setOnClickListener {
            RouteUtils.navigation("/needLoginAccounts/mineLogoutExplain", this, false)
            finish()
        }
    }

    override fun onClick(view: View?) {

    }
}

/*
 * Shows a purchase-succeeded screen. onCreate binds the layout, sets a light status bar and then
 * calls initView to wire the title bar and the order-list button. The back arrow only closes the
 * page, while the order-list button opens the order list route and then closes this page.
 */
package com.fenbevex.accountsmodule.creditsmall.buy

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.databinding.ActivityBuyCreditmallGoodsSucceedBinding
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils

class BuyCreditMallGoodsSucceedPage : BaseLibActivity() {
    private var mDataBinding: ActivityBuyCreditmallGoodsSucceedBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before initView runs, because initView reaches the order-list
        // button through mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_buy_creditmall_goods_succeed
        )
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        initView()
    }

    private fun initView() {
        val titleBackImageView = findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)
        titleBackImageView?.setOnClickListener { finish() }
        val mTextViewTitle = findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
        mTextViewTitle?.text = "购买成功"

        mDataBinding?.orderListButton?.setOnClickListener {
            RouteUtils.navigation("/needLoginCreditsMall/orderInfoListPage",this,false)
            // Finishing after the navigation call closes this success page instead of leaving it
            // open.
            finish()
        }
    }
}

/*
 * Shows the success screen after a paper book purchase. getIntentData reads an order id and a flag
 * from the intent, and initView uses both when the order-list button is tapped. With the flag set
 * and a non-empty id, the tap opens the order details route with the id. Otherwise the tap only
 * closes the page.
 */
package com.fenbevex.accountsmodule.creditsmall.buy

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.databinding.ActivityBuyCreditmallPaperBookSucceedBinding
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils

/**
 * 纸质书购买成功界面
 */
class BuyCreditMallPaperBookSucceedPage : BaseLibActivity() {
    /**
     * Starts as the empty string and is only replaced when the KEY_ID extra is non-empty, so a
     * missing id leaves it empty.
     */
    private var orderId:String?=""
    private var isShowPaperBookResult:Boolean=false
    private var mDataBinding: ActivityBuyCreditmallPaperBookSucceedBinding? = null

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_ID"))){
            orderId=this.intent?.getStringExtra("KEY_ID")
        }
        // A missing extra and a null intent both give false.
        isShowPaperBookResult=intent?.getBooleanExtra("KEY_IS_SHOW_PAPER_BOOK_RESULT",false)?:false

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_buy_creditmall_paper_book_succeed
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
            // Both conditions are needed. For example, with the flag true but orderId empty, the
            // tap skips navigation and just finishes.
            if (isShowPaperBookResult&&!TextUtils.isEmpty(orderId)){
                val bundle=Bundle()
                bundle.putString("KEY_ID",orderId)
                RouteUtils.navigation("/needLoginCreditsMall/paperBookMallOrderDetailsPage",this,bundle,false)
            }
            // Runs on every tap, whether or not the details page was opened.
            finish()
        }
    }
}

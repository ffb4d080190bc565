/*
 * Confirms that an after-sale refund request was submitted, and lets the user go back or open the
 * request's details. The details button takes the key read from the launching intent and queries
 * AfterSaleViewModel with it. The observed result is checked, then routed in a Serializable bundle
 * to one of two after-sale pages, chosen by whether the refund has sub_info. initView must run
 * after the binding is set in onCreate, because it wires listeners onto the bound views.
 */
package com.fenbevex.accountsmodule.aftersales

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.aftersales.data.AfterSaleViewModel
import com.fenbevex.accountsmodule.databinding.ActivityApplySalesRefundResultBinding
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.aftersales.ShowAfterSaleInfoResult
import com.fenbevex.baselibmodule.javabeen.aftersales.ShowAfterSaleInfoResultInfo
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils

class ApplySalesRefundResultPage : BaseLibActivity() {

    /**
     * 售后单钥匙
     * 售后单列表 进入详情页的唯一标识
     */
    private var keyId: String? = ""

    private var mDataBinding: ActivityApplySalesRefundResultBinding? = null


    private var afterSaleViewModel: AfterSaleViewModel? = null

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // Only a non-empty KEY_ID replaces keyId. A missing or empty extra leaves the empty
        // default, and the details button then does nothing.
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_ID"))) {
            keyId = this.intent?.getStringExtra("KEY_ID")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        afterSaleViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(
            AfterSaleViewModel::class.java)
        // setContentView both inflates and binds the layout, so initView runs after it to find the
        // inflated views.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_apply_sales_refund_result)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)

        initView()
    }

    private fun initView() {
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                this@ApplySalesRefundResultPage.finish()
            }
        })
        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "已提交"

        mDataBinding?.let { dataBinding ->
            dataBinding.backTextView?.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    this@ApplySalesRefundResultPage.finish()
                }
            })
            dataBinding.showDetailsTextView?.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    openAfterSalePage()
                }
            })
        }
    }

    /**
     * 打开售后相关页面
     */
    private fun openAfterSalePage() {
        // With an empty keyId no request is sent and no progress dialog is shown.
        if (!TextUtils.isEmpty(keyId)) {
            showProgressDialog()
            //根据  售后单唯一标识  查询售后单详情数据
            afterSaleViewModel?.getAfterSaleInfoResult(keyId)?.observe(this, { result: ShowAfterSaleInfoResult? ->
                if (!this@ApplySalesRefundResultPage.isFinishing) {
                    dismissProgressDialog()
                    // "000000" marks success. A local error code "-000002" gets a fixed retry
                    // toast. Any other response, including a null result, toasts its msg.
                    if ("000000" == result?.code) {
                        // Navigation happens only when info and its refund are non-null and keyId
                        // is non-empty; otherwise the tap ends silently once the dialog closes.
                        checkAfterSaleInfo(result?.info, keyId)
                    } else if ("-000002" == result?.errorCodeLocal) {
                        ToastUtils.show(this@ApplySalesRefundResultPage, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this@ApplySalesRefundResultPage, result?.msg)
                    }
                }
            })
        }
    }

    /**
     * 检查售后相关信息
     * afterSaleInfoResultInfo  售后单详情数据
     * nid                      唯一标识
     */
    private fun checkAfterSaleInfo(afterSaleInfoResultInfo: ShowAfterSaleInfoResultInfo?, nid: String?) {
        //售后单详情数据
        if (null != afterSaleInfoResultInfo && null != afterSaleInfoResultInfo.refund
            && !TextUtils.isEmpty(nid)) {
            //将售后id存储到详情对象
            afterSaleInfoResultInfo.nidLocal = nid
            //售后没有子单则进入申请售后服务页面，有子单则进入售后退款详情页面
            if (afterSaleInfoResultInfo.refund?.sub_info == null) {
                // Without sub_info, the detail object (now carrying nidLocal) goes under KEY_DATA
                // to the apply-service route, and this page finishes.
                val bundle = Bundle()
                bundle.putSerializable("KEY_DATA", afterSaleInfoResultInfo)
                RouteUtils.navigation("/needLoginAfterSales/applyAfterSalesServicePage", this@ApplySalesRefundResultPage, bundle, false)
                finish()
            } else {
                // When sub_info is present, the same bundle goes to the refund details route, but
                // this page stays open beneath it.
                val bundle = Bundle()
                bundle.putSerializable("KEY_DATA", afterSaleInfoResultInfo)
                RouteUtils.navigation("/needLoginAfterSales/ShowRefundDetailsPage", this@ApplySalesRefundResultPage, bundle, false)
            }
        }
    }
}

package com.fenbevex.baselibmodule.pay.commodity

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.bumptech.glide.request.RequestOptions
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.databinding.ActivityPayMixedCommoditydetailsBinding
import com.fenbevex.baselibmodule.javabeen.discountcoupon.BestDiscountCouponInfo
import com.fenbevex.baselibmodule.javabeen.pay.commodity.MixedCommodityInfo
import com.fenbevex.baselibmodule.pay.PayViewModel
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.toast.ToastUtils

class MixedCommodityDetailsPage : BaseLibActivity() {
    var options: RequestOptions = RequestOptions()

    private var payViewModel: PayViewModel? = null
    private var usedMixedCommodityInfo: MixedCommodityInfo? = null
    private var bestDiscountCouponInfo: BestDiscountCouponInfo? = null
    private var mDataBinding: ActivityPayMixedCommoditydetailsBinding? = null


    private var idKey: String? = ""


    // Loads the mixed commodity for idKey and shows either the unlocked or the locked layout
    private fun requestMixedCommodity() {
        // TextUtils.isEmpty covers both null and "", so the idKey!! below never throws, and a page
        // with no key closes without sending a request.
        if (TextUtils.isEmpty(idKey)) {
            finish()
            return
        }
        showProgressDialog()
        payViewModel?.getMixedCommodityDiscountCouponInfo(idKey!!)?.observe(this, Observer {
            // The response can arrive after the page has started finishing, so it is dropped
            // without touching views; the progress dialog is then left to the closing page.
            if (isFinishing) {
                return@Observer
            }
            dismissProgressDialog()
            // The literal goes first so a null response falls into the error branch instead of
            // throwing.
            if ("000000" == it?.code) {
                mayChangeCurrentRole(it?.mixedCommodityInfo?.info?.order_id)
                usedMixedCommodityInfo = it?.mixedCommodityInfo
                bestDiscountCouponInfo = it?.bestDiscountCouponInfo

                val unlocked = it?.mixedCommodityInfo?.info?.unlocked
                var isUnlocked = false;
                // Only the exact string "1" counts as unlocked; null or any other value shows the
                // locked layout.
                if ("1" == unlocked) {
                    isUnlocked = true
                }
                // The two layouts are always switched together, so exactly one is visible.
                if (isUnlocked) {
                    mDataBinding?.unlockedLayout?.visibility = View.VISIBLE
                    mDataBinding?.lockedLayout?.visibility = View.GONE
                    setMixedCommodityDetail(it?.mixedCommodityInfo?.info, it?.bestDiscountCouponInfo)
                } else {
                    LogDebug.d("setMixedCommodityDetailLocked0")

                    mDataBinding?.unlockedLayout?.visibility = View.GONE
                    mDataBinding?.lockedLayout?.visibility = View.VISIBLE
                    setMixedCommodityDetailLocked(it?.mixedCommodityInfo?.info, it?.bestDiscountCouponInfo)
                }
            } else {
                // The local code "-000002" gets a fixed message instead of the response's msg.
                if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(this@MixedCommodityDetailsPage, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this@MixedCommodityDetailsPage, it?.msg)
                }
            }
        })
    }

}

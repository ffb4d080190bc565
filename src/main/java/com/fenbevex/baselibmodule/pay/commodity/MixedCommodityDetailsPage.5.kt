package com.fenbevex.baselibmodule.pay.commodity

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.databinding.ActivityPayMixedCommoditydetailsBinding
import com.fenbevex.baselibmodule.javabeen.discountcoupon.BestDiscountCouponInfo
import com.fenbevex.baselibmodule.javabeen.pay.commodity.MixedCommodityInfo
import com.fenbevex.baselibmodule.pay.PayViewModel
import com.fenbevex.baselibmodule.pay.commodity.adapter.MixedCommodityDetailsBannerAdapter
import com.fenbevex.baselibmodule.pay.commodity.adapter.PaperBookCoverAdapter
import com.fenbevex.baselibmodule.utils.DpAndPxUtils
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.util.BannerUtils
import org.greenrobot.eventbus.EventBus

class MixedCommodityDetailsPage : BaseLibActivity() {

    private var mDataBinding: ActivityPayMixedCommoditydetailsBinding? = null
    private var payViewModel: PayViewModel? = null
    private var paperBookCoverAdapter: PaperBookCoverAdapter? = null
    private var usedMixedCommodityInfo: MixedCommodityInfo? = null

    /**
     * Each call adds a new observer to the LiveData returned for this id, tied to this activity's
     * lifecycle.
     */
    private fun mayChangeCurrentRole(id: String?) {
        // A null or empty id skips the request entirely, so no role change is ever broadcast for
        // it.
        if (TextUtils.isEmpty(id)) return
        payViewModel?.getPaymentReviseRoleResult(id)?.observe(this@MixedCommodityDetailsPage, {
            // Results that arrive after the page has started finishing are ignored.
            if (isFinishing) return@observe
            // Only the code "000000" triggers the role-change broadcast; any other code, or a null
            // result, is dropped silently.
            if ("000000" == it?.code) {
                // Tell listeners that the user's role may have changed
                val childBusMsg = EventBusMsg<String>("notifyUserRoleMayChanged")
                EventBus.getDefault().post(childBusMsg)
            }
        })
    }

    /**
     * Fills the whole detail view from infoBean and an optional best coupon; null fields leave
     * their views blank or hidden rather than failing.
     */
    private fun setMixedCommodityDetailLocked(infoBean: MixedCommodityInfo.InfoBean?, bestDiscountCouponInfo: BestDiscountCouponInfo?) {
        setTabLayout(infoBean)
        // Both discount texts are cleared first so a coupon result from an earlier call cannot
        // linger when this call takes the no-coupon branch.
        mDataBinding?.afterDiscountTextView?.text = ""
        mDataBinding?.discountTextView?.text = ""
        if (!TextUtils.isEmpty(infoBean?.goods_info?.id)) {
            mDataBinding?.paperBookLayout?.visibility = View.VISIBLE
        } else {
            mDataBinding?.paperBookLayout?.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(infoBean?.goods_info?.pro_name)) {
            mDataBinding?.paperBookNameTextView?.text = infoBean?.goods_info?.pro_name
        } else {
            mDataBinding?.paperBookNameTextView?.text = ""
        }
        val coverList = infoBean?.goods_info?.pro_union_icon
        if (coverList != null && coverList.isNotEmpty()) {
            paperBookCoverAdapter?.setList(coverList)
            mDataBinding?.coverRecyclerView?.visibility = View.VISIBLE

            val layoutParams: ViewGroup.LayoutParams? = mDataBinding?.coverRecyclerView?.layoutParams
            // With several covers the list is fixed at 78dp wide; a single cover wraps its own
            // width.
            if (coverList.size > 1) {
                layoutParams?.width = DpAndPxUtils.dp2pxInt(this, 78.0f)
            } else {
                layoutParams?.width = LinearLayout.LayoutParams.WRAP_CONTENT
            }
        } else {
            // Clears the cover list when no covers are present, so covers from a previously shown
            // commodity are not left in the adapter while the view is hidden.
            paperBookCoverAdapter?.setNewInstance(ArrayList())
            mDataBinding?.coverRecyclerView?.visibility = View.GONE
        }
        // The coupon layout is used only when the coupon has both an id and a discount; otherwise
        // the plain price button is shown.
        if (!TextUtils.isEmpty(bestDiscountCouponInfo?.info?.id)
            && !TextUtils.isEmpty(bestDiscountCouponInfo?.info?.discount)
        ) {
            //优惠卷抵扣
            LogDebug.d("setMixedCommodityDetailLocked2")
            mDataBinding?.discountPayLayout?.visibility = View.VISIBLE
            mDataBinding?.payTextView?.visibility = View.GONE
            //优惠价
            mDataBinding?.discountTextView?.text = ("优惠券已抵扣" + bestDiscountCouponInfo?.info?.discount + "元")
            // The discounted price is computed from usedMixedCommodityInfo's price, not from
            // infoBean's price, so the two may differ if they refer to different data.
            if (!TextUtils.isEmpty(usedMixedCommodityInfo?.info?.price)) {
                mDataBinding?.afterDiscountTextView?.text = getDiscountValue(usedMixedCommodityInfo?.info?.price, bestDiscountCouponInfo?.info?.discount)
            } else {
                mDataBinding?.afterDiscountTextView?.text = ""
            }
        } else {
            LogDebug.d("setMixedCommodityDetailLocked3:" + infoBean?.price)
            mDataBinding?.discountPayLayout?.visibility = View.GONE
            mDataBinding?.payTextView?.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(infoBean?.price)) {
                mDataBinding?.priceTextView?.text = infoBean?.price
                mDataBinding?.payTextView?.text = infoBean?.price + "元 立即抢购"
            } else {
                mDataBinding?.priceTextView?.text = ""
                mDataBinding?.payTextView?.text = "立即抢购"
            }
        }
        if (!TextUtils.isEmpty(infoBean?.ori_price)) {
            mDataBinding?.oriPriceTextView?.text = infoBean?.ori_price + "元"
            mDataBinding?.oriPriceTextView?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            mDataBinding?.oriPriceTextView?.text = ""
        }
        // This sets priceTextView again after the coupon branch, so it is filled even when the
        // coupon branch, which never touches it, was taken.
        if (!TextUtils.isEmpty(infoBean?.price)) {
            mDataBinding?.priceTextView?.text = infoBean?.price
        } else {
            mDataBinding?.priceTextView?.text = ""
        }
        if (!TextUtils.isEmpty(infoBean?.name)) {
            if (!TextUtils.isEmpty(infoBean?.content_number)) {
                mDataBinding?.nameTextView?.text = infoBean?.name + "【" + infoBean?.content_number + "套】"
            } else {
                mDataBinding?.nameTextView?.text = infoBean?.name
            }
        } else {
            // With no name, the count is shown in brackets alone, without the "套" suffix used when
            // a name exists.
            if (!TextUtils.isEmpty(infoBean?.content_number)) {
                mDataBinding?.nameTextView?.text = "【" + infoBean?.content_number + "】"
            } else {
                mDataBinding?.nameTextView?.text = ""
            }
        }
        if (!TextUtils.isEmpty(infoBean?.ori_price)) {
            mDataBinding?.priceAllTextView?.text = "（总价" + infoBean?.ori_price + "元）"
        } else {
            mDataBinding?.priceAllTextView?.text = ""
        }
        if (!infoBean?.images.isNullOrEmpty()) {
            mDataBinding?.banner?.visibility = View.VISIBLE
            val bannerAdapter = MixedCommodityDetailsBannerAdapter(infoBean?.images, this)
            mDataBinding?.banner?.adapter = bannerAdapter
            // The earlier isNullOrEmpty check guarantees images is non-null here, so the non-null
            // assertion cannot fail. A single image gets no indicator and no auto loop.
            if (infoBean?.images!!.size == 1) {
                mDataBinding?.banner?.removeIndicator()
                mDataBinding?.banner?.isAutoLoop(false)
            } else {
                mDataBinding?.banner?.setIndicator(CircleIndicator(this))
                mDataBinding?.banner?.setIndicatorNormalWidth(BannerUtils.dp2px(5f))
                mDataBinding?.banner?.setIndicatorSelectedWidth(BannerUtils.dp2px(7f))
                mDataBinding?.banner?.setIndicatorHeight(BannerUtils.dp2px(10f))
                mDataBinding?.banner?.setIndicatorSpace(BannerUtils.dp2px(12f))
                mDataBinding?.banner?.setIndicatorRadius(BannerUtils.dp2px(6f))
                val margins: IndicatorConfig.Margins = IndicatorConfig.Margins(0, 0, 0, 20)
                mDataBinding?.banner?.setIndicatorMargins(margins)
                mDataBinding?.banner?.setIndicatorGravity(1)
                mDataBinding?.banner?.isAutoLoop(true)
            }
        } else {
            mDataBinding?.banner?.visibility = View.GONE
        }
        mDataBinding?.webViewLayout?.visibility = View.GONE
        // The callback runs 600ms later on showContentLayout's queue; it receives infoBean and
        // this activity, and nothing here checks whether the page is finishing by then.
        mDataBinding?.showContentLayout?.postDelayed({
            setMixedCommodityDetailLockedCallback(infoBean, this@MixedCommodityDetailsPage)
        }, 600L)
    }

}

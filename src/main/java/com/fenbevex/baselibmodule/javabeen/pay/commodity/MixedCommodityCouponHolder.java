/*
 * Bundles a MixedCommodityInfo with a BestDiscountCouponInfo under one BaseResult so both travel
 * together. The two are set independently and either may still be null; it has no info field,
 * unlike the other result classes here.
 */
package com.fenbevex.baselibmodule.javabeen.pay.commodity;

import com.fenbevex.baselibmodule.javabeen.BaseResult;
import com.fenbevex.baselibmodule.javabeen.discountcoupon.BestDiscountCouponInfo;

public class MixedCommodityCouponHolder extends BaseResult {

    private MixedCommodityInfo  mixedCommodityInfo;
    private BestDiscountCouponInfo bestDiscountCouponInfo;

    public MixedCommodityInfo getMixedCommodityInfo() {
        return mixedCommodityInfo;
    }

    public void setMixedCommodityInfo(MixedCommodityInfo mixedCommodityInfo) {
        this.mixedCommodityInfo = mixedCommodityInfo;
    }

    public BestDiscountCouponInfo getBestDiscountCouponInfo() {
        return bestDiscountCouponInfo;
    }

    public void setBestDiscountCouponInfo(BestDiscountCouponInfo bestDiscountCouponInfo) {
        this.bestDiscountCouponInfo = bestDiscountCouponInfo;
    }
}

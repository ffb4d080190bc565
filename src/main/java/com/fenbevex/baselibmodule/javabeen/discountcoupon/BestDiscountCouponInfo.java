/*
 * Extends BaseResult with one DiscountCouponInfo payload, read and replaced through one getter and
 * setter.
 */
package com.fenbevex.baselibmodule.javabeen.discountcoupon;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

/**
 * 优惠卷信息
 */
public class BestDiscountCouponInfo extends BaseResult {

    /**
     * Null until setInfo is called, so callers must check it.
     */
    private DiscountCouponInfo info;

    public DiscountCouponInfo getInfo() {
        return info;
    }

    public void setInfo(DiscountCouponInfo info) {
        this.info = info;
    }
}

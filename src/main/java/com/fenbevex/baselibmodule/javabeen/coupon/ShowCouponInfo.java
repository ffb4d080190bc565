package com.fenbevex.baselibmodule.javabeen.coupon;

import java.io.Serializable;

/**
 * 可领取的优惠券
 */
public class ShowCouponInfo implements Serializable {
}

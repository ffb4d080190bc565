/*
 * Discount coupon list result: a BaseResult whose info list holds DiscountCouponInfo items, the
 * type the coupon adapter binds, plus flags for progress display and pull-down.
 */
package com.fenbevex.accountsmodule.javabeen.discountcoupon;

import com.fenbevex.baselibmodule.javabeen.BaseResult;
import com.fenbevex.baselibmodule.javabeen.discountcoupon.DiscountCouponInfo;

import java.util.ArrayList;

/**
 * 优惠券列表的JAVA Bean
 */

public class DiscountCouponListResult extends BaseResult {

    /**
     * Starts as an empty list, so getInfo is non-null unless setInfo was given null.
     */
    private ArrayList<DiscountCouponInfo> info = new ArrayList<>();
    private boolean showProgressDialog;//是否显示加载中的提示
    private boolean isPullDown;//是否下拉

    public ArrayList<DiscountCouponInfo> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<DiscountCouponInfo> info) {
        this.info = info;
    }

    public boolean isShowProgressDialog() {
        return showProgressDialog;
    }

    public void setShowProgressDialog(boolean showProgressDialog) {
        this.showProgressDialog = showProgressDialog;
    }

    public boolean isPullDown() {
        return isPullDown;
    }

    public void setPullDown(boolean pullDown) {
        isPullDown = pullDown;
    }
}

/*
 * A Serializable BaseResult whose only payload is a ShowCouponInfo under info.
 */
package com.fenbevex.baselibmodule.javabeen.coupon;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.io.Serializable;

public class ShowCouponResult extends BaseResult implements Serializable{


    /**
     * Written along with this object during serialization, so ShowCouponInfo must also be
     * Serializable or writing throws NotSerializableException.
     */
    private ShowCouponInfo info;


    public ShowCouponInfo getInfo() {
        return info;
    }

    public void setInfo(ShowCouponInfo info) {
        this.info = info;
    }


}

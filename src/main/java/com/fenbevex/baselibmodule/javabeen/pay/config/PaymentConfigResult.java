/*
 * A BaseResult response carrying one PaymentConfigInfo.
 */
package com.fenbevex.baselibmodule.javabeen.pay.config;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

public class PaymentConfigResult extends BaseResult {
    /**
     * Package-private, so classes in this package can read or write it without the accessors.
     */
    PaymentConfigInfo info;

    public PaymentConfigInfo getInfo() {
        return info;
    }

    public void setInfo(PaymentConfigInfo info) {
        this.info = info;
    }
}

/*
 * Adds to BaseResult a single MixedOrderInfo, reached through getInfo() and null until set.
 */
package com.fenbevex.baselibmodule.javabeen.pay.commodity;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

/**
 * @content: 组合课订单提示信息的结果类
 */

public class MixedOrderHintResult extends BaseResult {
    private MixedOrderInfo info;

    public MixedOrderInfo getInfo() {
        return info;
    }

    public void setInfo(MixedOrderInfo info) {
        this.info = info;
    }
}

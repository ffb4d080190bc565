/*
 * Extends BaseResult with a single PayStatusInfo payload in info; both classes implement
 * Serializable, so the pair can be serialized together.
 */
package com.fenbevex.baselibmodule.javabeen.pay.status;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.io.Serializable;

public class PayStatusResult extends BaseResult implements Serializable {

    private PayStatusInfo info;

    public PayStatusInfo getInfo() {
        return info;
    }

    public void setInfo(PayStatusInfo info) {
        this.info = info;
    }
}

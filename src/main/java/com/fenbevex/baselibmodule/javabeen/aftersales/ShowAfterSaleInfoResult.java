/*
 * Serializable response wrapper that carries a single ShowAfterSaleInfoResultInfo, under info,
 * beside the fields from BaseResult.
 */
package com.fenbevex.baselibmodule.javabeen.aftersales;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.io.Serializable;

public class ShowAfterSaleInfoResult extends BaseResult implements Serializable {


    /**
     * Null until set; for Java serialization of this result to succeed, this value must be
     * serializable too.
     */
    private ShowAfterSaleInfoResultInfo info;

    public ShowAfterSaleInfoResultInfo getInfo() {
        return info;
    }

    public void setInfo(ShowAfterSaleInfoResultInfo info) {
        this.info = info;
    }




}

/*
 * Serializable payload holding a local identifier string and two nested objects, service and
 * refund. Each has a plain getter and setter.
 */
package com.fenbevex.baselibmodule.javabeen.aftersales;

import java.io.Serializable;

public class ShowAfterSaleInfoResultInfo implements Serializable {

    private String nidLocal;
    /**
     * Java serialization writes service and refund along with this object, so their types must be
     * Serializable, or writing fails with NotSerializableException.
     */
    private ShowAfterSaleInfoService service;
    private ShowAfterSaleInfoRefund refund;

    public String getNidLocal() {
        return nidLocal;
    }

    public void setNidLocal(String nidLocal) {
        this.nidLocal = nidLocal;
    }

    public ShowAfterSaleInfoService getService() {
        return service;
    }

    public void setService(ShowAfterSaleInfoService service) {
        this.service = service;
    }

    public ShowAfterSaleInfoRefund getRefund() {
        return refund;
    }

    public void setRefund(ShowAfterSaleInfoRefund refund) {
        this.refund = refund;
    }



}

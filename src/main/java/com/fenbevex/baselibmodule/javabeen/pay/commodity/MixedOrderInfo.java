/*
 * Holds two MixedOrderInfoItem slots of the same type, union_info and single_info; they are set
 * separately, either may be null, and nothing here ties one to the other.
 */
package com.fenbevex.baselibmodule.javabeen.pay.commodity;

public class MixedOrderInfo {
    private MixedOrderInfoItem union_info;
    private MixedOrderInfoItem single_info;
    public MixedOrderInfoItem getUnion_info() {
        return union_info;
    }

    public void setUnion_info(MixedOrderInfoItem union_info) {
        this.union_info = union_info;
    }

    public MixedOrderInfoItem getSingle_info() {
        return single_info;
    }

    public void setSingle_info(MixedOrderInfoItem single_info) {
        this.single_info = single_info;
    }

}

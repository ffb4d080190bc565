package com.fenbevex.baselibmodule.javabeen.combinedpackage;

import com.fenbevex.baselibmodule.javabeen.BaseResult;
import com.fenbevex.baselibmodule.javabeen.pay.commodity.MixedCommodityInfo;

/**
 * 组合套餐详情
 */
public class CombinedPackageDetails extends BaseResult {

    private MixedCommodityInfo.InfoBean info;

    public MixedCommodityInfo.InfoBean getInfo() {
        return info;
    }

    public void setInfo(MixedCommodityInfo.InfoBean info) {
        this.info = info;
    }
}

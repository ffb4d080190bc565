/*
 * Response wrapper adding a single AdvertisingSettingInfo, under info, to the fields from
 * BaseResult.
 */
package com.fenbevex.baselibmodule.javabeen.advertising;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

public class AdvertisingSettingResult extends BaseResult {

    private AdvertisingSettingInfo info;

    public AdvertisingSettingInfo getInfo() {
        return info;
    }

    public void setInfo(AdvertisingSettingInfo info) {
        this.info = info;
    }
}

/*
 * Extends BaseResult with one CheckUpgradeInfo payload in info, null until setInfo is called.
 */
package com.fenbevex.baselibmodule.javabeen.upgrade;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

public class CheckUpgradeResult extends BaseResult {
    private CheckUpgradeInfo info;

    public CheckUpgradeInfo getInfo() {
        return info;
    }

    public void setInfo(CheckUpgradeInfo info) {
        this.info = info;
    }
}

/*
 * Extends BaseResult with one ViVoUpgradeInfo payload, held in a field named data rather than info
 * as in the sibling results.
 */
package com.fenbevex.baselibmodule.javabeen.upgrade;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

public class ViVoUpgradeResult extends BaseResult {
    private ViVoUpgradeInfo data;

    public ViVoUpgradeInfo getData() {
        return data;
    }

    public void setData(ViVoUpgradeInfo data) {
        this.data = data;
    }
}

/*
 * Extends BaseResult with one PersonalInfo held under info.
 */
package com.fenbevex.accountsmodule.javabeen.personalinfo;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

public class PersonalInfoResult extends BaseResult {
    /**
     * Unlike the list results, info has no default and stays null until setInfo runs.
     */
    private PersonalInfo info;

    public PersonalInfoResult() {
        super();
    }

    public PersonalInfo getInfo() {
        return info;
    }

    public void setInfo(PersonalInfo info) {
        this.info = info;
    }
}

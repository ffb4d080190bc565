/*
 * Response wrapper adding one AddressInfoListItem, under info, to BaseResult; its shape is
 * identical to AddressDetailsInfo and it is Serializable.
 */
package com.fenbevex.baselibmodule.javabeen.addrinfo;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.io.Serializable;

public class AddressInfoDefault extends BaseResult implements Serializable {

    private AddressInfoListItem info;

    public AddressInfoListItem getInfo() {
        return info;
    }

    public void setInfo(AddressInfoListItem info) {
        this.info = info;
    }
}

/*
 * Response wrapper holding the list of AdvertisingItem entries under info, on top of the
 * BaseResult fields.
 */
package com.fenbevex.baselibmodule.javabeen.advertising;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

public class AdvertisingListResult extends BaseResult {


    /**
     * Not initialised, so it stays null until set or filled from a response.
     */
    private ArrayList<AdvertisingItem> info;

    public ArrayList<AdvertisingItem> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<AdvertisingItem> info) {
        this.info = info;
    }
}

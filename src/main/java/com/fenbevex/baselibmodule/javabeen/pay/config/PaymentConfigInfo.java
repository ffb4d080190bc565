/*
 * Keeps the PaymentConfigItem entries under android, starting empty so reads work before any set,
 * though setAndroid(null) puts null back.
 */
package com.fenbevex.baselibmodule.javabeen.pay.config;

import java.util.ArrayList;

public class PaymentConfigInfo {
    private ArrayList<PaymentConfigItem> android=new ArrayList<>();

    public ArrayList<PaymentConfigItem> getAndroid() {
        return android;
    }

    public void setAndroid(ArrayList<PaymentConfigItem> android) {
        this.android = android;
    }
}

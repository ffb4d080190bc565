/*
 * Describes one payment method offered to the user: a key, a display name and whether it is the
 * default choice.
 */
package com.fenbevex.baselibmodule.javabeen.pay.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 支付方式
 */
public class PaymentConfigItem implements Serializable {

    private String key;
    private String name;
    @SerializedName("default")
    private boolean defaultX;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isDefaultX() {
        return defaultX;
    }

    public void setDefaultX(boolean defaultX) {
        this.defaultX = defaultX;
    }
}

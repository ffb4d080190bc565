package com.fenbevex.baselibmodule.javabeen.common;

import java.io.Serializable;

/**
 * 身份信息
 */
public class RoleInfoBean implements Serializable {

    private String key;
    private String name;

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
}

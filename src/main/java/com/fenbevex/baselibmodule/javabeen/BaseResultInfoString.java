/*
 * Holds a string info payload next to the code and msg BaseResult supplies.
 */
package com.fenbevex.baselibmodule.javabeen;

/**
 * 接口返回 info 为字符串
 */
public class BaseResultInfoString extends BaseResult {

    private String info;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}

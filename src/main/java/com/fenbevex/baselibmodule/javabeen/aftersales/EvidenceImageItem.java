/*
 * Wraps one image path string in a Serializable object; the path is null until setPath.
 */
package com.fenbevex.baselibmodule.javabeen.aftersales;

import java.io.Serializable;

/**
 * 售后凭证图片
 */
public class EvidenceImageItem implements Serializable {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}

/*
 * Result bean pairing the inherited BaseResult fields with one nested InfoBean of two strings,
 * name and image.
 */
package com.fenbevex.baselibmodule.javabeen.task;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.io.Serializable;

/**
 * 加微信二维码
 */
public class WechatQrCodeInfo extends BaseResult {

    /**
     * No default, so info is null until setInfo runs and must be checked before reading name or
     * image.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean implements Serializable {

        private String name;
        private String image;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}

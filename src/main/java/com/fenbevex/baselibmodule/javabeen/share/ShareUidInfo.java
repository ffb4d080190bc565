package com.fenbevex.baselibmodule.javabeen.share;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.io.Serializable;

/**
 * 分享用户标识
 */
public class ShareUidInfo extends BaseResult {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean implements Serializable {

        private String uid;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}

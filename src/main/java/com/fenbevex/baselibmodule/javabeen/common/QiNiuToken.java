/*
 * Carries an upload credential reply, whose info is a nested InfoBean holding a token, a path and
 * a host string. info has no initializer, so getInfo() returns null until set and callers must
 * check it before reading the token. The three strings are stored as given and never combined
 * here.
 */
package com.fenbevex.baselibmodule.javabeen.common;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.io.Serializable;

/**
 * 七牛上传凭证
 */
public class QiNiuToken extends BaseResult {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean implements Serializable {

        private String token;
        private String path;
        private String host;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }
    }
}

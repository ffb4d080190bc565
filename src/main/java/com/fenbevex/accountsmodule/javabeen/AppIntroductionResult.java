/*
 * Response wrapper whose info field carries the app's introduction text and contact fields, while
 * BaseResult supplies the fields shared by all responses.
 */
package com.fenbevex.accountsmodule.javabeen;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

/**
 * 关于我们的JAVA Bean
 */
public class AppIntroductionResult extends BaseResult {

    /**
     * Null when the response has no info object, so callers must check it before reading the
     * nested fields.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * A static nested class, so it can be created without an outer instance. Each field is a plain
     * String that is stored as received, with no checks here.
     */
    public static class InfoBean {
        private String words;//简介(html)
        private String website;
        private String weixin;
        private String email;
        private String contact;

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }

        public String getWebsite() {
            return website;
        }

        public void setWebsite(String website) {
            this.website = website;
        }

        public String getWeixin() {
            return weixin;
        }

        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }
    }
}

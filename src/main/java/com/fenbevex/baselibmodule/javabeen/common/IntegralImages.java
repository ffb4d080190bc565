/*
 * Gives a BaseResult an info object of eight String values, read as getInfo() followed by one
 * getter per key; no value is parsed, checked or defaulted in this class.
 */
package com.fenbevex.baselibmodule.javabeen.common;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

public class IntegralImages extends BaseResult {

    /**
     * Null until setInfo runs, so a read such as getInfo().getHomebanner() needs a null check on
     * info first.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Static nested and independent of the outer instance; every field starts null, so a key that
     * was never set returns null from its getter, and callers that load these strings must handle
     * that.
     */
    public static class InfoBean {

        /**
         * Field names use snake_case and each getter and setter repeats that spelling, so renaming
         * a field means renaming both accessors to keep the pair matched.
         */
        private String sign_title_start;
        private String box_x;
        private String box_xx;
        private String box_open;
        private String sign_title_end;
        private String money_x;
        private String homebanner;
        private String rec_detail_banner;

        public String getSign_title_start() {
            return sign_title_start;
        }

        public void setSign_title_start(String sign_title_start) {
            this.sign_title_start = sign_title_start;
        }

        public String getBox_x() {
            return box_x;
        }

        public void setBox_x(String box_x) {
            this.box_x = box_x;
        }

        public String getBox_xx() {
            return box_xx;
        }

        public void setBox_xx(String box_xx) {
            this.box_xx = box_xx;
        }

        public String getBox_open() {
            return box_open;
        }

        public void setBox_open(String box_open) {
            this.box_open = box_open;
        }

        public String getSign_title_end() {
            return sign_title_end;
        }

        public void setSign_title_end(String sign_title_end) {
            this.sign_title_end = sign_title_end;
        }

        public String getMoney_x() {
            return money_x;
        }

        public void setMoney_x(String money_x) {
            this.money_x = money_x;
        }

        public String getHomebanner() {
            return homebanner;
        }

        public void setHomebanner(String homebanner) {
            this.homebanner = homebanner;
        }

        public String getRec_detail_banner() {
            return rec_detail_banner;
        }

        public void setRec_detail_banner(String rec_detail_banner) {
            this.rec_detail_banner = rec_detail_banner;
        }
    }
}

/*
 * Response wrapper for a sign-in call; info is null when the response carries none.
 */
package com.fenbevex.accountsmodule.javabeen.sign;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

/**
 * 签到结果; info.point 是本次签到得到的积分
 */
public class SignInedInfo extends BaseResult {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {
        /**
         * Kept as a String, so adding it to a running total requires parsing first.
         */
        private String point;

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }
    }
}

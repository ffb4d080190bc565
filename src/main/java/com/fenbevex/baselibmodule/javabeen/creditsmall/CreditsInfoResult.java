/*
 * Wraps a single nested object on top of BaseResult whose only content is a UserInfoBean under
 * user_info. Reading the user takes getInfo().getUser_info(), and either step may return null when
 * not set.
 */
package com.fenbevex.baselibmodule.javabeen.creditsmall;

import com.fenbevex.baselibmodule.javabeen.BaseResult;
import com.fenbevex.baselibmodule.javabeen.common.UserInfoBean;

import java.io.Serializable;

/**
 * 积分信息
 */
public class CreditsInfoResult extends BaseResult {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean implements Serializable {

        private UserInfoBean user_info;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }
    }
}

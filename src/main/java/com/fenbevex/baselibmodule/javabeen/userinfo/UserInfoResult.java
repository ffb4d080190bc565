/*
 * Extends BaseResult with one nested InfoBean that groups a user's account data: two text values,
 * a UserInfoBean, a CountInfoBean and a list of TrialsMenuBean. The outer info is null until set,
 * while the study list inside it starts empty.
 */
package com.fenbevex.baselibmodule.javabeen.userinfo;

import com.fenbevex.baselibmodule.javabeen.BaseResult;
import com.fenbevex.baselibmodule.javabeen.common.CountInfoBean;
import com.fenbevex.baselibmodule.javabeen.common.TrialsMenuBean;
import com.fenbevex.baselibmodule.javabeen.common.UserInfoBean;

import java.util.ArrayList;

public class UserInfoResult extends BaseResult {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Static nested class, so it can be built without an outer UserInfoResult instance.
     */
    public static class InfoBean {
        /**
         * Kept as a String, so the count must be parsed before arithmetic.
         */
        private String coupon_number; //优惠券数量
        private String kf; //客服电话
        private UserInfoBean user_info;
        private CountInfoBean count_info;
        /**
         * getStudy returns this same list, so it is non-null unless setStudy is given null.
         */
        private ArrayList<TrialsMenuBean> study=new ArrayList<>();//模拟测试集合

        public String getCoupon_number() {
            return coupon_number;
        }

        public void setCoupon_number(String coupon_number) {
            this.coupon_number = coupon_number;
        }

        public String getKf() {
            return kf;
        }

        public void setKf(String kf) {
            this.kf = kf;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public CountInfoBean getCount_info() {
            return count_info;
        }

        public void setCount_info(CountInfoBean count_info) {
            this.count_info = count_info;
        }

        public ArrayList<TrialsMenuBean> getStudy() {
            return study;
        }

        public void setStudy(ArrayList<TrialsMenuBean> study) {
            this.study = study;
        }

    }

}

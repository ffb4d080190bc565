/*
 * Carries one page of the credits mall: info groups the user's info, the header menu items and the
 * goods list. The outer object adds the showProgressDialog and isPullDown flags for the handler.
 * Both the outer class and InfoBean are Serializable, so the whole tree can be passed as one
 * serialized value.
 */
package com.fenbevex.baselibmodule.javabeen.creditsmall;

import com.fenbevex.baselibmodule.javabeen.BaseResult;
import com.fenbevex.baselibmodule.javabeen.common.UserInfoBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CreditsMallListInfo extends BaseResult implements Serializable {
 
    private boolean showProgressDialog;// 请求结果是否需处理默认值为false，需要展示进度框设置为true
    private boolean isPullDown;// 处理list里的item老旧操作，这里标记了是否是下拉刷新返回的请求结果
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public boolean isShowProgressDialog() {
        return showProgressDialog;
    }

    public void setShowProgressDialog(boolean showProgressDialog) {
        this.showProgressDialog = showProgressDialog;
    }

    public boolean isPullDown() {
        return isPullDown;
    }

    public void setPullDown(boolean isPullDown) {
        this.isPullDown = isPullDown;
    }

    /**
     * Every object reachable from its fields, UserInfoBean, CreditsMallHeaderItem and
     * CreditsMallListItem, must be Serializable too, or serializing the outer result throws
     * NotSerializableException.
     */
    public static class InfoBean implements Serializable {

        private UserInfoBean user_info;
        /**
         * Unlike goods_list, this starts null, so getMenu_info can return null when no menu has
         * been set.
         */
        private List<CreditsMallHeaderItem> menu_info;
        private List<CreditsMallListItem> goods_list = new ArrayList<CreditsMallListItem>();

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public List<CreditsMallHeaderItem> getMenu_info() {
            return menu_info;
        }

        public void setMenu_info(List<CreditsMallHeaderItem> menu_info) {
            this.menu_info = menu_info;
        }

        public List<CreditsMallListItem> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<CreditsMallListItem> goods_list) {
            this.goods_list = goods_list;
        }
    }
}

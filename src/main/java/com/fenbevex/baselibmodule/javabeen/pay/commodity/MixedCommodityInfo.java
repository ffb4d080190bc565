/*
 * Models the detail reply for a combined product. The InfoBean carries name, icon, prices, expiry
 * and counts, plus a list of images, content tabs and the linked goods. Each ContentTabBean lists
 * MenuTypeBean entries, and each entry keeps a client-side checked flag next to the received id
 * and name. The list fields start empty, so a reply that leaves them out still gives callers lists
 * to walk.
 */
package com.fenbevex.baselibmodule.javabeen.pay.commodity;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 组合商品详情
 */
public class MixedCommodityInfo extends BaseResult {

    /**
     * Null until set, and getInfo returns it unchecked.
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
        private String icon;
        private String price;
        /**
         * price and ori_price are both strings, so showing a discount means parsing both, and a
         * missing key leaves null.
         */
        private String ori_price;
        private String expire;
        private String content_number;
        private String detail_page;
        private String order_id;
        private String unlocked;
        /**
         * Starts empty rather than null when the key is absent. getImages returns this same list,
         * so edits made through it change the bean.
         */
        private ArrayList<String> images = new ArrayList<>();
        /**
         * Also starts empty, and each tab's own menu_type list is likewise empty until filled.
         */
        private ArrayList<ContentTabBean> content_tab = new ArrayList<>();
        /**
         * Not initialised, so it is null when the reply omits it; check it before reading its id
         * or name.
         */
        private GoodsInfoBean goods_info;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOri_price() {
            return ori_price;
        }

        public void setOri_price(String ori_price) {
            this.ori_price = ori_price;
        }

        public String getExpire() {
            return expire;
        }

        public void setExpire(String expire) {
            this.expire = expire;
        }

        public String getContent_number() {
            return content_number;
        }

        public void setContent_number(String content_number) {
            this.content_number = content_number;
        }

        public String getDetail_page() {
            return detail_page;
        }

        public void setDetail_page(String detail_page) {
            this.detail_page = detail_page;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getUnlocked() {
            return unlocked;
        }

        public void setUnlocked(String unlocked) {
            this.unlocked = unlocked;
        }

        public ArrayList<String> getImages() {
            return images;
        }

        public void setImages(ArrayList<String> images) {
            this.images = images;
        }

        public ArrayList<ContentTabBean> getContent_tab() {
            return content_tab;
        }

        public void setContent_tab(ArrayList<ContentTabBean> content_tab) {
            this.content_tab = content_tab;
        }

        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public void setGoods_info(GoodsInfoBean goods_info) {
            this.goods_info = goods_info;
        }

        /**
         * 套餐包含的商品
         */
        public static class IncludeBean implements Serializable {

            /**
             * Because the class is static, an IncludeBean needs no InfoBean instance to exist or
             * to be serialized.
             */
            private String name;
            private String price;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }

    /**
     * Static nested at the top level of the result, so it is MixedCommodityInfo.GoodsInfoBean, not
     * a member of InfoBean.
     */
    public static class GoodsInfoBean implements Serializable {

        private String id;
        private String pro_name;
        /**
         * Starts empty, so a missing key gives an empty icon list instead of null.
         */
        private ArrayList<String> pro_union_icon = new ArrayList<>();

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPro_name() {
            return pro_name;
        }

        public void setPro_name(String pro_name) {
            this.pro_name = pro_name;
        }

        public ArrayList<String> getPro_union_icon() {
            return pro_union_icon;
        }

        public void setPro_union_icon(ArrayList<String> pro_union_icon) {
            this.pro_union_icon = pro_union_icon;
        }
    }

    /**
     * One tab of the product's contents: an id, a name and a type, the count field tatal, and the
     * tab's menu entries.
     */
    public static class ContentTabBean implements Serializable {

        private String id;
        private String name;
        private String type;
        /**
         * A string, so it needs parsing before any numeric use, and it is null when absent.
         */
        private String tatal;
        private ArrayList<MenuTypeBean> menu_type = new ArrayList<>();

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTatal() {
            return tatal;
        }

        public void setTatal(String tatal) {
            this.tatal = tatal;
        }

        public ArrayList<MenuTypeBean> getMenu_type() {
            return menu_type;
        }

        public void setMenu_type(ArrayList<MenuTypeBean> menu_type) {
            this.menu_type = menu_type;
        }
    }

    public static class MenuTypeBean implements Serializable {

        private String id;
        private String name;
        /**
         * Client-side selection state stored next to received data. It is not transient, so it is
         * written and restored with the entry under Java serialization, and it starts false.
         */
        private boolean isLocalChecked;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isLocalChecked() {
            return isLocalChecked;
        }

        public void setLocalChecked(boolean isLocalChecked) {
            this.isLocalChecked = isLocalChecked;
        }
    }
}

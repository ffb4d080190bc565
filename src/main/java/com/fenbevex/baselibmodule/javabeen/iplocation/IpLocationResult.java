/*
 * A BaseResult response giving a province for an IP, nested as info, then province, then its id
 * and name. Both nested levels start null, so reading the province name needs a null check on
 * getInfo() and on getProvince() first.
 */
package com.fenbevex.baselibmodule.javabeen.iplocation;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.io.Serializable;

/**
 * 根据IP获取省份
 */
public class IpLocationResult extends BaseResult {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean implements Serializable {

        private ProvinceBean province;

        public ProvinceBean getProvince() {
            return province;
        }

        public void setProvince(ProvinceBean province) {
            this.province = province;
        }
    }

    public static class ProvinceBean implements Serializable {

        /**
         * The province id is kept as a string, not a number.
         */
        private String id;
        private String name;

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
    }
}

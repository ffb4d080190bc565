/*
 * Carries the city subscription lists in one nested InfoBean on top of BaseResult: sub is a flat
 * list of cities, while prov is a list of groups whose items sit in content.
 */
package com.fenbevex.employmentmodule.javabeen;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Cities the user can subscribe to: the subscribed ones (sub) and every province grouped by initial (prov).
 */
public class ProvinceCityResult extends BaseResult {

    /**
     * Null until setInfo is called.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        /**
         * Both lists start empty, so the getters return non-null unless a setter is given null.
         */
        private List<CityItemBean> sub = new ArrayList<>();
        private List<ProvBean> prov = new ArrayList<>();

        public List<CityItemBean> getSub() {
            return sub;
        }

        public void setSub(List<CityItemBean> sub) {
            this.sub = sub;
        }

        public List<ProvBean> getProv() {
            return prov;
        }

        public void setProv(List<ProvBean> prov) {
            this.prov = prov;
        }

        public static class ProvBean {

            /**
             * Same default: an empty list rather than null.
             */
            private List<ProvinceItemBean> content = new ArrayList<>();

            public List<ProvinceItemBean> getContent() {
                return content;
            }

            public void setContent(List<ProvinceItemBean> content) {
                this.content = content;
            }
        }
    }
}

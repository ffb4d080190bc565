/*
 * Adds to BaseResult an info object that carries three string fields, which are read through
 * getInfo() and then the nested bean's getters, so getInfo() must be checked for null first.
 */
package com.fenbevex.baselibmodule.javabeen.licencesimage;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

public class ShowLicencesImageResult extends BaseResult {

    /**
     * info : {"zzdx":"","yyzz":"","rlzy":""}
     */

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Being static nested, it can be created without an outer ShowLicencesImageResult; each field
     * starts null rather than the empty string shown in the sample above, so callers should handle
     * both.
     */
    public static class InfoBean {

        private String zzdx;
        private String yyzz;
        private String rlzy;

        public String getZzdx() {
            return zzdx;
        }

        public void setZzdx(String zzdx) {
            this.zzdx = zzdx;
        }

        public String getYyzz() {
            return yyzz;
        }

        public void setYyzz(String yyzz) {
            this.yyzz = yyzz;
        }

        public String getRlzy() {
            return rlzy;
        }

        public void setRlzy(String rlzy) {
            this.rlzy = rlzy;
        }
    }
}

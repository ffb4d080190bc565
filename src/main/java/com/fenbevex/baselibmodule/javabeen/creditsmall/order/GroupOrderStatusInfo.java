/*
 * Adds to BaseResult one nested object with three Strings, status, mini_program_id and path, read
 * as getInfo().getStatus() and so on. The outer info is null until set and each String is null
 * until its setter runs, so a reader must check both levels.
 */
package com.fenbevex.baselibmodule.javabeen.creditsmall.order;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.io.Serializable;

/**
 * 拼团订单状态
 */
public class GroupOrderStatusInfo extends BaseResult {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean implements Serializable {

        private String status;
        private String mini_program_id;
        private String path;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMini_program_id() {
            return mini_program_id;
        }

        public void setMini_program_id(String mini_program_id) {
            this.mini_program_id = mini_program_id;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}

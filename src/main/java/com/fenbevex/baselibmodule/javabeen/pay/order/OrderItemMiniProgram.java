/*
 * Holds three independent strings, path, program_id and appid, each null until set; nothing here
 * checks that they are filled together or validates their format.
 */
package com.fenbevex.baselibmodule.javabeen.pay.order;

public class OrderItemMiniProgram {
    private String path;
    private String program_id;
    private String appid;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getProgram_id() {
        return program_id;
    }

    public void setProgram_id(String program_id) {
        this.program_id = program_id;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }
}

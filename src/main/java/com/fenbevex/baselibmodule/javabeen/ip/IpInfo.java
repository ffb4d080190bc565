/*
 * A BaseResult response with a single field, the IP address as a string, which stays null until
 * set.
 */
package com.fenbevex.baselibmodule.javabeen.ip;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

/**
 * 本机IP
 */
public class IpInfo extends BaseResult {

    private String ip_address;

    public String getIp_address() {
        return ip_address;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
    }
}

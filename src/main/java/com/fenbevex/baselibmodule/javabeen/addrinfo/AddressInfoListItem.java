/*
 * Holds one delivery address as plain strings: an id, the contact name and phone, the province,
 * city and area, the street part, a full address string and a default marker. It has no logic, and
 * each getter returns whatever its setter stored, or null if it was never set.
 */
package com.fenbevex.baselibmodule.javabeen.addrinfo;

import java.io.Serializable;

/**
 * 收货地址
 */
public class AddressInfoListItem implements Serializable {

    private String id;
    private String name;
    private String phone;
    private String prov;
    private String city;
    private String area;
    private String addr;
    /**
     * Kept as its own field rather than built from prov, city, area and addr; nothing here joins
     * them, so the two can differ if only one side is set.
     */
    private String complete_addr;
    /**
     * The default marker is a String, not a boolean, and no values are fixed for it here, so
     * compare it as text.
     */
    private String is_def;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProv() {
        return prov;
    }

    public void setProv(String prov) {
        this.prov = prov;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getComplete_addr() {
        return complete_addr;
    }

    public void setComplete_addr(String complete_addr) {
        this.complete_addr = complete_addr;
    }

    public String getIs_def() {
        return is_def;
    }

    public void setIs_def(String is_def) {
        this.is_def = is_def;
    }
}

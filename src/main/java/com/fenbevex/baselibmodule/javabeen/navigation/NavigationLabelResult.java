/*
 * A BaseResult response listing navigation labels, each a key and a display name. The list starts
 * empty and is returned by reference; nothing here rejects duplicate keys or imposes any order
 * beyond the list's own.
 */
package com.fenbevex.baselibmodule.javabeen.navigation;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 底部导航标签
 */
public class NavigationLabelResult extends BaseResult {

    private ArrayList<InfoBean> info = new ArrayList<>();

    public ArrayList<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<InfoBean> info) {
        this.info = info;
    }

    public static class InfoBean implements Serializable {

        private String key;
        private String name;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

package com.fenbevex.baselibmodule.javabeen.videocourse;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频课程顶部标签
 */
public class CourseTopTabDataResult extends BaseResult {

    private List<InfoBean> info = new ArrayList<>();

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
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

/*
 * Extends BaseResult with one CourseBookInfo payload in info, which is null until setInfo is
 * called.
 */
package com.fenbevex.baselibmodule.javabeen.pocketbook;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

public class CourseBookInfoResult extends BaseResult {
    private CourseBookInfo info;

    public CourseBookInfo getInfo() {
        return info;
    }
    public void setInfo(CourseBookInfo info) {
        this.info = info;
    }
}

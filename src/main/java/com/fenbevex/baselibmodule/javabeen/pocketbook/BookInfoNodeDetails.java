/*
 * Extends BaseResult with one BookInfoNodeDetailsInfo payload, reached through getInfo and
 * setInfo; info stays null until set.
 */
package com.fenbevex.baselibmodule.javabeen.pocketbook;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

public class BookInfoNodeDetails extends BaseResult {
    private BookInfoNodeDetailsInfo info;

    public BookInfoNodeDetailsInfo getInfo() {
        return info;
    }

    public void setInfo(BookInfoNodeDetailsInfo info) {
        this.info = info;
    }
}

/*
 * Holds a list of ArticleType as the info payload of a BaseResult; the list starts empty and
 * setInfo swaps in the caller's list, so getInfo returns null only after a null is set.
 */
package com.fenbevex.baselibmodule.javabeen.article;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

public class ArticleTypeResult extends BaseResult {

    private ArrayList<ArticleType> info = new ArrayList<ArticleType>();

    public ArrayList<ArticleType> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<ArticleType> info) {
        this.info = info;
    }
}

/*
 * Extends BaseResult and holds a list of RollCatalogueItem entries under info. It also has three
 * flags, showProgressDialog, isPullDown and isPayKnowledgePointClicked, which are the same three
 * flags KnowledgePointListResult has. All three flags default to false.
 */
package com.fenbevex.baselibmodule.javabeen.knowledgepoint;

import com.fenbevex.baselibmodule.javabeen.BaseResult;
import com.fenbevex.baselibmodule.javabeen.rollcatalogue.RollCatalogueItem;

import java.util.ArrayList;

/**
 * 章节列表 树形结构  免费最新知识点
 */
public class KnowledgePointCatalogueResult extends BaseResult {
    /**
     * Starts as an empty list, so getInfo returns an empty list rather than null until setInfo
     * replaces it.
     */
    private ArrayList<RollCatalogueItem> info = new ArrayList<>();

    public ArrayList<RollCatalogueItem> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<RollCatalogueItem> info) {
        this.info = info;
    }

    private boolean showProgressDialog;
    private boolean isPullDown;
    private boolean isPayKnowledgePointClicked;//付费知识点 点击过
    public boolean isShowProgressDialog() {
        return showProgressDialog;
    }

    public void setShowProgressDialog(boolean showProgressDialog) {
        this.showProgressDialog = showProgressDialog;
    }

    public boolean isPullDown() {
        return isPullDown;
    }

    public void setPullDown(boolean pullDown) {
        isPullDown = pullDown;
    }

    public boolean isPayKnowledgePointClicked() {
        return isPayKnowledgePointClicked;
    }

    public void setPayKnowledgePointClicked(boolean payKnowledgePointClicked) {
        // The setter drops the "is" prefix of the field name, following JavaBean boolean naming,
        // while the getter keeps it.
        isPayKnowledgePointClicked = payKnowledgePointClicked;
    }
}

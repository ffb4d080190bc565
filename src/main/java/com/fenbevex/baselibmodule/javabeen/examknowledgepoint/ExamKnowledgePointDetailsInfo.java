/*
 * Describes one knowledge point in detail: its text fields, counters, lock and price settings, and
 * a list of recommended items. Every scalar is held as a String, so the caller must parse numeric
 * values and compare coded values as text. The class extends BaseResult yet serves as the info of
 * ExamKnowledgePointDetailsResult, so it also carries whatever BaseResult holds.
 */
package com.fenbevex.baselibmodule.javabeen.examknowledgepoint;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

public class ExamKnowledgePointDetailsInfo extends BaseResult {
    private String id;          //ID
    private String title;       //标题
    private String from;        //来源
    /**
     * Coded as text, so test it with string equality, for example "2".equals(getIs_hot()), not
     * with a numeric comparison.
     */
    private String is_hot;       //是否热卖，1=NO，2=YES
    private String ex_price;    //已售
    private String hits;        //点击
    private String readed;      //围观
    private String content;     //内容描述

    //0：不需要解锁，1：需要解锁
    private String need_lock;
    //待解锁类型（1：金币解锁，2：课程买断，3：订阅）
    private String unlock_type;
    //待解锁类型所对应的数量(金币单位：个)
    private String price;
    //免费金币额度（可以是免费金币或者其它积分类型的额度）
    private String enough_point;

    /**
     * Starts empty, so getRecommend returns a list, not null, until setRecommend stores another.
     * ExamKnowledgePointItem is also the element type of ExamKnowledgePointResult's list.
     */
    private ArrayList<ExamKnowledgePointItem> recommend = new ArrayList<>();

    public String getEx_price() {
        return ex_price;
    }

    public void setEx_price(String ex_price) {
        this.ex_price = ex_price;
    }

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public String getReaded() {
        return readed;
    }

    public void setReaded(String readed) {
        this.readed = readed;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(String is_hot) {
        this.is_hot = is_hot;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<ExamKnowledgePointItem> getRecommend() {
        return recommend;
    }

    public void setRecommend(ArrayList<ExamKnowledgePointItem> recommend) {
        this.recommend = recommend;
    }

    public String getNeed_lock() {
        return need_lock;
    }

    public void setNeed_lock(String need_lock) {
        this.need_lock = need_lock;
    }

    public String getUnlock_type() {
        return unlock_type;
    }

    public void setUnlock_type(String unlock_type) {
        this.unlock_type = unlock_type;
    }

    /**
     * Returns the raw text; Integer.parseInt throws NumberFormatException on a null, blank or
     * non-numeric value, so a caller must check before parsing.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getEnough_point() {
        return enough_point;
    }

    public void setEnough_point(String enough_point) {
        this.enough_point = enough_point;
    }
}

/*
 * Describes one catalogue node through string fields, alongside extra values kept for local use.
 * Child nodes sit in secondList, and each child is itself a RollCatalogueItem, so items form a
 * tree of any depth. levelLocal, isLocalInner, isExpand and localClickedRollCatalogueItem are held
 * next to the string fields. secondList starts as an empty list, so getSecondList returns a list
 * rather than null unless setSecondList was given null.
 */
package com.fenbevex.baselibmodule.javabeen.rollcatalogue;

import java.util.ArrayList;
import java.util.List;

public class RollCatalogueItem {
    /**
     * All of these values are stored as strings, including counts, price and flag-like fields such
     * as need_pay and has_child, so any numeric or yes/no meaning has to be parsed from the text.
     */
    private String id;
    private String score;
    private String name;
    private String topic_number;
    private String menu_type;
    private String need_pay;
    private String price;
    private String unlock_type;
    private String type;
    private String has_child;
    private String child_type;
    private String quest_type;

    public String getQuest_type() {
        return quest_type;
    }

    public void setQuest_type(String quest_type) {
        this.quest_type = quest_type;
    }

    /**
     * Plain int, so it reads as 0 until setLevelLocal is called.
     */
    private int levelLocal;

    public int getLevelLocal() {
        return levelLocal;
    }

    public void setLevelLocal(int levelLocal) {
        this.levelLocal = levelLocal;
    }

    /**
     * The getter hands out this same list, so adding to the returned list changes this item's
     * children directly.
     */
    private List<RollCatalogueItem> secondList = new ArrayList<>();

    public List<RollCatalogueItem> getSecondList() {
        return secondList;
    }

    /**
     * Replaces the whole child list reference; passing null undoes the empty-list default.
     */
    public void setSecondList(List<RollCatalogueItem> secondList) {
        this.secondList = secondList;
    }

    public boolean isLocalInner() {
        return isLocalInner;
    }

    public void setLocalInner(boolean localInner) {
        isLocalInner = localInner;
    }

    private boolean isLocalInner; //  是否为本地插入
    private boolean isExpand;//本地使用，是否展开
    /**
     * Refers to another RollCatalogueItem, so one item can point at another node; null until set.
     */
    private RollCatalogueItem localClickedRollCatalogueItem;

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    /**
     * Kept as a string like the other counters, and null until set.
     */
    private String done_number;

    public String getMenu_type() {
        return menu_type;
    }

    public void setMenu_type(String menu_type) {
        this.menu_type = menu_type;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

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

    public String getNeed_pay() {
        return need_pay;
    }

    public void setNeed_pay(String need_pay) {
        this.need_pay = need_pay;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnlock_type() {
        return unlock_type;
    }

    public void setUnlock_type(String unlock_type) {
        this.unlock_type = unlock_type;
    }

    public String getDone_number() {
        return done_number;
    }

    public void setDone_number(String done_number) {
        this.done_number = done_number;
    }

    public String getTopic_number() {
        return topic_number;
    }

    public void setTopic_number(String topic_number) {
        this.topic_number = topic_number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChild_type() {
        return child_type;
    }

    public void setChild_type(String child_type) {
        this.child_type = child_type;
    }

    public String getHas_child() {
        return has_child;
    }

    public void setHas_child(String has_child) {
        this.has_child = has_child;
    }
    public RollCatalogueItem getLocalClickedRollCatalogueItem() {
        return localClickedRollCatalogueItem;
    }

    public void setLocalClickedRollCatalogueItem(RollCatalogueItem localClickedRollCatalogueItem) {
        this.localClickedRollCatalogueItem = localClickedRollCatalogueItem;
    }
}

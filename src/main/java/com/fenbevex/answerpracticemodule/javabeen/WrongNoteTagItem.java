/*
 * Describes one wrong-note tag: identifying strings, an error count kept as text, and two lists of
 * record items for the screens that show the tag. The expand flag is kept only on the client side
 * and is read and written through isExpand and setExpand. Both lists start empty, so callers can
 * append to them at once.
 */
package com.fenbevex.answerpracticemodule.javabeen;

import com.fenbevex.answerpracticemodule.javabeen.record.AnswerTopicMovedRecordItem;
import com.fenbevex.answerpracticemodule.javabeen.record.AnswerTopicRecordItem;
import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

/**
 * 错题本的切换标签的Java bean - item
 */
public class WrongNoteTagItem extends BaseResult {

    private String id;
    private String name;
    private String key;
    private String show_type;
    /**
     * The error count arrives as a string, so callers parse it before any arithmetic and must
     * handle null or non-numeric text themselves.
     */
    private String error_num;
    private ArrayList<AnswerTopicRecordItem> secondList = new ArrayList<>(); // 每照错题进入的界面有
    /**
     * Because the field is named isExpand, its accessors are isExpand and setExpand rather than
     * getIsExpand; it defaults to false, meaning collapsed.
     */
    private boolean isExpand; // 是否展开 本地使用
    private ArrayList<AnswerTopicMovedRecordItem> movedList = new ArrayList<>(); // 用来放置移除题目的页面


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

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getShow_type() {
        return show_type;
    }

    public void setShow_type(String show_type) {
        this.show_type = show_type;
    }

    public String getError_num() {
        return error_num;
    }

    public void setError_num(String error_num) {
        this.error_num = error_num;
    }

    public ArrayList<AnswerTopicRecordItem> getSecondList() {
        return secondList;
    }

    public void setSecondList(ArrayList<AnswerTopicRecordItem> secondList) {
        this.secondList = secondList;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public ArrayList<AnswerTopicMovedRecordItem> getMovedList() {
        return movedList;
    }

    public void setMovedList(ArrayList<AnswerTopicMovedRecordItem> movedList) {
        this.movedList = movedList;
    }
}

package com.fenbevex.baselibmodule.javabeen.pocketbook;

import java.io.Serializable;

/**
 * 书目节点详情
 */
public class BookInfoNodeDetailsInfo implements Serializable {

    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

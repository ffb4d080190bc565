/*
 * Names an article category by its code and name, and adds a localChecked flag that defaults to
 * false.
 */
package com.fenbevex.baselibmodule.javabeen.article;

import java.io.Serializable;

/**
 * 文章分类
 */
public class ArticleType implements Serializable {

    private String code;
    private String name;
    /**
     * Only setLocalChecked changes this flag, so a single-choice list must reset the other items
     * itself.
     */
    private boolean localChecked;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isLocalChecked() {
        return localChecked;
    }

    public void setLocalChecked(boolean localChecked) {
        this.localChecked = localChecked;
    }
}

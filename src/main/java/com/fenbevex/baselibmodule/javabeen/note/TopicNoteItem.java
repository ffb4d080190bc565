/*
 * A note on a question with id, text content, images, creation time and a local image file path,
 * all strings. images is one string rather than a list, so splitting several image references out
 * of it is left to the caller.
 */
package com.fenbevex.baselibmodule.javabeen.note;

import java.io.Serializable;

/**
 * 题目笔记
 */
public class TopicNoteItem implements Serializable {

    private String id;
    private String content;
    private String images;
    private String created_at;
    /**
     * Not transient, so this path is serialized along with the rest of the note.
     */
    private String localImageFilePath;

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

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getLocalImageFilePath() {
        return localImageFilePath;
    }

    public void setLocalImageFilePath(String localImageFilePath) {
        this.localImageFilePath = localImageFilePath;
    }
}

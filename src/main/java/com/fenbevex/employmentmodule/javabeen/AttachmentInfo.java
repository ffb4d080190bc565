package com.fenbevex.employmentmodule.javabeen;

/**
 * An attachment of a job notice: its display name and download url.
 */
public class AttachmentInfo {

    /**
     * Both fields stay null until set, so readers must allow for a missing name or url.
     */
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

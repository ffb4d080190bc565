/*
 * Describes one product by id and name plus three string lists: images, icons and union icons. The
 * lists start null, not empty, and the getters hand back the stored lists themselves, so a caller
 * that adds to one changes this object.
 */
package com.fenbevex.baselibmodule.javabeen.paperbook;

import java.util.ArrayList;

public class PaperBookInfo {
    private String id;
    private String pro_name;
    private ArrayList<String> pro_images;
    private ArrayList<String> pro_icon;

    public ArrayList<String> getPro_union_icon() {
        return pro_union_icon;
    }

    public void setPro_union_icon(ArrayList<String> pro_union_icon) {
        this.pro_union_icon = pro_union_icon;
    }

    /**
     * Declared after its own accessors; Java allows fields anywhere in the class body, so the
     * order has no effect.
     */
    private ArrayList<String> pro_union_icon;
    public ArrayList<String> getPro_icon() {
        return pro_icon;
    }

    public void setPro_icon(ArrayList<String> pro_icon) {
        this.pro_icon = pro_icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPro_name() {
        return pro_name;
    }

    public void setPro_name(String pro_name) {
        this.pro_name = pro_name;
    }

    public ArrayList<String> getPro_images() {
        return pro_images;
    }

    public void setPro_images(ArrayList<String> pro_images) {
        this.pro_images = pro_images;
    }
}

/*
 * Serializable description of one book: file id and name, price, need_buy, path, program_id and
 * share, all as strings, plus a last reading position and a chapter tree. The tree nests
 * BookInfoMenu entries, each holding BookInfoNode entries. The history is a separate
 * BookInfoHistory with its own pid and menu_id.
 */
package com.fenbevex.baselibmodule.javabeen.pocketbook;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 学好宝书信息
 */
public class CourseBookInfo implements Serializable {

    private String file_id;
    private String file_name;
    private String price;
    private String need_buy;
    private String path;
    private String program_id;
    private String share;
    /**
     * No default, so history stays null until setHistory is called; read it with a null check.
     */
    private BookInfoHistory history;
    /**
     * Starts empty so menus can be iterated before setMenus; setMenus stores the given list
     * itself, so later changes to that list show here too.
     */
    private ArrayList<BookInfoMenu> menus = new ArrayList<>();

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNeed_buy() {
        return need_buy;
    }

    public void setNeed_buy(String need_buy) {
        this.need_buy = need_buy;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getProgram_id() {
        return program_id;
    }

    public void setProgram_id(String program_id) {
        this.program_id = program_id;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public BookInfoHistory getHistory() {
        return history;
    }

    public void setHistory(BookInfoHistory history) {
        this.history = history;
    }

    public ArrayList<BookInfoMenu> getMenus() {
        return menus;
    }

    public void setMenus(ArrayList<BookInfoMenu> menus) {
        this.menus = menus;
    }
}

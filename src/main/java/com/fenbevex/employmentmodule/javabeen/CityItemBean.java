package com.fenbevex.employmentmodule.javabeen;

/**
 * A city that can be subscribed; is_sub is "1" when subscribed ("2" after the user deselects it).
 */
public class CityItemBean {

    private String id;
    private String prov_id;
    private String name;
    /**
     * A string, not a flag: compare with "1" by equals, never ==. It is null until set, which
     * matches neither "1" nor "2".
     */
    private String is_sub;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProv_id() {
        return prov_id;
    }

    public void setProv_id(String prov_id) {
        this.prov_id = prov_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIs_sub() {
        return is_sub;
    }

    public void setIs_sub(String is_sub) {
        this.is_sub = is_sub;
    }
}

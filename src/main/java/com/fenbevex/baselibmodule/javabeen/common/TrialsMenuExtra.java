/*
 * Holds an id and a jump_local_path string; unlike the result classes here it does not extend
 * BaseResult, and both values stay null until set.
 */
package com.fenbevex.baselibmodule.javabeen.common;

public class TrialsMenuExtra {

    private String id;
    private String jump_local_path;

    public String getJump_local_path() {
        return jump_local_path;
    }

    public void setJump_local_path(String jump_local_path) {
        this.jump_local_path = jump_local_path;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

/*
 * Plain holder for group-booking details: five String fields and one long countdown. Each getter
 * and setter reads or replaces its field directly, with no checks or conversion.
 */
package com.fenbevex.baselibmodule.javabeen.creditsmall.order.groupbooking;

public class GroupBookingInfo {

    private String mini_program_id;
    private String path;
    /**
     * Kept as raw text and never parsed here, so any date or time handling is up to the caller.
     */
    private String union_group_expire;
    private String status;
    private String created_at;
    /**
     * A primitive long, so it reads 0 when never set, while every String field reads null.
     */
    private long countdown;

    public String getMini_program_id() {
        return mini_program_id;
    }

    public void setMini_program_id(String mini_program_id) {
        this.mini_program_id = mini_program_id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUnion_group_expire() {
        return union_group_expire;
    }

    public void setUnion_group_expire(String union_group_expire) {
        this.union_group_expire = union_group_expire;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }
}

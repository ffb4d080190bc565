/*
 * Describes one coupon as eight Strings plus an optional nested MiniProgramBean, each reachable
 * through a plain getter and setter with no checks. type, discount and for_func are kept as text,
 * so how a discount is applied or which feature it targets is decided outside this class.
 */
package com.fenbevex.baselibmodule.javabeen.discountcoupon;

import java.io.Serializable;

/**
 * 优惠券
 */
public class DiscountCouponInfo implements Serializable {

    private String id;
    private String name;
    private String type;
    /**
     * Stored as a String even where it holds a number, so '9.5' and '10' compare wrongly as text
     * and must be parsed first.
     */
    private String discount;
    private String description;
    private String valid_time;
    private String union_id;
    private String for_func;
    /**
     * Null unless set, so code reading program_id or path must check it first. Its type is
     * Serializable, which keeps the coupon serializable as a whole.
     */
    private MiniProgramBean mini_program;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getValid_time() {
        return valid_time;
    }

    public void setValid_time(String valid_time) {
        this.valid_time = valid_time;
    }

    public String getUnion_id() {
        return union_id;
    }

    public void setUnion_id(String union_id) {
        this.union_id = union_id;
    }

    public String getFor_func() {
        return for_func;
    }

    public void setFor_func(String for_func) {
        this.for_func = for_func;
    }

    public MiniProgramBean getMini_program() {
        return mini_program;
    }

    public void setMini_program(MiniProgramBean mini_program) {
        this.mini_program = mini_program;
    }

    /**
     * Holds just two Strings, program_id and path, both null until set. Nothing here requires that
     * they be set together.
     */
    public static class MiniProgramBean implements Serializable {

        private String program_id;
        private String path;

        public String getProgram_id() {
            return program_id;
        }

        public void setProgram_id(String program_id) {
            this.program_id = program_id;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}

/*
 * Groups two OrderItemMiniProgram entries of the same type under wx_mini_program_xhbs and
 * wx_mini_program_xhq. Either may be null, so a caller that picks one must check it before reading
 * its path, program_id or appid.
 */
package com.fenbevex.baselibmodule.javabeen.pay.order;

public class OrderItemMiniProgramInfo {

    private OrderItemMiniProgram wx_mini_program_xhbs;

    private OrderItemMiniProgram wx_mini_program_xhq;

    public OrderItemMiniProgram getWx_mini_program_xhbs() {
        return wx_mini_program_xhbs;
    }

    public void setWx_mini_program_xhbs(OrderItemMiniProgram wx_mini_program_xhbs) {
        this.wx_mini_program_xhbs = wx_mini_program_xhbs;
    }

    public OrderItemMiniProgram getWx_mini_program_xhq() {
        return wx_mini_program_xhq;
    }

    public void setWx_mini_program_xhq(OrderItemMiniProgram wx_mini_program_xhq) {
        this.wx_mini_program_xhq = wx_mini_program_xhq;
    }
}

/*
 * Collects the optional detail sections of one order list item: course, after-sale, article,
 * hospital, roll, group buy, expiry, knowledge, roll type and mini program info. Each of the ten
 * sections is a separate nested object reached by its own getter, and none is created here, so
 * every getter can return null. A caller reading, say, getExpire_info().getExpire_time() must
 * check the section first.
 */
package com.fenbevex.baselibmodule.javabeen.pay.order;

import com.fenbevex.baselibmodule.javabeen.aftersales.AfterSaleInfo;

public class OrderListItemExtends {
    private OrderItemCourseInfo course_info;

    /**
     * The only section typed from the aftersales package; the other nine are classes from this
     * order package.
     */
    private AfterSaleInfo aftersale;

    private OrderItemArticleXhqInfo article_xhq_info;

    private OrderItemHospitalInfo hospital_info;

    private OrderItemRollInfo roll_info;

    private OrderItemGroupBuyInfo group_buy_info;

    private OrderItemExpireInfo expire_info;

    private OrderItemKnowledgeInfo knowledge_info;

    /**
     * Separate from roll_info: a different class, set and read on its own, so having one does not
     * imply the other.
     */
    private OrderItemRollTypeInfo roll_type_info;

    /**
     * Wraps two mini program entries, so reaching a path takes three null checks: this section,
     * the chosen entry, then the path string itself.
     */
    private OrderItemMiniProgramInfo mini_program;

    public OrderItemCourseInfo getCourse_info() {
        return course_info;
    }

    public void setCourse_info(OrderItemCourseInfo course_info) {
        this.course_info = course_info;
    }

    public AfterSaleInfo getAftersale() {
        return aftersale;
    }

    public void setAftersale(AfterSaleInfo aftersale) {
        this.aftersale = aftersale;
    }

    public OrderItemArticleXhqInfo getArticle_xhq_info() {
        return article_xhq_info;
    }

    public void setArticle_xhq_info(OrderItemArticleXhqInfo article_xhq_info) {
        this.article_xhq_info = article_xhq_info;
    }

    public OrderItemHospitalInfo getHospital_info() {
        return hospital_info;
    }

    public void setHospital_info(OrderItemHospitalInfo hospital_info) {
        this.hospital_info = hospital_info;
    }

    public OrderItemRollInfo getRoll_info() {
        return roll_info;
    }

    public void setRoll_info(OrderItemRollInfo roll_info) {
        this.roll_info = roll_info;
    }

    public OrderItemGroupBuyInfo getGroup_buy_info() {
        return group_buy_info;
    }

    public void setGroup_buy_info(OrderItemGroupBuyInfo group_buy_info) {
        this.group_buy_info = group_buy_info;
    }

    public OrderItemExpireInfo getExpire_info() {
        return expire_info;
    }

    public void setExpire_info(OrderItemExpireInfo expire_info) {
        this.expire_info = expire_info;
    }

    public OrderItemKnowledgeInfo getKnowledge_info() {
        return knowledge_info;
    }

    public void setKnowledge_info(OrderItemKnowledgeInfo knowledge_info) {
        this.knowledge_info = knowledge_info;
    }

    public OrderItemRollTypeInfo getRoll_type_info() {
        return roll_type_info;
    }

    public void setRoll_type_info(OrderItemRollTypeInfo roll_type_info) {
        this.roll_type_info = roll_type_info;
    }

    public OrderItemMiniProgramInfo getMini_program() {
        return mini_program;
    }

    public void setMini_program(OrderItemMiniProgramInfo mini_program) {
        this.mini_program = mini_program;
    }
}

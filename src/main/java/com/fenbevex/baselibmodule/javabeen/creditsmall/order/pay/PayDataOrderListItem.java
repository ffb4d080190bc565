/*
 * Holds the data for one entry of a paid order list: thirty-four String fields plus one nested
 * GroupBookingInfo. Each field has a getter and setter that return or overwrite it directly, with
 * no validation, parsing or defaults. Amounts, counts, flags and times are all kept as text, so
 * any arithmetic, comparison or formatting must be done by the code that reads them.
 */
package com.fenbevex.baselibmodule.javabeen.creditsmall.order.pay;

import com.fenbevex.baselibmodule.javabeen.creditsmall.order.groupbooking.GroupBookingInfo;

public class PayDataOrderListItem {

    private String id;
    private String nid;
    private String title;
    private String tag;
    /**
     * Money is stored as a String, so summing or comparing needs a parse first, and that parse has
     * to handle null or non-numeric text.
     */
    private String order_money;
    private String status;
    private String created;
    private String roll_type;
    private String roll_exam_type;
    private String quest_type;
    private String goods_id;
    /**
     * A count kept as text, so "2" and "02" are different values when compared as strings.
     */
    private String goods_num;
    private String type;
    private String menu_type;
    private String user_id;
    /**
     * Both this and pay_for are kept exactly as received, with no lookup or mapping here.
     */
    private String incl_goods; //包含的商品内容
    private String pay_for; //购买途径
    private String pay_money;  // 支付填写的金额
    /**
     * A yes/no value stored as a String rather than a boolean, so checks against it are string
     * comparisons, and an unset field reads null.
     */
    private String is_books; //是否有考试书籍
    private String goods_image;
    private String goods_union_icon;
    /**
     * This and the next two time fields are plain Strings, and nothing here orders or checks them
     * against each other.
     */
    private String order_time;
    private String ship_time;
    private String receipt_time;
    private String track_numb;
    /**
     * This and the next two fields hold recipient details as raw text, with no format check on the
     * phone or address.
     */
    private String ore_consignee;
    private String ore_phone;
    private String ore_address;
    private String goods_name;
    /**
     * Stored as given. It stays separate from pay_for and pay_money, and no method links them.
     */
    private String pay_way; // 付款方式
    /**
     * A flag kept as a String, so null means never set, not false.
     */
    private String is_codebuy;
    private String child_type;
    private String ex_pay_money;
    private String source_union;
    /**
     * Null until setUnion_group is called, so a caller must check it before reading any
     * group-booking value.
     */
    private GroupBookingInfo union_group; // 拼团信息

    /**
     * Returns the same object the field holds, not a copy, so changes made through it show up in
     * this item.
     */
    public GroupBookingInfo getUnion_group() {
        return union_group;
    }

    /**
     * Keeps the passed reference, so later changes to that GroupBookingInfo are seen here. Passing
     * null clears it.
     */
    public void setUnion_group(GroupBookingInfo union_group) {
        this.union_group = union_group;
    }

    public String getIs_codebuy() {
        return is_codebuy;
    }

    public void setIs_codebuy(String is_codebuy) {
        this.is_codebuy = is_codebuy;
    }

    public String getPay_way() {
        return pay_way;
    }

    public void setPay_way(String pay_way) {
        this.pay_way = pay_way;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChild_type() {
        return child_type;
    }

    public void setChild_type(String child_type) {
        this.child_type = child_type;
    }

    /**
     * Another amount held as a String, kept apart from pay_money and order_money, with no check
     * that they agree.
     */
    public String getEx_pay_money() {
        return ex_pay_money;
    }

    public void setEx_pay_money(String ex_pay_money) {
        this.ex_pay_money = ex_pay_money;
    }

    /**
     * Returns the stored String as is, so null when never set.
     */
    public String getMenu_type() {

        return menu_type;
    }

    public void setMenu_type(String menu_type) {
        this.menu_type = menu_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getIncl_goods() {
        return incl_goods;
    }

    public void setIncl_goods(String incl_goods) {
        this.incl_goods = incl_goods;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getShip_time() {
        return ship_time;
    }

    public void setShip_time(String ship_time) {
        this.ship_time = ship_time;
    }

    public String getReceipt_time() {
        return receipt_time;
    }

    public void setReceipt_time(String receipt_time) {
        this.receipt_time = receipt_time;
    }

    public String getTrack_numb() {
        return track_numb;
    }

    public void setTrack_numb(String track_numb) {
        this.track_numb = track_numb;
    }

    public String getOre_consignee() {
        return ore_consignee;
    }

    public void setOre_consignee(String ore_consignee) {
        this.ore_consignee = ore_consignee;
    }

    public String getOre_phone() {
        return ore_phone;
    }

    public void setOre_phone(String ore_phone) {
        this.ore_phone = ore_phone;
    }

    public String getOre_address() {
        return ore_address;
    }

    public void setOre_address(String ore_address) {
        this.ore_address = ore_address;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_union_icon() {
        return goods_union_icon;
    }

    public void setGoods_union_icon(String goods_union_icon) {
        this.goods_union_icon = goods_union_icon;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getQuest_type() {
        return quest_type;
    }

    public void setQuest_type(String quest_type) {
        this.quest_type = quest_type;
    }

    public String getRoll_exam_type() {
        return roll_exam_type;
    }

    public void setRoll_exam_type(String roll_exam_type) {
        this.roll_exam_type = roll_exam_type;
    }

    public String getRoll_type() {
        return roll_type;
    }

    public void setRoll_type(String roll_type) {
        this.roll_type = roll_type;
    }

    public String getPay_for() {
        return pay_for;
    }

    public void setPay_for(String pay_for) {
        this.pay_for = pay_for;
    }

    /**
     * Both id and nid are Strings, and nothing here makes either one unique or non-null.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    /**
     * Stored as raw text next to goods_union_icon and union_group, with no check that they agree.
     */
    public String getSource_union() {
        return source_union;
    }

    public void setSource_union(String source_union) {
        this.source_union = source_union;
    }

    /**
     * Returns the raw String, so callers comparing it should put the literal first or check for
     * null.
     */
    public String getIs_books() {
        return is_books;
    }

    public void setIs_books(String is_books) {
        this.is_books = is_books;
    }
}

/*
 * Carries every kind of event-bus message in one mutable class: message names the event, and each
 * receiver reads only the fields that kind of event fills. PayViewPaperBookPage, for example,
 * matches "KEY_DATA_CONTENT_ADDRESS_KEY" and reads an address from extra. The constructors set
 * only message and, optionally, extra. Every other field stays null, 0 or false until a setter is
 * called, so a receiver cannot tell "not sent" from a real 0 or false.
 */
package com.fenbevex.baselibmodule.utils.eventbus;

/**
 * EventBus消息: message 区分消息类型, 其余字段按消息携带数据
 */
public class EventBusMsg {

    private String message;
    //附带的数据
    private String dataInfo;
    /**
     * Untyped payload, so receivers should cast with a type check, as PayViewPaperBookPage does
     * with as?; a plain cast to the wrong type throws ClassCastException.
     */
    private Object extra;
    /**
     * Defaults to 0, the same value as a real first position.
     */
    private int position;
    private String positionValue;
    //支付来源和时间
    private String payFrom;
    private String payTime;
    private String openId;
    //评论回复
    private String content;
    private String user_nick;
    private String name;
    private String role;
    private String province;
    //"1": 只保留主页面
    private String isKeepMainTabOnly;
    /**
     * Defaults to false unless the sender sets it.
     */
    private boolean fromSanJi;

    public EventBusMsg(String message) {
        this.message = message;
    }

    public EventBusMsg(String message, Object extra) {
        this.message = message;
        this.extra = extra;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDataInfo() {
        return dataInfo;
    }

    public void setDataInfo(String dataInfo) {
        this.dataInfo = dataInfo;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getPositionValue() {
        return positionValue;
    }

    public void setPositionValue(String positionValue) {
        this.positionValue = positionValue;
    }

    public String getPayFrom() {
        return payFrom;
    }

    public void setPayFrom(String payFrom) {
        this.payFrom = payFrom;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public void setUser_nick(String user_nick) {
        this.user_nick = user_nick;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getIsKeepMainTabOnly() {
        return isKeepMainTabOnly;
    }

    public void setIsKeepMainTabOnly(String isKeepMainTabOnly) {
        this.isKeepMainTabOnly = isKeepMainTabOnly;
    }

    public boolean isFromSanJi() {
        return fromSanJi;
    }

    public void setFromSanJi(boolean fromSanJi) {
        this.fromSanJi = fromSanJi;
    }
}

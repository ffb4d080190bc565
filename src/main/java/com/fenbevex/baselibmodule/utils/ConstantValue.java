package com.fenbevex.baselibmodule.utils;

/**
 * 全局开关与EventBus消息常量
 * The switches are static but not final: NetworkUrl reads IS_DEBUG while its class loads, and a run
 * may set them before that.
 */
public class ConstantValue {

    //测试环境(true:测试服务器 false:正式服务器)
    public static boolean IS_DEBUG = false;
    //是否打印日志
    public static boolean IS_OPEN_LOG = false;
    //首页置灰(哀悼日)
    public static boolean IS_SHOW_GRAY = false;
    //题目文本中的图片是否可以点击查看
    public static boolean IS_TEXT_IMAGE_SHOW = true;
    //微信小程序类型 true:体验版 false:正式版
    public static boolean IS_WECHATMINI_TYPE_PREVIEW = false;

    //定位成功
    public static final String LOCATION_SUCCEED_MESSAGE = "LOCATION_SUCCEED_MESSAGE";
    //切换省份
    public static final String LOCATION_PROVINCE_CHANGE = "LOCATION_PROVINCE_CHANGE";
    /**
     * Each value matches its constant's name. Senders and receivers match on this text, so
     * renaming one breaks delivery on both sides.
     */
    public static final String LOCATION_PROVINCE_CHANGE_EXERCISES = "LOCATION_PROVINCE_CHANGE_EXERCISES";

    //微信支付结果
    public static final String PAY_SUCCESS_WECHAT = "PAY_SUCCESS_WECHAT";
    public static final String PAY_ERROR_WECHAT = "PAY_ERROR_WECHAT";
}

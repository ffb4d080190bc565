/*
 * Records the Umeng event "push_message_done" with the given type as its label, through
 * StatisticsUtil.onEvent.
 */
package com.fenbevex.baselibmodule.utils.statistics;

/**
 * 推送消息统计: 用户完成了推送消息带去的内容(如 "daily_practice")
 */
public class PushStatisticsUtils {

    public static void statisticsPushMessageDone(String type) {
        StatisticsUtil.onEvent("push_message_done", type);
    }
}

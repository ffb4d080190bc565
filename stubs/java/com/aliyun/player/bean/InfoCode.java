// Stand-in for the Aliyun player SDK's info kinds (com.aliyun.player.bean.InfoCode; native SDK, not served
// here).
package com.aliyun.player.bean;

public enum InfoCode {
    CurrentPosition
}

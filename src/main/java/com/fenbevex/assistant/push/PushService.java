package com.fenbevex.assistant.push;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送service类
 */
public class PushService extends JCommonService {
}

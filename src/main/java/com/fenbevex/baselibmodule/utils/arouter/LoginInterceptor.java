/*
 * Gates ARouter navigation on login: routes whose group starts with "needLogin" go on only when
 * MMKV holds a non-empty "UserInfoToken". Otherwise the request is redirected to the auth-code
 * login route and the original navigation is interrupted, using the context saved by init.
 */
package com.fenbevex.baselibmodule.utils.arouter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.fenbevex.baselibmodule.utils.LogDebug;
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper;

/**
 * TODO: ARouter 拦截器在注册的时候需要使用注解标记一个 priority 优先级，这个值是一个 int 类型，
 * 数字越小，表示优先级越高。ARouter 会按照优先级从高到低的顺序依次执行拦截。
 */
@Interceptor(priority = 0, name = "login flag interceptor")
public class LoginInterceptor implements IInterceptor {
    private Context mContext;

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if (postcard != null) {
            LogDebug.logger("Postcard0:" + postcard.getGroup());
            // Concatenating with "" turns a null group into the text "null", so the prefix check
            // runs without a null check.
            if ((postcard.getGroup() + "").startsWith("needLogin")) {
                // 路由分组 命名 需要做登录拦截的，进行拦截
                LogDebug.logger("Postcard1:" + postcard.getGroup());
                if (TextUtils.isEmpty(MMKVHelper.getSting("UserInfoToken"))) {
                    RouteUtils.navigation("/pathLoginAccounts/authCode", mContext, postcard, false);
                    // Interrupting after the redirect keeps the original target from opening.
                    callback.onInterrupt(null);// 拦截
                } else {
                    callback.onContinue(postcard);
                }
            } else {
                callback.onContinue(postcard);
            }
        }
    }

    @Override
    public void init(Context mContext) {
        // Kept for the login redirect made in process.
        this.mContext = mContext;
    }
}

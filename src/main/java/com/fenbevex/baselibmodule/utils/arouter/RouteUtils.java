/*
 * Opens pages through ARouter. Each overload builds a Postcard from the given path, sets its
 * timeout to 100 and calls navigation(), and returns at once when the path is null or empty. The
 * overloads differ only in what extras go with the jump: none, a caller's Bundle, or a starting
 * Postcard's extras tagged with that card's path under RoutePath.TRANSMIT_POSTCARD_PATH.
 */
package com.fenbevex.baselibmodule.utils.arouter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class RouteUtils {

    /**
     * 如果路由跳转过程中，单纯跳转，不带参数
     *
     * @param postcardPath 跳转路径，定义在RoutePath中
     * @param activity     跳转起始的Activity
     * @param needLogin    登录验证标记(当前未使用)
     */
    public static void navigation(String postcardPath, Activity activity, boolean needLogin) {
        // TextUtils.isEmpty is true for both null and zero-length strings, so either one ends the
        // call before ARouter is used.
        if (TextUtils.isEmpty(postcardPath)) {
            return;
        }
        Postcard postcard = ARouter.getInstance().build(postcardPath);
        // The value 100 replaces ARouter's default limit on how long its interceptors may hold
        // this jump.
        postcard.setTimeout(100);
        postcard.navigation();
    }

    /**
     * 如果路由跳转过程中，单纯跳转，不带参数
     *
     * @param postcardPath 跳转路径，定义在RoutePath中
     * @param context      跳转起始的Context
     * @param needLogin    登录验证标记(当前未使用)
     */
    public static void navigation(String postcardPath, Context context, boolean needLogin) {
        if (TextUtils.isEmpty(postcardPath)) {
            return;
        }
        Postcard postcard = ARouter.getInstance().build(postcardPath);
        postcard.setTimeout(100);
        postcard.navigation();
    }

    /**
     * 分发路由跳转方法,跳转过程中传递bundle对象
     *
     * @param postcardPath 跳转路径，定义在RoutePath中
     * @param context      跳转起始的Context
     * @param bundle       跳转起始的Bundle
     * @param needLogin    登录验证标记(当前未使用)
     */
    public static void navigation(String postcardPath, Context context, Bundle bundle, boolean needLogin) {
        if (TextUtils.isEmpty(postcardPath)) {
            return;
        }
        Postcard postcard = ARouter.getInstance().build(postcardPath);
        postcard.setTimeout(100);
        // A null bundle means no extras, and with() is then skipped rather than handed null.
        if (bundle != null) {
            postcard.with(bundle);
        }
        postcard.navigation();
    }

    /**
     * 分发路由跳转方法,跳转过程中传递Postcard对象
     *
     * @param postcardPath 跳转路径，定义在RoutePath中
     * @param context      跳转起始的Context
     * @param startCard    跳转起始的Postcard
     * @param needLogin    登录验证标记(当前未使用)
     */
    public static void navigation(String postcardPath, Context context, Postcard startCard, boolean needLogin) {
        if (TextUtils.isEmpty(postcardPath)) {
            return;
        }
        Postcard postcard = ARouter.getInstance().build(postcardPath);
        postcard.setTimeout(100);
        if (startCard != null) {
            Bundle bundle = startCard.getExtras();
            if (bundle != null) {
                // For example, a start card at /needLogin/payView with extras opens the target
                // with those extras plus transmitPostcardPath=/needLogin/payView. A start card at
                // the auth-code login path, or one with no extras, opens the target with no
                // extras.
                if (!RoutePath.ROUTE_PATH_LOGIN_AUTH_CODE.equals(startCard.getPath())) {//如果不是去验证码登录页面
                    bundle.putString(RoutePath.TRANSMIT_POSTCARD_PATH, startCard.getPath());
                    postcard.with(bundle);
                }
            }
        }
        postcard.navigation();
    }
}

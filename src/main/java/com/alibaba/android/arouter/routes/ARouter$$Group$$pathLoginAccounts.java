/*
 * Adds the three login-related activity routes of the pathLoginAccounts group, including auth-code
 * login and phone binding, to the router's map; ARouter$$Root$$useraccountsmodule registers this
 * class for that group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenbevex.accountsmodule.login.AuthCodeLoginPage;
import com.fenbevex.accountsmodule.login.BindingPhonePage;
import com.fenbevex.accountsmodule.login.WechatLoginPage;

import java.util.Map;

public class ARouter$$Group$$pathLoginAccounts implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys here are short, such as /pathLoginAccounts/authCode, and the stored lowercased path is
    // /pathloginaccounts/authcode; a put with an existing key replaces the earlier entry.
    atlas.put("/pathLoginAccounts/authCode", RouteMeta.build(RouteType.ACTIVITY, AuthCodeLoginPage.class, "/pathloginaccounts/authcode", "pathloginaccounts", null, -1, Integer.MIN_VALUE));
    atlas.put("/pathLoginAccounts/bindingPhone", RouteMeta.build(RouteType.ACTIVITY, BindingPhonePage.class, "/pathloginaccounts/bindingphone", "pathloginaccounts", null, -1, Integer.MIN_VALUE));
    atlas.put("/pathLoginAccounts/wechat", RouteMeta.build(RouteType.ACTIVITY, WechatLoginPage.class, "/pathloginaccounts/wechat", "pathloginaccounts", null, -1, Integer.MIN_VALUE));
  }
}

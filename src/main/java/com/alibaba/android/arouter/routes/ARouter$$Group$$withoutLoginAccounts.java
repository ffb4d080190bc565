/*
 * Adds the one activity route of the withoutLoginAccounts group, pointing at PrivacyPolicyPage;
 * ARouter$$Root$$useraccountsmodule registers this class for that group name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenbevex.accountsmodule.setting.accountsecurity.PrivacyPolicyPage;

import java.util.Map;

public class ARouter$$Group$$withoutLoginAccounts implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // As in the other groups, it passes null parameter types, priority -1 and extra
    // Integer.MIN_VALUE.
    atlas.put("/withoutLoginAccounts/privacyPolicy", RouteMeta.build(RouteType.ACTIVITY, PrivacyPolicyPage.class, "/withoutloginaccounts/privacypolicy", "withoutloginaccounts", null, -1, Integer.MIN_VALUE));
  }
}

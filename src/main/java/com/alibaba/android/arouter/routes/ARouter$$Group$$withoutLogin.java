/*
 * Adds the single activity route of the withoutLogin group, AgreementWebViewActivity at
 * /withoutLogin/agreementWebView; ARouter$$Root$$useraccountsmodule names this class for the
 * group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenbevex.accountsmodule.webview.AgreementWebViewActivity;

import java.util.Map;

public class ARouter$$Group$$withoutLogin implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored path and group are lowercased forms of the key and of its first segment.
    atlas.put("/withoutLogin/agreementWebView", RouteMeta.build(RouteType.ACTIVITY, AgreementWebViewActivity.class, "/withoutlogin/agreementwebview", "withoutlogin", null, -1, Integer.MIN_VALUE));
  }
}

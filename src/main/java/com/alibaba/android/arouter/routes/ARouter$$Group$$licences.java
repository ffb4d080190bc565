/*
 * Adds one activity route, "/licences/pageView" leading to LicencesPage, to the map passed to
 * loadInto. The key keeps its capital V, while the stored path and group are all lowercase.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenbevex.accountsmodule.setting.licences.LicencesPage;

import java.util.Map;

public class ARouter$$Group$$licences implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/licences/pageView", RouteMeta.build(RouteType.ACTIVITY, LicencesPage.class, "/licences/pageview", "licences", null, -1, Integer.MIN_VALUE));
  }
}

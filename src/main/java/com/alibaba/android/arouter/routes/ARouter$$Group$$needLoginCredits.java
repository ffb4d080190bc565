/*
 * Registers a single activity route, keyed "/needLoginCredits/gainCreditsDialogPage", that opens
 * GainCreditsDialogPage. The RouteMeta carries the lowercased path and group, while lookups must
 * match the mixed-case key exactly.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenbevex.accountsmodule.credits.GainCreditsDialogPage;

import java.util.Map;

public class ARouter$$Group$$needLoginCredits implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/needLoginCredits/gainCreditsDialogPage", RouteMeta.build(RouteType.ACTIVITY, GainCreditsDialogPage.class, "/needlogincredits/gaincreditsdialogpage", "needlogincredits", null, -1, Integer.MIN_VALUE));
  }
}

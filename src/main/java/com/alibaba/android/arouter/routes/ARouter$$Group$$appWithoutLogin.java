/*
 * Registers two activity routes for the appWithoutLogin group in the caller's route map. Each
 * entry is keyed by its mixed-case path, and its RouteMeta carries a lowercased copy of that path
 * and of the group name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenbevex.assistant.main.upgrade.UpgradeDialogPage;
import com.fenbevex.assistant.splash.SplashPage;

import java.util.Map;

public class ARouter$$Group$$appWithoutLogin implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lookups on atlas compare keys exactly, so a caller must use
    // "/appWithoutLogin/UpgradeDialogPage"; the lowercased "/appwithoutlogin/upgradedialogpage" is
    // only stored inside the RouteMeta.
    atlas.put("/appWithoutLogin/UpgradeDialogPage", RouteMeta.build(RouteType.ACTIVITY, UpgradeDialogPage.class, "/appwithoutlogin/upgradedialogpage", "appwithoutlogin", null, -1, Integer.MIN_VALUE));
    atlas.put("/appWithoutLogin/splashPage", RouteMeta.build(RouteType.ACTIVITY, SplashPage.class, "/appwithoutlogin/splashpage", "appwithoutlogin", null, -1, Integer.MIN_VALUE));
  }
}

/*
 * Adds one activity route, showLocalImage in the needLoginShowLocalImage group, which opens
 * ShowLicencesImageViewPage.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenbevex.baselibmodule.showimage.ShowLicencesImageViewPage;

import java.util.Map;

public class ARouter$$Group$$needLoginShowLocalImage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path segment showLocalImage does not follow the target class name, so callers must use
    // this path exactly as written; the group is stored lowercased.
    atlas.put("/needLoginShowLocalImage/showLocalImage", RouteMeta.build(RouteType.ACTIVITY, ShowLicencesImageViewPage.class, "/needloginshowlocalimage/showlocalimage", "needloginshowlocalimage", null, -1, Integer.MIN_VALUE));
  }
}

/*
 * Adds the one activity route of the needLoginMainTab group, pointing at MainTabActivity;
 * ARouter$$Root$$app registers this class under that group name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenbevex.assistant.main.MainTabActivity;

import java.util.Map;

public class ARouter$$Group$$needLoginMainTab implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Priority is -1 and extra is Integer.MIN_VALUE, and the key differs in case from the stored
    // path.
    atlas.put("/needLoginMainTab/mainTab", RouteMeta.build(RouteType.ACTIVITY, MainTabActivity.class, "/needloginmaintab/maintab", "needloginmaintab", null, -1, Integer.MIN_VALUE));
  }
}

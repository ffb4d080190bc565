/*
 * Adds the two activity routes of the withoutLoginTest group, Test and TestShow, to the router's
 * map; ARouter$$Root$$app registers this class for that group name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenbevex.assistant.main.test.TestPage;
import com.fenbevex.assistant.main.test.TestShowPage;

import java.util.Map;

public class ARouter$$Group$$withoutLoginTest implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys use capitalized segments such as /withoutLoginTest/Test, which are stored lowercased as
    // /withoutlogintest/test.
    atlas.put("/withoutLoginTest/Test", RouteMeta.build(RouteType.ACTIVITY, TestPage.class, "/withoutlogintest/test", "withoutlogintest", null, -1, Integer.MIN_VALUE));
    atlas.put("/withoutLoginTest/TestShow", RouteMeta.build(RouteType.ACTIVITY, TestShowPage.class, "/withoutlogintest/testshow", "withoutlogintest", null, -1, Integer.MIN_VALUE));
  }
}

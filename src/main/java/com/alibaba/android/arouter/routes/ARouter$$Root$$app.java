/*
 * Maps six route group names of the app module to the classes that fill each group's routes; the
 * router reads this index first and instantiates a group class only when one of its paths is
 * requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("appWithoutLogin", ARouter$$Group$$appWithoutLogin.class);
    routes.put("needLoginBanner", ARouter$$Group$$needLoginBanner.class);
    routes.put("needLoginExamZone", ARouter$$Group$$needLoginExamZone.class);
    routes.put("needLoginMainTab", ARouter$$Group$$needLoginMainTab.class);
    routes.put("withoutLoginMainTab", ARouter$$Group$$withoutLoginMainTab.class);
    routes.put("withoutLoginTest", ARouter$$Group$$withoutLoginTest.class);
  }
}

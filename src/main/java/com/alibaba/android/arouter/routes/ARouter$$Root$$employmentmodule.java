/*
 * Maps the employmentmodule's two route group names, needLoginEmployment and withoutLoginNotice,
 * to the classes that register their routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$employmentmodule implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Map.put replaces any earlier class registered under the same group name in this map.
    routes.put("needLoginEmployment", ARouter$$Group$$needLoginEmployment.class);
    routes.put("withoutLoginNotice", ARouter$$Group$$withoutLoginNotice.class);
  }
}

/*
 * Maps the six route group names owned by baselibmodule, such as needLoginVideoCourse, to their
 * group classes; the router keeps this name-to-class index and calls a group's loadInto once one
 * of its paths is first used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$baselibmodule implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("needLogin", ARouter$$Group$$needLogin.class);
    routes.put("needLoginKnowledgePoint", ARouter$$Group$$needLoginKnowledgePoint.class);
    routes.put("needLoginRealQuestions", ARouter$$Group$$needLoginRealQuestions.class);
    routes.put("needLoginShowImages", ARouter$$Group$$needLoginShowImages.class);
    routes.put("needLoginShowLocalImage", ARouter$$Group$$needLoginShowLocalImage.class);
    routes.put("needLoginVideoCourse", ARouter$$Group$$needLoginVideoCourse.class);
  }
}

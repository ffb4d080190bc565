/*
 * Maps the single group name needLoginExamPractice to the class that loads its routes, for the
 * practiceanswermodule.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$practiceanswermodule implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("needLoginExamPractice", ARouter$$Group$$needLoginExamPractice.class);
  }
}

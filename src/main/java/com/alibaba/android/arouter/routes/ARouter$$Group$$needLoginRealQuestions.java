/*
 * Adds two activity routes of the needLoginRealQuestions group, a list page and a details page, to
 * the map supplied by the router; ARouter$$Root$$baselibmodule registers this class for that
 * group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenbevex.baselibmodule.hospitalrealquestions.HospitalRealQuestionsDetailsPage;
import com.fenbevex.baselibmodule.hospitalrealquestions.HospitalRealQuestionsPage;

import java.util.Map;

public class ARouter$$Group$$needLoginRealQuestions implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both entries name the same lowercased group, needloginrealquestions, which matches the first
    // segment of their paths; null, -1 and Integer.MIN_VALUE fill the parameter-type, priority and
    // extra slots.
    atlas.put("/needLoginRealQuestions/hospitalRealQuestionsDetailsPage", RouteMeta.build(RouteType.ACTIVITY, HospitalRealQuestionsDetailsPage.class, "/needloginrealquestions/hospitalrealquestionsdetailspage", "needloginrealquestions", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLoginRealQuestions/hospitalRealQuestionsPage", RouteMeta.build(RouteType.ACTIVITY, HospitalRealQuestionsPage.class, "/needloginrealquestions/hospitalrealquestionspage", "needloginrealquestions", null, -1, Integer.MIN_VALUE));
  }
}

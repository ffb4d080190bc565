/*
 * Registers the two needLoginExamZone activity routes, a combined-package list and a
 * knowledge-point details page, in the map given to loadInto. Each is keyed by its mixed-case
 * path, with lowercase copies of path and group in its RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenbevex.assistant.main.examzone.details.ShowKnowledgePointDetailsExamZone;
import com.fenbevex.assistant.main.examzone.list.ExamZoneCombinedPackageListPage;

import java.util.Map;

public class ARouter$$Group$$needLoginExamZone implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "CombinedPackageList" is capitalised, so in case-sensitive key order it comes before
    // "showKnowledgePointDetailsPage". It must be requested with the capital C.
    atlas.put("/needLoginExamZone/CombinedPackageList", RouteMeta.build(RouteType.ACTIVITY, ExamZoneCombinedPackageListPage.class, "/needloginexamzone/combinedpackagelist", "needloginexamzone", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLoginExamZone/showKnowledgePointDetailsPage", RouteMeta.build(RouteType.ACTIVITY, ShowKnowledgePointDetailsExamZone.class, "/needloginexamzone/showknowledgepointdetailspage", "needloginexamzone", null, -1, Integer.MIN_VALUE));
  }
}

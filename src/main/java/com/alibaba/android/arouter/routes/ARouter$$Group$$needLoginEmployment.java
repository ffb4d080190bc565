/*
 * Adds three needLoginEmployment activity routes to the supplied map: city subscription, job
 * collections and job details. Each is keyed by its mixed-case path, with the lowercased path and
 * group inside the RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenbevex.employmentmodule.choose.SubscribeCityPage;
import com.fenbevex.employmentmodule.ui.JobDetailsPage;
import com.fenbevex.employmentmodule.ui.collection.CollectionListPage;

import java.util.Map;

public class ARouter$$Group$$needLoginEmployment implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key "chooseProvinceCity" opens SubscribeCityPage, so callers reach this page through
    // that key, not through a name based on the class.
    atlas.put("/needLoginEmployment/chooseProvinceCity", RouteMeta.build(RouteType.ACTIVITY, SubscribeCityPage.class, "/needloginemployment/chooseprovincecity", "needloginemployment", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLoginEmployment/jobCollectionList", RouteMeta.build(RouteType.ACTIVITY, CollectionListPage.class, "/needloginemployment/jobcollectionlist", "needloginemployment", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLoginEmployment/jobDetails", RouteMeta.build(RouteType.ACTIVITY, JobDetailsPage.class, "/needloginemployment/jobdetails", "needloginemployment", null, -1, Integer.MIN_VALUE));
  }
}

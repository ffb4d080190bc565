/*
 * Adds the four needLoginAfterSales activity routes to the map passed in: refund application,
 * refund result, refund details and the after-sales service form. Keys keep their mixed case, and
 * each RouteMeta holds the lowercased path and group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenbevex.accountsmodule.aftersales.ApplyAfterSalesServicePage;
import com.fenbevex.accountsmodule.aftersales.ApplySalesRefundPage;
import com.fenbevex.accountsmodule.aftersales.ApplySalesRefundResultPage;
import com.fenbevex.accountsmodule.aftersales.ShowRefundDetailsPage;

import java.util.Map;

public class ARouter$$Group$$needLoginAfterSales implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Three keys here start with a capital letter, so in case-sensitive order they sort before
    // "applyAfterSalesServicePage". Lookup needs the exact case, so
    // "/needLoginAfterSales/applySalesRefundPage" would not find this route.
    atlas.put("/needLoginAfterSales/ApplySalesRefundPage", RouteMeta.build(RouteType.ACTIVITY, ApplySalesRefundPage.class, "/needloginaftersales/applysalesrefundpage", "needloginaftersales", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLoginAfterSales/ApplySalesRefundResultPage", RouteMeta.build(RouteType.ACTIVITY, ApplySalesRefundResultPage.class, "/needloginaftersales/applysalesrefundresultpage", "needloginaftersales", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLoginAfterSales/ShowRefundDetailsPage", RouteMeta.build(RouteType.ACTIVITY, ShowRefundDetailsPage.class, "/needloginaftersales/showrefunddetailspage", "needloginaftersales", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLoginAfterSales/applyAfterSalesServicePage", RouteMeta.build(RouteType.ACTIVITY, ApplyAfterSalesServicePage.class, "/needloginaftersales/applyaftersalesservicepage", "needloginaftersales", null, -1, Integer.MIN_VALUE));
  }
}

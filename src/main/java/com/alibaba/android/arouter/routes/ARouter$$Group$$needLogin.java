/*
 * Fills the caller's route map with six activity routes in the needLogin group, pointing at the
 * six imported page classes. Each call pairs a case-sensitive key with a RouteMeta whose path and
 * group are the lowercased forms of that key. Nothing in loadInto itself checks login state.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenbevex.baselibmodule.examzone.orderdetails.ExamZoneOrderDetailsPage;
import com.fenbevex.baselibmodule.pay.H5PayWebViewPage;
import com.fenbevex.baselibmodule.pay.PayViewPage;
import com.fenbevex.baselibmodule.pay.PayViewPaperBookPage;
import com.fenbevex.baselibmodule.pay.commodity.MixedCommodityDetailsPage;
import com.fenbevex.baselibmodule.redeemcode.page.RedeemCodeActivatePage;

import java.util.Map;

public class ARouter$$Group$$needLogin implements IRouteGroup {
  /**
   * Every RouteMeta.build call here ends with the same values: null for the parameter-type map, -1
   * for priority and Integer.MIN_VALUE for extra. The routes in this group therefore differ only
   * in key, target class and path.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/needLogin/RedeemCodeActivatePage", RouteMeta.build(RouteType.ACTIVITY, RedeemCodeActivatePage.class, "/needlogin/redeemcodeactivatepage", "needlogin", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLogin/payMixedCommodityDetails", RouteMeta.build(RouteType.ACTIVITY, MixedCommodityDetailsPage.class, "/needlogin/paymixedcommoditydetails", "needlogin", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLogin/payView", RouteMeta.build(RouteType.ACTIVITY, PayViewPage.class, "/needlogin/payview", "needlogin", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLogin/payViewH5", RouteMeta.build(RouteType.ACTIVITY, H5PayWebViewPage.class, "/needlogin/payviewh5", "needlogin", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLogin/payViewPaperBook", RouteMeta.build(RouteType.ACTIVITY, PayViewPaperBookPage.class, "/needlogin/payviewpaperbook", "needlogin", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLogin/showOrderDetailsPageExamZone", RouteMeta.build(RouteType.ACTIVITY, ExamZoneOrderDetailsPage.class, "/needlogin/showorderdetailspageexamzone", "needlogin", null, -1, Integer.MIN_VALUE));
  }
}

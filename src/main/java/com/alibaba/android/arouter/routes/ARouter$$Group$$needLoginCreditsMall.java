/*
 * Loads fourteen activity routes for the needLoginCreditsMall group into the caller's map. They
 * cover the mall itself, goods and paper-book details, purchase and purchase-success pages, order
 * and credit records, delivery addresses and a discount-coupon list. Each key keeps its mixed case
 * while the RouteMeta stores the path and group lowercased, so
 * "/needLoginCreditsMall/CreditsMallPage" is stored as "/needlogincreditsmall/creditsmallpage".
 * Entries follow case-sensitive key order, which is why the capitalised CreditsMallPage key comes
 * first.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenbevex.accountsmodule.creditsmall.CreditsMallPage;
import com.fenbevex.accountsmodule.creditsmall.MallCommodityDetailsPage;
import com.fenbevex.accountsmodule.creditsmall.addrinfo.AddAddressPage;
import com.fenbevex.accountsmodule.creditsmall.addrinfo.AddressInfoListPage;
import com.fenbevex.accountsmodule.creditsmall.addrinfo.ModifyAddressPage;
import com.fenbevex.accountsmodule.creditsmall.buy.BuyCreditMallGoodsPage;
import com.fenbevex.accountsmodule.creditsmall.buy.BuyCreditMallGoodsSucceedPage;
import com.fenbevex.accountsmodule.creditsmall.buy.BuyCreditMallPaperBookSucceedPage;
import com.fenbevex.accountsmodule.creditsmall.creditsrecord.CreditsRecordListPage;
import com.fenbevex.accountsmodule.creditsmall.orderinfo.OrderInfoListPage;
import com.fenbevex.accountsmodule.creditsmall.orderinfo.details.CreditsOrderDetailsPage;
import com.fenbevex.accountsmodule.creditsmall.paperbook.MallPaperBookDetailsPage;
import com.fenbevex.accountsmodule.creditsmall.paperbook.order.PaperBookOrderDetailsPage;
import com.fenbevex.accountsmodule.discountcoupon.DiscountCouponListPage;

import java.util.Map;

public class ARouter$$Group$$needLoginCreditsMall implements IRouteGroup {
  /**
   * Several keys in this group do not match their class names, so navigation code must use the key
   * string. A key cannot be derived from the page class here.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/needLoginCreditsMall/CreditsMallPage", RouteMeta.build(RouteType.ACTIVITY, CreditsMallPage.class, "/needlogincreditsmall/creditsmallpage", "needlogincreditsmall", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLoginCreditsMall/addAddressPage", RouteMeta.build(RouteType.ACTIVITY, AddAddressPage.class, "/needlogincreditsmall/addaddresspage", "needlogincreditsmall", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLoginCreditsMall/addressInfoListPage", RouteMeta.build(RouteType.ACTIVITY, AddressInfoListPage.class, "/needlogincreditsmall/addressinfolistpage", "needlogincreditsmall", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLoginCreditsMall/buyCreditMallGoodsPage", RouteMeta.build(RouteType.ACTIVITY, BuyCreditMallGoodsPage.class, "/needlogincreditsmall/buycreditmallgoodspage", "needlogincreditsmall", null, -1, Integer.MIN_VALUE));
    // The key "buyCreditMallGoodsPaperBookSucceedPage" opens BuyCreditMallPaperBookSucceedPage. It
    // differs from the next key, "buyCreditMallGoodsSucceedPage", only by the PaperBook segment,
    // so a caller's key must include or omit that segment exactly.
    atlas.put("/needLoginCreditsMall/buyCreditMallGoodsPaperBookSucceedPage", RouteMeta.build(RouteType.ACTIVITY, BuyCreditMallPaperBookSucceedPage.class, "/needlogincreditsmall/buycreditmallgoodspaperbooksucceedpage", "needlogincreditsmall", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLoginCreditsMall/buyCreditMallGoodsSucceedPage", RouteMeta.build(RouteType.ACTIVITY, BuyCreditMallGoodsSucceedPage.class, "/needlogincreditsmall/buycreditmallgoodssucceedpage", "needlogincreditsmall", null, -1, Integer.MIN_VALUE));
    // "creditMallOrderDetailsPage" uses the singular "credit" and opens CreditsOrderDetailsPage,
    // while "creditsMallCommodityDetailsPage" below uses the plural. Lookup matches the key
    // spelling, not the class name.
    atlas.put("/needLoginCreditsMall/creditMallOrderDetailsPage", RouteMeta.build(RouteType.ACTIVITY, CreditsOrderDetailsPage.class, "/needlogincreditsmall/creditmallorderdetailspage", "needlogincreditsmall", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLoginCreditsMall/creditsMallCommodityDetailsPage", RouteMeta.build(RouteType.ACTIVITY, MallCommodityDetailsPage.class, "/needlogincreditsmall/creditsmallcommoditydetailspage", "needlogincreditsmall", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLoginCreditsMall/creditsRecordListPage", RouteMeta.build(RouteType.ACTIVITY, CreditsRecordListPage.class, "/needlogincreditsmall/creditsrecordlistpage", "needlogincreditsmall", null, -1, Integer.MIN_VALUE));
    // DiscountCouponListPage comes from a discountcoupon package outside creditsmall, yet it is
    // registered in this group. Its route is therefore reached through a needLoginCreditsMall key.
    atlas.put("/needLoginCreditsMall/discountCouponListPage", RouteMeta.build(RouteType.ACTIVITY, DiscountCouponListPage.class, "/needlogincreditsmall/discountcouponlistpage", "needlogincreditsmall", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLoginCreditsMall/mallPaperBookDetailsPage", RouteMeta.build(RouteType.ACTIVITY, MallPaperBookDetailsPage.class, "/needlogincreditsmall/mallpaperbookdetailspage", "needlogincreditsmall", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLoginCreditsMall/modifyAddressPage", RouteMeta.build(RouteType.ACTIVITY, ModifyAddressPage.class, "/needlogincreditsmall/modifyaddresspage", "needlogincreditsmall", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLoginCreditsMall/orderInfoListPage", RouteMeta.build(RouteType.ACTIVITY, OrderInfoListPage.class, "/needlogincreditsmall/orderinfolistpage", "needlogincreditsmall", null, -1, Integer.MIN_VALUE));
    // "paperBookMallOrderDetailsPage" opens PaperBookOrderDetailsPage. Together with
    // mallPaperBookDetailsPage and buyCreditMallGoodsPaperBookSucceedPage, it is one of three
    // paper-book routes in this group, each under its own key.
    atlas.put("/needLoginCreditsMall/paperBookMallOrderDetailsPage", RouteMeta.build(RouteType.ACTIVITY, PaperBookOrderDetailsPage.class, "/needlogincreditsmall/paperbookmallorderdetailspage", "needlogincreditsmall", null, -1, Integer.MIN_VALUE));
  }
}

/*
 * Puts one activity route, "/needLoginBanner/bannerNoticeDetailsPage" leading to
 * BannerNoticeDetailsPage, into the supplied map. The RouteMeta stores the lowercased path
 * "/needloginbanner/bannernoticedetailspage" and the group "needloginbanner".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenbevex.assistant.main.homepage.notice.BannerNoticeDetailsPage;

import java.util.Map;

public class ARouter$$Group$$needLoginBanner implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/needLoginBanner/bannerNoticeDetailsPage", RouteMeta.build(RouteType.ACTIVITY, BannerNoticeDetailsPage.class, "/needloginbanner/bannernoticedetailspage", "needloginbanner", null, -1, Integer.MIN_VALUE));
  }
}

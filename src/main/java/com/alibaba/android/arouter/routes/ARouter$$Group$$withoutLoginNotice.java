/*
 * Adds the single activity route of the withoutLoginNotice group, opening NoticeDetailsPage;
 * ARouter$$Root$$employmentmodule registers this class under that group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenbevex.employmentmodule.ui.notice.NoticeDetailsPage;

import java.util.Map;

public class ARouter$$Group$$withoutLoginNotice implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key segment begins with a capital, NoticeDetailsPage, while the stored path is all
    // lowercase.
    atlas.put("/withoutLoginNotice/NoticeDetailsPage", RouteMeta.build(RouteType.ACTIVITY, NoticeDetailsPage.class, "/withoutloginnotice/noticedetailspage", "withoutloginnotice", null, -1, Integer.MIN_VALUE));
  }
}

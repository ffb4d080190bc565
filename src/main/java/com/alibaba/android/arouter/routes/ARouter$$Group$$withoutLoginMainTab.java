/*
 * Adds three activity routes of the withoutLoginMainTab group, each a web view page: a general
 * one, an exam-information one and one keyed KFWebViewPage. ARouter$$Root$$app registers this
 * class for the group, so all three are loaded together.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenbevex.assistant.main.webview.CommonWebViewPage;
import com.fenbevex.assistant.main.webview.ExamInfoWebViewPage;
import com.fenbevex.assistant.main.webview.KfWebViewPage;

import java.util.Map;

public class ARouter$$Group$$withoutLoginMainTab implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key segment KFWebViewPage starts with two capitals while the class is KfWebViewPage;
    // lookups must use the key exactly, and the stored path is fully lowercased.
    atlas.put("/withoutLoginMainTab/KFWebViewPage", RouteMeta.build(RouteType.ACTIVITY, KfWebViewPage.class, "/withoutloginmaintab/kfwebviewpage", "withoutloginmaintab", null, -1, Integer.MIN_VALUE));
    atlas.put("/withoutLoginMainTab/commonWebViewPage", RouteMeta.build(RouteType.ACTIVITY, CommonWebViewPage.class, "/withoutloginmaintab/commonwebviewpage", "withoutloginmaintab", null, -1, Integer.MIN_VALUE));
    atlas.put("/withoutLoginMainTab/examInfoWebViewPage", RouteMeta.build(RouteType.ACTIVITY, ExamInfoWebViewPage.class, "/withoutloginmaintab/examinfowebviewpage", "withoutloginmaintab", null, -1, Integer.MIN_VALUE));
  }
}

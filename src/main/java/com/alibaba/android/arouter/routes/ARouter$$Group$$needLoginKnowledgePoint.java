/*
 * Adds the single activity route of the needLoginKnowledgePoint group to the map the router passes
 * in; ARouter$$Root$$baselibmodule names this class for that group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenbevex.baselibmodule.nursingbasicskills.ShowKnowledgePointDetailsSanJiPage;

import java.util.Map;

public class ARouter$$Group$$needLoginKnowledgePoint implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps mixed case while the stored path and group are lowercased; null stands for
    // no declared parameter types.
    atlas.put("/needLoginKnowledgePoint/showKnowledgePointDetailsPageSanJi", RouteMeta.build(RouteType.ACTIVITY, ShowKnowledgePointDetailsSanJiPage.class, "/needloginknowledgepoint/showknowledgepointdetailspagesanji", "needloginknowledgepoint", null, -1, Integer.MIN_VALUE));
  }
}

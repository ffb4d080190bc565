/*
 * Puts two needLoginIdPhoto activity routes, for IdPhotoPage and IdPhotoSavePage, into the
 * caller's map. Each key is the mixed-case path, and each RouteMeta holds the lowercased path and
 * the group "needloginidphoto".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenbevex.accountsmodule.idphoto.IdPhotoPage;
import com.fenbevex.accountsmodule.idphoto.IdPhotoSavePage;

import java.util.Map;

public class ARouter$$Group$$needLoginIdPhoto implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/needLoginIdPhoto/idPhotoPage", RouteMeta.build(RouteType.ACTIVITY, IdPhotoPage.class, "/needloginidphoto/idphotopage", "needloginidphoto", null, -1, Integer.MIN_VALUE));
    // The save page needs its own key, because a second put with the key
    // "/needLoginIdPhoto/idPhotoPage" would replace the entry above.
    atlas.put("/needLoginIdPhoto/idPhotoSavePage", RouteMeta.build(RouteType.ACTIVITY, IdPhotoSavePage.class, "/needloginidphoto/idphotosavepage", "needloginidphoto", null, -1, Integer.MIN_VALUE));
  }
}

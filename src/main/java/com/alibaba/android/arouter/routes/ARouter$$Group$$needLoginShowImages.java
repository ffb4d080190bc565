/*
 * Adds the three activity routes of the needLoginShowImages group to the router's map: image
 * cropping, a multi-image viewer and a single-picture viewer. ARouter$$Root$$baselibmodule names
 * this class for the group, so these entries appear only once that group is loaded.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenbevex.baselibmodule.common.ImageCropPage;
import com.fenbevex.baselibmodule.widget.showimageview.ShowImageViewPage;
import com.fenbevex.baselibmodule.widget.showimageview.ShowOnePicturePage;

import java.util.Map;

public class ARouter$$Group$$needLoginShowImages implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps camel case, as in imageCropPage, while the stored path reads imagecroppage.
    atlas.put("/needLoginShowImages/imageCropPage", RouteMeta.build(RouteType.ACTIVITY, ImageCropPage.class, "/needloginshowimages/imagecroppage", "needloginshowimages", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLoginShowImages/showImageViewPage", RouteMeta.build(RouteType.ACTIVITY, ShowImageViewPage.class, "/needloginshowimages/showimageviewpage", "needloginshowimages", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLoginShowImages/showOnePicturePage", RouteMeta.build(RouteType.ACTIVITY, ShowOnePicturePage.class, "/needloginshowimages/showonepicturepage", "needloginshowimages", null, -1, Integer.MIN_VALUE));
  }
}

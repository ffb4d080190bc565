/*
 * Adds the three activity routes of the needLoginVideoCourse group (catalogue, details and play)
 * to the router's map; ARouter$$Root$$baselibmodule registers this class under that group name.
 * ARouter loads a group's routes when one of its paths is first requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenbevex.baselibmodule.pay.videocourse.catalogue.VideoCourseCataloguePage;
import com.fenbevex.baselibmodule.pay.videocourse.detail.VideoCourseDetailsPage;
import com.fenbevex.baselibmodule.pay.videocourse.detail.play.VideoCoursePlayPage;

import java.util.Map;

public class ARouter$$Group$$needLoginVideoCourse implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each entry uses the same seven-argument form: type ACTIVITY, target class, lowercased path
    // and group, null parameter types, priority -1 and extra Integer.MIN_VALUE.
    atlas.put("/needLoginVideoCourse/videoCourseCataloguePage", RouteMeta.build(RouteType.ACTIVITY, VideoCourseCataloguePage.class, "/needloginvideocourse/videocoursecataloguepage", "needloginvideocourse", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLoginVideoCourse/videoCourseDetailsPage", RouteMeta.build(RouteType.ACTIVITY, VideoCourseDetailsPage.class, "/needloginvideocourse/videocoursedetailspage", "needloginvideocourse", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLoginVideoCourse/videoCoursePlayPage", RouteMeta.build(RouteType.ACTIVITY, VideoCoursePlayPage.class, "/needloginvideocourse/videocourseplaypage", "needloginvideocourse", null, -1, Integer.MIN_VALUE));
  }
}

/*
 * Maps layout resource ids to binding classes for this module's ten data-bound layouts.
 * getDataBinder first turns a resource id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string before it constructs the binding. getLayoutId works in reverse, from
 * tag string to resource id, through InnerLayoutIdLookup, and convertBrIdToString names the BR
 * ids. collectDependencies supplies the library mappers that are used alongside this one.
 */
package com.fenbevex.employmentmodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.employmentmodule.databinding.ActivityJobCollectionListBindingImpl;
import com.fenbevex.employmentmodule.databinding.ActivityJobDetailsBindingImpl;
import com.fenbevex.employmentmodule.databinding.ActivitySubscribeCityBindingImpl;
import com.fenbevex.employmentmodule.databinding.ActivityWebviewNoticeBindingImpl;
import com.fenbevex.employmentmodule.databinding.HeaderSubscribeCityBindingImpl;
import com.fenbevex.employmentmodule.databinding.ItemSubscribeCityBindingImpl;
import com.fenbevex.employmentmodule.databinding.ItemSubscribeCitySubscribedBindingImpl;
import com.fenbevex.employmentmodule.databinding.ItemSubscribeProvinceBindingImpl;
import com.fenbevex.employmentmodule.databinding.ItemSubscribedCitiesBindingImpl;
import com.fenbevex.employmentmodule.databinding.ViewIncludeFootViewChooseBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 10, one per bound layout. They start at 1 because
   * SparseIntArray.get returns 0 for an unknown key, so 0 means "not one of ours".
   */
  private static final int LAYOUT_ACTIVITYJOBCOLLECTIONLIST = 1;

  private static final int LAYOUT_ACTIVITYJOBDETAILS = 2;

  private static final int LAYOUT_ACTIVITYSUBSCRIBECITY = 3;

  private static final int LAYOUT_ACTIVITYWEBVIEWNOTICE = 4;

  private static final int LAYOUT_HEADERSUBSCRIBECITY = 5;

  private static final int LAYOUT_ITEMSUBSCRIBECITY = 6;

  private static final int LAYOUT_ITEMSUBSCRIBECITYSUBSCRIBED = 7;

  private static final int LAYOUT_ITEMSUBSCRIBEPROVINCE = 8;

  private static final int LAYOUT_ITEMSUBSCRIBEDCITIES = 9;

  private static final int LAYOUT_VIEWINCLUDEFOOTVIEWCHOOSE = 10;

  /**
   * Keyed by R.layout id, with the local number as the value; its capacity matches the ten entries
   * added below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_job_collection_list, LAYOUT_ACTIVITYJOBCOLLECTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_job_details, LAYOUT_ACTIVITYJOBDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscribe_city, LAYOUT_ACTIVITYSUBSCRIBECITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview_notice, LAYOUT_ACTIVITYWEBVIEWNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_subscribe_city, LAYOUT_HEADERSUBSCRIBECITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscribe_city, LAYOUT_ITEMSUBSCRIBECITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscribe_city_subscribed, LAYOUT_ITEMSUBSCRIBECITYSUBSCRIBED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscribe_province, LAYOUT_ITEMSUBSCRIBEPROVINCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscribed_cities, LAYOUT_ITEMSUBSCRIBEDCITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_include_foot_view_choose, LAYOUT_VIEWINCLUDEFOOTVIEWCHOOSE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id such as R.layout.dialog_tip_copy_email gives 0 here and falls straight through
    // to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root has no tag is a hard error, unlike an unknown layout id, which
      // only yields null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYJOBCOLLECTIONLIST: {
          // Only the "_0" tag is accepted. Any other tag on this known layout throws
          // IllegalArgumentException rather than returning null, and every case below follows the
          // same pattern.
          if ("layout/activity_job_collection_list_0".equals(tag)) {
            return new ActivityJobCollectionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_job_collection_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOBDETAILS: {
          if ("layout/activity_job_details_0".equals(tag)) {
            return new ActivityJobDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_job_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIBECITY: {
          if ("layout/activity_subscribe_city_0".equals(tag)) {
            return new ActivitySubscribeCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscribe_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEWNOTICE: {
          if ("layout/activity_webview_notice_0".equals(tag)) {
            return new ActivityWebviewNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERSUBSCRIBECITY: {
          if ("layout/header_subscribe_city_0".equals(tag)) {
            return new HeaderSubscribeCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_subscribe_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSCRIBECITY: {
          if ("layout/item_subscribe_city_0".equals(tag)) {
            return new ItemSubscribeCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscribe_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSCRIBECITYSUBSCRIBED: {
          if ("layout/item_subscribe_city_subscribed_0".equals(tag)) {
            return new ItemSubscribeCitySubscribedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscribe_city_subscribed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSCRIBEPROVINCE: {
          if ("layout/item_subscribe_province_0".equals(tag)) {
            return new ItemSubscribeProvinceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscribe_province is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSCRIBEDCITIES: {
          if ("layout/item_subscribed_cities_0".equals(tag)) {
            return new ItemSubscribedCitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscribed_cities is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINCLUDEFOOTVIEWCHOOSE: {
          if ("layout/view_include_foot_view_choose_0".equals(tag)) {
            return new ViewIncludeFootViewChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_include_foot_view_choose is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because each of the ten known
    // ids either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This multi-view overload checks only the first view's tag, and every path returns null,
    // including paths for known layout ids.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // This is the reverse of the tag check in getDataBinder: "layout/item_subscribe_city_0" yields
    // R.layout.item_subscribe_city, while a null or unknown tag yields 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key, so the value is tested before it is unboxed to
    // avoid a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0..2 return null, since SparseArray.get gives null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the three library mappers added below; this module's own ten layouts
    // are resolved only by this class.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenbevex.baselibmodule.DataBinderMapperImpl());
    return result;
  }

  /**
   * The BR names sit in a nested class, so the table is built only when convertBrIdToString first
   * touches it. Its entries must stay in step with the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "clickListener");
    }
  }

  /**
   * This table is also initialised lazily. Its keys are the same tag strings that getDataBinder
   * checks, so it and INTERNAL_LAYOUT_ID_LOOKUP must list the same ten layouts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_job_collection_list_0", R.layout.activity_job_collection_list);
      sKeys.put("layout/activity_job_details_0", R.layout.activity_job_details);
      sKeys.put("layout/activity_subscribe_city_0", R.layout.activity_subscribe_city);
      sKeys.put("layout/activity_webview_notice_0", R.layout.activity_webview_notice);
      sKeys.put("layout/header_subscribe_city_0", R.layout.header_subscribe_city);
      sKeys.put("layout/item_subscribe_city_0", R.layout.item_subscribe_city);
      sKeys.put("layout/item_subscribe_city_subscribed_0", R.layout.item_subscribe_city_subscribed);
      sKeys.put("layout/item_subscribe_province_0", R.layout.item_subscribe_province);
      sKeys.put("layout/item_subscribed_cities_0", R.layout.item_subscribed_cities);
      sKeys.put("layout/view_include_foot_view_choose_0", R.layout.view_include_foot_view_choose);
    }
  }
}

/*
 * Maps layout resource ids and view tags to concrete binding classes for 27 layouts. A layout id
 * is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local id from 1 to 27;
 * getDataBinder then switches on that local id, checks that the root view carries the expected tag
 * string, and constructs the matching binding class. getLayoutId runs the reverse path, from a tag
 * string back to the resource id, through InnerLayoutIdLookup, while convertBrIdToString turns a
 * numeric binding variable id into its name through InnerBrLookup. All tables are filled in static
 * initializers before any lookup reads them, and collectDependencies names two further mappers.
 */
package com.fenbevex.baselibmodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.baselibmodule.databinding.ActivityExamZoneOrderDetailsBindingImpl;
import com.fenbevex.baselibmodule.databinding.ActivityHospitalRealQuestionsBindingImpl;
import com.fenbevex.baselibmodule.databinding.ActivityHospitalRealQuestionsDetailsBindingImpl;
import com.fenbevex.baselibmodule.databinding.ActivityImageCropBindingImpl;
import com.fenbevex.baselibmodule.databinding.ActivityKnowledgePointDetailsSanjiBindingImpl;
import com.fenbevex.baselibmodule.databinding.ActivityLicencesImageviewShowBindingImpl;
import com.fenbevex.baselibmodule.databinding.ActivityPayH5BindingImpl;
import com.fenbevex.baselibmodule.databinding.ActivityPayMixedCommoditydetailsBindingImpl;
import com.fenbevex.baselibmodule.databinding.ActivityPayviewBindingImpl;
import com.fenbevex.baselibmodule.databinding.ActivityPayviewPaperBookBindingImpl;
import com.fenbevex.baselibmodule.databinding.ActivityShowImageviewsBindingImpl;
import com.fenbevex.baselibmodule.databinding.ActivityShowOnePictureBindingImpl;
import com.fenbevex.baselibmodule.databinding.ActivityVideoCourseCatalogueBindingImpl;
import com.fenbevex.baselibmodule.databinding.ActivityVideoCourseDetailsBindingImpl;
import com.fenbevex.baselibmodule.databinding.ActivityVideoCoursePlayBindingImpl;
import com.fenbevex.baselibmodule.databinding.FragmentMixedCommodityCatalogBindingImpl;
import com.fenbevex.baselibmodule.databinding.FragmentMixedCommodityCatalogCourseVideoBindingImpl;
import com.fenbevex.baselibmodule.databinding.FragmentMixedCommodityCatalogCourseVideoFullBindingImpl;
import com.fenbevex.baselibmodule.databinding.FragmentMixedCommodityCatalogFullBindingImpl;
import com.fenbevex.baselibmodule.databinding.FragmentMixedCommodityWebviewFullBindingImpl;
import com.fenbevex.baselibmodule.databinding.FragmentPlaceholderBindingImpl;
import com.fenbevex.baselibmodule.databinding.FragmentVideoCourseDetailListBindingImpl;
import com.fenbevex.baselibmodule.databinding.FragmentVideoCourseListBindingImpl;
import com.fenbevex.baselibmodule.databinding.PageRedeemCodeActivateBindingImpl;
import com.fenbevex.baselibmodule.databinding.VideoLayoutNowifiBindingImpl;
import com.fenbevex.baselibmodule.databinding.VideoLayoutPlayOverVerticalBindingImpl;
import com.fenbevex.baselibmodule.databinding.ViewIncludeFootViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances keep no fields of their own; every table is static, so any instance answers every
 * lookup the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 rather than 0 because SparseIntArray.get returns 0 for a key it lacks, so
   * 0 is kept free to mean the layout is not one of these.
   */
  private static final int LAYOUT_ACTIVITYEXAMZONEORDERDETAILS = 1;

  private static final int LAYOUT_ACTIVITYHOSPITALREALQUESTIONS = 2;

  private static final int LAYOUT_ACTIVITYHOSPITALREALQUESTIONSDETAILS = 3;

  private static final int LAYOUT_ACTIVITYIMAGECROP = 4;

  private static final int LAYOUT_ACTIVITYKNOWLEDGEPOINTDETAILSSANJI = 5;

  private static final int LAYOUT_ACTIVITYLICENCESIMAGEVIEWSHOW = 6;

  private static final int LAYOUT_ACTIVITYPAYH5 = 7;

  private static final int LAYOUT_ACTIVITYPAYMIXEDCOMMODITYDETAILS = 8;

  private static final int LAYOUT_ACTIVITYPAYVIEW = 9;

  private static final int LAYOUT_ACTIVITYPAYVIEWPAPERBOOK = 10;

  private static final int LAYOUT_ACTIVITYSHOWIMAGEVIEWS = 11;

  private static final int LAYOUT_ACTIVITYSHOWONEPICTURE = 12;

  private static final int LAYOUT_ACTIVITYVIDEOCOURSECATALOGUE = 13;

  private static final int LAYOUT_ACTIVITYVIDEOCOURSEDETAILS = 14;

  private static final int LAYOUT_ACTIVITYVIDEOCOURSEPLAY = 15;

  private static final int LAYOUT_FRAGMENTMIXEDCOMMODITYCATALOG = 16;

  private static final int LAYOUT_FRAGMENTMIXEDCOMMODITYCATALOGCOURSEVIDEO = 17;

  private static final int LAYOUT_FRAGMENTMIXEDCOMMODITYCATALOGCOURSEVIDEOFULL = 18;

  private static final int LAYOUT_FRAGMENTMIXEDCOMMODITYCATALOGFULL = 19;

  private static final int LAYOUT_FRAGMENTMIXEDCOMMODITYWEBVIEWFULL = 20;

  private static final int LAYOUT_FRAGMENTPLACEHOLDER = 21;

  private static final int LAYOUT_FRAGMENTVIDEOCOURSEDETAILLIST = 22;

  private static final int LAYOUT_FRAGMENTVIDEOCOURSELIST = 23;

  private static final int LAYOUT_PAGEREDEEMCODEACTIVATE = 24;

  private static final int LAYOUT_VIDEOLAYOUTNOWIFI = 25;

  private static final int LAYOUT_VIDEOLAYOUTPLAYOVERVERTICAL = 26;

  /**
   * Highest local id; the capacity 27 of both lookup tables matches this count, and adding a
   * layout needs a new constant, a put in each table and a new switch case.
   */
  private static final int LAYOUT_VIEWINCLUDEFOOTVIEW = 27;

  /**
   * Keyed by R.layout resource id and valued by local id; resource ids are not small consecutive
   * numbers, so a sparse map stands in for an array indexed by them.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Filled once when the class initializes, before any getDataBinder call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exam_zone_order_details, LAYOUT_ACTIVITYEXAMZONEORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hospital_real_questions, LAYOUT_ACTIVITYHOSPITALREALQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hospital_real_questions_details, LAYOUT_ACTIVITYHOSPITALREALQUESTIONSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_crop, LAYOUT_ACTIVITYIMAGECROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_knowledge_point_details_sanji, LAYOUT_ACTIVITYKNOWLEDGEPOINTDETAILSSANJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_licences_imageview_show, LAYOUT_ACTIVITYLICENCESIMAGEVIEWSHOW);
    // Example: R.layout.activity_pay_h5 is stored under local id 7, so getDataBinder later takes
    // the LAYOUT_ACTIVITYPAYH5 case for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_h5, LAYOUT_ACTIVITYPAYH5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_mixed_commoditydetails, LAYOUT_ACTIVITYPAYMIXEDCOMMODITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payview, LAYOUT_ACTIVITYPAYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payview_paper_book, LAYOUT_ACTIVITYPAYVIEWPAPERBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_imageviews, LAYOUT_ACTIVITYSHOWIMAGEVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_one_picture, LAYOUT_ACTIVITYSHOWONEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_course_catalogue, LAYOUT_ACTIVITYVIDEOCOURSECATALOGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_course_details, LAYOUT_ACTIVITYVIDEOCOURSEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_course_play, LAYOUT_ACTIVITYVIDEOCOURSEPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mixed_commodity_catalog, LAYOUT_FRAGMENTMIXEDCOMMODITYCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mixed_commodity_catalog_course_video, LAYOUT_FRAGMENTMIXEDCOMMODITYCATALOGCOURSEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mixed_commodity_catalog_course_video_full, LAYOUT_FRAGMENTMIXEDCOMMODITYCATALOGCOURSEVIDEOFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mixed_commodity_catalog_full, LAYOUT_FRAGMENTMIXEDCOMMODITYCATALOGFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mixed_commodity_webview_full, LAYOUT_FRAGMENTMIXEDCOMMODITYWEBVIEWFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_placeholder, LAYOUT_FRAGMENTPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_course_detail_list, LAYOUT_FRAGMENTVIDEOCOURSEDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_course_list, LAYOUT_FRAGMENTVIDEOCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_redeem_code_activate, LAYOUT_PAGEREDEEMCODEACTIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_layout_nowifi, LAYOUT_VIDEOLAYOUTNOWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_layout_play_over_vertical, LAYOUT_VIDEOLAYOUTPLAYOVERVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_include_foot_view, LAYOUT_VIEWINCLUDEFOOTVIEW);
  }

  /**
   * Returns null for a layout id outside the table and a new binding on a match, and throws in two
   * cases: the root view has no tag, or the tag is not the exact string for that layout. Tags are
   * only checked once the layout is known, so views of unknown layouts need no tag here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a layout id that was never put in the static block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means unknown, so the whole switch is skipped and the method falls through to return
    // null.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in; only a non-null tag can be compared against
      // the expected strings.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switching on the final local constants gives case labels that are compile-time constants
      // whatever values the R.layout fields hold.
      switch(localizedLayoutId) {
        // Every case follows one pattern: the tag must equal "layout/" plus the layout name plus
        // "_0", the same strings InnerLayoutIdLookup uses as keys, or an IllegalArgumentException
        // naming the layout and the received tag is thrown.
        case  LAYOUT_ACTIVITYEXAMZONEORDERDETAILS: {
          // equals is called on the literal, so a tag of another type, such as an Integer, just
          // fails the match and reaches the throw instead of raising a ClassCastException.
          if ("layout/activity_exam_zone_order_details_0".equals(tag)) {
            // A fresh binding object is built on every call; this mapper caches nothing.
            return new ActivityExamZoneOrderDetailsBindingImpl(component, view);
          }
          // Throwing here instead of returning null keeps a wrong tag from looking the same as a
          // layout this mapper does not know.
          throw new IllegalArgumentException("The tag for activity_exam_zone_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOSPITALREALQUESTIONS: {
          if ("layout/activity_hospital_real_questions_0".equals(tag)) {
            return new ActivityHospitalRealQuestionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hospital_real_questions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOSPITALREALQUESTIONSDETAILS: {
          if ("layout/activity_hospital_real_questions_details_0".equals(tag)) {
            return new ActivityHospitalRealQuestionsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hospital_real_questions_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGECROP: {
          if ("layout/activity_image_crop_0".equals(tag)) {
            return new ActivityImageCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKNOWLEDGEPOINTDETAILSSANJI: {
          if ("layout/activity_knowledge_point_details_sanji_0".equals(tag)) {
            return new ActivityKnowledgePointDetailsSanjiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_knowledge_point_details_sanji is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLICENCESIMAGEVIEWSHOW: {
          if ("layout/activity_licences_imageview_show_0".equals(tag)) {
            return new ActivityLicencesImageviewShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_licences_imageview_show is invalid. Received: " + tag);
        }
        // Worked path: layoutId R.layout.activity_pay_h5 maps to 7 in the lookup, 7 selects this
        // case, and a root view tagged "layout/activity_pay_h5_0" yields an
        // ActivityPayH5BindingImpl.
        case  LAYOUT_ACTIVITYPAYH5: {
          if ("layout/activity_pay_h5_0".equals(tag)) {
            return new ActivityPayH5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_h5 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMIXEDCOMMODITYDETAILS: {
          if ("layout/activity_pay_mixed_commoditydetails_0".equals(tag)) {
            return new ActivityPayMixedCommoditydetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_mixed_commoditydetails is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYVIEW: {
          if ("layout/activity_payview_0".equals(tag)) {
            return new ActivityPayviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payview is invalid. Received: " + tag);
        }
        // activity_payview is a prefix of activity_payview_paper_book, but the exact-equality test
        // keeps either tag from matching the other's case.
        case  LAYOUT_ACTIVITYPAYVIEWPAPERBOOK: {
          if ("layout/activity_payview_paper_book_0".equals(tag)) {
            return new ActivityPayviewPaperBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payview_paper_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWIMAGEVIEWS: {
          if ("layout/activity_show_imageviews_0".equals(tag)) {
            return new ActivityShowImageviewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_imageviews is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWONEPICTURE: {
          if ("layout/activity_show_one_picture_0".equals(tag)) {
            return new ActivityShowOnePictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_one_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOCOURSECATALOGUE: {
          if ("layout/activity_video_course_catalogue_0".equals(tag)) {
            return new ActivityVideoCourseCatalogueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_course_catalogue is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOCOURSEDETAILS: {
          if ("layout/activity_video_course_details_0".equals(tag)) {
            return new ActivityVideoCourseDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_course_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOCOURSEPLAY: {
          if ("layout/activity_video_course_play_0".equals(tag)) {
            return new ActivityVideoCoursePlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_course_play is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMIXEDCOMMODITYCATALOG: {
          if ("layout/fragment_mixed_commodity_catalog_0".equals(tag)) {
            return new FragmentMixedCommodityCatalogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mixed_commodity_catalog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMIXEDCOMMODITYCATALOGCOURSEVIDEO: {
          if ("layout/fragment_mixed_commodity_catalog_course_video_0".equals(tag)) {
            return new FragmentMixedCommodityCatalogCourseVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mixed_commodity_catalog_course_video is invalid. Received: " + tag);
        }
        // The catalog layouts differ only by suffixes such as _course_video and _full; each case
        // accepts only its own complete tag string.
        case  LAYOUT_FRAGMENTMIXEDCOMMODITYCATALOGCOURSEVIDEOFULL: {
          if ("layout/fragment_mixed_commodity_catalog_course_video_full_0".equals(tag)) {
            return new FragmentMixedCommodityCatalogCourseVideoFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mixed_commodity_catalog_course_video_full is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMIXEDCOMMODITYCATALOGFULL: {
          if ("layout/fragment_mixed_commodity_catalog_full_0".equals(tag)) {
            return new FragmentMixedCommodityCatalogFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mixed_commodity_catalog_full is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMIXEDCOMMODITYWEBVIEWFULL: {
          if ("layout/fragment_mixed_commodity_webview_full_0".equals(tag)) {
            return new FragmentMixedCommodityWebviewFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mixed_commodity_webview_full is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLACEHOLDER: {
          if ("layout/fragment_placeholder_0".equals(tag)) {
            return new FragmentPlaceholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOCOURSEDETAILLIST: {
          if ("layout/fragment_video_course_detail_list_0".equals(tag)) {
            return new FragmentVideoCourseDetailListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_course_detail_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOCOURSELIST: {
          if ("layout/fragment_video_course_list_0".equals(tag)) {
            return new FragmentVideoCourseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_course_list is invalid. Received: " + tag);
        }
        // Layout names need not start with activity or fragment; any name put in the lookup tables
        // gets a case of the same shape.
        case  LAYOUT_PAGEREDEEMCODEACTIVATE: {
          if ("layout/page_redeem_code_activate_0".equals(tag)) {
            return new PageRedeemCodeActivateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_redeem_code_activate is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOLAYOUTNOWIFI: {
          if ("layout/video_layout_nowifi_0".equals(tag)) {
            return new VideoLayoutNowifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_layout_nowifi is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOLAYOUTPLAYOVERVERTICAL: {
          if ("layout/video_layout_play_over_vertical_0".equals(tag)) {
            return new VideoLayoutPlayOverVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_layout_play_over_vertical is invalid. Received: " + tag);
        }
        // Last of the 27 cases; every local id from 1 to 27 has a case and each case returns or
        // throws, so a known id never leaves the switch.
        case  LAYOUT_VIEWINCLUDEFOOTVIEW: {
          if ("layout/view_include_foot_view_0".equals(tag)) {
            return new ViewIncludeFootViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_include_foot_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller
    // this mapper has no binding for it.
    return null;
  }

  /**
   * Variant for a layout given as several root views. It returns null for a null or empty array,
   * looks up the local id the same way, and for a known layout requires the first view to carry a
   * tag; no case builds a binding from an array, so a tagged first view still gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag to a resource id; 0 is returned both for a null tag and for a tag
   * not in the table, so 0 is the not-found value callers must test. Example:
   * "layout/activity_pay_h5_0" gives R.layout.activity_pay_h5, while "layout/activity_pay_h5_1"
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer, so the map is built
    // only when a tag lookup is first made.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check; unboxing a missing entry directly would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a binding variable name by numeric id; SparseArray.get returns null for an id with no
   * entry, so only ids 0 and 1 give a name and any other id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding new instances of two other mappers, from the androidx
   * base adapters and from the com.chad library, so layouts and ids from those libraries can be
   * resolved next to this mapper's; the capacity 2 matches the two entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so its SparseArray is only built when convertBrIdToString first touches
   * it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
    }
  }

  /**
   * Tag string to resource id, the inverse of the tag checks in getDataBinder: each key here is
   * the exact string one switch case compares against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The constructor argument is an initial capacity hint; it does not cap the number of entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Keys use the same layout/<name>_0 form as the view tags, while values are the R.layout
      // resource ids, not the local ids 1 to 27.
      sKeys.put("layout/activity_exam_zone_order_details_0", R.layout.activity_exam_zone_order_details);
      sKeys.put("layout/activity_hospital_real_questions_0", R.layout.activity_hospital_real_questions);
      sKeys.put("layout/activity_hospital_real_questions_details_0", R.layout.activity_hospital_real_questions_details);
      sKeys.put("layout/activity_image_crop_0", R.layout.activity_image_crop);
      sKeys.put("layout/activity_knowledge_point_details_sanji_0", R.layout.activity_knowledge_point_details_sanji);
      sKeys.put("layout/activity_licences_imageview_show_0", R.layout.activity_licences_imageview_show);
      sKeys.put("layout/activity_pay_h5_0", R.layout.activity_pay_h5);
      sKeys.put("layout/activity_pay_mixed_commoditydetails_0", R.layout.activity_pay_mixed_commoditydetails);
      sKeys.put("layout/activity_payview_0", R.layout.activity_payview);
      sKeys.put("layout/activity_payview_paper_book_0", R.layout.activity_payview_paper_book);
      sKeys.put("layout/activity_show_imageviews_0", R.layout.activity_show_imageviews);
      sKeys.put("layout/activity_show_one_picture_0", R.layout.activity_show_one_picture);
      sKeys.put("layout/activity_video_course_catalogue_0", R.layout.activity_video_course_catalogue);
      sKeys.put("layout/activity_video_course_details_0", R.layout.activity_video_course_details);
      sKeys.put("layout/activity_video_course_play_0", R.layout.activity_video_course_play);
      sKeys.put("layout/fragment_mixed_commodity_catalog_0", R.layout.fragment_mixed_commodity_catalog);
      sKeys.put("layout/fragment_mixed_commodity_catalog_course_video_0", R.layout.fragment_mixed_commodity_catalog_course_video);
      sKeys.put("layout/fragment_mixed_commodity_catalog_course_video_full_0", R.layout.fragment_mixed_commodity_catalog_course_video_full);
      sKeys.put("layout/fragment_mixed_commodity_catalog_full_0", R.layout.fragment_mixed_commodity_catalog_full);
      sKeys.put("layout/fragment_mixed_commodity_webview_full_0", R.layout.fragment_mixed_commodity_webview_full);
      sKeys.put("layout/fragment_placeholder_0", R.layout.fragment_placeholder);
      sKeys.put("layout/fragment_video_course_detail_list_0", R.layout.fragment_video_course_detail_list);
      sKeys.put("layout/fragment_video_course_list_0", R.layout.fragment_video_course_list);
      sKeys.put("layout/page_redeem_code_activate_0", R.layout.page_redeem_code_activate);
      sKeys.put("layout/video_layout_nowifi_0", R.layout.video_layout_nowifi);
      sKeys.put("layout/video_layout_play_over_vertical_0", R.layout.video_layout_play_over_vertical);
      // Each of the 27 layouts in INTERNAL_LAYOUT_ID_LOOKUP has exactly one entry here, so a tag
      // accepted by getDataBinder maps back to the resource id it came from.
      sKeys.put("layout/view_include_foot_view_0", R.layout.view_include_foot_view);
    }
  }
}

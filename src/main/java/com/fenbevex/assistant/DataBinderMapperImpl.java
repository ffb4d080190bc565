/*
 * Finds the data-binding object for an inflated layout of this app module. getDataBinder maps each
 * of 21 layout resource ids to a small local key through INTERNAL_LAYOUT_ID_LOOKUP, then switches
 * on that key. Each case checks the root view's tag against the expected "layout/<name>_0" string
 * and builds the matching BindingImpl class. getLayoutId goes the other way, from tag string to
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString turns a BR id back into its
 * name. collectDependencies lists the mappers of other libraries and modules, whose layouts this
 * class does not handle.
 */
package com.fenbevex.assistant;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.assistant.databinding.ActivityBannerNoticeBindingImpl;
import com.fenbevex.assistant.databinding.ActivityExamZoneCombinedPackageListBindingImpl;
import com.fenbevex.assistant.databinding.ActivityKnowledgePointDetailsExamZoneBindingImpl;
import com.fenbevex.assistant.databinding.ActivityMainBindingImpl;
import com.fenbevex.assistant.databinding.ActivitySplashBindingImpl;
import com.fenbevex.assistant.databinding.ActivityTestBindingImpl;
import com.fenbevex.assistant.databinding.ActivityTestShowBindingImpl;
import com.fenbevex.assistant.databinding.ActivityUpgradeAppDialogBindingImpl;
import com.fenbevex.assistant.databinding.ActivityWebviewCommonBindingImpl;
import com.fenbevex.assistant.databinding.ActivityWebviewExaminfoBindingImpl;
import com.fenbevex.assistant.databinding.FragmentEmploymentBindingImpl;
import com.fenbevex.assistant.databinding.FragmentExamZoneBindingImpl;
import com.fenbevex.assistant.databinding.FragmentExameZoneDetailsBindingImpl;
import com.fenbevex.assistant.databinding.FragmentExercisesBindingImpl;
import com.fenbevex.assistant.databinding.FragmentHomepageBindingImpl;
import com.fenbevex.assistant.databinding.FragmentHomepageLessBindingImpl;
import com.fenbevex.assistant.databinding.FragmentHomepageSummarizeBindingImpl;
import com.fenbevex.assistant.databinding.FragmentMineBindingImpl;
import com.fenbevex.assistant.databinding.FragmentNursingBasicsKillsBindingImpl;
import com.fenbevex.assistant.databinding.FragmentVideocourseBindingImpl;
import com.fenbevex.assistant.databinding.LayoutPolicyTipBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * An instance keeps no state of its own; every method reads only the static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local keys run from 1 to 21 and 0 is left unused, because SparseIntArray.get returns 0 for an
   * id it does not hold and getDataBinder treats 0 as "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYBANNERNOTICE = 1;

  private static final int LAYOUT_ACTIVITYEXAMZONECOMBINEDPACKAGELIST = 2;

  private static final int LAYOUT_ACTIVITYKNOWLEDGEPOINTDETAILSEXAMZONE = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYSPLASH = 5;

  private static final int LAYOUT_ACTIVITYTEST = 6;

  private static final int LAYOUT_ACTIVITYTESTSHOW = 7;

  private static final int LAYOUT_ACTIVITYUPGRADEAPPDIALOG = 8;

  private static final int LAYOUT_ACTIVITYWEBVIEWCOMMON = 9;

  private static final int LAYOUT_ACTIVITYWEBVIEWEXAMINFO = 10;

  private static final int LAYOUT_FRAGMENTEMPLOYMENT = 11;

  /**
   * It is declared before LAYOUT_FRAGMENTEXAMZONE but holds 13 against that constant's 12; only
   * the values matter, and a repeated value would make two switch cases clash.
   */
  private static final int LAYOUT_FRAGMENTEXAMEZONEDETAILS = 13;

  private static final int LAYOUT_FRAGMENTEXAMZONE = 12;

  private static final int LAYOUT_FRAGMENTEXERCISES = 14;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 15;

  private static final int LAYOUT_FRAGMENTHOMEPAGELESS = 16;

  private static final int LAYOUT_FRAGMENTHOMEPAGESUMMARIZE = 17;

  private static final int LAYOUT_FRAGMENTMINE = 18;

  private static final int LAYOUT_FRAGMENTNURSINGBASICSKILLS = 19;

  private static final int LAYOUT_FRAGMENTVIDEOCOURSE = 20;

  private static final int LAYOUT_LAYOUTPOLICYTIP = 21;

  /**
   * Maps an R.layout resource id to one of the local keys above; the initial capacity of 21
   * matches the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each put pairs a layout with its key. A layout added to this module needs an entry here, a
    // case in getDataBinder and a tag entry in InnerLayoutIdLookup; otherwise lookups for it fall
    // through to null or 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_banner_notice, LAYOUT_ACTIVITYBANNERNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exam_zone_combined_package_list, LAYOUT_ACTIVITYEXAMZONECOMBINEDPACKAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_knowledge_point_details_exam_zone, LAYOUT_ACTIVITYKNOWLEDGEPOINTDETAILSEXAMZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_show, LAYOUT_ACTIVITYTESTSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upgrade_app_dialog, LAYOUT_ACTIVITYUPGRADEAPPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview_common, LAYOUT_ACTIVITYWEBVIEWCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview_examinfo, LAYOUT_ACTIVITYWEBVIEWEXAMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_employment, LAYOUT_FRAGMENTEMPLOYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exam_zone, LAYOUT_FRAGMENTEXAMZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exame_zone_details, LAYOUT_FRAGMENTEXAMEZONEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exercises, LAYOUT_FRAGMENTEXERCISES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homepage, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homepage_less, LAYOUT_FRAGMENTHOMEPAGELESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homepage_summarize, LAYOUT_FRAGMENTHOMEPAGESUMMARIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nursing_basics_kills, LAYOUT_FRAGMENTNURSINGBASICSKILLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_videocourse, LAYOUT_FRAGMENTVIDEOCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_policy_tip, LAYOUT_LAYOUTPOLICYTIP);
  }

  /**
   * Builds the binding for a layout with a single root view. The layout id is first turned into a
   * local key; only known layouts go on to the tag check, and the tag must equal the exact string
   * for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0 here, which skips the whole block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the inflated root view. A null tag means the view can't be matched to
      // a layout variant, so the method throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.activity_main gives key 4, and the tag "layout/activity_main_0" matches,
      // so an ActivityMainBindingImpl is returned; the same layout with any other tag reaches the
      // throw under that case.
      switch(localizedLayoutId) {
        // Every case follows this pattern. Calling equals on the literal means a tag that is not a
        // String simply fails the comparison. A failed match throws IllegalArgumentException
        // naming the layout and the tag received, rather than falling through to the next case.
        case  LAYOUT_ACTIVITYBANNERNOTICE: {
          if ("layout/activity_banner_notice_0".equals(tag)) {
            return new ActivityBannerNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_banner_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMZONECOMBINEDPACKAGELIST: {
          if ("layout/activity_exam_zone_combined_package_list_0".equals(tag)) {
            return new ActivityExamZoneCombinedPackageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_zone_combined_package_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKNOWLEDGEPOINTDETAILSEXAMZONE: {
          if ("layout/activity_knowledge_point_details_exam_zone_0".equals(tag)) {
            return new ActivityKnowledgePointDetailsExamZoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_knowledge_point_details_exam_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTSHOW: {
          if ("layout/activity_test_show_0".equals(tag)) {
            return new ActivityTestShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPGRADEAPPDIALOG: {
          if ("layout/activity_upgrade_app_dialog_0".equals(tag)) {
            return new ActivityUpgradeAppDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upgrade_app_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEWCOMMON: {
          if ("layout/activity_webview_common_0".equals(tag)) {
            return new ActivityWebviewCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEWEXAMINFO: {
          if ("layout/activity_webview_examinfo_0".equals(tag)) {
            return new ActivityWebviewExaminfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview_examinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMPLOYMENT: {
          if ("layout/fragment_employment_0".equals(tag)) {
            return new FragmentEmploymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_employment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXAMZONE: {
          if ("layout/fragment_exam_zone_0".equals(tag)) {
            return new FragmentExamZoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exam_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXAMEZONEDETAILS: {
          if ("layout/fragment_exame_zone_details_0".equals(tag)) {
            return new FragmentExameZoneDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exame_zone_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXERCISES: {
          if ("layout/fragment_exercises_0".equals(tag)) {
            return new FragmentExercisesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exercises is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGE: {
          if ("layout/fragment_homepage_0".equals(tag)) {
            return new FragmentHomepageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homepage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGELESS: {
          if ("layout/fragment_homepage_less_0".equals(tag)) {
            return new FragmentHomepageLessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homepage_less is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGESUMMARIZE: {
          if ("layout/fragment_homepage_summarize_0".equals(tag)) {
            return new FragmentHomepageSummarizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homepage_summarize is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNURSINGBASICSKILLS: {
          if ("layout/fragment_nursing_basics_kills_0".equals(tag)) {
            return new FragmentNursingBasicsKillsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nursing_basics_kills is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOCOURSE: {
          if ("layout/fragment_videocourse_0".equals(tag)) {
            return new FragmentVideocourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_videocourse is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOLICYTIP: {
          if ("layout/layout_policy_tip_0".equals(tag)) {
            return new LayoutPolicyTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_policy_tip is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every
    // matched key either returns a binding or throws; such layouts have to be resolved by another
    // mapper, such as one listed in collectDependencies.
    return null;
  }

  /**
   * Overload for a layout inflated with several root views; it inspects only the first view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, a missing tag on the first view throws, the same as in the single-view
      // overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No binding is built from a view array here: every path that does not throw ends with null,
    // whether the layout is known or not.
    return null;
  }

  /**
   * Reverse lookup, from a view's tag string to its layout resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_mine_0" gives R.layout.fragment_mine. An unknown tag gets null
    // from the HashMap, and the conditional turns that into 0 so unboxing cannot throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id into its variable name; for example, 2 gives "clickListener". An id outside 0 to
   * 2 yields null from the SparseArray.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules this app depends on, so layouts missing from the tables above
   * can be resolved by one of them; each call builds a new list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenbevex.accountsmodule.DataBinderMapperImpl());
    result.add(new com.fenbevex.answerpracticemodule.DataBinderMapperImpl());
    result.add(new com.fenbevex.baselibmodule.DataBinderMapperImpl());
    result.add(new com.fenbevex.employmentmodule.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds BR variable names by id. The entries mirror the constants in BR, so the two must change
   * together. As a nested class it is initialised the first time convertBrIdToString reads it.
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
   * Maps tag strings to layout ids, the inverse of the tag checks in getDataBinder. Each key is
   * the same literal the switch compares against, so a changed tag must be edited in both places.
   * Like InnerBrLookup, it is initialised on first use, here by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      sKeys.put("layout/activity_banner_notice_0", com.fenbevex.assistant.R.layout.activity_banner_notice);
      sKeys.put("layout/activity_exam_zone_combined_package_list_0", com.fenbevex.assistant.R.layout.activity_exam_zone_combined_package_list);
      sKeys.put("layout/activity_knowledge_point_details_exam_zone_0", com.fenbevex.assistant.R.layout.activity_knowledge_point_details_exam_zone);
      sKeys.put("layout/activity_main_0", com.fenbevex.assistant.R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", com.fenbevex.assistant.R.layout.activity_splash);
      sKeys.put("layout/activity_test_0", com.fenbevex.assistant.R.layout.activity_test);
      sKeys.put("layout/activity_test_show_0", com.fenbevex.assistant.R.layout.activity_test_show);
      sKeys.put("layout/activity_upgrade_app_dialog_0", com.fenbevex.assistant.R.layout.activity_upgrade_app_dialog);
      sKeys.put("layout/activity_webview_common_0", com.fenbevex.assistant.R.layout.activity_webview_common);
      sKeys.put("layout/activity_webview_examinfo_0", com.fenbevex.assistant.R.layout.activity_webview_examinfo);
      sKeys.put("layout/fragment_employment_0", com.fenbevex.assistant.R.layout.fragment_employment);
      sKeys.put("layout/fragment_exam_zone_0", com.fenbevex.assistant.R.layout.fragment_exam_zone);
      sKeys.put("layout/fragment_exame_zone_details_0", com.fenbevex.assistant.R.layout.fragment_exame_zone_details);
      sKeys.put("layout/fragment_exercises_0", com.fenbevex.assistant.R.layout.fragment_exercises);
      sKeys.put("layout/fragment_homepage_0", com.fenbevex.assistant.R.layout.fragment_homepage);
      sKeys.put("layout/fragment_homepage_less_0", com.fenbevex.assistant.R.layout.fragment_homepage_less);
      sKeys.put("layout/fragment_homepage_summarize_0", com.fenbevex.assistant.R.layout.fragment_homepage_summarize);
      sKeys.put("layout/fragment_mine_0", com.fenbevex.assistant.R.layout.fragment_mine);
      sKeys.put("layout/fragment_nursing_basics_kills_0", com.fenbevex.assistant.R.layout.fragment_nursing_basics_kills);
      sKeys.put("layout/fragment_videocourse_0", com.fenbevex.assistant.R.layout.fragment_videocourse);
      sKeys.put("layout/layout_policy_tip_0", com.fenbevex.assistant.R.layout.layout_policy_tip);
    }
  }
}

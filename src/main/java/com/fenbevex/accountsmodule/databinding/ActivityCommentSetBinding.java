/*
 * Gives typed access to the tab strip and page container of the comments layout. The inflate and
 * bind overloads without a component argument obtain the default binding component and forward to
 * the deprecated overloads. Those pass this layout's resource id to ViewDataBinding, and the
 * concrete subclass gives the two located views to the protected constructor. The binding exposes
 * them as segmentTabLayout and tabViewPager.
 */
package com.fenbevex.accountsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.fenbevex.accountsmodule.R;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class ActivityCommentSetBinding extends ViewDataBinding {
  /**
   * Assigned once from the tab strip located in the inflated tree and fixed afterwards because it
   * is final.
   */
  @NonNull
  public final SlidingTabLayout segmentTabLayout;

  /**
   * Assigned once from the pager located in the inflated tree, also final.
   */
  @NonNull
  public final ViewPager tabViewPager;

  protected ActivityCommentSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout segmentTabLayout,
      ViewPager tabViewPager) {
    // The local field count is how many observable fields ViewDataBinding tracks here; the
    // subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.segmentTabLayout = segmentTabLayout;
    this.tabViewPager = tabViewPager;
  }

  @NonNull
  public static ActivityCommentSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityCommentSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent is used only for the root's layout parameters, not as its
    // container.
    return ViewDataBinding.<ActivityCommentSetBinding>inflateInternal(inflater, R.layout.activity_comment_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommentSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityCommentSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root comes back detached, so the caller must add it somewhere, for example as an
    // activity's content view.
    return ViewDataBinding.<ActivityCommentSetBinding>inflateInternal(inflater, R.layout.activity_comment_set, null, false, component);
  }

  public static ActivityCommentSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  public static ActivityCommentSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding is built for the view, and the cast narrows it to this
    // type.
    return (ActivityCommentSetBinding)bind(component, view, R.layout.activity_comment_set);
  }
}

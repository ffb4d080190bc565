/*
 * Data-binding base class for the banner notice layout. It exposes the title, date and content
 * text views and a bindable click listener. Its inflate and bind factories all resolve to
 * R.layout.activity_banner_notice and the default binding component. The concrete subclass
 * supplies setClickListener and the view wiring.
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.assistant.R;

public abstract class ActivityBannerNoticeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView contentTextView;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Holds the listener passed to setClickListener. getClickListener returns it, or null if none
   * has been set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected ActivityBannerNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView contentTextView, AppCompatTextView dateTextView,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextView = contentTextView;
    this.dateTextView = dateTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Implemented by ActivityBannerNoticeBindingImpl, which stores the listener in mClickListener.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityBannerNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. The deprecated overload below does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBannerNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed to inflateInternal, which decides whether the inflated layout is
    // added to root.
    return ViewDataBinding.<ActivityBannerNoticeBinding>inflateInternal(inflater, R.layout.activity_banner_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBannerNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBannerNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBannerNoticeBinding>inflateInternal(inflater, R.layout.activity_banner_notice, null, false, component);
  }

  @NonNull
  public static ActivityBannerNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBannerNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding creates for this layout. The result is an
    // ActivityBannerNoticeBindingImpl for a view from activity_banner_notice.
    return (ActivityBannerNoticeBinding)bind(component, view, R.layout.activity_banner_notice);
  }
}

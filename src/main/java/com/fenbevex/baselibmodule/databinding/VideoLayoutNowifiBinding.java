/*
 * Holds typed references to the tip text and the noWifiPlayerLayout view of the no-wifi video
 * layout. It also offers static factories that inflate that layout or wrap a view already inflated
 * from it. Overloads without a component fetch DataBindingUtil's default component and forward to
 * the component-taking ones, which pass the fixed layout id to ViewDataBinding.
 */
package com.fenbevex.baselibmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.baselibmodule.R;

/**
 * Binding for R.layout.video_layout_nowifi; fields are assigned once in the constructor and never change.
 */
public abstract class VideoLayoutNowifiBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor; any text shown here comes from callers, as this binding
   * writes no values.
   */
  @NonNull
  public final AppCompatTextView notWifiTipTextView;

  /**
   * Typed as LinearLayout; if the view with this id changes type, the cast that fills this field
   * fails when the binding is built.
   */
  @NonNull
  public final LinearLayout noWifiPlayerLayout;

  /**
   * Text view first, then the layout; the stored references never change afterwards.
   */
  protected VideoLayoutNowifiBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView notWifiTipTextView, LinearLayout noWifiPlayerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notWifiTipTextView = notWifiTipTextView;
    this.noWifiPlayerLayout = noWifiPlayerLayout;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller adds the returned
   * view; with true, it is added to root at once.
   */
  @NonNull
  public static VideoLayoutNowifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes a caller-chosen component; the layout id is fixed, so the result matches this binding
   * type.
   */
  @Deprecated
  @NonNull
  public static VideoLayoutNowifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoLayoutNowifiBinding>inflateInternal(inflater, R.layout.video_layout_nowifi, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved.
   */
  @NonNull
  public static VideoLayoutNowifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoLayoutNowifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoLayoutNowifiBinding>inflateInternal(inflater, R.layout.video_layout_nowifi, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static VideoLayoutNowifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoLayoutNowifiBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast holds only for a view inflated from R.layout.video_layout_nowifi.
    return (VideoLayoutNowifiBinding)bind(component, view, R.layout.video_layout_nowifi);
  }
}

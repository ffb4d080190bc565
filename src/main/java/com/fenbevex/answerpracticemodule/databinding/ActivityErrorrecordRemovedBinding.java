/*
 * Gives an activity typed handles to the views of the activity_errorrecord_removed layout plus one
 * bindable click listener. Callers get an instance only through the static inflate or bind
 * methods, which pass the layout id to ViewDataBinding; the library then builds a concrete
 * subclass, such as ActivityErrorrecordRemovedBindingImpl, whose constructor fills every final
 * view field through the protected constructor here. After construction the view fields never
 * change. The listener is the only mutable state, written by setClickListener and read by
 * getClickListener.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.R;

public abstract class ActivityErrorrecordRemovedBinding extends ViewDataBinding {
  /**
   * ActivityErrorrecordRemovedBindingImpl fills this from binding slot 0, the root of the inflated
   * layout.
   */
  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final AppCompatTextView allPeriodsTextView;

  @NonNull
  public final LinearLayout answerBottomLayout;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final AppCompatImageView collectImageView;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final AppCompatTextView collectTextView;

  @NonNull
  public final AppCompatImageView commentImageView;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final AppCompatTextView commentNumberTextView;

  @NonNull
  public final AppCompatTextView commentTextView;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatImageView noteImageView;

  @NonNull
  public final LinearLayout noteLayout;

  @NonNull
  public final AppCompatTextView noteTextView;

  @NonNull
  public final AppCompatTextView numberPeriodsTextView;

  @NonNull
  public final AppCompatTextView removeItemTextView;

  @NonNull
  public final AppCompatTextView removeTimeTextView;

  @NonNull
  public final AppCompatImageView settingImageView;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final AppCompatTextView settingTextView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final View topLine30View;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Takes the views sorted by field name rather than in layout order. Many parameters share a
   * type, so two swapped arguments in a subclass call still compile and wire the wrong view.
   */
  protected ActivityErrorrecordRemovedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout allLayout, AppCompatTextView allPeriodsTextView,
      LinearLayout answerBottomLayout, View bottomLineView, AppCompatImageView collectImageView,
      LinearLayout collectLayout, AppCompatTextView collectTextView,
      AppCompatImageView commentImageView, LinearLayout commentLayout,
      AppCompatTextView commentNumberTextView, AppCompatTextView commentTextView,
      RecyclerView listRecyclerView, AppCompatTextView nameTextView,
      AppCompatImageView noteImageView, LinearLayout noteLayout, AppCompatTextView noteTextView,
      AppCompatTextView numberPeriodsTextView, AppCompatTextView removeItemTextView,
      AppCompatTextView removeTimeTextView, AppCompatImageView settingImageView,
      LinearLayout settingLayout, AppCompatTextView settingTextView, LinearLayout topLayout,
      View topLine30View) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allLayout = allLayout;
    this.allPeriodsTextView = allPeriodsTextView;
    this.answerBottomLayout = answerBottomLayout;
    this.bottomLineView = bottomLineView;
    this.collectImageView = collectImageView;
    this.collectLayout = collectLayout;
    this.collectTextView = collectTextView;
    this.commentImageView = commentImageView;
    this.commentLayout = commentLayout;
    this.commentNumberTextView = commentNumberTextView;
    this.commentTextView = commentTextView;
    this.listRecyclerView = listRecyclerView;
    this.nameTextView = nameTextView;
    this.noteImageView = noteImageView;
    this.noteLayout = noteLayout;
    this.noteTextView = noteTextView;
    this.numberPeriodsTextView = numberPeriodsTextView;
    this.removeItemTextView = removeItemTextView;
    this.removeTimeTextView = removeTimeTextView;
    this.settingImageView = settingImageView;
    this.settingLayout = settingLayout;
    this.settingTextView = settingTextView;
    this.topLayout = topLayout;
    this.topLine30View = topLine30View;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  /**
   * Returns null until setClickListener, or setVariable with BR.clickListener, has stored a
   * listener.
   */
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static ActivityErrorrecordRemovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityErrorrecordRemovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in inflateInternal with R.layout.activity_errorrecord_removed,
    // which inflates the layout and returns the binding the library built for it.
    return ViewDataBinding.<ActivityErrorrecordRemovedBinding>inflateInternal(inflater, R.layout.activity_errorrecord_removed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityErrorrecordRemovedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityErrorrecordRemovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view detached, and layout
    // attributes on its root element that need a parent are ignored.
    return ViewDataBinding.<ActivityErrorrecordRemovedBinding>inflateInternal(inflater, R.layout.activity_errorrecord_removed, null, false, component);
  }

  /**
   * Use this when the layout was already inflated elsewhere, for example by setContentView; view
   * should be the root inflated from activity_errorrecord_removed.
   */
  public static ActivityErrorrecordRemovedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityErrorrecordRemovedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the library maps this layout id to this binding type.
    return (ActivityErrorrecordRemovedBinding)bind(component, view, R.layout.activity_errorrecord_removed);
  }
}

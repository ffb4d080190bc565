/*
 * Gives typed access to the views of the activity_order_details_paper_book layout, so callers can
 * reach them without looking each one up by id. Every inflate overload ends in
 * ViewDataBinding.inflateInternal for that layout. Every bind overload wraps a view tree that
 * already exists. The shorter overloads fill in DataBindingUtil.getDefaultComponent() and forward
 * to the longer ones. The class is abstract: ActivityOrderDetailsPaperBookBindingImpl collects the
 * views and passes them to the protected constructor, which stores each one once in a final public
 * field.
 */
package com.fenbevex.accountsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenbevex.accountsmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityOrderDetailsPaperBookBinding extends ViewDataBinding {
  /**
   * Fields and constructor parameters follow alphabetical order, not the order of the layout. A
   * subclass must pass the views in exactly this sequence. Twelve of the sixteen are
   * AppCompatTextView, so two swapped arguments of that type would still compile and would
   * silently point fields at the wrong views.
   */
  @NonNull
  public final AppCompatTextView assistantCodeExchangeTextView;

  @NonNull
  public final AppCompatImageView bookCoverImageView;

  @NonNull
  public final LinearLayout bookPriceLayout;

  @NonNull
  public final AppCompatTextView bookPriceTextView;

  @NonNull
  public final AppCompatTextView bookPriceUnitTextView;

  @NonNull
  public final AppCompatTextView completeAddressTextView;

  @NonNull
  public final AppCompatTextView defaultTagTextView;

  @NonNull
  public final AppCompatTextView goodsNameTextView;

  @NonNull
  public final AppCompatTextView logisticsInfoTextView;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final LinearLayout paperBookLayout;

  @NonNull
  public final AppCompatTextView payTypeTextView;

  @NonNull
  public final AppCompatTextView phoneTextView;

  @NonNull
  public final AppCompatTextView receiveTextView;

  /**
   * This is the only field whose type comes from the SmartRefreshLayout library rather than from
   * AppCompat or the platform widgets.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView statusTextView;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve, and
   * ActivityOrderDetailsPaperBookBindingImpl passes 0. The view arguments are stored exactly as
   * given.
   */
  protected ActivityOrderDetailsPaperBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView assistantCodeExchangeTextView,
      AppCompatImageView bookCoverImageView,
      LinearLayout bookPriceLayout,
      AppCompatTextView bookPriceTextView,
      AppCompatTextView bookPriceUnitTextView,
      AppCompatTextView completeAddressTextView,
      AppCompatTextView defaultTagTextView,
      AppCompatTextView goodsNameTextView,
      AppCompatTextView logisticsInfoTextView,
      AppCompatTextView nameTextView,
      LinearLayout paperBookLayout,
      AppCompatTextView payTypeTextView,
      AppCompatTextView phoneTextView,
      AppCompatTextView receiveTextView,
      SmartRefreshLayout refreshLayout,
      AppCompatTextView statusTextView) {
    // Java requires the super call before any field assignment, so the component and root reach
    // the base class before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.assistantCodeExchangeTextView = assistantCodeExchangeTextView;
    this.bookCoverImageView = bookCoverImageView;
    this.bookPriceLayout = bookPriceLayout;
    this.bookPriceTextView = bookPriceTextView;
    this.bookPriceUnitTextView = bookPriceUnitTextView;
    this.completeAddressTextView = completeAddressTextView;
    this.defaultTagTextView = defaultTagTextView;
    this.goodsNameTextView = goodsNameTextView;
    this.logisticsInfoTextView = logisticsInfoTextView;
    this.nameTextView = nameTextView;
    this.paperBookLayout = paperBookLayout;
    this.payTypeTextView = payTypeTextView;
    this.phoneTextView = phoneTextView;
    this.receiveTextView = receiveTextView;
    this.refreshLayout = refreshLayout;
    this.statusTextView = statusTextView;
  }

  /**
   * Inflates a fresh copy of the layout. root supplies layout parameters, and when attachToRoot is
   * true it also becomes the parent the new view is added to.
   */
  @NonNull
  public static ActivityOrderDetailsPaperBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderDetailsPaperBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // R.layout.activity_order_details_paper_book is fixed here, so every inflate path yields this
    // one layout, whichever overload the caller picks.
    return ViewDataBinding.<ActivityOrderDetailsPaperBookBinding>inflateInternal(inflater, R.layout.activity_order_details_paper_book, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailsPaperBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument form below, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderDetailsPaperBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent together with false returns the root detached. Its XML layout parameters are
    // not resolved against any container.
    return ViewDataBinding.<ActivityOrderDetailsPaperBookBinding>inflateInternal(inflater, R.layout.activity_order_details_paper_book, null, false, component);
  }

  /**
   * Wraps a view tree that was inflated elsewhere instead of inflating a new one. The view passed
   * in should be the root of activity_order_details_paper_book.
   */
  public static ActivityOrderDetailsPaperBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  public static ActivityOrderDetailsPaperBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind call returning a binding built for the layout id passed
    // alongside it.
    return (ActivityOrderDetailsPaperBookBinding)bind(component, view, R.layout.activity_order_details_paper_book);
  }
}

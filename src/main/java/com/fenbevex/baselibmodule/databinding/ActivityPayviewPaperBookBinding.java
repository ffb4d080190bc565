/*
 * Exposes the 22 views with ids in the activity_payview_paper_book layout as typed final fields,
 * with no bindable variables. All static inflate and bind factories resolve through
 * ViewDataBinding with R.layout.activity_payview_paper_book. A subclass that maps the inflated
 * views passes them to the protected constructor, which assigns every field once. Callers reach
 * the views only through these fields, after one of the factories returns.
 */
package com.fenbevex.baselibmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenbevex.baselibmodule.R;

/**
 * Abstract with a protected constructor, so instances come only from a subclass, reached through
 * the factories below.
 */
public abstract class ActivityPayviewPaperBookBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addAddressLayout;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final AppCompatTextView addressTextView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * A FrameLayout here, while ActivityPayviewBinding declares a LinearLayout under the same field
   * name, so shared code cannot treat the two contentLayout fields as one type.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RecyclerView coverRecyclerView;

  @NonNull
  public final AppCompatTextView defaultTagTextView;

  @NonNull
  public final AppCompatImageView finishImageView;

  /**
   * A Material ShapeableImageView, unlike finishImageView, which is an AppCompatImageView.
   */
  @NonNull
  public final ShapeableImageView goodsCoverImageView;

  @NonNull
  public final AppCompatTextView goodsNameTextView;

  @NonNull
  public final AppCompatTextView goodsOriPriceTextView;

  @NonNull
  public final AppCompatTextView goodsPriceTextView;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final LinearLayout oriPriceLayout;

  @NonNull
  public final AppCompatTextView paperBookNameTextView;

  @NonNull
  public final RecyclerView payTypeRecyclerView;

  @NonNull
  public final AppCompatTextView phoneTextView;

  @NonNull
  public final LinearLayout showContentBottomLayout;

  @NonNull
  public final LinearLayout showContentLayout;

  @NonNull
  public final LinearLayout showContentTopLayout;

  /**
   * An AppCompatTextView despite the name, so casting it to Button would fail.
   */
  @NonNull
  public final AppCompatTextView submitButton;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Takes the 22 views in alphabetical order of field name. Nine are AppCompatTextView and seven
   * are LinearLayout, so reordering arguments still compiles but wires fields to the wrong views.
   */
  protected ActivityPayviewPaperBookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addAddressLayout, LinearLayout addressLayout,
      AppCompatTextView addressTextView, LinearLayout bottomLayout, FrameLayout contentLayout,
      RecyclerView coverRecyclerView, AppCompatTextView defaultTagTextView,
      AppCompatImageView finishImageView, ShapeableImageView goodsCoverImageView,
      AppCompatTextView goodsNameTextView, AppCompatTextView goodsOriPriceTextView,
      AppCompatTextView goodsPriceTextView, AppCompatTextView nameTextView,
      LinearLayout oriPriceLayout, AppCompatTextView paperBookNameTextView,
      RecyclerView payTypeRecyclerView, AppCompatTextView phoneTextView,
      LinearLayout showContentBottomLayout, LinearLayout showContentLayout,
      LinearLayout showContentTopLayout, AppCompatTextView submitButton,
      ConstraintLayout topLayout) {
    // _localFieldCount is passed on to ViewDataBinding as the number of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.addAddressLayout = addAddressLayout;
    this.addressLayout = addressLayout;
    this.addressTextView = addressTextView;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.coverRecyclerView = coverRecyclerView;
    this.defaultTagTextView = defaultTagTextView;
    this.finishImageView = finishImageView;
    this.goodsCoverImageView = goodsCoverImageView;
    this.goodsNameTextView = goodsNameTextView;
    this.goodsOriPriceTextView = goodsOriPriceTextView;
    this.goodsPriceTextView = goodsPriceTextView;
    this.nameTextView = nameTextView;
    this.oriPriceLayout = oriPriceLayout;
    this.paperBookNameTextView = paperBookNameTextView;
    this.payTypeRecyclerView = payTypeRecyclerView;
    this.phoneTextView = phoneTextView;
    this.showContentBottomLayout = showContentBottomLayout;
    this.showContentLayout = showContentLayout;
    this.showContentTopLayout = showContentTopLayout;
    this.submitButton = submitButton;
    this.topLayout = topLayout;
  }

  /**
   * Uses the default binding component. A non-null root supplies layout parameters, and it
   * receives the view only when attachToRoot is true.
   */
  @NonNull
  public static ActivityPayviewPaperBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayviewPaperBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads reach this layout resource through this call or the one below.
    return ViewDataBinding.<ActivityPayviewPaperBookBinding>inflateInternal(inflater, R.layout.activity_payview_paper_book, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayviewPaperBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayviewPaperBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the tree is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<ActivityPayviewPaperBookBinding>inflateInternal(inflater, R.layout.activity_payview_paper_book, null, false, component);
  }

  /**
   * Binds an existing view that is the root of an inflated activity_payview_paper_book tree, using
   * the default component.
   */
  public static ActivityPayviewPaperBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayviewPaperBookBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind returns the binding registered for this layout.
    return (ActivityPayviewPaperBookBinding)bind(component, view, R.layout.activity_payview_paper_book);
  }
}

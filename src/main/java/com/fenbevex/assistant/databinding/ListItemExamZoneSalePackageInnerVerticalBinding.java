/*
 * Binds the inner vertical sale-package list item layout to typed fields. inflate loads the layout
 * and hands its root to bind, which looks up each required child by id and constructs the binding
 * only when all of them are present. The root is a LinearLayout that also serves as
 * innerItemLayout, so both fields point to one view. Instances are immutable: callers read the
 * public view fields and call getRoot to obtain the view to show or attach.
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenbevex.assistant.R;

public final class ListItemExamZoneSalePackageInnerVerticalBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final AppCompatTextView boughtTextView;

  @NonNull
  public final View hasBookView;

  @NonNull
  public final View hasVideoCourseView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ShapeableImageView imageView;

  /**
   * Same object as rootView; bind takes it from the root instead of searching the children.
   */
  @NonNull
  public final LinearLayout innerItemLayout;

  @NonNull
  public final AppCompatTextView originalPriceTextView;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final AppCompatTextView priceTextView;

  @NonNull
  public final AppCompatTextView rollNameTextView;

  /**
   * Private so that every instance goes through bind, which has already checked that no argument
   * is null.
   */
  private ListItemExamZoneSalePackageInnerVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLineView, @NonNull AppCompatTextView boughtTextView,
      @NonNull View hasBookView, @NonNull View hasVideoCourseView,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull ShapeableImageView imageView,
      @NonNull LinearLayout innerItemLayout, @NonNull AppCompatTextView originalPriceTextView,
      @NonNull LinearLayout priceLayout, @NonNull AppCompatTextView priceTextView,
      @NonNull AppCompatTextView rollNameTextView) {
    this.rootView = rootView;
    this.bottomLineView = bottomLineView;
    this.boughtTextView = boughtTextView;
    this.hasBookView = hasBookView;
    this.hasVideoCourseView = hasVideoCourseView;
    this.horizontalScrollView = horizontalScrollView;
    this.imageView = imageView;
    this.innerItemLayout = innerItemLayout;
    this.originalPriceTextView = originalPriceTextView;
    this.priceLayout = priceLayout;
    this.priceTextView = priceTextView;
    this.rollNameTextView = rollNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemExamZoneSalePackageInnerVerticalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout
    // attributes from XML are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemExamZoneSalePackageInnerVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent to build layout params; attaching is done by
    // addView below, and bind runs on the same root either way.
    View root = inflater.inflate(R.layout.list_item_exam_zone_sale_package_inner_vertical, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemExamZoneSalePackageInnerVerticalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before searching, so a break leaves id naming the view that was
    // absent. Checks run in field order, so if hasBookView and priceTextView are both missing, the
    // error names hasBookView.
    missingId: {
      id = R.id.bottomLineView;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.boughtTextView;
      AppCompatTextView boughtTextView = ViewBindings.findChildViewById(rootView, id);
      if (boughtTextView == null) {
        break missingId;
      }

      id = R.id.hasBookView;
      View hasBookView = ViewBindings.findChildViewById(rootView, id);
      if (hasBookView == null) {
        break missingId;
      }

      id = R.id.hasVideoCourseView;
      View hasVideoCourseView = ViewBindings.findChildViewById(rootView, id);
      if (hasVideoCourseView == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Not looked up. The cast assumes rootView is a LinearLayout, and a different root type
      // throws ClassCastException here rather than the missing-view error.
      LinearLayout innerItemLayout = (LinearLayout) rootView;

      id = R.id.originalPriceTextView;
      AppCompatTextView originalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceTextView == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      AppCompatTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.rollNameTextView;
      AppCompatTextView rollNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (rollNameTextView == null) {
        break missingId;
      }

      return new ListItemExamZoneSalePackageInnerVerticalBinding((LinearLayout) rootView,
          bottomLineView, boughtTextView, hasBookView, hasVideoCourseView, horizontalScrollView,
          imageView, innerItemLayout, originalPriceTextView, priceLayout, priceTextView,
          rollNameTextView);
    }
    // Reached only by a break. getResourceName returns the package:type/entry form, such as a name
    // ending in id/priceLayout, so the message identifies the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

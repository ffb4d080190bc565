/*
 * Gives typed access to the views of the list_item_homepage_sale_package_inner_vertical layout, so
 * callers need no id lookups of their own. Either inflate overload builds the view tree and hands
 * its root to bind. bind finds each required child by id and stops at the first one absent; only
 * when all nine are found does it call the private constructor, so every instance holds non-null
 * views. The root must be a LinearLayout, and innerItemLayout is that same root object rather than
 * a child.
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

import com.fenbevex.assistant.R;

public final class ListItemHomepageSalePackageInnerVerticalBinding implements ViewBinding {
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

  /**
   * Refers to the same LinearLayout as rootView and getRoot(), because bind takes it by casting
   * the root; a change made through either field affects one view.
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
   * Private, so bind is the only way to build an instance, which keeps the non-null promise on
   * every field true.
   */
  private ListItemHomepageSalePackageInnerVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLineView, @NonNull AppCompatTextView boughtTextView,
      @NonNull View hasBookView, @NonNull View hasVideoCourseView,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull LinearLayout innerItemLayout,
      @NonNull AppCompatTextView originalPriceTextView, @NonNull LinearLayout priceLayout,
      @NonNull AppCompatTextView priceTextView, @NonNull AppCompatTextView rollNameTextView) {
    this.rootView = rootView;
    this.bottomLineView = bottomLineView;
    this.boughtTextView = boughtTextView;
    this.hasBookView = hasBookView;
    this.hasVideoCourseView = hasVideoCourseView;
    this.horizontalScrollView = horizontalScrollView;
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
  public static ListItemHomepageSalePackageInnerVerticalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHomepageSalePackageInnerVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // the parent while leaving the attaching to the next step. When attachToParent is true, parent
    // must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.list_item_homepage_sale_package_inner_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHomepageSalePackageInnerVerticalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block gives one exit for all nine lookups: a failed lookup breaks out with id
    // still holding the id that was not found, so the single error path below can name it.
    missingId: {
      id = R.id.bottomLineView;
      // findChildViewById searches the root's descendants and returns null when nothing matches.
      // Lookups run in this fixed order, so if both priceLayout and rollNameTextView are absent,
      // the error names priceLayout.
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

      // Taken by casting the root rather than by lookup, because findChildViewById never matches
      // the root itself; a root that is not a LinearLayout throws ClassCastException here.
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

      return new ListItemHomepageSalePackageInnerVerticalBinding((LinearLayout) rootView,
          bottomLineView, boughtTextView, hasBookView, hasVideoCourseView, horizontalScrollView,
          innerItemLayout, originalPriceTextView, priceLayout, priceTextView, rollNameTextView);
    }
    // getResourceName turns the integer id into its full resource name, so the message ends in a
    // readable name such as "…:id/priceLayout" rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the inner landscape sale package item. inflate loads the layout and passes the root to
 * bind, which requires the bought text, logo image, price layout, price text, roll name text and a
 * ShadowLayout, and builds the binding once all six are found. The LinearLayout root is stored
 * twice, as rootView and as innerItemLayout, since bind takes innerItemLayout from the root
 * itself. A missing child ends binding with a NullPointerException naming its resource.
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.fenbevex.assistant.R;

public final class ListItemHomepageSalePackageInnerLandscapeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView boughtTextView;

  @NonNull
  public final AppCompatImageView hospitalLogoImageView;

  /**
   * Same object as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout innerItemLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final AppCompatTextView priceTextView;

  @NonNull
  public final AppCompatTextView rollNameTextView;

  /**
   * Must be a ShadowLayout instance in the layout, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  private ListItemHomepageSalePackageInnerLandscapeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView boughtTextView,
      @NonNull AppCompatImageView hospitalLogoImageView, @NonNull LinearLayout innerItemLayout,
      @NonNull LinearLayout priceLayout, @NonNull AppCompatTextView priceTextView,
      @NonNull AppCompatTextView rollNameTextView, @NonNull ShadowLayout shadowLayout) {
    this.rootView = rootView;
    this.boughtTextView = boughtTextView;
    this.hospitalLogoImageView = hospitalLogoImageView;
    this.innerItemLayout = innerItemLayout;
    this.priceLayout = priceLayout;
    this.priceTextView = priceTextView;
    this.rollNameTextView = rollNameTextView;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHomepageSalePackageInnerLandscapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: the returned root has no parent and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHomepageSalePackageInnerLandscapeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false here leaves attaching to addView, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_homepage_sale_package_inner_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHomepageSalePackageInnerLandscapeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before every lookup, so a break carries the absent child's id. With
    // shadowLayout missing and the rest present, five lookups succeed and the message names
    // shadowLayout.
    missingId: {
      id = R.id.boughtTextView;
      AppCompatTextView boughtTextView = ViewBindings.findChildViewById(rootView, id);
      if (boughtTextView == null) {
        break missingId;
      }

      id = R.id.hospitalLogoImageView;
      AppCompatImageView hospitalLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (hospitalLogoImageView == null) {
        break missingId;
      }

      // Taken from rootView directly, which assumes a LinearLayout root.
      LinearLayout innerItemLayout = (LinearLayout) rootView;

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

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      return new ListItemHomepageSalePackageInnerLandscapeBinding((LinearLayout) rootView,
          boughtTextView, hospitalLogoImageView, innerItemLayout, priceLayout, priceTextView,
          rollNameTextView, shadowLayout);
    }
    // Resolves the id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the homepage sale package list item: a FrameLayout root holding two text views, a
 * FrameLayout child, a ShadowLayout, a top image and two RecyclerViews. inflate loads the layout
 * and passes the root to bind, which looks up all seven children by id and builds the binding only
 * if each one is found. Unlike the inner item bindings, no field other than rootView refers to the
 * root.
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.fenbevex.assistant.R;

public final class ListItemHomepageSalePackageBinding implements ViewBinding {
  /**
   * Exposed by getRoot with its FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView clickMore;

  /**
   * A FrameLayout child found by id, distinct from the root even though the types match.
   */
  @NonNull
  public final FrameLayout clickMoreLayout;

  /**
   * Both RecyclerViews are separate required children. bind fails if either is absent, so layouts
   * without one of them cannot use this binding.
   */
  @NonNull
  public final RecyclerView innerLandscapeRecyclerView;

  @NonNull
  public final RecyclerView innerVerticalRecyclerView;

  @NonNull
  public final AppCompatTextView nameTextView;

  /**
   * Typed as ShadowLayout from the com.lihang library. The view with this id must be one, or the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final AppCompatImageView topBackgroundImageView;

  private ListItemHomepageSalePackageBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView clickMore, @NonNull FrameLayout clickMoreLayout,
      @NonNull RecyclerView innerLandscapeRecyclerView,
      @NonNull RecyclerView innerVerticalRecyclerView, @NonNull AppCompatTextView nameTextView,
      @NonNull ShadowLayout shadowLayout, @NonNull AppCompatImageView topBackgroundImageView) {
    this.rootView = rootView;
    this.clickMore = clickMore;
    this.clickMoreLayout = clickMoreLayout;
    this.innerLandscapeRecyclerView = innerLandscapeRecyclerView;
    this.innerVerticalRecyclerView = innerVerticalRecyclerView;
    this.nameTextView = nameTextView;
    this.shadowLayout = shadowLayout;
    this.topBackgroundImageView = topBackgroundImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHomepageSalePackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from its XML attributes until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHomepageSalePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params. Attaching is left to addView, so the view is
    // added once.
    View root = inflater.inflate(R.layout.list_item_homepage_sale_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHomepageSalePackageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Seven lookups run in field order. Whichever child is missing first ends the block with its
    // id in id, and later children are not searched.
    missingId: {
      id = R.id.clickMore;
      AppCompatTextView clickMore = ViewBindings.findChildViewById(rootView, id);
      if (clickMore == null) {
        break missingId;
      }

      id = R.id.clickMoreLayout;
      FrameLayout clickMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickMoreLayout == null) {
        break missingId;
      }

      id = R.id.innerLandscapeRecyclerView;
      RecyclerView innerLandscapeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (innerLandscapeRecyclerView == null) {
        break missingId;
      }

      id = R.id.innerVerticalRecyclerView;
      RecyclerView innerVerticalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (innerVerticalRecyclerView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.topBackgroundImageView;
      AppCompatImageView topBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (topBackgroundImageView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root cast assumes the layout's root is a
      // FrameLayout.
      return new ListItemHomepageSalePackageBinding((FrameLayout) rootView, clickMore,
          clickMoreLayout, innerLandscapeRecyclerView, innerVerticalRecyclerView, nameTextView,
          shadowLayout, topBackgroundImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

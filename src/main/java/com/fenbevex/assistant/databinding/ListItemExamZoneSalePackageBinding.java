/*
 * Holds the views of the list_item_exam_zone_sale_package layout: a FrameLayout root with a
 * clickMore text view, a nested RecyclerView, and name and number text views. inflate builds the
 * tree, optionally adds it to a parent, then calls bind. bind looks up the four children in a
 * fixed order and throws at the first one missing, so a holder is returned only when all four are
 * present.
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevex.assistant.R;

public final class ListItemExamZoneSalePackageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView clickMore;

  @NonNull
  public final RecyclerView innerVerticalRecyclerView;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatTextView numberTextView;

  private ListItemExamZoneSalePackageBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView clickMore, @NonNull RecyclerView innerVerticalRecyclerView,
      @NonNull AppCompatTextView nameTextView, @NonNull AppCompatTextView numberTextView) {
    this.rootView = rootView;
    this.clickMore = clickMore;
    this.innerVerticalRecyclerView = innerVerticalRecyclerView;
    this.nameTextView = nameTextView;
    this.numberTextView = numberTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemExamZoneSalePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemExamZoneSalePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; attaching is done by addView below.
    View root = inflater.inflate(R.layout.list_item_exam_zone_sale_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemExamZoneSalePackageBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with the id that was not found.
    int id;
    missingId: {
      // Lookups run in the order clickMore, innerVerticalRecyclerView, nameTextView,
      // numberTextView. id holds the id last tried, which is what the error reports.
      id = R.id.clickMore;
      AppCompatTextView clickMore = ViewBindings.findChildViewById(rootView, id);
      if (clickMore == null) {
        break missingId;
      }

      // For example, if clickMore is found but this lookup returns null, id is
      // R.id.innerVerticalRecyclerView at the break. The message names it, and the two later ids
      // are never checked.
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

      id = R.id.numberTextView;
      AppCompatTextView numberTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ListItemExamZoneSalePackageBinding((FrameLayout) rootView, clickMore,
          innerVerticalRecyclerView, nameTextView, numberTextView);
    }
    // Names the id that failed, such as "com.fenbevex.assistant:id/clickMore" when that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

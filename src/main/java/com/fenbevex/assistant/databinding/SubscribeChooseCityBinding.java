/*
 * Wraps the subscribe_choose_city layout in an object with typed references to its child views. A
 * caller goes through one of the inflate overloads or calls bind directly. bind looks up eight
 * required children by id and passes them, with the root, to the private constructor. That makes
 * bind the only way to get an instance, and every field is final and set once. Nothing here sets
 * adapters, listeners or text on the views. If a child is absent, bind throws before any object is
 * created.
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevex.assistant.R;

public final class SubscribeChooseCityBinding implements ViewBinding {
  /**
   * Top of the layout; bind casts the view it receives to LinearLayout to fill this, so a root of
   * any other type fails with ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView cancelTextView;

  @NonNull
  public final AppCompatTextView cityNumbersTextView;

  @NonNull
  public final RecyclerView cityRecyclerView;

  @NonNull
  public final AppCompatTextView confirmTextView;

  @NonNull
  public final View layoutBackground;

  @NonNull
  public final RecyclerView provinceRecyclerView;

  @NonNull
  public final AppCompatTextView selectAllTextView;

  @NonNull
  public final RecyclerView selectedCityRecyclerView;

  private SubscribeChooseCityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView cancelTextView, @NonNull AppCompatTextView cityNumbersTextView,
      @NonNull RecyclerView cityRecyclerView, @NonNull AppCompatTextView confirmTextView,
      @NonNull View layoutBackground, @NonNull RecyclerView provinceRecyclerView,
      @NonNull AppCompatTextView selectAllTextView,
      @NonNull RecyclerView selectedCityRecyclerView) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.cityNumbersTextView = cityNumbersTextView;
    this.cityRecyclerView = cityRecyclerView;
    this.confirmTextView = confirmTextView;
    this.layoutBackground = layoutBackground;
    this.provinceRecyclerView = provinceRecyclerView;
    this.selectAllTextView = selectAllTextView;
    this.selectedCityRecyclerView = selectedCityRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeChooseCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes produce no
    // LayoutParams yet; they come from whatever container later adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeChooseCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attachment is
    // done by hand below, so the view handed to bind is the inflated root rather than parent,
    // which inflating with attach set to true would return.
    View root = inflater.inflate(R.layout.subscribe_choose_city, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeChooseCityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // Each step sets id before its lookup and leaves the block on the first null, so only the
    // first absent view in this order is reported. For example, if cancelTextView is found but
    // cityNumbersTextView is not, id holds R.id.cityNumbersTextView at the break and the later six
    // lookups never run.
    missingId: {
      id = R.id.cancelTextView;
      AppCompatTextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.cityNumbersTextView;
      AppCompatTextView cityNumbersTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityNumbersTextView == null) {
        break missingId;
      }

      id = R.id.cityRecyclerView;
      RecyclerView cityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cityRecyclerView == null) {
        break missingId;
      }

      id = R.id.confirmTextView;
      AppCompatTextView confirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.layoutBackground;
      View layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.provinceRecyclerView;
      RecyclerView provinceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (provinceRecyclerView == null) {
        break missingId;
      }

      id = R.id.selectAllTextView;
      AppCompatTextView selectAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectAllTextView == null) {
        break missingId;
      }

      id = R.id.selectedCityRecyclerView;
      RecyclerView selectedCityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectedCityRecyclerView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; the cast here is where a
      // non-LinearLayout root would throw.
      return new SubscribeChooseCityBinding((LinearLayout) rootView, cancelTextView,
          cityNumbersTextView, cityRecyclerView, confirmTextView, layoutBackground,
          provinceRecyclerView, selectAllTextView, selectedCityRecyclerView);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message names
    // the view that is missing instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

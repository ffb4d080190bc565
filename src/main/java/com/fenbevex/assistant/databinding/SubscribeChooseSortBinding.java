/*
 * Binds the subscribe_choose_sort layout to an object holding its required child views. inflate
 * produces the view tree and forwards its root to bind. bind fetches four children by id and calls
 * the private constructor once all are present, so every instance has non-null fields. Nothing
 * here configures the list, the text views or their clicks; callers do that through the public
 * final fields.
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

public final class SubscribeChooseSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView cancelTextView;

  @NonNull
  public final AppCompatTextView confirmTextView;

  @NonNull
  public final RecyclerView dataRecyclerView;

  @NonNull
  public final View layoutBackground;

  private SubscribeChooseSortBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView cancelTextView, @NonNull AppCompatTextView confirmTextView,
      @NonNull RecyclerView dataRecyclerView, @NonNull View layoutBackground) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.confirmTextView = confirmTextView;
    this.dataRecyclerView = dataRecyclerView;
    this.layoutBackground = layoutBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeChooseSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root's layout_ attributes stay without
    // LayoutParams until later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeChooseSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives correct LayoutParams; manual addView below
    // keeps the returned root equal to the layout's own top view.
    View root = inflater.inflate(R.layout.subscribe_choose_sort, parent, false);
    // Requires parent to be non-null whenever attachToParent is true, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeChooseSortBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // Lookups stop at the first missing view, which id still records. For example, with
    // cancelTextView present and confirmTextView missing, the exception names
    // R.id.confirmTextView.
    missingId: {
      id = R.id.cancelTextView;
      AppCompatTextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.confirmTextView;
      AppCompatTextView confirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.dataRecyclerView;
      RecyclerView dataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dataRecyclerView == null) {
        break missingId;
      }

      id = R.id.layoutBackground;
      View layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      // Only reached after all four views were found; the LinearLayout cast throws if the root has
      // another type.
      return new SubscribeChooseSortBinding((LinearLayout) rootView, cancelTextView,
          confirmTextView, dataRecyclerView, layoutBackground);
    }
    // Translates the recorded id into a package:type/entry resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

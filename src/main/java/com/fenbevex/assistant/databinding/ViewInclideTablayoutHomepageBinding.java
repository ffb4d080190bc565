/*
 * Binds a layout whose LinearLayout root holds a single SlidingTabLayout. The inflate overloads
 * inflate it detached, optionally add it to the parent, and pass the root to bind, which returns
 * an instance or throws naming the id of the missing tab view.
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenbevex.assistant.R;

public final class ViewInclideTablayoutHomepageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout segmentTabLayout;

  private ViewInclideTablayoutHomepageBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout segmentTabLayout) {
    this.rootView = rootView;
    this.segmentTabLayout = segmentTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInclideTablayoutHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInclideTablayoutHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_inclide_tablayout_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInclideTablayoutHomepageBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out to the throw, where id still holds R.id.segmentTabLayout for the
    // message.
    missingId: {
      id = R.id.segmentTabLayout;
      SlidingTabLayout segmentTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (segmentTabLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewInclideTablayoutHomepageBinding((LinearLayout) rootView, segmentTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

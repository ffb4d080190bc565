/*
 * View binding for the view_inclide_tablayout layout, which holds a single SlidingTabLayout under
 * a LinearLayout root. The layout is inflated without attaching, added to the parent on request,
 * and the tab layout is then looked up by id.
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

public final class ViewInclideTablayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout segmentTabLayout;

  private ViewInclideTablayoutBinding(@NonNull LinearLayout rootView,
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
  public static ViewInclideTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInclideTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so parent must not be null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_inclide_tablayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInclideTablayoutBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means the tab layout was not found; id still holds its id, so the
    // exception can name it.
    missingId: {
      id = R.id.segmentTabLayout;
      SlidingTabLayout segmentTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (segmentTabLayout == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to hold.
      return new ViewInclideTablayoutBinding((LinearLayout) rootView, segmentTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

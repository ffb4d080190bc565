/*
 * Wraps the view_inclide_commontablayout_homepage layout, a LinearLayout root holding a
 * CommonTabLayout from the flyco tablayout library. inflate creates the tree and passes its root
 * to bind. bind finds the tab layout by id and builds the object, or throws when it is missing.
 * Tabs and listeners are not set here.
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

import com.flyco.tablayout.CommonTabLayout;
import com.fenbevex.assistant.R;

public final class ViewInclideCommontablayoutHomepageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout knowledgeTabLayout;

  private ViewInclideCommontablayoutHomepageBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout knowledgeTabLayout) {
    this.rootView = rootView;
    this.knowledgeTabLayout = knowledgeTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInclideCommontablayoutHomepageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent, leaving the root's layout_ attributes without
    // LayoutParams for now.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInclideCommontablayoutHomepageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attaching below keeps the inflated root, not parent, as
    // the view bound.
    View root = inflater.inflate(R.layout.view_inclide_commontablayout_homepage, parent, false);
    // A true flag requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInclideCommontablayoutHomepageBinding bind(@NonNull View rootView) {
    // Holds R.id.knowledgeTabLayout before the lookup so the failure path can name it.
    int id;
    missingId: {
      id = R.id.knowledgeTabLayout;
      CommonTabLayout knowledgeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeTabLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewInclideCommontablayoutHomepageBinding((LinearLayout) rootView,
          knowledgeTabLayout);
    }
    // Converts the id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view_inclide_segmenttablayout_homepage layout, a LinearLayout root with one
 * SegmentTabLayout from the flyco tablayout library. inflate creates the tree and forwards its
 * root to bind. bind locates the tab layout by id and builds the instance, or throws naming the
 * missing id. Tab titles and selection handling are left to the caller.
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

import com.flyco.tablayout.SegmentTabLayout;
import com.fenbevex.assistant.R;

public final class ViewInclideSegmenttablayoutHomepageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SegmentTabLayout examKnowledgePointTabLayoutHomePage;

  private ViewInclideSegmenttablayoutHomepageBinding(@NonNull LinearLayout rootView,
      @NonNull SegmentTabLayout examKnowledgePointTabLayoutHomePage) {
    this.rootView = rootView;
    this.examKnowledgePointTabLayoutHomePage = examKnowledgePointTabLayoutHomePage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInclideSegmenttablayoutHomepageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout_ attributes are not yet turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInclideSegmenttablayoutHomepageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives matching LayoutParams, and manual addView keeps bind
    // working on the inflated root rather than parent.
    View root = inflater.inflate(R.layout.view_inclide_segmenttablayout_homepage, parent, false);
    // attachToParent true needs a real parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInclideSegmenttablayoutHomepageBinding bind(@NonNull View rootView) {
    // Set to R.id.examKnowledgePointTabLayoutHomePage before the lookup, so a null result leaves
    // that id for the error path.
    int id;
    missingId: {
      id = R.id.examKnowledgePointTabLayoutHomePage;
      SegmentTabLayout examKnowledgePointTabLayoutHomePage = ViewBindings.findChildViewById(rootView, id);
      if (examKnowledgePointTabLayoutHomePage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root view is not a LinearLayout.
      return new ViewInclideSegmenttablayoutHomepageBinding((LinearLayout) rootView,
          examKnowledgePointTabLayoutHomePage);
    }
    // getResourceName yields the package:type/entry name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

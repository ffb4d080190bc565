/*
 * Wraps the view_empty_examknowledge_point_homepage layout, whose one required child is an image
 * view named emptyImageView. inflate creates the tree and passes its root to bind. bind returns an
 * instance only if that image view is found by id; otherwise it throws.
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevex.assistant.R;

public final class ViewEmptyExamknowledgePointHomepageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView emptyImageView;

  private ViewEmptyExamknowledgePointHomepageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView emptyImageView) {
    this.rootView = rootView;
    this.emptyImageView = emptyImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyExamknowledgePointHomepageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent; the root's layout_ attributes get no LayoutParams
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyExamknowledgePointHomepageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes LayoutParams here, and manual attaching below keeps the inflated root as
    // the view passed to bind.
    View root = inflater.inflate(R.layout.view_empty_examknowledge_point_homepage, parent, false);
    // attachToParent true needs a non-null parent for the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyExamknowledgePointHomepageBinding bind(@NonNull View rootView) {
    // Assigned before the single lookup so the error path below always has an id to name.
    int id;
    missingId: {
      id = R.id.emptyImageView;
      AppCompatImageView emptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ViewEmptyExamknowledgePointHomepageBinding((LinearLayout) rootView, emptyImageView);
    }
    // getResourceName gives the package:type/entry form of the id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the tab-strip layout to typed fields: a province text view, the layout that wraps it, and
 * a SlidingTabLayout. The inflate overloads inflate the layout detached, optionally add it to the
 * parent, and pass the root to bind. bind looks each child up by id and either returns a filled
 * instance or throws, naming the first id it could not find.
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenbevex.assistant.R;

public final class ViewInclideTablayoutExercisesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView provinceTextView;

  @NonNull
  public final LinearLayout provinceTextViewLayout;

  @NonNull
  public final SlidingTabLayout segmentTabLayout;

  private ViewInclideTablayoutExercisesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView provinceTextView,
      @NonNull LinearLayout provinceTextViewLayout,
      @NonNull SlidingTabLayout segmentTabLayout) {
    this.rootView = rootView;
    this.provinceTextView = provinceTextView;
    this.provinceTextViewLayout = provinceTextViewLayout;
    this.segmentTabLayout = segmentTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInclideTablayoutExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInclideTablayoutExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, so bind can use it; a
    // non-null parent still supplies the layout params, and the view is attached below.
    View root = inflater.inflate(R.layout.view_inclide_tablayout_exercises, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInclideTablayoutExercisesBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so after a break it names the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw; the return inside is
    // reached only when all three views exist.
    missingId: {
      id = R.id.provinceTextView;
      AppCompatTextView provinceTextView = ViewBindings.findChildViewById(rootView, id);
      if (provinceTextView == null) {
        break missingId;
      }

      id = R.id.provinceTextViewLayout;
      LinearLayout provinceTextViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (provinceTextViewLayout == null) {
        break missingId;
      }

      id = R.id.segmentTabLayout;
      SlidingTabLayout segmentTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (segmentTabLayout == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws ClassCastException.
      return new ViewInclideTablayoutExercisesBinding((LinearLayout) rootView, provinceTextView,
          provinceTextViewLayout, segmentTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

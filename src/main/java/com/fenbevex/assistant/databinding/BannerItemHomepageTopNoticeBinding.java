/*
 * Holds typed references to the views of the home-page top notice banner item: the root row, a
 * label container with its text, a title and a type text. inflate creates the tree and hands it to
 * bind. bind checks four child ids in order and throws, naming the first one that is absent. The
 * root LinearLayout doubles as itemLinearLayout, so both that field and getRoot() refer to the
 * same view.
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevex.assistant.R;
import com.fenbevex.baselibmodule.widget.textview.GradientTextView;

/**
 * A view binding class for the layout {@code R.layout.banner_item_homepage_top_notice}.
 */
public final class BannerItemHomepageTopNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLinearLayout;

  @NonNull
  public final FrameLayout labelLayout;

  @NonNull
  public final AppCompatTextView labelTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final GradientTextView typeTextView;

  private BannerItemHomepageTopNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLinearLayout, @NonNull FrameLayout labelLayout,
      @NonNull AppCompatTextView labelTextView, @NonNull AppCompatTextView titleTextView,
      @NonNull GradientTextView typeTextView) {
    this.rootView = rootView;
    this.itemLinearLayout = itemLinearLayout;
    this.labelLayout = labelLayout;
    this.labelTextView = labelTextView;
    this.titleTextView = titleTextView;
    this.typeTextView = typeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemHomepageTopNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemHomepageTopNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding by hand keeps the returned root the notice item itself
    // while still using the parent's layout params; a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.banner_item_homepage_top_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemHomepageTopNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root stands in for itemLinearLayout without any lookup, since findChildViewById does
      // not match the root; the cast throws ClassCastException if the layout root is another type.
      LinearLayout itemLinearLayout = (LinearLayout) rootView;

      // Each id is stored before its lookup so the code after the block can report which one
      // failed; the order is labelLayout, labelTextView, titleTextView, typeTextView.
      id = R.id.labelLayout;
      FrameLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      AppCompatTextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.typeTextView;
      // The lookup result is cast to the field's type on assignment, so a view under this id of
      // another class throws ClassCastException instead of returning null.
      GradientTextView typeTextView = ViewBindings.findChildViewById(rootView, id);
      if (typeTextView == null) {
        break missingId;
      }

      return new BannerItemHomepageTopNoticeBinding((LinearLayout) rootView, itemLinearLayout,
          labelLayout, labelTextView, titleTextView, typeTextView);
    }
    // Reached only through a break, after which id holds the absent view's id; getResourceName
    // renders it as a readable name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

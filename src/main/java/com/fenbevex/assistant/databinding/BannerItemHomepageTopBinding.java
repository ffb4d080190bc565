/*
 * Holds typed references to the views of the home-page top banner item layout. Callers either use
 * one of the two inflate overloads or pass an already inflated tree to bind. Both paths end in
 * bind, which looks up a card, a label and a title by id and fails fast with the missing id's
 * resource name. The root LinearLayout is exposed twice, through getRoot() and through
 * itemLinearLayout.
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevex.assistant.R;

/**
 * A view binding class for the layout {@code R.layout.banner_item_homepage_top}.
 */
public final class BannerItemHomepageTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout itemLinearLayout;

  @NonNull
  public final AppCompatTextView labelTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private BannerItemHomepageTopBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull LinearLayout itemLinearLayout,
      @NonNull AppCompatTextView labelTextView, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.itemLinearLayout = itemLinearLayout;
    this.labelTextView = labelTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemHomepageTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemHomepageTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout params from the parent without
    // attaching, and the manual addView below means bind always gets the item root; a null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.banner_item_homepage_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemHomepageTopBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break out of this block it names the missing view;
    // lookups run in order and only the first absent view is reported, for example labelTextView's
    // id when cardView is found but labelTextView is not.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root itself is the item layout; findChildViewById only searches below the root, so
      // this field comes from rootView directly and needs no null check, though a non-LinearLayout
      // root throws ClassCastException.
      LinearLayout itemLinearLayout = (LinearLayout) rootView;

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

      return new BannerItemHomepageTopBinding((LinearLayout) rootView, cardView, itemLinearLayout,
          labelTextView, titleTextView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

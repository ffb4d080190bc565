/*
 * Binds the dialog_home_popup layout: a LinearLayout root holding a close AppCompatImageView and a
 * Banner from the com.youth.banner library. The inflate overloads inflate the layout and pass the
 * root to bind. bind finds each required child in turn, and the private constructor runs only
 * after every lookup has succeeded.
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
import com.youth.banner.Banner;

public final class DialogHomePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final Banner homePopupBanner;

  private DialogHomePopupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeImageView, @NonNull Banner homePopupBanner) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.homePopupBanner = homePopupBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, inflating with false still applies its layout parameters; the
    // explicit addView then attaches the view, so attachToParent true must come with a parent.
    View root = inflater.inflate(R.layout.dialog_home_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomePopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeImageView;
      // Lookups run in a fixed order, and id is reassigned before each one, so the first missing
      // view is the one reported.
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.homePopupBanner;
      Banner homePopupBanner = ViewBindings.findChildViewById(rootView, id);
      if (homePopupBanner == null) {
        // If closeImageView is found but homePopupBanner is not, id is R.id.homePopupBanner when
        // control breaks out, and the message names the banner.
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogHomePopupBinding((LinearLayout) rootView, closeImageView, homePopupBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the three text views of the alivc_view_guide layout, whose root must be a
 * LinearLayout. Both inflate overloads build a detached view tree, optionally add it to the
 * parent, and pass it to bind. bind looks up each child by id and builds the instance only once
 * all three are found; otherwise it throws, naming the first missing id. The object holds only
 * final view references and no other state.
 */
package com.aliyun.player.alivcplayerexpand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.player.alivcplayerexpand.R;

public final class AlivcViewGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brightText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView volumeText;

  private AlivcViewGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView brightText,
      @NonNull TextView progressText, @NonNull TextView volumeText) {
    this.rootView = rootView;
    this.brightText = brightText;
    this.progressText = progressText;
    this.volumeText = volumeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcViewGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false gives a root that has no parent-derived layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcViewGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root; attaching is done by hand
    // below. With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.alivc_view_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcViewGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the error path below with id still holding the failed id;
    // reaching the return means every child was found.
    missingId: {
      id = R.id.bright_text;
      TextView brightText = ViewBindings.findChildViewById(rootView, id);
      if (brightText == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.volume_text;
      TextView volumeText = ViewBindings.findChildViewById(rootView, id);
      if (volumeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout, even when all
      // three children exist.
      return new AlivcViewGuideBinding((LinearLayout) rootView, brightText, progressText,
          volumeText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

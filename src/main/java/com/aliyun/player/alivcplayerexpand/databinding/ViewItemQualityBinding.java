/*
 * Wraps the view_item_quality layout, whose whole tree is one RadioButton, giving callers a typed
 * handle. inflate creates the button and bind checks and casts it.
 */
package com.aliyun.player.alivcplayerexpand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aliyun.player.alivcplayerexpand.R;

public final class ViewItemQualityBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private ViewItemQualityBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemQualityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add the RadioButton to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the RadioButton, not the parent, comes back. When attachToParent is
    // true it is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.view_item_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemQualityBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView. A view of another type fails the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewItemQualityBinding((RadioButton) rootView);
  }
}

/*
 * Wraps the ratetype_item layout, whose whole tree is a single TextView, so callers get a typed
 * handle to it. Both inflate overloads end in bind, which rejects null and casts the root.
 */
package com.aliyun.player.alivcplayerexpand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aliyun.player.alivcplayerexpand.R;

public final class RatetypeItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private RatetypeItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RatetypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the TextView gets no parent-based layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatetypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ratetype_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatetypeItemBinding bind(@NonNull View rootView) {
    // bind is the only path to the constructor. A null view fails here with the message rootView,
    // and a root that is not a TextView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RatetypeItemBinding((TextView) rootView);
  }
}

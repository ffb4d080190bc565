/*
 * Binds the alivc_dialog_trackinfo layout, a FrameLayout root holding one RadioGroup found by
 * radio_group_track_info. inflate creates the views and delegates to bind, which wraps both views
 * or throws when the group is absent.
 */
package com.aliyun.player.alivcplayerexpand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.player.alivcplayerexpand.R;

public final class AlivcDialogTrackinfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioGroup radioGroupTrackInfo;

  private AlivcDialogTrackinfoBinding(@NonNull FrameLayout rootView,
      @NonNull RadioGroup radioGroupTrackInfo) {
    this.rootView = rootView;
    this.radioGroupTrackInfo = radioGroupTrackInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcDialogTrackinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcDialogTrackinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alivc_dialog_trackinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcDialogTrackinfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the failure path can report it by name.
    int id;
    missingId: {
      id = R.id.radio_group_track_info;
      RadioGroup radioGroupTrackInfo = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTrackInfo == null) {
        break missingId;
      }

      return new AlivcDialogTrackinfoBinding((FrameLayout) rootView, radioGroupTrackInfo);
    }
    // Reached only by breaking out of the labeled block, meaning the RadioGroup was not found. The
    // message carries the full resource name rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

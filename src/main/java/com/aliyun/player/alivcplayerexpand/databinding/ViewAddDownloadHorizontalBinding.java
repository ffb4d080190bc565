/*
 * Gives typed access to the view_add_download_horizontal layout: a FrameLayout root holding text
 * views, two image views, a LinearLayout and a RadioGroup. The two inflate overloads create the
 * tree, optionally add it to a parent, and pass the root to bind. bind resolves all nine children
 * by id in declaration order and builds the binding only when each one is present. A missing child
 * stops the lookups there and raises NullPointerException naming its resource, so no caller
 * receives a binding with null fields.
 */
package com.aliyun.player.alivcplayerexpand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.player.alivcplayerexpand.R;

public final class ViewAddDownloadHorizontalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView alivcCurrentDownload;

  @NonNull
  public final TextView alivcDownloadStart;

  @NonNull
  public final LinearLayout checkListViewLayout;

  @NonNull
  public final ImageView ivDownloadDialogClose;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final RadioGroup rgQualityList;

  @NonNull
  public final TextView tvActionTitle;

  @NonNull
  public final TextView tvAddDownloadViewSize;

  @NonNull
  public final TextView tvAddDownloadViewTitle;

  private ViewAddDownloadHorizontalBinding(@NonNull FrameLayout rootView,
      @NonNull TextView alivcCurrentDownload, @NonNull TextView alivcDownloadStart,
      @NonNull LinearLayout checkListViewLayout, @NonNull ImageView ivDownloadDialogClose,
      @NonNull ImageView ivVideoCover, @NonNull RadioGroup rgQualityList,
      @NonNull TextView tvActionTitle, @NonNull TextView tvAddDownloadViewSize,
      @NonNull TextView tvAddDownloadViewTitle) {
    this.rootView = rootView;
    this.alivcCurrentDownload = alivcCurrentDownload;
    this.alivcDownloadStart = alivcDownloadStart;
    this.checkListViewLayout = checkListViewLayout;
    this.ivDownloadDialogClose = ivDownloadDialogClose;
    this.ivVideoCover = ivVideoCover;
    this.rgQualityList = rgQualityList;
    this.tvActionTitle = tvActionTitle;
    this.tvAddDownloadViewSize = tvAddDownloadViewSize;
    this.tvAddDownloadViewTitle = tvAddDownloadViewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddDownloadHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddDownloadHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the FrameLayout root, which
    // bind expects. Attachment then happens by addView, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_add_download_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddDownloadHorizontalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step stores the id before searching, so a break carries the id of the view that was
    // not found. Order matters only for reporting: if both iv_video_cover and tv_action_title are
    // absent, the message names iv_video_cover.
    missingId: {
      id = R.id.alivc_current_download;
      TextView alivcCurrentDownload = ViewBindings.findChildViewById(rootView, id);
      if (alivcCurrentDownload == null) {
        break missingId;
      }

      id = R.id.alivc_download_start;
      TextView alivcDownloadStart = ViewBindings.findChildViewById(rootView, id);
      if (alivcDownloadStart == null) {
        break missingId;
      }

      id = R.id.check_list_view_layout;
      LinearLayout checkListViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkListViewLayout == null) {
        break missingId;
      }

      id = R.id.iv_download_dialog_close;
      ImageView ivDownloadDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.rg_quality_list;
      RadioGroup rgQualityList = ViewBindings.findChildViewById(rootView, id);
      if (rgQualityList == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_download_view_size;
      TextView tvAddDownloadViewSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDownloadViewSize == null) {
        break missingId;
      }

      id = R.id.tv_add_download_view_title;
      TextView tvAddDownloadViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDownloadViewTitle == null) {
        break missingId;
      }

      // Only reached when all nine lookups found views. Each field holds the found view object
      // itself, so changes made through the binding act on the inflated tree. A root that is not a
      // FrameLayout fails the cast with ClassCastException.
      return new ViewAddDownloadHorizontalBinding((FrameLayout) rootView, alivcCurrentDownload,
          alivcDownloadStart, checkListViewLayout, ivDownloadDialogClose, ivVideoCover,
          rgQualityList, tvActionTitle, tvAddDownloadViewSize, tvAddDownloadViewTitle);
    }
    // Builds the error text from the resource name of the id left by the failed lookup, in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

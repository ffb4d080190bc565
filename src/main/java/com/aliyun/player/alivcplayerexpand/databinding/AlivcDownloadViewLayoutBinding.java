/*
 * Binds the download manager layout alivc_download_view_layout: a FrameLayout root with the
 * download RecyclerView, edit-mode controls and an included empty-state layout. bind looks up the
 * included view plus ten others by id. It wraps the included view in its own
 * AlivcLayoutEmptyViewBinding, so its children are reached as alivcLayoutEmptyView.emptyViewTitle
 * and the like. inflate builds the layout and delegates to bind. A missing view at either level
 * ends binding with a NullPointerException naming its id.
 */
package com.aliyun.player.alivcplayerexpand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.player.alivcplayerexpand.R;

public final class AlivcDownloadViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A binding for the included empty-state layout rather than a raw View. Its getRoot is the view
   * found by alivc_layout_empty_view.
   */
  @NonNull
  public final AlivcLayoutEmptyViewBinding alivcLayoutEmptyView;

  @NonNull
  public final CheckBox checkboxAllSelect;

  @NonNull
  public final RecyclerView downloadListView;

  @NonNull
  public final ImageView ivCloseEdit;

  @NonNull
  public final ImageView ivDownloadDelete;

  @NonNull
  public final RelativeLayout rlDownloadManagerContent;

  @NonNull
  public final RelativeLayout rlDownloadManagerEdit;

  @NonNull
  public final RelativeLayout rlDownloadManagerEditDefault;

  @NonNull
  public final RelativeLayout rlDownloadManagerEditLayout;

  @NonNull
  public final TextView tvDeleteAll;

  @NonNull
  public final TextView tvEdit;

  private AlivcDownloadViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AlivcLayoutEmptyViewBinding alivcLayoutEmptyView,
      @NonNull CheckBox checkboxAllSelect, @NonNull RecyclerView downloadListView,
      @NonNull ImageView ivCloseEdit, @NonNull ImageView ivDownloadDelete,
      @NonNull RelativeLayout rlDownloadManagerContent,
      @NonNull RelativeLayout rlDownloadManagerEdit,
      @NonNull RelativeLayout rlDownloadManagerEditDefault,
      @NonNull RelativeLayout rlDownloadManagerEditLayout, @NonNull TextView tvDeleteAll,
      @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.alivcLayoutEmptyView = alivcLayoutEmptyView;
    this.checkboxAllSelect = checkboxAllSelect;
    this.downloadListView = downloadListView;
    this.ivCloseEdit = ivCloseEdit;
    this.ivDownloadDelete = ivDownloadDelete;
    this.rlDownloadManagerContent = rlDownloadManagerContent;
    this.rlDownloadManagerEdit = rlDownloadManagerEdit;
    this.rlDownloadManagerEditDefault = rlDownloadManagerEditDefault;
    this.rlDownloadManagerEditLayout = rlDownloadManagerEditLayout;
    this.tvDeleteAll = tvDeleteAll;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcDownloadViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcDownloadViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind must receive. When attaching is
    // asked for, it happens explicitly after inflation.
    View root = inflater.inflate(R.layout.alivc_download_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcDownloadViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alivc_layout_empty_view;
      // Looked up as a plain View because it is the root of an included layout. Its type is
      // checked only when the nested bind casts it to LinearLayout.
      View alivcLayoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (alivcLayoutEmptyView == null) {
        break missingId;
      }
      // The include is bound before the remaining lookups. A missing child inside it, such as
      // empty_view_title, therefore throws from the nested bind with that inner id, and none of
      // this method's later lookups run.
      AlivcLayoutEmptyViewBinding binding_alivcLayoutEmptyView = AlivcLayoutEmptyViewBinding.bind(alivcLayoutEmptyView);

      // From here each lookup sets id first so a failure names that view. For example, a layout
      // without tv_delete_all passes the eight lookups before it and reports R.id.tv_delete_all.
      id = R.id.checkbox_all_select;
      CheckBox checkboxAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAllSelect == null) {
        break missingId;
      }

      id = R.id.download_list_view;
      RecyclerView downloadListView = ViewBindings.findChildViewById(rootView, id);
      if (downloadListView == null) {
        break missingId;
      }

      id = R.id.iv_close_edit;
      ImageView ivCloseEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseEdit == null) {
        break missingId;
      }

      id = R.id.iv_download_delete;
      ImageView ivDownloadDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadDelete == null) {
        break missingId;
      }

      id = R.id.rl_download_manager_content;
      RelativeLayout rlDownloadManagerContent = ViewBindings.findChildViewById(rootView, id);
      if (rlDownloadManagerContent == null) {
        break missingId;
      }

      id = R.id.rl_download_manager_edit;
      RelativeLayout rlDownloadManagerEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlDownloadManagerEdit == null) {
        break missingId;
      }

      id = R.id.rl_download_manager_edit_default;
      RelativeLayout rlDownloadManagerEditDefault = ViewBindings.findChildViewById(rootView, id);
      if (rlDownloadManagerEditDefault == null) {
        break missingId;
      }

      id = R.id.rl_download_manager_edit_layout;
      RelativeLayout rlDownloadManagerEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlDownloadManagerEditLayout == null) {
        break missingId;
      }

      id = R.id.tv_delete_all;
      TextView tvDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAll == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // Reached only when all ten lookups and the nested bind succeeded, so every field is
      // non-null. The root cast assumes a FrameLayout and throws ClassCastException otherwise.
      return new AlivcDownloadViewLayoutBinding((FrameLayout) rootView, binding_alivcLayoutEmptyView,
          checkboxAllSelect, downloadListView, ivCloseEdit, ivDownloadDelete,
          rlDownloadManagerContent, rlDownloadManagerEdit, rlDownloadManagerEditDefault,
          rlDownloadManagerEditLayout, tvDeleteAll, tvEdit);
    }
    // Reports only the first missing view in lookup order. Later ids are never examined, so
    // supplying one missing view may expose the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

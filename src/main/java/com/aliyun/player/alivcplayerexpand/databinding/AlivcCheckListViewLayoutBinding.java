/*
 * Binds the alivc_check_list_view_layout layout, a RelativeLayout holding a RecyclerView and a
 * close TextView. The inflate overloads create the tree and hand it to bind. bind resolves the
 * children by id and returns a binding only when all of them are found. Otherwise it throws with
 * the name of the missing id.
 */
package com.aliyun.player.alivcplayerexpand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.player.alivcplayerexpand.R;

public final class AlivcCheckListViewLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView checkListView;

    /**
     * Same object as rootView, taken from the root instead of found by id.
     */
    @NonNull
    public final RelativeLayout checkListViewLayout;

    @NonNull
    public final TextView tvCloseBottomCheck;

    private AlivcCheckListViewLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView checkListView, @NonNull RelativeLayout checkListViewLayout,
            @NonNull TextView tvCloseBottomCheck) {
        this.rootView = rootView;
        this.checkListView = checkListView;
        this.checkListViewLayout = checkListViewLayout;
        this.tvCloseBottomCheck = tvCloseBottomCheck;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlivcCheckListViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; with no parent given, the root's layout_ attributes are not converted
        // to LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlivcCheckListViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.alivc_check_list_view_layout, parent, false);
        // The view is added here, after inflation without attaching, so parent must be non-null
        // whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlivcCheckListViewLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The RecyclerView is looked up before the root is cast. A missing check_list_view is
            // therefore reported as a NullPointerException even when the root is also the wrong
            // type. A wrong root type with the list present fails with ClassCastException.
            id = R.id.check_list_view;
            RecyclerView checkListView = ViewBindings.findChildViewById(rootView, id);
            if (checkListView == null) {
                break missingId;
            }

            RelativeLayout checkListViewLayout = (RelativeLayout) rootView;

            // id is reassigned before this lookup so that, if only the close text is missing, the
            // message names tv_close_bottom_check and not check_list_view.
            id = R.id.tv_close_bottom_check;
            TextView tvCloseBottomCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvCloseBottomCheck == null) {
                break missingId;
            }

            return new AlivcCheckListViewLayoutBinding((RelativeLayout) rootView, checkListView,
                    checkListViewLayout, tvCloseBottomCheck);
        }
        // Only a break reaches this line, and id then holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

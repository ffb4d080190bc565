/*
 * Binds the long-press speed-up tip, a ConstraintLayout root with one required ImageView. inflate
 * builds the tree from the layout resource and hands its root to bind. bind returns the binding
 * only when iv_tips is found under the root, and otherwise throws with that id's resource name.
 */
package com.aliyun.player.alivcplayerexpand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.player.alivcplayerexpand.R;

/**
 * 长按倍速播放的
 */
public final class LayoutLongPressSpeedUpTipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTips;

    private LayoutLongPressSpeedUpTipBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ImageView ivTips) {
        this.rootView = rootView;
        this.ivTips = ivTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLongPressSpeedUpTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLongPressSpeedUpTipBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and attaching is done by addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_long_press_speed_up_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLongPressSpeedUpTipBinding bind(@NonNull View rootView) {
        // With a single lookup, a break always reports iv_tips.
        int id;
        missingId:
        {
            id = R.id.iv_tips;
            // Returns null when no view under rootView has this id or when rootView is not a
            // ViewGroup; a view of another class under the id throws ClassCastException.
            ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
            if (ivTips == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException.
            return new LayoutLongPressSpeedUpTipBinding((ConstraintLayout) rootView, ivTips);
        }
        // Resolves the numeric id to its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

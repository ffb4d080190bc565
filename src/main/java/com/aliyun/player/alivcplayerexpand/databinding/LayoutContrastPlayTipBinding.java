/*
 * Wraps the contrast-play tip layout, whose root LinearLayout is also the one exposed view. As a
 * result, getRoot and layoutContrastPlayTip hand back the same object. Both inflate overloads
 * build the tree from the layout resource and pass its root to bind, which creates the instance.
 */
package com.aliyun.player.alivcplayerexpand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aliyun.player.alivcplayerexpand.R;

/**
 * 对比播放tip的view
 */
public final class LayoutContrastPlayTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, because bind passes the root in for both constructor parameters.
     */
    @NonNull
    public final LinearLayout layoutContrastPlayTip;

    private LayoutContrastPlayTipBinding(@NonNull LinearLayout rootView,
                                         @NonNull LinearLayout layoutContrastPlayTip) {
        this.rootView = rootView;
        this.layoutContrastPlayTip = layoutContrastPlayTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutContrastPlayTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutContrastPlayTipBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params from it, and attaching
        // is left to addView below; attachToParent true with a null parent fails there with
        // NullPointerException.
        View root = inflater.inflate(R.layout.layout_contrast_play_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutContrastPlayTipBinding bind(@NonNull View rootView) {
        // An explicit check, since the NonNull annotation is not enforced at run time; the message
        // names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is not a LinearLayout.
        LinearLayout layoutContrastPlayTip = (LinearLayout) rootView;

        return new LayoutContrastPlayTipBinding((LinearLayout) rootView, layoutContrastPlayTip);
    }
}

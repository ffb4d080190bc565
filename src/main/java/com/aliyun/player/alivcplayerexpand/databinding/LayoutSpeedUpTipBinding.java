/*
 * Wraps the speed-up tip layout, whose root LinearLayout is itself the one exposed view. As a
 * result, getRoot and videoSpeedUpTip hand back the same object. inflate builds the tree from the
 * layout resource and passes its root to bind.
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
 * 倍速播放的view
 */
public final class LayoutSpeedUpTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, since bind passes the root in for both constructor parameters.
     */
    @NonNull
    public final LinearLayout videoSpeedUpTip;

    private LayoutSpeedUpTipBinding(@NonNull LinearLayout rootView,
                                    @NonNull LinearLayout videoSpeedUpTip) {
        this.rootView = rootView;
        this.videoSpeedUpTip = videoSpeedUpTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSpeedUpTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSpeedUpTipBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and attaching is done by addView, which throws
        // NullPointerException if attachToParent is true with a null parent.
        View root = inflater.inflate(R.layout.layout_speed_up_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSpeedUpTipBinding bind(@NonNull View rootView) {
        // An explicit check, since the NonNull annotation is not enforced at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is not a LinearLayout.
        LinearLayout videoSpeedUpTip = (LinearLayout) rootView;

        return new LayoutSpeedUpTipBinding((LinearLayout) rootView, videoSpeedUpTip);
    }
}

/*
 * Binds the list player layout built on a SurfaceRenderView, with a FrameLayout root holding that
 * render view and a play icon ImageView. inflate creates the tree from the layout resource and
 * passes its root to bind. bind finds both children by id and builds the binding, or throws naming
 * the first id that was not found.
 */
package com.aliyun.player.alivcplayerexpand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.player.alivcplayerexpand.R;
import com.aliyun.player.alivcplayerexpand.widget.SurfaceRenderView;

/**
 * 视频播放的view布局
 */
public final class LayoutListPlayerSurfaceViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivPlayIcon;

    /**
     * Found under the id list_player_surfaceview and cast to SurfaceRenderView by the lookup in
     * bind.
     */
    @NonNull
    public final SurfaceRenderView listPlayerSurfaceview;

    private LayoutListPlayerSurfaceViewBinding(@NonNull FrameLayout rootView,
                                               @NonNull ImageView ivPlayIcon,
                                               @NonNull SurfaceRenderView listPlayerSurfaceview) {
        this.rootView = rootView;
        this.ivPlayIcon = ivPlayIcon;
        this.listPlayerSurfaceview = listPlayerSurfaceview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutListPlayerSurfaceViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutListPlayerSurfaceViewBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // Attaching is done by addView below rather than by the inflater; attachToParent true with
        // a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.layout_list_player_surface_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutListPlayerSurfaceViewBinding bind(@NonNull View rootView) {
        // Tracks the current lookup's id, so that after a break the error names the child that was
        // missing.
        int id;
        missingId:
        {
            id = R.id.iv_play_icon;
            ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayIcon == null) {
                break missingId;
            }

            id = R.id.list_player_surfaceview;
            // The result is cast to SurfaceRenderView, so a view of another class under this id
            // throws ClassCastException instead of reaching the missing-view path.
            SurfaceRenderView listPlayerSurfaceview = ViewBindings.findChildViewById(rootView, id);
            if (listPlayerSurfaceview == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails at this cast, after both lookups have
            // succeeded.
            return new LayoutListPlayerSurfaceViewBinding((FrameLayout) rootView, ivPlayIcon,
                    listPlayerSurfaceview);
        }
        // Converts the numeric id into its resource name so the message points at the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

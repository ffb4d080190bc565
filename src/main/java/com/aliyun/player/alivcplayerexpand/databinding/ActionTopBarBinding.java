/*
 * Gives typed access to the views of the action_top_bar layout. Both inflate overloads create the
 * view tree and pass its root to bind, which finds the back image and the title text by id and
 * stores them with the root FrameLayout. The binding holds only these references, so callers set
 * text and listeners directly on the public fields.
 */
package com.aliyun.player.alivcplayerexpand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.player.alivcplayerexpand.R;

public final class ActionTopBarBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final FrameLayout layoutTop;

    @NonNull
    public final TextView tvTitle;

    private ActionTopBarBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
            @NonNull FrameLayout layoutTop, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.layoutTop = layoutTop;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionTopBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach the view; the next line does that, so when
        // attachToParent is true parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.action_top_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionTopBarBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block while id still holds the id just
        // searched, so the exception below names the first missing view; if iv_back is found but
        // tv_title is not, the message ends with the resource name of tv_title.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // layoutTop is the root itself, not a child, so it needs no lookup; the cast throws
            // ClassCastException when bind gets a view that is not a FrameLayout.
            FrameLayout layoutTop = (FrameLayout) rootView;

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActionTopBarBinding((FrameLayout) rootView, ivBack, layoutTop, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

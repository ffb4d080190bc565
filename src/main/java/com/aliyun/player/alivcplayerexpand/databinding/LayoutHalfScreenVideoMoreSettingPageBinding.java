/*
 * Binds the half-screen more-settings page, whose ConstraintLayout root holds a back ImageView, a
 * cancel TextView, a title TextView and a RecyclerView. inflate builds the tree from the layout
 * resource and passes its root to bind. bind finds each child by id in a fixed order and builds
 * the binding only after all four are found. Otherwise it throws with the resource name of the
 * first id that was missing.
 */
package com.aliyun.player.alivcplayerexpand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.player.alivcplayerexpand.R;

public final class LayoutHalfScreenVideoMoreSettingPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView halfScreenVideoMoreBack;

    @NonNull
    public final TextView videoMoreCancelTv;

    @NonNull
    public final TextView videoMoreSettingPageTitle;

    @NonNull
    public final RecyclerView videoPageSettingRcv;

    /**
     * Private and called only from bind after all four lookups succeed, so every field is
     * non-null.
     */
    private LayoutHalfScreenVideoMoreSettingPageBinding(@NonNull ConstraintLayout rootView,
                                                        @NonNull ImageView halfScreenVideoMoreBack,
                                                        @NonNull TextView videoMoreCancelTv,
                                                        @NonNull TextView videoMoreSettingPageTitle,
                                                        @NonNull RecyclerView videoPageSettingRcv) {
        this.rootView = rootView;
        this.halfScreenVideoMoreBack = halfScreenVideoMoreBack;
        this.videoMoreCancelTv = videoMoreCancelTv;
        this.videoMoreSettingPageTitle = videoMoreSettingPageTitle;
        this.videoPageSettingRcv = videoPageSettingRcv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHalfScreenVideoMoreSettingPageBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHalfScreenVideoMoreSettingPageBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done by addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_half_screen_video_more_setting_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHalfScreenVideoMoreSettingPageBinding bind(@NonNull View rootView) {
        // Records the id being looked up, so the error after the block names the child that broke
        // out.
        int id;
        missingId:
        {
            // Order matters for the error message: if the back image and the title are both
            // missing, only the back image's id is reported.
            id = R.id.half_screen_video_more_back;
            // Returns null when no view under rootView has this id or when rootView is not a
            // ViewGroup. A view of another class under the id throws ClassCastException instead.
            ImageView halfScreenVideoMoreBack = ViewBindings.findChildViewById(rootView, id);
            if (halfScreenVideoMoreBack == null) {
                break missingId;
            }

            id = R.id.video_more_cancel_tv;
            TextView videoMoreCancelTv = ViewBindings.findChildViewById(rootView, id);
            if (videoMoreCancelTv == null) {
                break missingId;
            }

            id = R.id.video_more_setting_page_title;
            TextView videoMoreSettingPageTitle = ViewBindings.findChildViewById(rootView, id);
            if (videoMoreSettingPageTitle == null) {
                break missingId;
            }

            id = R.id.video_page_setting_rcv;
            RecyclerView videoPageSettingRcv = ViewBindings.findChildViewById(rootView, id);
            if (videoPageSettingRcv == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all lookups, so a root of another class
            // fails here with ClassCastException.
            return new LayoutHalfScreenVideoMoreSettingPageBinding((ConstraintLayout) rootView,
                    halfScreenVideoMoreBack, videoMoreCancelTv, videoMoreSettingPageTitle,
                    videoPageSettingRcv);
        }
        // getResourceName converts the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to twelve views of the half-screen "more" panel, all under a
 * ConstraintLayout root: six TextViews, three ImageViews, two CheckBoxes and a plain divider View.
 * Both inflate overloads turn the layout resource into a view tree and pass its root to bind. bind
 * looks up each required child by id in a fixed order and builds the binding only after all of
 * them are found. If any lookup fails, bind stops at that child and throws with the resource name
 * of its id, so every field of a constructed instance is non-null. The constructor is private, so
 * bind is the only place instances are made.
 */
package com.aliyun.player.alivcplayerexpand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.player.alivcplayerexpand.R;

public final class LayoutHalfScreenVideoMoreBinding implements ViewBinding {
    /**
     * Root of the inflated tree, typed by the ConstraintLayout cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView backgroundPlaySettingTv;

    /**
     * Declared as plain View, so any view class found under this id passes the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final CheckBox videoMoreBackgroundPlaySettingBtn;

    @NonNull
    public final TextView videoMoreCancelTv;

    @NonNull
    public final CheckBox videoMoreListPlaySettingBtn;

    @NonNull
    public final TextView videoMoreListPlaySettingTv;

    @NonNull
    public final ImageView videoMoreVideoDamkun;

    @NonNull
    public final TextView videoMoreVideoDamkunTv;

    @NonNull
    public final ImageView videoMoreVideoDefinition;

    @NonNull
    public final TextView videoMoreVideoDefinitionTv;

    @NonNull
    public final ImageView videoMoreVideoSpeed;

    @NonNull
    public final TextView videoMoreVideoSpeedTv;

    /**
     * Reached only from bind after every lookup has succeeded, so none of these arguments is null.
     */
    private LayoutHalfScreenVideoMoreBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull TextView backgroundPlaySettingTv, @NonNull View divider,
                                             @NonNull CheckBox videoMoreBackgroundPlaySettingBtn,
                                             @NonNull TextView videoMoreCancelTv,
                                             @NonNull CheckBox videoMoreListPlaySettingBtn,
                                             @NonNull TextView videoMoreListPlaySettingTv,
                                             @NonNull ImageView videoMoreVideoDamkun,
                                             @NonNull TextView videoMoreVideoDamkunTv,
                                             @NonNull ImageView videoMoreVideoDefinition,
                                             @NonNull TextView videoMoreVideoDefinitionTv,
                                             @NonNull ImageView videoMoreVideoSpeed,
                                             @NonNull TextView videoMoreVideoSpeedTv) {
        this.rootView = rootView;
        this.backgroundPlaySettingTv = backgroundPlaySettingTv;
        this.divider = divider;
        this.videoMoreBackgroundPlaySettingBtn = videoMoreBackgroundPlaySettingBtn;
        this.videoMoreCancelTv = videoMoreCancelTv;
        this.videoMoreListPlaySettingBtn = videoMoreListPlaySettingBtn;
        this.videoMoreListPlaySettingTv = videoMoreListPlaySettingTv;
        this.videoMoreVideoDamkun = videoMoreVideoDamkun;
        this.videoMoreVideoDamkunTv = videoMoreVideoDamkunTv;
        this.videoMoreVideoDefinition = videoMoreVideoDefinition;
        this.videoMoreVideoDefinitionTv = videoMoreVideoDefinitionTv;
        this.videoMoreVideoSpeed = videoMoreVideoSpeed;
        this.videoMoreVideoSpeedTv = videoMoreVideoSpeedTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with no parent and no attaching, so the root gets no layout params from a
     * parent.
     */
    @NonNull
    public static LayoutHalfScreenVideoMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHalfScreenVideoMoreBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed to the inflater, and attaching happens through addView below, so
        // the layout params from the parent apply either way. attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_half_screen_video_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHalfScreenVideoMoreBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names exactly the child that
        // was not found.
        int id;
        // Each failed lookup breaks out to the error code after the block and skips the
        // constructor, while full success returns from inside the block.
        missingId:
        {
            // Lookups run in this order, and only the first missing child is reported: if both
            // divider and video_more_cancel_tv are absent, the message names divider.
            id = R.id.background_play_setting_tv;
            // findChildViewById searches the views under rootView, not rootView itself, and
            // returns null when none matches or when rootView is not a ViewGroup. A view of
            // another class under this id throws ClassCastException instead of breaking out.
            TextView backgroundPlaySettingTv = ViewBindings.findChildViewById(rootView, id);
            if (backgroundPlaySettingTv == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.video_more_background_play_setting_btn;
            CheckBox videoMoreBackgroundPlaySettingBtn = ViewBindings.findChildViewById(rootView, id);
            if (videoMoreBackgroundPlaySettingBtn == null) {
                break missingId;
            }

            id = R.id.video_more_cancel_tv;
            TextView videoMoreCancelTv = ViewBindings.findChildViewById(rootView, id);
            if (videoMoreCancelTv == null) {
                break missingId;
            }

            id = R.id.video_more_list_play_setting_btn;
            CheckBox videoMoreListPlaySettingBtn = ViewBindings.findChildViewById(rootView, id);
            if (videoMoreListPlaySettingBtn == null) {
                break missingId;
            }

            id = R.id.video_more_list_play_setting_tv;
            TextView videoMoreListPlaySettingTv = ViewBindings.findChildViewById(rootView, id);
            if (videoMoreListPlaySettingTv == null) {
                break missingId;
            }

            id = R.id.video_more_video_damkun;
            ImageView videoMoreVideoDamkun = ViewBindings.findChildViewById(rootView, id);
            if (videoMoreVideoDamkun == null) {
                break missingId;
            }

            id = R.id.video_more_video_damkun_tv;
            TextView videoMoreVideoDamkunTv = ViewBindings.findChildViewById(rootView, id);
            if (videoMoreVideoDamkunTv == null) {
                break missingId;
            }

            id = R.id.video_more_video_definition;
            ImageView videoMoreVideoDefinition = ViewBindings.findChildViewById(rootView, id);
            if (videoMoreVideoDefinition == null) {
                break missingId;
            }

            id = R.id.video_more_video_definition_tv;
            TextView videoMoreVideoDefinitionTv = ViewBindings.findChildViewById(rootView, id);
            if (videoMoreVideoDefinitionTv == null) {
                break missingId;
            }

            id = R.id.video_more_video_speed;
            ImageView videoMoreVideoSpeed = ViewBindings.findChildViewById(rootView, id);
            if (videoMoreVideoSpeed == null) {
                break missingId;
            }

            id = R.id.video_more_video_speed_tv;
            TextView videoMoreVideoSpeedTv = ViewBindings.findChildViewById(rootView, id);
            if (videoMoreVideoSpeedTv == null) {
                break missingId;
            }

            // The root cast comes after all lookups, so a root that is not a ConstraintLayout
            // fails here with ClassCastException even when every child is present.
            return new LayoutHalfScreenVideoMoreBinding((ConstraintLayout) rootView,
                    backgroundPlaySettingTv, divider, videoMoreBackgroundPlaySettingBtn,
                    videoMoreCancelTv, videoMoreListPlaySettingBtn, videoMoreListPlaySettingTv,
                    videoMoreVideoDamkun, videoMoreVideoDamkunTv, videoMoreVideoDefinition,
                    videoMoreVideoDefinitionTv, videoMoreVideoSpeed, videoMoreVideoSpeedTv);
        }
        // Turns the int id into its resource name, for example one ending in id/divider, so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks a required view surfaces here, at bind or inflate time, rather than
        // as a null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the alivc_dialog_danmaku_setting layout, a ScrollView containing three AppCompatSeekBars
 * and eight TextViews. The inflate overloads build the view tree and pass its root to bind. bind
 * resolves every child by id in a fixed order and stops at the first one that is missing. A
 * binding is built only after all eleven references are non-null. The class holds references only:
 * it sets no progress, text or listeners, so callers wire the seek bars to their value labels
 * themselves.
 */
package com.aliyun.player.alivcplayerexpand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.player.alivcplayerexpand.R;

public final class AlivcDialogDanmakuSettingBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; it is the ScrollView itself, not one of the
     * looked-up children.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * The three seek bars are found by id under the root; each has matching label and value
     * TextView fields below.
     */
    @NonNull
    public final AppCompatSeekBar seekAlpha;

    @NonNull
    public final AppCompatSeekBar seekRegion;

    @NonNull
    public final AppCompatSeekBar seekSpeed;

    @NonNull
    public final TextView tvActionTitle;

    @NonNull
    public final TextView tvAlpha;

    @NonNull
    public final TextView tvAlphaValue;

    /**
     * A TextView like the others; the binding gives it no click behaviour, so any action for it is
     * set by the caller.
     */
    @NonNull
    public final TextView tvDefault;

    @NonNull
    public final TextView tvRegion;

    @NonNull
    public final TextView tvRegionValue;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvSpeedValue;

    /**
     * Private so instances come only from bind, which passes a non-null reference for every field.
     */
    private AlivcDialogDanmakuSettingBinding(@NonNull ScrollView rootView,
            @NonNull AppCompatSeekBar seekAlpha, @NonNull AppCompatSeekBar seekRegion,
            @NonNull AppCompatSeekBar seekSpeed, @NonNull TextView tvActionTitle,
            @NonNull TextView tvAlpha, @NonNull TextView tvAlphaValue,
            @NonNull TextView tvDefault, @NonNull TextView tvRegion,
            @NonNull TextView tvRegionValue, @NonNull TextView tvSpeed,
            @NonNull TextView tvSpeedValue) {
        this.rootView = rootView;
        this.seekAlpha = seekAlpha;
        this.seekRegion = seekRegion;
        this.seekSpeed = seekSpeed;
        this.tvActionTitle = tvActionTitle;
        this.tvAlpha = tvAlpha;
        this.tvAlphaValue = tvAlphaValue;
        this.tvDefault = tvDefault;
        this.tvRegion = tvRegion;
        this.tvRegionValue = tvRegionValue;
        this.tvSpeed = tvSpeed;
        this.tvSpeedValue = tvSpeedValue;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static AlivcDialogDanmakuSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the tree is returned detached and the root's layout_ attributes
        // are not made into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlivcDialogDanmakuSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view; the manual addView below does, so a true
        // attachToParent with a null parent throws.
        View root = inflater.inflate(R.layout.alivc_dialog_danmaku_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlivcDialogDanmakuSettingBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, seek bars first, and each assigns id before searching. The
        // first null breaks out, so only the earliest missing view is reported. If seek_alpha and
        // tv_speed are both absent, the message names seek_alpha and tv_speed is never searched.
        missingId: {
            id = R.id.seek_alpha;
            AppCompatSeekBar seekAlpha = ViewBindings.findChildViewById(rootView, id);
            if (seekAlpha == null) {
                break missingId;
            }

            id = R.id.seek_region;
            AppCompatSeekBar seekRegion = ViewBindings.findChildViewById(rootView, id);
            if (seekRegion == null) {
                break missingId;
            }

            id = R.id.seek_speed;
            AppCompatSeekBar seekSpeed = ViewBindings.findChildViewById(rootView, id);
            if (seekSpeed == null) {
                break missingId;
            }

            id = R.id.tv_action_title;
            TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvActionTitle == null) {
                break missingId;
            }

            id = R.id.tv_alpha;
            TextView tvAlpha = ViewBindings.findChildViewById(rootView, id);
            if (tvAlpha == null) {
                break missingId;
            }

            id = R.id.tv_alpha_value;
            TextView tvAlphaValue = ViewBindings.findChildViewById(rootView, id);
            if (tvAlphaValue == null) {
                break missingId;
            }

            id = R.id.tv_default;
            TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
            if (tvDefault == null) {
                break missingId;
            }

            id = R.id.tv_region;
            TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
            if (tvRegion == null) {
                break missingId;
            }

            id = R.id.tv_region_value;
            TextView tvRegionValue = ViewBindings.findChildViewById(rootView, id);
            if (tvRegionValue == null) {
                break missingId;
            }

            id = R.id.tv_speed;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.tv_speed_value;
            TextView tvSpeedValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedValue == null) {
                break missingId;
            }

            // The ScrollView cast runs only after all eleven lookups succeed. A wrong root type
            // with every child present therefore surfaces as ClassCastException, not as the
            // missing-view error.
            return new AlivcDialogDanmakuSettingBinding((ScrollView) rootView, seekAlpha,
                    seekRegion, seekSpeed, tvActionTitle, tvAlpha, tvAlphaValue, tvDefault,
                    tvRegion, tvRegionValue, tvSpeed, tvSpeedValue);
        }
        // Reached only by a break; getResourceName converts the integer id held at that moment
        // into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package com.fenbevex.baselibmodule.utils.image.imageloader;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Glide的入口，返回 {@link GlideRequests}（由 {@link BaseLibAppGlideModule} 生成的API）
 */
public final class GlideApp {
    /**
     * GlideApp has only static methods and is never instantiated.
     */
    private GlideApp() {
    }

    /**
     * The request manager for the context; for an Activity it follows the Activity's lifecycle.
     * The cast holds because Glide builds its request managers with the app module's
     * GeneratedRequestManagerFactory.
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // If the @GlideModule class is removed, Glide hands back a plain RequestManager and this
        // cast throws ClassCastException.
        return (GlideRequests) Glide.with(context);
    }
}

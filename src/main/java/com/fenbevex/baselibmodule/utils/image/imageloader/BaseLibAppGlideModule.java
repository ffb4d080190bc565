package com.fenbevex.baselibmodule.utils.image.imageloader;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: its presence is what gives the generated API ({@link GlideApp},
 * {@link GlideRequests}, {@link GlideRequest}, {@link GlideOptions}) in this package. It keeps
 * Glide's default options and components.
 */
@GlideModule
public final class BaseLibAppGlideModule extends AppGlideModule {
}

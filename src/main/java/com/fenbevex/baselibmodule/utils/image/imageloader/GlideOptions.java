/*
 * Narrows the return types of RequestOptions so that chained apply and clone calls stay typed as
 * GlideOptions.
 */
package com.fenbevex.baselibmodule.utils.image.imageloader;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * {@link RequestOptions} 的扩展类，{@link GlideRequests} 保存的默认配置都是这个类型
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    @Override
    @NonNull
    @CheckResult
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        // The cast holds because super.apply returns this object or a clone of it, and both are
        // GlideOptions.
        return (GlideOptions) super.apply(options);
    }

    @Override
    @CheckResult
    public GlideOptions clone() {
        // super.clone keeps the runtime class, so the copy is still a GlideOptions.
        return (GlideOptions) super.clone();
    }
}

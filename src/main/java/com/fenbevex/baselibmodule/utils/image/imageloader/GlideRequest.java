/*
 * Wraps Glide's request builder so every chained option call keeps the static type GlideRequest<T>
 * instead of falling back to RequestBuilder, letting callers mix options and load models in any
 * order and still end at into(). Each override delegates to the superclass and casts the result.
 * That cast holds only while the superclass returns this same object or a copy of it, since a Java
 * clone keeps its runtime class. Instances come from the two package-private constructors:
 * GlideRequests.as creates fresh ones for a transcode type, and getDownloadOnlyRequest copies an
 * existing builder into a File-typed one. No state of its own is added; every option lives in the
 * superclass.
 */
package com.fenbevex.baselibmodule.utils.image.imageloader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * Glide的RequestBuilder的扩展类，链式调用的每个方法都返回GlideRequest
 */
public class GlideRequest<T> extends RequestBuilder<T> implements Cloneable {

    /**
     * Copies the settings of another builder, of any transcode type, into a new builder producing
     * transcodeClass; getDownloadOnlyRequest uses this to turn a request for T into a request for
     * File.
     */
    GlideRequest(Class<T> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Creates an empty builder bound to a Glide instance, its request manager and a context; being
     * package-private, it is reached from inside this package, as GlideRequests.as does.
     */
    GlideRequest(Glide glide, RequestManager requestManager, Class<T> transcodeClass,
                 Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Copies this builder's current state first and then layers DOWNLOAD_ONLY_OPTIONS on top, so
     * those options win over any conflicting ones already set here; apply is the override below,
     * so the result keeps the GlideRequest type.
     */
    @Override
    protected GlideRequest<File> getDownloadOnlyRequest() {
        return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * From here on the overrides add no behaviour: each returns what the superclass returns,
     * narrowed by a cast so the next chained call still sees GlideRequest methods.
     */
    @Override
    public GlideRequest<T> sizeMultiplier(float sizeMultiplier) {
        return (GlideRequest<T>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequest<T> useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideRequest<T>) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    public GlideRequest<T> useAnimationPool(boolean flag) {
        return (GlideRequest<T>) super.useAnimationPool(flag);
    }

    @Override
    public GlideRequest<T> onlyRetrieveFromCache(boolean flag) {
        return (GlideRequest<T>) super.onlyRetrieveFromCache(flag);
    }

    @Override
    public GlideRequest<T> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequest<T>) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequest<T> priority(Priority priority) {
        return (GlideRequest<T>) super.priority(priority);
    }

    @Override
    public GlideRequest<T> placeholder(Drawable drawable) {
        return (GlideRequest<T>) super.placeholder(drawable);
    }

    @Override
    public GlideRequest<T> placeholder(int resourceId) {
        return (GlideRequest<T>) super.placeholder(resourceId);
    }

    @Override
    public GlideRequest<T> fallback(Drawable drawable) {
        return (GlideRequest<T>) super.fallback(drawable);
    }

    @Override
    public GlideRequest<T> fallback(int resourceId) {
        return (GlideRequest<T>) super.fallback(resourceId);
    }

    @Override
    public GlideRequest<T> error(Drawable drawable) {
        return (GlideRequest<T>) super.error(drawable);
    }

    @Override
    public GlideRequest<T> error(int resourceId) {
        return (GlideRequest<T>) super.error(resourceId);
    }

    @Override
    public GlideRequest<T> theme(Resources.Theme theme) {
        return (GlideRequest<T>) super.theme(theme);
    }

    @Override
    public GlideRequest<T> skipMemoryCache(boolean skip) {
        return (GlideRequest<T>) super.skipMemoryCache(skip);
    }

    /**
     * Both values are pixel sizes passed straight to the superclass; the one-argument form below
     * uses its value for both width and height, e.g. override(200) asks for 200 by 200.
     */
    @Override
    public GlideRequest<T> override(int width, int height) {
        return (GlideRequest<T>) super.override(width, height);
    }

    @Override
    public GlideRequest<T> override(int size) {
        return (GlideRequest<T>) super.override(size);
    }

    @Override
    public GlideRequest<T> signature(Key key) {
        return (GlideRequest<T>) super.signature(key);
    }

    @Override
    public <Y> GlideRequest<T> set(Option<Y> option, Y value) {
        return (GlideRequest<T>) super.set(option, value);
    }

    @Override
    public GlideRequest<T> decode(Class<?> resourceClass) {
        return (GlideRequest<T>) super.decode(resourceClass);
    }

    @Override
    public GlideRequest<T> encodeFormat(Bitmap.CompressFormat format) {
        return (GlideRequest<T>) super.encodeFormat(format);
    }

    @Override
    public GlideRequest<T> encodeQuality(int quality) {
        return (GlideRequest<T>) super.encodeQuality(quality);
    }

    @Override
    public GlideRequest<T> frame(long frameTimeMicros) {
        return (GlideRequest<T>) super.frame(frameTimeMicros);
    }

    @Override
    public GlideRequest<T> format(DecodeFormat format) {
        return (GlideRequest<T>) super.format(format);
    }

    @Override
    public GlideRequest<T> disallowHardwareConfig() {
        return (GlideRequest<T>) super.disallowHardwareConfig();
    }

    @Override
    public GlideRequest<T> downsample(DownsampleStrategy strategy) {
        return (GlideRequest<T>) super.downsample(strategy);
    }

    @Override
    public GlideRequest<T> timeout(int timeoutMs) {
        return (GlideRequest<T>) super.timeout(timeoutMs);
    }

    @Override
    public GlideRequest<T> optionalCenterCrop() {
        return (GlideRequest<T>) super.optionalCenterCrop();
    }

    @Override
    public GlideRequest<T> centerCrop() {
        return (GlideRequest<T>) super.centerCrop();
    }

    @Override
    public GlideRequest<T> optionalFitCenter() {
        return (GlideRequest<T>) super.optionalFitCenter();
    }

    @Override
    public GlideRequest<T> fitCenter() {
        return (GlideRequest<T>) super.fitCenter();
    }

    @Override
    public GlideRequest<T> optionalCenterInside() {
        return (GlideRequest<T>) super.optionalCenterInside();
    }

    @Override
    public GlideRequest<T> centerInside() {
        return (GlideRequest<T>) super.centerInside();
    }

    @Override
    public GlideRequest<T> optionalCircleCrop() {
        return (GlideRequest<T>) super.optionalCircleCrop();
    }

    @Override
    public GlideRequest<T> circleCrop() {
        return (GlideRequest<T>) super.circleCrop();
    }

    @Override
    public GlideRequest<T> transform(Transformation<Bitmap> transformation) {
        return (GlideRequest<T>) super.transform(transformation);
    }

    @Override
    public GlideRequest<T> transform(Transformation<Bitmap>... transformations) {
        return (GlideRequest<T>) super.transform(transformations);
    }

    @Override
    @Deprecated
    public GlideRequest<T> transforms(Transformation<Bitmap>... transformations) {
        return (GlideRequest<T>) super.transforms(transformations);
    }

    @Override
    public GlideRequest<T> optionalTransform(Transformation<Bitmap> transformation) {
        return (GlideRequest<T>) super.optionalTransform(transformation);
    }

    @Override
    public <Y> GlideRequest<T> optionalTransform(Class<Y> resourceClass, Transformation<Y> transformation) {
        return (GlideRequest<T>) super.optionalTransform(resourceClass, transformation);
    }

    @Override
    public <Y> GlideRequest<T> transform(Class<Y> resourceClass, Transformation<Y> transformation) {
        return (GlideRequest<T>) super.transform(resourceClass, transformation);
    }

    @Override
    public GlideRequest<T> dontTransform() {
        return (GlideRequest<T>) super.dontTransform();
    }

    @Override
    public GlideRequest<T> dontAnimate() {
        return (GlideRequest<T>) super.dontAnimate();
    }

    @Override
    public GlideRequest<T> lock() {
        return (GlideRequest<T>) super.lock();
    }

    /**
     * The cast also covers the copies made once autoClone is in effect, because a clone of a
     * GlideRequest is itself a GlideRequest.
     */
    @Override
    public GlideRequest<T> autoClone() {
        return (GlideRequest<T>) super.autoClone();
    }

    /**
     * Merges the given options into this builder; getDownloadOnlyRequest and the ImageLoaderUtils
     * helpers go through this override so the merged result can keep chaining as a GlideRequest.
     */
    @Override
    public GlideRequest<T> apply(BaseRequestOptions<?> options) {
        return (GlideRequest<T>) super.apply(options);
    }

    @Override
    public GlideRequest<T> transition(TransitionOptions<?, ? super T> options) {
        return (GlideRequest<T>) super.transition(options);
    }

    /**
     * listener sets a single listener, replacing earlier ones, while addListener below adds
     * another without removing those already set.
     */
    @Override
    public GlideRequest<T> listener(RequestListener<T> listener) {
        return (GlideRequest<T>) super.listener(listener);
    }

    @Override
    public GlideRequest<T> addListener(RequestListener<T> listener) {
        return (GlideRequest<T>) super.addListener(listener);
    }

    @Override
    public GlideRequest<T> error(RequestBuilder<T> errorBuilder) {
        return (GlideRequest<T>) super.error(errorBuilder);
    }

    @Override
    public GlideRequest<T> error(Object model) {
        return (GlideRequest<T>) super.error(model);
    }

    @Override
    public GlideRequest<T> thumbnail(RequestBuilder<T> thumbnailRequest) {
        return (GlideRequest<T>) super.thumbnail(thumbnailRequest);
    }

    @Override
    @SafeVarargs
    public final GlideRequest<T> thumbnail(RequestBuilder<T>... thumbnails) {
        return (GlideRequest<T>) super.thumbnail(thumbnails);
    }

    @Override
    public GlideRequest<T> thumbnail(List<RequestBuilder<T>> thumbnails) {
        return (GlideRequest<T>) super.thumbnail(thumbnails);
    }

    @Override
    @Deprecated
    public GlideRequest<T> thumbnail(float sizeMultiplier) {
        return (GlideRequest<T>) super.thumbnail(sizeMultiplier);
    }

    /**
     * The load overloads differ only in the model type they accept; each sets the model on this
     * builder and returns it, and nothing is fetched until a later call such as into.
     */
    @Override
    public GlideRequest<T> load(Object model) {
        return (GlideRequest<T>) super.load(model);
    }

    @Override
    public GlideRequest<T> load(Bitmap bitmap) {
        return (GlideRequest<T>) super.load(bitmap);
    }

    @Override
    public GlideRequest<T> load(Drawable drawable) {
        return (GlideRequest<T>) super.load(drawable);
    }

    @Override
    public GlideRequest<T> load(String string) {
        return (GlideRequest<T>) super.load(string);
    }

    @Override
    public GlideRequest<T> load(Uri uri) {
        return (GlideRequest<T>) super.load(uri);
    }

    @Override
    public GlideRequest<T> load(File file) {
        return (GlideRequest<T>) super.load(file);
    }

    @Override
    public GlideRequest<T> load(Integer resourceId) {
        return (GlideRequest<T>) super.load(resourceId);
    }

    @Override
    @Deprecated
    public GlideRequest<T> load(URL url) {
        return (GlideRequest<T>) super.load(url);
    }

    @Override
    public GlideRequest<T> load(byte[] model) {
        return (GlideRequest<T>) super.load(model);
    }

    /**
     * Object.clone keeps the runtime class, so the copy returned by the superclass is a
     * GlideRequest and the cast holds.
     */
    @Override
    public GlideRequest<T> clone() {
        return (GlideRequest<T>) super.clone();
    }
}

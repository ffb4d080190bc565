/*
 * Static helpers that start a Glide load of one image into an ImageView through
 * GlideApp.with(context), each choosing a model type, a transition or caching rules. The URL
 * helpers share one flow: for a GIF URL, set ARGB_8888 decoding on the caller's options, then
 * build the request with or without those options, then call into. Each helper wraps its work in a
 * try/catch that prints and swallows any exception, so an exception thrown while building or
 * starting the request never reaches the caller. Nothing is kept between calls.
 */
package com.fenbevex.baselibmodule.utils.image.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.fenbevex.baseresmodule.R;

/**
 * Holds no state; every method is static and independent of the others.
 */
public class ImageLoaderUtils {

    /**
     * 加载网络图片
     * @param url      图片的网络路径
     * @param options  加载选项，可为null
     * @param context  上下文对象，可以是Activity\FragmentActivity
     * @param imageView 显示图片的控件
     */
    public static void loadImage(String url, RequestOptions options, Context context, ImageView imageView) {
        try {

            // The GIF test is on the raw string and is case-sensitive: pic.gif matches, while
            // pic.GIF or pic.gif?v=2 do not; a null or empty url skips the test, and with null
            // options nothing is set.
            if (!TextUtils.isEmpty(url) && url.endsWith(".gif")) {
                if (options != null) {
                    options.format(DecodeFormat.PREFER_ARGB_8888);
                }
            }

            // Options are applied only when given; the null branch adds no per-call options,
            // leaving the manager's defaults in force.
            if (options != null){
                GlideApp.with(context)
                        .load(url)
                        .apply(options)
                        .into(imageView);

            } else {
                GlideApp.with(context)
                        .load(url)
                        .into(imageView);
            }
        } catch (Exception e) {
            // Only exceptions thrown synchronously while building or starting the request land
            // here; they are printed and the method returns normally.
            e.printStackTrace();
        }
    }

    /**
     * 加载图片带crossFade过度效果
     * @param url      图片的网络路径
     * @param options  加载选项，可为null
     * @param context  上下文对象，可以是Activity\FragmentActivity
     * @param imageView 显示图片的控件
     */
    public static void loadImageCrossFade(String url, RequestOptions options, Context context, ImageView imageView) {
        try {
            // A new factory is built on every call; with cross-fade enabled the placeholder fades
            // out while the image fades in, instead of staying beneath it.
            DrawableCrossFadeFactory drawableCrossFadeFactory =
                    new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();

            if (!TextUtils.isEmpty(url) && url.endsWith(".gif")) {
                if (options != null) {
                    options.format(DecodeFormat.PREFER_ARGB_8888);
                }
            }

            // The transition is set on the builder before apply(options), and RequestOptions
            // carries no transition, so the cross-fade is used in both branches.
            if (options != null) {
                GlideApp.with(context)
                        .load(url)
                        .transition(DrawableTransitionOptions.withCrossFade(drawableCrossFadeFactory))
                        .apply(options)
                        .into(imageView);
            } else {
                GlideApp.with(context)
                        .load(url)
                        .transition(DrawableTransitionOptions.withCrossFade(drawableCrossFadeFactory))
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载图片带放缩动画
     * @param url      图片的网络路径
     * @param options  加载选项，可为null（为null时不带动画）
     * @param context  上下文对象，可以是Activity\FragmentActivity
     * @param imageView 显示图片的控件
     */
    public static void loadImageZoom(String url, RequestOptions options, Context context, ImageView imageView) {
        try {
            if (!TextUtils.isEmpty(url) && url.endsWith(".gif")) {
                if (options != null) {
                    options.format(DecodeFormat.PREFER_ARGB_8888);
                }
            }

            // The zoom animation is attached only in this branch; with null options the image
            // loads with no transition set here.
            if (options != null) {
                GlideApp.with(context)
                        .load(url)
                        .apply(options)
                        .transition(GenericTransitionOptions.with(R.anim.anim_image_zoom))
                        .into(imageView);
            } else {
                GlideApp.with(context)
                        .load(url)
                        .into(imageView);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载图片，不使用磁盘缓存和内存缓存
     * @param url      图片的网络路径
     * @param options  加载选项，可为null
     * @param context  上下文对象，可以是Activity\FragmentActivity
     * @param imageView 显示图片的控件
     */
    public static void loadAuthImage(String url, RequestOptions options, Context context, ImageView imageView) {
        try {
            if (!TextUtils.isEmpty(url) && url.endsWith(".gif")) {
                if (options != null) {
                    options.format(DecodeFormat.PREFER_ARGB_8888);
                }
            }

            // Caching is switched off after apply(options), so these calls override any cache
            // settings inside options; e.g. options carrying DiskCacheStrategy.ALL still end with
            // DiskCacheStrategy.NONE and the memory cache skipped.
            if (options != null) {
                GlideApp.with(context)
                        .load(url)
                        .apply(options)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(imageView);
            } else {
                GlideApp.with(context)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 加载本地Drawable
     *
     * @param drawable  要显示的Drawable
     * @param options   加载选项，可为null
     * @param context   上下文对象，可以是Activity\FragmentActivity
     * @param imageView 显示图片的控件
     */
    public static void loadImageDrawable(Drawable drawable, RequestOptions options, Context context, ImageView imageView) {
        // A Drawable or resource id is not a URL, so this helper and loadResourceDrawable skip the
        // GIF format step and pass options through unchanged.
        try {
            if (options != null) {
                GlideApp.with(context)
                        .load(drawable)
                        .apply(options)
                        .into(imageView);
            } else {
                GlideApp.with(context)
                        .load(drawable)
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 加载本地资源Drawable
     *
     * @param resourceId 资源id
     * @param options    加载选项，可为null
     * @param context   上下文对象，可以是Activity\FragmentActivity
     * @param imageView 显示图片的控件
     */
    public static void loadResourceDrawable(Integer resourceId, RequestOptions options, Context context, ImageView imageView) {
        try {
            // resourceId is boxed and may be null; it goes to the manager's nullable Integer load
            // overload as is.
            if (options != null) {
                GlideApp.with(context)
                        .load(resourceId)
                        .apply(options)
                        .into(imageView);
            } else {
                GlideApp.with(context)
                        .load(resourceId)
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

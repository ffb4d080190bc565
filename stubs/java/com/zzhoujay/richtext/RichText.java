// Stand-in for RichText (com.zzhoujay.richtext, not served here): renders HTML into a TextView with the framework's
// android.text.Html; each <img> is loaded by Glide into a drawable that re-lays the text out when ready, goes through
// the ImageFixCallback (init, loading, size ready, ready or failure) and, with an imageClick listener, is clickable.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zzhoujay.richtext.callback.ImageFixCallback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class RichText {

    /** The rendering each TextView shows now: a new into() or recycle() stops its image loads. */
    private static final Map<TextView, RichText> RENDERED = new WeakHashMap<>();

    private final RichTextConfig config;
    private final WeakReference<TextView> textViewRef;
    private final List<String> imageUrls = new ArrayList<>();
    private final List<ImageDrawable> pending = new ArrayList<>();
    private final List<CustomTarget<Drawable>> targets = new ArrayList<>();
    private RequestManager requestManager;
    private boolean cleared;

    RichText(RichTextConfig config, TextView textView) {
        this.config = config;
        this.textViewRef = new WeakReference<>(textView);
    }

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    /** Images are cached by Glide (its disk cache lives in the app's cache dir); this makes sure that dir exists. */
    public static void initCacheDir(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir != null && !cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    /** Stops every image load still running for rendered texts. */
    public static void recycle() {
        List<RichText> all;
        synchronized (RENDERED) {
            all = new ArrayList<>(RENDERED.values());
            RENDERED.clear();
        }
        for (RichText richText : all) {
            richText.clear();
        }
    }

    void render() {
        TextView textView = textViewRef.get();
        if (textView == null) {
            return;
        }
        RichText previous;
        synchronized (RENDERED) {
            previous = RENDERED.put(textView, this);
        }
        if (previous != null && previous != this) {
            previous.clear();
        }
        String html = config.source == null ? "" : config.source;
        Spanned spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, this::getDrawable, null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        if (config.onImageClickListener != null) {
            ImageSpan[] imageSpans = text.getSpans(0, text.length(), ImageSpan.class);
            final List<String> urls = Collections.unmodifiableList(new ArrayList<>(imageUrls));
            for (ImageSpan imageSpan : imageSpans) {
                if (!(imageSpan.getDrawable() instanceof ImageDrawable)) {
                    continue;
                }
                final int index = ((ImageDrawable) imageSpan.getDrawable()).holder.getPosition();
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        config.onImageClickListener.imageClicked(urls, index);
                    }
                }, text.getSpanStart(imageSpan), text.getSpanEnd(imageSpan), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(text);
        loadImages(textView);
    }

    /** Html's ImageGetter: one drawable per <img>, in document order; filled in once Glide has the image. */
    private Drawable getDrawable(String source) {
        ImageHolder holder = new ImageHolder(source, imageUrls.size());
        imageUrls.add(source);
        ImageDrawable drawable = new ImageDrawable(holder);
        pending.add(drawable);
        return drawable;
    }

    private void loadImages(TextView textView) {
        ImageFixCallback fix = config.imageFixCallback;
        for (ImageDrawable drawable : pending) {
            ImageHolder holder = drawable.holder;
            if (fix != null) {
                fix.onInit(holder);
                fix.onLoading(holder);
            }
            if (TextUtils.isEmpty(holder.getSource())) {
                failed(holder, new IllegalArgumentException("<img> without src"));
                continue;
            }
            CustomTarget<Drawable> target = new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (!cleared) {
                        imageReady(drawable, resource);
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    if (!cleared) {
                        failed(holder, new Exception("Image could not be loaded: " + holder.getSource()));
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    drawable.setImage(null);
                }
            };
            try {
                if (requestManager == null) {
                    requestManager = Glide.with(textView);
                }
                targets.add(target);
                requestManager.load(holder.getSource()).into(target);
            } catch (RuntimeException e) {
                targets.remove(target);
                failed(holder, e);
            }
        }
        pending.clear();
    }

    private void imageReady(ImageDrawable drawable, Drawable image) {
        TextView textView = textViewRef.get();
        if (textView == null) {
            return;
        }
        ImageHolder holder = drawable.holder;
        int imageWidth = Math.max(image.getIntrinsicWidth(), 0);
        int imageHeight = Math.max(image.getIntrinsicHeight(), 0);
        if (config.imageFixCallback != null) {
            config.imageFixCallback.onSizeReady(holder, imageWidth, imageHeight,
                    new ImageHolder.SizeHolder(imageWidth, imageHeight));
        }
        int width = holder.getWidth();
        int height = holder.getHeight();
        if (width <= 0 && height <= 0) {
            width = imageWidth;
            height = imageHeight;
        } else if (height <= 0) {
            height = imageWidth > 0 ? Math.round((float) width * imageHeight / imageWidth) : imageHeight;
        } else if (width <= 0) {
            width = imageHeight > 0 ? Math.round((float) height * imageWidth / imageHeight) : imageWidth;
        }
        if (holder.getScaleType() == ImageHolder.ScaleType.center_inside && imageWidth > 0 && imageHeight > 0) {
            float scale = Math.min(1f, Math.min((float) width / imageWidth, (float) height / imageHeight));
            width = Math.round(imageWidth * scale);
            height = Math.round(imageHeight * scale);
        }
        int available = textView.getWidth() - textView.getTotalPaddingLeft() - textView.getTotalPaddingRight();
        if (config.autoFix && available > 0 && width > available) {
            height = Math.round((float) height * available / width);
            width = available;
        }
        image.setBounds(0, 0, width, height);
        drawable.setBounds(0, 0, width, height);
        drawable.setImage(image);
        if (image instanceof Animatable && !config.loadGifOnly) {
            ((Animatable) image).start();
        }
        // the spans' sizes changed: lay the text out again
        textView.setText(textView.getText());
        if (config.imageFixCallback != null) {
            config.imageFixCallback.onImageReady(holder, width, height);
        }
    }

    private void failed(ImageHolder holder, Exception e) {
        if (config.imageFixCallback != null) {
            config.imageFixCallback.onFailure(holder, e);
        }
    }

    private void clear() {
        cleared = true;
        if (requestManager != null) {
            for (CustomTarget<Drawable> target : targets) {
                try {
                    requestManager.clear(target);
                } catch (RuntimeException ignored) {
                    // the page that started the load is gone already
                }
            }
        }
        targets.clear();
    }

    /** The drawable an ImageSpan holds: empty until the image is loaded, then draws it and passes on its frames. */
    private final class ImageDrawable extends Drawable implements Drawable.Callback {
        final ImageHolder holder;
        private Drawable image;

        ImageDrawable(ImageHolder holder) {
            this.holder = holder;
            setBounds(0, 0, 0, 0);
        }

        void setImage(Drawable image) {
            if (this.image != null) {
                this.image.setCallback(null);
            }
            this.image = image;
            if (image != null) {
                image.setCallback(this);
            }
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            if (image != null) {
                image.setAlpha(alpha);
            }
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            if (image != null) {
                image.setColorFilter(colorFilter);
            }
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public void invalidateDrawable(@NonNull Drawable who) {
            TextView textView = textViewRef.get();
            if (textView != null) {
                textView.invalidate();
            }
        }

        @Override
        public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
            new Handler(Looper.getMainLooper()).postAtTime(what, who, when);
        }

        @Override
        public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
            new Handler(Looper.getMainLooper()).removeCallbacks(what, who);
        }
    }
}

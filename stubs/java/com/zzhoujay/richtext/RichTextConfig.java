// Stand-in for RichText's (com.zzhoujay.richtext, not served here) configuration: RichText.from(html) hands out a
// RichTextConfigBuild, the calls below set it up, into(textView) renders.
package com.zzhoujay.richtext;

import android.widget.TextView;

import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;

public class RichTextConfig {

    final String source;
    final boolean autoFix;
    final boolean loadGifOnly;
    final OnImageClickListener onImageClickListener;
    final ImageFixCallback imageFixCallback;

    private RichTextConfig(RichTextConfigBuild build) {
        source = build.source;
        autoFix = build.autoFix;
        loadGifOnly = build.loadGifOnly;
        onImageClickListener = build.onImageClickListener;
        imageFixCallback = build.imageFixCallback;
    }

    public static class RichTextConfigBuild {
        private final String source;
        private boolean autoFix = true;
        private boolean loadGifOnly;
        private OnImageClickListener onImageClickListener;
        private ImageFixCallback imageFixCallback;

        RichTextConfigBuild(String source) {
            this.source = source;
        }

        /** true (the default): images wider than the TextView are shrunk to its width. */
        public RichTextConfigBuild autoFix(boolean autoFix) {
            this.autoFix = autoFix;
            return this;
        }

        /** true: a GIF is shown as its first frame only; false: GIFs play. */
        public RichTextConfigBuild loadGifOnly(boolean loadGifOnly) {
            this.loadGifOnly = loadGifOnly;
            return this;
        }

        /** Makes the images clickable; a tap reports all image urls and the tapped one's index. */
        public RichTextConfigBuild imageClick(OnImageClickListener onImageClickListener) {
            this.onImageClickListener = onImageClickListener;
            return this;
        }

        public RichTextConfigBuild fix(ImageFixCallback imageFixCallback) {
            this.imageFixCallback = imageFixCallback;
            return this;
        }

        public RichText into(TextView textView) {
            RichText richText = new RichText(new RichTextConfig(this), textView);
            richText.render();
            return richText;
        }
    }
}

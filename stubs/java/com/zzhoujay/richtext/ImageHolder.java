// Stand-in for RichText's (com.zzhoujay.richtext, not served here) ImageHolder: one <img> of the rendered text, with
// the size and scale type it is drawn at (set by ImageFixCallback.onSizeReady; 0 = the image's own size).
package com.zzhoujay.richtext;

public class ImageHolder {

    public enum ScaleType {
        /** stretched to exactly width x height */
        fit_xy,
        /** shrunk, keeping its proportions, to fit inside width x height; never enlarged */
        center_inside
    }

    /** The loaded image's own size, as handed to onSizeReady. */
    public static class SizeHolder {
        final int width;
        final int height;

        SizeHolder(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private final String source;
    private final int position;
    private int width;
    private int height;
    private ScaleType scaleType;

    ImageHolder(String source, int position) {
        this.source = source;
        this.position = position;
    }

    public String getSource() {
        return source;
    }

    public int getPosition() {
        return position;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}

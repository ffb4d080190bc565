/*
 * Draws an opaque white background tiled with the logo text in light grey #EFEFEF at size 58,
 * turned 24 degrees counter-clockwise about the canvas origin. The staggered layout matches the
 * other watermark drawables: ten height-based rows, and alternate rows offset by one text width.
 */
package com.fenbevex.baselibmodule.widget.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class WaterMarkBackgroundTransparent extends Drawable {

    private Paint paint;
    private String logo;

    public WaterMarkBackgroundTransparent(String logo) {
        paint = new Paint();
        this.logo = logo;
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void draw(Canvas canvas) {
        int imgWidth = getBounds().right;
        int imgHeight = getBounds().bottom;
        canvas.drawColor(Color.parseColor("#FFFFFFFF"));
        paint.setColor(Color.parseColor("#FFefefef"));
        paint.setAntiAlias(true);
        paint.setTextSize(58);
        canvas.save(); // 把当前画布的状态进行保存,后面马上进行恢复

        // The turn is about the top-left origin, not the centre. The restore call at the end
        // undoes it along with the other saved state.
        canvas.rotate(-24);
        float textWidth = paint.measureText(logo);// 计算绘制字符串需要的空间

        int index = 0;
        int sumNum =10;
        // 行距或文字宽度为0时无法推进,跳过绘制
        if (imgHeight / sumNum > 0 && textWidth > 0) {
            // For example, a bottom of 1000 gives rows at y = 100, 200, … 1000. Within a row,
            // copies are spaced two text widths apart. Odd rows start one text width later, so
            // each copy lands under the gap between two copies in the row above.
            for (int y = imgHeight / sumNum; y <= imgHeight; y += imgHeight / sumNum) {
                float x = -imgWidth; // 偏移量
                float offset = textWidth * ((index % 2));// 奇偶交错偏移
                index++;
                x += offset;
                while (x < imgWidth) { // 屏幕宽度递增偏移量
                    canvas.drawText(logo, x, y, paint);
                    offset = 2 * textWidth;// 每次偏移两倍纹理宽度距离
                    x += offset;
                }
            }
        }
        canvas.restore();
    }
}

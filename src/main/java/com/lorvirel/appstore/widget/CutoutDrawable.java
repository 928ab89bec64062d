/*
 * Wraps another drawable and draws it with a region cut out, either a circle or a rounded
 * rectangle given in canvas coordinates. The content is drawn into an offscreen layer whose paint
 * carries the mask color, and the hole path is then erased with CLEAR mode so whatever lies
 * beneath shows through. Alpha and color filter calls go straight to the wrapped drawable.
 */
package com.lorvirel.appstore.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CutoutDrawable extends Drawable {
    private Drawable content;
    private Path holePath = new Path(); //无效区域
    private Paint paint = new Paint(); //无效区域画笔
    private int cornerRadius =13;
    private Paint clearPaint;
    private int maskColor = Color.parseColor("#B2000000");
    private boolean isCircle = false;

    public CutoutDrawable(@NonNull Drawable content) {
        this.content = content;
        this.clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public CutoutDrawable(
            @NonNull Drawable content, int x, int y, int holeRadius, int maskColor, int cornerRadius) {
        // The circle is centered at (x, y) with radius holeRadius, in the coordinates the canvas
        // uses at draw time, not relative to the drawable's bounds.
        this(content);
        this.maskColor = maskColor;
        this.isCircle = true;
        holePath.addCircle(x, y, holeRadius, Path.Direction.CW);
        this.cornerRadius = cornerRadius;
    }

    /**
     * 设置双层嵌套的图片
     *
     * @param content 原图
     * @param left    无效区域的左边界
     * @param top     无效区域的顶部边界
     * @param right   无效区域的右边界
     * @param bottom  无效区域的底部边界
     */
    public CutoutDrawable(@NonNull Drawable content, int left, int top, int right, int bottom,float radius,int maskColor) {
        // The rectangle's corners use the same radius on both axes.
        this(content);
        this.maskColor = maskColor;
        RectF holeRect = new RectF(left, top, right, bottom);
        holePath.addRoundRect(holeRect,radius,radius, Path.Direction.CW);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // saveLayer applies this paint's alpha when the layer is composited back, so the alpha
        // channel of maskColor sets how opaque the whole result is.
        clearPaint.setColor(maskColor);
        content.setBounds(getBounds());

        if (holePath != null && !holePath.isEmpty()) {
            // Erasing inside a separate layer removes only the content's pixels, not what was
            // already drawn on the canvas below.
            int layerId = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), clearPaint, Canvas.ALL_SAVE_FLAG);
            content.draw(canvas);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawPath(holePath, clearPaint);
            // The Xfermode is reset so the same paint can serve as the layer paint on the next
            // draw without CLEAR mode.
            clearPaint.setXfermode(null);
            canvas.restoreToCount(layerId);
        } else {
            content.draw(canvas);
        }
        // This sets the wrapped drawable's alpha to 204 after each draw, so it takes effect from
        // the next draw onward and replaces any alpha a caller set.
        setAlpha(204);
    }

    @Override
    public void setAlpha(int alpha) {
        content.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        content.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Cleared pixels leave the result partly transparent, whatever the content's own opacity.
        if (holePath != null && !holePath.isEmpty()) {
            return PixelFormat.TRANSLUCENT;
        }
        return content.getOpacity();
    }
}

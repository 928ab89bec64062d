/*
 * Draws a fixed string with a 36-pixel anti-aliased paint, centered in its bounds, and reports the
 * text's measured width and its text size as the intrinsic size. setBounds keeps a float copy of
 * the bounds for draw to use.
 */
package com.lorvirel.appstore.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.lorvirel.appstore.utils.ext.ContextWrapperKt;
import com.lanbefen.appstore.R;

public final class TextPlaceholderDrawable extends Drawable {

    private final String text;

    private final Paint textPaint;

    private final RectF bounds;

    public TextPlaceholderDrawable(String text) {
        this.text = text;
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.bounds = new RectF();

        textPaint.setColor(ContextWrapperKt.getResources(this).getColor(R.color.white_50));
        textPaint.setTextSize(36f);
    }

    @Override
    public void draw(Canvas canvas) {
        // X is the bounds center minus half the measured width, and the baseline is the center
        // plus half the text size. Example: bounds 0,0,200,100 with text 80 wide give x = 100 - 40
        // = 60 and baseline y = 50 + 18 = 68.
        canvas.drawText(text,
                bounds.centerX() - getIntrinsicWidth() / 2,
                bounds.centerY() + getIntrinsicHeight() / 2,
                textPaint);
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) textPaint.getTextSize();
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) textPaint.measureText(text);
    }

    @Override
    public int getOpacity() {
        // Only the glyphs are painted and everything around them is left untouched, so the
        // drawable reports itself as translucent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);

        bounds.set(left, top, right, bottom);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        textPaint.setColorFilter(colorFilter);
    }

}

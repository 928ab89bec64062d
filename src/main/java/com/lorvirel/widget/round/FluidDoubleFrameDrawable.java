/*
 * Stacks two rounded frames in a LayerDrawable: a flowing gradient frame that fills the bounds
 * and, drawn over it, a thin black stroke inset by a fixed margin. Drawing, alpha, colour filter,
 * bounds and opacity all go directly to that LayerDrawable. startFluid and cancelFluid drive the
 * inner gradient frame.
 */
package com.lorvirel.widget.round;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

import androidx.annotation.Keep;

@Keep
public final class FluidDoubleFrameDrawable extends Drawable {

    private float                   radius;
    /**
     * Width in pixels of the black GradientDrawable stroke.
     */
    private int                     layerStrokeWith;
    private int                     layerDrawableItemMargin;
    private float                   childStrokeWith;
    private long                    duration;
    /**
     * Created without an outer drawable; startFluid links it back to this one.
     */
    private FluidColorfulFrameDrawable fluidColorfulFrameDrawable;
    private LayerDrawable    layerDrawable;
    private ShimmerView stubView;

    public FluidDoubleFrameDrawable() {
        this(20.0f, 2, 5, 5.0f, 3000L, null);
    }

    public FluidDoubleFrameDrawable(float radius,
                                    int   layerStrokeWith,
                                    int   layerDrawableItemMargin,
                                    float childStrokeWith,
                                    long duration,
                                    ShimmerView stubView) {
        this.radius = radius;
        this.layerStrokeWith = layerStrokeWith;
        this.layerDrawableItemMargin = layerDrawableItemMargin;
        this.childStrokeWith = childStrokeWith;
        this.duration = duration;
        this.stubView = stubView;
        GradientDrawable defaultFrameDrawable = new GradientDrawable();
        defaultFrameDrawable.setColor(Color.TRANSPARENT);
        defaultFrameDrawable.setShape(GradientDrawable.RECTANGLE);
        // The fill is transparent, so only the black stroke of the outer frame shows over the
        // gradient frame.
        defaultFrameDrawable.setStroke(layerStrokeWith,  Color.BLACK);
        defaultFrameDrawable.setCornerRadius(radius);
        fluidColorfulFrameDrawable = new FluidColorfulFrameDrawable(childStrokeWith,radius, duration,this.stubView, null);
        // Index 0 draws first, so the black frame is painted on top of the gradient frame.
        layerDrawable = new LayerDrawable(
                new Drawable[]{fluidColorfulFrameDrawable, defaultFrameDrawable}
        );
        layerDrawable.setLayerInset(0, 0, 0, 0, 0);
        // Example: with 0,0,200,100 bounds and the default margin of 5, the black frame occupies
        // 5,5 to 195,95.
        layerDrawable.setLayerInset(
                1,
                layerDrawableItemMargin,
                layerDrawableItemMargin,
                layerDrawableItemMargin,
                layerDrawableItemMargin
        );
    }

    /**
     * 开始动画
     */
    public final void startFluid() {
        // This link has to be made before starting, so that every rotation step also invalidates
        // this outer drawable.
        fluidColorfulFrameDrawable.setLayerDrawable(this);
        fluidColorfulFrameDrawable.startFluid();
    }

    /**
     * 停止动画
     */
    public final void cancelFluid() {
        fluidColorfulFrameDrawable.cancelFluid();
    }

    @Override public void draw(Canvas canvas) {
        layerDrawable.draw(canvas);
    }

    @Override public void setAlpha(int alpha) {
        layerDrawable.setAlpha(alpha);
    }

    @Override public void setColorFilter(ColorFilter colorFilter) {
        layerDrawable.setColorFilter(colorFilter);
    }

    @Override public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // LayerDrawable applies each layer's inset and passes the resulting bounds on to its
        // children.
        layerDrawable.setBounds(left, top, right, bottom);
    }

    @Override public int getOpacity() {
        return layerDrawable.getOpacity();
    }
}

/*
 * Draws a rounded-rectangle outline with a white stroke and, while flowing, turns a sweep gradient
 * around the frame so a bright band seems to travel along it. startFluid installs the gradient and
 * starts an endless animator that drives setDegree from 0 to 360. Each draw then rotates the
 * shader's local matrix by that degree around the bounds centre. When a ShimmerView is given, a
 * second endless animator pulses its alpha at the same time. cancelFluid removes the shader and
 * stops both animators, which leaves the plain white stroke.
 */
package com.lorvirel.widget.round;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Keep;

/**
 * Kept from shrinking because ObjectAnimator finds setDegree by reflection from the property name
 * "degree".
 */
@Keep
public final class FluidColorfulFrameDrawable extends Drawable {
    /**
     * Current rotation of the gradient in degrees, from 0 to 360, written by the flow animator
     * through setDegree.
     */
    private float  degree;
    private long   animDuration;
    private Paint    paint;
    private int[]    colors;
    private float[]  positions;
    /**
     * Bounds exactly as passed to setBounds; their centre is the pivot for both the sweep gradient
     * and its rotation.
     */
    private RectF    bounds; // 用于shader
    /**
     * Stroke rectangle, measured from 0,0 and inset by half the stroke width so the whole stroke
     * lies inside the drawable.
     */
    private RectF rectF;
    private float defaultStrokeWidth;
    private float defaultRadius;
    private Matrix      mtx;
    private ObjectAnimator fluidAnim;
    private ObjectAnimator alphaAnim;
    private ShimmerView stubView;
    /**
     * Outer drawable that is also invalidated on each rotation step; null until setLayerDrawable
     * is called.
     */
    private FluidDoubleFrameDrawable layerDrawable;

    public FluidColorfulFrameDrawable() {
        this(5.0f, 20.0f, 3000L, null, null);
    }

    public void setDegree(float degree) {
        this.degree = degree;
        // The outer drawable never registers itself as a callback of its LayerDrawable, so
        // invalidating this inner drawable alone does not reach the outer host; the second call
        // makes that host redraw.
        invalidateSelf();
        if(layerDrawable != null){
            layerDrawable.invalidateSelf();
        }
    }

    public FluidColorfulFrameDrawable(float defaultStrokeWidth, float defaultRadius, long animDuration, ShimmerView stubView, FluidDoubleFrameDrawable layerDrawable) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();
        rectF = new RectF();
        this.defaultStrokeWidth = defaultStrokeWidth;
        this.defaultRadius = defaultRadius;
        this.animDuration = animDuration;
        this.stubView = stubView;
        this.layerDrawable = layerDrawable;
        mtx = new Matrix();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.defaultStrokeWidth);
        // Opaque white at 20% of the sweep blends into translucent white at 80%; the end colours
        // hold before and after those stops.
        colors = new int[]{0xffffffff, 0xccffffff};
        positions = new float[]{0.2f, 0.8f};
    }

    /**
     * 停止流动
     */
    public final void cancelFluid() {
        // Without a shader the paint falls back to its solid white colour.
        paint.setShader(null);
        if (fluidAnim != null) {
            fluidAnim.cancel();
        }
        if (alphaAnim != null) {
            alphaAnim.cancel();
        }
    }

    @Override public void draw(Canvas canvas) {
        mtx.reset();
        // With the default 3000 ms duration and linear timing, degree is 90 at 750 ms, so the
        // gradient has turned a quarter of the way around the centre.
        mtx.setRotate(degree, (bounds.centerX()), (bounds.centerY()));
        // The shader is null before startFluid and after cancelFluid; in those states the stroke
        // is drawn without rotation.
        if (paint.getShader() != null) {
            paint.getShader().setLocalMatrix(mtx);
        }
        canvas.drawRoundRect(rectF, defaultRadius,defaultRadius, paint);
    }

    @Override public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        bounds.set(left, top, right, bottom);
        // Example: a stroke of 5 on 100 by 60 bounds gives a rectangle from 2.5,2.5 to 97.5,57.5.
        rectF.left = defaultStrokeWidth/2;
        rectF.top = defaultStrokeWidth/2;
        rectF.right = bounds.width() - defaultStrokeWidth/2;
        rectF.bottom = bounds.height() - defaultStrokeWidth/2;

    }

    public final FluidDoubleFrameDrawable getLayerDrawable() {
        return layerDrawable;
    }

    @SuppressLint("ObjectAnimatorBinding")
    public final void startFluid() {
        // The gradient is built from the current bounds, so setBounds must already have run; each
        // start creates a new shader.
        paint.setShader(
                new SweepGradient(bounds.centerX(), bounds.centerY(), colors, positions)
        );
        // Both animators are created once and reused by later starts, after cancelFluid too.
        if (fluidAnim == null) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "degree", 0f, 360f);
            objectAnimator.setDuration(animDuration);
            objectAnimator.setInterpolator(new LinearInterpolator());
            // Repeats until cancelFluid.
            objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
            fluidAnim = objectAnimator;
        }
        if (alphaAnim == null){
            if(stubView != null) {
                // The alpha pulse runs 1 to 0.5 and back to 1 each second. Its timing is
                // independent of the rotation duration.
                ObjectAnimator anim = ObjectAnimator.ofFloat(stubView,"alpha", 1f,0.5f,1f);
                anim.setDuration(1000L);
                anim.setInterpolator(new LinearInterpolator());
                anim.setRepeatCount(ValueAnimator.INFINITE);
                alphaAnim = anim;
            }
        }
        if (alphaAnim != null){
            alphaAnim.start();
        }
        if (fluidAnim != null) {
            fluidAnim.start();
        }
    }

    public final void setLayerDrawable(FluidDoubleFrameDrawable layerDrawable) {
        this.layerDrawable = layerDrawable;
    }
}

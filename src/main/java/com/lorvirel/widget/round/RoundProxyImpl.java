/*
 * Adds rounded corners, a focus border, focus and normal background colours, and focus zoom to any
 * View whose events and drawing are forwarded here. Layer style 1 opens an offscreen layer before
 * the children draw. Afterwards it draws an opaque shape in DST_OUT mode over each corner, which
 * erases those corners, and then restores the layer. When the border flag is set, a stroke is
 * drawn around a rectangle inset by half its width. The stroke is transparent until focus sets it
 * to the focus border colour. Focus changes reach a ShimmerView that is found, or inflated from a
 * stub, on demand, then swap backgrounds and start the zoom.
 */
package com.lorvirel.widget.round;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirel.widget.R;

public class RoundProxyImpl {
    /**
     * The four corner radii fall back to the general round attribute when not set on their own,
     * and they never change after construction.
     */
    private final float topLeftRadius;
    private final float topRightRadius;
    private final float bottomLeftRadius;
    private final float bottomRightRadius;
    private       float mCornerRadius;
    private final int     zoomIndex;
    private final boolean mSpecialFocus;
    private final boolean mScale;
    /**
     * -1 marks an unset colour, so opaque white, which is also -1 as an int, counts as unset.
     */
    private       int     mNormalColor      = -1;
    private       int     mFocusColor       = -1;
    /**
     * 1 selects the layer-based corner masking; any other value skips it.
     */
    private       int     layerStyle;
    private       Paint   roundPaint;
    private       Paint   mBorderPaint;
    private       int     mBorderColor      = Color.TRANSPARENT;
    private       int     mFocusBorderColor;
    private       float   mBorderWidth;
    private       boolean mIsBorder;
    private       boolean mWrapFocusSize;
    private       View    view;
    private       Paint   imagePaint;
    private       RectF   roundLayer;
    private       GradientDrawable  mNormalColorDrawable;
    private       GradientDrawable  mFocusColorDrawable;
    private       boolean           interceptFocusScale;
    private       RectF             mRoundRect;
    private       Path              mRoundPath;
    private       ShimmerView       mShimmerView;
    private       FocusZoom         focusHighlight;

    public RoundProxyImpl(View view,@NonNull Context context, @Nullable AttributeSet attrs) {
        this.view = view;
        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.RoundConstraintLayout);
        mCornerRadius = array.getDimension(R.styleable.RoundConstraintLayout_round,0);
        topLeftRadius = array.getDimension(R.styleable.RoundConstraintLayout_topLeftRound, mCornerRadius);
        topRightRadius = array.getDimension(R.styleable.RoundConstraintLayout_topRightRound, mCornerRadius);
        bottomLeftRadius = array.getDimension(R.styleable.RoundConstraintLayout_bottomLeftRound, mCornerRadius);
        bottomRightRadius = array.getDimension(R.styleable.RoundConstraintLayout_bottomRightRound, mCornerRadius);
        zoomIndex = array.getInt(R.styleable.RoundConstraintLayout_zoomIndex,0);
        mSpecialFocus = array.getBoolean(R.styleable.RoundConstraintLayout_special_focus,false);
        mScale = array.getBoolean(R.styleable.RoundConstraintLayout_scale, false);
        layerStyle = array.getInt(R.styleable.RoundConstraintLayout_layer_style,0);
        mNormalColor = array.getColor(R.styleable.RoundConstraintLayout_normal_color,-1);
        mFocusColor = array.getColor(R.styleable.RoundConstraintLayout_focus_color,-1);
        mIsBorder = array.getBoolean(R.styleable.RoundConstraintLayout_isBorderFocus,false);
        mBorderWidth = array.getDimension(R.styleable.RoundConstraintLayout_bWidth,0f);
        mFocusBorderColor = array.getColor(R.styleable.RoundConstraintLayout_bColor, -1);
        mWrapFocusSize = array.getBoolean(R.styleable.RoundConstraintLayout_wrapFocus, false);
        array.recycle();
        // Zoom is set up only when scale is enabled outside the layout editor; any index other
        // than 9 also resets the view's scale to 1.
        if(mScale && !view.isInEditMode()) {
            focusHighlight = new FocusZoom(zoomIndex);
            if (zoomIndex != 9	)	{
                focusHighlight.onInitializeView(view);
            }
        }

        init();
    }

    private void drawBottomLeft(Canvas canvas) {
        // Builds the region between the square corner and the quarter arc. Example with radius 20
        // and height 100: from 0,80 down to 0,100, across to 20,100, then along the arc of the
        // oval 0,60 to 40,100 from 90 to 180 degrees, which ends back at 0,80.
        if (bottomLeftRadius > 0f) {
            int h = view.getHeight();
            Path path = new Path();
            path.moveTo(0f, h - bottomLeftRadius);
            path.lineTo(0f, h);
            path.lineTo(bottomLeftRadius, h);
            RectF rectF = new RectF(0f, h - bottomLeftRadius * 2, bottomLeftRadius * 2, h);
            path.arcTo(rectF, 90, 90);
            path.close();
            // In DST_OUT mode the opaque paint clears whatever the layer holds under this path,
            // which leaves a transparent rounded corner.
            canvas.drawPath(path, roundPaint);
        }
    }

    private void drawBottomRight(Canvas canvas) {
        if (bottomRightRadius > 0f) {
            int h = view.getHeight();
            int w = view.getWidth();
            Path path = new Path();
            path.moveTo(w - bottomRightRadius, h);
            path.lineTo(w, h);
            path.lineTo(w, h - bottomRightRadius);
            RectF rectF = new RectF(
                    w - bottomRightRadius * 2, h - bottomRightRadius * 2, w, h
            );
            path.arcTo(rectF, 0f, 90f);
            path.close();
            canvas.drawPath(path, roundPaint);
        }
    }

    private void drawTopLeft(Canvas canvas) {
        if (topLeftRadius > 0f) {
            Path path = new Path();
            path.moveTo(0f, topLeftRadius);
            path.lineTo(0f, 0f);
            path.lineTo(topLeftRadius, 0f);
            RectF rectF = new RectF(
                    0f, 0f, topLeftRadius * 2, topLeftRadius * 2
            );
            // The arc starts at the top of the oval at -90 degrees, which is topLeftRadius,0, and
            // sweeps back a quarter turn to 0,topLeftRadius, closing the corner shape.
            path.arcTo(rectF, -90f, -90f);
            path.close();
            canvas.drawPath(path, roundPaint);
        }
    }

    private void drawTopRight(Canvas canvas) {
        if (topRightRadius > 0f) {
            int w = view.getWidth();
            Path path = new Path();
            path.moveTo(w - topRightRadius, 0f);
            path.lineTo(w, 0f);
            path.lineTo(w, topRightRadius);
            RectF rectF = new RectF(
                    w - topRightRadius * 2, 0f, w, topRightRadius * 2
            );
            // The arc runs from the right side of the oval at 0 degrees back to its top, from
            // w,topRightRadius to w-topRightRadius,0.
            path.arcTo(rectF, 0f, -90f);
            path.close();
            canvas.drawPath(path, roundPaint);
        }
    }

    private void init(){
        roundPaint = new Paint();
        roundPaint.setColor(Color.BLACK);
        roundPaint.setAntiAlias(true);
        roundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // DST_OUT keeps the destination only where this paint is absent, so drawing it removes
        // pixels from the open layer.
        roundPaint.setXfermode(
                new PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        );
        imagePaint = new Paint();
        imagePaint.setXfermode(null);
        // The border paint and path exist only when the border flag is set; every later border
        // step checks that same flag first.
        if (!mIsBorder) return;
        mBorderPaint = new Paint();
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mRoundPath = new Path();
    }

    private void setBorderRoundPath() {
        // The rectangle is null until the first size change, and in that case the path stays
        // empty. The path uses the single corner radius, not the per-corner radii.
        if (mRoundRect != null) {
            mRoundPath.reset();
            mRoundPath.addRoundRect(mRoundRect, mCornerRadius, mCornerRadius, Path.Direction.CW);
        }
    }

    public void dispatchDrawAfter(Canvas canvas) {
        if(mIsBorder){
            // The border is drawn before the corner masking, so when layer style 1 is on, any part
            // of it outside the corners is erased too.
            mBorderPaint.setColor(mBorderColor);
            mBorderPaint.setStrokeWidth(mBorderWidth);
            setBorderRoundPath();
            canvas.drawPath(mRoundPath, mBorderPaint);
        }
        if (layerStyle != 1) return;
        drawTopLeft(canvas);
        drawTopRight(canvas);
        drawBottomLeft(canvas);
        drawBottomRight(canvas);
        // Balances the saveLayer in dispatchDrawBefore, which depends on the same layer style; the
        // style must not change between the two calls.
        canvas.restore();
    }

    public void dispatchDrawBefore(Canvas canvas) {
        if(layerStyle == 1){
            if(roundLayer == null || roundLayer.width() != canvas.getWidth()
                    || roundLayer.height() != canvas.getHeight()){
                // The layer rectangle is taken from the canvas and cached until detach or a size change.
                roundLayer = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
            }
            // Children then draw into this offscreen layer, so the corner erase affects only them
            // and not what lies behind the view.
            canvas.saveLayer(roundLayer, imagePaint, Canvas.ALL_SAVE_FLAG);
        }
    }

    public void focusScale(boolean hasFocus) {
        // When intercepting, every focus effect is skipped, including zoom, background swap and
        // border colour.
        if(interceptFocusScale) return;
        if(mScale) {
            focusHighlight.onItemFocused(view, hasFocus);
        }
        if(hasFocus){
            if(mFocusColorDrawable != null) {
                view.setBackgroundDrawable(mFocusColorDrawable);
            }
            if(mIsBorder){
                // The colour is only stored here; it takes effect on the next draw of the border.
                mBorderColor = mFocusBorderColor;
            }
        }else{
            if(mNormalColorDrawable != null) {
                view.setBackgroundDrawable(mNormalColorDrawable);
            }
            if(mIsBorder) {
                mBorderColor = Color.TRANSPARENT;
            }
        }
    }

    protected float getCornerRadius() {
        return mCornerRadius;
    }

    public int getLayerStyle() {
        return layerStyle;
    }

    public ShimmerView getShimmerView() {
        if(view == null){
            return null;
        }

        // The stub stays in the tree only until its first inflation. After that, only the inflated
        // ShimmerView is looked up by its id.
        ViewStub viewStub = view.findViewById(R.id.focus_stub);
        if (viewStub == null) {
            return view.findViewById(R.id.simmerView);
        } else {
            if(viewStub.getParent() != null){
                viewStub.inflate();
            }
            ShimmerView shimmerView = view.findViewById(R.id.simmerView);

            if(mWrapFocusSize && shimmerView != null){
                ViewGroup.LayoutParams params = shimmerView.getLayoutParams();
                // Only the layout params are changed here; the new height applies at the next
                // layout pass.
                params.height = view.getHeight();
            }
            return shimmerView;
        }
    }

    public boolean isInterceptFocusScale() {
        return interceptFocusScale;
    }

    public void onAttachedToWindow() {
        // Colour drawables are built from the attributes here only for layer style 1. For other
        // styles they exist only after setNormalColor or setFocusColor has been called.
        if (layerStyle == 1) {
            if (mNormalColor != -1) {
                setNormalColor(mNormalColor);
                view.setBackgroundDrawable(mNormalColorDrawable);
            }
            if (mFocusColor != -1) {
                setFocusColor(mFocusColor);
            }
        }
    }

    public void onDetachedFromWindow() {
        // The colour drawables are dropped on detach and rebuilt on the next attach for layer
        // style 1. Until then, focus changes do not swap backgrounds.
        mNormalColorDrawable = null;
        mFocusColorDrawable = null;
        roundLayer = null;
    }

    public void onFocusChanged(boolean gainFocus, int direction,
                               Rect previouslyFocusedRect){
        // The ShimmerView is looked up again on every focus change, so a stub that was inflated
        // late is still found.
        mShimmerView = getShimmerView();

        if (mShimmerView != null) {
            view.postInvalidate();
            mShimmerView.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        }
        focusScale(gainFocus);
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if(!mIsBorder) return;
        // Example: a border width of 4 on a 200 by 100 view gives a rectangle from 2,2 to 198,98,
        // which keeps the whole stroke inside the view.
        mRoundRect = new RectF(
                mBorderWidth / 2,
                mBorderWidth / 2,
                w - mBorderWidth / 2,
                h - mBorderWidth / 2
        );
    }

    public void setCornerRadius(float cornerRadius) {
        // This affects only the border path and colour drawables created or recoloured later. The
        // corner masking uses the per-corner radii, which are fixed.
        mCornerRadius = cornerRadius;
        view.invalidate();
    }

    public void setFocusColor(int focusColor) {
        // The drawable is created once and then recoloured. Its corner radius takes the current
        // general radius each time.
        if(mFocusColorDrawable == null){
            mFocusColorDrawable = new GradientDrawable();
        }
        mFocusColor = focusColor;
        mFocusColorDrawable.setColor(focusColor);
        mFocusColorDrawable.setCornerRadius(mCornerRadius);
    }

    public void setInterceptFocusScale(boolean interceptFocusScale) {
        this.interceptFocusScale = interceptFocusScale;
    }

    public void setLayerStyle(int layerStyle) {
        this.layerStyle = layerStyle;
    }

    public void setNormalColor(int normalColor) {
        if(mNormalColorDrawable == null){
            mNormalColorDrawable = new GradientDrawable();
        }
        mNormalColor = normalColor;
        mNormalColorDrawable.setColor(normalColor);
        mNormalColorDrawable.setCornerRadius(mCornerRadius);
    }

    /**
     * Focus zoom with leanback's zoom factors (FocusHighlight.ZOOM_FACTOR_*: 0 none, 1 small,
     * 2 medium, 3 large, 4 xsmall), written here because leanback keeps its own helper
     * package-private.
     */
    private static final class FocusZoom {
        private final int zoomIndex;

        FocusZoom(int zoomIndex) {
            this.zoomIndex = zoomIndex;
        }

        /**
         * Zoom indexes 1 to 4 select a zoom fraction resource; any other index gives no zoom, a
         * scale of 1.
         */
        private float scale(View view) {
            int id;
            switch (zoomIndex) {
                case 1: id = R.fraction.lb_focus_zoom_factor_small; break;
                case 2: id = R.fraction.lb_focus_zoom_factor_medium; break;
                case 3: id = R.fraction.lb_focus_zoom_factor_large; break;
                case 4: id = R.fraction.lb_focus_zoom_factor_xsmall; break;
                default: return 1f;
            }
            // With base and parent base both 1, the call returns the fraction value as stored.
            return view.getResources().getFraction(id, 1, 1);
        }

        void onInitializeView(View view) {
            view.setScaleX(1f);
            view.setScaleY(1f);
        }

        void onItemFocused(View view, boolean hasFocus) {
            float target = hasFocus ? scale(view) : 1f;
            // Both axes animate together over 150 ms, either to the zoom factor or back to 1.
            view.animate().scaleX(target).scaleY(target).setDuration(150).start();
        }
    }
}

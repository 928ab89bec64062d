package com.lorvirel.widget.round;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * FrameLayout counterpart of RoundConstraintLayout: rounding, border, focus colours and focus
 * scale come from RoundProxyImpl and the RoundConstraintLayout attributes.
 */
public class RoundFrameLayout extends FrameLayout {
    private final RoundProxyImpl mProxyImpl;

    public RoundFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public RoundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mProxyImpl = new RoundProxyImpl(this, context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        mProxyImpl.dispatchDrawBefore(canvas);
        super.dispatchDraw(canvas);
        mProxyImpl.dispatchDrawAfter(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mProxyImpl.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mProxyImpl.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mProxyImpl.onDetachedFromWindow();
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        mProxyImpl.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    public void focusScale(boolean hasFocus) {
        mProxyImpl.focusScale(hasFocus);
    }

    public ShimmerView getShimmerView() {
        return mProxyImpl.getShimmerView();
    }

    public float getCornerRadius() {
        return mProxyImpl.getCornerRadius();
    }

    public void setCornerRadius(float cornerRadius) {
        mProxyImpl.setCornerRadius(cornerRadius);
    }

    public void setNormalColor(int normalColor) {
        mProxyImpl.setNormalColor(normalColor);
    }
}

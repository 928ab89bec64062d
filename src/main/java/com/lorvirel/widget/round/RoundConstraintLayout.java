/*
 * A ConstraintLayout that hands rounded-corner clipping, border drawing, focus colours and focus
 * zoom to a RoundProxyImpl built from its attributes. Its drawing is wrapped between the proxy's
 * before and after hooks. Attach, detach, size and focus events are forwarded to the proxy after
 * the superclass has handled them. When enabled with setEnableJSView, a child gaining focus also
 * starts a loop that repaints roughly every 16 ms.
 */
package com.lorvirel.widget.round;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class RoundConstraintLayout extends ConstraintLayout {
    private RoundProxyImpl mProxyImpl;
    /**
     * True while a repaint loop is scheduled; it stops a second loop from starting.
     */
    private boolean refreshing = false;
    boolean isJSViewEnable = false;

    public RoundConstraintLayout(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Each tick invalidates and then schedules the next tick about 16 ms later, which is near 60
     * frames per second. Once enabled, the loop continues until the flag is turned off. At that
     * point it clears refreshing so that a later child focus can start it again.
     */
    private void refresh() {
        postDelayed(()->{
            invalidate();
            if (isJSViewEnable && refreshing) {
                refresh();
            } else {
                refreshing = false;
            }
        }, 16L);
    }

    @Override
    public void destroyDrawingCache() {
        super.destroyDrawingCache();


    }

    public void dispatchDraw(Canvas canvas) {
        // The before hook may open a layer that the after hook erases corners from and restores,
        // so the two calls must stay paired around the children's drawing.
        mProxyImpl.dispatchDrawBefore(canvas);
        super.dispatchDraw(canvas);
        mProxyImpl.dispatchDrawAfter(canvas);
    }

    public void focusScale(boolean hasFocus) {
        mProxyImpl.focusScale(hasFocus);
    }

    public ShimmerView getShimmerView() {
        return mProxyImpl.getShimmerView();
    }

    public boolean isInterceptFocusScale() {
        return mProxyImpl.isInterceptFocusScale();
    }

    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mProxyImpl.onAttachedToWindow();
    }

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mProxyImpl.onDetachedFromWindow();
    }

    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        mProxyImpl.onFocusChanged(gainFocus,direction,previouslyFocusedRect);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mProxyImpl.onSizeChanged(w, h, oldw, oldh);
    }

    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);

        // A focus change arriving while a loop is already running only returns, so at most one
        // loop is scheduled.
        if(isJSViewEnable){
            if(refreshing){
                return;
            }
            refreshing = true;
            refresh();
        }

    }

    /**
     * 开启后，子控件获得焦点时会持续重绘
     *
     * @param enable 是否需要开启刷新
     */

    public void setEnableJSView(boolean enable){
        isJSViewEnable = enable;
    }

    public void setInterceptFocusScale(boolean interceptFocusScale) {
        mProxyImpl.setInterceptFocusScale(interceptFocusScale);
    }

    public void setNormalColor(int normalColor) {
        mProxyImpl.setNormalColor(normalColor);
    }

    public RoundConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RoundConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The proxy reads the styled attributes of this view, so it is built once the superclass
        // constructor has finished.
        mProxyImpl = new RoundProxyImpl(this,context,attrs);
    }
}

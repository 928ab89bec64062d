/*
 * Adds focus feedback to a CenterDrawableButton: on focus it can swap to a focus background,
 * change the text color, scale up by 10% and show a rounded border, and it undoes each when focus
 * is lost. Color attributes default to 0x10000, which the code treats as not set and checks before
 * each use. Background drawables are built in initDrawable at construction and again after each
 * attach, since detaching drops them. The border is drawn in draw() along a rounded rect sized in
 * onSizeChanged.
 */
package com.lorvirel.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.lorvirel.widget.centerDrawableWidget.CenterDrawableButton;

import androidx.core.view.ViewCompat;

public class ZoomButton extends CenterDrawableButton {


    private boolean mInterceptKey;
    private boolean mScale;
    private boolean mIsCenterDraw;
    private int mNormalColor;
    private int mFocusColor;
    private int mFocusFontColor;
    private int mNormalFontColor;
    private ColorStateList mDefaultTextColors;
    private float mCornerRadius;
    private GradientDrawable mFocusColorDrawable;
    private GradientDrawable mNormalColorDrawable;
    private boolean mIsBorder;
    /**
     * Border color in use: 0 (transparent) while unfocused and mFocusBorderColor while focused, so
     * the border shows only on focus.
     */
    private int mBorderColor = 0;
    private float mBorderWidth;
    private int mFocusBorderColor;
    private RectF mRoundRect;
    private Path mRoundPath;
    private Paint mBorderPaint;

    public ZoomButton(Context context) {
        this(context, null);
    }

    public ZoomButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZoomButton);
        mInterceptKey = a.getBoolean(R.styleable.ZoomButton_intercept_key, false);
        mScale = a.getBoolean(R.styleable.ZoomButton_focus_scale, false);
        mIsCenterDraw = a.getBoolean(R.styleable.ZoomButton_center_drawable, false);
        mNormalColor = a.getColor(R.styleable.ZoomButton_normal_bg, 0x10000);
        mFocusColor = a.getColor(R.styleable.ZoomButton_focus_bg, 0x10000);
        mCornerRadius = a.getDimension(R.styleable.ZoomButton_radius, 0);
        mIsBorder = a.getBoolean(R.styleable.ZoomButton_isBorder, false);
        mBorderWidth = a.getDimension(R.styleable.ZoomButton_borderW, 0);
        mFocusBorderColor = a.getColor(R.styleable.ZoomButton_borderColor, 0xFFFFFFFF);
        mFocusFontColor = a.getColor(R.styleable.ZoomButton_focusFontColor, 0x10000);
        mNormalFontColor = a.getColor(R.styleable.ZoomButton_normalFontColor, 0x10000);
        a.recycle();
        // Captured from the style so that losing focus can restore it when no normal font color
        // was given.
        mDefaultTextColors = getTextColors();

        initDrawable();

        // Without a border no Paint or Path is made; draw, onSizeChanged and onFocusChanged all
        // check mIsBorder before using them.
        if (!mIsBorder) {
            return;
        }

        mBorderPaint = new Paint();
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setStyle(Paint.Style.STROKE);

        mRoundPath = new Path();
    }

    /**
     * Each drawable is built only while its field is null, so a later setNormalColor is not
     * applied until a detach clears the field and the next attach rebuilds it. The focus drawable
     * is applied right away only if the view already has focus.
     */
    private void initDrawable() {
        if (mNormalColor != 0x10000) {
            if (mNormalColorDrawable == null) {
                mNormalColorDrawable = new GradientDrawable();
                mNormalColorDrawable.setCornerRadius(mCornerRadius);
                mNormalColorDrawable.setColor(mNormalColor);
                setBackground(mNormalColorDrawable);
            }
        }
        if (mFocusColor != 0x10000) {
            if (mFocusColorDrawable == null) {
                mFocusColorDrawable = new GradientDrawable();
                mFocusColorDrawable.setCornerRadius(mCornerRadius);
                mFocusColorDrawable.setColor(mFocusColor);
                if (hasFocus())
                    setBackground(mFocusColorDrawable);
            }
        }
    }

    private void setBorderRoundPath() {

        // Before the first onSizeChanged there is no rect, and the path is left unchanged, empty
        // at first.
        if (mRoundRect == null)
            return;

        mRoundPath.reset();
        mRoundPath.addRoundRect(mRoundRect, mCornerRadius, mCornerRadius, Path.Direction.CW);
    }

    @Override
    protected void centerDraw(Canvas canvas) {

        if (!mIsCenterDraw) {
            return;
        }

        super.centerDraw(canvas);
    }

    @Override
    public void draw(Canvas canvas) {
        // The border goes after super.draw so it sits above background and text; the path is
        // rebuilt each frame from the current rect and radius.
        super.draw(canvas);

        if (!mIsBorder) {
            return;
        }

        mBorderPaint.setColor(mBorderColor);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        setBorderRoundPath();
        canvas.drawPath(mRoundPath, mBorderPaint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        initDrawable();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dropping both drawables makes onAttachedToWindow rebuild them with the colors current at
        // that time.
        super.onDetachedFromWindow();
        mNormalColorDrawable = null;
        mFocusColorDrawable = null;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect prev) {
        super.onFocusChanged(focused, direction, prev);

        if (focused) {

            if (mFocusFontColor != 0x10000) {
                setTextColor(mFocusFontColor);
            }

            if (mScale) {
                // Scales to 110% over 50 ms; the unfocused branch returns to 100%.
                ViewCompat.animate(this).scaleX(1.1f).scaleY(1.1f).setDuration(50L).start();
            }

            if (mFocusColorDrawable != null) {
                setBackground(mFocusColorDrawable);
            }

            if (mIsBorder) {
                mBorderColor = mFocusBorderColor;
            }

        } else {

            // Text color is restored only if a focus color was set, since otherwise it was never
            // changed. It falls back to the colors captured in the constructor when no normal font
            // color exists.
            if (mFocusFontColor != 0x10000) {
                if (mNormalFontColor != 0x10000) {
                    setTextColor(mNormalFontColor);
                } else {
                    setTextColor(mDefaultTextColors);
                }
            }

            if (mScale) {
                ViewCompat.animate(this).scaleX(1.0f).scaleY(1.0f).setDuration(50L).start();
            }

            if (mNormalColorDrawable != null) {
                setBackground(mNormalColorDrawable);
            }

            if (mIsBorder) {
                mBorderColor = 0;
            }
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (!mIsBorder) {
            return;
        }

        // Inset by half the border width so the stroke, centered on the path, stays inside the
        // bounds; a width of 4 on a 100 by 40 view gives (2, 2, 98, 38).
        mRoundRect = new RectF(mBorderWidth / 2, mBorderWidth / 2, w - mBorderWidth / 2, h - mBorderWidth / 2);
    }

    /**
     * Takes effect on the next draw; no redraw is requested here.
     */
    public void setIsCenterDraw(boolean isCenterDraw) {
        mIsCenterDraw = isCenterDraw;
    }

    /**
     * An already built normal drawable keeps its old color until it is rebuilt after a detach and
     * attach.
     */
    public void setNormalColor(int color) {
        mNormalColor = color;
        invalidate();
    }

    /**
     * Shows the focus background without focus; false, or no focus drawable, falls back to the
     * normal one when it exists.
     */
    public void setSelectedBackground(boolean selected) {
        if (selected && mFocusColorDrawable != null) {
            setBackground(mFocusColorDrawable);
        } else {
            if (mNormalColorDrawable != null) {
                setBackground(mNormalColorDrawable);
            }
        }
    }
}

/*
 * Draws a filled, anti-aliased circle centred in the view, with colour and radius read from the
 * DotsView attributes and changeable through the setters. onMeasure asks for a square just large
 * enough for the circle plus padding, so the radius drives both measuring and drawing.
 */
package com.lorvirel.appstore.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;


/**
 * 描述 : 一个点的自定义控件
 */
public class DotView extends View {

    /**
     * 画笔
     */
    private Paint paint;

    /**
     * 半径
     */
    private float radius;


    public DotView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public DotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);

        init(attrs, defStyleAttr);
    }

    /**
     * 初始化
     *
     * @param defStyleAttr
     */
    private void init(AttributeSet attrs, int defStyleAttr) {

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        TypedArray array = getContext().obtainStyledAttributes(attrs, com.lanbefen.appstore.R.styleable.DotsView, defStyleAttr, 0);
        // Defaults are opaque black and a radius of 5 pixels, because getDimension returns pixels
        // and uses the default as given.
        int color = array.getColor(com.lanbefen.appstore.R.styleable.DotsView_dot_color, 0xFF000000);
        radius = array.getDimension(com.lanbefen.appstore.R.styleable.DotsView_dot_radius, 5);
        array.recycle();
        // Called only after paint exists, because setColor writes to it.
        setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The centre ignores padding, so uneven padding enlarges the measured box but leaves the
        // dot in the middle of the whole view.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With radius 5 and padding 2 on each side, the desired size is 14x14. resolveSize then
        // takes an exact spec as given and caps the value at an at-most spec.
        int desireWidth = (int) (radius * 2 + getPaddingLeft() + getPaddingRight());
        int desireHeight = (int) (radius * 2 + getPaddingTop() + getPaddingBottom());
        desireWidth = resolveSize(desireWidth, widthMeasureSpec);
        desireHeight = resolveSize(desireHeight, heightMeasureSpec);
        setMeasuredDimension(desireWidth, desireHeight);
    }

    /**
     * 设置颜色
     *
     * @param color
     */
    public void setColor(int color) {
        paint.setColor(color);
        requestLayout();
        invalidate();
    }

    /**
     * Radius in pixels. The view is re-measured because the desired size depends on the radius,
     * and redrawn because an exact size does not change with it.
     */
    public void setRadius(float radius) {
        this.radius = radius;
        requestLayout();
        invalidate();
    }
}

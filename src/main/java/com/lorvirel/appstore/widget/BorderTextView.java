/*
 * TextView that paints a rounded, state-dependent background and draws a rounded stroke outline
 * over its text. The constructor reads the colours, stroke width, corner radius and auto-stroke
 * flag from styled attributes. updateBackground then configures the stroke paint and installs a
 * StateListDrawable built by createStateDrawable. onDraw draws the text first and the outline
 * after, using strokeColor and strokeWidth, which the setters change before invalidating. The
 * background is rebuilt only by updateBackground and setContentColorResource.
 */
package com.lorvirel.appstore.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;


/**
 *  文本控件设置边缘表示的线
 */
public class BorderTextView extends androidx.appcompat.widget.AppCompatTextView {

    /** 描边颜色 */
    private int strokeColor;
    /** 描边宽度 */
    private int strokeWidth;
    /** 填充颜色 */
    private int fillColor;
    /** 启用状态颜色 */
    private int focusedColor;
    /** 按下颜色 */
    private int pressedColor;
    /** 圆角半径 */
    private int cornerRadius;
    /** 是否自动调整描边颜色 */
    private boolean autoStrokeColor;

    /** 画笔 */
    private Paint strokePaint = new Paint();
    /** 描边轮廓 */
    private RectF strokeRect = new RectF();

    /**
     * 创建圆角drawable
     *
     * @param color        : 填充颜色
     * @param cornerRadius : 圆角半径
     */
    public static GradientDrawable createRoundDrawable(int color, int cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(color);
        return drawable;
    }


    /**
     * 创建圆角 状态drawable
     *
     * @param normalColor    : 正常时的填充颜色
     * @param focusedColor   : 启用时的填充颜色
     * @param pressedColor   : 按下时的填充颜色
     * @param cornerRadius   : 圆角半径
     */
    public static Drawable createStateDrawable(int normalColor, int focusedColor, int pressedColor,
                                               int cornerRadius) {
        // 正常状态的圆角
        GradientDrawable normalDrawable = createRoundDrawable(normalColor, cornerRadius);
        // 按下状态的圆角
        GradientDrawable pressedDrawable = createRoundDrawable(pressedColor, cornerRadius);
        // 启用状态的圆角
        GradientDrawable focusedDrawable = createRoundDrawable(focusedColor, cornerRadius);

        // StateListDrawable uses the first entry whose states all match, so order matters. A
        // pressed view shows pressedColor, any other enabled view shows focusedColor, and the
        // empty set catches the rest, meaning a disabled view. Putting the empty entry first would
        // hide the other two.
        StateListDrawable stateDrawable = new StateListDrawable();
        stateDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        stateDrawable.addState(new int[]{android.R.attr.state_enabled}, focusedDrawable);
        stateDrawable.addState(new int[]{}, normalDrawable);
        return stateDrawable;
    }

    /**
     * 更新背景drawable
     */
    private void updateBackground() {
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(strokeWidth);
        // With autoStrokeColor, the outline takes the text colour current at this call. Since this
        // runs only from the constructor, later text colour changes do not reach the outline.
        if (autoStrokeColor) {
            if (strokeColor != getCurrentTextColor()) {
                strokeColor = getCurrentTextColor();
            }
        }
        Drawable drawable = createStateDrawable(fillColor, focusedColor, pressedColor, cornerRadius);
        setBackground(drawable);
    }

    /**
     * 绘制描边
     */
    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // The colour is applied on every draw, which is why the stroke colour setters only need to
        // invalidate.
        strokePaint.setColor(strokeColor);
        // 绘制描边矩形
        if (strokeWidth > 0) {
            // The stroke is centred on the rectangle edge, so insetting by half the width keeps it
            // inside the view. With strokeWidth 4 on a 100x40 view, the rect runs from 2,2 to
            // 98,38 and the 4px line covers 0 to 100.
            strokeRect.left = strokeRect.top = 0.5f * strokeWidth;
            strokeRect.right = getMeasuredWidth() - 0.5f * strokeWidth;
            strokeRect.bottom = getMeasuredHeight() - 0.5f * strokeWidth;
            canvas.drawRoundRect(strokeRect, cornerRadius, cornerRadius, strokePaint);
        }
    }

    /**
     * 设置内容颜色
     *
     * @param contentColor : 颜色资源ID
     */
    public void setContentColorResource(int contentColor) {
        try {
            int color = ContextCompat.getColor(getContext(), contentColor);
            // The pressed and enabled entries both get the resource colour, and the pressedColor
            // field is left unchanged. If ContextCompat throws for an unknown id, the exception is
            // caught and printed before any field or the background changes.
            focusedColor = color;
            Drawable drawable = createStateDrawable(fillColor, color, color, cornerRadius);
            setBackground(drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置描边颜色
     *
     * @param color : 描边颜色
     */
    public void setStorkeColor(String color) {
        try {
            // Color.parseColor accepts #RRGGBB, #AARRGGBB and named colours. An unparsable string
            // throws IllegalArgumentException, which is caught, so strokeColor keeps its old
            // value.
            strokeColor = Color.parseColor(color);
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置描边颜色
     *
     * @param color : 颜色资源ID
     */
    public void setStrokeColor(int color) {
        try {
            strokeColor = ContextCompat.getColor(getContext(), color);
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置描边宽度
     *
     * @param strokeWidth : 描边宽度 (绝对值)
     */
    public void setStrokeWidth(int strokeWidth) {
        try {
            // Width is in pixels; 0 or less suppresses the outline in onDraw.
            this.strokeWidth = strokeWidth;
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BorderTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BorderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read from R.styleable.BorderTextView. The pressed colour falls back to the focused colour.
        // strokeColor always starts at the fixed value below and is never read from an attribute.
        TypedArray attrsArray = context.obtainStyledAttributes(attrs, com.lanbefen.appstore.R.styleable.BorderTextView);
        // A missing focused_color gives 0, which is fully transparent.
        focusedColor = attrsArray.getColor(com.lanbefen.appstore.R.styleable.BorderTextView_focused_color, 0);
        pressedColor = attrsArray.getColor(com.lanbefen.appstore.R.styleable.BorderTextView_pressed_color, focusedColor);
        fillColor = attrsArray.getColor(com.lanbefen.appstore.R.styleable.BorderTextView_fill_color,
                Color.parseColor("#999999"));
        strokeWidth = attrsArray.getDimensionPixelSize(com.lanbefen.appstore.R.styleable.BorderTextView_stroke_width, 0);
        strokeColor = Color.parseColor("#3188ff");
        cornerRadius = attrsArray.getDimensionPixelSize(com.lanbefen.appstore.R.styleable.BorderTextView_corner_radius, 0);
        autoStrokeColor = attrsArray.getBoolean(com.lanbefen.appstore.R.styleable.BorderTextView_auto_stroke_color,
                false);
        attrsArray.recycle();
        // Runs after recycle because it reads only the fields copied out above.
        updateBackground();
    }

}

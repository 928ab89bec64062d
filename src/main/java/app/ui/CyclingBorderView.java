/*
 * Hosts child views in a FrameLayout and draws an 8-pixel dashed rectangle, 10 on and 5 off, over
 * the whole view area. Its bounds track the view size. Each accepted cycleColor call moves the
 * stroke color through red, green, blue and white, then wraps back to red. Switches happen at most
 * once per 500 ms, and each one invalidates the view so the new color is drawn.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * 一个循环显示红、绿、蓝、白四种颜色虚线边框的View
 * <p>每次调用 {@link #cycleColor()} 且距上次切换超过500ms时切换到下一种颜色
 */
public class CyclingBorderView extends FrameLayout {
    Paint paint;        // 绘制边框的paint
    Rect bounds;        // 绘制边框的区域
    int[] colors = new int[]{
            Color.RED,  // red
            Color.GREEN,// green
            Color.BLUE, // blue
            Color.WHITE // white
    };                  // 用于绘制的颜色值
    int colorIndex = 0; // 当前索引

    /**
     * Starts at 0, so the first cycleColor call after construction always switches, from red to
     * green.
     */
    long lastChangeTime = 0;

    public CyclingBorderView(@NonNull Context context) {
        super(context);
        setFocusable(false);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8.f);
        paint.setColor(colors[0]);
        paint.setPathEffect(new DashPathEffect(new float[]{10, 5}, 0));

        bounds = new Rect();
    }

    public void cycleColor() {
        long currentTime = System.currentTimeMillis();
        // Throttle example: after a switch at t=1000 ms, calls at 1300 and 1500 are ignored
        // because the difference is not above 500, and a call at 1501 switches.
        if (currentTime - lastChangeTime > 500) {
            colorIndex++;
            if (colorIndex >= colors.length) colorIndex = 0;
            paint.setColor(colors[colorIndex]);
            invalidate();
            lastChangeTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after super.dispatchDraw so the border sits on top of the children. dispatchDraw
        // runs even though a ViewGroup skips onDraw by default.
        canvas.drawRect(bounds, paint);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The rectangle spans the full view, so the stroke is centered on the view's outer edges.
        bounds.set(0, 0, w, h);
        invalidate();
    }
}

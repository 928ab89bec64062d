/*
 * Download progress indicator that draws a shrinking pie-shaped overlay centred on a background
 * drawable. setProgerss turns a 0 to 100 value into the overlay's sweep. markCompleted turns on a
 * second, inner pie that grows with progress. onDraw derives sizes from the view width on first
 * use and builds the background once. The sweep, progress and completion flag are the state these
 * calls share, and each setter ends by invalidating.
 */
package com.lorvirel.appstore.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.lorvirel.widget.round.RoundedDrawable;
import com.lanbefen.appstore.R;

public class RoundDownLoadProgressBar extends View {

    private boolean finished = false;

    // 半径
    private int outerRadius;
    private int innerRadius;
    // 圆角
    private int cornerRadius;
    private int ringWidth;
    private RectF outerRect;
    private RectF innerRect;
    private Paint paint;
    private int trackColor;// 进度条颜色
    private int progressColor;
    private int placeholderColor;

    private float sweepAngle = 360f;
    private int progress = 0;
    private int realProgress = 0;
    private float maxSweep = 360f;

    private CutoutDrawable progressDrawable;

    public RoundDownLoadProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundDownLoadProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);

    }

    private void init(Context context, AttributeSet attributeSet) {

        // Radius, ring width and corner radius default to 0 here. onDraw replaces a zero radius
        // and ring width with values scaled from the view width.
        TypedArray attrsArray = context.obtainStyledAttributes(attributeSet, R.styleable.RoundProgress);

        outerRadius = attrsArray.getDimensionPixelSize(R.styleable.RoundProgress_outer_radius, 0);
        ringWidth = attrsArray.getDimensionPixelSize(R.styleable.RoundProgress_ring_width, 0);
        cornerRadius = attrsArray.getDimensionPixelSize(R.styleable.RoundProgress_corner_radius, 0);
        attrsArray.recycle();
        trackColor = getResources().getColor(R.color.black_70);
        progressColor = getResources().getColor(R.color.black);
        placeholderColor = getResources().getColor(R.color.black);
        outerRect = new RectF();
        innerRect = new RectF();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(trackColor);
    }

    public void markCompleted() {
        finished = true;
        invalidate();
    }

    /** A paused download keeps its arc; only a redraw is needed. */
    public void pause() {
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public int getRealProgress() {
        return realProgress;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int mWidth = this.getWidth();
        int mHeight = this.getHeight();

        // Derived sizes are kept in the fields, so they are computed on the first draw only. A
        // 200px-wide view gets outerRadius 22, innerRadius 14 and ringWidth 28, and later size
        // changes do not update them.
        if (outerRadius <= 0) {
            outerRadius = (int) (mWidth * 0.227f / 2);
        }
        innerRadius = (int) (outerRadius * 0.68f);

        if (ringWidth <= 0) {
            ringWidth = (int) (outerRadius * 1.3f);
        }

        float outerLeft = mWidth / 2.0f - outerRadius;
        float outerTop = mHeight / 2.0f - outerRadius;
        float innerLeft = mWidth / 2.0f - innerRadius;
        float innerTop = mHeight / 2.0f - innerRadius;

        // The background CutoutDrawable is created once, with the centre and ring width of the
        // first draw. A positive cornerRadius wraps the placeholder colour in a RoundedDrawable
        // with rounded corners.
        if (progressDrawable == null) {
            Drawable drawable;
            if (cornerRadius > 0) {
                RoundedDrawable roundedDrawable = (RoundedDrawable) RoundedDrawable.fromDrawable(new ColorDrawable(placeholderColor));
                roundedDrawable.setScaleType(ImageView.ScaleType.FIT_XY);
                drawable = roundedDrawable.setCornerRadius(cornerRadius);
            } else {
                drawable = new ColorDrawable(placeholderColor);
            }

            progressDrawable = new CutoutDrawable(drawable, mWidth / 2, mHeight / 2, ringWidth, progressColor, (int) getResources().getDimension(R.dimen.dp_13));
            setBackground(progressDrawable);

        }

        // outerRect is likewise fixed at the bounds of the first draw.
        if (outerRect.isEmpty()) {
            outerRect.set(outerLeft, outerTop, outerLeft + outerRadius * 2, outerTop + outerRadius * 2);
        }
        // Starting at the top, a negative sweep runs counter-clockwise, and useCenter makes it a
        // filled wedge. At progress 25 the sweep is 270, leaving the first quarter clockwise from
        // the top uncovered.
        canvas.drawArc(outerRect, -90f, -sweepAngle, true, paint);

        float angle = sweepAngle;

        if (finished) {
            if (innerRect.isEmpty()) {
                innerRect.set(innerLeft, innerTop, innerLeft + innerRadius * 2, innerTop + innerRadius * 2);
            }

            if (progress == 100) {
                angle = 360f;
            } else if (progress == 0) {
                angle = 0f;
            } else {
                angle = 360f * (progress / 100f);
            }

            // After completion, an inner wedge grows clockwise from just left of the top. At
            // progress 40 the angle is 144, and the arc spans 146 degrees from -91, overlapping by
            // one degree on each side.
            canvas.drawArc(innerRect, -91f, angle + 2, true, paint);
        }
    }

    public void setProgerss(int progress) {
        // realProgress and the cleared completion flag are stored before the equality check, so
        // repeating the same value still cancels markCompleted.
        realProgress = progress;
        // 设置进度时重置完成状态
        finished = false;
        if (progress == this.progress) {
            invalidate();
            return;
        }

        float angle = sweepAngle;
        if (progress == 100) {
            angle = 0f;
        } else if (progress == 0) {
            angle = maxSweep;
        } else {
            // The sweep is the share still to go: progress 25 gives 360 * 0.75 = 270.
            angle = maxSweep * ((100 - progress) / 100f);
        }

        this.progress = progress;
        sweepAngle = angle;
        invalidate();
    }
}

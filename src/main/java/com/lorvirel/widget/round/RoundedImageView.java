package com.lorvirel.widget.round;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lorvirel.widget.R;

/**
 * An ImageView whose content is clipped to rounded corners (attributes round, topLeftRound,
 * topRightRound, bottomLeftRound, bottomRightRound) or to an oval (oval), with an optional border
 * (bWidth, bColor) drawn along the same outline.
 */
public class RoundedImageView extends AppCompatImageView {
    private final float[] mRadii = new float[8];
    private boolean mOval;
    private float mBorderWidth;
    private int mBorderColor;
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        float radius = a.getDimension(R.styleable.RoundedImageView_round, 0);
        setRadii(a.getDimension(R.styleable.RoundedImageView_topLeftRound, radius),
                a.getDimension(R.styleable.RoundedImageView_topRightRound, radius),
                a.getDimension(R.styleable.RoundedImageView_bottomLeftRound, radius),
                a.getDimension(R.styleable.RoundedImageView_bottomRightRound, radius));
        mOval = a.getBoolean(R.styleable.RoundedImageView_oval, false);
        mBorderWidth = a.getDimension(R.styleable.RoundedImageView_bWidth, 0);
        mBorderColor = a.getColor(R.styleable.RoundedImageView_bColor, 0);
        a.recycle();
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    private void setRadii(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        mRadii[0] = mRadii[1] = topLeft;
        mRadii[2] = mRadii[3] = topRight;
        mRadii[4] = mRadii[5] = bottomRight;
        mRadii[6] = mRadii[7] = bottomLeft;
    }

    public void setCornerRadius(float radius) {
        setCornerRadius(radius, radius, radius, radius);
    }

    public void setCornerRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        setRadii(topLeft, topRight, bottomLeft, bottomRight);
        invalidate();
    }

    public float getCornerRadius() {
        return mRadii[0];
    }

    public boolean isOval() {
        return mOval;
    }

    public void setOval(boolean oval) {
        mOval = oval;
        invalidate();
    }

    public void setBorderWidth(float width) {
        mBorderWidth = width;
        invalidate();
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
        invalidate();
    }

    private boolean isRounded() {
        if (mOval) return true;
        for (float r : mRadii) {
            if (r > 0) return true;
        }
        return false;
    }

    /** The outline of the view inset by inset on each side. */
    private Path outline(float inset) {
        mPath.reset();
        mRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        if (mOval) {
            mPath.addOval(mRect, Path.Direction.CW);
        } else {
            mPath.addRoundRect(mRect, mRadii, Path.Direction.CW);
        }
        return mPath;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!isRounded()) {
            super.onDraw(canvas);
        } else {
            int save = canvas.save();
            canvas.clipPath(outline(0));
            super.onDraw(canvas);
            canvas.restoreToCount(save);
        }
        if (mBorderWidth > 0 && mBorderColor != 0) {
            mBorderPaint.setColor(mBorderColor);
            mBorderPaint.setStrokeWidth(mBorderWidth);
            canvas.drawPath(outline(mBorderWidth / 2), mBorderPaint);
        }
    }
}

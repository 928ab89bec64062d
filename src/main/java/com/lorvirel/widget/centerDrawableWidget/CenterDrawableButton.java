package com.lorvirel.widget.centerDrawableWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;

/**
 * A Button whose left compound drawable and text are drawn together in the middle, instead of
 * the drawable at the edge and the text centred apart from it.
 */
public class CenterDrawableButton extends Button {

    public CenterDrawableButton(Context context) {
        this(context, null);
    }

    public CenterDrawableButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterDrawableButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        centerDraw(canvas);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }

    /**
     * Lays the content out from the start edge and shifts the canvas by half the free width, so
     * drawable, padding and text end up centred as one block.
     */
    protected void centerDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left == null) {
            return;
        }
        int gravity = Gravity.START | (getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
        if (getGravity() != gravity) {
            setGravity(gravity);
        }
        float body = getPaint().measureText(getText().toString())
                + left.getIntrinsicWidth() + getCompoundDrawablePadding();
        float free = getWidth() - getPaddingLeft() - getPaddingRight() - body;
        canvas.translate(Math.max(free, 0) / 2, 0);
    }
}

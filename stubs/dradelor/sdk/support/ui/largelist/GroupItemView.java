// Stand-in for the ES runtime's group label view (dradelor.sdk.support.ui.largelist): a centred text
// label whose normal and focus backgrounds reach out of its bounds by a padding rect, with a
// rounded mark under the text while it is selected.
package dradelor.sdk.support.ui.largelist;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class GroupItemView extends TextView {
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int markWidth;
    private int markHeight;
    private int markRounder;
    private int markMargin;
    private Drawable focusBackground;
    private Rect focusPadding;
    private Drawable normalBackground;
    private Rect normalPadding;
    private boolean bgVisible = true;

    public GroupItemView(Context context, int width, int height, int textSize, ColorStateList textColor) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT,
                height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        setSingleLine();
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (textColor != null) {
            setTextColor(textColor);
        }
        setFocusable(true);
        markPaint.setColor(getCurrentTextColor());
    }

    public void setMarkColor(int color) {
        markPaint.setColor(color);
        invalidate();
    }

    public void setMarkWidth(int width) {
        markWidth = width;
    }

    public void setMarkHeight(int height) {
        markHeight = height;
    }

    public void setMarkRounder(int rounder) {
        markRounder = rounder;
    }

    public void setMarkMargin(int margin) {
        markMargin = margin;
    }

    public void setFocusBackground(Drawable drawable, Rect padding) {
        focusBackground = drawable;
        focusPadding = padding;
        invalidate();
    }

    public void setNormalBackground(Drawable drawable, Rect padding) {
        normalBackground = drawable;
        normalPadding = padding;
        invalidate();
    }

    /** Whether the normal background is drawn; the focus background always is while focused. */
    public void setBGVisible(boolean visible) {
        bgVisible = visible;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isFocused()) {
            drawBackground(canvas, focusBackground, focusPadding);
        } else if (bgVisible) {
            drawBackground(canvas, normalBackground, normalPadding);
        }
        if (isSelected() && !isFocused() && markWidth > 0 && markHeight > 0) {
            float left = (getWidth() - markWidth) / 2f;
            float bottom = getHeight() - markMargin;
            canvas.drawRoundRect(left, bottom - markHeight, left + markWidth, bottom, markRounder, markRounder, markPaint);
        }
        super.onDraw(canvas);
    }

    private void drawBackground(Canvas canvas, Drawable drawable, Rect padding) {
        if (drawable == null) {
            return;
        }
        Rect p = padding != null ? padding : new Rect();
        drawable.setBounds(p.left, p.top, getWidth() + p.right, getHeight() + p.bottom);
        drawable.draw(canvas);
    }
}

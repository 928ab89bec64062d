/*
 * A text label whose padding, background GradientDrawable, text colour and layout offset all
 * depend on an integer style taken from attributes or setStyle. When the text is non-empty and the
 * style is not 0, initStyle runs on every setText and on each attach to a window. It rebuilds the
 * look from the stored colour string, the gradient colours and the radius. setBackColor and
 * setGradientColor only store values, which take effect at the next setText or attach. Detaching
 * drops the background, and attaching rebuilds it.
 */
package com.lorvirel.widget.subscript;

import kotlin.ranges.RangesKt;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorvirel.widget.R;


/**
 * TextView扩展
 */
public final class SubscriptTextView extends AppCompatTextView {

    /**
     * Parsed with Color.parseColor in initStyle. A null or empty string means white.
     */
    private String backgroundColorStr;
    private Integer startColor;
    private Integer endColor;
    /**
     * initStyle builds distinct backgrounds for 1, 2, -1 and 4, and any other non-zero value gets
     * the default case. Style 3 matters only in layout. Style 0 hides the view and skips styling.
     */
    private int style;
    private float radius;
    private boolean autoLayout;

    public SubscriptTextView(Context context) {
        this(context, null);
    }

    public SubscriptTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubscriptTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SubscriptTextView);

        // This runs before style is read, so style is still 0 and no background is built. The
        // background is first applied in onAttachedToWindow.
        setText(attributes.getString(R.styleable.SubscriptTextView_android_text));
        setTextColor(attributes.getColor(R.styleable.SubscriptTextView_android_textColor, Color.WHITE));
        style = attributes.getInt(R.styleable.SubscriptTextView_style, 0);
        backgroundColorStr = attributes.getString(R.styleable.SubscriptTextView_backColor);
        startColor = attributes.getColor(R.styleable.SubscriptTextView_android_startColor, Color.WHITE);
        endColor = attributes.getColor(R.styleable.SubscriptTextView_android_endColor, Color.WHITE);
        autoLayout = attributes.getBoolean(R.styleable.SubscriptTextView_auto_layout, true);
        radius = attributes.getDimension(R.styleable.SubscriptTextView_android_radius, getResources().getDimension(R.dimen.homepage_item_round_corner));
        attributes.recycle();

        // TextView runs its filters inside setText, so any text longer than 10 characters is cut
        // short.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
    }

    @SuppressLint("ResourceAsColor")
    private void initStyle() {
        int horizontalPadding = (int) getResources().getDimension(R.dimen.dp_9);
        int verticalPadding = (int) getResources().getDimension(R.dimen.dp_1);
        // Overrides any padding set in XML each time the style is applied.
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

        GradientDrawable gradientDrawable = null;
        int backgroundColor = 0;
        try {
            // When parsing fails, backgroundColor stays 0, which is fully transparent.
            backgroundColor = TextUtils.isEmpty(backgroundColorStr) ? Color.WHITE : Color.parseColor(backgroundColorStr);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // With the gradient colours missing, the old background is kept, though the padding above
        // has already changed.
        if (style == -1 && (startColor == null || endColor == null)) {
            return;
        }
        switch (style) {
            // Covers style 3 and any unlisted value. A white colour is left unset, so the drawable
            // has no fill, and the text colour is forced to a resource colour.
            default:
                gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(getResources().getDimension(R.dimen.dp_5));
                if (backgroundColor != Color.WHITE) {
                    gradientDrawable.setColor(backgroundColor);
                }
                setTextColor(getResources().getColor(R.color.white_50));
                break;
            case 1:
                //左下直角的角标效果
                gradientDrawable = new GradientDrawable();
                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                // Radii come in x,y pairs in the order top-left, top-right, bottom-right,
                // bottom-left. Here only the left corners are rounded.
                gradientDrawable.setCornerRadii(new float[]{radius, radius, 0, 0, 0, 0, radius, radius});
                gradientDrawable.setGradientRadius(0.5f);
                // Goes from left to right in the same RGB, with alpha 255, 204 and 153.
                gradientDrawable.setColors(new int[]{getColorWithAlpha(1, backgroundColor), getColorWithAlpha(0.8f, backgroundColor), getColorWithAlpha(0.6f, backgroundColor)});
                break;
            case 2:
                //完整角标效果
                gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(radius);
                gradientDrawable.setColor(backgroundColor);
                break;
            case -1:
                //渐变色角标效果
                gradientDrawable = new GradientDrawable();
                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                // Rounds only the top-right and bottom-left corners.
                gradientDrawable.setCornerRadii(new float[]{0, 0, radius, radius, 0, 0, radius, radius});
                gradientDrawable.setColors(new int[]{startColor, endColor});
                break;
            case 4:
                gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadii(new float[]{0, 0, radius, radius, 0, 0, radius, radius});
                // An empty string falls back to a resource colour. A string that fails to parse
                // gives a transparent fill.
                gradientDrawable.setColor(TextUtils.isEmpty(backgroundColorStr) ? getResources().getColor(R.color.black_20) : backgroundColor);
                break;
        }
        setBackgroundDrawable(gradientDrawable);
    }

    /**
     * 某类型角标偏移量调节
     */
    @Override
    public void layout(int l, int t, int r, int b) {
        int offsetLeft = 0;
        int offsetTop = 0;
        int offsetRight = 0;
        int offsetBottom = 0;
        // Example with radius 10: style 1 moves the view down 10 px without changing its size.
        // Styles 2 and 3 move it 5 px down and 5 px left.
        if (autoLayout) {
            switch (this.style) {
                case 1:
                    offsetLeft = 0;
                    offsetTop = (int) radius;
                    offsetRight = 0;
                    offsetBottom = (int) radius;
                    break;
                case 2:
                case 3:
                    offsetTop = (int) (radius / 2);
                    offsetBottom = (int) (radius / 2);
                    offsetLeft = -offsetBottom;
                    offsetRight = offsetLeft;
                    break;
            }
        }
        super.layout(l + offsetLeft, t + offsetTop, r + offsetRight, b + offsetBottom);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // Empty text leaves whatever background was already there.
        if (!TextUtils.isEmpty(text)) {
            if (style == 0) {
                return;
            }
            initStyle();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilds the background that onDetachedFromWindow cleared.
        if (!TextUtils.isEmpty(getText())) {
            if (style == 0) {
                return;
            }
            initStyle();
        }
    }

    /**
     * Only stores the value. Nothing is redrawn until the next setText or attach.
     */
    public final void setBackColor(String colorStr) {
        backgroundColorStr = colorStr;
    }

    public final void setGradientColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    /**
     * Style 0 sets the view to GONE. Other values make it visible and request a layout, but the
     * background is not rebuilt here.
     */
    public final void setStyle(int style) {
        this.style = style;
        setVisibility(style == 0 ? GONE : VISIBLE);
        if (getVisibility() == VISIBLE) {
            requestLayout();
        }
    }

    /**
     * colour渐变效果是有透明度的渐变
     */
    private int getColorWithAlpha(float alpha, int baseColor) {
        // Clamps alpha to 0–255 and moves it into the top byte. For example, 0.8 gives 204, which
        // is 0xCC000000. As a Java int, 255 << 24 is negative but still holds the ARGB bits.
        int a = RangesKt.coerceAtLeast(0, (int) (255 * alpha));
        a = RangesKt.coerceAtMost(255, a) << 24;
        // The RGB bits never overlap the alpha byte, so the addition works like a bitwise OR.
        int rgb = 16777215 & baseColor;
        return a + rgb;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The background is rebuilt on reattach only if the text is non-empty and the style is not
        // 0.
        setBackgroundDrawable(null);
    }
}

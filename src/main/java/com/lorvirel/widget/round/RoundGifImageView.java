package com.lorvirel.widget.round;

import android.content.Context;
import android.util.AttributeSet;

/**
 * RoundedImageView for animated images: Glide plays a GIF drawable in any ImageView, and the
 * rounding clip applies to every frame.
 */
public class RoundGifImageView extends RoundedImageView {
    public RoundGifImageView(Context context) {
        super(context);
    }

    public RoundGifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundGifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * Shows a rating as a row of five equal star images, filled up to a level. The constructor reads
 * sizes and an optional level from attributes, adds the five ImageViews and then applies the level
 * through setLevel, which callers can use again later.
 */
package com.lorvirel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class StarView extends LinearLayout {

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor no stars are built.
        if (isInEditMode())
            return;

        int defaultStarHeightPx = context.getResources().getDimensionPixelSize(R.dimen.item_star_view_height);
        // Both defaults come from the same height dimension, so stars are square unless a width or
        // height attribute is given.
        int defaultStarWidthPx = context.getResources().getDimensionPixelSize(R.dimen.item_star_view_height);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StarView, 0, 0);
        int starHeightPx = typedArray.getDimensionPixelSize(R.styleable.StarView_star_height, defaultStarHeightPx);
        int starWidthPx = typedArray.getDimensionPixelSize(R.styleable.StarView_star_width, defaultStarWidthPx);
        // -1 means the attribute is absent, and then no level is applied.
        int level = typedArray.getInt(R.styleable.StarView_level, -1);
        typedArray.recycle();

        // One LayoutParams object is shared by all five stars, with a 10 px right gap after each.
        LayoutParams params = new LayoutParams(starWidthPx, starHeightPx);
        params.setMargins(0, 0, 10, 0);

        for (int i = 0; i < 5; i++) {
            ImageView imgView = new ImageView(context);
            imgView.setLayoutParams(params);
            addView(imgView);
        }

        // the level can only be applied once the star views exist
        if (level > -1) {
            setLevel(level);
        }
    }

    /**
     * Stars before index level get the full drawable and the rest the empty one: level 3 gives
     * three full and two empty. Values above the child count are cut to it, and zero or negative
     * gives all empty. Any exception is printed and ignored.
     */
    public void setLevel(int level) {

        try {
            int count = getChildCount();
            if (level > count)
                level = count;

            for (int i = 0; i < count; i++) {
                getChildAt(i).setVisibility(VISIBLE);

                if (i < level) {
                    getChildAt(i).setBackgroundResource(R.drawable.ic_star_full);
                } else {
                    getChildAt(i).setBackgroundResource(R.drawable.ic_star_empty);
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

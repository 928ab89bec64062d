package com.lorvirel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A price label; with the strikeThrough attribute it shows a former price, struck through. */
public class PriceTextView extends AppCompatTextView {

    public PriceTextView(Context context) {
        this(context, null);
    }

    public PriceTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public PriceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PriceTextView);
        setStrikeThrough(a.getBoolean(R.styleable.PriceTextView_strikeThrough, false));
        a.recycle();
    }

    public void setStrikeThrough(boolean strike) {
        int flags = getPaintFlags();
        setPaintFlags(strike ? flags | Paint.STRIKE_THRU_TEXT_FLAG : flags & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }
}

/*
 * Menu label whose look follows its selected state: black bold text when selected, and the
 * white_60 colour resource with the regular typeface otherwise.
 */
package com.lorvirel.appstore.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.lorvirel.widget.R;

public class MenuTextView extends AppCompatTextView {

    public MenuTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSelected(boolean selected) {
        // The base call runs first so the state is stored before the style changes. Until
        // setSelected is first called, the text colour and typeface from XML stay in effect.
        super.setSelected(selected);
        if (selected) {
            setTextColor(Color.BLACK);
            setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            setTextColor(getResources().getColor(R.color.white_60));
            setTypeface(Typeface.DEFAULT);
        }
    }
}

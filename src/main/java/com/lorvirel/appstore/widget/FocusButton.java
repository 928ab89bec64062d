/*
 * ZoomButton subclass that adds no behaviour. It only passes the inflation constructors through,
 * so layouts can refer to it by this name.
 */
package com.lorvirel.appstore.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvirel.widget.ZoomButton;

public class FocusButton extends ZoomButton {
    public FocusButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

package com.lorvirel.widget;

import android.view.MotionEvent;
import android.view.View;

/** Mouse or air-mouse support: moving the pointer onto a focusable view focuses it. */
public final class GenericMotionUtil {
    private GenericMotionUtil() {
    }

    public static void setOnGenericMotionListener(View view) {
        if (view == null) {
            return;
        }
        view.setOnGenericMotionListener((v, event) -> {
            int action = event.getActionMasked();
            if ((action == MotionEvent.ACTION_HOVER_ENTER || action == MotionEvent.ACTION_HOVER_MOVE)
                    && v.isFocusable() && !v.isFocused()) {
                v.requestFocus();
            }
            return false;
        });
    }
}

/*
 * A PopupWindow subclass that adds no behavior of its own.
 */
package com.lorvirel.appstore.widget.popup;

import android.widget.PopupWindow;

public class BasePopupWindow extends PopupWindow {
}

/*
 * Exposes the two FocusButtons of its layout as final fields assigned once in the constructor.
 * Both share a type, so a subclass that swaps the arguments binds them the wrong way round without
 * any error.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.FocusButton;

public abstract class TwoButtonBinding extends ViewDataBinding {
  @NonNull
  public final FocusButton buttonFirst;

  @NonNull
  public final FocusButton buttonSecond;

  protected TwoButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FocusButton buttonFirst, FocusButton buttonSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
  }
}
